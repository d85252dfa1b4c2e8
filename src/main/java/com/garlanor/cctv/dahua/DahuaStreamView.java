/*
 * A view that shows one camera's video in one of three modes: live preview, recorder playback of a
 * short window around an event timestamp, or playback of a local file through the play SDK.
 * checkAllDetailsSet waits until the camera fields and timestamp are set, then extractDates builds
 * the window and logCameraIn logs in over P2P or IP; a successful login leads to setToSeekView for
 * a positive timestamp and to playLiveStream otherwise. SDK callbacks post messages to mHandler,
 * which moves the seek bar on the main looper and reports to mContainer through onEvent and
 * onSnapShotEvent. Once stopCamera sets stopped, the login and playback paths return early, and
 * nothing in this class clears it again. Recording either downloads the recorder clip for the
 * window or writes the displayed stream to a new video file.
 */
package com.garlanor.cctv.dahua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import biz.ixmedex.hyyp.cctv.IPLoginHelper;
import biz.ixmedex.hyyp.cctv.NetSDKApplication;
import biz.ixmedex.hyyp.cctv.P2PLoginHelper;
import biz.ixmedex.hyyp.cctv.PlayBackModule;
import biz.ixmedex.hyyp.cctv.common.Camera;
import biz.ixmedex.hyyp.cctv.common.NetSDKLib;
import biz.ixmedex.hyyp.cctv.common.ToolKits;
import biz.ixmedex.hyyp.cctv.module.CapturePictureModule;
import biz.ixmedex.hyyp.cctv.module.DownLoadRecordFileModule;
import biz.ixmedex.hyyp.cctv.module.LivePreviewModule;
import biz.ixmedex.hyyp.cctv.module.OSDModule;

import com.company.NetSDK.CB_fDownLoadPosCallBack;
import com.company.NetSDK.CB_fTimeDownLoadPosCallBack;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.company.NetSDK.NET_TIME;
import com.company.PlaySDK.IPlaySDK;
import com.company.PlaySDK.IPlaySDKCallBack;
import com.garlanor.cctv.CCTVLinearLayout;
import com.garlanor.cctv.ZoomableSurfaceView;
import com.garlanor.cctv.extend.StreamViewLayout;
import com.zenvidor.home.staging.MainActivity;
import com.zenvidor.home.staging.R;

