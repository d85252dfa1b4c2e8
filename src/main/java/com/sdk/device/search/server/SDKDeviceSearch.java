/*
 * Runs a blocking LAN device search: it starts a new multicast connection, sleeps for the given
 * number of seconds, then copies each collected device's info item from the shared list into the
 * caller's list and returns that list's size.
 */
package com.sdk.device.search.server;

import android.content.Context;

import java.util.ArrayList;

public class SDKDeviceSearch {

	/**
	 * Overwritten on every call, so it refers only to the latest search.
	 */
	private static ServerMulticast serverMulticast;
    /*   函数功能：发送一个搜索指令    到局域网内部的设备信息数据，然后整理返回
     *   参数说明：
     *   iDeviceInfo：输出的设备信息列表
     *   int m_iTimeout   等待搜索结果的秒数
     *   输出参数将设备的具体的IP地址，设备类型，mac地址等一系列信息封装成InformationItem对象，所有设备保存在iDeviceInfo列表里
     *   返回值设备个数
     */
	public static long NET_SDK_DiscoverDevice(ArrayList<InformationItem> iDeviceInfo,int m_iTimeout, Context context){
		serverMulticast=new ServerMulticast();
		serverMulticast.ConnectDevice(true);
		// The timeout is in seconds, so m_iTimeout 3 sleeps 3000 ms before results are gathered.
		try {
			//等待超时时间后收集搜索结果
			Thread.sleep(m_iTimeout*1000);
			for (int i = 0; i < GlobalUnit.m_DeviceItemList.size();i++) {
				iDeviceInfo.add(GlobalUnit.m_DeviceItemList.get(i).itemStrinfo);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Counts entries the caller's list already held too; if the sleep is interrupted nothing
		// is copied and only those earlier entries are counted.
		return iDeviceInfo.size();
	}
}
