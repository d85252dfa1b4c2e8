/*
 * Shared static state: default and current screen dimensions, text sizes for the UI, and the list
 * of devices found by multicast search together with a lock for reading that list.
 */
package com.sdk.device.search.server;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class GlobalUnit {
	public static final int DEFAULT_SCREEN_WIDTH  = 200;
	public static final int DEFAULT_SCREEN_HEIGHT = 100;
	public static int m_iScreenWidth  = 1280;
	/**
	 * Evaluates to 800, eight times the default height of 100.
	 */
	public static int m_iScreenHeight = DEFAULT_SCREEN_HEIGHT * 8;
	
	//大字体
	public static int 				m_BigTextSize  		  = 30;
	//正常字体
	public static int 				m_NomalTextSize  	  = 20;
	//  EditText 字体大小
	public static int				m_ActualEditTextSize  = 16;
	//比正常字体小
	public static int 				m_SmallTextSize  	  = 13;
	//较小字体
	public static int 				m_SmallerTextSize     = 10;
	//多播搜索到的设备list
	static ArrayList<DeviceItemInfo> m_DeviceItemList = new ArrayList<DeviceItemInfo>();
	/**
	 * Starts as null until code assigns a device.
	 */
	public static DeviceItemInfo selectdeviceinfo = null;
	//m_DeviceItemList的读取锁
	public static ReentrantLock m_iDeviceInfoLock = new ReentrantLock();
}
