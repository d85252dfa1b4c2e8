/*
 * Plain holder for an image setting's minimum, maximum, current and default ints, filled through
 * setters that check no range.
 */
package com.sdk.interfance;

public class NET_SDK_IMAGE_EFFECT_T {

    public int minValue;
    public int maxValue;
    public int curValue;
    public int defaultValue; 

    public NET_SDK_IMAGE_EFFECT_T() {
    }

    public void seMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setCurValue(int curValue) {
        this.curValue = curValue;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
