/*
 * Drives DahuaStreamView through the harness for each way it is opened: live view from camera
 * props, event playback when the timestamp lies in the past or the future, playback of a file
 * named by fileName, swipes, and the login helpers' error messages. Results are read from what JS
 * received in captured stdout, from toasts, dialogs and logs, and from the sizes of saved files,
 * measured in units of Frame.HEADER plus Frame.PAYLOAD per frame. camera builds the view's prop
 * array, and details builds a Camera for the login helpers directly.
 */
package com.garlanor.cctv.dahua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.SurfaceView;

import biz.ixmedex.hyyp.cctv.IPLoginHelper;
import biz.ixmedex.hyyp.cctv.NetSDKApplication;
import biz.ixmedex.hyyp.cctv.P2PLoginHelper;
import biz.ixmedex.hyyp.cctv.common.Camera;
import biz.ixmedex.hyyp.cctv.module.LivePreviewModule;

import com.company.PlaySDK.Frame;
import com.garlanor.cctv.CCTVLinearLayout;
import com.garlanor.cctv.PlayerViewHarness;
import com.zenvidor.home.staging.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Dahua player through the app as it is joined: MainApplication, the CCTVPlayerView manager and
 * the stand-in device (stubs/com/company: recordings exist for past times only).
 */
@RunWith(RobolectricTestRunner.class)
public class DahuaStreamViewTest extends PlayerViewHarness {
    @Test
    public void liveViewSnapsRecordsAndStops() throws Exception {
        // A timestamp of 0 opens live view, and the looper runs for a second to let it start.
        show(camera("secret", "", 0), 1000);
        command("snapShotCCTV", 100);
        // Confirming the dialog saves the picture; the path arrives in snapShotSaved before the
        // file may be written, so the test waits up to 3 s for it to grow.
        snapDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        File avatar = new File(event("snapShotSaved"));
        until(() -> avatar.length() > 0, 3000);
        assertTrue(avatar.length() > 0);
        AtomicReference<Throwable> snapError = new AtomicReference<>();
        // The default handler is swapped so that an exception thrown on another thread by a
        // CameraSnapUtil whose handler was killed is recorded rather than lost; it is restored
        // before the assertion so a failure cannot leave it in place.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> snapError.set(e));
        CameraSnapUtil killed = new CameraSnapUtil();
        killed.killHandler();
        killed.snapPhoto(app(), 0, 0, "SN1");
        run(300);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertNull(snapError.get());

        // The first command starts recording and, a second later, the second stops it; both events
        // must name the same file.
        command("saveVideoCCTV", 1000);
        command("saveVideoCCTV", 100);
        String recording = event("videoSaved");
        assertEquals(recording, event("videoStartRecording"));
        // Each frame takes Frame.HEADER plus Frame.PAYLOAD bytes, so this requires more than five
        // frames in the file.
        assertTrue(new File(recording).length() > 5 * (Frame.HEADER + Frame.PAYLOAD));

        command("stopCCTV", 100);
        // Stopping drops the stream view; view is then cleared so tearDown does not stop it again.
        assertNull(((CCTVLinearLayout) view).getStreamView());
        view = null;
        // After the stop, startPlay(0, 1, null) on a fresh module returns false.
        LivePreviewModule after = new LivePreviewModule(app());
        assertFalse(after.startPlay(0, 1, null));
    }

