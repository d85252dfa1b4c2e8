/*
 * Wraps a native network-video-recorder SDK for Android as one shared Java object: most public
 * methods pass their arguments, sometimes with fixed or defaulted values, to a private static
 * native counterpart and return its result unchanged. Loading the native libraries, initializing
 * the SDK and registering bean classes happen once, when getInstance first builds the instance;
 * Cleanup releases the SDK and drops the instance, so the next getInstance initializes again. Many
 * operations are handle based: an open call such as LivePlay, FindFile, FormatDisk or Upgrade
 * returns a long that the later control, next and close calls take. The methods near the end take
 * frames, talk audio, exceptions and alarm records and hand them to the NVRSDKCallback set with
 * SetCallback, and liveCallBack keeps format state from format frames for the data frames that
 * follow.
 */
package com.sdk.interfance;

import android.content.Context;

import com.sdk.interfance.Util.LOG;
import com.sdk.interfance.bean.DD_TIME_EX;
import com.sdk.interfance.bean.N900AlarmFaceIPCContainer;
import com.sdk.interfance.bean.N900AlarmVFDContainer;
import com.sdk.interfance.bean.NET_DVR_IVE_POINT_T;
import com.sdk.interfance.bean.NET_DVR_IVE_VFD_RESULT_DATA_INFO_T;
import com.sdk.interfance.bean.NET_DVR_IVE_VFD_RESULT_FACE_DATA_INFO_T;
import com.sdk.interfance.bean.NET_DVR_IVE_VFD_RESULT_HEAD_T;
import com.sdk.interfance.bean.NET_DVR_SMART_TYPE;
import com.sdk.interfance.bean.NET_DVR_SUBSCRIBE_REPLY;
import com.sdk.interfance.bean.NET_SDK_DEV_SUPPORT;
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_INFO_T;
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_T;
import com.sdk.interfance.bean.NET_SDK_IVE_BASE_INFO;
import com.sdk.interfance.bean.NET_SDK_IVE_FACE_MATCH_T;
import com.sdk.interfance.bean.NET_SDK_IVE_PICTURE_INFO;

import java.io.IOException;

/**
 * The constructor is private, so getInstance is the only way to get an instance, and it stores the
 * one it builds in mNVRSDK. Every native method is static, so the SDK state they reach is shared
 * by the whole process, not held per object.
 */
public class nvrsdk {
    private static final String TAG        = "nvrsdk";
    /**
     * Wave format tags that liveCallBack compares against wFormatTag of the last audio format
     * header. Only these two tags are recognized, and any other tag leaves the codec id at 0.
     */
    public static final int AUDIO_FORMAT_ADPCM = 17;
    public static final int AUDIO_FORMAT_G711  = 6;
    /**
     * Codec ids that liveCallBack passes to onAudioData in place of the raw format tag, so
     * receivers see these values rather than the device's own tag numbers.
     */
    public static final int CODEC_AUDIO_PCM    = 100;
    public static final int CODEC_AUDIO_G711a  = 101;
    /**
     * Volatile, so a listener set by SetCallback on one thread is seen by callback methods that
     * run on another thread. A null value means frames and alarms are dropped rather than
     * delivered.
     */
    private volatile NVRSDKCallback mNVRSDKCallback  = null;
    /**
     * The single shared instance. It is written by getInstance under the class lock and cleared by
     * Cleanup, after which the next getInstance builds a fresh one and reruns native init.
     */
    private static nvrsdk mNVRSDK;

    static {
        // Runs once, when the class is first initialized, so every native method below is linked
        // before any instance exists. The libraries load in this order, and if one fails to load
        // an UnsatisfiedLinkError is thrown and the ones after it are not loaded.
        System.loadLibrary("H264Decode");
        System.loadLibrary("AudioCodec");
        System.loadLibrary("Recorder");
        System.loadLibrary("nvrsdk");
    }

    // ////////////////////////////////////////////////////////////////////////

    long                 m_iLoginID    = 0;
    /**
     * Held only on the Java side; nothing in this class passes it to native code, so changing it
     * has no effect on the SDK.
     */
    private int          m_ID          = 0;
    /**
     * Encode type worked out from the last video format frame: 1 for H265/HEVC, 0 for anything
     * else. Every later video frame is tagged with it until another format frame arrives. It
     * starts at 0, so video sent before any format frame is reported as type 0.
     */
    private int          m_iVideoEncodeType = 0;

