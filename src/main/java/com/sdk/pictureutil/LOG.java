package com.sdk.pictureutil;

import android.util.Log;

public class LOG
{
    /**
     * Off by default, so nothing reaches logcat until setLogSwitch(true) is called.
     */
    private static boolean isOpen = false;

    /**
     * 设置LOG开关
     * @param isLogOpen true为打开 false为关闭
     */
    public static void  setLogSwitch(boolean isLogOpen)
    {
        // The switch is static, so it turns logging on or off for every caller in the process.
        isOpen = isLogOpen;
    }
    /**
     * 输出DEBUG LOG
     * @param tag 标记 建议以“CLASSNAME.METHODNAME()”标记
     * @param msg LOG内容
     */
    public static void D(String tag,String msg)
    {
        if (isOpen) Log.d(tag,msg);
    }
    /**
     * 输出ERROR LOG
     * @param tag 标记 建议以“CLASSNAME.METHODNAME()”标记
     * @param msg LOG内容
     */
    public static void E(String tag,String msg)
    {
        if (isOpen) Log.e(tag,msg);
    }
    /**
     * 输出WARN LOG
     * @param tag 标记 建议以“CLASSNAME.METHODNAME()”标记
     * @param msg LOG内容
     */
    public static void W(String tag,String msg)
    {
        if (isOpen) Log.w(tag,msg);
    }
    /**
     * 输出INFO LOG
     * @param tag 标记 建议以“CLASSNAME.METHODNAME()”标记
     * @param msg LOG内容
     */
    public static void I(String tag,String msg)
    {
        if (isOpen) Log.i(tag,msg);
    }
    /**
     * 输出VERBOSE LOG
     * @param tag 标记 建议以“CLASSNAME.METHODNAME()”标记
     * @param msg LOG内容
     */
    public static void V(String tag,String msg)
    {
        if (isOpen) Log.v(tag,msg);
    }

}
