package com.sdk.test.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sdk.network.StoragePath;

/**
 * Records the screen size in StoragePath, where the players read it to size their views.
 */
public class LocalDisplay {

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        StoragePath.m_iScreenWidth = dm.widthPixels;
        StoragePath.m_iScreenHeight = dm.heightPixels;
    }
}
