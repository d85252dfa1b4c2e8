// Stand-in for the Dahua NetSDK (no device, no network): written from the callers in this project.
package com.company.NetSDK;

public interface CB_fSnapRev {
    void invoke(long lLoginID, byte[] pBuf, int RevLen, int EncodeType, int CmdSerial);
}
