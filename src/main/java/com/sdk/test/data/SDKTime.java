/*
 * Plain holder for calendar fields, including weekday, with a wider year.
 */
package com.sdk.test.data;

public class SDKTime {
    public byte wday;
    public byte day;
    public byte month;
    public int year;
    public byte hour;
    public byte minute;
    public byte second;
}
