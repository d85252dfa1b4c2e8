package com.sdk.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.mediacodec.AudioCodec;
import com.sdk.mediacodec.H264Decode;
import com.sdk.test.utils.PushThreadPool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Video window of one stream. Frames handed in from any thread are queued and decoded by
 * H264Decode on a PushThreadPool thread between start() and stop(); each decoded picture is shown
 * in an ImageView. A caption covers the picture while the stream is offline.
 */
public class VideoPlayer extends FrameLayout {
    private static final String TAG = "VideoPlayer";
    private static final int QUEUE_SIZE = 30;

    private final ImageView mPicture;
    private final TextView mOffline;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final LinkedBlockingQueue<CFrameData> mFrames = new LinkedBlockingQueue<>(QUEUE_SIZE);
    private final Object mAudioLock = new Object();
    private VideoViewCallback mCallback;
    private boolean mPrintLog;
    private boolean mForceSoft;
    private volatile boolean mDrop = true;
    private volatile boolean mRunning;
    private volatile boolean mPaused;
    private volatile boolean mDecoding;
    private volatile boolean mWaitKeyFrame = true;
    private volatile boolean mShowPending;
    private volatile int mGeneration;
    private volatile int mEncodeType;
    private volatile long mLiveHandle = -1;
    private volatile String mCapturePath;
    private int mChannelID;
    private int mScreenWidth;
    private int mScreenHeight;
    private AudioPlay mAudioPlay;
    private AudioCodec mAudioCodec;

