package com.sdk.interfance.bean;

/**
 * Base record of the intelligent-video alarms, filled by the native library; the app reads
 * nothing from it.
 */
public class NET_SDK_IVE_BASE_INFO {
}
