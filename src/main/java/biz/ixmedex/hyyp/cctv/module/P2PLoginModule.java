package biz.ixmedex.hyyp.cctv.module;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.company.P2PProxy.ProxyClient;

/**
 * Logs in to a device through the P2P proxy: the proxy signs in to the P2P server, maps the
 * device's port to a local port, and the SDK logs in on that local port.
 */
public class P2PLoginModule {
    private static final String LOCAL_HOST = "127.0.0.1";
    private static final int LOGIN_SPEC_TCP = 0;
    private static final int TUNNEL_WAIT_MS = 3000;
    private final ProxyClient mProxy = new ProxyClient();
    private volatile boolean mServiceStarted = false;
    private volatile int mLocalPort = 0;
    private volatile long mLoginHandle = 0;
    private volatile int mErrorCode = 0;
    private NET_DEVICEINFO_Ex mDeviceInfo;

    /**
     * Starts the proxy on the P2P server ip:p2pPort and maps the port of device serial to a local
     * port. The device username and password are checked by login(), not here.
     */
    public boolean startP2pService(String ip, String p2pPort, String p2pUsername, String p2pPassword,
                                   String serial, String port, String username, String password) {
        logout();
        if (mProxy.initWithName(ip, parsePort(p2pPort), p2pUsername, p2pPassword) == 0) {
            return false;
        }
        int localPort = mProxy.addPort(serial, parsePort(port));
        if (localPort == 0) {
            mProxy.exit();
            return false;
        }
        long deadline = System.currentTimeMillis() + TUNNEL_WAIT_MS;
        while (mProxy.queryPortState(localPort) != 1) {
            if (System.currentTimeMillis() > deadline) {
                mProxy.delPort(localPort);
                mProxy.exit();
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        mLocalPort = localPort;
        mServiceStarted = true;
        return true;
    }

    public boolean login(String username, String password) {
        if (!mServiceStarted) {
            return false;
        }
        NET_DEVICEINFO_Ex info = new NET_DEVICEINFO_Ex();
        long handle = INetSDK.LoginEx2(LOCAL_HOST, mLocalPort, username, password, LOGIN_SPEC_TCP, null, info);
        if (handle == 0) {
            mErrorCode = INetSDK.GetLastError();
            return false;
        }
        mErrorCode = 0;
        mDeviceInfo = info;
        mLoginHandle = handle;
        return true;
    }

    public boolean isServiceStarted() {
        return mServiceStarted;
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

    public synchronized void logout() {
        if (mLoginHandle != 0) {
            INetSDK.Logout(mLoginHandle);
            mLoginHandle = 0;
        }
        if (mServiceStarted) {
            mProxy.delPort(mLocalPort);
            mProxy.exit();
            mServiceStarted = false;
            mLocalPort = 0;
        }
    }

    private static int parsePort(String port) {
        try {
            return Integer.parseInt(port.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