    private VideoPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mPicture = new ImageView(context);
        mPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPicture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mOffline = new TextView(context);
        mOffline.setTextColor(Color.WHITE);
        mOffline.setGravity(Gravity.CENTER);
        mOffline.setVisibility(GONE);
        addView(mOffline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Null when the decoder library cannot be loaded.
     */
    public static VideoPlayer getVideoView(Context context) {
        try {
            new H264Decode();
        } catch (LinkageError e) {
            Log.e(TAG, "decoder unavailable: " + e);
            return null;
        }
        return new VideoPlayer(context);
    }

    public void setCallback(VideoViewCallback callback) {
        mCallback = callback;
    }

    public void setPrintLog(boolean printLog) {
        mPrintLog = printLog;
    }

    public void setMediaCodecType(boolean forceSoft) {
        mForceSoft = forceSoft;
    }

    /**
     * true (live): frames that arrive while the queue is full or the picture is paused are
     * dropped, and decoding resumes at the next key frame. false (files): the caller waits
     * instead, so every frame is shown and a pause holds the reader.
     */
    public void setDropState(boolean drop) {
        mDrop = drop;
    }

    /**
     * The screen size gives the window's size when its parent leaves it open; the caption is
     * shown while the stream is offline.
     */
    public void SetupLayout(String offlineText, int screenWidth, int screenHeight) {
        mOffline.setText(offlineText);
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && mScreenWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mScreenWidth, MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && mScreenHeight > 0) {
            int h = Math.min(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, mScreenHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLiveHandle(long handle) {
        mLiveHandle = handle;
    }

    public long getLiveHandle() {
        return mLiveHandle;
    }

    public void setChannelID(int channel) {
        mChannelID = channel;
    }

    public int GetChannelID() {
        return mChannelID;
    }

    /**
     * true shows the offline caption over the picture.
     */
    public void setPermissionDenied(final boolean denied) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mOffline.setVisibility(denied ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Sets the stream's codec (0 H.264, 1 H.265) for the frames that follow; the decoder is set
     * up again at the next key frame.
     */
    public void playVideoDataFormatHead(long handle, int encodeType) {
        if (mPrintLog) {
            Log.d(TAG, "format head handle " + handle + " type " + encodeType);
        }
        mEncodeType = encodeType;
        mWaitKeyFrame = true;
    }

    public void start() {
        if (mRunning) {
            return;
        }
        mFrames.clear();
        mDecoding = false;
        mWaitKeyFrame = true;
        mRunning = true;
        final int generation = ++mGeneration;
        PushThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                decodeLoop(generation);
            }
        });
    }

    public void stop() {
        mRunning = false;
        mDecoding = false;
        mPaused = false;
        mFrames.clear();
    }

    /**
     * True while the stream's frames are being decoded: from the first decoded frame after start()
     * until stop().
     */
    public boolean getDecodeState() {
        return mDecoding;
    }

    public void play() {
        mPaused = false;
    }

    public void pause() {
        mPaused = true;
    }

    public boolean getPauseState() {
        return mPaused;
    }

    public void playVideoData(CFrameData frame) {
        if (!mRunning || frame == null || frame.bFrameData == null) {
            return;
        }
        if (mDrop) {
            if (mPaused || !mFrames.offer(frame)) {
                mWaitKeyFrame = true;
            }
            return;
        }
        try {
            // the picture is paused or behind: the reader waits with the frame it holds
            while (mRunning && (mPaused || !mFrames.offer(frame, 100, TimeUnit.MILLISECONDS))) {
                if (mPaused) {
                    Thread.sleep(20);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Saves the next decoded picture as a BMP at path; the result comes through
     * VideoViewCallback.onCaptureRet.
     */
    public void onCapturejepg(String path) {
        if (path == null || !mRunning) {
            if (mCallback != null) {
                mCallback.onCaptureRet(false, path);
            }
            return;
        }
        mCapturePath = path;
    }

    private void decodeLoop(int generation) {
        H264Decode decoder = new H264Decode();
        boolean ready = false;
        int width = 0, height = 0, type = -1;
        byte[] rgb = null;
        try {
            while (mRunning && generation == mGeneration) {
                CFrameData frame = mPaused ? null : mFrames.poll(100, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    // paused or idle: a capture takes the picture last shown
                    if (mDecoding) {
                        capture(decoder, rgb, width, height);
                    }
                    if (mPaused) {
                        Thread.sleep(20);
                    }
                    continue;
                }
                if (mWaitKeyFrame) {
                    if (!frame.isKeyFrame) {
                        continue;
                    }
                    mWaitKeyFrame = false;
                }
                if (!ready || frame.iFrameWidth != width || frame.iFrameHeight != height || mEncodeType != type) {
                    if (ready) {
                        decoder.cleanup();
                    }
                    width = frame.iFrameWidth;
                    height = frame.iFrameHeight;
                    type = mEncodeType;
                    ready = width > 0 && height > 0
                            && decoder.initH264Decode(type, width, height, getContext(), mForceSoft) == 1;
                    rgb = ready ? new byte[width * height * 3] : null;
                    if (!ready) {
                        Log.e(TAG, "cannot decode " + width + "x" + height + " type " + type);
                        continue;
                    }
                }
                int ret = decoder.decodeOneRGBFrame(frame.bFrameData, frame.iFrameLen, width, height, rgb);
                if (mCallback instanceof PushThreadPool.PushThreadPoolCallback) {
                    ((PushThreadPool.PushThreadPoolCallback) mCallback).onDecodeFrameTime(ret > 0, mLiveHandle, ret);
                }
                if (ret <= 0 || generation != mGeneration || !mRunning) {
                    continue;
                }
                mDecoding = true;
                capture(decoder, rgb, width, height);
                show(rgb, width, height);
            }
        } catch (InterruptedException e) {
            // pool shut down
        } finally {
            if (ready) {
                decoder.cleanup();
            }
            if (generation == mGeneration) {
                mDecoding = false;
                String capture = mCapturePath;
                mCapturePath = null;
                if (capture != null && mCallback != null) {
                    mCallback.onCaptureRet(false, capture);
                }
            }
        }
    }

    private void capture(H264Decode decoder, byte[] rgb, int width, int height) {
        String path = mCapturePath;
        if (path != null) {
            mCapturePath = null;
            boolean saved = decoder.RGB2Save(width, height, rgb, path) == 1;
            if (mCallback != null) {
                mCallback.onCaptureRet(saved, path);
            }
        }
    }

    /**
     * Shows an RGB24 picture. A picture that comes while the previous one is still waiting for the
     * UI thread is skipped.
     */
    private void show(byte[] rgb, int width, int height) {
        if (mShowPending) {
            return;
        }
        int[] colors = new int[width * height];
        for (int i = 0, j = 0; i < colors.length; i++, j += 3) {
            colors[i] = 0xff000000 | (rgb[j] & 0xff) << 16 | (rgb[j + 1] & 0xff) << 8 | (rgb[j + 2] & 0xff);
        }
        final Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        mShowPending = true;
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                mShowPending = false;
                mPicture.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Plays an audio frame: G.711 (101, 102) and ADPCM (100, as nvrsdk labels it) are decoded to
     * 16-bit PCM first.
     */
    public void playAudioData(CFrameData frame) {
        if (!mRunning || mPaused || frame == null || frame.bFrameData == null) {
            return;
        }
        synchronized (mAudioLock) {
            if (mAudioPlay == null) {
                int format = frame.iEncodeType == AudioCodecType.CODEC_AUDIO_PCM ? AudioCodec.AUDIO_FORMAT_ADPCM
                        : AudioCodec.AUDIO_FORMAT_G711;
                mAudioCodec = new AudioCodec(format);
                mAudioPlay = new AudioPlay(0);
                mAudioPlay.StartAudioPlay(frame.iSampleRateInHz, false, frame.bMono == 1);
            }
            byte[] pcm = mAudioCodec.DecodeOneAudioStream(frame.bFrameData, 0, frame.iFrameLen);
            if (pcm != null) {
                CFrameData out = new CFrameData();
                out.bFrameData = pcm;
                out.iFrameLen = pcm.length;
                mAudioPlay.AddAudioFrame(out);
            }
        }
    }

    public void stopAudio() {
        synchronized (mAudioLock) {
            if (mAudioPlay != null) {
                mAudioPlay.StopAudioPlay();
                mAudioPlay = null;
                mAudioCodec.Destroy();
                mAudioCodec = null;
            }
        }
    }

    /**
     * The player itself records nothing (recordings are written by FileOperation), so there is
     * nothing to stop.
     */
    public void stopRecord() {
    }

    /**
     * Nothing scales or moves the picture, so there is no size to restore.
     */
    public void RestoreVideoSize() {
    }

    /**
     * This player has no fish-eye view; the gyroscope and fish-eye calls change nothing.
     */
    public void stopFishEye() {
    }

    public void onGyroRotation(float[] matrix) {
    }

    private void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mUiHandler.post(r);
        }
    }
}
