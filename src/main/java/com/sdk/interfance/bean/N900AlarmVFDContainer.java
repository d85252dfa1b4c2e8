/*
 * Groups one face-detection alarm: a result header, the frame image block and an array of per-face
 * records. toString joins the three parts' own toString output into one line for logging.
 */
package com.sdk.interfance.bean;

import java.util.Arrays;

public class N900AlarmVFDContainer {
    public NET_DVR_IVE_VFD_RESULT_HEAD_T head;
    public NET_DVR_IVE_VFD_RESULT_DATA_INFO_T resultInfo;
    public NET_DVR_IVE_VFD_RESULT_FACE_DATA_INFO_T[] faces;
    
    /**
     * Private, so outside code sets the parts through the public fields; the references are stored
     * as given, not copied.
     */
    private void setAlarmItem(NET_DVR_IVE_VFD_RESULT_HEAD_T head,
                              NET_DVR_IVE_VFD_RESULT_DATA_INFO_T resultInfo,
                              NET_DVR_IVE_VFD_RESULT_FACE_DATA_INFO_T[] faces) {
        this.head = head;
        this.resultInfo = resultInfo;
        this.faces = faces;
    }
    
    @Override
    public String toString() {
        // Arrays.toString prints each face's own toString, and a null faces array prints as null.
        return "N900AlarmVFDContainer{" +
               "head=" + head +
               ", resultInfo=" + resultInfo +
               ", faces=" + Arrays.toString(faces) +
               '}';
    }
}
