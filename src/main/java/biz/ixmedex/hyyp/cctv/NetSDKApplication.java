package biz.ixmedex.hyyp.cctv;

import android.app.Application;

import com.company.NetSDK.NET_DEVICEINFO_Ex;

/**
 * Application base that keeps the current Dahua login. There is one login for the whole app: a
 * later login replaces the earlier one. Nothing reads the device info, so it is not kept.
 */
public class NetSDKApplication extends Application {
    private volatile long mLoginHandle = 0;

    public void setLoginHandle(long loginHandle) {
        mLoginHandle = loginHandle;
    }

    public long getLoginHandle() {
        return mLoginHandle;
    }

    public void setDeviceInfo(NET_DEVICEINFO_Ex deviceInfo) {
    }
}
