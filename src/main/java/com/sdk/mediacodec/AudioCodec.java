/*
 * Wraps the native AudioCodec library's G711, ADPCM and G726 routines behind one object fixed to a
 * single format. The constructor stores the format and calls that format's native initializer.
 * Every coding method checks isInitSucc, then dispatches to the native function for the stored
 * format, returning null or 0 when initialization failed or the format lacks that operation.
 * Encoding exists only for G711 and ADPCM, the DVR4 pair only for G711, and G726 only decodes. The
 * native functions are static and take no handle, so instances of the same format reach the same
 * native entry points with nothing that tells the objects apart.
 */
package com.sdk.mediacodec;

/**
 * 音频编解码库
 */
public class AudioCodec {
    /**
     * The values accepted by the constructor; any other value leaves isInitSucc false, so every
     * method returns null or 0.
     */
    public static int AUDIO_FORMAT_G711 = 0;// G711音频格式
    public static int AUDIO_FORMAT_ADPCM = 1;// ADPCM音频格式
    public static int AUDIO_FORMAT_G726 = 2;// G726音频格式

    private int mAudioType;// 音频格式
    /**
     * Becomes true only when the chosen format's native initializer returns true.
     */
    private boolean isInitSucc = false;// 是否打开编解码库成功

    static {
        // Runs once when the class is first initialized; if the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown.
        System.loadLibrary("AudioCodec");
    }

    /**
     * For example, new AudioCodec(1) calls only ADPCM_Initialize and stores 1 in mAudioType.
     */
    public AudioCodec(int nAudioType) {
        this.mAudioType = nAudioType;

        if (AUDIO_FORMAT_G711 == mAudioType) {
            isInitSucc = G711_Initialize();
        } else if(AUDIO_FORMAT_ADPCM == mAudioType){
            isInitSucc = ADPCM_Initialize();
        }else if(AUDIO_FORMAT_G726 == mAudioType){
            isInitSucc = G726_Initialize();
        }
    }

    /**
     * 解码一个音频
     *
     * @param in
     * @param offset
     * @param length
     * @return
     */
    public byte[] DecodeOneAudioStream(byte[] in, int offset, int length) {

        if( !isInitSucc ){
            return null;
        }

        if (AUDIO_FORMAT_G711 == mAudioType) {//G711格式
            return G711_DecodeOneAudio(in, offset, length);
        }else if( AUDIO_FORMAT_ADPCM == mAudioType){//ADPCM格式
            // The ADPCM and G726 decoders take no length, so length only reaches the G711 decoder.
            return ADPCM_DecodeOneAudio(in, offset);
        }else if(AUDIO_FORMAT_G726 == mAudioType){//G726格式
            return G726_DecodeOneAudio(in, offset);
        }

        return null;
    }

    /**
     * 编码一个音频
     *
     * @param in
     * @return
     */
    public byte[] EncodeOneAudioStream(byte[] in, int length) {

        if(!isInitSucc){
            return null;
        }

        if (AUDIO_FORMAT_G711 == mAudioType) {//G711格式
            return G711_EncodeOneAudio(in, length);
        }else if( AUDIO_FORMAT_ADPCM == mAudioType){//ADPCM格式
            // No G726 branch exists, so a G726 instance always gets null here.
            return ADPCM_EncodeOneAudio(in, length);
        }

        return null;
    }

    /**
     * 获取解码的数据大小
     * @return
     */
    public int GetDecodeAudioLength(){

        // Returns 0 on failed initialization, matching the null that the coding methods give in
        // the same case.
        if( !isInitSucc ){
            return 0;
        }

        if (AUDIO_FORMAT_G711 == mAudioType) {//G711格式
            return G711_GetDecodeLength();
        }else if( AUDIO_FORMAT_ADPCM == mAudioType){//ADPCM格式
            return ADPCM_GetDecodeLength();
        }else if( AUDIO_FORMAT_G726 == mAudioType){// G726格式
            return G726_GetDecodeLength();
        }

        return 0;
    }

    /**
     * 获取编码的数据大小
     * @return
     */
    public int GetEncodeAudioLength(){

        if( !isInitSucc ){
            return 0;
        }

        if (AUDIO_FORMAT_G711 == mAudioType) {//G711格式
            return G711_GetEncodeLength();
        }else if( AUDIO_FORMAT_ADPCM == mAudioType){//ADPCM格式
            // G726 falls through to 0, matching the lack of a G726 encoder.
            return ADPCM_GetEncodeLength();
        }

        return 0;
    }

    /**
     * 解码一个音频
     *
     * @param in
     * @param offset
     * @param length
     * @return
     */
    public byte[] DVR4DecodeOneAudioStream(byte[] in, int offset, int length) {

        if( !isInitSucc ){
            return null;
        }

        if (AUDIO_FORMAT_G711 == mAudioType) {//G711格式
            // Any format other than G711 gets null from this method.
            return G711_DVR4DecodeOneAudio(in, offset, length);
        }

        return null;
    }

    /**
     * 编码一个音频
     *
     * @param in
     * @return
     */
    public byte[] DVR4EncodeOneAudioStream(byte[] in,int length) {

        if( !isInitSucc ){
            return null;
        }

        if (AUDIO_FORMAT_G711 == mAudioType) {//G711格式
            return G711_DVR4EncodeOneAudio(in,length);
        }

        return null;
    }

    public void Destroy(){
        // Runs without checking isInitSucc; G711 has no teardown call, so destroying a G711
        // instance does nothing.
        if( AUDIO_FORMAT_ADPCM == mAudioType){//ADPCM格式
            ADPCM_Destroy();
        }
        if( AUDIO_FORMAT_G726 == mAudioType){//G726格式
            G726_Destroy();
        }
    }

    private static native boolean G711_Initialize();

    private static native byte[] G711_DecodeOneAudio(byte[] in,
                                                     int offset, int length);

    private static native byte[] G711_EncodeOneAudio(byte[] in, int length);

    private static native byte[] G711_DVR4DecodeOneAudio(byte[] in,
                                                         int offset, int length);

    private static native byte[] G711_DVR4EncodeOneAudio(byte[] in, int length);

    private static native boolean ADPCM_Initialize();

    private static native byte[] ADPCM_DecodeOneAudio(byte[] in,
                                                      int offset);

    private static native byte[] ADPCM_EncodeOneAudio(byte[] in, int length);

    private static native void ADPCM_Destroy();

    private native static int G711_GetDecodeLength();

    private native static int G711_GetEncodeLength();

    private native static int ADPCM_GetDecodeLength();

    private native static int ADPCM_GetEncodeLength();

    private static native boolean G726_Initialize();

    private static native byte[] G726_DecodeOneAudio(byte[] in,
                                                      int offset);

    private native static int G726_GetDecodeLength();

    private static native void G726_Destroy();
}
