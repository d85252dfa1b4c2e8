package com.sdk.interfance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.sdk.network.CFrameData;
import com.sdk.network.VideoPlayer;
import com.sdk.test.utils.FileOperation;
import com.zenvidor.home.staging.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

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
        file.getParentFile().mkdirs();
        FileOperation writer = new FileOperation(app, null);
        writer.setLastFilePath(file.getPath());
        for (int i = 0; i < 10; i++) {
            CFrameData f = new CFrameData();
            f.bFrameData = new byte[] {0, 0, 0, 1, (byte) (i == 0 ? 0x65 : 0x41), (byte) i};
            f.iFrameLen = f.bFrameData.length;
            f.isKeyFrame = i == 0;
            f.dwLowDateTime = i * 40L;
            f.iFrameWidth = 352;
            f.iFrameHeight = 288;
            f.iEncodeType = 0;
            f.iNodeID = 3;
            writer.WriterData(f.serialize(), i == 9);
        }

        SDKLocalRecordActivity activity = Robolectric.buildActivity(SDKLocalRecordActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        VideoPlayer player = (VideoPlayer) layout.getChildAt(1);
        for (int t = 0; t < 40 && !player.getDecodeState(); t++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(player.getDecodeState());
        assertEquals(3, player.GetChannelID());

        layout.getChildAt(0).performClick(); // Return
        assertTrue(activity.isFinishing());
        assertFalse(player.getDecodeState());
    }
}
