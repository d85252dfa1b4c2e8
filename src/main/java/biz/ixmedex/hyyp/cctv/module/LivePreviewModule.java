package biz.ixmedex.hyyp.cctv.module;

import android.os.Environment;
import android.view.SurfaceView;

import biz.ixmedex.hyyp.cctv.NetSDKApplication;
import biz.ixmedex.hyyp.cctv.common.ToolKits;

import com.company.NetSDK.CB_fRealDataCallBackEx;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDK_RealPlayType;
import com.company.PlaySDK.IPlaySDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Live view of one channel of the current login: the device stream is fed to a play port that
 * decodes onto the view's surface.
 */
public class LivePreviewModule {
    private static final int STREAM_BUFFER = 1024 * 1024;
    private final NetSDKApplication mApp;
    private volatile long mRealHandle = 0;
    private volatile int mPlayPort = -1;
    private int mChannel = 0;
    private boolean mRecording;

    public LivePreviewModule(NetSDKApplication app) {
        mApp = app;
    }

    /**
     * Starts live view of channel (0-based); streamType 0 is the main stream and 1 the sub stream.
     * Returns when the stream is open or has failed.
     */
    public synchronized boolean startPlay(int channel, int streamType, SurfaceView view) {
        stopRealPlay();
        mChannel = channel;
        final int port = IPlaySDK.PLAYGetFreePort();
        if (port == -1) {
            ToolKits.writeLog("No free play port");
            return false;
        }
        if (IPlaySDK.PLAYOpenStream(port, null, 0, STREAM_BUFFER) == 0
                || IPlaySDK.PLAYPlay(port, view == null ? null : view.getHolder().getSurface()) == 0) {
            ToolKits.writeLog("Open play port failed: " + IPlaySDK.PLAYGetLastError(port));
            IPlaySDK.PLAYCloseStream(port);
            IPlaySDK.PLAYReleasePort(port);
            return false;
        }
        int playType = streamType == 0 ? SDK_RealPlayType.SDK_RType_Realplay_0 : SDK_RealPlayType.SDK_RType_Realplay_1;
        long handle = INetSDK.RealPlayEx(mApp.getLoginHandle(), channel, playType);
        if (handle == 0) {
            ToolKits.writeLog("RealPlayEx failed: " + INetSDK.GetLastError());
            IPlaySDK.PLAYStop(port);
            IPlaySDK.PLAYCloseStream(port);
            IPlaySDK.PLAYReleasePort(port);
            return false;
        }
        INetSDK.SetRealDataCallBackEx(handle, new CB_fRealDataCallBackEx() {
            @Override
            public void invoke(long realHandle, int dataType, byte[] buffer, int bufSize, int param) {
                IPlaySDK.PLAYInputData(port, buffer, bufSize);
            }
        }, 1);
        mPlayPort = port;
        mRealHandle = handle;
        return true;
    }

    public boolean isRealPlaying() {
        return mRealHandle != 0;
    }

    public synchronized void stopRealPlay() {
        if (mRealHandle != 0) {
            if (mRecording) {
                record(null, false);
            }
            INetSDK.StopRealPlayEx(mRealHandle);
            mRealHandle = 0;
        }
        if (mPlayPort != -1) {
            IPlaySDK.PLAYStop(mPlayPort);
            IPlaySDK.PLAYCloseStream(mPlayPort);
            IPlaySDK.PLAYReleasePort(mPlayPort);
            mPlayPort = -1;
        }
    }

    /**
     * Starts (start true) or stops writing the live stream to path.
     */
    public synchronized boolean record(String path, boolean start) {
        if (mRealHandle == 0) {
            return false;
        }
        if (start) {
            mRecording = INetSDK.SaveRealData(mRealHandle, path);
            return mRecording;
        }
        mRecording = false;
        return INetSDK.StopSaveRealData(mRealHandle);
    }

    /** A live stream has no timeline, so it cannot seek. */
    public boolean seekPlus10() {
        return false;
    }

    public boolean seekMinus10() {
        return false;
    }

    public long getHandle() {
        return mRealHandle;
    }

    public int getPlayPort() {
        return mPlayPort;
    }

    public int getChannel() {
        return mChannel;
    }

    /**
     * A new file path with the given extension in the shared Pictures directory.
     */
    public static String createInnerAppFile(String suffix) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, time + "." + suffix).getAbsolutePath();
    }
}
