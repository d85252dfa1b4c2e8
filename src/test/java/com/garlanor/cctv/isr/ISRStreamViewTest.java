/*
 * Drives ISRStreamView through the harness with a recorder that logs in over p2p: live view with
 * recording, snapshot and pause, a channel the device lacks, event playback from a past timestamp,
 * and playback of a file written by writeRecording. The VideoPlayer and ISRStreamView inside the
 * view are found with Start.find, and their decode, pause and handle states are checked directly.
 * Saved recordings are parsed back into CFrameData records by read.
 */
package com.garlanor.cctv.isr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.garlanor.cctv.PlayerViewHarness;
import com.sdk.interfance.DD_FRAME_TYPE;
import com.sdk.interfance.nvrsdk;
import com.sdk.network.CFrameData;
import com.sdk.network.VideoPlayer;
import com.zenvidor.home.staging.MainApplication;
import com.zenvidor.home.staging.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The Provision player through the app as it is joined: MainApplication, the CCTVPlayerView manager
 * and the stand-in recorder (stubs/native/nvrsdk.c: 4 channels, 352x288 frames).
 */
@RunWith(RobolectricTestRunner.class)
public class ISRStreamViewTest extends PlayerViewHarness {
    @Test
    public void liveViewPlaysRecordsSnapsPausesAndStops() throws Exception {
        // Timestamp 0 means live view, and 100 ms is too short for the stream to connect.
        show(camera("1", "0"), 100);
        command("saveVideoCCTV", 2900); // still connecting
        assertTrue(ShadowToast.showedToast("No video data"));
        VideoPlayer player = Start.find(view, VideoPlayer.class);
        // Decoding is already on although no data has arrived to record.
        assertTrue(player.getDecodeState());

        // Starts and then stops a recording; the file must begin with a key frame 352 pixels wide.
        command("saveVideoCCTV", 2000);
        command("saveVideoCCTV", 300);
        String recording = event("videoSaved");
        assertEquals(recording, event("videoStartRecording"));
        assertTrue(recording.contains("/Provision-"));
        List<CFrameData> frames = read(recording);
        assertTrue(frames.size() > 10);
        assertTrue(frames.get(0).isKeyFrame);
        assertEquals(352, frames.get(0).iFrameWidth);

        // Only the saved picture's first two bytes are checked, against B and M.
        command("snapShotCCTV", 500);
        snapDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        byte[] picture = Files.readAllBytes(new File(event("snapShotSaved")).toPath());
        assertEquals('B', picture[0]);
        assertEquals('M', picture[1]);

        // Each pause command toggles the player's pause state.
        command("pauseCCTV", 100);
        assertTrue(player.getPauseState());
        command("pauseCCTV", 100);
        assertFalse(player.getPauseState());
        // stopped while recording: the file is closed, and a second stop is harmless
        ISRStreamView isr = Start.find(view, ISRStreamView.class);
        // Starts a recording so that the stop below happens mid-recording; view is then cleared so
        // tearDown sends no second stop.
        command("saveVideoCCTV", 500);
        command("stopCCTV", 300);
        view = null;
        assertFalse(player.getDecodeState());
        assertFalse(isOpen(event("videoSaved")));
        isr.stopCCTV();
    }

    @Test
    public void channelTheDeviceLacksOpensNoStream() throws Exception {
        MainApplication.getInstance().setChannelCount1(1); // a smaller recorder logged in first
        VideoPlayer player = Start.find(show(camera("99", "0"), 2500), VideoPlayer.class);
        // The message shows channel 99 as index 98 and a count of 4 rather than the 1 set
        // beforehand.
        assertTrue(ShadowToast.showedToast("Invalid channel number,iichannel = 98,m_iChannelCount1 = 4"));
        // No live handle is opened and decoding stays off.
        assertEquals(-1, player.getLiveHandle());
        assertFalse(player.getDecodeState());
    }

