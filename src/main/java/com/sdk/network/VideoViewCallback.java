package com.sdk.network;

/**
 * Events a VideoPlayer reports to its owner.
 */
public interface VideoViewCallback {
    /**
     * Result of VideoPlayer.onCapturejepg, on the player's decode thread.
     */
    void onCaptureRet(boolean bSuccess, String path);

    void onRequestLive(int streamType, int channel);

    void onGetSubStreamEncodeInfos();
}
