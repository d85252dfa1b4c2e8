// Stand-in for the Dahua NetSDK: a simulated device in memory (no network). Login hands out a new
// handle, live/playback/download run as Stream threads, a snapshot request answers through the
// snapshot callback with a JPEG. Recordings exist for every past moment, none for the future.
// Error codes are the raw values the project's code switches on.
package com.company.NetSDK;

import com.company.P2PProxy.ProxyClient;
import com.company.PlaySDK.Frame;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class INetSDK {
    public static final int NET_NOERROR = 0;
    public static final int NET_ILLEGAL_PARAM = 0x80000000 | 7;
    public static final int NET_INVALID_HANDLE = 0x80000000 | 4;
    public static final int NET_OPEN_CHANNEL_ERROR = 0x80000000 | 5;
    public static final int NET_OPEN_FILE_ERROR = 0x80000000 | 11;
    public static final int NET_NO_INIT = 0x80000000 | 23;
    public static final int NET_NO_RECORD_FOUND = 0x80000000 | 24;
    public static final int NET_LOGIN_ERROR_PASSWORD = 0x80000000 | 100;
    public static final int NET_LOGIN_ERROR_USER = 0x80000000 | 101;
    public static final int NET_LOGIN_ERROR_CONNECT = 0x80000000 | 107;
    /** Channels of the simulated device. */
    static final int CHANNELS = 4;

    private static volatile boolean sInit;
    private static volatile int sLastError;
    private static volatile CB_fSnapRev sSnapCb;
    private static PrintWriter sLog;
    private static final AtomicLong sNextHandle = new AtomicLong(0x1000);
    private static final Map<Long, String> sLogins = new ConcurrentHashMap<>();
    private static final Map<Long, Stream> sStreams = new ConcurrentHashMap<>();

    /**
     * The disconnect callback is ignored and never invoked in this stub, unlike the Dahua SDK,
     * which calls it when a device connection drops.
     */
    public static boolean Init(CB_fDisConnect cbDisConnect) {
        sInit = true;
        log("Init");
        return true;
    }

    /**
     * This stub only logs the values, unlike the Dahua SDK, where they set the login timeout and
     * the number of connection attempts.
     */
    public static void SetConnectTime(int waitTime, int tryTimes) {
        log("SetConnectTime " + waitTime + " " + tryTimes);
    }

    public static synchronized boolean LogOpen(String path) {
        try {
            sLog = new PrintWriter(new FileWriter(path, true), true);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void Cleanup() {
        for (Long h : sLogins.keySet()) {
            Logout(h);
        }
        sInit = false;
        log("Cleanup");
    }

    public static int GetLastError() {
        return sLastError;
    }

    public static long LoginEx2(String address, int port, String username, String password, int spec,
                                Object capability, NET_DEVICEINFO_Ex deviceInfo) {
        if (!sInit) {
            return fail(NET_NO_INIT);
        }
        if (address == null || address.trim().isEmpty() || port <= 0 || port > 65535
                || (address.equals("127.0.0.1") && !ProxyClient.isListening(port))) {
            return fail(NET_LOGIN_ERROR_CONNECT);
        }
        if (username == null || username.trim().isEmpty()) {
            return fail(NET_LOGIN_ERROR_USER);
        }
        if (password == null || password.trim().isEmpty()) {
            return fail(NET_LOGIN_ERROR_PASSWORD);
        }
        long handle = sNextHandle.incrementAndGet();
        String serial = address.equals("127.0.0.1") ? ProxyClient.deviceOf(port) : "SIM" + Math.abs((address + ":" + port).hashCode());
        sLogins.put(handle, serial);
        if (deviceInfo != null) {
            deviceInfo.nChanNum = CHANNELS;
            byte[] sn = serial.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(sn, 0, deviceInfo.sSerialNumber, 0, Math.min(sn.length, deviceInfo.sSerialNumber.length - 1));
        }
        log("Login " + address + ":" + port + " -> " + handle);
        return ok(handle);
    }

    public static boolean Logout(long loginHandle) {
        if (sLogins.remove(loginHandle) == null) {
            return fail(NET_INVALID_HANDLE) != 0;
        }
        for (Stream s : sStreams.values()) {
            if (s.login == loginHandle) {
                stop(s.handle, s.kind);
            }
        }
        log("Logout " + loginHandle);
        return ok(1) != 0;
    }

    public static long RealPlayEx(long loginHandle, int channel, int rType) {
        if (rType != SDK_RealPlayType.SDK_RType_Realplay && rType != SDK_RealPlayType.SDK_RType_Realplay_0
                && rType != SDK_RealPlayType.SDK_RType_Realplay_1) {
            return fail(NET_ILLEGAL_PARAM);
        }
        return open(loginHandle, Stream.LIVE, channel, 0, 0);
    }

    public static boolean SetRealDataCallBackEx(long realHandle, CB_fRealDataCallBackEx cb, int flag) {
        Stream s = stream(realHandle, Stream.LIVE);
        if (s != null) {
            s.realCb = cb;
        }
        return s != null;
    }

    public static boolean SaveRealData(long realHandle, String path) {
        Stream s = stream(realHandle, Stream.LIVE);
        return s != null && (s.saveTo(path, false) || fail(NET_OPEN_FILE_ERROR) != 0);
    }

    public static boolean StopSaveRealData(long realHandle) {
        Stream s = stream(realHandle, Stream.LIVE);
        return s != null && s.closeSave();
    }

    public static boolean StopRealPlayEx(long realHandle) {
        return stop(realHandle, Stream.LIVE);
    }

    public static long PlayBackByTimeEx(long loginHandle, int channel, NET_TIME start, NET_TIME end,
                                        CB_fDownLoadPosCallBack posCb, CB_fDataCallBack dataCb) {
        Stream s = prepare(loginHandle, Stream.PLAYBACK, channel, start, end);
        if (s == null) {
            return 0;
        }
        s.posCb = posCb;
        s.dataCb = dataCb;
        return run(s);
    }

    public static boolean PausePlayBack(long playHandle, boolean pause) {
        Stream s = stream(playHandle, Stream.PLAYBACK);
        if (s != null) {
            s.paused = pause;
        }
        return s != null;
    }

    public static boolean FastPlayBack(long playHandle) {
        return speed(playHandle, 2);
    }

    public static boolean SlowPlayBack(long playHandle) {
        return speed(playHandle, 0.5);
    }

    public static boolean NormalPlayBack(long playHandle) {
        return speed(playHandle, 0);
    }

    /** Moves playback to offsetTime seconds after the start of the window. */
    public static boolean SeekPlayBack(long playHandle, int offsetTime, int offsetByte) {
        Stream s = stream(playHandle, Stream.PLAYBACK);
        if (s == null) {
            return false;
        }
        long to = s.start + offsetTime * 1000L;
        if (offsetTime < 0 || to > s.end) {
            return fail(NET_ILLEGAL_PARAM) != 0;
        }
        s.pos = to;
        return true;
    }

    public static boolean StopPlayBack(long playHandle) {
        return stop(playHandle, Stream.PLAYBACK);
    }

    public static long DownloadByTimeEx(long loginHandle, int channel, int recordFileType, NET_TIME start,
                                        NET_TIME end, String savedFileName, CB_fTimeDownLoadPosCallBack cb,
                                        CB_fDataCallBack dataCb) {
        Stream s = prepare(loginHandle, Stream.DOWNLOAD, channel, start, end);
        if (s == null) {
            return 0;
        }
        if (!s.saveTo(savedFileName, false)) {
            return fail(NET_OPEN_FILE_ERROR);
        }
        s.timeCb = cb;
        s.dataCb = dataCb;
        return run(s);
    }

    public static boolean StopDownload(long fileHandle) {
        return stop(fileHandle, Stream.DOWNLOAD);
    }

    public static void SetSnapRevCallBack(CB_fSnapRev cb) {
        sSnapCb = cb;
    }

    public static boolean SnapPictureEx(final long loginHandle, final SNAP_PARAMS params) {
        if (!sLogins.containsKey(loginHandle)) {
            return fail(NET_INVALID_HANDLE) != 0;
        }
        if (params == null || params.Channel < 0 || params.Channel >= CHANNELS) {
            return fail(NET_OPEN_CHANNEL_ERROR) != 0;
        }
        final CB_fSnapRev cb = sSnapCb;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] jpeg = Frame.at(params.Channel, System.currentTimeMillis()).jpeg();
                if (cb != null && jpeg != null) {
                    cb.invoke(loginHandle, jpeg, jpeg.length, 0, 0);
                }
            }
        }, "NetSDK-snap");
        t.setDaemon(true);
        t.start();
        return ok(1) != 0;
    }

    static void toNetTime(long ms, NET_TIME t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        t.dwYear = c.get(Calendar.YEAR);
        t.dwMonth = c.get(Calendar.MONTH) + 1;
        t.dwDay = c.get(Calendar.DAY_OF_MONTH);
        t.dwHour = c.get(Calendar.HOUR_OF_DAY);
        t.dwMinute = c.get(Calendar.MINUTE);
        t.dwSecond = c.get(Calendar.SECOND);
    }

    private static long millis(NET_TIME t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) t.dwYear, (int) t.dwMonth - 1, (int) t.dwDay, (int) t.dwHour, (int) t.dwMinute, (int) t.dwSecond);
        return c.getTimeInMillis();
    }

    private static Stream prepare(long login, int kind, int channel, NET_TIME start, NET_TIME end) {
        if (start == null || end == null) {
            fail(NET_ILLEGAL_PARAM);
            return null;
        }
        long from = millis(start);
        long to = Math.min(millis(end), System.currentTimeMillis());
        if (!sLogins.containsKey(login)) {
            fail(NET_INVALID_HANDLE);
            return null;
        }
        if (channel < 0 || channel >= CHANNELS) {
            fail(NET_OPEN_CHANNEL_ERROR);
            return null;
        }
        if (from >= to) {
            fail(NET_NO_RECORD_FOUND);
            return null;
        }
        return new Stream(sNextHandle.incrementAndGet(), login, kind, channel, from, to);
    }

    private static long open(long login, int kind, int channel, long from, long to) {
        if (!sLogins.containsKey(login)) {
            return fail(NET_INVALID_HANDLE);
        }
        if (channel < 0 || channel >= CHANNELS) {
            return fail(NET_OPEN_CHANNEL_ERROR);
        }
        return run(new Stream(sNextHandle.incrementAndGet(), login, kind, channel, from, to));
    }

    private static long run(Stream s) {
        sStreams.put(s.handle, s);
        s.start();
        log("Stream " + s.kind + " ch" + s.channel + " -> " + s.handle);
        return ok(s.handle);
    }

    private static Stream stream(long handle, int kind) {
        Stream s = sStreams.get(handle);
        if (s == null || s.kind != kind) {
            fail(NET_INVALID_HANDLE);
            return null;
        }
        return s;
    }

    private static boolean speed(long handle, double factor) {
        Stream s = stream(handle, Stream.PLAYBACK);
        if (s == null) {
            return false;
        }
        double next = factor == 0 ? 1 : s.speed * factor;
        if (next > 8 || next < 1 / 8d) {
            return fail(NET_ILLEGAL_PARAM) != 0;
        }
        s.speed = next;
        return true;
    }

    private static boolean stop(long handle, int kind) {
        Stream s = stream(handle, kind);
        if (s == null) {
            return false;
        }
        sStreams.remove(handle);
        s.stopped = true;
        s.closeSave();
        log("Stop " + handle);
        return true;
    }

    private static long fail(int error) {
        sLastError = error;
        return 0;
    }

    private static long ok(long value) {
        sLastError = NET_NOERROR;
        return value;
    }

    private static synchronized void log(String line) {
        if (sLog != null) {
            sLog.println(System.currentTimeMillis() + " " + line);
        }
    }
}
