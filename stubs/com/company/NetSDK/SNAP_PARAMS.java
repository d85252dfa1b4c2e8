// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public class SNAP_PARAMS {
    public int Channel;
}
