// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public class NET_DEVICEINFO_Ex {
    public byte[] sSerialNumber = new byte[48];
    public int nChanNum;
}
