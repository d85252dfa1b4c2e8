/*
 * Copies this process's own log output into a file on the device. getInstance builds one shared
 * instance that picks a log directory, external storage when mounted and the app files directory
 * otherwise, creates it, and records the process id. start lazily creates a LogDumper thread that
 * runs a logcat command, reads its output line by line and writes the lines holding the pid to a
 * file named from MyDate.getFileName1(). stop clears the thread's running flag and drops it, so
 * the next start builds a new thread and opens a new file. The thread releases the process, reader
 * and file once its loop ends.
 */
package com.sdk.logcat;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogcatHelper {

    private static LogcatHelper INSTANCE = null;
    /**
     * Static and set by init; start passes it to each new LogDumper as the directory for the log
     * file.
     */
    private static String PATH_LOGCAT ;
    private LogDumper mLogDumper = null;
    private int mPId;

    public void init(Context context){

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            PATH_LOGCAT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DVRSDK_DEMO" + File.separator + "Logcat";

        } else {// 如果SD卡不存在或无法使用，则使用内部存储路径

            PATH_LOGCAT = context.getFilesDir().getAbsolutePath() + File.separator
                    + "DVRSDK_DEMO" + File.separator + "Logcat";
        }

        File file = new File(PATH_LOGCAT);
        // If the directory cannot be made, opening the file in LogDumper throws
        // FileNotFoundException, which is caught, so out stays null and no lines are written.
        if( !file.exists()){
            file.mkdirs();
        }
    }

    private LogcatHelper(Context context) {

        init(context);
        mPId = android.os.Process.myPid();

    }

    public static LogcatHelper getInstance(Context context) {
        // Only the first call's context picks the directory; contexts passed later are ignored.
        if (INSTANCE == null) {
            INSTANCE = new LogcatHelper(context);
        }
        return INSTANCE;
    }

    public void start() {

        if (mLogDumper == null)
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
        // Makes a second start while the thread is already running do nothing.
        if(!mLogDumper.isAlive()){
            mLogDumper.start();
        }
    }

    public void stop() {
        if (mLogDumper != null) {
            // This only clears the flag; the thread notices it after readLine returns, so it may
            // stay blocked until logcat emits another line.
            mLogDumper.stopLogs();
            mLogDumper = null;
        }
    }

    private class LogDumper extends Thread {

        private Process logcatProc;
        private BufferedReader mReader = null;
        /**
         * Volatile so the write from stop on the caller's thread is seen by the dumper thread.
         */
        private volatile boolean mRunning = true;
        String cmds = null;
        private String mPID;
        private FileOutputStream out = null;

        public LogDumper(String pid, String dir) {
            mPID = pid;

            try {
                out = new FileOutputStream(new File(dir, "Logcat-"+ MyDate.getFileName1() + ".log"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            cmds = "logcat *:e *:i | grep \"(" + mPID + ")\"";
        }

        public void stopLogs() {
            mRunning = false;
        }

        @Override
        public void run() {
            try {

                logcatProc = Runtime.getRuntime().exec(cmds);
                mReader = new BufferedReader(new InputStreamReader(
                        logcatProc.getInputStream()), 1024);
                String line = null;

                while (mRunning && (line = mReader.readLine()) != null) {
                    // Checked again after the blocking read, so a line that arrives after stop is
                    // not written.
                    if (!mRunning) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    // A plain substring test: with pid 1234, any line holding "1234" anywhere is
                    // kept, including one holding "12345".
                    if (out != null && line.contains(mPID)) {
                        out.write((MyDate.getFileName1()+"  "+line + "\n").getBytes());
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The process is destroyed first, then the reader and file are closed, whichever
                // way the loop ended.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    out = null;
                }
            }
        }

    }
}
