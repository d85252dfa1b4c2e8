/*
 * Contract for a CCTV video view covering playback speed and seek controls, recording and
 * snapshots, camera and timestamp state, a readiness check, and swipe callbacks.
 */
package com.garlanor.cctv.extend;

import biz.ixmedex.hyyp.cctv.common.Camera;

public interface StreamView {
    void playNormal();
    void playFast();
    void playSlow();
    void pauseCCTV();
    void stopCCTV();
    void saveVideoCCTV();
    void snapShotCCTV();
    void fastForwardTenCCTV();
    void fastRewindTenCCTV();
    void playCCTV();

    Camera getCamera();
    void setCamera(Camera camera);
    void setTimestamp(int timestamp);

    void init();

    void checkAllDetailsSet(Boolean isLiveView);

    void playFile(String filePath);

    void stopCamera();

    void onLeftSwiped();

    void onRightSwiped();

    void playBack();

    void showLoaderOnSwipe();
}
