// Stand-in for the Dahua P2P proxy client (no network): signing in to the P2P server checks the
// account fields, and a mapped device port becomes a local loopback port that the NetSDK stand-in
// accepts logins on until it is removed.
package com.company.P2PProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyClient {
    private static final AtomicInteger sNextPort = new AtomicInteger(40000);
    private static final Map<Integer, String> sListening = new ConcurrentHashMap<>();
    private volatile boolean mOnline;

    /** Signs in to the P2P server; 1 on success. */
    public int initWithName(String server, int serverPort, String user, String password) {
        mOnline = server != null && !server.trim().isEmpty() && serverPort > 0 && serverPort <= 65535
                && user != null && !user.isEmpty() && password != null && !password.isEmpty();
        return mOnline ? 1 : 0;
    }

    /** Maps devicePort of the device deviceId to a new local port; 0 on failure. */
    public int addPort(String deviceId, int devicePort) {
        if (!mOnline || deviceId == null || deviceId.trim().isEmpty() || devicePort <= 0 || devicePort > 65535) {
            return 0;
        }
        int local = sNextPort.incrementAndGet();
        sListening.put(local, deviceId);
        return local;
    }

    /** 1 while the local port forwards to the device. */
    public int queryPortState(int localPort) {
        return mOnline && sListening.containsKey(localPort) ? 1 : 0;
    }

    public void delPort(int localPort) {
        sListening.remove(localPort);
    }

    public void exit() {
        mOnline = false;
    }

    public static boolean isListening(int localPort) {
        return sListening.containsKey(localPort);
    }

    public static String deviceOf(int localPort) {
        return sListening.get(localPort);
    }
}
