// Stand-in for the Dahua NetSDK: one live, playback or download session of the simulated device.
// Live sends a frame of the current time every FRAME_MS; playback sends the recorded window at its
// own pace (speed, pause, seek) and reports positions; download writes the window to a file fast.
package com.company.NetSDK;

import com.company.PlaySDK.Frame;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class Stream extends Thread {
    static final int LIVE = 0, PLAYBACK = 1, DOWNLOAD = 2;
    static final int FRAME_MS = 100;

    final long handle;
    final long login;
    final int kind;
    final int channel;
    final long start;
    final long end;
    volatile long pos;
    volatile double speed = 1;
    volatile boolean paused;
    volatile boolean stopped;
    volatile CB_fRealDataCallBackEx realCb;
    CB_fDataCallBack dataCb;
    CB_fDownLoadPosCallBack posCb;
    CB_fTimeDownLoadPosCallBack timeCb;
    private OutputStream save;
    private String savePath;

    Stream(long handle, long login, int kind, int channel, long start, long end) {
        super("NetSDK-stream-" + handle);
        setDaemon(true);
        this.handle = handle;
        this.login = login;
        this.kind = kind;
        this.channel = channel;
        this.start = start;
        this.end = end;
        this.pos = start;
    }

    synchronized boolean saveTo(String path, boolean append) {
        closeSave();
        try {
            save = new FileOutputStream(path, append);
            savePath = path;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    synchronized boolean closeSave() {
        if (save == null) {
            return false;
        }
        try {
            save.close();
        } catch (IOException ignored) {
        }
        save = null;
        return true;
    }

    private synchronized void write(byte[] f) {
        if (save != null) {
            try {
                save.write(f);
            } catch (IOException e) {
                closeSave();
            }
        }
    }

    private int kb(long untilMs) {
        return (int) Math.max(1, (untilMs - start) / FRAME_MS * (Frame.HEADER + Frame.PAYLOAD) / 1024);
    }

    @Override
    public void run() {
        int n = 0;
        while (!stopped) {
            if (paused) {
                pause(20);
                continue;
            }
            long t = kind == LIVE ? System.currentTimeMillis() : pos;
            if (kind != LIVE && t > end) {
                finish();
                return;
            }
            byte[] f = Frame.encode(channel, t);
            CB_fRealDataCallBackEx rcb = realCb;
            if (rcb != null) {
                rcb.invoke(handle, 0, f, f.length, 0);
            }
            if (dataCb != null) {
                dataCb.invoke(handle, 0, f, f.length);
            }
            write(f);
            if (kind == LIVE) {
                pause(FRAME_MS);
                continue;
            }
            pos = t + FRAME_MS;
            if (kind == PLAYBACK && posCb != null) {
                posCb.invoke(handle, kb(end), kb(t));
            }
            if (kind == DOWNLOAD && timeCb != null && ++n % 20 == 0) {
                timeCb.invoke(handle, kb(end), kb(t), 0, info());
            }
            pause(kind == DOWNLOAD ? 1 : (long) (FRAME_MS / speed));
        }
        closeSave();
    }

    private void finish() {
        closeSave();
        if (stopped) {
            return;
        }
        if (kind == PLAYBACK && posCb != null) {
            posCb.invoke(handle, kb(end), -1);
        } else if (kind == DOWNLOAD && timeCb != null) {
            timeCb.invoke(handle, kb(end), -1, 0, info());
        }
    }

    private NET_RECORDFILE_INFO info() {
        NET_RECORDFILE_INFO info = new NET_RECORDFILE_INFO();
        info.ch = channel;
        info.size = kb(end);
        byte[] name = String.valueOf(savePath).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, info.filename, 0, Math.min(name.length, info.filename.length - 1));
        INetSDK.toNetTime(start, info.starttime);
        INetSDK.toNetTime(end, info.endtime);
        return info;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(Math.max(1, ms));
        } catch (InterruptedException ignored) {
        }
    }
}
