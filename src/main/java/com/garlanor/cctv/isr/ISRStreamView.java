/*
 * Shows one NVR camera channel inside a React Native view, either live, as recorded playback
 * around a given time, or from a local file. Once setCamera, setTimestamp and
 * checkAllDetailsSet(true) have supplied every detail, logCameraIn logs in on a background thread
 * and stores the user id and channel count on the application. A second later goToLiveFeed opens a
 * live stream or, when the timestamp is positive, plays the recording that covers it. Video and
 * audio for the current handle go straight to the player, while format heads, reconnects and
 * capture results are posted to a weak-referencing handler. stopCCTV closes the stream before it
 * drops the SDK and sets stopped, the flag that background and queued steps check first.
 */
package com.garlanor.cctv.isr;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import biz.ixmedex.hyyp.cctv.common.Camera;
import biz.ixmedex.hyyp.cctv.common.ToolKits;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garlanor.cctv.CCTVLinearLayout;
import com.garlanor.cctv.dahua.CameraSnapUtil;
import com.garlanor.cctv.extend.StreamViewLayout;
import com.zenvidor.home.staging.MainActivity;
import com.zenvidor.home.staging.MainApplication;
import com.zenvidor.home.staging.R;
import com.sdk.interfance.DD_ENCODE_CONFIG_N9000_Ex;
import com.sdk.interfance.DD_FRAME_TYPE;
import com.sdk.interfance.NET_SDK_DEVICEINFO;
import com.sdk.interfance.NET_SDK_REC_FILE;
import com.sdk.interfance.NVRSDKCallback;
import com.sdk.interfance.ToolCommon;
import com.sdk.interfance.bean.N900AlarmFaceIPCContainer;
import com.sdk.interfance.bean.N900AlarmVFDContainer;
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_T;
import com.sdk.interfance.bean.NET_SDK_IVE_FACE_MATCH_T;
import com.sdk.interfance.nvrsdk;
import com.sdk.network.CFrameData;
import com.sdk.network.GyroScope;
import com.sdk.network.StoragePath;
import com.sdk.network.VideoPlayer;
import com.sdk.network.VideoViewCallback;
import com.sdk.test.utils.FileOperation;
import com.sdk.test.utils.PrefUtil;
import com.sdk.test.utils.PushThreadPool;
import com.sdk.test.utils.ReadCFrameDataInterface;
import com.sdk.test.view.SDKProgressDialog;
import com.sdk.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK callbacks can arrive on the SDK's own thread, as onVideoData notes, so several of the
 * callbacks below post to mHandler or UiThreadUtil instead of touching views directly.
 */
public class ISRStreamView extends StreamViewLayout implements VideoViewCallback, NVRSDKCallback, ReadCFrameDataInterface, PushThreadPool.PushThreadPoolCallback {
    /**
     * LoginEx receives one of these connect types, and logCameraIn always picks
     * NET_SDK_CONNECT_P2P2 (2). NET_SDK_CONNECT_DOMIN and NET_SDK_CONNECT_TCP share 0, and for a
     * type of 0 the login skips the Wi-Fi check and passes false.
     */
    public static final int NET_SDK_CONNECT_P2P = 1;
    public static final int NET_SDK_CONNECT_DOMIN = 0;
    public static final int NET_SDK_CONNECT_P2P2 = 2;
    public static final int NET_SDK_CONNECT_TCP = 0;
    private static final String TAG = "ISRStreamView";
    private static final int REQUEST = 1;
    private static String[] PERMISSION = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int APERTURE_ADD = 269;
    public static final int APERTURE_SUB = 270;
    public static final int CLOSE_CHANNEL = 271;
    class ViewType {
        public final static int LiveView = 1;
        public final static int SetView = 2;
        public final static int PTZView = 3;
    }
    private boolean isRecording = false;
    private boolean isTracking = false;
    /**
     * This view's own handler, set by init(), so stopCCTV clears only this view's messages.
     */
    private MyHandle mHandler;
    /**
     * Cleared by handler message 6 when the SDK reports a disconnect; nothing in this class sets
     * it back.
     */
    private boolean islogin = true;
    private int mUserID1 = 0;
    /**
     * Handle of the open SDK stream, -1 when there is none. LivePlay or PlayBackByTime sets it,
     * and CloseAllLiveChannel and CloseChannel stop it only when it is not -1.
     */
    private long playHandle1 = -1;
    private long playHandle2 = -1;

    /**
     * Never assigned in this class, so it stays 0: non-forced RequestLive calls are accepted only
     * for channel 0, and GetSubStreamEncodeInfo parses encode configs only when asked for channel
     * 0.
     */
    private int m_ilivechannel1 = 0;
    /**
     * Zero-based channel being shown. logCameraIn derives it from the camera's one-based channel
     * string, so "3" gives 2 and "0" gives -1, which is clamped to 0; RequestLive then overwrites
     * it with the channel it opens.
     */
    private int channel = 0;

    /**
     * Channel count of the device this view logged into, taken from videoInputNum. It stays 0
     * until the login's UI step runs, and while it is 0 RequestLive rejects every channel as
     * invalid.
     */
    private int m_iChannelCount1 = 0;
    private GyroScope mFishGyroScope;
    private LinearLayout m_LiveLayout;
    private AbsoluteLayout m_SetLayout;
    private VideoPlayer mVideoView1;
    private int m_iViewType = ViewType.LiveView;
    private int m_iChannelMode = 4;
    private ProgressBar mProgressIndicator = null;
    private int SCREENWIDTH, SCREENHEIGHT;
    private long getfilebytimeHandle = -1;
    /**
     * Passed to StopVoiceCom when the feed closes; no voice session is started in this class, so
     * it keeps its initial 0.
     */
    private long m_lVoiceComHandle = 0;
    /**
     * Labels for the sub-stream choices. init seeds two, and SetSubStreamEncodeInfo(0) rebuilds
     * them as one resolution text per encode config, null for flags missing from m_ResolutionMap,
     * followed by "Main Stream".
     */
    private ArrayList<String> m_SubStreamResolutionList = null;
    /**
     * Encode configs for the live channel, filled by GetSubStreamEncodeInfo and sorted by pixel
     * area, smallest first; the numbered lists serve channels 1 to 3 in SetSubStreamEncodeInfo.
     */
    private ArrayList<DD_ENCODE_CONFIG_N9000_Ex> m_EncodeInfoList = null;
    private ArrayList<DD_ENCODE_CONFIG_N9000_Ex> m_EncodeInfoList1 = null;
    private ArrayList<DD_ENCODE_CONFIG_N9000_Ex> m_EncodeInfoList2 = null;
    private ArrayList<DD_ENCODE_CONFIG_N9000_Ex> m_EncodeInfoList3 = null;
    /**
     * Maps a single-bit resolution flag to its "widthxheight" text. It is empty until initLiveFeed
     * fills it, so lookups before then return null and SortByResolution treats such entries as
     * area 0.
     */
    private HashMap<Integer, String> m_ResolutionMap = new HashMap<>();
    /**
     * Stream type of the last RequestLive call, stored even when that request is then rejected for
     * its channel.
     */
    private int m_PreStreamtype = 0;
    private FileOperation m_fileoperation = null;
    /**
     * Player channel whose frames go to the recording, -1 when none. handleRecordCapture sets it
     * as a recording starts, and WriteRecodeFile resets it once m_bRecord is false.
     */
    private int m_irecordChannel = -1;
    /**
     * True while recording. handleRecordCapture flips it, and the file is closed by
     * WriteRecodeFile on the next routed frame after it turns false, or by stopCCTV.
     */
    private boolean m_bRecord = false;
    private boolean m_bStartLive = false;
    public MainApplication mApplication;
    private SDKProgressDialog mProgressDialog;
    Spinner m_spSubStreamResolution = null;
    private String lastDownloadFileName = null;
    private Camera mCamera;
    private int mPrefLoginType = 0;
    private ThemedReactContext mContext;
    private CCTVLinearLayout mContainer;
    /**
     * Set by stopCCTV or by a failed init and never cleared in this class. The login thread, the
     * delayed goToLiveFeed step and RequestLive check it, so nothing new starts on a stopped view.
     */
    private boolean stopped = false;
    /**
     * Set when playFile starts local playback.
     */
    private boolean isFilePlayback = false;

    @Override
    public Camera getCamera() {
        return mCamera;
    }

