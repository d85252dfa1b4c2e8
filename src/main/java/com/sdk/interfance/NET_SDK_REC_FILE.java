/*
 * Holds the description of one recording file: channel, lock flag, recording type, partition and
 * file index as plain ints, plus start and stop times as java.util.Date objects. Times go in and
 * out as six ints through the deprecated Date field setters and getters. setStartTime, setStopTime
 * and the two getters therefore use Date's own encoding (year minus 1900, zero-based month).
 * setDate converts a calendar year and month into that encoding, for the start date only.
 */
package com.sdk.interfance;

import java.util.Date;

public class NET_SDK_REC_FILE {

    // 通道号
    public int dwChannel;

    // 文件是否为锁定文件
    public int bFileLocked;

    // 开始时间
    public Date startTime = new Date();

    // 结束时间
    public  Date stopTime = new Date();

    // 录像类型
    public int dwRecType;

    // 分区号
    public int dwPartition;

    // 文件索引号
    public int dwFileIndex;

    public void setDwChannel(int dwChannel) {
        this.dwChannel = dwChannel;
    }

    public void setbFileLocked(int bFileLocked) {
        this.bFileLocked = bFileLocked;
    }

    /**
     * Arguments go straight to the Date setters, so year is an offset from 1900 and month runs 0
     * to 11; getStartTime returns the same six values in the same form.
     */
    public void setStartTime(int year, int month, int day, int hour, int minute, int second) {
        this.startTime.setYear(year);
        this.startTime.setMonth(month);
        this.startTime.setDate(day);
        this.startTime.setHours(hour);
        this.startTime.setMinutes(minute);
        this.startTime.setSeconds(second);
    }

    public void setStopTime(int year, int month, int day, int hour, int minute, int second) {
        this.stopTime.setYear(year);
        this.stopTime.setMonth(month);
        this.stopTime.setDate(day);
        this.stopTime.setHours(hour);
        this.stopTime.setMinutes(minute);
        this.stopTime.setSeconds(second);
    }

    /**
     * Converts calendar values, e.g. setDate(2023, 9, 14) stores year 123 and month 8. The time of
     * day in startTime is kept, and stopTime is not touched.
     */
    public void setDate(int year, int month, int day){
        this.startTime.setYear(year - 1900);
        this.startTime.setMonth(month - 1);
        this.startTime.setDate(day);
    }

    public void setDwRecType(int dwRecType) {
        this.dwRecType = dwRecType;
    }

    public void setDwPartition(int dwPartition) {
        this.dwPartition = dwPartition;
    }

    public void setDwFileIndex(int dwFileIndex) {
        this.dwFileIndex = dwFileIndex;
    }

    public int getDwChannel() {
        return dwChannel;
    }

    public int getbFileLocked() {
        return bFileLocked;
    }

    /**
     * Array order is year, month, day, hour, minute, second, matching the argument order of
     * setStartTime.
     */
    public int[] getStartTime() {
        return new int[] {this.startTime.getYear(), this.startTime.getMonth(), this.startTime.getDate(),
                this.startTime.getHours(), this.startTime.getMinutes(), this.startTime.getSeconds()};
    }

    public int[] getStopTime() {
        return new int[] {this.stopTime.getYear(), this.stopTime.getMonth(), this.stopTime.getDate(),
                this.stopTime.getHours(), this.stopTime.getMinutes(), this.stopTime.getSeconds()};
    }

    public int getDwRecType() {
        return dwRecType;
    }

    public int getDwPartition() {
        return dwPartition;
    }

    public int getDwFileIndex() {
        return dwFileIndex;
    }
}
