// Stand-in for the Dahua PlaySDK; it draws nothing on the surface. Ports hold a file or a stream of the
// stand-in frame format (see Frame). Only existing files of that format open; a playing file
// "decodes" its frames at their own pace and calls the file-end callback; a stream decodes what is
// put in. Picture capture writes the last decoded frame as a small JPEG. Non-zero means success.
package com.company.PlaySDK;

import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class IPlaySDK {
    public static final int PLAY_NOERROR = 0;
    public static final int PLAY_PARA_INVALID = 1;
    public static final int PLAY_ORDER_ERROR = 2;
    public static final int PLAY_OPEN_FILE_ERROR = 3;
    public static final int PLAY_FILE_FORMAT_ERROR = 4;
    public static final int PLAY_NO_FRAME = 5;
    public static final int PLAY_NO_FREE_PORT = 6;
    public static final int PLAY_CREATE_FILE_ERROR = 7;
    private static final int PORTS = 32;
    private static final Port[] sPorts = new Port[PORTS];
    private static volatile int sNoPortError;

    public static class CUSTOMRECT {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    private static final class Port {
        final int id;
        List<Frame> file;
        boolean stream;
        volatile boolean playing;
        volatile boolean paused;
        volatile Frame last;
        volatile Thread player;
        IPlaySDKCallBack.fpFileEndCBFun endCb;
        long endUser;
        OutputStream record;
        volatile int error;

        Port(int id) {
            this.id = id;
        }

        boolean open() {
            return file != null || stream;
        }

        synchronized void record(byte[] buf, int len) {
            if (record != null) {
                try {
                    record.write(buf, 0, len);
                } catch (IOException e) {
                    stopRecord();
                }
            }
        }

        synchronized boolean stopRecord() {
            if (record == null) {
                return false;
            }
            try {
                record.close();
            } catch (IOException ignored) {
            }
            record = null;
            return true;
        }
    }

    public static synchronized int PLAYGetFreePort() {
        for (int i = 1; i < PORTS; i++) {
            if (sPorts[i] == null) {
                sPorts[i] = new Port(i);
                return i;
            }
        }
        sNoPortError = PLAY_NO_FREE_PORT;
        return -1;
    }

    public static synchronized int PLAYReleasePort(int port) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        PLAYStop(port);
        p.stopRecord();
        sPorts[port] = null;
        return 1;
    }

    public static int PLAYGetLastError(int port) {
        Port p = port > 0 && port < PORTS ? sPorts[port] : null;
        return p != null ? p.error : port == -1 && sNoPortError != 0 ? sNoPortError : PLAY_PARA_INVALID;
    }

    public static int PLAYSetFileEndCallBack(int port, IPlaySDKCallBack.fpFileEndCBFun cb, long user) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        p.endCb = cb;
        p.endUser = user;
        return ok(p);
    }

    public static int PLAYOpenFile(int port, String path) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        if (p.open()) {
            return fail(p, PLAY_ORDER_ERROR);
        }
        if (path == null || !new File(path).isFile()) {
            return fail(p, PLAY_OPEN_FILE_ERROR);
        }
        try {
            List<Frame> frames = Frame.readFile(new File(path));
            if (frames.isEmpty()) {
                return fail(p, PLAY_FILE_FORMAT_ERROR);
            }
            p.file = frames;
        } catch (IOException e) {
            return fail(p, PLAY_FILE_FORMAT_ERROR);
        }
        return ok(p);
    }

    public static int PLAYCloseFile(int port) {
        Port p = port(port);
        if (p == null || p.file == null) {
            return p == null ? 0 : fail(p, PLAY_ORDER_ERROR);
        }
        PLAYStop(port);
        p.file = null;
        return ok(p);
    }

    public static int PLAYOpenStream(int port, byte[] header, int headerLen, int bufSize) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        if (p.open() || bufSize <= 0) {
            return fail(p, p.open() ? PLAY_ORDER_ERROR : PLAY_PARA_INVALID);
        }
        p.stream = true;
        return ok(p);
    }

    public static int PLAYCloseStream(int port) {
        Port p = port(port);
        if (p == null || !p.stream) {
            return p == null ? 0 : fail(p, PLAY_ORDER_ERROR);
        }
        PLAYStop(port);
        p.stream = false;
        return ok(p);
    }

    public static int PLAYInputData(int port, byte[] buf, int len) {
        Port p = port(port);
        if (p == null || !p.stream) {
            return p == null ? 0 : fail(p, PLAY_ORDER_ERROR);
        }
        Frame f = Frame.decode(buf, len);
        if (f == null) {
            return fail(p, PLAY_FILE_FORMAT_ERROR);
        }
        if (p.playing && !p.paused) {
            p.last = f;
            p.record(buf, len);
        }
        return 1;
    }

    public static int PLAYSetDecodeThreadNum(int port, int num) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        return num < 1 || num > 16 ? fail(p, PLAY_PARA_INVALID) : ok(p);
    }

    public static int PLAYPlay(int port, Surface surface) {
        final Port p = port(port);
        if (p == null) {
            return 0;
        }
        if (!p.open()) {
            return fail(p, PLAY_ORDER_ERROR);
        }
        if (p.playing) {
            return ok(p);
        }
        p.playing = true;
        p.paused = false;
        if (p.file != null) {
            final List<Frame> frames = p.file;
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    playFile(p, frames, Thread.currentThread());
                }
            }, "PlaySDK-file-" + port);
            t.setDaemon(true);
            p.player = t;
            t.start();
        }
        return ok(p);
    }

    private static void playFile(Port p, List<Frame> frames, Thread self) {
        long prev = frames.get(0).time;
        for (Frame f : frames) {
            long wait = Math.min(1000, Math.max(0, f.time - prev));
            prev = f.time;
            try {
                Thread.sleep(wait);
                while (p.paused && p.player == self) {
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                return;
            }
            if (p.player != self) {
                return;
            }
            p.last = f;
        }
        IPlaySDKCallBack.fpFileEndCBFun cb = p.endCb;
        if (p.player == self && cb != null) {
            cb.invoke(p.id, p.endUser);
        }
    }

    public static int PLAYPause(int port, int pause) {
        Port p = port(port);
        if (p == null || !p.playing) {
            return p == null ? 0 : fail(p, PLAY_ORDER_ERROR);
        }
        p.paused = pause != 0;
        return ok(p);
    }

    public static int PLAYStop(int port) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        p.playing = false;
        Thread t = p.player;
        p.player = null;
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
        }
        return ok(p);
    }

    /**
     * Only checks that the port is playing and produces no audio, whereas the PlaySDK starts sound
     * output for the port.
     */
    public static int PLAYPlaySound(int port) {
        Port p = port(port);
        return p == null ? 0 : p.playing ? ok(p) : fail(p, PLAY_ORDER_ERROR);
    }

    /**
     * Returns 1 and does nothing, where the PlaySDK turns off sound output.
     */
    public static int PLAYStopSound() {
        return 1;
    }

    /**
     * Ignores region, rect, surface and enable and shows nothing, unlike the PlaySDK, which opens
     * or closes an extra display area.
     */
    public static int PLAYSetDisplayRegion(int port, int region, CUSTOMRECT rect, Surface surface, int enable) {
        Port p = port(port);
        return p == null ? 0 : ok(p);
    }

    /**
     * The callback is neither kept nor ever called here, while the PlaySDK calls the draw function
     * as frames are shown.
     */
    public static int PLAYRigisterDrawFun(int port, int region, IPlaySDKCallBack.fDrawCBFun cb, long user) {
        Port p = port(port);
        return p == null ? 0 : ok(p);
    }

    /**
     * Clears nothing; it only reports whether the port exists.
     */
    public static int PLAYCleanScreen(int port, float r, float g, float b, float a, int region) {
        Port p = port(port);
        return p == null ? 0 : ok(p);
    }

    /** Writes the last decoded frame to path. */
    public static int PLAYCatchPicEx(int port, String path, int format) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        Frame f = p.last;
        if (f == null) {
            return fail(p, PLAY_NO_FRAME);
        }
        // Only JPEG is accepted here, while the PlaySDK also writes other picture formats such as
        // BMP.
        if (format != Constants.PicFormat_JPEG) {
            return fail(p, PLAY_PARA_INVALID);
        }
        byte[] jpeg = f.jpeg();
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(jpeg);
        } catch (IOException | NullPointerException e) {
            return fail(p, PLAY_CREATE_FILE_ERROR);
        }
        return ok(p);
    }

    /** Time in ms of the frame on show, written to timeMs[0]. */
    public static int PLAYGetCurFrameTime(int port, long[] timeMs) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        Frame f = p.last;
        if (f == null) {
            return fail(p, PLAY_NO_FRAME);
        }
        timeMs[0] = f.time;
        return ok(p);
    }

    /** Writes the stream put into the port from now on to a file. */
    public static int PLAYStartDataRecord(int port, String path, int type) {
        // The type argument is ignored and the raw input bytes are written as they arrive, whereas
        // the PlaySDK uses type to choose the file format.
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        if (!p.stream) {
            return fail(p, PLAY_ORDER_ERROR);
        }
        synchronized (p) {
            p.stopRecord();
            try {
                p.record = new FileOutputStream(path);
            } catch (IOException | NullPointerException e) {
                return fail(p, PLAY_CREATE_FILE_ERROR);
            }
        }
        return ok(p);
    }

    public static int PLAYStopDataRecord(int port) {
        Port p = port(port);
        if (p == null) {
            return 0;
        }
        return p.stopRecord() ? ok(p) : fail(p, PLAY_ORDER_ERROR);
    }

    private static Port port(int port) {
        return port > 0 && port < PORTS ? sPorts[port] : null;
    }

    private static int ok(Port p) {
        p.error = PLAY_NOERROR;
        return 1;
    }

    private static int fail(Port p, int error) {
        p.error = error;
        return 0;
    }
}
