package com.sdk.network;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecorderInterfaceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsBackTheVideoAndAudioFrameCountsOfARecording() throws Exception {
        String name = folder.newFile("record.avi").getPath();
        RecorderInterface writer = new RecorderInterface();
        writer.CreateWriteAVIFile(name, 320, 240, 25, 1, null);
        byte[] frame = {0, 0, 0, 1, 0x65};
        for (int i = 0; i < 3; i++) {
            writer.WriteAviFile(frame, frame.length, 1, i * 40);
        }
        writer.WriteAudioFile(new byte[160], 160, 0);
        writer.CloseWriteAviFile();

        RecorderInterface reader = new RecorderInterface();
        reader.OpenReadAviFile(name);
        assertEquals(3, reader.GetReadAviFileFrameCount());
        assertEquals(1, reader.GetReadAudioFileFrameCount());
        reader.CloseAviReadFrame();
    }
}
