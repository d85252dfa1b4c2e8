/*
 * Hikvision stream view that holds a camera and a timestamp and records whether every camera field
 * needed for live view has been supplied. Playback, file, swipe and loader callbacks have empty
 * bodies here, so only the setters and checkAllDetailsSet change state.
 */
package com.garlanor.cctv.hik;

import android.app.Application;

import biz.ixmedex.hyyp.cctv.common.Camera;

import com.garlanor.cctv.CCTVLinearLayout;
import com.garlanor.cctv.extend.StreamViewLayout;

public class HikvisionStreamView extends StreamViewLayout {
    private Camera mCamera;
    /**
     * -1 marks that no timestamp was set; the check accepts any value of 0 or more.
     */
    private int mTimestamp = -1;
    /**
     * Latches to true after a passing check; nothing in this class resets it, so later checks skip
     * the field test.
     */
    private boolean mWasCheck = false;

    public HikvisionStreamView(Application application, CCTVLinearLayout cctvLinearLayout) {
        super(application, cctvLinearLayout);
    }

    @Override
    public Camera getCamera() {
        return mCamera;
    }

    @Override
    public void setCamera(Camera camera) {
        this.mCamera = camera;
    }

    @Override
    public void setTimestamp(int timestamp) {
       this.mTimestamp = timestamp;
   }

    @Override
    public void playNormal() {

    }

    @Override
    public void init() {

    }

    @Override
    public void playFast() {

    }

    @Override
    public void playSlow() {

    }

    @Override
    public void pauseCCTV() {

    }

    @Override
    public void stopCCTV() {

    }

    @Override
    public void saveVideoCCTV() {

    }

    @Override
    public void snapShotCCTV() {

    }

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
    public void checkAllDetailsSet(Boolean isLiveView) {
        // Unboxes isLiveView, so a null argument throws; in non-live mode nothing is checked and
        // the flag keeps its value.
        if (!isLiveView) {
            return;
        }

        if (!mWasCheck) {
            // Needs mCamera set whenever live mode is checked. Example: all fields present with
            // timestamp 0 sets the flag, while timestamp -1 leaves it false.
            if (mCamera.getChannel() != null && mCamera.getIpAddress() != null && mCamera.getP2pPassword() != null && mCamera.getP2pPort() != null && mCamera.getP2pUsername() != null && mCamera.getSerial() != null && mCamera.getPort() != null && mCamera.getUsername() != null && mCamera.getPassword() != null && mCamera.getIpAddress() != null && mTimestamp >= 0) {
                mWasCheck = true;
            }
        }
    }

    @Override
    public void playFile(String filePath) {

    }

    @Override
    public void stopCamera() {

    }

    @Override
    public void onLeftSwiped() {

    }

    @Override
    public void onRightSwiped() {

    }

    @Override
    public void playBack() {

    }

    @Override
    public void showLoaderOnSwipe() {

    }
}
