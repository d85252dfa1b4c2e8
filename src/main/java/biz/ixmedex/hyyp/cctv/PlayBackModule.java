/*
 * Plays a recorded time window of one channel through two SDKs: the NetSDK playback call streams
 * device data into a data callback, which feeds a PlaySDK port that decodes onto the view's
 * surface. startPlayBack ends the previous session, runs open() on one shared worker thread and
 * posts the result to the main thread. mSession ties each start to the session it began in, so a
 * stop or newer start makes an earlier open() give up or undo its work. The play port outlives
 * sessions and is freed only by release().
 */
package biz.ixmedex.hyyp.cctv;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import biz.ixmedex.hyyp.cctv.common.ToolKits;

import com.company.NetSDK.CB_fDataCallBack;
import com.company.NetSDK.CB_fDownLoadPosCallBack;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_TIME;
import com.company.PlaySDK.IPlaySDK;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Playback of a time window from the device's recordings onto a view. A start runs on a worker
 * thread and reports on the main thread; a new start or a stop ends the session before it. After
 * release() the module can start again.
 */
public class PlayBackModule {
    public interface OnPlayBackTaskDone {
        void onTaskDone(boolean isSucceed);
    }

    /**
     * One MiB of stream buffer given to PLAYOpenStream for the port.
     */
    private static final int STREAM_BUFFER = 1024 * 1024;
    private static final int SEEK_STEP_S = 10;
    /**
     * One static thread for every instance, so starts run one after another in order; daemon so it
     * does not hold the VM open.
     */
    private static final ExecutorService sStarter = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "PlayBackModule-start");
            t.setDaemon(true);
            return t;
        }
    });
    private final NetSDKApplication mApp;
    private final ProgressBar mProgressBar;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SurfaceView mView;
    private CB_fDownLoadPosCallBack mPosCallBack;
    /**
     * Volatile because getOSDtime, getPort and isNoRecord read these without the lock; 0 means no
     * playback handle and -1 no port.
     */
    private volatile long mPlayHandle = 0;
    private volatile int mPort = -1;
    private volatile boolean mNoRecord;
    private boolean mRecording;
    /**
     * Bumped by every stopPlayBack, and a start keeps the value it saw. Example: a start takes 5,
     * a second start stops (6) and takes 6, so the first open() sees 5 != 6 and returns false.
     */
    private int mSession;
    /**
     * Window bounds in local-time milliseconds, set by a successful open() and used by seek to
     * clamp a target and turn it into an offset.
     */
    private long mWindowStart;
    private long mWindowEnd;

    public PlayBackModule(NetSDKApplication app, ProgressBar progressBar) {
        mApp = app;
        mProgressBar = progressBar;
    }

    public synchronized void setView(SurfaceView view) {
        mView = view;
    }

    public synchronized void setPosCallBack(CB_fDownLoadPosCallBack posCallBack) {
        mPosCallBack = posCallBack;
    }

    /**
     * Plays channel (0-based) from start to end. Event playback passes the channel again as
     * playChannel and -1 as recordType, the other caller 0 and 0; the device needs neither. done
     * is called on the main thread.
     */
    public void startPlayBack(final int channel, int playChannel, int recordType, final NET_TIME start,
                              final NET_TIME end, final OnPlayBackTaskDone done) {
        final int session;
        synchronized (this) {
            // Stopping and reading mSession under one lock makes the captured value belong to this
            // start alone.
            stopPlayBack();
            session = mSession;
            mNoRecord = false;
        }
        showProgress(true);
        sStarter.execute(new Runnable() {
            @Override
            public void run() {
                final boolean ok = open(session, channel, start, end);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        if (done != null) {
                            done.onTaskDone(ok);
                        }
                    }
                });
            }
        });
    }

    private boolean open(int session, int channel, NET_TIME start, NET_TIME end) {
        final int port;
        synchronized (this) {
            if (session != mSession) {
                return false;
            }
            // The port survives stopPlayBack, so a later session reuses it; a new one is taken
            // only on the first start or after release().
            if (mPort == -1) {
                mPort = IPlaySDK.PLAYGetFreePort();
            }
            port = mPort;
            if (port == -1 || IPlaySDK.PLAYOpenStream(port, null, 0, STREAM_BUFFER) == 0
                    || IPlaySDK.PLAYPlay(port, mView == null ? null : mView.getHolder().getSurface()) == 0) {
                ToolKits.writeLog("Playback port failed: " + IPlaySDK.PLAYGetLastError(port));
                IPlaySDK.PLAYCloseStream(port);
                return false;
            }
        }
        // Called outside the lock because it waits on the device; a stop in the meantime bumps
        // mSession, which the check below catches.
        long handle = INetSDK.PlayBackByTimeEx(mApp.getLoginHandle(), channel, start, end, mPosCallBack,
                new CB_fDataCallBack() {
                    @Override
                    public int invoke(long playHandle, int dataType, byte[] buffer, int bufSize) {
                        return IPlaySDK.PLAYInputData(port, buffer, bufSize);
                    }
                });
        int error = INetSDK.GetLastError();
        synchronized (this) {
            // Three cases: stale with a handle stops that handle, since the stop already closed
            // the port; current with no handle records whether the device had no recording and
            // closes the port; stale with no handle has nothing left to undo.
            if (session != mSession || handle == 0) {
                if (handle != 0) {
                    INetSDK.StopPlayBack(handle);
                } else if (session == mSession) {
                    mNoRecord = error == INetSDK.NET_NO_RECORD_FOUND;
                    ToolKits.writeLog("PlayBackByTimeEx failed: " + error);
                    IPlaySDK.PLAYStop(port);
                    IPlaySDK.PLAYCloseStream(port);
                }
                return false;
            }
            mPlayHandle = handle;
            mWindowStart = millis(start);
            mWindowEnd = millis(end);
            return true;
        }
    }

    /**
     * Ends the session, or a start still on its way. Safe to call at any time.
     */
    public synchronized void stopPlayBack() {
        // Makes any open() still in flight fail its session check and undo itself.
        mSession++;
        if (mRecording) {
            record(null, false);
        }
        if (mPlayHandle != 0) {
            INetSDK.StopPlayBack(mPlayHandle);
            mPlayHandle = 0;
        }
        // Stops and closes the port but keeps it allocated; release() frees it.
        if (mPort != -1) {
            IPlaySDK.PLAYStop(mPort);
            IPlaySDK.PLAYCloseStream(mPort);
        }
    }

    public synchronized void release() {
        stopPlayBack();
        if (mPort != -1) {
            IPlaySDK.PLAYReleasePort(mPort);
            mPort = -1;
        }
    }

    /**
     * Time of the picture on show, or null before the first one.
     */
    public NET_TIME getOSDtime() {
        long[] time = new long[1];
        // Reads mPort without the lock. Calendar months count from 0, so the month field gets +1.
        if (mPort == -1 || IPlaySDK.PLAYGetCurFrameTime(mPort, time) == 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time[0]);
        NET_TIME t = new NET_TIME();
        t.dwYear = c.get(Calendar.YEAR);
        t.dwMonth = c.get(Calendar.MONTH) + 1;
        t.dwDay = c.get(Calendar.DAY_OF_MONTH);
        t.dwHour = c.get(Calendar.HOUR_OF_DAY);
        t.dwMinute = c.get(Calendar.MINUTE);
        t.dwSecond = c.get(Calendar.SECOND);
        return t;
    }

    /**
     * Resumes when currentlyPaused, otherwise pauses.
     */
    public synchronized boolean play(boolean currentlyPaused) {
        if (mPlayHandle == 0) {
            return false;
        }
        // true asks the device to pause, so currentlyPaused false gives pause true and
        // PLAYPause(1); the port is only touched when the device call succeeded.
        return INetSDK.PausePlayBack(mPlayHandle, !currentlyPaused)
                && IPlaySDK.PLAYPause(mPort, currentlyPaused ? 0 : 1) != 0;
    }

    public synchronized boolean playFast() {
        return mPlayHandle != 0 && INetSDK.FastPlayBack(mPlayHandle);
    }

    public synchronized boolean playSlow() {
        return mPlayHandle != 0 && INetSDK.SlowPlayBack(mPlayHandle);
    }

    public synchronized boolean playNormal() {
        return mPlayHandle != 0 && INetSDK.NormalPlayBack(mPlayHandle);
    }

    public boolean seekPlus10() {
        return seek(SEEK_STEP_S);
    }

    public boolean seekMinus10() {
        return seek(-SEEK_STEP_S);
    }

    /**
     * Moves by seconds from the picture on show, kept inside the window.
     */
    private synchronized boolean seek(int seconds) {
        if (mPlayHandle == 0) {
            return false;
        }
        long[] time = {mWindowStart};
        IPlaySDK.PLAYGetCurFrameTime(mPort, time);
        // Example: a 300 s window with the frame at 295 s and +10 gives 305 s, clamped to 300 s;
        // -10 at 4 s clamps to 0. The time is preset to mWindowStart for when the call writes no
        // frame time.
        long target = Math.max(mWindowStart, Math.min(mWindowEnd, time[0] + seconds * 1000L));
        // The device seeks by whole seconds from the window start.
        return INetSDK.SeekPlayBack(mPlayHandle, (int) ((target - mWindowStart) / 1000), 0);
    }

    /**
     * Starts (start true) or stops writing what is played to path.
     */
    public synchronized boolean record(String path, boolean start) {
        if (start) {
            // Recording needs a running session; the flag keeps the outcome so stopPlayBack knows
            // to end it.
            mRecording = mPlayHandle != 0 && IPlaySDK.PLAYStartDataRecord(mPort, path, 0) != 0;
            return mRecording;
        }
        mRecording = false;
        return IPlaySDK.PLAYStopDataRecord(mPort) != 0;
    }

    public int getPort() {
        return mPort;
    }

    public boolean isNoRecord() {
        return mNoRecord;
    }

    private void showProgress(final boolean show) {
        if (mProgressBar == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * clear() first zeroes the milliseconds and other fields, so equal NET_TIMEs give equal
     * values; the month is made 0-based for Calendar, in the default time zone.
     */
    private static long millis(NET_TIME t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) t.dwYear, (int) t.dwMonth - 1, (int) t.dwDay, (int) t.dwHour, (int) t.dwMinute, (int) t.dwSecond);
        return c.getTimeInMillis();
    }
}