    @Test
    public void eventPlaybackStartsTenSecondsBeforeTheTimestamp() throws Exception {
        // t is a minute back, and playback must start between 10 and 5 s before it, so for t =
        // 1000 the first saved frame lies between 990000 and 994999 ms.
        long t = System.currentTimeMillis() / 1000 - 60;
        VideoPlayer player = Start.find(show(camera("2", String.valueOf(t)), 3000), VideoPlayer.class);
        assertTrue(ShadowToast.showedToast("Playback by time success"));
        assertTrue(player.getDecodeState());
        command("saveVideoCCTV", 1200);
        command("saveVideoCCTV", 300);
        long first = read(event("videoSaved")).get(0).dwLowDateTime;
        assertTrue(first >= (t - 10) * 1000 && first < (t - 5) * 1000);

        // the end-of-playback frame comes on the SDK's own thread
        ISRStreamView isr = Start.find(view, ISRStreamView.class);
        // An END frame with handle -1 and no data; the thread is joined and the looper run so that
        // the toast the view posts gets shown.
        Thread sdk = new Thread(() -> isr.onVideoData(-1, 1, new byte[0], 0, 0, false, 352, 288, 0, 0, DD_FRAME_TYPE.DD_FRAME_TYPE_END));
        sdk.start();
        sdk.join();
        run(100);
        assertTrue(ShadowToast.showedToast("Playback finished"));
        // stopping closes the playback session itself
        long handle = player.getLiveHandle();
        command("stopCCTV", 300);
        view = null;
        assertFalse(nvrsdk.getInstance(activity).StopPlayBack(handle));
    }

    @Test
    public void recordedFilePlaysInTheViewAndPauseHoldsIt() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Provision-hyyp-1.dav");
        // The 40 frames carry channel 3, so the player's channel ID reads 3.
        writeRecording(activity, file, 40);
        VideoPlayer player = Start.find(show(new Object[] {"fileName", file.getPath()}, 600), VideoPlayer.class);
        assertTrue(player.getDecodeState());
        assertEquals(3, player.GetChannelID());

        // Paused after 1.5 s, the file has not yet logged its end, nor 300 ms after resuming; it
        // must finish within 3 s more.
        command("pauseCCTV", 1500);
        assertFalse(played());
        command("pauseCCTV", 300);
        assertFalse(played());
        until(this::played, 3000);
        assertTrue(ShadowLog.getLogsForTag("FileOperation").get(0).msg.startsWith("40 frames played"));
    }

    /** Whether this process still holds the file open. */
    private static boolean isOpen(String path) throws Exception {
        // Lists the process's open descriptors under the Linux /proc tree and compares canonical
        // paths, so a descriptor still open on the recording resolves to the same file.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                if (new File(path).getCanonicalPath().equals(fd.toFile().getCanonicalPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean played() {
        // True once FileOperation has logged anything, which the test takes as the file having
        // played through.
        return !ShadowLog.getLogsForTag("FileOperation").isEmpty();
    }

    private Object[] camera(String channel, String timestamp) {
        // The channel is given one-based, as the message checked in
        // channelTheDeviceLacksOpensNoStream shows.
        return new Object[] {"ip", "192.0.2.1", "port", "6036", "channel", channel, "manufacturer", "Provision",
                "username", "admin", "password", "secret", "serialNumber", "N1234", "isP2p", true,
                "p2pUsername", "admin", "p2pPassword", "secret", "p2pPort", "6036", "timestamp", timestamp};
    }

    private static List<CFrameData> read(String path) throws Exception {
        byte[] all = Files.readAllBytes(new File(path).toPath());
        List<CFrameData> frames = new ArrayList<>();
        // Each step copies the remaining bytes, parses one frame from their start, and moves on by
        // the size that frame reports.
        for (int off = 0; off < all.length; ) {
            byte[] rest = new byte[all.length - off];
            System.arraycopy(all, off, rest, 0, rest.length);
            CFrameData f = CFrameData.deserialize(rest, 0);
            frames.add(f);
            off += f.GetStructSize();
        }
        return frames;
    }
}
