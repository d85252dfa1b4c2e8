/*
 * Holds one camera's live or recorded video view inside a React Native view. After the camera is
 * set, checkAllDetailsSet or playFile builds the view for the camera's manufacturer once, adds it
 * as a child and then forwards the call. The other controls pass straight to that view and do
 * nothing when none exists. stopCCTV tears the view down so the next call builds a fresh one.
 * onEvent and onSnapShotEvent report back to JavaScript as events addressed by this view's id.
 */
package com.garlanor.cctv;

import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

import biz.ixmedex.hyyp.cctv.common.Camera;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.garlanor.cctv.dahua.DahuaStreamView;
import com.garlanor.cctv.extend.StreamViewLayout;
import com.garlanor.cctv.hik.HikvisionStreamView;
import com.garlanor.cctv.isr.ISRStreamView;

/**
 * Hosts the manufacturer specific stream view of a camera.
 */
public class CCTVLinearLayout extends LinearLayout {
    /**
     * These strings are compared with the camera's manufacturer ignoring case, so "hikvision"
     * still picks the Hikvision view.
     */
    public static final String MANUFACTURER_ISR = "Provision";
    public static final String MANUFACTURER_HIKVISION = "Hikvision";
    public static final String MANUFACTURER_DAHUA = "Dahua";
    /**
     * Stops a second stream view from being built; stopCCTV resets it.
     */
    private boolean streamViewAdded = false;

    private StreamViewLayout streamView;
    private LoadingStreamView loadingStreamView;
    /**
     * -1 means no timestamp has been set; repeat calls only forward values of 0 or more.
     */
    private int mTimestamp = -1;
    /**
     * Set in the constructor and used by onEvent, onSnapShotEvent and the ISR view to reach the
     * JavaScript event emitter.
     */
    private ThemedReactContext mContext = null;

    public StreamViewLayout getStreamView() {
        return streamView;
    }

    public void setStreamView(StreamViewLayout streamView) {
        this.streamView = streamView;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(Camera mCamera) {
        this.mCamera = mCamera;
    }

    /**
     * Starts as a fresh Camera rather than null, and stopCCTV(true) resets it to a fresh one.
     */
    private Camera mCamera = new Camera();

    public boolean isStreamViewAdded() {
        return streamViewAdded;
    }

    public void setStreamViewAdded(boolean streamViewAdded) {
        this.streamViewAdded = streamViewAdded;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(int mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public CCTVLinearLayout(Context context, ThemedReactContext reactContext) {
        super(context);
        mContext = reactContext;
    }


    public void checkAllDetailsSet(boolean forceFetchGeneratedLink, Application application) {
        // If the manufacturer is missing or matches none of the three names, streamViewAdded stays
        // false. Nothing is added, and a later call tries again once the camera is set.
        if (!streamViewAdded && mCamera != null && mCamera.getManufacturer() != null) {
            if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_DAHUA)) {
                streamView = new DahuaStreamView(application, this);
                streamView.init();
                streamViewAdded = true;
            } else if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_ISR)) {
                streamView = new ISRStreamView(application, this, mContext);
                streamView.init();
                streamViewAdded = true;
            } else if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_HIKVISION)) {
                streamView = new HikvisionStreamView(application, this);
                streamView.init();
                streamViewAdded = true;
            }

            // The camera and timestamp are passed before addView; on creation the timestamp is
            // passed even while it is still -1.
            if (streamViewAdded) {
                streamView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                streamView.setCamera(getCamera());
                streamView.setTimestamp(mTimestamp);
                streamView.setPadding(0, 0, 0, 0);
                addView(streamView);

                // Only ISR cameras get the loading view, added as a second child; onLoadingDone or
                // stopCCTV removes it.
                if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_ISR)) {
                    loadingStreamView = new LoadingStreamView(application, this);
                    loadingStreamView.init();
                    loadingStreamView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    loadingStreamView.setPadding(0, 0, 0, 0);
                    loadingStreamView.checkAllDetailsSet(true);
                    addView(loadingStreamView);

                    invalidate();
                }

            }
        }

        // Runs on every call, so repeat calls refresh the timestamp and re-run the stream view's
        // own check on the existing view.
        if (streamView != null) {
            if (mTimestamp >= 0) {
                streamView.setTimestamp(mTimestamp);
            }

            streamView.checkAllDetailsSet(forceFetchGeneratedLink);
        }
    }

    /**
     * Builds the view the same way as checkAllDetailsSet but without the ISR loading view, then
     * asks it to play the given file path.
     */
    public void playFile(boolean forceFetchGeneratedLink, Application application, String fullFilePath) {
        if (!streamViewAdded && mCamera != null && mCamera.getManufacturer() != null) {
            if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_DAHUA)) {
                streamView = new DahuaStreamView(application, this);
                streamView.init();
                streamViewAdded = true;
            } else if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_ISR)) {
                streamView = new ISRStreamView(application, this, mContext);
                streamView.init();
                streamViewAdded = true;
            } else if (mCamera.getManufacturer().equalsIgnoreCase(MANUFACTURER_HIKVISION)) {
                streamView = new HikvisionStreamView(application, this);
                streamView.init();
                streamViewAdded = true;
            }

            if (streamViewAdded) {
                streamView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                streamView.setCamera(getCamera());
                streamView.setTimestamp(mTimestamp);
                streamView.setPadding(0, 0, 0, 0);
                addView(streamView);
            }
        }

        if (streamView != null) {
            if (mTimestamp >= 0) {
                streamView.setTimestamp(mTimestamp);
            }
            streamView.playFile(fullFilePath);
        }
    }

    public void stopCCTV() {
        stopCCTV(true);
    }

    void fastForwardTenCCTV() {
        if (streamView != null) {
            streamView.fastForwardTenCCTV();
        }
    }

    void fastRewindTenCCTV() {
        if (streamView != null) {
            streamView.fastRewindTenCCTV();
        }
    }

    void snapShotCCTV() {
        if (streamView != null) {
            streamView.snapShotCCTV();
        }
    }

    void saveVideoCCTV() {
        if (streamView != null) {
            streamView.saveVideoCCTV();
        }
    }

    void pauseCCTV() {
        if (streamView != null) {
            streamView.pauseCCTV();
        }
    }

    /**
     * Stops and detaches the stream view before dropping it; passing false keeps the camera so the
     * same camera can be shown again.
     */
    public void stopCCTV(boolean clearCamera) {
        if (streamView != null) {
            streamView.stopCCTV();
            removeView(streamView);
        }

        if (loadingStreamView != null) {
            removeView(loadingStreamView);
            loadingStreamView = null;
        }

        streamViewAdded = false;
        streamView = null;
        if (clearCamera)
            mCamera = new Camera();
    }


    /**
     * Sends an event of the given type to JavaScript, carrying the string under "param" and
     * targeted at this view's id.
     */
    public void onEvent(String type, String param) {
        WritableMap event = Arguments.createMap();
        event.putString("param", param);

        event.putString("param", param);
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), type, event);
    }

    public void onSnapShotEvent(String type, String param) {
        WritableMap event = Arguments.createMap();
        // Snapshot events carry the value under "fileName" instead.
        event.putString("fileName", param);

        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), type, event);
    }

    public void onLoadingDone() {
        if (loadingStreamView != null) {
            removeView(loadingStreamView);
            loadingStreamView = null;
        }
    }
}
