/*
 * Gates Android logging behind one static switch: each wrapper forwards tag and message to the
 * matching android.util.Log level only while the flag is set, so nothing is logged until
 * setLogSwitch(true) is called.
 */
package com.sdk.interfance.Util;

import android.util.Log;

public class LOG {
    /**
     * Static and shared by every caller; starts false, so logs are off by default.
     */
    private static boolean isOpen = false;
    
    public static void setLogSwitch(boolean open) {
        isOpen = open;
    }
    
    public static void D(String tag, String msg){
        if (isOpen) {
            Log.d(tag, msg);
        }
    }
    public static void E(String tag, String msg){
        if (isOpen) {
            Log.e(tag, msg);
        }
    }
    public static void W(String tag, String msg){
        if (isOpen) {
            Log.w(tag, msg);
        }
    }
    public static void I(String tag, String msg){
        if (isOpen) {
            Log.i(tag, msg);
        }
    }
    public static void V(String tag, String msg){
        if (isOpen) {
            Log.v(tag, msg);
        }
    }
}
