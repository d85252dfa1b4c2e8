package com.sdk.interfance.bean;

/**
 * One entry of NET_SDK_IVE_AVD_T.avdInfo, filled by the native library; the app reads nothing from it.
 */
public class NET_SDK_IVE_AVD_INFO_T {
}
