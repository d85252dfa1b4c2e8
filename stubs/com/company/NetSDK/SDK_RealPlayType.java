// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public class SDK_RealPlayType {
    public static final int SDK_RType_Realplay = 0;
    public static final int SDK_RType_Multiplay = 1;
    public static final int SDK_RType_Realplay_0 = 2;
    public static final int SDK_RType_Realplay_1 = 3;
}