    /**
     * Only getInstance calls this, so init and class registration run once for each shared
     * instance.
     */
    private nvrsdk(Context context) {
        // Passes this instance and a fresh PlatFrameHeader to native init. A failure is only
        // logged: construction goes on, and getInstance still returns and caches the instance, so
        // callers cannot tell from here that init failed.
        if (init(null, new SDKDefs.PlatFrameHeader(),this)) {
            LOG.D(TAG, "----------init sdk success----------");
        } else {
            LOG.E(TAG, "----------init sdk fail,Permission denied----------");
        }
        // Hands fourteen bean classes to native code, which binds them by position. The order
        // here, not the native parameter names, decides which class each slot gets, so the
        // argument list must be kept in step with the native side.
        setAlarmClsRef(DD_TIME_EX.class, N900AlarmFaceIPCContainer.class, N900AlarmVFDContainer.class, NET_DVR_IVE_POINT_T.class,
                NET_DVR_IVE_VFD_RESULT_DATA_INFO_T.class, NET_DVR_IVE_VFD_RESULT_FACE_DATA_INFO_T.class, NET_DVR_IVE_VFD_RESULT_HEAD_T.class,
                NET_DVR_SMART_TYPE.class, NET_DVR_SUBSCRIBE_REPLY.class, NET_SDK_IVE_AVD_INFO_T.class, NET_SDK_IVE_AVD_T.class,
                NET_SDK_IVE_BASE_INFO.class, NET_SDK_IVE_FACE_MATCH_T.class, NET_SDK_IVE_PICTURE_INFO.class);
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot both build an instance and
     * run native init twice. After the first call the context argument of later calls is not used,
     * because the cached instance is returned.
     */
    public synchronized static nvrsdk getInstance(Context context) {
        if (mNVRSDK == null) {
            mNVRSDK = new nvrsdk(context);
        }
        return mNVRSDK;
    }

    // ////////////////////////////////////////////////////////////////////////

    public void SetID(int m_ID) {
        this.m_ID = m_ID;
    }

    public int GetID() {
        return m_ID;
    }

    /**
     * Static, like every native method here, so the third argument is the only way this object is
     * made known to the native layer.
     */
    private static native boolean init(Object ssresult, Object samset, Object nvrSdk);

    private static native boolean cleanup();

    /**
     * 释放SDK资源
     */

    public boolean Cleanup() {
        // The native cleanup runs first, and then the cached instance is cleared whatever cleanup
        // returned. A later getInstance therefore always constructs again and calls init again.
        boolean bFlag = cleanup();
        mNVRSDK = null;
        return bFlag;
    }

    private static native long setRegisterPort(int port);

    /**
     * 设置主动注册服务的网络参数
     */

    public long SetRegisterPort(int iPort) {
        // Sets the port for the active registration service described by the Javadoc. The long
        // result comes straight from native code.
        return setRegisterPort(iPort);
    }

    private static native void setWifi(boolean wifi);

    private static native int loginEx(String deviceType, int iUserID, String pswd, String dvrName, int port,
            String devName);

    /**
     * 登录NVR。设置取流method参数,支持选择wifi或者是有线进行登录--如果连接wifi的话
     */

    public int LoginEx(String server, int port, String user,
                                          String password, int method, String serial, boolean wifi) {
        // The wifi flag is set in a separate native call just before login, so it has to be in
        // place before loginEx reads it. This is also why the flag is a separate argument here and
        // not one passed to loginEx.
        setWifi(wifi);
        // Arguments go in by position, so server, port, user, password, method and serial fill the
        // native parameters in that order whatever those parameters are named. The int returned is
        // the login ID that most device calls below take.
        return loginEx(server, port, user, password, method, serial);
    }

    private static native boolean logout(int iLoginID);

    /**
     * 登出指定NVR设备
     */

    public boolean Logout(int iLoginID) {
        // Takes the login ID that LoginEx returned.
        return logout(iLoginID);
    }

    private static native boolean setNat2Addr(String strAddr, int iPort);

    /**
     * 设置NVR的NAT2服务器地址和端口
     */

    public boolean SetNat2Addr(String strAddr, int iPort) {
        return setNat2Addr(strAddr, iPort);
    }

    private static native long searchDevice(int callBack);

    /**
     * 搜索NVR设备
     */

    public long SearchDevice(int iReplyTime) {
        // The reply time is passed into the native parameter named callBack; the value is
        // forwarded unchanged.
        return searchDevice(iReplyTime);
    }

    private static native boolean modifyDeviceNetInfo(SDKDefs.NET_SDK_DEVICE_IP_INFO devInfo);

    /**
     * 修改设备网络信息
     */

    public boolean ModifyDeviceNetInfo(SDKDefs.NET_SDK_DEVICE_IP_INFO netInfo) {
        return modifyDeviceNetInfo(netInfo);
    }

    // ////////////////////////////////////////////////////////////////////////////

    /*Java和Native接口定义*/

    private static native long livePlay(int iDeviceID, int iChannelNum, int iStreamNum);

    /**
     * 直播，返回句柄。
     */

    public long LivePlay(int iDeviceID, int iChannelNum, int iStreamNum) {
        // The long returned is the live handle that StopLivePlay, SaveLiveData, PTZControl and the
        // other handle-based PTZ calls take.
        return livePlay(iDeviceID, iChannelNum, iStreamNum);
    }

    private static native boolean stopLivePlay(long iRealHandle);

    public boolean StopLivePlay(long iRealHandle) {
        // Ends the live session for a handle from LivePlay.
        return stopLivePlay(iRealHandle);
    }

    private static native boolean saveLiveData(long iRealHandle, String filePath);

    public boolean SaveLiveData(long iRealHandle, String filePath) {
        // Recording of the live stream to filePath is tied to the live handle; StopSaveLiveData
        // ends it.
        return saveLiveData(iRealHandle, filePath);
    }

    private static native boolean stopSaveLiveData(long m_iLiveDataSaver);

    public boolean StopSaveLiveData(
            long m_iLiveDataSaver) {
        return stopSaveLiveData(m_iLiveDataSaver);
    }

    private static native boolean ptzControl(long iPlayhandle, int cmd, int speed);

    /**
     * PTZ calls come in pairs: this one picks the camera by a live handle, and the matching Other
     * variant picks it by login ID and channel, so it needs no open live stream.
     */
    public boolean PTZControl(long iPlayhandle, int cmd, int speed) {
        return ptzControl(iPlayhandle, cmd, speed);
    }

    private static native boolean ptzControlOther(int iLoginID, int iChannel, int iCmd, int dwSpeed);

    /**
     * Same command as PTZControl, but the camera is chosen by login ID and channel instead of by a
     * live handle.
     */
    public boolean PTZControlOther(int iLoginID, int iChannel, int iCmd, int speed) {
        return ptzControlOther(iLoginID, iChannel, iCmd, speed);
    }

    private static native boolean ptzPreset(long iPlayhandle, int cmd, int iPresetIndex);

    /**
     * Preset command by live handle; PTZPresetOther does the same by login ID and channel.
     */
    public boolean PTZPreset(long iPlayhandle, int cmd, int iPresetIndex) {
        return ptzPreset(iPlayhandle, cmd, iPresetIndex);
    }

    private static native boolean ptzPresetOther(int iLoginID, int iChannel, int cmd, int iPresetIndex);

    public boolean PTZPresetOther(int iLoginID, int iChannel, int iCmd, int iPresetIndex) {
        return ptzPresetOther(iLoginID, iChannel, iCmd, iPresetIndex);
    }

    private static native boolean ptzTrack(long iPlayhandle, int iTrackIndex);

    /**
     * Runs a track by live handle; PTZTrackOther does the same by login ID and channel.
     */
    public boolean PTZTrack(long iPlayhandle, int iTrackIndex) {
        return ptzTrack(iPlayhandle, iTrackIndex);
    }

    private static native boolean ptzTrackOther(int iLoginID, int iChannel, int iTrackIndex);

    public boolean PTZTrackOther(int LoginID, int channel, int TrackIndex) {
        return ptzTrackOther(LoginID, channel, TrackIndex);
    }

    private static native String getDeviceTime(int iLoginID);

    public String GetDeviceTime(int LoginID) {

        // The device time is returned as a String built by native code; no parsing is done here.
        return getDeviceTime(LoginID);
    }

    private static native boolean ptzControl3D(long iPlayhandle, int iWndSize, SDKDefs.PTZ_3D_POINT_INFO point3d);

    public boolean PTZControl3D(long iPlayhandle, int iWndSize, SDKDefs.PTZ_3D_POINT_INFO point3d) {
        // Point-to-zoom control by live handle; iWndSize and the PTZ_3D_POINT_INFO point are
        // passed through unchanged.
        return ptzControl3D(iPlayhandle, iWndSize, point3d);
    }

    private static native boolean changTime(int iLoginID, long systemTime);

    public boolean ChangTime(int LoginID, long devTime) {
        // The device time is passed as a long; no conversion is done in Java.
        return changTime(LoginID, devTime);
    }

    private static native boolean startDVRRecord(int iLoginID, long lChlNo, long iRecType);

    public boolean StartDVRRecord(int iLoginID, long lChlNo, long iRecType) {
        // Channel number and record type are longs here, unlike the int channels that the PTZ
        // Other calls use.
        return startDVRRecord(iLoginID, lChlNo, iRecType);
    }

    private static native boolean stopDVRRecord(int iLoginID, long lChlNo);

    public boolean StopDVRRecord(int iLoginID, long lChlNo) {
        return stopDVRRecord(iLoginID, lChlNo);
    }

    private static native boolean setDeviceManualAlarms(int iLoginID, int[] iAlarmInNo, int[] iAlarmOutNo, int nAlarm,
            boolean bManual);

    /**
     * 设置设备手动报警输出消息
     */

    public boolean SetDeviceManualAlarm(int iLoginID, int[] iAlarmInNo, int[] iAlarmOutNo,
                                         int nAlarm) {
        // The native call also takes a manual flag, and this wrapper always sets it to true, so
        // callers can only trigger manual alarms through it.
        return setDeviceManualAlarms(iLoginID, iAlarmInNo, iAlarmOutNo, nAlarm, true);
    }

    // ////////////////////////////////////////////////////////////////////////////

    private static native boolean setVideoEffect(int iLoginID, long iChannelNum, int iBrightness, int iContrast,
            int iSaturation, int iHue);

    public boolean SetVideoEffect(int iLoginID, long iChannelNum, int iBrightness, int iContrast, int iSaturation,
                                         int iHue) {
        // SetVideoEffect and SaveVideoEffect take the same arguments and differ only in which
        // native routine they reach.
        return setVideoEffect(iLoginID, iChannelNum, iBrightness, iContrast, iSaturation, iHue);
    }

    private static native boolean saveVideoEffect(int iLoginID, long iChannelNum, int iBrightness, int iContrast,
            int iSaturation, int iHue);

    public boolean SaveVideoEffect(int iLoginID, long iChannelNum, int iBrightness, int iContrast,
                                         int iSaturation, int iHue) {
        return saveVideoEffect(iLoginID, iChannelNum, iBrightness, iContrast, iSaturation, iHue);
    }

    private static native int[] getVideoEffect(int iLoginID, long iChannelNum);

    private static native NET_SDK_IMAGE_EFFECT_T[] getVideoEffect_Ex(int iLoginID, long iChannelNum);

    public int[] GetVideoEffect(int iLoginID, long iChannelNum) {
        // Returns the effect values as a plain int array; GetVideoEffect_Ex returns the same kind
        // of data as NET_SDK_IMAGE_EFFECT_T objects.
        return getVideoEffect(iLoginID, iChannelNum);
    }

    public NET_SDK_IMAGE_EFFECT_T[] GetVideoEffect_Ex(int iLoginID, long iChannelNum) {
        return getVideoEffect_Ex(iLoginID, iChannelNum);
    }

    private static native int[] getDefaultVideoEffect(int iLoginID);

    public int[] GetDefaultVideoEffect(int iLoginID) {
        // Returns the device's default effect values as an int array for the given login.
        return getDefaultVideoEffect(iLoginID);
    }

    private static native long playBackByTime(int iDeviceID, int[] iChannelNum, int fileType, int[] startTime,
            int[] endTime);

    public long PlayBackByTime(int iDeviceID, int[] iChannelNum, int fileType, int[] startTime,
                                        int[] endTime) {
        // Channels and the start and end times are passed as int arrays. The long returned is the
        // playback handle that PlayBackControl, StopPlayBack, PlayBackSaveData and
        // GetPlayBackOsdTime take.
        return playBackByTime(iDeviceID, iChannelNum, fileType, startTime, endTime);
    }

    private static native long playBackByTimeEx(int iDeviceID, int[] iChannelNum, int fileType, int[] startTime,
            int[] endTime, boolean isTS);

    public long PlayBackByTimeEx(int iDeviceID, int[] iChannelNum, int fileType, int[] startTime,
                                        int[] endTime, boolean isTS) {
        // Same as PlayBackByTime, with one more flag, isTS, passed to native code.
        return playBackByTimeEx(iDeviceID, iChannelNum, fileType, startTime, endTime, isTS);
    }

    private static native boolean stopPlayBack(long m_iRealHandle);

    public boolean StopPlayBack(long m_iRealHandle) {
        return stopPlayBack(m_iRealHandle);
    }

    private static native boolean playBackControl(long m_iRealHandle, int iControlCode, long dwInValue);

    public boolean PlayBackControl(long iHandle, int iControlCode, long dwInValue) {
        // The control code and its value are passed through unchanged; what a given code does is
        // decided in native code.
        return playBackControl(iHandle, iControlCode, dwInValue);
    }

    private static native boolean playBackSaveData(long m_iRealHandle, long ch_idex, String sFileName);

    public boolean PlayBackSaveData(long iPlayhandle, long ch_idex, String FilePath) {
        // Saves playback data for one channel index of the playback handle to FilePath;
        // StopPlayBackSave takes the same handle and index to stop it.
        return playBackSaveData(iPlayhandle, ch_idex, FilePath);
    }

    private static native boolean stopPlayBackSave(long m_iRealHandle, long ch_idex);

    public boolean StopPlayBackSave(long iPlayhandle, long ch_idex) {
        return stopPlayBackSave(iPlayhandle, ch_idex);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native long findFile(int iLoginID, long iChannelNum, int[] startTime, int[] endTime);

    public long FindFile(int iLoginID, long iChannelNum, int[] startTime, int[] endTime) {
        // Starts a recording-file search. The long returned is the iFindHandle that FindNextFile
        // reads one record from per call and that FindClose releases.
        return findFile(iLoginID, iChannelNum, startTime, endTime);
    }

    private static native NET_SDK_REC_FILE findNextFile(long iFindHandle);

    public NET_SDK_REC_FILE FindNextFile(long iFindHandle) {
        // Gives back one NET_SDK_REC_FILE for each call on the handle from FindFile.
        return findNextFile(iFindHandle);
    }

    private static native boolean findClose(long iFindHandle);

    public boolean FindClose(long iFindHandle) {
        return findClose(iFindHandle);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native long findRecDate(int iLoginID);

    public long FindRecDate(int iLoginID) {
        // Starts a recording-date search whose handle FindNextRecDate and FindRecDateClose take;
        // the dates come back as NET_SDK_REC_FILE objects.
        return findRecDate(iLoginID);
    }

    private static native NET_SDK_REC_FILE findNextRecDate(long iFindHandle);

    /**
     * 逐条获取匹配日期
     */

    public NET_SDK_REC_FILE FindNextRecDate(long iFindHandle) {
        return findNextRecDate(iFindHandle);
    }

    private static native boolean findRecDateClose(long iFindHandle);

    /**
     * 检索日期关闭函数
     */

    public boolean FindRecDateClose(long iFindHandle) {
        return findRecDateClose(iFindHandle);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native long findEvent(int iLoginID, long iChannelNum, int iEventType, int[] StartTime, int[] StopTime);

    public long FindEvent(int m_iLoginID, long iChannelNum, int iEventType, int[] StartTime,
                                       int[] StopTime) {
        // Starts an event search; the handle goes to FindNextEvent for each record and to
        // FindEventClose at the end.
        return findEvent(m_iLoginID, iChannelNum, iEventType, StartTime, StopTime);
    }

    private static native NET_SDK_REC_FILE findNextEvent(long nHandle);

    /**
     * 逐条获取匹配事件
     */

    public NET_SDK_REC_FILE FindNextEvent(long iHandle) {
        return findNextEvent(iHandle);
    }

    private static native boolean findEventClose(long nHandle);

    /**
     * 检索事件关闭函数
     */

    public boolean FindEventClose(long iHandle) {
        return findEventClose(iHandle);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native long findTime(int iDeviceID, long iChannelNum, int[] iStart, int[] iEnd);

    public long FindTime(int iLoginID, long iChannelNum, int[] startTime, int[] endTime) {
        // The login ID is passed into the native parameter named iDeviceID. The handle goes to
        // FindNextTime and FindTimeClose.
        return findTime(iLoginID, iChannelNum, startTime, endTime);
    }

    private static native NET_SDK_REC_FILE findNextTime(long m_fFindVideoTime);

    public NET_SDK_REC_FILE FindNextTime(long m_fFindVideoTime) {
        return findNextTime(m_fFindVideoTime);
    }

    private static native boolean findTimeClose(long m_fFindVideoTime);

    public boolean FindTimeClose(long m_fFindVideoTime) {
        return findTimeClose(m_fFindVideoTime);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native long getFileByTime(int iDeviceID, long iChannelNum, int[] startTime, int[] endTime,
            String strFileName);

    public long GetFileByTime(int m_iLoginID, long iChannelNum, int[] startTime,
            int[] endTime, String strFileName) {
        // Starts a download of a time range into strFileName and returns a download handle, which
        // GetDownloadPos polls for progress and StopGetFile ends.
        return getFileByTime(m_iLoginID, iChannelNum, startTime, endTime, strFileName);
    }

    private static native long getFileByTimeEx(int iDeviceID, long iChannelNum, int[] startTime, int[] endTime,
                                                      String strFileName, boolean m_bTs);

    public long GetFileByTimeEx(int m_iLoginId, long iChannelNum, int[] startTime, int[] endTime,
                                          String strFileName, boolean m_bTs) {
        // Same as GetFileByTime, with the extra m_bTs flag passed to native code.
        return getFileByTimeEx(m_iLoginId, iChannelNum, startTime, endTime, strFileName, m_bTs);
    }

    private static native int getDownloadPos(long m_iDownload);

    public int GetDownloadPos(long m_iDownload) {
        // Reads the progress of a download started by GetFileByTime or GetFileByTimeEx.
        return getDownloadPos(m_iDownload);
    }

    private static native boolean stopGetFile(long m_iRealHandle);

    public boolean StopGetFile(long m_iDownload) {

        return stopGetFile(m_iDownload);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native long findDVRLog(int iLoginID, int logType, int[] startTime, int[] endTime);

    public long FindDVRLog(int m_iLoginID, int logType, int[] startTime,
            int[] endTime) {
        // Starts a device log search by log type and time range; the long returned is a search
        // handle.
        return findDVRLog(m_iLoginID, logType, startTime, endTime);
    }

    private static native boolean ptzCruise(long m_iPlaybackhandle, int iCruiseNO, int iCmd);

    public boolean PTZCruise(long m_iPlaybackhandle, int iCruiseNO, int iCmd) {
        // Cruise command by playback handle; PTZCruiseOther takes an int and a channel instead.
        return ptzCruise(m_iPlaybackhandle, iCruiseNO, iCmd);
    }

    private static native boolean ptzCruiseOther(int m_iPlaybackhandle, long channel, int iCruiseNO, int speed);

    public boolean PTZCruiseOther(int m_iPlaybackhandle, long channel, int iCruiseNO, int speed) {
        return ptzCruiseOther(m_iPlaybackhandle, channel, iCruiseNO, speed);
    }

    private static native int getLastError();

    public int GetLastError() {
        // Reads the SDK's last error code after another call fails; the code is returned as the
        // native layer gives it.
        return getLastError();
    }

    private static native boolean setConnectTime(int wWaitTime, int wTryTimes);

    /**
     * 设置相关超时时间，包括连接，读取等
     */

    public boolean SetConnectTime(int wWaitTime, int wTryTimes) {

        // The wait time and try count go straight to native code, and this class does no range
        // checking.
        return setConnectTime(wWaitTime, wTryTimes);
    }

    private static native boolean setReconnect(int dwInterval, boolean bEnableRecon);

    /**
     * 设置重连相关参数
     *
     * @param dwInterval
     *            两次重连间隔，单位毫秒
     * @param bEnableRecon
     *            是否重连
     */

    public boolean SetReconnect(int dwInterval, boolean bEnableRecon) {
        return setReconnect(dwInterval, bEnableRecon);
    }

    private static native boolean setRegisterCallback(String ClassName);

    /**
     * 注册SDK状态回调函数
     */

    public boolean SetRegisterCallback(String ClassName) {
        // The callback is named by a class-name String, not passed as an object.
        return setRegisterCallback(ClassName);
    }

    private static native int getSDKBuildVersion();

    /**
     * 获取SDK版（build号）
     */

    public int GetSDKBuildVersion() {
        return getSDKBuildVersion();
    }

    private static native int getSDKVersion();

    /**
     * 获取SDK 版本号
     */

    public int GetSDKVersion() {
        return getSDKVersion();
    }

    /*Log打印*/
    private static native boolean setLogToFile(boolean bLogEnable, String strLogDir, boolean bAutoDel);

    public boolean SetLogToFile(boolean bLogEnable, String strLogDir, boolean bAutoDel) {
        // Turns native logging to files in strLogDir on or off; bAutoDel is passed through
        // unchanged.
        return setLogToFile(bLogEnable, strLogDir, bAutoDel);
    }

    private static native boolean makeKeyFrame(int m_iLoginID, long m_iChalHandle);

    public boolean MakeKeyFrame(int m_iLoginID, long m_iChalHandle) {
        // MakeKeyFrame and MakeKeyFrameSub take the same arguments and differ only in which native
        // routine they reach.
        return makeKeyFrame(m_iLoginID, m_iChalHandle);
    }

    private static native boolean makeKeyFrameSub(int m_iLoginID, long m_iChalHandle);

    public boolean MakeKeyFrameSub(int m_iLoginID, long m_iChalHandle) {
        return makeKeyFrameSub(m_iLoginID, m_iChalHandle);
    }

    private static native boolean setPlayerBufNumber(long m_iChlHandle, int dwBufNum);

    public boolean SetPlayerBufNumber(long m_iChlHandle, int dwBufNum) {
        return setPlayerBufNumber(m_iChlHandle, dwBufNum);
    }

    private static native boolean setLiveDataCallBack(long m_iRealHandle, String fCallBack);

    public boolean SetLiveDataCallBack(long m_iLiveHandle, String dataCallBack) {
        // The callback is named by a String. SetCallback uses this with live handle 0, passing
        // "liveCallBack" to enable delivery and null to clear it.
        return setLiveDataCallBack(m_iLiveHandle, dataCallBack);
    }

    private static native boolean setPlayDataCallBack(String fCallBack);

    public boolean SetPlayDataCallBack(String dataCallBack) {
        return setPlayDataCallBack(dataCallBack);
    }

    private static native boolean setNativelog(boolean shouldPrintLable);

    public void SetNativelog(boolean shouldPrintLable) {
        // The native boolean result is thrown away, so callers cannot tell whether the setting
        // took effect.
        setNativelog(shouldPrintLable);
    }

    private static native int[] getPlayBackOsdTime(long m_iPlaybackhandle);

    public int[] GetPlayBackOsdTime(long m_iPlaybackhandle) {
        // Reads the on-screen time of a playback handle as an int array.
        return getPlayBackOsdTime(m_iPlaybackhandle);
    }

    private static native boolean lockFile(int iUserID, NET_SDK_REC_FILE[] recFile, int filenums);

    public boolean LockFile(int iLoginID, NET_SDK_REC_FILE[] recFile, int filenums) {
        // The array and the count are passed separately, so filenums decides how many records the
        // native side is told about, whatever the array's length.
        return lockFile(iLoginID, recFile, filenums);
    }

    private static native boolean unlockFile(int iLoginID, NET_SDK_REC_FILE[] recFile, int filenums);

    public boolean UnlockFile(int iLoginID, NET_SDK_REC_FILE[] recFile, int filenums) {

        return unlockFile(iLoginID, recFile, filenums);
    }

    private static native boolean deleteRecFile(int iLoginID, NET_SDK_REC_FILE[] recFile, int iSize);

    public boolean DeleteRecFile(int iLoginID, NET_SDK_REC_FILE[] recFile, int iSize) {
        return deleteRecFile(iLoginID, recFile, iSize);
    }

    private static native long setupAlarmChan(int iLoginID);

    public long SetupAlarmChan(int iLoginID) {
        // Opens an alarm channel for a login. The returned handle is the one CloseAlarmChan takes.
        return setupAlarmChan(iLoginID);
    }

    private static native boolean closeAlarmChan(long iAlarmHardle);

    public boolean CloseAlarmChan(long iAlarmHardle) {
        return closeAlarmChan(iAlarmHardle);
    }

    private static native byte[] getAlarmStatus(int iUserID);

    public byte[] GetAlarmstatus(int iUserID) {
        // Returns the alarm status as raw bytes that callers must decode themselves.
        return getAlarmStatus(iUserID);
    }

    private static native boolean setDVRMessCallBack(String ClassName);

    public boolean SetDVRMessCallBack(String ClassName) {
        return setDVRMessCallBack(ClassName);
    }

    private static native boolean ptzSetCruise(long m_iPlaybackhandle, byte iCruiseNO,
            SDKDefs.DD_CRUISE_POINT_INFO[] pDDPoint, int dwLen);

    public boolean PTZSetCruise(long m_iPlaybackhandle, byte iCruiseNO,
                                      SDKDefs.DD_CRUISE_POINT_INFO[] pDDPoint, int dwLen) {
        // The cruise number is a byte, so only values from -128 to 127 fit. As with LockFile,
        // dwLen is passed apart from the point array.
        return ptzSetCruise(m_iPlaybackhandle, iCruiseNO, pDDPoint, dwLen);
    }

    private static native boolean ptzSetCruiseOther(int m_iPlaybackhandle, long channel, byte iCruiseNO,
            SDKDefs.DD_CRUISE_POINT_INFO[] pDDPoint, int dwLen);

    public boolean PTZSetCruiseOther(int m_iPlaybackhandle, long channel, byte iCruiseNO,
                                          SDKDefs.DD_CRUISE_POINT_INFO[] pDDPoint, int dwLen) {
        // Same as PTZSetCruise, but the camera is chosen by an int and a channel instead of a
        // playback handle.
        return ptzSetCruiseOther(m_iPlaybackhandle, channel, iCruiseNO, pDDPoint, dwLen);
    }

    private static native boolean ptzAutoScan(long m_iPlaybackhandle, int dwWndSize, int wMethod,
            boolean isNvrClinet);

    public boolean PTZAutoScan(long m_iPlaybackhandle, int dwWndSize, int wMethod,
            boolean isNvrClinet) {
        // Auto scan by playback handle, with the window size, method and client flag passed
        // through unchanged.
        return ptzAutoScan(m_iPlaybackhandle, dwWndSize, wMethod, isNvrClinet);
    }

    private static native boolean ptzAutoScanOther(int m_iPlaybackhandle, long channel, int wMethod);

    public boolean PTZAutoScanOther(int m_iPlaybackhandle, long channel, int wMethod) {
        return ptzAutoScanOther(m_iPlaybackhandle, channel, wMethod);
    }

    private static native long formatDisk(int iLoginID, int diskNo);

    public long FormatDisk(int iLoginID, int diskNo) {
        // Starts formatting a disk. The handle returned is the one GetFormatProgress polls and
        // CloseFormatHandle releases.
        return formatDisk(iLoginID, diskNo);
    }

    private static native boolean closeFormatHandle(long m_iFormatHandle);

    public boolean CloseFormatHandle(long m_iFormatHandle) {
        return closeFormatHandle(m_iFormatHandle);
    }

    private static native int[] getFormatProgress(long iFormatHandle);

    public int[] GetFormatProgress(long iFormatHandle) {
        return getFormatProgress(iFormatHandle);
    }

    private static native long upgrade(int lLoginID, String sFileName);

    public long Upgrade(int iLoginID, String strFilePath) {
        // Starts an upgrade from a file path. The handle returned is read by GetUpgradeState and
        // GetUpgradeProgress and released by CloseUpgradeHandle.
        return upgrade(iLoginID, strFilePath);
    }

    private static native int getUpgradeState(long lUpgradeHandle);

    public int GetUpgradeState(long lUpgradeHandle) {
        return getUpgradeState(lUpgradeHandle);
    }

    private static native int getUpgradeProgress(long lUpgradeHandle);

    public int GetUpgradeProgress(long lUpgradeHandle) {
        return getUpgradeProgress(lUpgradeHandle);
    }

    private static native boolean closeUpgradeHandle(long m_iUpgradeHandle);

    public boolean CloseUpgradeHandle(long m_iUpgradeHandle) {
        return closeUpgradeHandle(m_iUpgradeHandle);
    }

    private static native long findDisk(int LoginID);

    public long FindDisk(int LoginID) {
        // Starts a disk search whose handle GetNextDiskInfo reads raw disk records from, one per
        // call.
        return findDisk(LoginID);
    }

    private static native byte[] getNextDiskInfo(long nHandle);

    public byte[] GetNextDiskInfo(long nHandle) {
        return getNextDiskInfo(nHandle);
    }

    private static native boolean findLogClose(long nFindHandle);

    public boolean FindLogClose(long nFindHandle) {
        // Releases a log search handle; FindNextLog reads records from that same kind of handle.
        return findLogClose(nFindHandle);
    }

    private static native NET_SDK_LOG findNextLog(long nHandle);

    public NET_SDK_LOG FindNextLog(long nHandle) {
        return findNextLog(nHandle);
    }

    private static native long findEventInfo(int iLoginID, int logType, long iChalhandle, int[] startTime, int[] endTime);

    public long FindEventInfo(int m_iLoginID, int logType, long iChalhandle,
            int[] startTime, int[] endTime) {
        // Starts an event-info search; FindNextEventInfo returns one NET_SDK_EVENT per call on the
        // handle, and FindEventInfoClose releases it.
        return findEventInfo(m_iLoginID, logType, iChalhandle, startTime, endTime);
    }

    private static native boolean findEventInfoClose(long iFindHandle);

    public boolean FindEventInfoClose(long iFindHandle) {
        return findEventInfoClose(iFindHandle);
    }

    private static native NET_SDK_EVENT findNextEventInfo(long m_iFindEventinfo);

    public NET_SDK_EVENT FindNextEventInfo(long m_iFindEventinfo) {
        return findNextEventInfo(m_iFindEventinfo);
    }

    private static native boolean getConfigFile(int iLoginID, String sConfigFile);

    public boolean GetConfigFile(int iLoginID, String sConfigFile) {
        // GetConfigFile and SetConfigFile exchange the device configuration through the file named
        // by sConfigFile.
        return getConfigFile(iLoginID, sConfigFile);
    }

    private static native boolean setConfigFile(int iLoginID, String sConfigFile);

    public boolean SetConfigFile(int iLoginID, String sConfigFile) {
        return setConfigFile(iLoginID, sConfigFile);
    }

    private static native boolean restoreConfig(int iLoginID);

    public boolean RestoreConfig(int iLoginID) {
        return restoreConfig(iLoginID);
    }

    private static native boolean rebootDVR(int lLoginID);

    public boolean RebootDVR(int lLoginID) {
        return rebootDVR(lLoginID);
    }

    private static native boolean shutDownDVR(int lLoginID);

    public boolean ShutDownDVR(int lLoginID) {
        return shutDownDVR(lLoginID);
    }

    private static native long enterDVRConfig(int iLoginID);

    public long EnterDVRConfig(int iLoginID) {
        // EnterDVRConfig, ExitDVRConfig and SaveConfig all work on the login ID alone. Entering
        // returns a long, while exiting and saving return booleans.
        return enterDVRConfig(iLoginID);
    }

    private static native boolean exitDVRConfig(int iLoginID);

    public boolean ExitDVRConfig(int iLoginID) {
        return exitDVRConfig(iLoginID);
    }

    private static native boolean saveConfig(int iLoginID);

    public boolean SaveConfig(int iLoginID) {
        return saveConfig(iLoginID);
    }

    private static native void formatTime(long TickCount, int[] Time);

    public void FormatTime(long TickCount, int[] Time) {
        // Returns nothing; the native call fills the caller's Time array, so the array must be
        // allocated and large enough beforehand.
        formatTime(TickCount, Time);
    }

    private static native byte[] getDVRConfig(int iLoginID, int dwCommand, int iChalhandle, int nBufferSize,
            Integer lpBytersReturned, boolean m_bIsNvr);

    public byte[] GetDVRConfig(int iLoginID, int config_type, int iChalhandle, int rec_struct_len,
            Integer lpBytersReturned, boolean iswifi) {
        // Arguments go in by position, so config_type fills dwCommand, rec_struct_len fills
        // nBufferSize and iswifi fills the native m_bIsNvr flag.
        return getDVRConfig(iLoginID, config_type, iChalhandle, rec_struct_len, lpBytersReturned, iswifi);
    }

    private static native boolean setDVRConfig(int iLoginID, int dwCommand, int iChalhandle, byte[] lpInBuffer,
            int dwInBufferSize);

    public boolean SetDVRConfig(int iLoginID, int config_type, int iChalhandle, byte[] lpInBuffer,
            int dwInBufferSize) {
        // The caller supplies both the buffer and its size; dwInBufferSize is passed as given and
        // not taken from the array length.
        return setDVRConfig(iLoginID, config_type, iChalhandle, lpInBuffer, dwInBufferSize);
    }

    private static native byte[] getDeviceInfo(int iUserID);

    public byte[] GetDeviceInfo(int iUserID) {
        // GetDeviceInfo and the calls after it return raw byte arrays or counts straight from
        // native code, and no decoding is done here.
        return getDeviceInfo(iUserID);
    }

    private static native byte[] getDeviceTypeName(int iUserID);

    public byte[] GetDeviceTypeName(int iUserID) {
        return getDeviceTypeName(iUserID);
    }

    private static native byte[] getDeviceIPCInfo(int iUserID);

    public byte[] GetDeviceIPCInfo(int iUserID) {
        return getDeviceIPCInfo(iUserID);
    }

    private static native int getDeviceIPCCount(int iUserID);

    public int GetDeviceIPCCount(int iUserID) {
        return getDeviceIPCCount(iUserID);
    }

    private static native byte[] getCHDeviceStatus(int iUserID);

    public byte[] GetCHDeviceStatus(int iUserID) {
        return getCHDeviceStatus(iUserID);
    }

    private static native int getCHDeviceCount(int iUserID);

    public int GetCHDeviceCount(int iUserID) {
        return getCHDeviceCount(iUserID);
    }

    // ////////////////////VoiceCom///////////////////////////////

    private static native boolean stopVoiceCom(long m_iAudioHandle);

    public boolean StopVoiceCom(long iHandle) {
        // Stops a voice session by the handle that StartVoiceCom or StartVoiceComMR returned.
        return stopVoiceCom(iHandle);
    }

    private static native long startVoiceComMR(int iLoginID, boolean bNeedCBNoEncodeData);

    /**
     * 开启语音对讲，输入/输出模式
     */

    public long StartVoiceComMR(int iLoginID, boolean bNeedCBNoEncodeData) {
        // StartVoiceComMR and StartVoiceCom take the same arguments and differ only in which
        // native routine they reach; both return the voice handle.
        return startVoiceComMR(iLoginID, bNeedCBNoEncodeData);
    }

    private static native long startVoiceCom(int iLoginID, boolean bNeedCBNoEncodeData);

    /**
     * 开启语音对讲，输入/输出模式
     */

    public long StartVoiceCom(int iLoginID, boolean bNeedCBNoEncodeData) {
        return startVoiceCom(iLoginID, bNeedCBNoEncodeData);
    }

    private static native byte[] getAudioInfo(long m_iAudioHandle);

    public byte[] SetAudioInfo(long iHandle) {
        // Despite the Set prefix, this reads the audio info bytes for a voice handle through
        // getAudioInfo and returns them.
        return getAudioInfo(iHandle);
    }

    private static native boolean voiceComSendData(long m_iAudioHandle, byte[] lpBuffer, int dwbufSize);

    public boolean VoiceComSendData(long iHandle, byte[] audioData, int len) {
        // len is passed apart from the array, so it decides how many bytes of audioData the native
        // side is told to send.
        return voiceComSendData(iHandle, audioData, len);
    }

    private static native long initAudioEncoder(byte[] pAudioInfo, long lLenth);

    public long InitAudioEncoder(byte[] pAudioInfo, long lLenth) {
        // Returns an encoder handle, which ReleaseAudioEncoder takes. The decoder pair below works
        // the same way.
        return initAudioEncoder(pAudioInfo, lLenth);
    }

    private static native void releaseAudioEncoder(long m_lAudioHandle);

    public void ReleaseAudioEncoder(long m_lAudioHandle) {
        releaseAudioEncoder(m_lAudioHandle);
    }

    private static native long initAudioDecoder(byte[] pAudioInfo, long lLenth);

    public long InitAudioDecoder(byte[] pAudioInfo, long lLenth) {
        return initAudioDecoder(pAudioInfo, lLenth);
    }

    private static native void releaseAudioDecoder(long m_lAudioHandle);

    public void ReleaseAudioDecoder(long m_lAudioHandle) {
        releaseAudioDecoder(m_lAudioHandle);
    }

    private static native byte[] getSupportPtzList(int iUserID);

    public byte[] GetSupportPtzList(int iUserID) {
        return getSupportPtzList(iUserID);
    }

    private static native byte[] captureJpeg(int userID, int chalNo, int dwParam, int wPicSize,
            int wPicQuality);

    public byte[] CaptureJEPGbg(int iUserID, int chalNo) {
        // Passes 0 for the extra parameter, the picture size and the quality, so callers cannot
        // choose them through this wrapper.
        return captureJpeg(iUserID, chalNo, 0, 0, 0);
    }

    private static native byte[] captureJPEGPicture(int iUserID, int chalNo, Object lpJpegPara, byte[] sJpegPicBuffer,
            int dwBufSize, int lpSizeReturned);

    /**
     * 获取Jpeg图片
     */

    public byte[] CaptureJPEGPicture(int iUserID, int chalNo) {
        // Passes a null parameter object, a new 1024-byte buffer and 0 for both size arguments;
        // the picture comes back as the returned array.
        return captureJPEGPicture(iUserID, chalNo, null, new byte[1024], 0, 0);
    }

    private static native byte[] captureJPEGDataV2(int iUserID, int chalNo, int iWidth, int iHeight);

    public byte[] CaptureJPEGDataV2(int iUserID, int chalNo) {
        // Passes 0 for both width and height.
        return captureJPEGDataV2(iUserID, chalNo, 0, 0);
    }

    private static native boolean captureJPEGFileV2(int iUserID, int chalNo, String JpegFileName);

    public boolean CaptureJPEGFileV2(int iUserID, int chalNo, String saveName) {
        // Writes the snapshot to the file named by saveName and returns only whether that
        // succeeded.
        return captureJPEGFileV2(iUserID, chalNo, saveName);
    }

    private static native int getPTZCameraType(int iUserID);

    public int GetPTZCameraType(int iUserID) {
        return getPTZCameraType(iUserID);
    }

    private static native byte[] getPTZConfig(int iUserID, int chalNo, int type, int data_length);

    public byte[] GetPTZConfig(int iUserID, int chalNo, int type, int data_length) {
        // The config type and expected data length are passed by the caller; the result is raw
        // bytes.
        return getPTZConfig(iUserID, chalNo, type, data_length);
    }

    private static native byte[] getDVRConfigSubStreamEncodeInfo(int iUserID, int chnNo);

    public byte[] GetDVRConfigSubStreamEncodeInfo(int iUserID, int chnNo) {
        return getDVRConfigSubStreamEncodeInfo(iUserID, chnNo);
    }

    private static native byte[] getDVRConfigSubStreamEncodeInfoEx(int iUserID, int chnNo);

    public byte[] GetDVRConfigSubStreamEncodeInfoEx(int iUserID, int chnNo) {
        return getDVRConfigSubStreamEncodeInfoEx(iUserID, chnNo);
    }

    private static native boolean setDVRConfigSubStreamEncodeInfo(int iUserID, int chnNo, byte[] DDDIVA);

    public boolean SetDVRConfigSubStreamEncodeInfo(int iUserID, int chnNo, byte[] DDDIVA) {
        // The encoding info is passed as a raw byte array, in the same format the Get calls above
        // return it.
        return setDVRConfigSubStreamEncodeInfo(iUserID, chnNo, DDDIVA);
    }

    // ////////////////////////////////////////////////////////////////////////////
    private static native FishEye[] supportFishEye(Class info, int iUserID, int chnID);

    public FishEye[] supportFishEye(int iUserID, int chnID) {
        // Passes FishEye.class so native code has the element type for the FishEye array it
        // returns.
        return supportFishEye(FishEye.class, iUserID, chnID);
    }

    private static native NET_DVR_SUBSCRIBE_REPLY SmartSubscrib(Class info, int iUserID, int chnID, int smartType);

    public NET_DVR_SUBSCRIBE_REPLY smartSubscrib(int iUserID, int chnID, int smartType) {
        // Passes the reply class in the same way, so native code can build a
        // NET_DVR_SUBSCRIBE_REPLY.
        return SmartSubscrib(NET_DVR_SUBSCRIBE_REPLY.class, iUserID, chnID, smartType);
    }

    private static native int UnSmartSubscrib(int iUserID, int chnID, int smartType, String info);

    public int unSmartSubscrib(int iUserID, int chnID, int smartType, String info) {
        // A null info is sent as an empty string, so native code always receives a String object.
        return UnSmartSubscrib(iUserID, chnID, smartType, info == null ? "" : info);
    }

    private static native String ApiInterface(int iUserID, String command, String info);

    public String apiInterface(int iUserID, String command, String info) {
        // Both strings are turned to empty strings when null before the native call.
        return ApiInterface(iUserID, command == null ? "" : command, info == null ? "" : info);
    }

    private static native String TransparentConfig(int iUserID, String instruction, String info);

    public String transparentConfig(int iUserID, String instruction, String info) {
        // Same null-to-empty handling as apiInterface, for both the instruction and the info
        // string.
        return TransparentConfig(iUserID, instruction == null ? "" : instruction, info == null ? "" : info);
    }

    // /////////////////////设备支持情况
    private static native NET_SDK_DEV_SUPPORT getDeviceSupportFunction(Class info, int iUserID);

    public NET_SDK_DEV_SUPPORT GetDeviceSupportFunction(int iLoginID) {
        // Passes NET_SDK_DEV_SUPPORT.class so native code can build the returned support object.
        return getDeviceSupportFunction(NET_SDK_DEV_SUPPORT.class, iLoginID);
    }

    /* ------------------------------------------以下是回调函数------------------------------------------------ */
    public void SetCallback(NVRSDKCallback mNVRSDKCallback) {
        // The listener is stored before live delivery changes, so any frame that arrives
        // afterwards sees the new value.
        this.mNVRSDKCallback = mNVRSDKCallback;
        if (this.mNVRSDKCallback == null) {
            SetLiveDataCallBack(0,null);
        }else{
            // "liveCallBack" must stay equal to the name of the liveCallBack method below, or
            // delivery registration will point at a method that does not exist.
            SetLiveDataCallBack(0,"liveCallBack");
        }
    }

    /**
     * Logs the exception type and forwards all three values to the listener if one is set; with no
     * listener the event is only logged.
     */
    public void exceptionCallback(int dwType, int dwUser, int dwChalHdl) {

            LOG.D(TAG, "-----java-----exceptionCallback-----------dwType = " + dwType);
        if (mNVRSDKCallback != null) {
            mNVRSDKCallback.ExceptionCallback(dwType, dwUser,dwChalHdl);
        }
    }

/**
 * Last audio format header decoded from an audio-format frame. It is shared by all live handles of
 * this instance and stays null until the first such frame decodes.
 */
private SDKDefs.WAVEFORMATEX m_AudioFormat = null;
    /**
     * Receives each live frame with a PlatFrameHeader and sorts it by frame type. Data frames go
     * to the listener, and format frames first update the state that later data frames use.
     */
    public void liveCallBack(Object samStreamHead, int streamLen, byte[] pStream) {

        // Returns before parsing, so format frames that arrive while no callback is set are not
        // remembered. The callback is read once, so a SetCallback(null) meanwhile cannot null it.
        NVRSDKCallback callback = mNVRSDKCallback;
        if (callback == null)
            return;

        // The header object must be a PlatFrameHeader; any other type throws ClassCastException
        // here.
        SDKDefs.PlatFrameHeader head = (SDKDefs.PlatFrameHeader)samStreamHead;
        switch (head.mFrameType) {
            case DD_FRAME_TYPE.DD_FRAME_TYPE_VIDEO:
                // The key-frame flag counts as true only when it equals 1. The encode type comes
                // from the last video format frame, not from this frame.
                callback.onVideoData(head.mLiveHandle, head.chlNodeID,
                        pStream, streamLen, head.ulTimestamp,(1 == head.isKeyFrame), head.nWidth, head.nHeight,
                        head.ulFrameIndex,m_iVideoEncodeType,head.mFrameType);
                break;

            case DD_FRAME_TYPE.DD_FRAME_TYPE_AUDIO:
                // Stays 0 when no format header has been seen, or when the tag is neither G711 nor
                // ADPCM. Example: wFormatTag 6 gives 101 and wFormatTag 17 gives 100.
                int nCodecId = 0;
                if ((null != m_AudioFormat) && (m_AudioFormat.wFormatTag == AUDIO_FORMAT_G711))
                {
                    nCodecId = CODEC_AUDIO_G711a;
                }
                else if ((null != m_AudioFormat) && (m_AudioFormat.wFormatTag == AUDIO_FORMAT_ADPCM))
                {
                    nCodecId = CODEC_AUDIO_PCM;
                }

                // The sample rate, bit depth and channel count are fixed at 8000, 16 and 1,
                // whatever the decoded audio format says.
                callback.onAudioData(head.mLiveHandle, head.chlNodeID,
                        pStream, streamLen, head.ulTimestamp, 8000,16, 1,nCodecId);

                break;

            case DD_FRAME_TYPE.DD_FRAME_TYPE_VIDEO_FORMAT:
                // This first object is replaced by the deserialized one and never read.
                SDKDefs.BITMAPINFOHEADER bih = new SDKDefs.BITMAPINFOHEADER();
                try {
                    bih = SDKDefs.BITMAPINFOHEADER.deserialize(pStream, 0);
                    m_iVideoEncodeType = JudgeVideoEncodeType(bih.biCompression);
                } catch (IOException e) {
                    e.printStackTrace();
                    // When decoding fails, the break skips onVideoDataFormatHead, and
                    // m_iVideoEncodeType keeps its previous value.
                    break;
                }
            	// Tells the listener the encode type just worked out from this format frame.
            	callback.onVideoDataFormatHead(head.mLiveHandle,m_iVideoEncodeType);
                break;

            case DD_FRAME_TYPE.DD_FRAME_TYPE_AUDIO_FORMAT:
                try {
                    // No listener call is made for this frame. When decoding fails, the previous
                    // m_AudioFormat is kept, so later audio frames use the old codec id.
                    m_AudioFormat = SDKDefs.WAVEFORMATEX.deserialize(pStream, 0);
                } catch (IOException e) {
                }
               break;
            case DD_FRAME_TYPE.DD_FRAME_TYPE_END:
                // An end frame carries no data; it only tells the listener that playback finished.
                callback.onPlaybackEnd();
             break;
            default:
                break;

        }

    }

    /**
     * Turns the header's compression int into bytes with MyUtil.int2bytesReverse, makes a String
     * from them, and returns 1 only when it equals "H265" or "HEVC" exactly, otherwise 0. The
     * parameter is reused to hold the result.
     */
    public int JudgeVideoEncodeType(int VideoEncodeType)
    {
        // 首先根据视频流帧头判断是否是H265
    	byte[] vType = MyUtil.int2bytesReverse(VideoEncodeType);
    	// Uses the platform default charset. The match is exact, so any different case, extra byte
    	// or other text gives 0.
    	String vString = new String(vType);
		if(vString.equals("H265")||vString.equals("HEVC"))
		{
			VideoEncodeType = 1;
		}
		else
		{
			VideoEncodeType = 0;
		}
    return VideoEncodeType;
    }

    /**
     * Forwards talk audio with its login ID and length when a listener is set; with no listener
     * the data is dropped.
     */
    public void talkDataCallback(int iLoginID, int iDatalen, byte[] pTalkData) {
        if (mNVRSDKCallback != null) {
            mNVRSDKCallback.onTalkData(iLoginID, iDatalen, pTalkData);
        }
    }

    //////////////////////////////////////////////////////////////
//	蜂窝人脸信息
	private void alarmVFDCallback(N900AlarmVFDContainer vfd)
	{
        // The record is logged and forwarded only when both it and a listener are present; a null
        // record is ignored.
        if(vfd != null && mNVRSDKCallback != null)
        {
        	LOG.D(TAG, "-------------alarmVFDCallback----------- "+vfd.toString());
        	mNVRSDKCallback.onAlarmTypeVFD(vfd);
        }
	}
//	车脸
	private void alarmAVDCallback(NET_SDK_IVE_AVD_T avd)
	{
        // Same guard as the VFD callback: the AVD record is logged through toString and then given
        // to onAlarmTypeAVD.
        if(avd != null && mNVRSDKCallback != null)
        {
        	LOG.D(TAG, "-------------alarmFaceMatchCallback----------- "+avd.toString());
        	mNVRSDKCallback.onAlarmTypeAVD(avd);
        }
	}
//	人脸比对信息
	private void alarmFaceMatchCallback(NET_SDK_IVE_FACE_MATCH_T face)
	{
        // Face match records are logged and passed to onAlarmTypeFaceMatch under the same null
        // guards.
        if(face != null && mNVRSDKCallback != null)
        {
        	LOG.D(TAG, "-------------alarmFaceMatchCallback----------- "+face.toString());
        	mNVRSDKCallback.onAlarmTypeFaceMatch(face);
        }
	}
//	IPC
	private void alarmFaceMatchIPCCallback(N900AlarmFaceIPCContainer container)
	{
        // IPC face match containers go to onAlarmTypeFaceMatchForIPC under the same null guards.
        if(container != null && mNVRSDKCallback != null)
        {
        	LOG.D(TAG, "-------------alarmFaceMatchIPCCallback----------- "+container.toString());
        	mNVRSDKCallback.onAlarmTypeFaceMatchForIPC(container);
        }
	}
    // ////////////////////////////////////////////////////////////////////
    /**
     * 初始化JNI调用SDK必备参数
     */
    private static native void setAlarmClsRef(Class dd, Class face, Class vfd, Class dot,
                                              Class dot2, Class face2, Class info, Class type, Class subscribe, Class avd, Class info2,
                                              Class base, Class face3, Class result);

    /**
     * Returns a constant string and reaches no native code, so it can be called without the SDK
     * being initialized.
     */
    public static String test(){
		return "test";
	}
}
