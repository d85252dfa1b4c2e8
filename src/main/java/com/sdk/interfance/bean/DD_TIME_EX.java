/*
 * Plain holder of calendar time fields; the last two fields are package-private, so code outside
 * this package cannot read them.
 */
package com.sdk.interfance.bean;

public class DD_TIME_EX {
    public int year;
    public int month;
    public int mday;
    public int wday;
    public int hour;
    public int minute;
    public int second;
    int nMicrosecond;
    
    int nTotalseconds;
}
