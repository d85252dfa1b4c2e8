/*
 * Face-match result: name, frame time, channel, identifiers, similarity value, and image bytes
 * with two length fields.
 */
package com.sdk.interfance.bean;

public class NET_SDK_IVE_FACE_MATCH_T {
    public String byName;
    public DD_TIME_EX frameTime;
    public int Channel;
    public String serialNumber;
    public String szCredential;
    public int dwRealFaceID;
    public int dwLibFaceID;
    public int dwGrpID;
    public int dwSimilar;
    public int imgLen;
    public int BackLen;
    public byte[] img;
    
    /**
     * Private, so frameTime is set from outside only through the public field.
     */
    private void setDDTimeEx(DD_TIME_EX frameTime) {
        this.frameTime = frameTime;
    }
    
    /**
     * Stores the array as given; imgLen is not updated to match.
     */
    public void setImgData(byte[] img) {
        this.img = img;
    }
}
