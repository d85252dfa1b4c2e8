package com.garlanor.cctv.dahua;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    /**
     * Decodes compressed picture bytes (JPEG, PNG); null when they are not a picture.
     */
    public static Bitmap convertCompressedByteArrayToBitmap(byte[] src) {
        if (src == null || src.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(src, 0, src.length);
    }
}
