/*
 * Stand-in for the vendor's libAudioCodec.so (Java front: com.sdk.mediacodec.AudioCodec). It only has to
 * load: nothing decodes audio (the stand-in NVR sends no audio frames), so no native is given.
 */
