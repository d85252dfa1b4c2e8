/*
 * Plays a recorded file from external storage in a full-screen view instead of a live stream.
 * onCreate takes the shared SDK instance, user ID and channel count from the application and
 * registers itself as the SDK callback. It then builds a layout with a Return button and a
 * VideoPlayer and starts a FileOperation read thread on a fixed file path. Frames arrive through
 * PlayCFrameData: the first one sets up and starts the player, and every frame is played. Return
 * and onDestroy both stop the reader before tearing down the player.
 */
package com.sdk.interfance;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.Button;

import com.zenvidor.home.staging.MainApplication;
import com.sdk.interfance.bean.N900AlarmFaceIPCContainer;
import com.sdk.interfance.bean.N900AlarmVFDContainer;
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_T;
import com.sdk.interfance.bean.NET_SDK_IVE_FACE_MATCH_T;
import com.sdk.network.CFrameData;
import com.sdk.network.StoragePath;
import com.sdk.network.VideoPlayer;
import com.sdk.test.utils.FileOperation;
import com.sdk.test.utils.ReadCFrameDataInterface;

public class SDKLocalRecordActivity extends BaseActivity implements NVRSDKCallback, ReadCFrameDataInterface {
    private  AbsoluteLayout m_PlayLayout;
    private VideoPlayer mVideoView;

    private  nvrsdk mNVRSDK = null;
    private  int mUserID = 0;
    private int m_iChannelCount = 0;
    private int SCREENWIDTH;
    private int SCREENHEIGHT;

    private FileOperation m_fileoperation = null;

    long dwLowDateTime1 = 0;
    long dwLowDateTime2 = 0;

    /**
     * Stays true until the first frame has set up the player, so that setup runs once per activity
     * instance.
     */
    boolean bfirstframe = true;
    int iframecount = 0;

