package biz.ixmedex.hyyp.cctv.module;

import com.company.P2PProxy.ProxyClient;

/**
 * Logs in to a device through the P2P proxy: the proxy signs in to the P2P server, maps the
 * device's port to a local port, and the SDK logs in on that local port.
 */
public class P2PLoginModule extends IPLoginModule {
    private static final String LOCAL_HOST = "127.0.0.1";
    private static final int TUNNEL_WAIT_MS = 3000;
    private final ProxyClient mProxy = new ProxyClient();
    private volatile boolean mServiceStarted = false;
    private volatile int mLocalPort = 0;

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
        return mServiceStarted && loginTo(LOCAL_HOST, mLocalPort, username, password);
    }

    public boolean isServiceStarted() {
        return mServiceStarted;
    }

    @Override
    public synchronized void logout() {
        super.logout();
        if (mServiceStarted) {
            mProxy.delPort(mLocalPort);
            mProxy.exit();
            mServiceStarted = false;
            mLocalPort = 0;
        }
    }
}