    @Test
    public void emptyPasswordPlaysNothing() throws Exception {
        // An empty password is reported as invalid camera details, and a snapshot with nothing
        // playing shows Failed.
        show(camera("", "", 0), 300);
        assertTrue(captured.toString().contains("Invalid camera details"));
        command("snapShotCCTV", 100);
        assertEquals("Failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveViewOverP2p() throws Exception {
        // A non-empty p2p value turns isP2p on and sets the p2p port, and a snapshot still brings
        // up its dialog.
        show(camera("secret", "p2p", 0), 1000);
        command("snapShotCCTV", 100);
        snapDialog();
    }

    @Test
    public void eventPlaybackReportsProgressPausesSeeksAndDownloads() throws Exception {
        // A timestamp a minute back selects event playback; showing with 0 ms and then waiting for
        // two progress events keeps the test only as long as the stream needs.
        show(camera("secret", "", System.currentTimeMillis() / 1000 - 60), 0);
        until(() -> progressEvents() > 1, 5000);
        float before = lastProgress();
        // The first reported progress sits just past the start, above 0 and at most 0.15.
        assertTrue(before > 0 && before <= 0.15f);
        ((DahuaStreamView) ((CCTVLinearLayout) view).getStreamView()).localCapturePicture();
        assertEquals("Capture Success", ShadowToast.getTextOfLatestToast());
        // The first pause halts progress, so no new sliderProgress event arrives over 1.1 s; the
        // second pause resumes it.
        command("pauseCCTV", 300);
        int paused = progressEvents();
        run(1100);
        assertEquals(paused, progressEvents());
        command("pauseCCTV", 0);
        until(() -> progressEvents() > paused + 1, 5000);
        assertTrue(progressEvents() > paused + 1);
        // Skipping ten forward brings progress to at least 0.5, and skipping ten back brings it
        // below that again.
        command("fastForwardTenCCTV", 1200);
        assertTrue(lastProgress() >= 0.5f);
        command("fastRewindTenCCTV", 1200);
        assertTrue(lastProgress() < 0.5f);

        // In playback one saveVideoCCTV saves the clip by itself, so the test waits for videoSaved
        // instead of sending a second command; the clip must be exactly 201 whole frames.
        command("saveVideoCCTV", 0);
        until(() -> captured.toString().contains("videoSaved"), 5000);
        String clip = event("videoSaved");
        assertEquals(clip, event("videoStartRecording"));
        assertEquals(201 * (Frame.HEADER + Frame.PAYLOAD), new File(clip).length());
    }

    @Test
    public void recordedFilePlaysToItsEnd() throws Exception {
        // Eight frames stamped 1000000, 1000100 and so on up to 1000700 make up the file the view
        // plays.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hyyp-1.dav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 8; i++) {
                out.write(Frame.encode(0, 1000000L + i * 100));
            }
        }
        show(new Object[] {"fileName", file.getPath()}, 300);
        // The first snapshot, taken while the file plays, opens the dialog; the next is refused
        // with a toast telling the user to start real playback.
        command("snapShotCCTV", 1200);
        snapDialog();
        command("snapShotCCTV", 100);
        assertEquals("Please start real playback first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFileFailsWithThePlaySdkError() throws Exception {
        // A path that does not exist fails to open, and the player logs this under the
        // ContentValues tag.
        show(new Object[] {"fileName", "/no/such/hyyp.dav"}, 100);
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.msg.equals("PLAYOpenFile failed3")));
        // As on a device, a file that is missing decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File gallery = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        // The target path is returned even though nothing could be decoded, and no file is
        // created.
        assertEquals(gallery.getAbsolutePath(), new CameraSnapUtil().saveBitmapToGalleryFile(new File("/no/such/hyyp.jpg"), gallery));
        assertFalse(gallery.exists());
    }

    @Test
    public void swipesReportTheCamera() throws Exception {
        show(camera("secret", "", 0), 800);
        // Swipes in both directions on the view's SurfaceView each send an event whose fileName
        // joins channel 1, serial SN1 and 0.
        SurfaceView surface = Start.find(view, SurfaceView.class);
        Start.swipe(surface, -1);
        Start.swipe(surface, 1);
        run(100);
        assertTrue(captured.toString().contains("leftSwiped, {\"fileName\": \"1,SN1,0\"}"));
        assertTrue(captured.toString().contains("rightSwiped, {\"fileName\": \"1,SN1,0\"}"));
    }

    @Test
    public void loginErrorsBecomeMessages() throws Exception {
        List<String> failures = new ArrayList<>();
        P2PLoginHelper.LoginHelperComs comms = new P2PLoginHelper.LoginHelperComs() {
            public void onStarted() {
            }

            public void onSuccess() {
                failures.add("ok");
            }

            public void onFailed(String msg) {
                failures.add(msg);
            }
        };
        // A blank password, port 0 and a p2p login make three failing attempts, whose callbacks
        // arrive while the looper runs.
        new IPLoginHelper(app(), comms).initIPCameraLogin(details("192.0.2.1", "37777", " ", "", ""));
        new IPLoginHelper(app(), comms).initIPCameraLogin(details("192.0.2.1", "0", "pw", "", ""));
        new P2PLoginHelper(app(), comms).initP2P(details("p2p.invalid", "37777", "pw", "1", ""));
        run(500);
        // All three messages appear and nothing else, so none of the attempts reported success.
        assertTrue(failures.contains("Incorrect password"));
        assertTrue(failures.contains("Failed to connect to the device"));
        assertTrue(failures.contains("Login failed"));
        assertEquals(3, failures.size());
    }

    @Test
    public void futureWindowHasNoRecord() throws Exception {
        // A timestamp an hour ahead has no recording, so the view falls back to live view with a
        // toast.
        show(camera("secret", "", System.currentTimeMillis() / 1000 + 3600), 1000);
        assertTrue(ShadowToast.showedToast("No Recording Found, Switching to Live View."));
        // Recording, pause and snapshot then behave as in live view, and the fallback toast
        // remains the only one shown.
        command("saveVideoCCTV", 1000);
        command("saveVideoCCTV", 100);
        String recording = event("videoSaved");
        assertEquals(recording, event("videoStartRecording"));
        assertTrue(new File(recording).length() > 0);
        command("pauseCCTV", 100);
        command("pauseCCTV", 500);
        command("snapShotCCTV", 100);
        snapDialog();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static NetSDKApplication app() {
        return (NetSDKApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * The p2p username doubles as the p2p password.
     */
    private static Camera details(String ip, String port, String password, String p2pPort, String p2pUser) {
        Camera c = new Camera();
        c.setIpAddress(ip);
        c.setPort(port);
        c.setUsername("admin");
        c.setPassword(password);
        c.setSerial("SN1");
        c.setP2pPort(p2pPort);
        c.setP2pUsername(p2pUser);
        c.setP2pPassword(p2pUser);
        return c;
    }

    /**
     * isP2p is true exactly when p2p is non-empty, which also sets the p2p port to 8800; the
     * timestamp goes in as a string, with 0 meaning live view.
     */
    private static Object[] camera(String password, String p2p, long timestamp) {
        return new Object[] {"ip", "192.0.2.1", "port", "37777", "channel", "1", "manufacturer", "Dahua",
                "username", "admin", "password", password, "serialNumber", "SN1", "isP2p", !p2p.isEmpty(),
                "p2pUsername", p2p, "p2pPassword", p2p, "p2pPort", p2p.isEmpty() ? "" : "8800",
                "timestamp", String.valueOf(timestamp)};
    }

    private int progressEvents() {
        // Splitting with limit -1 keeps trailing empty strings, so the count stays right even when
        // the output ends with sliderProgress; two occurrences give three parts and a count of 2.
        return captured.toString().split("sliderProgress", -1).length - 1;
    }

    private float lastProgress() {
        // Only the last captured value counts, and at least one must be present.
        Matcher m = Pattern.compile("sliderProgress, \\{\"param\": \"([0-9.]+)\"").matcher(captured.toString());
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        assertNotNull("no progress", last);
        return Float.parseFloat(last);
    }

}
