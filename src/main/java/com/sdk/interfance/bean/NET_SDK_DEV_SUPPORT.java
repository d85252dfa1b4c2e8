/*
 * Device capability flags as ints, plus a reserved array that starts at 15 entries and setResvAry
 * can replace.
 */
package com.sdk.interfance.bean;

public class NET_SDK_DEV_SUPPORT {
	public int supportThermal;
	public int supportVfd;
	public int supportVfdMatch;
	public int supportThermometry;
	public int supportresv;
	public int[] resv = new int[15];

	public void setResvAry(int[] resv) {
		this.resv = resv;
	}
}
