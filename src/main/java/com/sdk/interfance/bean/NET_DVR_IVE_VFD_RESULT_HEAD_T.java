/*
 * Header for a face-detection result: two time values, the detection data length, software fields,
 * a face count and a per-face length array.
 */
package com.sdk.interfance.bean;

public class NET_DVR_IVE_VFD_RESULT_HEAD_T {
    public long time;
    public long relativeTime;
    public int detectDataLen;
    public int softwareVersion;
    public int softwareBuildDate;
    public int faceCnt;
    public int[] faceDataLen;

    /**
     * Private; the array is stored as given, and its length is not checked against faceCnt.
     */
    private void setFaceDataLen(int[] faceDataLen) {
        this.faceDataLen = faceDataLen;
    }

    @Override
    public String toString() {
        // faceDataLen is left out of the printed text.
        return "NET_DVR_IVE_VFD_RESULT_HEAD_T{" +
                "time=" + time +
                ", relativeTime=" + relativeTime +
                ", detectDataLen=" + detectDataLen +
                ", softwareVersion=" + softwareVersion +
                ", softwareBuildDate=" + softwareBuildDate +
                ", faceCnt=" + faceCnt +
                '}';
    }
}
