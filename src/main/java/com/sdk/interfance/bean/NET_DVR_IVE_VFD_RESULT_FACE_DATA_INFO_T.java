/*
 * Carries one detected face: its corner points and size, pose, confidence and quality scores, age
 * and sex values, a feature byte array, a nested face image block with its position, and
 * temperature readings with a hot-region rectangle. Most values are public fields filled directly;
 * the nested points, image block and feature array also have setters, most of them private.
 * toString prints every field except the reserved array and the nested image block.
 */
package com.sdk.interfance.bean;

import java.util.Arrays;

public class NET_DVR_IVE_VFD_RESULT_FACE_DATA_INFO_T {
    public int faceId;
    public int ptWidth;
    public int ptHeight;
    public NET_DVR_IVE_POINT_T ptLeftTop;
    public NET_DVR_IVE_POINT_T ptRightTop;
    public NET_DVR_IVE_POINT_T ptLeftBottom;
    public NET_DVR_IVE_POINT_T ptRightBottom;
    public int nPose;
    public int nConfidence;
    public int age;
    public int sex;
    public int dtFrames;
    /**
     * A separate count; nothing here checks it against feature.length.
     */
    public int featureSize;
    public byte[] feature;
    /**
     * Nested image block; its own toString hides the bytes, and this class's toString leaves it
     * out entirely.
     */
    public NET_DVR_IVE_VFD_RESULT_DATA_INFO_T stFaceImgData;
    public NET_DVR_IVE_POINT_T stPosFaceImg;
    public float feature_score;
    public short eye_dist;
    public short blur;
    public int pose_est_score;
    public int detect_score;
    public int illumination;
    public int faceliveness;
    public int completeness;
    public int glasses;
    public int wearmask;
    /**
     * A Java char, so toString shows it as a character rather than a number.
     */
    public char reserved1;
    public float comprehensive_score;
    public int temperature;
    public byte[] reserved;

    public int tempUnitsType;
    public int cTemperatureMode;
    public int cTemperatureStatus;
    public int foreheadX;
    public int foreheadY;
    public NET_DVR_IVE_POINT_T stHotLeftTop;
    public NET_DVR_IVE_POINT_T stHotRightBottom;

    /**
     * Each private setter stores the reference as given without copying; outside code cannot call
     * them and must use the public fields instead.
     */
    private void setFaceImgData(NET_DVR_IVE_VFD_RESULT_DATA_INFO_T stFaceImgData) {
        this.stFaceImgData = stFaceImgData;
    }
    
    private void setFeatureData(byte[] feature) {
        this.feature = feature;
    }
    
    private void setptLeftTop(NET_DVR_IVE_POINT_T ptLeftTop) {
        this.ptLeftTop = ptLeftTop;
    }
    
    private void setptRightTop(NET_DVR_IVE_POINT_T ptRightTop) {
        this.ptRightTop = ptRightTop;
    }
    
    private void setptLeftBottom(NET_DVR_IVE_POINT_T ptLeftBottom) {
        this.ptLeftBottom = ptLeftBottom;
    }
    
    private void setptRightBottom(NET_DVR_IVE_POINT_T ptRightBottom) {
        this.ptRightBottom = ptRightBottom;
    }
    
    private void setstPosFaceImg(NET_DVR_IVE_POINT_T stPosFaceImg) {
        this.stPosFaceImg = stPosFaceImg;
    }

    /**
     * Public, unlike the other setters of this class, so callers may replace the hot-region
     * corners through either the setter or the field.
     */
    public void setStHotLeftTop(NET_DVR_IVE_POINT_T stHotLeftTop) {
        this.stHotLeftTop = stHotLeftTop;
    }

    public void setStHotRightBottom(NET_DVR_IVE_POINT_T stHotRightBottom) {
        this.stHotRightBottom = stHotRightBottom;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every feature byte, so a large feature array makes a long string;
        // a null feature prints as null.
        return "NET_DVR_IVE_VFD_RESULT_FACE_DATA_INFO_T{" +
                "faceId=" + faceId +
                ", ptWidth=" + ptWidth +
                ", ptHeight=" + ptHeight +
                ", ptLeftTop=" + ptLeftTop +
                ", ptRightTop=" + ptRightTop +
                ", ptLeftBottom=" + ptLeftBottom +
                ", ptRightBottom=" + ptRightBottom +
                ", nPose=" + nPose +
                ", nConfidence=" + nConfidence +
                ", age=" + age +
                ", sex=" + sex +
                ", dtFrames=" + dtFrames +
                ", featureSize=" + featureSize +
                ", feature=" + Arrays.toString(feature) +
                ", stPosFaceImg=" + stPosFaceImg +
                ", feature_score=" + feature_score +
                ", eye_dist=" + eye_dist +
                ", blur=" + blur +
                ", pose_est_score=" + pose_est_score +
                ", detect_score=" + detect_score +
                ", illumination=" + illumination +
                ", faceliveness=" + faceliveness +
                ", completeness=" + completeness +
                ", glasses=" + glasses +
                ", wearmask=" + wearmask +
                ", reserved1=" + reserved1 +
                ", comprehensive_score=" + comprehensive_score +
                ", temperature=" + temperature +
                ", foreheadX=" + foreheadX +
                ", foreheadY=" + foreheadY +
                ", stHotLeftTop=" + stHotLeftTop +
                ", stHotRightBottom=" + stHotRightBottom +
                ", cTemperatureMode=" + cTemperatureMode +
                ", tempUnitsType=" + tempUnitsType +
                ", cTemperatureStatus=" + cTemperatureStatus +
                '}';
    }
}
