package com.sdk.mediacodec;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;
import android.util.Range;

/**
 * Thin wrapper over the native decode, render and encode library; almost every call passes
 * H264DecodeHandle through unchanged.
 */
public class H264Decode {

    private final static String TAG = H264Decode.class.getSimpleName();

    /**
     * Native handle; 0 means not initialised or failed. No wrapper below checks it, so a 0 handle
     * goes straight to native code.
     */
    private long H264DecodeHandle = 0;

    /**
     * Guards only initialisation and cleanup; every other call reads the handle without locking.
     */
    private final Object mutex = new Object();

    static {
        System.loadLibrary("H264Decode");
    }


    /**
     * 获取的图片的显存大小
     * @return
     */
    public int getTextureWidth(){
        return GetTextureWidth();
    }

    /**
     * 初始化解码库
     * @param type 码流的类型 0:h264 , 1:h265
     * @param width 码流的窗口宽
     * @param height 码流的窗口高
     * @param decodeMode true:强制软解码，false:支持时使用硬解码
     * @return
     */
    public int initH264Decode(int type, int width, int height, Context context, boolean decodeMode){

        synchronized (mutex) {
            // true forces software decoding by passing false as the hardware flag; otherwise
            // hardware is requested only when checkMediaCodecSupport agrees.
            if (decodeMode) {
                // The current handle is passed in, so the native side receives any earlier handle
                // on re-initialisation.
                H264DecodeHandle = Initialize(H264DecodeHandle, type, width, height,false);
            } else {
                //检测mediacodec是否支持该码流
                boolean isSupport = checkMediaCodecSupport(type, width, height);
                H264DecodeHandle = Initialize(H264DecodeHandle, type, width, height, isSupport);
            }
        }

        // Maps the handle to 1 for success and 0 for failure.
        if (H264DecodeHandle == 0)
            return 0;
        else
            return 1;

    }

    /**
     * 释放解码库
     */
    public void cleanup(){
        synchronized (mutex) {
            // The handle is cleared, so later calls and the next initH264Decode pass 0, not the
            // destroyed value.
            Destroy(H264DecodeHandle);
            H264DecodeHandle = 0;
        }
    }

    /**
     * 解码图片
     * @param in 待解码的buffer
     * @param nDataSize buffer的大小
     * @param nWidth 图片的宽
     * @param nHeight 图片的高
     * @param path 保存路径
     * @return 解码的YUV数据大小
     */
    public int decodeOneFrame(byte[] in, int nDataSize, int nWidth, int nHeight, String path,boolean render
        ,long width,long height){
        return DecodeOneFrame(H264DecodeHandle,in, nDataSize, nWidth, nHeight, path,render,width,height);
    }

    /**
     * 获取解码状态
     * @return
     */
    public int getDecodeResult() {
        return GetDecodeResult(H264DecodeHandle);
    }

    /**
     * 解码图片
     * @param in 待解码的数据
     * @param nDataSize 数据大小
     * @param nWidth 图片宽
     * @param nHeight 图片高
     * @param rgb 解码的数据
     * @return
     */
    public int decodeOneRGBFrame(byte[] in, int nDataSize, int nWidth, int nHeight, byte[] rgb){
        return DecodeOneRGBFrame(H264DecodeHandle,in,nDataSize,nWidth,nHeight,rgb);
    }

    /**
     * RGB的图片保存
     * @param nWidth 图片宽
     * @param nHeight 图片高
     * @param in RGB数据
     * @return 0:失败 1:成功
     */
    public int RGB2Save(int nWidth, int nHeight, byte[] in, String filePath){
        return RGB2Save(H264DecodeHandle,nWidth,nHeight,in,filePath);
    }

    /**
     * 保存图片
     * @param nWidth 图片宽
     * @param nHeight 图片高
     * @param in RGB数据
     * @param offset 偏移量
     * @param path 图片的保存路径
     * @return 0:失败 1:成功
     */
    public int H2Save(int nWidth, int nHeight, byte[] in, int offset, String path){
        return H2Save(H264DecodeHandle,nWidth,nHeight,in,offset,path);
    }

    /**
     * 保存图片
     * @param in RGBA数据
     * @param nWidth 图片宽
     * @param nHeight 图片高
     * @param nImageType 图片格式：0:jpg，1:png
     * @param path 图片保存路径
     * @return 0:失败 >0:成功
     */
    public int SaveImage(byte[] in,int nWidth,int nHeight,int nImageType, String path){
        return SaveImage(H264DecodeHandle,in,nWidth,nHeight,nImageType,path);
    }

