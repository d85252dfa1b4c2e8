package com.sdk.device.search.server;

/**
 * Multicast command codes, numbered consecutively from 100.
 */
class SDK_MULTICAST_CMD {
	/**
	 * 查找设备
	 */
	public static final int TVT_MCMD_SEARCH = 100;

	/**
	 * 返回设备信息
	 */
	public static final int TVT_MCMD_INFO = 101;

	/**
	 * 设置设备网络信息
	 */
	public static final int TVT_MCMD_SET_IP = 102;

	/**
	 * 设置设备网卡Mac 地址
	 */
	public static final int TVT_MCMD_SET_MAC = 103;

}
