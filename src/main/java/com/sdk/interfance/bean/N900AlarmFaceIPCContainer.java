package com.sdk.interfance.bean;

/**
 * Face alarm from an IPC, handed to NVRSDKCallback.onAlarmTypeFaceMatchForIPC. The native
 * library fills it; the app reads nothing from it.
 */
public class N900AlarmFaceIPCContainer {
}
