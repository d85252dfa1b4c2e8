// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public interface CB_fDownLoadPosCallBack {
    void invoke(long lPlayHandle, int dwTotalSize, int dwDownLoadSize);
}