    private void checkPermission() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 123) {// If request is cancelled, the result arrays are empty.
            // Only the first result is checked, and a null or empty array counts as denied. Other
            // request codes are ignored.
            if(grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("===permission","===permission permit====");
            } else {
                Log.d("===permission","===permission denied====");
            }
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        checkPermission();

        // The screen size must be read before SetupUI, which sizes the layout, button and player
        // from it.
        SCREENWIDTH = StoragePath.m_iScreenWidth;
        SCREENHEIGHT = StoragePath.m_iScreenHeight;

        mNVRSDK = MainApplication.getInstance().getNvrSdk();
        // Without an SDK instance, no layout is set and no file is read; onDestroy copes with the
        // null fields this leaves.
        if(mNVRSDK == null)
            return;
        mNVRSDK.SetCallback(this);
        mNVRSDK.SetID(111);
        mUserID = MainApplication.getInstance().getUserId1();
        m_iChannelCount = MainApplication.getInstance().getChannelCount1();

        // SetupUI creates m_PlayLayout, so it must run before setContentView and before reading
        // starts, which makes mVideoView exist when frames arrive.
        SetupUI();
        setContentView(m_PlayLayout);

        if(m_fileoperation == null)
        {
            m_fileoperation = new FileOperation(this,this);
        }

        // The fixed path under the external Download folder is not checked for existence here.
        String filename = Environment.getExternalStorageDirectory() + "/Download/sample-recording-1694682254536.dav";
        m_fileoperation.StartReadFileThread(filename);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reader is stopped before the player is torn down, matching the order used by the
        // Return button.
        if(m_fileoperation != null)
        {
            m_fileoperation.StopReadFile();
        }

        if(mVideoView != null)
        {
            mVideoView.stopAudio();
            mVideoView.stopRecord();
            // PlayCFrameData sets this back to false when the first frame arrives.
            mVideoView.setPermissionDenied(true);
            mVideoView.stop();
            mVideoView.RestoreVideoSize();
        }

        // onCreate returns early without an SDK instance
        if(mNVRSDK != null)
        {
            mNVRSDK.SetCallback(null);
        }
        mNVRSDK = null;
    }

    public void SetupUI()
    {
        // The null check makes repeated calls reuse the existing layout instead of adding a second
        // button and player.
        if(m_PlayLayout == null)
        {
            int ButtonHeight = 120;
            // For example, a 1080-pixel-wide screen gives a 360 by 120 button placed at (20, 20).
            int ButtonWidth = SCREENWIDTH / 3;

            m_PlayLayout = new AbsoluteLayout(this);
            LayoutParams params1 = new LayoutParams(SCREENWIDTH, SCREENHEIGHT, 0, 0);
            m_PlayLayout.setLayoutParams(params1);
            m_PlayLayout.setBackgroundColor(Color.WHITE);

            Button btn_return = new Button(this);
            LayoutParams params = new LayoutParams(ButtonWidth, ButtonHeight, 20, 20);
            btn_return.setLayoutParams(params);
            btn_return.setTextColor(Color.BLACK);
            btn_return.setTextSize(15F);
            btn_return.setText("Return");
            m_PlayLayout.addView(btn_return);

            btn_return.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {

                    if(m_fileoperation != null)
                    {
                        m_fileoperation.StopReadFile();
                    }

                    if(mVideoView != null)
                    {
                        mVideoView.stopAudio();
                        mVideoView.stopRecord();
                        mVideoView.setPermissionDenied(true);
                        mVideoView.stop();
                        mVideoView.RestoreVideoSize();
                    }

                    // finish leads to onDestroy, which runs the same stop calls again on the same
                    // objects.
                    finish();
                }
            });

            // If no player is returned, nothing is added to the layout, and PlayCFrameData drops
            // every frame.
            mVideoView = VideoPlayer.getVideoView(this);
            if(mVideoView != null)
            {
                mVideoView.setCallback(null);

                mVideoView.setDropState(false);

                // The player is two pixels narrower than the screen and two thirds of the screen
                // width tall, placed 140 pixels below the button. With a width of 1080 that is
                // 1078 by 720 at (1, 260).
                LayoutParams params2 = new LayoutParams(SCREENWIDTH - 2,
                        SCREENWIDTH * 2 / 3,1,ButtonHeight + 140);
                mVideoView.setLayoutParams(params2);

                mVideoView.SetupLayout("Device Offline", StoragePath.m_iScreenWidth, StoragePath.m_iScreenHeight);
                m_PlayLayout.addView(mVideoView);
            }
        }

    }

    @Override
    public void PlayCFrameData(CFrameData m_frame) {
        if(m_frame == null)
            return;

        if(mVideoView != null)
        {
            if(m_frame != null)
            {
                // Only the first frame's encode type and node ID configure the player; later
                // frames are played without resending the format head.
                if(bfirstframe)
                {
                    mVideoView.playVideoDataFormatHead(0,m_frame.iEncodeType);
                    bfirstframe = false;

                    mVideoView.setLiveHandle(0);

                    mVideoView.start();

                    mVideoView.setChannelID(m_frame.iNodeID);
                    mVideoView.setPermissionDenied(false);

                    mVideoView.setDropState(false);
                }

                mVideoView.playVideoData(m_frame);
            }
        }
    }


    /**
     * The live SDK callbacks are left empty because this screen takes its video only from the
     * file.
     */
    @Override
    public void onVideoData(long realHandle, int nodeID, byte[] data, int len, long lasttick, boolean bKeyFrame, int width,
                            int height, int frameIndex, int encodeType, int frameType)
    {

    }

    @Override
    public void onVideoDataFormatHead(long realHandle, int videoformat)
    {

    }

    @Override
    public void onAudioData(long realHandle, int nodeID, byte[] data, int len, long lasttick, int sampleRate, int sampleBit,
                            int channel, int codecId)
    {

    }

    @Override
    public void onPlaybackEnd(){}

    @Override
    public void onTalkData(int type, int len, byte[] data)
    {

    }

    @Override
    public void ExceptionCallback(int type, int userId, int ioError)
    {

    }

    @Override
    public void onAlarmTypeVFD(N900AlarmVFDContainer alarmInfo) {

    }

    @Override
    public void onAlarmTypeAVD(NET_SDK_IVE_AVD_T result) {

    }

    @Override
    public void onAlarmTypeFaceMatch(NET_SDK_IVE_FACE_MATCH_T cFaceMatchResult) {

    }

    @Override
    public void onAlarmTypeFaceMatchForIPC(N900AlarmFaceIPCContainer info) {

    }


}
