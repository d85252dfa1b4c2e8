/*
 * Reply with two time values, a server address and reserved bytes.
 */
package com.sdk.interfance.bean;

public class NET_DVR_SUBSCRIBE_REPLY
{

	public long currentTime;
	public long terminationTime;
	public String serverAddress;
	/**
	 * Starts at 64 bytes; setResvAry may swap in any length.
	 */
	public byte[] resv = new byte[64];
	
	public void setResvAry(byte[] resv) {
		this.resv = resv;
	}
}
