/*
 * Describes one image block by type, status, pixel size and declared byte length, with the bytes
 * in img.
 */
package com.sdk.interfance.bean;

public class NET_DVR_IVE_VFD_RESULT_DATA_INFO_T {
    public int type;
    public int status;
    public int width;
    public int height;
    public int dataLen;
    public byte[] img;
    
    /**
     * Stores the reference as given; dataLen is not updated, so it can differ from img.length.
     */
    public void setImgData(byte[] img) {
        this.img = img;
    }
    
    @Override
    public String toString() {
        // img is left out, so logging this never dumps image bytes.
        return "NET_DVR_IVE_VFD_RESULT_DATA_INFO_T{" +
               "type=" + type +
               ", status=" + status +
               ", width=" + width +
               ", height=" + height +
               ", dataLen=" + dataLen +
               '}';
    }
}
