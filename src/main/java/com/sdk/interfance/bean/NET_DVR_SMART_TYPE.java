/*
 * Integer codes 0 through 7 naming smart analysis types; SmartType declares the same eight names
 * with the same values, so codes from either class compare equal.
 */
package com.sdk.interfance.bean;

public class NET_DVR_SMART_TYPE {
    public static final int NET_DVR_SMART_AVD = 0x0;
    public static final int NET_DVR_SMART_VFD = 0x1;
    public static final int NET_DVR_SMART_VFD_MATCH = 0x2;
    public static final int NET_DVR_SMART_PEA = 0x3;
    public static final int NET_DVR_SMART_OSC = 0x4;
    public static final int NET_DVR_SMART_CPC = 0x5;
    public static final int NET_DVR_SMART_CDD = 0x6;
    public static final int NET_DVR_SMART_IPD = 0x7;
}
