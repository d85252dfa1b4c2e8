/*
 * Java face over the native library "Recorder", which writes and reads AVI files holding video and
 * audio frames. The library loads once with the class. Each instance keeps one native handle,
 * HandleRecord, that every public method passes to its native call. CreateWriteAVIFile or
 * OpenReadAviFile must set it first, and CloseAviReadFrame resets it to 0. Only WriteAviFile
 * locks, on a mutex shared by all instances.
 */
package com.sdk.network;

import android.content.Context;

// Recorder部分接口
public class RecorderInterface {

    /**
     * Static, so every instance shares this lock; only WriteAviFile takes it.
     */
    public static Object Record_Mutex = new Object();
    /**
     * 0 before a file is opened and after CloseAviReadFrame. Opening or creating another file
     * overwrites it, so one instance works on one file at a time.
     */
    private long HandleRecord = 0;

    static{
        // Runs once when the class is loaded; if the library cannot be found, class initialization
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("Recorder");
    }

    public RecorderInterface() {
        // Every construction calls initInterface again, and its result is ignored.
        initInterface();
    }

    private static native int initInterface();

    private static native long ceateAviFile(String FileName, int width, int height, int fps, int channels, Context ctx);

    private static native int writeAviFile(long handle, byte[] data, int length, int type, long timestamp);

    private static native int closeWriteAviFile(long handle);

    private static native int openreadavifile(String name);

    private static native int getvideowidth(long nID);

    private static native int getvideoheight(long nID);

    private static native int getframerate(long nID);

    private static native int getframecounts(long nID);

    private static native void setframeposition(long nID ,int frameposition);

    private static native byte[] readframe(long nID, int key);

    private static native long readframetimestamp(long nID, int key);

    private static native int readframekey(long nID, int key);

    private static native int readframelength(long nID, int key);

    private static native int readFrameType(long nID);

    private static native int writeAudioFile(long nID, byte[] data, int length, long timestamp);

    private static native int getAudioCount(long nID);

    private static native byte[] readAduio(long nID, int nKey);

    private static native int readAudiolength(long nID, int nKey);

    private static native long readAudiotimestamp(long nID, int nKey);

    private static native void closereadfile(long nID);


    public long CreateWriteAVIFile(String FileName, int width, int height, int fps, int channels,Context ctx) {
        // Stored so that later write calls use this file; the same handle is returned.
        HandleRecord = ceateAviFile(FileName, width, height, fps, channels , ctx);
        System.out.println("-----CreateWriteAVIFile HandleRecord = "+HandleRecord);
        return HandleRecord;
    }

    public boolean WriteAviFile(byte[] data, int length, int type, long timestamp) {
        synchronized(Record_Mutex){
            // The native result is discarded, so true is returned whatever the write did.
            writeAviFile(HandleRecord, data, length, type, timestamp);
            return true;
        }
    }

    public void CloseWriteAviFile() {
        // HandleRecord keeps its value here, unlike CloseAviReadFrame, which resets it.
        closeWriteAviFile(HandleRecord);
    }

    public long OpenReadAviFile(String name) {
        // The native call returns an int, widened into the long handle.
        HandleRecord = openreadavifile(name);
        return HandleRecord;
    }

    public int GetReadAviFileFrameRate() {
        return getframerate(HandleRecord);
    }

    public int GetReadAviFileWidth() {
        return getvideowidth(HandleRecord);
    }

    public int GetReadAviFileHeight() {
        return getvideoheight(HandleRecord);
    }

    public int GetReadAviFileFrameCount() {
        return getframecounts(HandleRecord);
    }

    public void AviSetNewPosition(int frameposition) {
        setframeposition(HandleRecord , frameposition);
    }

    /**
     * nKey is passed straight to the native read; the frame, length, key and timestamp readers all
     * take it.
     */
    public byte[] AviReadFrameData(int nKey) {
        return readframe(HandleRecord, nKey);
    }

    public int AviReadFrameLength(int nKey) {
        return readframelength(HandleRecord, nKey);
    }

    public int AviReadFrameKey(int nKey) {
        return readframekey(HandleRecord, nKey);
    }

    public long AviReadFrameTimeStamp(int nKey) {
        return readframetimestamp(HandleRecord, nKey);
    }

    public void CloseAviReadFrame() {
        closereadfile(HandleRecord);
        // Reset to 0 so the closed handle is not passed to later calls.
        HandleRecord = 0;
    }

    /*
     * 代碼		名稱		解釋
     * 1		H.264		H.264/AVC encode format
     * 2		H.265		H.265/HEVC encode format
     * 3		MJPEG		Motion JPEG encode format
     */
    public int GetEncodeType() {
        // Codes 1 to 3 match the CODEC_VIDEO values in AudioCodecType.
        return readFrameType(HandleRecord);
    }

    public int WriteAudioFile(byte[] data, int len, long timestamp) {
        // Writes audio to the same handle as video, but without taking Record_Mutex.
        return writeAudioFile(HandleRecord, data, len, timestamp);
    }

    public int GetReadAudioFileFrameCount() {
        return getAudioCount(HandleRecord);
    }

    public byte[] ReadAduio(int nKey) {
        return readAduio(HandleRecord, nKey);
    }

    public int ReadAudioLength(int nKey) {
        return readAudiolength(HandleRecord, nKey);
    }

    public long ReadAudioTimestamp(int nKey) {
        return readAudiotimestamp(HandleRecord, nKey);
    }

    public long GetAudioCount() {
        // Same native call as GetReadAudioFileFrameCount, widened to long.
        return getAudioCount(HandleRecord);
    }
}