    /**
     * 获取图形初始化标志位
     * @return 图形初始化标志位
     */
    public long getStepHandle(){
        return GetStepHandle();
    }

    /**
     * 测试方法
     * @param data 测试数据
     * @return
     */
    public int test(byte[] data){
        return Test(H264DecodeHandle,data);
    }

    /*******************************图形部分*******************************************/

    /**
     * 初始化图形
     * @param width 窗口宽
     * @param height 窗口高
     * @return
     */
    public int initGraphics(int width, int height){
        // Replaces the handle with whatever InitGraphics returns, without the mutex, and always
        // reports 0.
        H264DecodeHandle = InitGraphics(H264DecodeHandle,width, height);
        return 0;
    }

    /**
     * 绘制
     * @return 0:成功 其他:失败
     */
    public int onDrawFrame(boolean render){
        return OnDrawFrame(H264DecodeHandle,render);
    }

    /**
     * 手势滑动画面
     * @param offX x轴滑动数值
     * @param offY y轴滑动数值
     * @return
     */
    public int SurfaceMove(float offX, float offY,float scale){
        return SurfaceMove(H264DecodeHandle,offX,offY,scale);
    }

    /**
     * 窗口大小改变
     * @param width 窗口宽
     * @param height 窗口高
     * @return
     */
    public int SurfaceSizeChanged(int width,int height){
        return SizeChanged(H264DecodeHandle,width,height);
    }

    /**
     * 设置绘制模式
     * @param nIndex 几个画面
     * @return
     */
    public int setRenderModel(int nIndex){
        return setRenderMode(H264DecodeHandle,nIndex);
    }

    /**
     * 鱼眼移动
     * @param dragMode 拖动模式
     * @param offX x轴移动距离
     * @param offY y轴移动距离
     * @return
     */
    public int FishEyeMove(int dragMode, float offX,float offY){
        return FishEyeMove(H264DecodeHandle,dragMode,offX,offY);
    }

    /**
     * 鱼眼旋转
     * @param dragMode 拖动模式
     * @param angle 旋转角度
     * @return
     */
    public int FishEyeRotate(int dragMode,float angle){
        return FishEyeRotate(H264DecodeHandle,dragMode,angle);
    }

    /**
     * 鱼眼缩放
     * @param dragMode 拖动模式
     * @param scale 缩放比例
     * @return
     */
    public int FishEyeScale(int dragMode,float scale){
        return FishEyeScale(H264DecodeHandle,dragMode,scale);
    }

    /** 双击鱼眼还原
     * @return
     */
    public int DoubleClick(){
        return DoubleClick(H264DecodeHandle);
    }

    /**
     * 鱼眼VR模式
     * @param data 陀螺仪数据
     * @return
     */
    public int FishEyeVR(float[] data){
        return FishEyeVR(H264DecodeHandle, data);
    }

    /**
     * 判断是否需要绘制图像
     * @return
     */
    public boolean isRender(){
        return isNeedRender(H264DecodeHandle);
    }

    /**
     * 获取解码的数据大小
     * @return 数据大小
     */
    public int getDecodeBufSize(){
        return getDecodeFrameSize(H264DecodeHandle);
    }

    /**
     * 初始化编码器
     * @return
     */
    public int InitEncode(int mWidth, int mHeight, int mBitRate, int mFrameRate){
        return InitEncode(H264DecodeHandle,mWidth,mHeight,mBitRate,mFrameRate);
    }

    /**
     * 编码YUV数据
     * @param size
     * @param data
     * @return
     */
    public int EncodeOneFrame(int size,byte[] data){
        return  EncodeOneFrame(H264DecodeHandle,size,data);
    }

    /**
     * 释放编码器
     * @return
     */
    public int DestroyEncoder(){
        return DestroyEncoder(H264DecodeHandle);
    }

    /**
     * 获取最大的显存大小
     * @return 显存大小
     */
    public int getMaxTextureWidth(){
        return GetMaxTextureWidth();
    }

