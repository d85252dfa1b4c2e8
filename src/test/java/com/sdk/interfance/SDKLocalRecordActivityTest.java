/*
 * Plays a local recording in SDKLocalRecordActivity under Robolectric and checks that Return
 * closes it. The test stores an nvrsdk in MainApplication, writes a recording into the Download
 * folder on external storage, and starts the activity. It then waits until the VideoPlayer is
 * decoding and checks its channel ID. Clicking Return must finish the activity and stop decoding.
 */
package com.sdk.interfance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;

import com.garlanor.cctv.PlayerViewHarness;
import com.sdk.network.VideoPlayer;
import com.zenvidor.home.staging.MainApplication;
import com.zenvidor.home.staging.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SDKLocalRecordActivityTest {

    @After
    public void tearDown() {
        // Application.onTerminate exits the VM once an SDK is set
        MainApplication.getInstance().setNvrSdk(null);
    }

    @Test
    public void playsTheLocalRecordingAndReturnCloses() throws Exception {
        MainApplication app = MainApplication.getInstance();
        app.setNvrSdk(nvrsdk.getInstance(app)); // what an ISR view's init() does
        File file = new File(Environment.getExternalStorageDirectory(), "Download/sample-recording-1694682254536.dav");
        // The Download folder is created first, because a file cannot be written into a folder
        // that does not exist.
        file.getParentFile().mkdirs();
        PlayerViewHarness.writeRecording(app, file, 10);

        SDKLocalRecordActivity activity = Robolectric.buildActivity(SDKLocalRecordActivity.class).setup().get();
        // The test depends on the child order of the content root: child 0 is the Return control
        // and child 1 is the player.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        VideoPlayer player = (VideoPlayer) layout.getChildAt(1);
        // Waits up to 2000 ms in 50 ms steps and returns as soon as decoding has started, so the
        // assertion does not race the player's worker threads.
        Start.runMainLooper(2000, player::getDecodeState);
        assertTrue(player.getDecodeState());
        assertEquals(3, player.GetChannelID());

        layout.getChildAt(0).performClick(); // Return
        assertTrue(activity.isFinishing());
        assertFalse(player.getDecodeState());
    }
}
