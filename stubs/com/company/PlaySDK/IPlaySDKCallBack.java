// Stand-in for the Dahua PlaySDK callbacks: written from the callers in this project.
package com.company.PlaySDK;

public class IPlaySDKCallBack {
    public interface fpFileEndCBFun {
        void invoke(int nPort, long pUserData);
    }

    public interface fDrawCBFun {
        void invoke(int nPort, long hDc, long pUserData);
    }
}
