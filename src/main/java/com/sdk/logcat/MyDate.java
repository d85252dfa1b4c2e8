package com.sdk.logcat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDate {

    /**
     * The current local time as "yyyy-MM-dd_HH-mm-ss" (no characters a file name can't hold).
     */
    public static String getFileName1() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }
}