    //加载JNI方法
    private static native long Initialize(long H264DecodeHandle,int type,int width,int height, boolean decodeMode);
    private static native int Destroy(long H264DecodeHandle);
    private static native int DecodeOneFrame(long H264DecodeHandle,byte[] in, int nDataSize, int nWidth, int nHeight, String path,boolean render
        ,long width,long height);
    private static native int Test(long H264DecodeHandle,byte[] data);
    private static native int GetDecodeResult(long H264DecodeHandle);
    private static native int GetTextureWidth();
    private static native int DecodeOneRGBFrame(long H264DecodeHandle,byte[] in, int nDataSize, int nWidth, int nHeight, byte[] rgb);
    private static native int DecodeOneARGBFrame(long H264DecodeHandle,byte[] in, int nDataSize, int nWidth, int nHeight, byte[] argb);

    /**
     * 图片操作函数接口
     **/
    private static native int RGB2Save(long H264DecodeHandle, int nWidth, int nHeight, byte[] in, String filePath);
    private static native int H2Save(long H264DecodeHandle, int nWidth, int nHeight, byte[] in, int offset, String path);

    private static native int SaveImage(long H264DecodeHandle,byte[] in,int nWidth,int nHeight,int nImageType, String path);

    private static native int YUV2RGB(long H264DecodeHandle, int nWidth, int nHeight, byte[] in, String filePath);

    /**
     * 图形加载函数接口
     * @param width
     * @param height
     * @return
     */
    private static native long InitGraphics(long H264DecodeHandle,int width, int height);
    private static native long GetStepHandle();
    private static native int OnDrawFrame(long H264DecodeHandle,boolean render);
    private static native int SurfaceMove(long H264DecodeHandle, float offX,float offY,float scale);
    private static native int setRenderMode(long H264DecodeHandle, int nIndex);
    private static native int FishEyeMove(long H264DecodeHandle,int dragMode, float offX,float offY);
    private static native int FishEyeRotate(long H264DecodeHandle,int dragMode, float angle);
    private static native int FishEyeScale(long H264DecodeHandle,int dragMode, float scale);
    private static native int SizeChanged(long H264DecodeHandle,int width,int height);
    private static native int DoubleClick(long H264DecodeHandle);
    private static native int FishEyeVR(long H264DecodeHandle, float[] data);
    private static native boolean isNeedRender(long H264DecodeHandle);
    private static native int GetMaxTextureWidth();
    private static native int getDecodeFrameSize(long H264DecodeHandle);
    private static native int InitEncode(long H264DecodeHandle,int width, int height, int bitRate, int frameRate);
    private static native int EncodeOneFrame(long H264DecodeHandle,int size,byte[] data);
    private static native int DestroyEncoder(long H264DecodeHandle);

    /**
     * 软硬解判断
     * @param
     * @param width
     * @param height
     * @return
     */
    private boolean checkMediaCodecSupport(int codecType, int width, int height) {

        // A zero size, or a type other than 0 (h264) or 1 (h265), means no hardware decoding.
        if(width == 0 || height == 0){
            return false;
        }

        if(codecType != 0 && codecType != 1){
            return false;
        }

        String mime;

        if(codecType == 0){
            mime = "video/avc";
        }else{
            mime = "video/hevc";
        }

        // Only the first decoder listing this MIME type is examined; other decoders are never
        // tried.
        MediaCodecInfo mediaCodecInfo = selectCodec(mime);
        if(mediaCodecInfo == null){
            return false;
        }

        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mime);
        if(capabilities == null){
            return false;
        }

        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
        if(videoCapabilities == null){
            return false;
        }

        boolean succ = false;
        // isSizeSupported checks the exact width and height pair; if it fails, the fallback below
        // accepts a size whose width and height each fall inside the separate ranges. For example,
        // 1920x1080 passes when widths allow 1920 and heights allow 1080, even if the pair itself
        // was rejected.
        boolean ret = videoCapabilities.isSizeSupported(width,height);
        Log.d(TAG, "media codec "+mediaCodecInfo.getName()+(ret ? "support":" not support")+width+"*"+height);

        // 0 adds no margin to the range checks.
        int narrowRange = 0;
        if( !ret ){
            Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
            Range<Integer> heightRange = videoCapabilities.getSupportedHeights();

            boolean widthSucc = widthRange.contains(width+narrowRange);
            boolean heightSucc = heightRange.contains(height+narrowRange);

            if(widthSucc && heightSucc){
                succ = true;
            }else{
                ret = false;
            }
        }

        // True when either the exact size check or the range fallback passed.
        succ = succ | ret;

        return succ;

    }

    //选择支持指定格式的系统解码器
    private static MediaCodecInfo selectCodec(String mimeType) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {

            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            // Encoders are skipped because this selects a decoder.
            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                // The MIME type match ignores case, and the first match in list order is returned.
                if (types[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

}
