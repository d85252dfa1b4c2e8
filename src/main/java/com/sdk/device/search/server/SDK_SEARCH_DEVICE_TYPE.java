/*
 * Device-type flags for search. Each named type is a distinct single bit from 0x1 up to 0x4000, so
 * types can be combined with bitwise OR and tested with AND, and ALL is -1 with every bit set.
 */
package com.sdk.device.search.server;

class SDK_SEARCH_DEVICE_TYPE {
	/**
	 * In two's complement -1 is 0xFFFFFFFF, so masking any flag with it keeps the flag; for
	 * example IPC 0x4 & -1 gives 0x4.
	 */
	public static final int TVT_SEARCH_DEVICE_TYPE_ALL = (-1);
	public static final int TVT_SEARCH_DEVICE_DVR = 0x00000001; // DVR
	public static final int TVT_SEARCH_DEVICE_DVS = 0x00000002; // 纯视频服务器
	public static final int TVT_SEARCH_DEVICE_IPC = 0x00000004; // 网络摄像机
	public static final int TVT_SEARCH_DEVICE_NVR = 0x00000008; // 网络录像机
	public static final int TVT_SEARCH_DEVICE_MDVR = 0x00000010;// 车载
	public static final int TVT_SEARCH_DEVICE_DECODEC = 0x00000020;// 解码器
	public static final int TVT_SEARCH_DEVICE_STORAGE = 0x00000040;// 存储设备
	public static final int TVT_SEARCH_DEVICE_FORWARD = 0x00000080;// 转发设備
	public static final int TVT_SEARCH_DEVICE_ALARM = 0x00000100;// 报警主机
	public static final int TVT_SEARCH_DEVICE_INTELLIGENCE = 0x00000200;// 智能型产品
	public static final int TVT_SEARCH_DEVICE_NETKEYBOARD = 0x00000400;// 网络键盘
	public static final int TVT_SEARCH_DEVICE_CMS = 0x00000800;// 中心管理服务程序
	public static final int TVT_SEARCH_DEVICE_ECMS = 0x00001000;// E-CMS
	public static final int TVT_SEARCH_DEVICE_CLIENT = 0x00002000;// 客户端设备
	/**
	 * Highest flag, bit 14; the fifteen named types use bits 0 to 14.
	 */
	public static final int TVT_SEARCH_DEVICE_MOBILE_APP = 0x00004000;// 手机客户端
}
