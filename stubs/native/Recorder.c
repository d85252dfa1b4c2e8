/*
 * Stand-in for the vendor's libRecorder.so (Java front: com.sdk.network.RecorderInterface). It only has to
 * load: the app records through FileOperation, so no native is given.
 */
