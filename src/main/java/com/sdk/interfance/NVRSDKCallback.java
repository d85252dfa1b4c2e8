package com.sdk.interfance;

import com.sdk.interfance.bean.N900AlarmFaceIPCContainer;
import com.sdk.interfance.bean.N900AlarmVFDContainer;
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_T;
import com.sdk.interfance.bean.NET_SDK_IVE_FACE_MATCH_T;

/**
 * Receiver for the events of an nvrsdk instance, registered on it through SetCallback.
 */
public interface NVRSDKCallback {
    void onVideoData(long realHandle, int nodeID, byte[] data, int len, long lasttick, boolean bKeyFrame, int width,
                     int height, int frameIndex, int encodeType, int frameType);

    /**
     * Return the video data head format callback
     *
     * @param realHandle
     * @param videoformat
     */
    void onVideoDataFormatHead(long realHandle, int videoformat);

    /**
     * Return the audio data
     *
     * @param realHandle
     * @param nodeID
     * @param data
     * @param len
     * @param lasttick
     * @param sampleRate
     * @param sampleBit
     * @param channel
     * @param codecId
     */
    void onAudioData(long realHandle, int nodeID, byte[] data, int len, long lasttick, int sampleRate, int sampleBit,
                     int channel, int codecId);

    /**
     * Return the playback end
     */
    void onPlaybackEnd();

    /**
     * Return the intercom data
     *
     * @param type
     * @param len
     * @param data
     */
    void onTalkData(int type, int len, byte[] data);

    /**
     * Return the exception
     *
     * @param type
     * @param userId
     * @param ioError
     */
    void ExceptionCallback(int type, int userId, int ioError);

    /**
     * Each alarm callback receives a bean of alarm details. A class that implements the interface
     * directly must define all four, even as empty bodies.
     */
    void onAlarmTypeVFD(N900AlarmVFDContainer alarmInfo);

    void onAlarmTypeAVD(NET_SDK_IVE_AVD_T result);

    void onAlarmTypeFaceMatch(NET_SDK_IVE_FACE_MATCH_T cFaceMatchResult);

    void onAlarmTypeFaceMatchForIPC(N900AlarmFaceIPCContainer info);

    /**
     * No-op adapter: extend it and override only the events you need, and every other event is
     * dropped silently. Adding a method to the interface also needs an empty body here and in each
     * direct implementer, such as SDKLocalRecordActivity.
     */
    public static class Default implements NVRSDKCallback {
        @Override
        public void onVideoData(long realHandle, int nodeID, byte[] data, int len, long lasttick, boolean bKeyFrame, int width,
                int height, int frameIndex, int encodeType, int frameType) {
        }

        @Override
        public void onVideoDataFormatHead(long realHandle, int videoformat) {
        }

        @Override
        public void onAudioData(long realHandle, int nodeID, byte[] data, int len, long lasttick, int sampleRate, int sampleBit,
                                int channel, int codecId) {
        }

        @Override
        public void onPlaybackEnd() {
        }

        @Override
        public void onTalkData(int type, int len, byte[] data) {
        }

        @Override
        public void ExceptionCallback(int type, int userId, int ioError) {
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
}
