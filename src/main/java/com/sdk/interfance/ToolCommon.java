package com.sdk.interfance;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.sdk.network.StoragePath;

import java.io.File;

public class ToolCommon {
    /**
     * true forces software decoding in the players; false lets them use a hardware decoder when
     * one supports the stream.
     */
    public static boolean isForceSoftCodec = false;

    public static void LOGD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Path for a capture file in <app pictures>/capture. The name gets a date and time suffix (the
     * one caller passes bKeepName false), so each capture gets a new file: "capture1_1" gives
     * "capture1_1_20240131_141516.bmp". Returns null when there is no external files directory.
     */
    public static String getFileName(Context context, boolean bKeepName, String name, String ext) {
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            return null;
        }
        File dir = new File(pictures, StoragePath.CAPTURE);
        dir.mkdirs();
        String file = name + "_" + StoragePath.getCurrentDate("") + "_" + StoragePath.getCurrentTime("");
        return new File(dir, file + "." + ext).getAbsolutePath();
    }
}
