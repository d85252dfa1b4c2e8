/*
 * Integer codes for the connection modes 0 to 2, with 3 marking the end of the list.
 */
package com.sdk.interfance;

public class NET_SDK_CONNECT_TYPE {


	public static final int NET_SDK_CONNECT_TCP = 0; 

	
	public static final int NET_SDK_CONNECT_NAT = 1; 
	/* NAT转发，NAT2.0*/
	public static final int NET_SDK_CONNECT_NAT20 = 2; 
	
	/* 结束标志*/
	public static final int NET_SDK_CONNECT_END = 3;
}
