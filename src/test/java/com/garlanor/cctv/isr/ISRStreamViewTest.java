package com.garlanor.cctv.isr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garlanor.cctv.PlayerViewHarness;
import com.sdk.interfance.MyUtil;
import com.sdk.interfance.NET_SDK_DEVICEINFO;
import com.sdk.interfance.nvrsdk;
import com.sdk.network.CFrameData;
import com.sdk.network.VideoPlayer;
import com.sdk.test.utils.FileOperation;
import com.zenvidor.home.staging.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Provision jobs through the app as it is joined: MainApplication, the CCTVPlayerView manager
 * and the stand-in recorder (stubs/native/nvrsdk.c: 4 channels, 352x288 frames).
 */
@RunWith(RobolectricTestRunner.class)
public class ISRStreamViewTest extends PlayerViewHarness {
    @Test
    public void liveViewPlaysRecordsSnapsPausesAndStops() throws Exception {
        VideoPlayer player = Start.find(show(camera("1", "0"), 3000), VideoPlayer.class);
        assertTrue(player.getDecodeState());

        command("saveVideoCCTV", 2000);
        command("saveVideoCCTV", 300);
        String recording = event("videoSaved");
        assertEquals(recording, event("videoStartRecording"));
        assertTrue(recording.contains("/Provision-"));
        List<CFrameData> frames = read(recording);
        assertTrue(frames.size() > 10);
        assertTrue(frames.get(0).isKeyFrame);
        assertEquals(352, frames.get(0).iFrameWidth);

        command("snapShotCCTV", 500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        byte[] picture = Files.readAllBytes(new File(event("snapShotSaved")).toPath());
        assertEquals('B', picture[0]);
        assertEquals('M', picture[1]);

        command("pauseCCTV", 100);
        assertTrue(player.getPauseState());
        command("pauseCCTV", 100);
        assertFalse(player.getPauseState());
        command("stopCCTV", 300);
        view = null;
        assertFalse(player.getDecodeState());
    }

    @Test
    public void channelTheDeviceLacksOpensNoStream() throws Exception {
        VideoPlayer player = Start.find(show(camera("99", "0"), 2500), VideoPlayer.class);
        assertTrue(ShadowToast.showedToast("Invalid channel number,iichannel = 98,m_iChannelCount1 = 4"));
        assertEquals(-1, player.getLiveHandle());
        assertFalse(player.getDecodeState());
    }

    @Test
    public void eventPlaybackStartsTenSecondsBeforeTheTimestamp() throws Exception {
        long t = System.currentTimeMillis() / 1000 - 60;
        VideoPlayer player = Start.find(show(camera("2", String.valueOf(t)), 3000), VideoPlayer.class);
        assertTrue(ShadowToast.showedToast("Playback by time success"));
        assertTrue(player.getDecodeState());
        command("saveVideoCCTV", 1200);
        command("saveVideoCCTV", 300);
        long first = read(event("videoSaved")).get(0).dwLowDateTime;
        assertTrue(first >= (t - 10) * 1000 && first < (t - 5) * 1000);
    }

    @Test
    public void recordedFilePlaysInTheView() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Provision-hyyp-1.dav");
        FileOperation writer = new FileOperation(activity, null);
        writer.setLastFilePath(file.getPath());
        for (int i = 0; i < 20; i++) {
            writer.WriterData(frame(i, i * 40L).serialize(), i == 19);
        }
        VideoPlayer player = Start.find(show(new Object[] {"fileName", file.getPath()}, 600), VideoPlayer.class);
        assertTrue(player.getDecodeState());
        assertEquals(3, player.GetChannelID());
    }

    @Test
    public void wireFormatsAreLittleEndian() throws Exception {
        byte[] info = new byte[NET_SDK_DEVICEINFO.GetStructSize()];
        info[6] = 0x55; // mask bytes left in the reader's scratch buffer
        info[7] = 0x55;
        info[28] = 16;
        assertEquals(16, NET_SDK_DEVICEINFO.deserialize(info, 0).videoInputNum);
        assertEquals(1, nvrsdk.getInstance(activity).JudgeVideoEncodeType(MyUtil.bytes2int("HEVC".getBytes())));
        assertEquals(0, nvrsdk.getInstance(activity).JudgeVideoEncodeType(MyUtil.bytes2int("H264".getBytes())));

        CFrameData f = frame(5, 0x123456789L);
        byte[] record = f.serialize();
        assertEquals(3, record[0]);
        CFrameData back = CFrameData.deserialize(record, 0);
        assertEquals(0x123456789L, back.dwLowDateTime);
        assertEquals(f.iFrameLen, back.iFrameLen);
        assertEquals(288, back.iFrameHeight);
    }

    @Test
    public void fileReaderStopsAtATruncatedRecordAndStopsTwiceQuietly() throws Exception {
        File file = File.createTempFile("cut", ".dav");
        try (FileOutputStream o = new FileOutputStream(file)) {
            o.write(frame(1, 0).serialize());
            o.write(frame(2, 40).serialize(), 0, 30);
        }
        List<CFrameData> played = Collections.synchronizedList(new ArrayList<>());
        FileOperation reader = new FileOperation(activity, played::add);
        reader.StartReadFileThread(file.getPath());
        Thread.sleep(300);
        reader.StopReadFile();
        reader.StopReadFile();
        assertEquals(1, played.size());
    }

    private Object[] camera(String channel, String timestamp) {
        return new Object[] {"ip", "192.0.2.1", "port", "6036", "channel", channel, "manufacturer", "Provision",
                "username", "admin", "password", "secret", "serialNumber", "N1234", "isP2p", true,
                "p2pUsername", "admin", "p2pPassword", "secret", "p2pPort", "6036", "timestamp", timestamp};
    }

    private static List<CFrameData> read(String path) throws Exception {
        byte[] all = Files.readAllBytes(new File(path).toPath());
        List<CFrameData> frames = new ArrayList<>();
        for (int off = 0; off < all.length; ) {
            byte[] rest = new byte[all.length - off];
            System.arraycopy(all, off, rest, 0, rest.length);
            CFrameData f = CFrameData.deserialize(rest, 0);
            frames.add(f);
            off += f.GetStructSize();
        }
        return frames;
    }

    private static CFrameData frame(int index, long ms) {
        CFrameData f = new CFrameData();
        f.bFrameData = new byte[] {0, 0, 0, 1, (byte) (index == 0 ? 0x65 : 0x41), 3, (byte) index};
        f.iFrameLen = f.bFrameData.length;
        f.isKeyFrame = index == 0;
        f.dwLowDateTime = ms;
        f.iFrameWidth = 352;
        f.iFrameHeight = 288;
        f.iEncodeType = 0;
        f.iFrameIndex = index;
        f.iNodeID = 3;
        return f;
    }

}
