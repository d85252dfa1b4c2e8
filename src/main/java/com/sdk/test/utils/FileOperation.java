package com.sdk.test.utils;

import android.content.Context;
import android.util.Log;

import com.sdk.interfance.MyUtil;
import com.sdk.network.CFrameData;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads and writes ".dav" recordings: consecutive CFrameData.serialize() records, each
 * "node id, length (LE4 each), payload[length], then 37 bytes of timestamp, key flag and
 * sizes". Reading runs on its own thread and hands every record to the ReadCFrameDataInterface at
 * the pace of the recorded timestamps (milliseconds).
 */
public class FileOperation {
    private static final String TAG = "FileOperation";
    private static final int RECORD_TAIL = 37;
    private static final long MAX_GAP_MS = 1000;
    private static final long DEFAULT_GAP_MS = 40;

    private final ReadCFrameDataInterface mReader;
    private Thread mReadThread;
    private volatile boolean mReading;
    private String mLastFilePath;
    private String mWritePath;
    private OutputStream mOut;

    public FileOperation(Context context, ReadCFrameDataInterface reader) {
        mReader = reader;
    }

    public synchronized void setLastFilePath(String path) {
        mLastFilePath = path;
    }

    public synchronized String getLastFilePath() {
        return mLastFilePath;
    }

    /**
     * Appends one record to the last file path, unbuffered, so a recording whose closing record
     * never comes still holds every frame. The file is created at the first record for a path;
     * bLast marks the recording's final record, after which the file is closed.
     */
    public synchronized void WriterData(byte[] record, boolean bLast) throws IOException {
        if (mOut != null && !mLastFilePath.equals(mWritePath)) {
            cleanupAfterRecording();
        }
        if (mOut == null) {
            mWritePath = mLastFilePath;
            mOut = new FileOutputStream(mWritePath);
        }
        mOut.write(record);
        if (bLast) {
            cleanupAfterRecording();
        }
    }

    /**
     * Closes the file being written, if any.
     */
    public synchronized void cleanupAfterRecording() {
        if (mOut != null) {
            try {
                mOut.close();
            } catch (IOException e) {
                Log.e(TAG, "close " + mWritePath + ": " + e);
            }
            mOut = null;
        }
    }

    /**
     * Plays the file from its start, stopping any file that is playing.
     */
    public void StartReadFileThread(final String path) {
        StopReadFile();
        mReading = true;
        mReadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                readFile(path);
            }
        }, "FileOperation read");
        mReadThread.start();
    }

    public void StopReadFile() {
        Thread t = mReadThread;
        mReading = false;
        mReadThread = null;
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void readFile(String path) {
        long lastStamp = -1;
        int count = 0;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            byte[] head = new byte[8];
            byte[] len = new byte[4];
            while (mReading) {
                try {
                    in.readFully(head);
                } catch (EOFException e) {
                    break;
                }
                System.arraycopy(head, 4, len, 0, 4);
                int frameLen = MyUtil.bytes2int(len);
                byte[] record = new byte[8 + frameLen + RECORD_TAIL];
                System.arraycopy(head, 0, record, 0, 8);
                in.readFully(record, 8, frameLen + RECORD_TAIL);
                CFrameData frame = CFrameData.deserialize(record, 0);
                if (lastStamp >= 0) {
                    long gap = frame.dwLowDateTime - lastStamp;
                    Thread.sleep(gap > 0 && gap <= MAX_GAP_MS ? gap : DEFAULT_GAP_MS);
                }
                lastStamp = frame.dwLowDateTime;
                if (!mReading) {
                    break;
                }
                mReader.PlayCFrameData(frame);
                count++;
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (IOException e) {
            Log.e(TAG, "read " + path + ": " + e);
        }
        Log.d(TAG, count + " frames played from " + path);
    }
}
