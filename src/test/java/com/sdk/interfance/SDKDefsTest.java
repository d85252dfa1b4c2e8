/*
 * Checks SDK code that works on raw bytes or native state: struct parsing at an offset, the
 * mapping of a G711 audio format frame to the G711a codec in the audio callback, an H264 decoder
 * that can be cleaned up twice and started again, and capture failing on an image that cannot be
 * decoded.
 */
package com.sdk.interfance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sdk.mediacodec.H264Decode;
import com.sdk.network.AudioCodecType;
import com.sdk.pictureutil.captureUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class SDKDefsTest {

    @Test
    public void structsParseAtTheirOffset() throws Exception {
        // the second of two records, parsed at its offset, serializes back to its own bytes
        for (Class<?> type : new Class<?>[] {SDKDefs.DD_MOTION_CONFIG.class, SDKDefs.DD_PTZ_CONFIG.class,
                SDKDefs.DD_ENCODE_CONFIG_SUPPORT.class, SDKDefs.DD_VIDEO_OSD_CONFIG.class,
                SDKDefs.DD_VIDEO_COLOR_CONFIG.class, SDKDefs.DD_WEEK_SCHEDULE.class}) {
            // GetStructSize and deserialize are static on each type, so they are reached by
            // reflection with a null receiver; serialize is called on the parsed instance.
            int size = (int) type.getMethod("GetStructSize").invoke(null);
            byte[] buffer = new byte[2 * size];
            // Seeded with the size, so each type sees the same random bytes on every run.
            new Random(size).nextBytes(buffer);
            // Parsing at offset size reads the second record; if the offset were ignored, the
            // serialized bytes would match the first half instead.
            Object second = type.getMethod("deserialize", byte[].class, int.class).invoke(null, buffer, size);
            assertArrayEquals(type.getSimpleName(), Arrays.copyOfRange(buffer, size, 2 * size),
                    (byte[]) type.getMethod("serialize").invoke(second));
        }

        // cruise points 1, 2 and 3 stepped through by the struct size
        SDKDefs.DD_CRUISE_POINT_INFO point = new SDKDefs().new DD_CRUISE_POINT_INFO();
        // Records are 12 bytes each, with the index as the first little-endian int: 1, 2, 3. An
        // offset of twice GetStructSize lands on the third record and reads 3 only while the
        // struct is 12 bytes.
        byte[] points = new byte[3 * 12];
        for (int i = 0; i < 3; i++) {
            MyUtil.le_int2byteArray(i + 1, points, i * 12);
        }
        assertEquals(3, point.deserialize(points, 2 * point.GetStructSize()).presetIndex);
    }

    @Test
    public void g711AudioIsHandedOnAsG711a() throws Exception {
        nvrsdk sdk = nvrsdk.getInstance(RuntimeEnvironment.getApplication());
        // Starts at -1, so a missing audio callback leaves a value that cannot equal the expected
        // codec.
        int[] codec = {-1};
        sdk.SetCallback(new NVRSDKCallback.Default() {
            @Override
            public void onAudioData(long lPlayHandle, int iNodeID, byte[] bFrameData, int iFrameLen, long dwLowDateTime,
                                    int iSampleRateInHz, int b8BitWidth, int bMono, int iEncodeType) {
                codec[0] = iEncodeType;
            }
        });
        try {
            SDKDefs.PlatFrameHeader head = new SDKDefs.PlatFrameHeader();
            // The format frame comes first and sets the codec from its first byte; the 160-byte
            // audio frame after it is then reported with that codec.
            head.mFrameType = DD_FRAME_TYPE.DD_FRAME_TYPE_AUDIO_FORMAT;
            byte[] format = new byte[SDKDefs.WAVEFORMATEX.GetStructSize()];
            format[0] = nvrsdk.AUDIO_FORMAT_G711;
            sdk.liveCallBack(head, format.length, format);
            head.mFrameType = DD_FRAME_TYPE.DD_FRAME_TYPE_AUDIO;
            sdk.liveCallBack(head, 160, new byte[160]);
            assertEquals(AudioCodecType.CODEC_AUDIO_G711a, codec[0]);
        } finally {
            // Runs even when the assertion fails, so the callback that writes into codec is always
            // removed.
            sdk.SetCallback(null);
        }
    }

    @Test
    public void decoderCleanedUpTwiceAndStartedAgain() {
        H264Decode decoder = new H264Decode();
        // initH264Decode returns 1 on success, including the second time after cleanup.
        assertEquals(1, decoder.initH264Decode(0, 4, 4, null, true));
        decoder.cleanup();
        decoder.cleanup(); // destroyed once only
        assertEquals(1, decoder.initH264Decode(0, 4, 4, null, true));
        decoder.cleanup();
    }

    @Test
    public void captureOfAnUndecodableFileFails() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device
        File src = File.createTempFile("shot", ".png");
        // Three arbitrary bytes are not an image, so capture returns false.
        Files.write(src.toPath(), new byte[] {1, 2, 3});
        assertFalse(captureUtil.bytesToImageFile(RuntimeEnvironment.getApplication(), src.getPath()));
    }
}
