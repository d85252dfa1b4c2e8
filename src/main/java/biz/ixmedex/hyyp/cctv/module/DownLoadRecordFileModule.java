package biz.ixmedex.hyyp.cctv.module;

import android.content.Context;
import android.os.Environment;

import biz.ixmedex.hyyp.cctv.common.ToolKits;

import com.company.NetSDK.CB_fTimeDownLoadPosCallBack;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_TIME;

import java.io.File;
import java.util.Locale;

/**
 * Downloads the recordings of a time window to a .dav file in the public Download folder. Progress
 * and the end (a downloaded size of -1) arrive through the callback on an SDK thread.
 */
public class DownLoadRecordFileModule {
    /** Every record type: the window is wanted whatever started the recording. */
    private static final int RECORD_TYPE_ALL = 0;
    private long mDownloadHandle = 0;
    private String mLastFileName;
    private boolean mNoRecord;

    public DownLoadRecordFileModule(Context context) {
    }

    /**
     * Starts downloading channel (0-based) from start to end. streamType is the stream the caller
     * watches (0 main, 1 sub); the recorder keeps one stream, so it only names the file.
     */
    public synchronized boolean startDownloadToGallery(long loginHandle, int channel, int streamType,
                                                       NET_TIME start, NET_TIME end,
                                                       CB_fTimeDownLoadPosCallBack callback) {
        stopDownLoadRecord();
        mNoRecord = false;
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists() && !dir.mkdirs()) {
            ToolKits.writeLog("Cannot create " + dir);
            return false;
        }
        String name = String.format(Locale.US, "dahua_ch%d_%s_%04d%02d%02d_%02d%02d%02d.dav", channel + 1,
                streamType == 0 ? "main" : "sub", start.dwYear, start.dwMonth, start.dwDay,
                start.dwHour, start.dwMinute, start.dwSecond);
        File file = new File(dir, name);
        long handle = INetSDK.DownloadByTimeEx(loginHandle, channel, RECORD_TYPE_ALL, start, end,
                file.getAbsolutePath(), callback, null);
        if (handle == 0) {
            int error = INetSDK.GetLastError();
            mNoRecord = error == INetSDK.NET_NO_RECORD_FOUND;
            ToolKits.writeLog("DownloadByTimeEx failed: " + error);
            file.delete();
            return false;
        }
        mDownloadHandle = handle;
        mLastFileName = file.getAbsolutePath();
        return true;
    }

    public String getLastDownloadFileName() {
        return mLastFileName;
    }

    public boolean isNoRecord() {
        return mNoRecord;
    }

    public synchronized void stopDownLoadRecord() {
        if (mDownloadHandle != 0) {
            INetSDK.StopDownload(mDownloadHandle);
            mDownloadHandle = 0;
        }
    }
}
