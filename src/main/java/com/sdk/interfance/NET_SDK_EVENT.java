/*
 * Holds one event's channel, type code, and start and end times. Both times are Date objects
 * created in the constructor and then changed in place by the two six-part setters.
 */
package com.sdk.interfance;

import java.util.Date;

public class NET_SDK_EVENT {

	public int chnn;
    public int type;
    public Date startTime;
    public Date endTime;

    public NET_SDK_EVENT() {
        startTime = new Date();
        endTime = new Date();
    }


    public void setChnn(int chnn) {
        this.chnn = chnn;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Values go straight to the deprecated Date setters, so Year counts from 1900 and Month runs 0
     * to 11. Each setter normalizes at once: a day of 31 left from before rolls into the next
     * month when a shorter month is set.
     */
    public void setStartTime(int Year,int Month,int Day, int Hour, int Minute, int Second) {

        startTime.setYear(Year);
        startTime.setMonth(Month);
        startTime.setDate(Day);
        startTime.setHours(Hour);
        startTime.setMinutes(Minute);
        startTime.setSeconds(Second);
    }
    
    public void setEndTime(int Year,int Month,int Day, int Hour, int Minute, int Second) {

        endTime.setYear(Year);
        endTime.setMonth(Month);
        endTime.setDate(Day);
        endTime.setHours(Hour);
        endTime.setMinutes(Minute);
        endTime.setSeconds(Second);
    }
    
    
}
