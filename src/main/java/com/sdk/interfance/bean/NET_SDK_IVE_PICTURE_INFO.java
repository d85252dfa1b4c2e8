/*
 * Picture bytes with width, height, format and size; setImgData leaves iPicSize unchanged.
 */
package com.sdk.interfance.bean;

public class NET_SDK_IVE_PICTURE_INFO {
    public byte[] img;
    public int iWidth;
    public int iHeight;
    public int iPicFormat;
    public int iPicSize;
    
    public void setImgData(byte[] img) {
        this.img = img;
    }
}