    @Override
    public void setCamera(Camera mCamera) {
        this.mCamera = mCamera;
    }

    /**
     * Seconds since the epoch, multiplied by 1000 before use as milliseconds. -1 means unset and
     * holds back login; 0 passes the login check but still selects live view, since only a
     * positive value requests playback.
     */
    private int mTimestamp = -1;

    @Override
    public void setTimestamp(int mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    /**
     * Set just before login starts, so each view calls logCameraIn at most once.
     */
    private boolean mWasCheck = false;

    @Override
    public void checkAllDetailsSet(Boolean isFile) {
        // With a false isFile the call does nothing; a null Boolean would throw when unboxed here.
        if(!isFile) {
            return;
        }
        // Login waits until setCamera has given a camera whose connection fields are all non-null
        // and setTimestamp has given 0 or more; mCamera must already be set when this runs.
        if (!mWasCheck && mCamera.getChannel() != null && mCamera.getIpAddress() != null &&
                mCamera.getP2pPassword() != null && mCamera.getP2pPort() != null && mCamera.getP2pUsername() != null &&
                mCamera.getSerial() != null && mCamera.getPort() != null && mCamera.getUsername() != null && mCamera.getPassword() != null
                && mCamera.getIpAddress() != null && mTimestamp >= 0) {
            mWasCheck = true;
            logCameraIn();
        }
    }

    /**
     * Null until init succeeds and again after stopCCTV; the login thread checks it for null
     * before use.
     */
    private nvrsdk mNVRSDK = null;
    private boolean isCancel = false;
    private int mLoginType = 0;
    private int errorcode = 0;
    /**
     * Records whether SetNat2Addr succeeded; that call is made only while this is false.
     */
    private boolean p2pret = false;

    /**
     * Clears the application's SDK reference; init fetches the SDK and stores it there again, so
     * until init runs the application holds null.
     */
    public ISRStreamView(Application application, CCTVLinearLayout container, ThemedReactContext context) {
        super(application, container);
        mApplication = (MainApplication) application;
        mContext = context;
        mContainer = container;
        mNVRSDK = null;
        MainApplication.getInstance().setNvrSdk(mNVRSDK);
    }

    @Override
    public void init() {
        // Screen size is copied from StoragePath once; the player layout reads StoragePath
        // directly.
        SCREENWIDTH = StoragePath.m_iScreenWidth;
        SCREENHEIGHT = StoragePath.m_iScreenHeight;

        // Any Exception or Error while setting up the SDK shows a toast, sets stopped and returns
        // before any layout is built, so a later login returns early.
        try {
            mNVRSDK = nvrsdk.getInstance(mApplication);
            mNVRSDK.SetCallback(this);
            mNVRSDK.SetID(111);
            mNVRSDK.SetConnectTime(15, 2);
            // Handler() binds to the looper of the thread that calls init, so messages posted from
            // SDK threads are handled there.
            mHandler = new MyHandle(this);
            MainApplication.getInstance().setNvrSdk(mNVRSDK);
        } catch (Exception | Error throwable) {
            Toast.makeText(getContext(), "Failed to initialise CCTV Player. If this problem persists then please contact Brightwell support. ", Toast.LENGTH_SHORT).show();
            stopped = true;
            return;
        }

        // Fills this view; the player, when one is available, is added inside it.
        m_LiveLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams m_LiveLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        m_LiveLayout.setLayoutParams(m_LiveLayoutParams);
        m_LiveLayout.setPadding(0, 0, 0, 0);
        addView(m_LiveLayout);

        // getVideoView can return null; the view is then left without a player, and RequestLive
        // returns false.
        mVideoView1 = VideoPlayer.getVideoView(mContext);
        if (mVideoView1 != null) {

            mVideoView1.setCallback(this);
            mVideoView1.setPrintLog(true);
            mVideoView1.setMediaCodecType(ToolCommon.isForceSoftCodec);
            mVideoView1.setDropState(true);

            LinearLayout.LayoutParams mVideoViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT);

            mVideoView1.setLayoutParams(mVideoViewParams);
            mVideoView1.setPadding(0, 0, 0, 0);
            mVideoView1.SetupLayout("Device Offline", StoragePath.m_iScreenWidth, StoragePath.m_iScreenHeight);
            m_LiveLayout.setBackgroundColor(Color.BLACK);
            m_LiveLayout.addView(mVideoView1);
        }

        m_SubStreamResolutionList = new ArrayList<>();
        m_SubStreamResolutionList.add("Sub Stream");
        m_SubStreamResolutionList.add("Main Stream");

        // A 200 by 200 pixel spinner on this view, visible from the start; logCameraIn shows it
        // again and the login failure paths hide it.
        mProgressIndicator = new ProgressBar(getContext());
        mProgressIndicator.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
        mProgressIndicator.setProgressBackgroundTintList(ColorStateList.valueOf(Color.GREEN));
        mProgressIndicator.setPadding(0, 0, 0, 0);
        this.addView(mProgressIndicator);
        mProgressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void playFile(String path) {
        isFilePlayback = true;
        boolean bNewView = false;
        if (mVideoView1 == null) {
            mVideoView1 = VideoPlayer.getVideoView(mContext);
            bNewView = true;
        }
        if (mVideoView1 != null) {
            mVideoView1.setPrintLog(false);
            mVideoView1.setCallback(this);
            mVideoView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT));
            mVideoView1.setMediaCodecType(ToolCommon.isForceSoftCodec);
            mVideoView1.setDropState(true);
            mVideoView1.setPadding(0, 0, 0, 0);
            mVideoView1.SetupLayout("Device Offline", StoragePath.m_iScreenWidth, StoragePath.m_iScreenHeight);
            m_LiveLayout.setBackgroundColor(Color.BLACK);
            if (bNewView) {
                m_LiveLayout.addView(mVideoView1);
            }
            m_LiveLayout.setVisibility(View.VISIBLE);
        }
        // The writer is shared with recording; initLiveFeed reuses it when it already exists.
        if (m_fileoperation == null) {
            m_fileoperation = new FileOperation(mContext, this);
        }
        m_fileoperation.StartReadFileThread(path);
    }

    private void logCameraIn() {
        // parseInt throws NumberFormatException for a non-numeric channel, on the thread that
        // called checkAllDetailsSet.
        channel = (Integer.parseInt(mCamera.getChannel())) - 1;
        if (channel < 0) {
            channel = 0;
        }
        if (stopped) {
            return;
        }
        if (mProgressIndicator != null) {
            mProgressIndicator.setVisibility(VISIBLE);
        }
        Toast.makeText(getContext(), "Connecting to camera. Please wait...", Toast.LENGTH_SHORT).show();
        // Both the saved preference and the login use the P2P2 type.
        mPrefLoginType = NET_SDK_CONNECT_P2P2;
        mLoginType = NET_SDK_CONNECT_P2P2;

        // Login and device queries run on a fresh thread; every view change is posted back through
        // UiThreadUtil or the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                String username = getCamera().getUsername();
                String passwd = getCamera().getPassword();
                String port = getCamera().getPort();
                // An empty port gives 0; a non-numeric one throws NumberFormatException on this
                // thread.
                int iport = 0;
                if (!ToolCommon.isEmpty(port)) {
                    iport = Integer.parseInt(port);
                }
                String serialNum = getCamera().getSerial();
                isCancel = false;
                // The NAT server is set at most once per view: the call is skipped once p2pret is
                // true.
                if (mLoginType == NET_SDK_CONNECT_P2P2 && !p2pret && mNVRSDK != null) {
                    p2pret = mNVRSDK.SetNat2Addr("c2020.autonat.com", iport);
                    int j2errorcode = mNVRSDK.GetLastError();
                    ToolCommon.LOGD(TAG, "run: set p2p 2.0:" + p2pret + ",error:" + j2errorcode);
                }
                Log.d(TAG, "server = c2020.autonat.com port = " + iport + ",account = " + username + ",sn = " + serialNum + ",mLoginType = " + mLoginType);
                if (mNVRSDK != null) {

                    byte[] deviceInfos = null;
                    int userid = 0;
                    // For login types other than 0 the current network is checked for Wi-Fi, and
                    // the result is passed to LoginEx.
                    boolean isWifi = mLoginType != NET_SDK_CONNECT_DOMIN ? NetworkUtils.isWifi(mApplication) : false;
                    if (stopped) {
                        return;
                    }
                    // A user id cached for this serial and channel is reused when positive,
                    // skipping LoginEx; otherwise LoginEx returns a new id or -1 on failure.
                    if (MainApplication.getInstance().getCachedLoggedInUser(mCamera.getSerial(), channel) > 0) {
                        userid = MainApplication.getInstance().getCachedLoggedInUser(mCamera.getSerial(), channel);
                    } else {
                        userid = mNVRSDK.LoginEx("c2020.autonat.com", iport, username, passwd, mLoginType, serialNum, isWifi);
                    }
                    // Failure path: on the UI thread the container is told loading is done, the
                    // spinner is hidden and the SDK's last error is shown; no retry follows.
                    if (userid == -1) {
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (stopped) {
                                    return;
                                }
                                mContainer.onLoadingDone();
                                if (mProgressIndicator != null) {
                                    mProgressIndicator.setVisibility(View.GONE);
                                }
                                errorcode = 0;
                                if (mNVRSDK != null) {
                                    errorcode = mNVRSDK.GetLastError();
                                }
                                Toast.makeText(mApplication, "Unable to connect to the NVR or camera. Error code: " + errorcode, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {

                        if (stopped) {
                            return;
                        }
                        // A null device info is treated as a failed login with its own error
                        // toast, even though a user id was obtained.
                        deviceInfos = mNVRSDK.GetDeviceInfo(userid);
                        ToolCommon.LOGD(TAG, "run: userid :" + userid);
                        if (deviceInfos == null) {
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mContainer.onLoadingDone();
                                    if (mProgressIndicator != null) {
                                        mProgressIndicator.setVisibility(View.GONE);
                                    }
                                    long errorcode = 0;
                                    if (mNVRSDK != null) {
                                        errorcode = mNVRSDK.GetLastError();
                                        ToolCommon.LOGD(TAG, "error no = " + errorcode);
                                    }
                                    if (errorcode == 91) {
                                        Toast.makeText(mApplication, "error code 0x00000001", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mApplication, "login fail,errorcode = " + errorcode, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            // Success: the user id and server go to the application, and the id is
                            // cached per serial and channel so a later view for the same camera
                            // skips LoginEx.
                            MainApplication.getInstance().setUserId1(userid);
                            MainApplication.getInstance().setServerAddr1("c2020.autonat.com");
                            MainApplication.getInstance().storeCachedLoggedInUser(mCamera.getSerial(), channel, userid);


                            try {
                                // The device info is read from offset 0; an IOException here is
                                // only printed, so no UI step is posted and goToLiveFeed is not
                                // reached.
                                NET_SDK_DEVICEINFO deviceinfo = NET_SDK_DEVICEINFO.deserialize(deviceInfos, 0);


                                String firmwareVersion = new String(deviceinfo.firmwareVersionEx);
                                String deviceProduct = new String(deviceinfo.deviceProduct);
                                ToolCommon.LOGD(TAG, "run:----deviceinfo:" + deviceinfo.toString());
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The posted step does nothing if the application instance
                                        // is gone.
                                        if (MainApplication.getInstance() == null) {
                                            return;
                                        }
                                        // The first device to log in fills channel count 1 and its
                                        // device info. A second one fills count 2. RequestLive
                                        // validates channels against this device's own count.
                                        if (MainApplication.getInstance().getChannelCount1() == 0) {
                                            MainApplication.getInstance().setChannelCount1(deviceinfo.videoInputNum);
                                            MainApplication.getInstance().setLoginDeviceInfo(deviceinfo);
                                        } else if (MainApplication.getInstance().getChannelCount2() == 0) {
                                            MainApplication.getInstance().setChannelCount2(deviceinfo.videoInputNum);
                                        }
                                        // This view's own bound for RequestLive, whichever
                                        // application slot was filled above.
                                        m_iChannelCount1 = deviceinfo.videoInputNum;

                                        // Persists the connection details and login type through
                                        // PrefUtil.
                                        PrefUtil.saveString(PrefUtil.Key.KEY_IP, mCamera.getIpAddress());
                                        PrefUtil.saveString(PrefUtil.Key.KEY_PWD, mCamera.getPassword());
                                        PrefUtil.saveString(PrefUtil.Key.KEY_PORT, mCamera.getPort());
                                        PrefUtil.saveString(PrefUtil.Key.KEY_NAME, mCamera.getName());
                                        PrefUtil.saveString(PrefUtil.Key.KEY_DEVICE_SN, mCamera.getSerial());
                                        PrefUtil.saveInt(PrefUtil.Key.KEY_LOGIN_TYPE, mPrefLoginType);

                                        // goToLiveFeed runs 1000 ms later on the main looper,
                                        // unless stopCCTV ran in between.
                                        new Handler(Looper.getMainLooper()).postDelayed(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (stopped) {
                                                            return;
                                                        }
                                                        goToLiveFeed();
                                                    }
                                                }, 1000);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                } else {
                    // This is the login thread, which has no looper for a Toast.
                    ToolKits.showMessage(mApplication, "Permission denied");
                }

            }
        }).start();
    }

    /**
     * Copies the login's user id from the application (the login set this device's channel count)
     * and opens stream type 1 on the stored channel. bforce lets it through even when channel
     * differs from m_ilivechannel1.
     */
    private void goToLiveFeed() {
        // The last successful login stored this id on the application just before posting this
        // step.
        mUserID1 = MainApplication.getInstance().getUserId1();


        // initLiveFeed goes first so the resolution map, file writer and gyroscope exist before
        // frames arrive.
        initLiveFeed();

        // RequestLive's result is only logged here.
        Log.d("Plauynbgnign ", "PLAYING " + RequestLive(1, channel, true));
    }

    /**
     * Prepares what the stream depends on: shows the live layout, fills m_ResolutionMap, creates
     * the file writer if playFile has not, and builds a gyroscope whose rotations are passed on to
     * the player.
     */
    private void initLiveFeed() {

        SetupLiveUI();

        // resolution flag -> "width x height"
        m_ResolutionMap.put(1, "640x480");
        m_ResolutionMap.put(2, "720x480");
        m_ResolutionMap.put(4, "720x576");
        m_ResolutionMap.put(8, "800x600");

        // Keys are distinct powers of two from 1 to 33554432, so each config's resolution flag
        // picks one entry; SortByResolution splits the text at the "x" and multiplies, so
        // "1280x720" gives an area of 921600.
        m_ResolutionMap.put(16, "1024x768");
        m_ResolutionMap.put(32, "1280x960");
        m_ResolutionMap.put(64, "1280x1024");
        m_ResolutionMap.put(128, "1920x1080");

        m_ResolutionMap.put(256, "320x240");
        m_ResolutionMap.put(512, "352x240");
        m_ResolutionMap.put(1024, "480x240");
        m_ResolutionMap.put(2048, "704x480");

        m_ResolutionMap.put(4096, "704x576");
        m_ResolutionMap.put(8192, "960x480");
        m_ResolutionMap.put(16384, "960x576");
        m_ResolutionMap.put(32768, "960x1080");

        m_ResolutionMap.put(65536, "1280x720");
        m_ResolutionMap.put(131072, "1600x1200");
        m_ResolutionMap.put(262144, "1920x1536");
        m_ResolutionMap.put(524288, "2048x1536");

        m_ResolutionMap.put(1048576, "2304x1296");
        m_ResolutionMap.put(2097152, "2592x1520");
        m_ResolutionMap.put(4194304, "2560x1440");
        m_ResolutionMap.put(8388608, "2592x1944");
        m_ResolutionMap.put(16777216, "3840x2160");
        m_ResolutionMap.put(33554432, "352x288");
        if (m_fileoperation == null) {
            m_fileoperation = new FileOperation(mApplication, this);
        }
        // Rotation matrices from the gyroscope are adjusted before reaching the player; nothing is
        // passed on when there is no player or no matrix.
        mFishGyroScope = new GyroScope(mApplication, new GyroScope.GyroScopeCallback() {
            @Override
            public void onGyroScopeRotation(float[] matrix) {
                if (mVideoView1 == null || matrix == null) {
                    return;
                }
                // In landscape the device axes are remapped with AXIS_Y and AXIS_MINUS_X before
                // the sign changes below; the same array serves as input and output.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, matrix);
                }

                // Entries 0, 1, 4, 5, 8 and 9 are negated in place, so the array must hold at
                // least ten values.
                matrix[0] = -matrix[0];
                matrix[1] = -matrix[1];
                matrix[4] = -matrix[4];
                matrix[5] = -matrix[5];
                matrix[8] = -matrix[8];
                matrix[9] = -matrix[9];
                mVideoView1.onGyroRotation(matrix);
            }
        });
    }

    /**
     * Shows the live layout once a player exists; without one it changes nothing.
     */
    public void SetupLiveUI() {
        if (mVideoView1 == null) {
            int iWidth = SCREENWIDTH / 3;
        }
        if(mVideoView1 != null) {
            m_LiveLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCaptureRet(boolean bSuccess, final String path) {
        if (bSuccess) {
            Message m = Message.obtain();
            m.what = 2;
            m.obj = path;
            mHandler.sendMessage(m);
            Activity activity = MainActivity.getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mSnapUtil == null) {
                        mSnapUtil = new CameraSnapUtil();
                    }
                    // mSnapUtil is created here only when missing, while handleRecordCapture
                    // replaces it on each call.
                    File dest = mSnapUtil.getPicFile();
                    File file = new File(path);
                    if (file.exists()) {
                        // The gallery copy is scanned only when its returned path exists.
                        String savePath = mSnapUtil.saveBitmapToGalleryFile(file,dest);
                        File fileOut = new File(savePath);
                        if (fileOut.exists()) {
                            mSnapUtil.updateMediaScanner(activity.getApplicationContext(), fileOut);
                        }
                    }

                    new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle("Snap Success")
                            .setMessage("This image has been saved to your Photos album. Would you like to save it as the avatar for this camera?")
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The avatar event carries the original capture path, not the gallery
                            // copy.
                            mContainer.onSnapShotEvent("snapShotSaved", "file://" + path);
                        }
                    }).show();
                }
            });
        } else {
            Message m = Message.obtain();
            m.what = 3;
            m.obj = path;
            mHandler.sendMessage(m);
        }
    }

    @Override
    public void onVideoData(long handle, int iNodeID, byte[] bFrameData, int iFrameLen, long dwLowDateTime,
                            boolean bKeyFrame, int iFrameWidth, int iFrameHeight, int iFrameIndex, int iEncodeType, int frameType) {

        // frameCount counts frames since time0; the first frame arriving 1000 ms or more after
        // time0 resets the count to 0 and restarts the window, so a steady 25 frames per second
        // climbs to about 25 before each reset.
        if (0 == time0) {
            time0 = System.currentTimeMillis();
        }
        long delt0 = System.currentTimeMillis() - time0;
        if (delt0 < 1000) {
            frameCount++;
        } else {
            frameCount = 0;
            time0 = System.currentTimeMillis();
        }
        time1 = System.currentTimeMillis();
        CFrameData cFrameData = new CFrameData();
        cFrameData.bFrameData = bFrameData;
        // Video timestamps are divided by 1000 before reaching the player, so 5000000 becomes
        // 5000, while onAudioData passes audio timestamps unchanged.
        cFrameData.dwLowDateTime = dwLowDateTime / 1000;
        cFrameData.iFrameLen = iFrameLen;
        cFrameData.isKeyFrame = bKeyFrame;
        cFrameData.iNodeID = iNodeID;
        cFrameData.iFrameWidth = iFrameWidth;
        cFrameData.iFrameHeight = iFrameHeight;
        cFrameData.iFrameIndex = iFrameIndex;
        cFrameData.iEncodeType = iEncodeType;


        // Frames whose handle is not the player's current one are dropped, so only the stream
        // bound by setLiveHandle reaches the player.
        if (mVideoView1 != null && mVideoView1.getLiveHandle() == handle) {

            // After handleRecordCapture clears m_bRecord, the next frame let through here still
            // reaches WriteRecodeFile, which resets m_irecordChannel to -1 and closes the file.
            if (mVideoView1.GetChannelID() == m_irecordChannel) {
                // recording starts at the first key frame
                if (!bWaitKeyFrame || cFrameData.isKeyFrame) {
                    // handleRecordCapture sets bWaitKeyFrame again as each recording starts.
                    bWaitKeyFrame = false;
                    WriteRecodeFile(cFrameData);
                }

            }

            mVideoView1.playVideoData(cFrameData);

            // The flag starts true and takes SetSubStreamEncodeInfo's result, so the call repeats
            // on every frame while it succeeds and stops for good after the first false, such as
            // when the channel's encode list is still empty.
            if (m_bSetSubStreamEncodeInfo1) {
                m_bSetSubStreamEncodeInfo1 = SetSubStreamEncodeInfo(channel);
            }
        }
        // An end frame (DD_FRAME_TYPE_END) is treated as the end of playback.
        if (frameType == DD_FRAME_TYPE.DD_FRAME_TYPE_END) {
            Message msg = mHandler.obtainMessage();
            msg.what = 0;
            msg.obj = 0;
            msg.arg1 = frameType;
            mHandler.sendMessage(msg);
            // This runs on the SDK's thread, which has no looper for a Toast.
            ToolKits.showMessage(getContext(), "Playback finished");
        }
    }

    int frameCount;

    long time1 = System.currentTimeMillis();
    long time2 = 0;
    long time0 = 0;
    long dwLowDateTime1 = 0;
    long dwLowDateTime2 = 0;
    boolean btest = true;

    int m_iframecount = 0;
    boolean bWaitKeyFrame = true;
    boolean m_bSetSubStreamEncodeInfo1 = true;
    boolean m_bSetSubStreamEncodeInfo2 = true;
    boolean m_bSetSubStreamEncodeInfo3 = true;
    boolean m_bSetSubStreamEncodeInfo4 = true;
    CFrameData mVideoFrameData = new CFrameData();
    /**
     * Runs onTalkData tasks one at a time; stopCCTV shuts it down and nulls it.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Each dispatch posts message 1 again 200 ms later, so once RequestLive posts the first one it
     * repeats every 200 ms until stopCCTV removes its messages. It is created with the looper of
     * the thread that constructs this view.
     */
    Handler mdecodeHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            mdecodeHandler.sendEmptyMessageDelayed(1, 200);
        }
    };

    /**
     * Tears down the current feed in this order: player audio and recording first, then the SDK
     * live or playback stream and voice session, then the player itself, then any file reader.
     */
    public void CloseAllLiveChannel() {

        ToolCommon.LOGD(TAG, "------------CloseAllLiveChannel----------");

        if (mVideoView1 != null) {
            mVideoView1.stopAudio();
            mVideoView1.stopRecord();
            // The player is marked denied, as on a disconnect, before the stream is stopped.
            mVideoView1.setPermissionDenied(true);
        }
        if (mNVRSDK != null) {
            boolean res = false;

            if (playHandle1 != -1) {
                ToolCommon.LOGD(TAG, "Stop live play");
                // With a timestamp, playHandle1 came from PlayBackByTime in SetupPlayUI.
                res = mTimestamp > 0 ? mNVRSDK.StopPlayBack(playHandle1) : mNVRSDK.StopLivePlay(playHandle1);
                mNVRSDK.StopVoiceCom(m_lVoiceComHandle);
                ToolCommon.LOGD(TAG, "---1---StopLivePlay res= " + res + ",playHandle1 = " + playHandle1);

            }
        }

        if (mVideoView1 != null) {
            ToolCommon.LOGD(TAG, "Stop");
            mVideoView1.stop();
            mVideoView1.RestoreVideoSize();
        }
        // Also ends local file reading started by playFile.
        if (m_fileoperation != null) {
            m_fileoperation.StopReadFile();
        }

    }

    /**
     * These transport and swipe controls are empty for this view.
     */
    @Override
    public void fastForwardTenCCTV() {

    }

    @Override
    public void fastRewindTenCCTV() {

    }

    @Override
    public void playCCTV() {

    }

    @Override
    public void playFast() {

    }

    @Override
    public void playNormal() {

    }

    @Override
    public void playSlow() {

    }

    @Override
    public void onLeftSwiped() {

    }

    @Override
    public void onRightSwiped() {

    }

    @Override
    public void stopCamera() {

    }

    @Override
    public void stopCCTV() {
        Log.d(TAG, "some stopping");
        // An active recording is ended first, so the container still gets its videoSaved event.
        if (m_bRecord) {
            handleRecordCapture();
        }
        // Drops queued toasts, format heads and encode-info steps so none of them runs against the
        // stopped view.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Removing its messages ends the 200 ms loop; RequestLive would post to it again but
        // returns early once stopped is set below.
        if (mdecodeHandler != null) {
            mdecodeHandler.removeCallbacksAndMessages(null);
            mdecodeHandler = null;
        }

        // Must run before mNVRSDK is nulled below, because it stops the stream through the SDK.
        CloseAllLiveChannel();
        // No frame comes after the stream is closed, so the recording ended above is closed here.
        if (m_fileoperation != null) {
            m_fileoperation.cleanupAfterRecording();
        }
        if (mVideoView1 != null) {
            mVideoView1.stopFishEye();
        }

        // shutdown lets already queued talk tasks finish but accepts no new ones; onTalkData then
        // sees null and does nothing.
        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdown();
            singleThreadExecutor = null;
        }
        // The SDK callback is cleared before the reference is dropped, and stopped is set last,
        // after every resource has been released.
        if (mNVRSDK != null) {
            mNVRSDK.SetCallback(null);
        }
        mNVRSDK = null;
        stopped = true;
    }

    @Override
    public void pauseCCTV() {
        Log.d(TAG, "ISR PAUSE");
        if (mVideoView1 != null) {
            if(mVideoView1.getPauseState()) {
                mVideoView1.play();
            } else {
                mVideoView1.pause();
            }
        }
    }

    @Override
    public void showLoaderOnSwipe() {

    }

    @Override
    public void saveVideoCCTV() {
        handleRecordCapture();
    }

    /**
     * Toggles recording. Stopping clears m_bRecord and reports the saved path as videoSaved;
     * starting needs the SDK and a decoding player, names a new file and reports
     * videoStartRecording.
     */
    private void handleRecordCapture() {
        if (mVideoView1 == null) {
            return;
        }
        mSnapUtil = new CameraSnapUtil();
        if (m_bRecord) {
            // m_bRecord is cleared only while the SDK exists; the file is closed later by
            // WriteRecodeFile or by stopCCTV.
            if (mNVRSDK != null) {
                m_bRecord = !m_bRecord;
            }
            lastDownloadFileName = m_fileoperation.getLastFilePath();
            if(lastDownloadFileName != null) {
                mContainer.onSnapShotEvent("videoSaved", "file://" + lastDownloadFileName);
            }

        } else {
            // Without the SDK, no file is named and nothing changes.
            if (mNVRSDK == null) {
                return;
            }
            File file = mSnapUtil.getVidFile(getContext(), "Provision-");
            // The file writer comes with the feed (initLiveFeed or playFile), so while the camera
            // is still connecting there is none yet.
            if (m_fileoperation != null) {
                m_fileoperation.setLastFilePath(file.getAbsolutePath());
            }
            lastDownloadFileName = file.getAbsolutePath();
            // The path is chosen before this check, so a refused start still leaves
            // lastDownloadFileName and the writer's last path on the new file name.
            if (!mVideoView1.getDecodeState()) {
                Toast.makeText(mContext, "No video data", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!m_bRecord) {
                // Only frames whose player channel equals this value are passed to
                // WriteRecodeFile, from the next key frame on.
                bWaitKeyFrame = true;
                m_irecordChannel = mVideoView1.GetChannelID();
                mContainer.onSnapShotEvent("videoStartRecording", "file://" + file.getAbsolutePath());
                m_bRecord = true;
            }
        }
    }

    @Override
    public void snapShotCCTV() {
        if (mVideoView1 != null) {
            if (!mVideoView1.getDecodeState()) {
                Toast.makeText(getContext(), "No video data", Toast.LENGTH_SHORT).show();
                return;
            }
            mVideoView1.onCapturejepg(ToolCommon.getFileName(getContext(), false, "capture" + mCamera.getSerial() + "_" + mCamera.getChannel(), "bmp"));
        }
    }

    @Override
    public void onRequestLive(int streamType, int channel) {
        RequestLive(streamType, channel, false);
    }

    /**
     * Uses Date's legacy fields, with the year counted from 1900 and months from 0;
     * getCalenderFromDate adds the 1900 back and uses the month as is. At 14:05:09 on the first
     * day of the first month this gives [year minus 1900, 0, 1, 14, 5, 9].
     */
    public int[] getTimeFromDate(Date date) {

        int[] timearr = new int[6];
        timearr[0] = date.getYear();
        timearr[1] = date.getMonth();
        timearr[2] = date.getDate();
        timearr[3] = date.getHours();
        timearr[4] = date.getMinutes();
        timearr[5] = date.getSeconds();
        return timearr;
    }

    /**
     * Opens the live stream or, when mTimestamp > 0, plays back recordings around that time.
     * Returns true when a stream is already decoding, and false when stopped or without a player,
     * when the channel is out of range, or when a non-forced request targets a channel other than
     * m_ilivechannel1.
     */
    public boolean RequestLive(int m_PreStreamtype, final int iichannel, boolean bforce) {
        if (stopped || mVideoView1 == null) {
            return false;
        }
        boolean bReqsuccess = false;
        // A player that is already decoding counts as success, and no new stream is opened.
        if (mVideoView1.getDecodeState()) {
            return true;
        }
        try {

            ToolCommon.LOGD(TAG, "RequestLive in; iichannel: " + iichannel + ",m_ilivechannel1:" + m_ilivechannel1);
            // With m_iChannelCount1 of 4, channels 0 to 3 pass and 4 is rejected with a toast;
            // before the login step sets the count, every channel is rejected.
            if (iichannel < 0 || iichannel >= m_iChannelCount1) {
                mContainer.onLoadingDone();
                Toast.makeText(mApplication, "Invalid channel number,iichannel = " + iichannel + ",m_iChannelCount1 = " + m_iChannelCount1, Toast.LENGTH_SHORT).show();
                return bReqsuccess;
            }

            int netsdk_id = MainApplication.getInstance().getUserId1();
            this.m_PreStreamtype = m_PreStreamtype;
            if (iichannel != m_ilivechannel1 && !bforce) {
                return bReqsuccess;
            }

            channel = iichannel;
            // A positive timestamp goes through getFileListForTimestampAndPlay, which starts
            // playback and sets playHandle1 itself when a record matches; otherwise playHandle1
            // keeps its previous value.
            if (mTimestamp <= 0) {
                playHandle1 = mNVRSDK.LivePlay(netsdk_id, iichannel, m_PreStreamtype);
            } else {
                // request a file
                getFileListForTimestampAndPlay();
            }
            mContainer.onLoadingDone();
            // After playback has started, this block also runs with the playback handle, starting
            // the player again and setting its channel to iichannel.
            if (playHandle1 == -1) {
                ToolCommon.LOGD(TAG, "liveplay fail,errorcode = " + mNVRSDK.GetLastError() + ",channel = " + (iichannel + 1) + ",m_Streamtype = " + this.m_PreStreamtype);
            } else {
                ToolCommon.LOGD(TAG, "liveplay success " + playHandle1 + ",channel = " + (iichannel + 1) + ",m_Streamtype = " + this.m_PreStreamtype);
                mVideoView1.setLiveHandle(playHandle1);
                mVideoView1.start();
                mVideoView1.setChannelID(iichannel);
                // First message of the 200 ms loop in mdecodeHandler.
                mdecodeHandler.sendEmptyMessageDelayed(1, 200);
                bReqsuccess = true;
                if(stopped) {
                    stopCCTV();
                }
                bReqsuccess = true;
            }

        } catch (NumberFormatException e) {
            mContainer.onLoadingDone();
            e.printStackTrace();
        }
        return bReqsuccess;
    }

    /**
     * Stops the current handle through StopPlayBack and stops the player; returns the SDK's
     * result, or false when there is no SDK or handle. playHandle1 keeps its value.
     */
    public boolean CloseChannel() {
        boolean ret = false;
        if (mNVRSDK != null && playHandle1 != -1)
            ret = mNVRSDK.StopPlayBack(playHandle1);
        if (mVideoView1 != null) {
            mVideoView1.stop();
            mVideoView1.RestoreVideoSize();
        }
        return ret;
    }

    @Override
    public void onPlaybackEnd() {

    }

    @Override
    public void playBack() {

    }

    @Override
    public void onAudioData(long lPlayHandle, int iNodeID, byte[] bFrameData, int iFrameLen, long dwLowDateTime,
                            int iSampleRateInHz, int b8BitWidth, int bMono, int iEncodeType) {
        CFrameData cFrameData = new CFrameData();
        cFrameData.iNodeID = iNodeID;
        cFrameData.bFrameData = bFrameData;
        cFrameData.iFrameLen = iFrameLen;
        cFrameData.dwLowDateTime = dwLowDateTime;
        cFrameData.b8BitWidth = b8BitWidth;
        cFrameData.bMono = bMono;
        cFrameData.iSampleRateInHz = iSampleRateInHz;
        cFrameData.iEncodeType = iEncodeType;
        if (mVideoView1 != null && mVideoView1.getLiveHandle() == lPlayHandle) {
            mVideoView1.playAudioData(cFrameData);
        }
    }

    @Override
    public void onVideoDataFormatHead(long lRealHandle, int iDataType) {
        long time = System.currentTimeMillis();
        Message message = mHandler.obtainMessage();
        message.what = 9;
        message.arg1 = iDataType;
        message.obj = lRealHandle;
        mHandler.sendMessage(message);
    }

    /**
     * Holds the view weakly so queued messages do not keep it alive, and a message that arrives
     * after the view is collected is ignored. Codes: 6 and 7 for disconnect and reconnect, 2 and 3
     * for capture results, 4 and 5 for voice results, 8, 10 and 11 for encode-info steps, 9 for a
     * format head.
     */
    private static class MyHandle extends Handler {
        private WeakReference<ISRStreamView> weakReference;

        private MyHandle(ISRStreamView streamView) {
            this.weakReference = new WeakReference<>(streamView);
        }

        /**
         * Shared by capture messages 2 and 3: count numbers each result and time holds the
         * previous one's clock, so the first interval is measured from 0.
         */
        int count = 0;
        long time;

        @Override
        public void handleMessage(@NonNull Message msg) {
            final ISRStreamView streamView = weakReference.get();
            if (streamView == null) {
                return;
            }
            switch (msg.what) {
                case 7:
                    // Reconnect, sent by ExceptionCallback type 1; the player leaves its denied
                    // state.
                    streamView.mVideoView1.setPermissionDenied(false);
                    Toast.makeText(streamView.mApplication.getApplicationContext(), "Device online", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    // Disconnect, sent by ExceptionCallback type 0.
                    streamView.mVideoView1.setPermissionDenied(true);
                    streamView.islogin = false;
                    Toast.makeText(streamView.mApplication.getApplicationContext(), "Device offline", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(streamView.mApplication.getApplicationContext(), "-----StartVoiceComMR,m_lVoiceComHandle = " + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(streamView.mApplication.getApplicationContext(), "-----StopVoiceCom res=  " + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    count++;
                    long timeTo = System.currentTimeMillis();
                    ToolCommon.LOGD(TAG, count + " Capture success work time ms : " + (timeTo - time));
                    ToolCommon.LOGD(TAG, count + " Capture path : " + msg.obj);
                    time = timeTo;
                    break;
                case 3:
                    count++;
                    long timeToF = System.currentTimeMillis();
                    ToolCommon.LOGD(TAG, count + " Capture fail work time ms : " + (timeToF - time));
                    ToolCommon.LOGD(TAG, count + " Capture path : " + msg.obj);
                    time = timeToF;
                    Toast.makeText(streamView.mApplication.getApplicationContext(), "Capture fail", Toast.LENGTH_SHORT).show();
                    break;
                case 8: {
                    // Sent by GetSubStreamEncodeInfo after sorting, so the config is applied on
                    // this handler's thread.
                    int iChannelIndex = msg.arg1;
                    streamView.SetSubStreamEncodeInfo(iChannelIndex);
                }
                break;
                case 11: {
                    int iChannelIndex = msg.arg1;
                    Toast.makeText(streamView.mApplication, "-----GetDVRConfigSubStreamEncodeInfoEx----encodeinfodata is null ,channel = " + iChannelIndex, Toast.LENGTH_SHORT).show();
                }
                break;
                case 10: {
                    Toast.makeText(streamView.mApplication, "-----GetDVRConfigSubStreamEncodeInfoEx success----encodeinfodata.length = " + msg.arg1 + ",channel = " + msg.arg2, Toast.LENGTH_SHORT).show();

                }
                break;
                case 9: {
                    int iDataType = msg.arg1;
                    // obj holds the Long boxed by onVideoDataFormatHead; a format head for a
                    // handle other than the player's current one is ignored.
                    long lRealHandle = (Long) msg.obj;
                    if (streamView.mVideoView1 != null && streamView.mVideoView1.getLiveHandle() == lRealHandle) {
                        streamView.mVideoView1.setPermissionDenied(false);
                        streamView.mVideoView1.playVideoDataFormatHead(lRealHandle, iDataType);
                        int channelID = streamView.mVideoView1.GetChannelID();
                    }
                }

                break;
                default:
                    break;
            }

        }
    }

    /**
     * Converts milliseconds to the six-field array through Calendar in the default time zone,
     * dropping the milliseconds.
     */
    private int[] intDateFromDateLong(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return getTimeFromDate(calendar.getTime());
    }

    /**
     * Records found for the requested day, cleared at each lookup; SetupPlayUI reads it by index.
     */
    private ArrayList<NET_SDK_REC_FILE> m_fileList = new ArrayList<>();

    /**
     * Finds recordings for the whole day of mTimestamp and plays the first one whose span includes
     * that moment, with all dates in the default time zone. With a record from 10:00:00 to
     * 10:30:00 and a request at 10:15:00 neither bound check is true, so it matches; a request at
     * exactly 10:30:00 matches too.
     */
    private void getFileListForTimestampAndPlay() {
        if(mNVRSDK != null) {
            int[] startDate = new int[6];
            int[] endDate = new int[6];
            // The long literal keeps the product from overflowing int, which any timestamp above
            // 2147483 seconds would do.
            long millis = mTimestamp * 1000L;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Year minus 1900 and the zero-based month follow the array form that
            // getCalenderFromDate reads back.
            startDate[0] = (year - 1900);
            startDate[1] = month;
            startDate[2] = day;
            startDate[3] = 0;
            startDate[4] = 0;
            startDate[5] = 0;

            endDate[0] = (year - 1900);
            endDate[1] = month;
            endDate[2] = day;
            endDate[3] = 23;
            endDate[4] = 59;
            endDate[5] = 59;


            int[] requesttime = new int[6];
            requesttime[0] = (year - 1900);
            requesttime[1] = month;
            requesttime[2] = day;
            requesttime[3] = calendar.get(Calendar.HOUR_OF_DAY);
            requesttime[4] = calendar.get(Calendar.MINUTE);
            requesttime[5] = calendar.get(Calendar.SECOND);
            m_fileList.clear();
            // The search uses the user id from goToLiveFeed and the current channel; the handle is
            // closed once FindNextTime returns null.
            long handleFind = mNVRSDK.FindTime(mUserID1, channel, startDate, endDate);
            if (handleFind != -1) {
                while (true) {
                    NET_SDK_REC_FILE record = mNVRSDK.FindNextTime(handleFind);
                    if (record == null) {
                        ToolCommon.LOGD(TAG, "no more file");
                        mNVRSDK.FindTimeClose(handleFind);
                        break;
                    } else {
                        m_fileList.add(record);
                    }
                }
            }

            // With no handle or no records, a toast reports the moment that was looked up.
            if (handleFind == -1 || m_fileList.size() == 0) {
                Toast.makeText(getContext(), "No record found for time frame " + calendar.getTime(), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < m_fileList.size();  i++) {
                    NET_SDK_REC_FILE record = m_fileList.get(i);
                    if (record != null) {
                        int[] startTime = record.getStartTime();
                        int[] stopTime = record.getStopTime();
                        // Matches when start <= request <= stop.
                        if (!isDateSmallerThan(requesttime, startTime)
                                && !isDateSmallerThan(stopTime, requesttime)) {
                            // play the file
                            SetupPlayUI(i);
                            Log.d(TAG, "PLaying file " + i);
                            return;
                        }
                    }
                }

                Log.d(TAG, "No file found with this time  ");
                Toast.makeText(getContext(), "No record found for time frame " + calendar.getTime(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * True only when the first date is strictly before the second; equal dates give false, which
     * lets the bound checks include their endpoints.
     */
    private boolean isDateSmallerThan(int[] start, int[] requested) {
        Calendar cStart = getCalenderFromDate(start);
        Calendar cRequested = getCalenderFromDate(requested);
        Date startDate = cStart.getTime();
        Date requestedDate = cRequested.getTime();
        Log.d(TAG, "isDateSmallerThan " + startDate + " is before " + requestedDate + " " + startDate.before(requestedDate));
        return startDate.before(requestedDate);
    }

    /**
     * Starts from the current time and overwrites every field down to milliseconds, so the result
     * depends only on the array and the default time zone.
     */
    private Calendar getCalenderFromDate(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, date[0] + 1900);
        calendar.set(Calendar.MONTH, date[1]);
        calendar.set(Calendar.DAY_OF_MONTH, date[2]);
        calendar.set(Calendar.HOUR_OF_DAY, date[3]);
        calendar.set(Calendar.MINUTE, date[4]);
        calendar.set(Calendar.SECOND, date[5]);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Plays the record at index from 10 seconds before mTimestamp to 10 seconds after, clipped to
     * the record's own span. Nothing happens when the index is out of range, the SDK is gone or
     * the player is already decoding.
     */
    public void SetupPlayUI(int index) {
        if (mNVRSDK != null && m_fileList != null && m_fileList.size() > index) {
            if (!mVideoView1.getDecodeState()) {
                NET_SDK_REC_FILE selectrecordfile = m_fileList.get(index);
                int[] iChannel = new int[1];
                iChannel[0] = selectrecordfile.dwChannel;
                int[] beginDate = selectrecordfile.getStartTime();
                int[] endDate = selectrecordfile.getStopTime();
                // With timestamp T and a record from T-5 s to T+60 s, the start T-10 s is before
                // the record start and becomes T-5 s, while the end T+10 s is before the record
                // end and stays.
                long start = (mTimestamp * 1000L) - (10 * 1000L);
                long end = (mTimestamp * 1000L) + (10 * 1000L);
                int[] playStart = intDateFromDateLong(start);
                int[] playEnd = intDateFromDateLong(end);
                if(isDateSmallerThan(playStart, beginDate)) {
                    playStart = beginDate;
                }
                // An end equal to or after the record's stop is replaced by the stop time.
                if(!isDateSmallerThan(playEnd, endDate)) {
                    playEnd = endDate;
                }
                playHandle1 = mNVRSDK.PlayBackByTime(mUserID1, iChannel, 1, playStart,
                        playEnd);
                // On success the player is bound to the new handle and its channel id is set from
                // the record.
                if (playHandle1 != -1) {
                    mVideoView1.setLiveHandle(playHandle1);
                    mVideoView1.start();
                    mVideoView1.setChannelID(selectrecordfile.dwChannel);
                    mVideoView1.setPermissionDenied(false);

                    Toast.makeText(getContext(), "Playback by time success", Toast.LENGTH_SHORT).show();
                } else {
                    long errorcode = mNVRSDK.GetLastError();
                    ToolCommon.LOGD(TAG, "---------PlayBackByTime fail,errorcode = " + errorcode);
                    Toast.makeText(getContext(), "Playback by time fail. Recording not found. errorcode = " + errorcode, Toast.LENGTH_SHORT).show();
                }

            }
        }

    }

    /**
     * Sends the first encode config of the channel's list back to the device with a changed
     * minimum bitrate; channels 0 to 3 have their own lists and any other channel returns false.
     * It returns true once the SDK call completes, whatever its result, and false when the list is
     * null or empty or an exception occurs.
     */
    public boolean SetSubStreamEncodeInfo(int channel) {
        if (channel == 0) {
            int i = 0;
            if (m_EncodeInfoList != null && m_EncodeInfoList.size() > 0) {
                // The labels are rebuilt only for channel 0.
                m_SubStreamResolutionList.clear();
                for (i = 0; i < m_EncodeInfoList.size(); i++) {
                    DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem = m_EncodeInfoList.get(i);
                    String resolution = m_ResolutionMap.get(encodeinfoitem.resolution);
                    m_SubStreamResolutionList.add(resolution);
                }
                m_SubStreamResolutionList.add("Main Stream");
                try {
                    // After SortByResolution this is the smallest-area config; both bitrate bounds
                    // are set to 512 before serializing.
                    DD_ENCODE_CONFIG_N9000_Ex encodeitem1 = m_EncodeInfoList.get(0);
                    encodeitem1.minBitrate = 512;
                    encodeitem1.maxBitrate = 512;
                    boolean res = mNVRSDK.SetDVRConfigSubStreamEncodeInfo(mUserID1, channel, encodeitem1.serialize());
                    // onVideoData calls this on the SDK's thread, which has no looper for a Toast.
                    ToolKits.showMessage(mApplication, "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);
                    // No spinner is shown in this view, so the field may still be null.
                    if (m_spSubStreamResolution != null) {
                        m_spSubStreamResolution.setSelection(0);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if (channel == 1) {
            if (m_EncodeInfoList1 != null && m_EncodeInfoList1.size() > 0) {
                int i = 0;
                for (i = 0; i < m_EncodeInfoList1.size(); i++) {
                    DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem1 = m_EncodeInfoList1.get(i);
                    String resolution = m_ResolutionMap.get(encodeinfoitem1.resolution);
                }
                try {
                    DD_ENCODE_CONFIG_N9000_Ex encodeitem1 = m_EncodeInfoList1.get(0);
                    // For channels 1 to 3 the minimum bitrate is taken from bitrateRange[3] and
                    // the maximum is left as it was.
                    encodeitem1.minBitrate = encodeitem1.bitrateRange[3];
                    boolean res = mNVRSDK.SetDVRConfigSubStreamEncodeInfo(mUserID1, channel, encodeitem1.serialize());
                    ToolCommon.LOGD(TAG, "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);
                    ToolKits.showMessage(mApplication.getApplicationContext(), "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if (channel == 2) {
            if (m_EncodeInfoList2 != null && m_EncodeInfoList2.size() > 0) {
                int i = 0;
                for (i = 0; i < m_EncodeInfoList2.size(); i++) {
                    DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem2 = m_EncodeInfoList2.get(i);
                    String resolution = m_ResolutionMap.get(encodeinfoitem2.resolution);
                    ToolCommon.LOGD(TAG, "----resolution = " + resolution + ",ichannel = " + (channel + 1));
                }
                try {
                    DD_ENCODE_CONFIG_N9000_Ex encodeitem1 = m_EncodeInfoList2.get(0);
                    encodeitem1.minBitrate = encodeitem1.bitrateRange[3];

                    boolean res = mNVRSDK.SetDVRConfigSubStreamEncodeInfo(mUserID1, channel, encodeitem1.serialize());
                    ToolCommon.LOGD(TAG, "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);
                    ToolKits.showMessage(mApplication, "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else if (channel == 3) {
            if (m_EncodeInfoList3 != null && m_EncodeInfoList3.size() > 0) {
                int i = 0;
                for (i = 0; i < m_EncodeInfoList3.size(); i++) {
                    DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem = m_EncodeInfoList3.get(i);
                    String resolution = m_ResolutionMap.get(encodeinfoitem.resolution);
                    ToolCommon.LOGD(TAG, "----resolution = " + resolution + ",ichannel = " + (channel + 1));
                }
                try {
                    DD_ENCODE_CONFIG_N9000_Ex encodeitem1 = m_EncodeInfoList3.get(0);
                    encodeitem1.minBitrate = encodeitem1.bitrateRange[3];

                    boolean res = mNVRSDK.SetDVRConfigSubStreamEncodeInfo(mUserID1, channel, encodeitem1.serialize());
                    ToolCommon.LOGD(TAG, "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);
                    ToolKits.showMessage(mApplication, "----1------SetDVRConfigSubStreamEncodeInfo res = " + res
                            + ",channel = " + (channel + 1) + ",encodeitem1.minBitrate = " + encodeitem1.minBitrate);

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the channel's sub-stream configs as one byte block, reports the outcome with message
     * 10 or 11, and for the live channel parses, sorts and hands them on through message 8. The
     * count is the block length divided by the struct size, so three structs plus a few extra
     * bytes yield three.
     */
    public void GetSubStreamEncodeInfo(int channel) {
        byte[] encodeinfodata = null;
        DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem = null;

        encodeinfodata = mNVRSDK.GetDVRConfigSubStreamEncodeInfoEx(mUserID1, channel);
        if (encodeinfodata != null) {
            ToolCommon.LOGD(TAG, "-----GetDVRConfigSubStreamEncodeInfoEx success----encodeinfodata.length = " + encodeinfodata.length);
            Message message = new Message();
            message.what = 10;
            message.arg1 = encodeinfodata.length;
            message.arg2 = channel;
            mHandler.sendMessage(message);

            int iencodeconfignum = encodeinfodata.length / DD_ENCODE_CONFIG_N9000_Ex.GetStructSize();
            // Only channel m_ilivechannel1 is parsed; other channels are reported and their data
            // dropped.
            if (channel == m_ilivechannel1) {

                if (m_EncodeInfoList == null) {
                    m_EncodeInfoList = new ArrayList<DD_ENCODE_CONFIG_N9000_Ex>();
                } else {
                    m_EncodeInfoList.clear();
                }
                try {
                    int i = 0;
                    // Entry i is read at offset i times the struct size.
                    for (i = 0; i < iencodeconfignum; i++) {
                        encodeinfoitem = DD_ENCODE_CONFIG_N9000_Ex.deserialize(encodeinfodata, i * DD_ENCODE_CONFIG_N9000_Ex.GetStructSize());
                        m_EncodeInfoList.add(encodeinfoitem);
                        ToolCommon.LOGD(TAG, "-----encodeinfoitem.resolution = " + encodeinfoitem.resolution
                                + ",rate = " + encodeinfoitem.rate
                                + ",minBitrate = " + encodeinfoitem.minBitrate
                                + ",maxBitrate = " + encodeinfoitem.maxBitrate
                                + ",ichannel = " + (channel + 1)
                                + ",encodeinfoitem.bitrateRange[0] = " + encodeinfoitem.bitrateRange[0]
                                + ",encodeinfoitem.bitrateRange[1] = " + encodeinfoitem.bitrateRange[1]);
                    }
                    // SortByResolution reorders the same list in place and returns it.
                    m_EncodeInfoList = SortByResolution(m_EncodeInfoList);

                    message = mHandler.obtainMessage();
                    message.arg1 = channel;
                    message.what = 8;
                    mHandler.sendMessage(message);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToolCommon.LOGD(TAG, "-----GetDVRConfigSubStreamEncodeInfoEx----encodeinfodata is null ,channel = " + (channel + 1));
            Message message = mHandler.obtainMessage();
            message.arg1 = channel;
            message.what = 11;
            mHandler.sendMessage(message);
        }

    }

    /**
     * Scratch copy that SortByResolution reuses between calls.
     */
    ArrayList<DD_ENCODE_CONFIG_N9000_Ex> m_TempEncodeInfoList = null;

    /**
     * Sorts configs by pixel area, smallest first, in place in the given list. Flags 128, 1 and
     * 65536 give areas 2073600, 307200 and 921600, so afterwards the list holds flag 1, then
     * 65536, then 128; configs with unmapped flags count as area 0.
     */
    public ArrayList<DD_ENCODE_CONFIG_N9000_Ex> SortByResolution(ArrayList<DD_ENCODE_CONFIG_N9000_Ex> list) {
        if (list == null || list.size() <= 1)
            return list;
        if (m_TempEncodeInfoList == null) {
            m_TempEncodeInfoList = new ArrayList<DD_ENCODE_CONFIG_N9000_Ex>();
        } else {
            m_TempEncodeInfoList.clear();
        }
        int iresolution = 0;
        int xIndex = 0;
        int i = 0;
        int j = 0;
        int[] resolutionarray = new int[list.size()];
        for (i = 0; i < list.size(); i++) {
            DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem = list.get(i);
            String resolution = m_ResolutionMap.get(encodeinfoitem.resolution);
            if (resolution != null) {
                xIndex = resolution.indexOf("x");
                String tempstr = resolution.substring(0, xIndex);
                int iwidth = Integer.valueOf(tempstr);
                tempstr = resolution.substring(xIndex + 1, resolution.length());
                int iheight = Integer.valueOf(tempstr);
                iresolution = iwidth * iheight;
                resolutionarray[i] = iresolution;
            }
        }
        // Ascending, so unmapped entries at area 0 come first.
        Arrays.sort(resolutionarray);

        m_TempEncodeInfoList.addAll(list);

        // Each sorted slot i receives the first entry left in the copy with that area (0 when
        // unmapped), which is then taken out of the copy, so entries that share an area keep
        // their order.
        for (i = 0; i < resolutionarray.length; i++) {
            for (j = 0; j < m_TempEncodeInfoList.size(); j++) {
                DD_ENCODE_CONFIG_N9000_Ex encodeinfoitem = m_TempEncodeInfoList.get(j);
                String resolution = m_ResolutionMap.get(encodeinfoitem.resolution);
                iresolution = 0;
                if (resolution != null) {
                    xIndex = resolution.indexOf("x");
                    String tempstr = resolution.substring(0, xIndex);
                    int iwidth = Integer.valueOf(tempstr);
                    tempstr = resolution.substring(xIndex + 1, resolution.length());
                    int iheight = Integer.valueOf(tempstr);

                    iresolution = iwidth * iheight;
                }
                if (iresolution == resolutionarray[i]) {
                    list.set(i, encodeinfoitem);
                    m_TempEncodeInfoList.remove(j);
                    break;
                }
            }
        }

        return list;
    }

    /**
     * Serializes the frame and hands it to the writer. Once m_bRecord is false, this final call
     * resets m_irecordChannel to -1 so onVideoData stops routing frames here, passes true as
     * WriterData's second argument and calls cleanupAfterRecording. Exceptions are printed, so a
     * write failure does not stop playback.
     */
    public void WriteRecodeFile(CFrameData cFrameData) {
        try {

            if (m_fileoperation != null) {
                boolean bfirstwrite = false;
                if (!m_bRecord) {
                    m_irecordChannel = -1;

                    bfirstwrite = true;
                }
                m_fileoperation.WriterData(cFrameData.serialize(), bfirstwrite);
                if (!m_bRecord) {
                    m_fileoperation.cleanupAfterRecording();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTalkData(int handle, int length, byte[] data) {

        Runnable task = new Runnable() {
            @Override
            public void run() {
            }
        };

        // After stopCCTV the executor is null and talk data is dropped.
        if (singleThreadExecutor != null) {
            singleThreadExecutor.execute(task);
        }
    }

    @Override
    public void ExceptionCallback(int type, int lUserID, int ichannel) {
        if (type == 1) {
            ToolCommon.LOGD(TAG, "-------------reconnect-----------lUserID = " + lUserID);
            mUserID1 = lUserID;
            mHandler.sendEmptyMessage(7);
        } else if (type == 0) {
            ToolCommon.LOGD(TAG, "-------------disconnect-----------");
            mHandler.sendEmptyMessage(6);
        }
    }

    @Override
    public void onDecodeFrameTime(boolean bdecode, long lPlayHandle, int dwRetCode) {

    }

    @Override
    public void onRequestSingleFrameData() {

    }

    @Override
    public void PlayCFrameData(CFrameData data) {
        if (mVideoView1 == null || data == null) {
            return;
        }

        if(bfirstframe) {
            mVideoView1.playVideoDataFormatHead(0, data.iEncodeType);
            bfirstframe = false;
            mVideoView1.setLiveHandle(0);
            mVideoView1.start();
            mVideoView1.setChannelID(data.iNodeID);
            mVideoView1.setPermissionDenied(false);
            mVideoView1.setDropState(false);
        }
        mVideoView1.playVideoData(data);
    }

    /**
     * Reused by onCaptureRet and replaced by handleRecordCapture on each call.
     */
    CameraSnapUtil mSnapUtil = null;
    boolean bfirstframe = true;

    /**
     * Alarm callbacks are accepted and ignored.
     */
    @Override
    public void onAlarmTypeFaceMatch(NET_SDK_IVE_FACE_MATCH_T net_sdk_ive_face_match_t) {

    }
    @Override
    public void onAlarmTypeAVD(NET_SDK_IVE_AVD_T net_sdk_ive_avd_t) {

    }

    @Override
    public void onAlarmTypeVFD(N900AlarmVFDContainer n900AlarmVFDContainer) {

    }

    @Override
    public void onAlarmTypeFaceMatchForIPC(N900AlarmFaceIPCContainer n900AlarmFaceIPCContainer) {

    }


    @Override
    public void onGetSubStreamEncodeInfos() {
        GetSubStreamEncodeInfo(channel);
    }

}
