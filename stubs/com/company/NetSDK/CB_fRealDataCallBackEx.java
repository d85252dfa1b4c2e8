// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public interface CB_fRealDataCallBackEx {
    void invoke(long lRealHandle, int dwDataType, byte[] pBuffer, int dwBufSize, int param);
}
