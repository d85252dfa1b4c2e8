/*
 * Carries one log entry: major and minor type codes, a Date changed in place by setLogTime, a
 * user-name byte buffer and a host address int.
 */
package com.sdk.interfance;

import java.util.Date;

public class NET_SDK_LOG {

	public int dwMajorType;
    public int dwMinorType;
    public Date strLogTime;
    public byte[] sNetUser;
    public int dwRemoteHostAddr;

    public NET_SDK_LOG() {
        strLogTime = new Date();
        sNetUser = new byte[36];
    }

    /**
     * Year is an offset from 1900 and Month runs 0 to 11, as the deprecated Date setters expect.
     */
    public void setLogTime(int Year, int Month, int Day, int Hour, int Minute,
            int Second) {

        strLogTime.setYear(Year);
        strLogTime.setMonth(Month);
        strLogTime.setDate(Day);
        strLogTime.setHours(Hour);
        strLogTime.setMinutes(Minute);
        strLogTime.setSeconds(Second);
    }

    public void setDwMajorType(int dwMajorType) {
        this.dwMajorType = dwMajorType;
    }

    public void setDwMinorType(int dwMinorType) {
        this.dwMinorType = dwMinorType;
    }

    /**
     * Replaces the 36-byte buffer made in the constructor with the caller's array, whatever its
     * length.
     */
    public void setsNetUser(byte[] sNetUser) {
        this.sNetUser = sNetUser;
    }

    public void setDwRemoteHostAddr(int dwRemoteHostAddr) {
        this.dwRemoteHostAddr = dwRemoteHostAddr;
    }
}
