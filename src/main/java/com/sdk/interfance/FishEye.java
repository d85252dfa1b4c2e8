package com.sdk.interfance;

/**
 * Fish-eye capability of a channel, returned by nvrsdk.supportFishEye and filled by the native
 * library; the app reads nothing from it.
 */
public class FishEye {
}
