/*
 * Array of AVD info entries with a count kept separately from the array length.
 */
package com.sdk.interfance.bean;

public class NET_SDK_IVE_AVD_T {
    public NET_SDK_IVE_AVD_INFO_T[] avdInfo;
    public int count;
}
