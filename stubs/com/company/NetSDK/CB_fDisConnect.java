// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public interface CB_fDisConnect {
    void invoke(long lLoginID, String pchDVRIP, int nDVRPort);
}