import java.io.File;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class DahuaStreamView extends StreamViewLayout implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * True once recorder playback has reported success, set only through setPlayStatus; playBack
     * reads it to choose between starting and stopping. It is separate from mIsPlaying, which the
     * pause toggle and the file-surface callbacks use.
     */
    private boolean isPlaying = false;

    /**
     * Indexes into mPlaySpeed. playFast and playSlow keep the current index within 0..6, and
     * setPlayStatus(false) puts it back to 3.
     */
    private final int MIN_SPEED_INDEX = 0;
    private final int NORMAL_SPEED_INDEX = 3;
    private final int MAX_SPEED_INDEX = 6;
    private int CURRENT_SPEED_INDEX = NORMAL_SPEED_INDEX;
    P2PLoginHelper mP2PLoginHelper = null;
    IPLoginHelper mLoginHelper = null;
    /**
     * useSubStream makes startPlay get stream type 1 rather than 0. mWasCheck is shared by
     * playFile and checkAllDetailsSet, so each view goes through only one of the two setups, and
     * only once.
     */
    private boolean useSubStream = true, mWasCheck = false;

    private Camera mCamera;
    private LivePreviewModule mLiveModule;
    private PlayBackModule mPlayBackModule;
    private ProgressBar mProgressIndicator;
    private SurfaceView mRealView;
    private OSDModule osdModule;
    private NET_TIME mFromDateOSD;

    private static final String FROM_DATE = "from_date";
    private static final String TOO_DATE = "too_date";

    private SeekBar mSeekBar;
    private String[] mPlaySpeed;
    /**
     * Start of the playback window, which getStartTime returns; extractDates and initPlayBackTime
     * set it to the value of mFromDate.
     */
    NET_TIME mPlayBackTime = new NET_TIME();
    long currentProgress = -1;
    /**
     * Message code for mHandler. It must differ from DOWNLOAD_COMPLETED and FLAG_RECORD_FILE_END
     * below, because handleMessage dispatches on what alone.
     */
    private final int UPDATE_PLAYBACK_PROGRESS = 0x25;
    /**
     * Window bounds from extractDates. The seek bar counts seconds from mFromDate, so progress 0
     * is the window start.
     */
    private Calendar mFromDate, mTooDate;
    private Timer mSeekTimer;
    private TimerTask mSeekTimerTask;

    private boolean mIsPlaying;
    /**
     * Event time in seconds, -1 while unset. checkAllDetailsSet waits for a value of at least 0,
     * and only a positive value selects recorder playback. The fallback to live sets it to 0.
     */
    private int mTimestamp = -1;

    long mCurrentProgress = -1;
    PlayBackPosCallBack mPosCallBack = new PlayBackPosCallBack();
    /**
     * Milliseconds taken before and after the timestamp, which makes a 20 second window: a
     * timestamp of 1000 s spans 990000 ms to 1010000 ms.
     */
    private int mSeekMinus = 10000;
    private int mSeekPlus = 10000;
    private RelativeLayout mSeekControlContainer;
    /**
     * Starts as true; playBack sets it to false, and so does play(true) after a seek.
     */
    private boolean mPlayBackPlayButtonStatusPaused = true;
    /**
     * Set by stopCamera; the login callbacks and the playback starters check it so that work
     * arriving after teardown starts nothing.
     */
    private boolean stopped = false;
    CameraSnapUtil mSnapUtil = null;
    private FrameLayout mBlackLoaderView;
    /**
     * The 1-based channel that was last started, or -1 before any start. checkAllDetailsSet
     * compares the camera's channel to it to notice a switch.
     */
    private int mChannel = -1;
    /**
     * mRecording is true while the displayed stream is being written to a file. mRecordSeconds is
     * reset by startRecordTimer.
     */
    private boolean mRecording;
    private Timer mUpdateRecord;
    private int mRecordSeconds;

    DownLoadRecordFileModule downLoadRecordFileModule;
    Spinner mSelectFileType;
    /**
     * True while a recorder clip download is running; handleRecordCapture starts a download when
     * it is false and stops it when true.
     */
    boolean bDownloadFlag = false;
    private final int DOWNLOAD_PROGRESS = 17;
    private final int DOWNLOADING_SIZE = 18;
    private final int DOWNLOAD_COMPLETED = 19;
    private final int FLAG_RECORD_FILE_END = 2;
    /**
     * Path of the clip being downloaded or recorded. Stopping a recording writes to this same path
     * and reports it, so it must not change between start and stop.
     */
    private String lastDownloadFileName = null;
    /**
     * Stays -1 until playBackEx takes a free port from the play SDK, and again once
     * stopFilePlayback releases it.
     */
    private int mPort = -1;
    DownLoadPosCallBack cbPosDownload;

    private Context context;
    CCTVLinearLayout mContainer;
    private NetSDKApplication app;

    /**
     * The Application passed in must be a NetSDKApplication, or the cast below throws
     * ClassCastException.
     */
    public DahuaStreamView(Application context, CCTVLinearLayout container) {
        super(context, container);
        this.context = context;
        this.mContainer = container;
        app = (NetSDKApplication) context;
    }

    public void setDownloadStatus(boolean status) {
        bDownloadFlag = status;
    }


    @Override
    public Camera getCamera() {
        return mCamera;
    }

    @Override
    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    @Override
    public void setTimestamp(int timestamp) {
        this.mTimestamp = timestamp;
        extractDates();
    }

    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.stream_view, this, true);

        mRealView = findViewById(R.id.real_view);
        mBlackLoaderView = findViewById(R.id.black_view);
        ((ZoomableSurfaceView) mRealView).setStreamView(this);
        mProgressIndicator = findViewById(R.id.progress_indicator);
        mSeekBar = findViewById(R.id.play_back_seekbar);
        mSelectFileType = findViewById(R.id.select_recordfile_type);

        mSeekBar.setProgress(0);
        downLoadRecordFileModule = new DownLoadRecordFileModule(context);
        cbPosDownload = new DownLoadPosCallBack();
    }

    private void initPlayBackTime() {
        // Both fields end up pointing at the same NET_TIME object.
        mFromDateOSD = mPlayBackTime = calendarToNetTime(mFromDate);
    }

    /**
     * Runs on the main looper, so progress and download callbacks coming from SDK threads change
     * the seek bar and notify the container on the UI thread. mCurrentProgress is read before the
     * switch so that a progress update only moves the bar when the second has changed.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            mCurrentProgress = mSeekBar.getProgress();
            switch (msg.what) {
                case FLAG_RECORD_FILE_END:
                    stopFilePlayback();
                    break;
                case UPDATE_PLAYBACK_PROGRESS:
                    long osdTime = (Long) msg.obj;
                    if (mCurrentProgress != osdTime) {
                        mSeekBar.setProgress((int) osdTime);
                        // The fraction is computed in float: with a max of 20, an OSD offset of 10
                        // sends "0.5".
                        mContainer.onEvent("sliderProgress", osdTime / (float) mSeekBar.getMax() + "");
                    }
                    break;
                case DOWNLOAD_COMPLETED:
                    // The file name sent to the container comes from lastDownloadFileName, not
                    // from msg.obj.
                    downLoadRecordFileModule.stopDownLoadRecord();
                    setDownloadStatus(false);
                    mContainer.onSnapShotEvent("videoSaved", "file://" + lastDownloadFileName);
                    break;
            }
        }
    };

    @Override
    public void playFile(String filePath) {
        if (mWasCheck) {
            return;
        }
        mWasCheck = true;

        mRealView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mIsPlaying) {
                    // Gives the recreated surface to the file-playback port so the picture
                    // continues on it.
                    IPlaySDK.PLAYSetDisplayRegion(mPort, 0, null, holder.getSurface(), 1);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mIsPlaying) {
                    // Detaches the old surface from the port before stopCamera, which ends with
                    // stopFilePlayback when mWasCheck is set.
                    IPlaySDK.PLAYSetDisplayRegion(mPort, 0, null, holder.getSurface(), 0);
                    stopCamera();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
        });

        if (!mIsPlaying) {
            mIsPlaying = true;
            playBackEx(mRealView, filePath);
        }
    }


    @Override
    public void checkAllDetailsSet(Boolean appLoaded) {
        if (!appLoaded) {
            return;
        }
        if (!mWasCheck) {
            if (mCamera.getChannel() == null
                    || mCamera.getIpAddress() == null
                    || mCamera.getP2pPassword() == null
                    || mCamera.getP2pPort() == null
                    || mCamera.getP2pUsername() == null
                    || mCamera.getSerial() == null
                    || mCamera.getPort() == null
                    || mCamera.getUsername() == null
                    || mCamera.getPassword() == null
                    || mCamera.getIpAddress() == null
                    || mTimestamp < 0) {
                return;
            }
            // Set before the stopped check, so a view that was stopped here never runs setup on a
            // later call.
            mWasCheck = true;

            if (stopped) {
                return;
            }
            extractDates();
            logCameraIn();
        } else if (mCamera.getChannel() != null && Integer.parseInt(mCamera.getChannel()) != mChannel) {
            // The camera now reports a different channel from the one that is playing, so playback
            // moves to it.
            goToChannel(Integer.parseInt(mCamera.getChannel()));
        }
    }

    /**
     * Uses P2P login when the P2P port, username and password are all non-empty, and IP login
     * otherwise. Both helpers report through the same callbacks. On success a positive timestamp
     * starts recorder playback and anything else starts live view; on failure live view is still
     * tried and a toast is shown.
     */
    public void logCameraIn() {
        if (stopped) {
            return;
        }
        mProgressIndicator.setVisibility(VISIBLE);
        if (stopped) {
            return;
        }

        P2PLoginHelper.LoginHelperComs comms = new P2PLoginHelper.LoginHelperComs() {
            @Override
            public void onFailed(String msg) {
                System.out.println(msg);
                if (stopped) {
                    return;
                }
                playLiveStream();
                mProgressIndicator.setVisibility(GONE);
                Toast.makeText(context,
                        "Failed to log in on device. Please check your " +
                                "credentials and make sure that the camera is online. ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                if (stopped) {
                    return;
                }
                if (mTimestamp > 0) {
                    setToSeekView();
                } else {
                    playLiveStream();
                }
                System.out.println("Login Success");
                mProgressIndicator.setVisibility(GONE);

            }

            @Override
            public void onStarted() {
                System.out.println("Login started");
                mProgressIndicator.setVisibility(VISIBLE);
            }
        };
        if (stopped) {
            return;
        }

        if (mCamera.getP2pPort() != null
                && !mCamera.getP2pPort().isEmpty()
                && mCamera.getP2pPassword() != null
                && !mCamera.getP2pPassword().isEmpty()
                && mCamera.getP2pUsername() != null
                && !mCamera.getP2pUsername().isEmpty()
        ) {
            // The helper is kept so that stopCamera and clearPlayback can log it out.
            mP2PLoginHelper = new P2PLoginHelper(app, comms).initP2P(mCamera);

        } else {

            mLoginHelper = new IPLoginHelper(app, comms)
                    .initIPCameraLogin(mCamera);
        }
    }

    /**
     * The order matters: setupSeek creates the PlayBackModule and resets isPlaying, both of which
     * playBack relies on.
     */
    public void setToSeekView() {
        if (stopped) {
            return;
        }
        setupSeek();
        if (stopped) {
            return;
        }
        playBack();
    }

    /**
     * Builds a new PlayBackModule bound to the surface and to mPosCallBack, hooks up the seek
     * listener, and sets the start time to the window start. The final setPlayStatus(false) makes
     * the following playBack start playback rather than stop it, and resets the speed to normal.
     */
    public void setupSeek() {
        mPlaySpeed = getResources().getStringArray(R.array.play_back_speed);

        mPlayBackModule = new PlayBackModule(app, mProgressIndicator);

        mPlayBackModule.setView(mRealView);
        mPlayBackModule.setPosCallBack(mPosCallBack);

        mSeekBar.setOnSeekBarChangeListener(new PlayBackProgress());

        initPlayBackTime();
        setPlayStatus(false);
    }

    /**
     * Same as setupSeek, except that it keeps whatever mPlayBackTime extractDates last set and
     * starts playback straight away.
     */
    public void newDateSelected() {
        mPlaySpeed = getResources().getStringArray(R.array.play_back_speed);
        mPlayBackModule = new PlayBackModule(app, mProgressIndicator);
        mPlayBackModule.setPosCallBack(mPosCallBack);
        mPlayBackModule.setView(mRealView);

        mSeekBar.setOnSeekBarChangeListener(new PlayBackProgress());

        setPlayStatus(false);
        playBack();
    }

    private synchronized void startTimeFromProgress(int progress) {
        killTimers();
        mSeekBar.setProgress(progress);
        mContainer.onEvent("sliderProgress", progress / mSeekBar.getMax() + "");
        mSeekTimer = new Timer();
        mSeekTimerTask = new TimerTask() {
            @Override
            public void run() {
                mCurrentProgress = mSeekBar.getProgress();
                Log.d("ContentValues", "CurrentProgress: " + mCurrentProgress);
                mSeekBar.setProgress((int) mCurrentProgress + 1);
                mContainer.onEvent("sliderProgress", ((mCurrentProgress + 1) / mSeekBar.getMax()) + "");

            }
        };
        mSeekTimer.scheduleAtFixedRate(mSeekTimerTask, 1000, (int) (1000 * (getCurrentSpeedSecond(mPlaySpeed[CURRENT_SPEED_INDEX]))));

    }

    /**
     * Turns a speed label into a factor: "2x" gives 2.0 and "1/4" gives 0.25; any label with
     * neither form gives 1.
     */
    public double getCurrentSpeedSecond(String speedString) {
        if (speedString.contains("x")) {
            return Double.parseDouble(speedString.replace("x", ""));
        } else if (speedString.contains("/")) {
            String[] speed = speedString.split("/");
            return (Double.parseDouble(speed[0]) / Double.parseDouble(speed[1]));
        }
        return 1;

    }

    /**
     * Cancels both timer and task; the fields keep their references and are replaced on the next
     * schedule.
     */
    private void killTimers() {
        if (mSeekTimer != null) {
            mSeekTimer.cancel();
        }
        if (mSeekTimerTask != null) {
            mSeekTimerTask.cancel();
        }
    }

    /**
     * Creates the modules lazily and finds the surface again if clearPlayback has dropped it. If
     * no live session is open it starts one; if one is open, the call stops it instead, so
     * repeated calls switch live view on and off.
     */
    public void playLiveStream() {
        if (mLiveModule == null) {
            mLiveModule = new LivePreviewModule(app);
        }
        if (osdModule == null) {
            osdModule = new OSDModule(context);
        }
        if (mRealView == null) {
            mRealView = findViewById(R.id.real_view);
        }

        int channel = 0;

        if (stopped) {
            return;
        }

        try {
            // The camera's channel is 1-based and the SDK's is 0-based: "3" becomes 2, and "0" is
            // clamped to 0.
            channel = Integer.parseInt(mCamera.getChannel()) - 1;
            if (channel < 0) {
                channel = 0;
            }
        } catch (Exception e) {

        }
        mChannel = Integer.parseInt(mCamera.getChannel());

        // A handle of 0 means no live session is open.
        if (mLiveModule.getHandle() == 0) {
            if (stopped) {
                return;
            }
            mLiveModule.startPlay(channel, useSubStream ? 1 : 0, mRealView);
            if (stopped) {
                return;
            }
            // The stored playing state follows the module's own report rather than assuming the
            // start worked.
            if (!mLiveModule.isRealPlaying()) {
                setPlayButtonState(false);
            } else {
                setPlayButtonState(true);
            }
        } else {
            setPlayButtonState(false);
            mLiveModule.stopRealPlay();
        }
    }

    /**
     * Runs from the Yes button in cameraSnapClicked. It saves a still under the camera's id,
     * serial and 0-based channel, then reports the path as snapShotSaved. Any exception shows
     * "Failed." instead.
     */
    public void snapPhoto() {
        try {
            int channel = Integer.parseInt(mCamera.getChannel()) - 1;
            if (channel < 0) {
                channel = 0;
            }
            if (mSnapUtil == null) {
                mSnapUtil = new CameraSnapUtil();
            }
            mSnapUtil.snapPhoto(context, mCamera.getId(), channel, mCamera.getSerial());
            String fileLocation = CameraSnapUtil.getCameraSnapFilePath(context, mCamera.getId(), mCamera.getSerial(), channel);
            mContainer.onSnapShotEvent("snapShotSaved", "file://" + fileLocation);
        } catch (Exception e) {
            ToolKits.showMessage(context, "Failed.");
        }
    }

    /**
     * Camera sessions are closed in clearPlayback before the SDK-wide cleanup.
     */
    protected void onDestroy() {
        clearPlayback();
        NetSDKLib.getInstance().cleanup();
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCamera();
    }

    /**
     * An active recording is finished first, while the modules it writes through are still open.
     * Setting stopped makes any login or playback callback that arrives later return early. Each
     * module is then stopped and logged out in turn. Any exception ends the teardown at the step
     * that threw, without a message.
     */
    public void stopCamera() {
        try {
            if (mRecording) {
                handleRecordCapture();
            }
            stopped = true;
            setPlayButtonState(false);
            mIsPlaying = false;
            if (osdModule != null) {
                osdModule.destroy();
            }
            osdModule = null;
            // Stop live module
            if (mLiveModule != null) {
                mLiveModule.stopRealPlay();
            }
            if (mLoginHelper != null) {
                mLoginHelper.logout();
            }
            if (mP2PLoginHelper != null) {
                mP2PLoginHelper.logout();
            }
            if (mPlayBackModule != null) {
                mPlayBackModule.stopPlayBack();
                mPlayBackModule.release();
            }

            if (downLoadRecordFileModule != null) {
                downLoadRecordFileModule.stopDownLoadRecord();
                downLoadRecordFileModule = null;
            }
            // mWasCheck is true after playFile or after the first full setup in
            // checkAllDetailsSet.
            if (mWasCheck) {
                stopFilePlayback();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only the mIsPlaying flag changes; the video itself is not touched.
     */
    public void setPlayButtonState(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    /**
     * Acts as a toggle on isPlaying. Starting resets the bar to 0 because getStartTime is the
     * window start, which is progress 0.
     */
    public void playBack() {
        mPlayBackPlayButtonStatusPaused = false;
        if (!isPlaying) {
            NET_TIME startTime = getStartTime();
            NET_TIME endTime = getEndTime();
            mSeekBar.setProgress(0);
            startPlayBack(startTime, endTime);

        } else {
            stopPlayBack();
        }
    }

    /**
     * When mRealView is null, as after clearPlayback, the flag is still stored but the speed index
     * is left as it is.
     */
    private void setPlayStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (mRealView == null) {
            return;
        }
        if (!isPlaying) {
            CURRENT_SPEED_INDEX = NORMAL_SPEED_INDEX;
        }
    }

    public void onClick(View v) {
        final int viewId = v.getId();
        switch (viewId) {

        }
    }

    private void startPlayBack(NET_TIME startTime, NET_TIME endTime) {
        startPlayBack(-1, startTime, endTime);
    }


    /**
     * A progress of -1 means the request did not come from the seek bar. With a positive timestamp
     * it plays the window on the camera's 0-based channel, and PlayBackTaskDone handles the
     * result. Otherwise it uses the live module's channel, and a fresh PlayBackPosCallBack sets
     * isPlaying when the task finishes.
     */
    private void startPlayBack(final int progress, NET_TIME startTime, NET_TIME endTime) {
        if (stopped) {
            return;
        }
        int channel = 0;
        if (mTimestamp > 0) {
            System.out.println("Start playback at time");
            try {
                channel = Integer.parseInt(mCamera.getChannel()) - 1;
                if (channel < 0) {
                    channel = 0;
                }
            } catch (Exception e) {

            }
            mChannel = Integer.parseInt(mCamera.getChannel());

            mPlayBackModule.startPlayBack(channel,
                    channel, -1,
                    startTime,
                    endTime, new PlayBackTaskDone(progress));
        } else {
            setPlayStatus(false);
            System.out.println("Start playback");

            mPlayBackModule.startPlayBack(mLiveModule.getChannel(), 0, 0, startTime, endTime, new PlayBackPosCallBack());
        }

    }

    /**
     * The module is released but the field keeps it, so pauseCCTV can still use it to restart. The
     * seek bar reset is posted so that it runs on the main looper.
     */
    private void stopPlayBack() {
        if (mPlayBackModule == null) {
            return;
        }
        mPlayBackModule.stopPlayBack();
        mPlayBackModule.release();
        setPlayStatus(false);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSeekBar != null)
                    mSeekBar.setProgress(0);
            }
        });

    }

    /**
     * Used in two roles: as the module's position callback for OSD progress, and as a task-done
     * listener that only marks playback as started.
     */
    private class PlayBackPosCallBack implements CB_fDownLoadPosCallBack, PlayBackModule.OnPlayBackTaskDone {

        /**
         * The handle and size arguments are ignored; progress comes only from the module's current
         * OSD time.
         */
        public void invoke(long lPlayHandle, int dwTotalSize, int dwDownLoadSize) {


            NET_TIME osdTime = mPlayBackModule.getOSDtime();
            if (osdTime != null) {


                Message msg = mHandler.obtainMessage(UPDATE_PLAYBACK_PROGRESS);
                // Converts the OSD clock into seconds from the window start, the seek bar's scale:
                // 14:05:30 in a window from 14:05:20 gives 10. The value goes through mHandler so
                // the seek bar is only changed on the main looper.
                msg.obj = (calendarFromOSD(osdTime).getTimeInMillis() - mFromDate.getTimeInMillis()) / 1000;
                mHandler.sendMessage(msg);


            }
        }


        @Override
        public void onTaskDone(boolean isSucceed) {
            setPlayStatus(true);
        }

    }

    /**
     * A downloaded size of -1 marks the end of the download and queues DOWNLOAD_COMPLETED.
     * Otherwise the call only logs, for example 50 of 200 as 25 percent.
     */
    public class DownLoadPosCallBack implements CB_fTimeDownLoadPosCallBack {
        public void invoke(long lPlayHandle, int dwTotalSize, int dwDownLoadSize, int index,
                           NET_RECORDFILE_INFO recordfileinfo) {
            int downloadPos = dwDownLoadSize * 100 / dwTotalSize;
            if (dwDownLoadSize == -1) {
                Message msgDownload = mHandler.obtainMessage(DOWNLOAD_COMPLETED);
                msgDownload.obj = recordfileinfo.filename;
                mHandler.sendMessage(msgDownload);
            }
            ToolKits.writeLog("下载大小/文件总大小 : " + dwDownLoadSize + " / " + dwTotalSize);
            ToolKits.writeLog("下载进度 : " + downloadPos);
        }
    }


    /**
     * Only the release of a drag acts. The bar position, in seconds from mFromDate, becomes the
     * new start and playback runs from there to the window end: with the window from 14:05:20,
     * dropping the bar at 7 starts at 14:05:27.
     */
    private class PlayBackProgress implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            NET_TIME startTime = calculateTimeFromEventStartTime(progress);

            NET_TIME endTime = getEndTime();

            // The progress is passed along so that a failed start can put the bar back to this
            // position.
            startPlayBack(progress, startTime, endTime);

            play(true);
        }
    }

    public void localCapturePicture() {
        String fileName = LivePreviewModule.createInnerAppFile("jpg");
        ToolKits.writeLog("FileName:" + fileName);
        // Capture needs a recorder playback session, and isPlaying is set only once playback
        // reports success. The frame comes from the playback port.
        if (isPlaying) {
            if (CapturePictureModule.localCapturePicture(mPlayBackModule.getPort(), fileName)) {
                ToolKits.showMessage(app, "Capture Success");
            } else {
                ToolKits.showMessage(app, "Capture Failed");
            }
        } else {
            ToolKits.showMessage(app, "Playback not started");
        }
    }

    /**
     * NET_TIME months are 1-based and Calendar months 0-based, so 3 becomes 2, and a month of 0 is
     * clamped to January. A null time gives the current time.
     */
    public Calendar calendarFromOSD(NET_TIME time) {

        if (time == null) {
            return Calendar.getInstance();
        }
        Calendar calendar = Calendar.getInstance();
        int dwMonthInt = (int) time.dwMonth - 1;
        if (dwMonthInt == -1) {
            dwMonthInt = 0;
        }
        calendar.set((int) time.dwYear, dwMonthInt, (int) time.dwDay, (int) time.dwHour, (int) time.dwMinute);
        calendar.set(Calendar.SECOND, (int) time.dwSecond);
        return calendar;
    }

    /**
     * Adds the seconds to the window start: 14:05:20 plus 7 gives 14:05:27.
     */
    private NET_TIME calculateTimeFromEventStartTime(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mFromDate.getTimeInMillis() + seconds * 1000);
        return calendarToNetTime(calendar);
    }

    private NET_TIME getEndTime() {
        return calendarToNetTime(mTooDate);
    }

    private NET_TIME calculateTime(int seconds) {
        NET_TIME time = new NET_TIME();
        time.dwYear = mPlayBackTime.dwYear;
        time.dwMonth = mPlayBackTime.dwMonth;
        time.dwDay = mPlayBackTime.dwDay;

        time.dwHour = seconds / 3600;
        time.dwMinute = (seconds % 3600) / 60;
        time.dwSecond = seconds % 60;

        return time;
    }

    /**
     * The reverse of calendarFromOSD: Calendar's 0-based month gets 1 added, and the hour is taken
     * on the 24 hour clock.
     */
    private NET_TIME calendarToNetTime(Calendar calendar) {
        NET_TIME time = new NET_TIME();
        time.dwYear = calendar.get(Calendar.YEAR);
        time.dwMonth = calendar.get(Calendar.MONTH) + 1;
        time.dwDay = calendar.get(Calendar.DAY_OF_MONTH);

        time.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        time.dwMinute = calendar.get(Calendar.MINUTE);
        time.dwSecond = calendar.get(Calendar.SECOND);
        return time;
    }

    private NET_TIME getStartTime() {
        return mPlayBackTime;
    }

    private void play() {
        boolean bSuccess = mPlayBackModule.play(mPlayBackPlayButtonStatusPaused);
        if (!bSuccess) {
            ToolKits.showMessage(app, app.getString(R.string.OPERATION_FAILED));
            return;
        }
        if (mPlayBackPlayButtonStatusPaused) {
            mPlayBackPlayButtonStatusPaused = !mPlayBackPlayButtonStatusPaused;
        } else {
            mPlayBackPlayButtonStatusPaused = !mPlayBackPlayButtonStatusPaused;
        }
    }

    /**
     * Only records the state, without calling the module: play(true) marks playback as not paused.
     */
    private void play(boolean status) {
        if (!status) {
            mPlayBackPlayButtonStatusPaused = !status;
        } else {
            mPlayBackPlayButtonStatusPaused = !status;
        }
    }

    /**
     * The index moves first. At the top, 6, it is clamped and the module is not called. If the
     * module refuses, the index is moved back so that it still matches the actual speed.
     */
    public void playFast() {
        CURRENT_SPEED_INDEX++;
        if (CURRENT_SPEED_INDEX > MAX_SPEED_INDEX) {
            CURRENT_SPEED_INDEX = MAX_SPEED_INDEX;
            return;
        }
        boolean bSuccess = mPlayBackModule.playFast();
        if (!bSuccess) {
            CURRENT_SPEED_INDEX--;
        }
    }

    /**
     * Mirrors playFast: at index 0 the module is not called, and a refused step moves the index
     * back up.
     */
    public void playSlow() {
        CURRENT_SPEED_INDEX--;
        if (CURRENT_SPEED_INDEX < MIN_SPEED_INDEX) {
            CURRENT_SPEED_INDEX = MIN_SPEED_INDEX;
            return;
        }
        boolean bSuccess = mPlayBackModule.playSlow();

        if (!bSuccess) {
            CURRENT_SPEED_INDEX++;
        }
    }

    /**
     * Nothing is done at normal speed, and the index is reset only when the module agrees.
     */
    public void playNormal() {
        if (CURRENT_SPEED_INDEX == NORMAL_SPEED_INDEX) {
            return;
        }
        boolean bSuccess = mPlayBackModule.playNormal();
        if (bSuccess) {
            CURRENT_SPEED_INDEX = NORMAL_SPEED_INDEX;
        }
    }


    /**
     * Logs out, releases and nulls both modules and the OSD module, drops the surface reference
     * and cancels the seek timers. Afterwards playLiveStream can find the surface again, while
     * setPlayStatus leaves the speed index as it is.
     */
    public void clearPlayback() {

        if (mLoginHelper != null) {
            mLoginHelper.logout();
        }
        if (mP2PLoginHelper != null) {
            mP2PLoginHelper.logout();
        }
        if (mPlayBackModule != null) {
            mPlayBackModule.release();
        }
        mPlayBackModule = null;
        if (mLiveModule != null) {
            mLiveModule.stopRealPlay();
        }
        mLiveModule = null;
        if (osdModule != null) {
            osdModule.destroy();
        }
        osdModule = null;

        mRealView = null;
        killTimers();
    }

    /**
     * Builds the window around the timestamp and sets the start time to its first second. It
     * returns false and leaves the old window unchanged when no camera is set or the timestamp is
     * not positive.
     */
    public boolean extractDates() {
        if (mCamera == null || mTimestamp <= 0) {
            return false;
        }

        try {
            long stamp = (long) mTimestamp * 1000;

            mFromDate = Calendar.getInstance();
            mFromDate.setTimeInMillis(stamp - mSeekMinus);

            mTooDate = Calendar.getInstance();
            mTooDate.setTimeInMillis(stamp + mSeekPlus);

            mPlayBackTime = calendarToNetTime(mFromDate);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void playCCTV() {
        // Only the flag is set; no stream is started here.
        setPlayButtonState(true);
    }

    @Override
    public void stopCCTV() {
        stopCamera();
    }

    /**
     * The playback module is tried first. The live module gets the seek when there is no playback
     * module or when the playback module reports failure.
     */
    @Override
    public void fastForwardTenCCTV() {
        if (mPlayBackModule == null || !mPlayBackModule.seekPlus10()) {
            if (mLiveModule != null) {
                mLiveModule.seekPlus10();
            }
        }
    }

    @Override
    public void fastRewindTenCCTV() {
        if (mPlayBackModule == null || !mPlayBackModule.seekMinus10()) {
            if (mLiveModule != null) {
                mLiveModule.seekMinus10();
            }
        }
    }

    @Override
    public void snapShotCCTV() {
        cameraSnapClicked();
    }

    @Override
    public void saveVideoCCTV() {
        handleRecordCapture();
    }

    /**
     * Toggles on mIsPlaying and prefers the playback module when one exists. Because stopPlayBack
     * resets isPlaying, the next playBack starts again from the window start rather than where
     * playback stopped.
     */
    @Override
    public void pauseCCTV() {
        if (mIsPlaying) {
            if (mPlayBackModule != null) {
                stopPlayBack();
            } else if (mLiveModule != null) {
                mLiveModule.stopRealPlay();
            }
            mIsPlaying = false;
        } else {
            if (mPlayBackModule != null) {
                playBack();
            } else if (mLiveModule != null) {
                playLiveStream();
            }
            mIsPlaying = true;
        }
    }

    /**
     * Has two modes. When there is a positive timestamp and no live module, it downloads the
     * recorder's clip for the window, switching on bDownloadFlag. Otherwise it records the
     * displayed stream from whichever module exists into a new video file, switching on
     * mRecording. It does nothing when neither module exists, as in file playback.
     */
    private void handleRecordCapture() {

        if (mLiveModule == null && mPlayBackModule == null) {
            return;
        }
        if (mTimestamp > 0 && mLiveModule == null) {

            if (!bDownloadFlag) {

                // Start to record
                int channel = mChannel - 1;
                if (channel < 0) {
                    channel = 0;
                }

                if (downLoadRecordFileModule.startDownloadToGallery(app.getLoginHandle(), channel, 1, getStartTime(), getEndTime(), cbPosDownload)) {
                    setDownloadStatus(true);
                    lastDownloadFileName = downLoadRecordFileModule.getLastDownloadFileName();
                    // The path is reported at start; DOWNLOAD_COMPLETED later reports the same
                    // path as saved.
                    mContainer.onSnapShotEvent("videoStartRecording", "file://" + lastDownloadFileName);

                    Toast.makeText(context, R.string.start_download, Toast.LENGTH_SHORT).show();
                } else {
                    // Tells an empty recording window apart from other download failures.
                    if (downLoadRecordFileModule.isNoRecord()) {
                        Toast.makeText(context, R.string.no_record_found, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Video clip download failed", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {

                // Stop recording
                downLoadRecordFileModule.stopDownLoadRecord();
                setDownloadStatus(false);
                Toast.makeText(context, "Video clip download did not finish", Toast.LENGTH_SHORT).show();
                mContainer.onSnapShotEvent("downloadStopped", "file://" + null);
            }
            return;
        }
        mSnapUtil = new CameraSnapUtil();
        if (mRecording) {
            // Stop recording
            boolean result = false;
            // Passing !mRecording gives false here, which asks the module to stop writing to the
            // same path it started.
            if (mPlayBackModule == null) {
                result = mLiveModule
                        .record(
                                lastDownloadFileName,
                                !mRecording);
            } else {
                result = mPlayBackModule
                        .record(
                                lastDownloadFileName,
                                !mRecording);
            }
            // The state flips only on success, so a failed stop leaves mRecording set and the next
            // call tries to stop again.
            if (result) {
                mRecording = !mRecording;
                mContainer.onSnapShotEvent("videoSaved", "file://" + lastDownloadFileName);
                stopRecordTimer();
            }
        } else {
            // A new file is chosen at start, and its path is kept so that the later stop and the
            // saved event use the same path.
            File file = mSnapUtil.getVidFile(getContext());
            lastDownloadFileName = file.getAbsolutePath();
            // Start to record
            boolean result = false;
            if (mPlayBackModule == null) {
                result = mLiveModule
                        .record(lastDownloadFileName, !mRecording);
            } else {
                result = mPlayBackModule
                        .record(lastDownloadFileName, !mRecording);
            }
            if (result) {
                mRecording = !mRecording;
                mContainer.onSnapShotEvent("videoStartRecording", "file://" + file.getAbsolutePath());

                startRecordTimer();
            }
        }
    }

    public void stopRecordTimer() {
        if (mUpdateRecord != null) {
            mUpdateRecord.cancel();
        }
    }

    public void startRecordTimer() {

        if (mUpdateRecord != null) {
            mUpdateRecord.cancel();
        }
        mRecordSeconds = 0;
        mUpdateRecord = new Timer();
    }


    /**
     * Needs some video source before capturing. The frame comes from the live play port when there
     * is a live module, otherwise from the recorder playback port, otherwise from the
     * file-playback mPort. On success the file is added to the media scanner and the user is asked
     * whether to also save it as the camera's avatar.
     */
    public void cameraSnapClicked() {

        Log.d("cameraSnapClicked", "cameraSnapClicked");
        if (stopped) {
            return;
        }
        Activity activity = MainActivity.getActivity();
        ToolKits.verifyStoragePermissions(activity);
        if (mLiveModule == null && !mIsPlaying && mPlayBackModule == null) {
            ToolKits.showMessage(activity, "Please start real playback first.");
            return;
        }
        if (mSnapUtil == null) {
            mSnapUtil = new CameraSnapUtil();
        }
        File file = mSnapUtil.getPicFile();
        Log.d("CameraSnapUtil", "CameraSnapUtil -> " + mSnapUtil);
        Log.d("CameraSnapUtil", "CameraSnapUtil -> " + mSnapUtil);
        Log.d("CameraSnapUtil", "FILE -> " + file);
        // A null file ends the snapshot here with a message.
        if (file == null || mLiveModule == null || mLiveModule.getHandle() == 0) {
            if (file == null) {
                ToolKits.showMessage(activity, "Please start real playback first.");
                return;
            }
        }
        System.out.println("first if made it");
        boolean result;
        if (mLiveModule == null) {
            if (mPlayBackModule != null) {
                result = CapturePictureModule.localCapturePicture(mPlayBackModule.getPort(), file.getAbsolutePath());
            } else {
                result = CapturePictureModule.localCapturePicture(mPort, file.getAbsolutePath());
            }
        } else {
            result = CapturePictureModule.localCapturePicture(mLiveModule.getPlayPort(), file.getAbsolutePath());
        }
        if (result) {
            System.out.println("second if made it");
            mSnapUtil.updateMediaScanner(getContext(), file);
            new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle("Snap Success")
                    .setMessage("This image has been saved to your Photos album. Would you like to save it as the avatar for this camera?")
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            snapPhoto();
                        }
                    }).show();
        } else {
            ToolKits.showMessage(activity, "Failed.");
        }
    }

    @Override
    public void onLeftSwiped() {
        // Both modules are null only in file playback, where no camera is attached to switch from.
        if (mPlayBackModule == null && mLiveModule == null) {
            Log.d("File playback", "Seems to be file playback, so nothing to do");
            return;
        }

        // The container gets the channel, serial and id joined by commas, such as "2,ABC,7".
        mContainer.onSnapShotEvent("leftSwiped", mCamera.getChannel() + "," + mCamera.getSerial() + "," + mCamera.getId());
    }

    @Override
    public void onRightSwiped() {
        if (mPlayBackModule == null && mLiveModule == null) {
            Log.d("File playback", "Seems to be file playback, so nothing to do");
            return;
        }
        mContainer.onSnapShotEvent("rightSwiped", mCamera.getChannel() + "," + mCamera.getSerial() + "," + mCamera.getId());
    }

    @Override
    public void showLoaderOnSwipe() {
        if (mPlayBackModule == null && mLiveModule == null) {
            Log.d("File playback", "Seems to be file playback, so nothing to do");
            return;
        }
        if (mRecording) {
            handleRecordCapture();
        }
        mProgressIndicator.setVisibility(View.VISIBLE);
        mBlackLoaderView.setVisibility(View.VISIBLE);
        mRealView.setAlpha(0.15f);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        setBackgroundColor(cd.getColor());
    }

    /**
     * The new channel is stored on the camera first, so every later read of getChannel sees it. In
     * playback mode the window is replayed on the new channel, and setPlayStatus(false) makes
     * playBack start rather than stop. In live mode any open session is stopped and a new one
     * started.
     */
    private void goToChannel(int channel) {
        mCamera.setChannel("" + channel);
        channel = Integer.parseInt(mCamera.getChannel()) - 1;
        if (channel < 0) {
            channel = 0;
        }
        mChannel = Integer.parseInt(mCamera.getChannel());

        if (mTimestamp > 0) {
            if (mPlayBackModule != null) {
                mPlayBackModule.stopPlayBack();
            }
            setPlayButtonState(true);
            mIsPlaying = false;

            setPlayStatus(false);
            playBack();
        } else {


            if (mLiveModule.getHandle() == 0) {
                if (stopped) {
                    return;
                }
                mLiveModule.startPlay(channel, useSubStream ? 1 : 0, mRealView);
                if (stopped) {
                    return;
                }
                if (!mLiveModule.isRealPlaying()) {
                    setPlayButtonState(false);
                } else {
                    setPlayButtonState(true);
                }
            } else {
                // The old session has to close before startPlay opens the new channel.
                mLiveModule.stopRealPlay();
                if (stopped) {
                    return;
                }
                mLiveModule.startPlay(channel, useSubStream ? 1 : 0, mRealView);
                if (stopped) {
                    return;
                }

                if (!mLiveModule.isRealPlaying()) {
                    setPlayButtonState(false);
                } else {
                    setPlayButtonState(true);
                }
            }
        }

        // Lifts the swipe loader after 3.2 seconds, without waiting for the stream to report that
        // it is ready.
        showOrHideSurfaceViewOnUiThread(false, 3200);


    }


    /**
     * Works through a fixed order on a free play port: register the file-end callback, open the
     * file, set four decode threads, play onto the surface, then start sound. Each step returns 0
     * on failure; that is logged and the later steps are skipped, except that a sound failure is
     * only logged. The file-end callback runs outside the main looper, so it posts
     * FLAG_RECORD_FILE_END and stopFilePlayback then runs through mHandler.
     */
    private void playBackEx(SurfaceView surfaceView, String filePath) {

        mPort = IPlaySDK.PLAYGetFreePort();

        IPlaySDKCallBack.fpFileEndCBFun fileEndFunction = new IPlaySDKCallBack.fpFileEndCBFun() {

            @Override
            public void invoke(int pRemoteFileHandle, long pUser) {
                Message msg = mHandler.obtainMessage(FLAG_RECORD_FILE_END);
                msg.what = FLAG_RECORD_FILE_END;
                mHandler.sendMessage(msg);
            }
        };

        if (IPlaySDK.PLAYSetFileEndCallBack(mPort, fileEndFunction, 0) == 0) {
            Log.i("ContentValues", "PLAYSetFileEndCallBack failed" + IPlaySDK.PLAYGetLastError(mPort));
            return;
        }

        if (IPlaySDK.PLAYOpenFile(mPort, filePath) == 0) {
            Log.i("ContentValues", "PLAYOpenFile failed" + IPlaySDK.PLAYGetLastError(mPort));
            return;
        }

        if (IPlaySDK.PLAYSetDecodeThreadNum(mPort, 4) == 0) {
            Log.i("ContentValues", "PLAYSetDecodeThreadNum failed" + IPlaySDK.PLAYGetLastError(mPort));
            return;
        }
        if (IPlaySDK.PLAYPlay(mPort, surfaceView.getHolder().getSurface()) == 0) {
            Log.i("ContentValues", "PLAYPlay failed" + IPlaySDK.PLAYGetLastError(mPort));
            return;
        }
        if (IPlaySDK.PLAYPlaySound(mPort) == 0) {
            Log.i("ContentValues", "PLAYPlaySound failed" + IPlaySDK.PLAYGetLastError(mPort));
        }
    }

    // 回放文件结束的时候停止回放
    private void stopFilePlayback() {
        // Teardown runs in reverse of setup: drawing and sound are detached, the picture is
        // cleared, then the file on mPort is stopped and closed and the port released.
        IPlaySDK.PLAYRigisterDrawFun(mPort, 0, null, 0);
        IPlaySDK.PLAYStopSound();
        IPlaySDK.PLAYCleanScreen(mPort, 0, 0, 0, 1, 0);
        IPlaySDK.PLAYStop(mPort);
        IPlaySDK.PLAYCloseFile(mPort);    // 关闭回放码流文件
        IPlaySDK.PLAYReleasePort(mPort);
        mPort = -1;

        mIsPlaying = false;
    }

    /* Show or hide the surfaceview on the ui thread */
    private void showOrHideSurfaceViewOnUiThread(final boolean hide, int delay) {
        // The handler is made on the main looper, so the view changes run on the UI thread
        // whatever thread calls this.
        Handler handle = new Handler(context.getMainLooper());
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hiding blacks out and hides the surface under a spinner. Showing undoes the
                // dimming and black backdrop that showLoaderOnSwipe set up.
                if (hide) {
                    mRealView.setBackgroundColor(Color.BLACK);
                    mProgressIndicator.setVisibility(View.VISIBLE);
                    mRealView.setVisibility(INVISIBLE);
                } else {
                    mProgressIndicator.setVisibility(GONE);
                    mBlackLoaderView.setVisibility(GONE);
                    mRealView.setAlpha(1);
                    setBackgroundColor(Color.WHITE);
                }
            }
        }, delay);
    }

    /**
     * Carries the seek position that started this playback, or -1 when playBack started it.
     */
    private class PlayBackTaskDone implements PlayBackModule.OnPlayBackTaskDone {
        private int progress = -1;

        public PlayBackTaskDone(int progress) {
            this.progress = progress;
        }

        @Override
        public void onTaskDone(boolean isSucceed) {
            // With no recording in the window, the view falls back to live. setView(null) detaches
            // playback from mRealView, and the module and timestamp are dropped, so recording,
            // pause, snapshot and channel changes work on the live stream as in a live view.
            if (!isSucceed) {
                if (mPlayBackModule.isNoRecord()) {
                    Toast.makeText(context, "No Recording Found, Switching to Live View.", Toast.LENGTH_SHORT).show();
                    mPlayBackModule.setView(null);
                    mPlayBackModule.release();
                    mPlayBackModule = null;
                    mTimestamp = 0;
                    mSeekBar.setOnSeekBarChangeListener(null);
                    playLiveStream();
                } else {
                    Toast.makeText(context, "Failed ", Toast.LENGTH_SHORT).show();
                    // Puts the bar back where the user dropped it and sends the matching fraction,
                    // so the container stays in step.
                    if (progress != -1) {
                        mSeekBar.setProgress(progress);
                        mContainer.onEvent("sliderProgress", progress / (float) mSeekBar.getMax() + "");
                    }
                }
            } else {
                // Sets both playing flags only after the recorder confirms that playback has
                // started.
                setPlayStatus(true);
                setPlayButtonState(true);
            }
        }
    }
}
