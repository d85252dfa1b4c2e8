package biz.ixmedex.hyyp.cctv.common;

import android.os.Environment;

import com.company.NetSDK.CB_fDisConnect;
import com.company.NetSDK.INetSDK;

import java.io.File;

/**
 * Process-wide set-up of the Dahua NetSDK. init() is called from a worker thread at start-up, so
 * every member is synchronized.
 */
public class NetSDKLib {
    private static final int CONNECT_WAIT_MS = 5000;
    private static final int CONNECT_TRIES = 3;
    private static NetSDKLib sInstance;
    private boolean mInitialized;

    private NetSDKLib() {
    }

    public static synchronized NetSDKLib getInstance() {
        if (sInstance == null) {
            sInstance = new NetSDKLib();
        }
        return sInstance;
    }

    public synchronized boolean init() {
        if (mInitialized) {
            return true;
        }
        mInitialized = INetSDK.Init(new CB_fDisConnect() {
            @Override
            public void invoke(long loginHandle, String ip, int port) {
                ToolKits.writeLog("Device disconnected: " + ip + ":" + port + " (" + loginHandle + ")");
            }
        });
        if (mInitialized) {
            INetSDK.SetConnectTime(CONNECT_WAIT_MS, CONNECT_TRIES);
        } else {
            ToolKits.writeLog("NetSDK init failed: " + INetSDK.GetLastError());
        }
        return mInitialized;
    }

    /**
     * Opens the SDK log in external storage. It does not need init() to have run.
     */
    public synchronized boolean TestopenLog() {
        File dir = new File(Environment.getExternalStorageDirectory(), "hyyp");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        return INetSDK.LogOpen(new File(dir, "netsdk.log").getAbsolutePath());
    }

    public synchronized void cleanup() {
        if (mInitialized) {
            INetSDK.Cleanup();
            mInitialized = false;
        }
    }
}
