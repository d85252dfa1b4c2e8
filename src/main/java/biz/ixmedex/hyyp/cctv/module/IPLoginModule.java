package biz.ixmedex.hyyp.cctv.module;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;

/**
 * Logs in to a device by address and port. login() runs on a worker thread; the error code is
 * kept so it can be read on another thread afterwards.
 */
public class IPLoginModule {
    /** Login with TCP, as the SDK's spec 0. */
    private static final int LOGIN_SPEC_TCP = 0;
    private volatile long mLoginHandle = 0;
    private volatile int mErrorCode = 0;
    private NET_DEVICEINFO_Ex mDeviceInfo;

    public boolean login(String address, String port, String username, String password) {
        logout();
        return loginTo(address, parsePort(port), username, password);
    }

    protected boolean loginTo(String address, int port, String username, String password) {
        NET_DEVICEINFO_Ex info = new NET_DEVICEINFO_Ex();
        long handle = INetSDK.LoginEx2(address, port, username, password, LOGIN_SPEC_TCP, null, info);
        if (handle == 0) {
            mErrorCode = INetSDK.GetLastError();
            return false;
        }
        mErrorCode = 0;
        mDeviceInfo = info;
        mLoginHandle = handle;
        return true;
    }

    public synchronized void logout() {
        if (mLoginHandle != 0) {
            INetSDK.Logout(mLoginHandle);
            mLoginHandle = 0;
        }
    }

    public long getLoginHandle() {
        return mLoginHandle;
    }

    public NET_DEVICEINFO_Ex getDeviceInfo() {
        return mDeviceInfo;
    }

    public int errorCode() {
        return mErrorCode;
    }

    protected static int parsePort(String port) {
        try {
            return Integer.parseInt(port.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
