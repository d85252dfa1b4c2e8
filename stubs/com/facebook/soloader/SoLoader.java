// Stands in for React Native's SoLoader; the real one loads native libraries, which the JVM host has none of.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
