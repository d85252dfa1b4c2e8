// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public interface CB_fTimeDownLoadPosCallBack {
    void invoke(long lPlayHandle, int dwTotalSize, int dwDownLoadSize, int index, NET_RECORDFILE_INFO recordfileinfo);
}
