/*
 * Holds one searched device's multicast info, loss time and display item.
 */
package com.sdk.device.search.server;

class DeviceItemInfo {
	public MultiCastInfo multicastinfo;
	public int losstime;
	public InformationItem itemStrinfo;
}
