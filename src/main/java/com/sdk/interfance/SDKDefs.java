/*
 * Defines the constant tables and fixed-layout record classes that turn device data into raw byte
 * arrays and back. Each record's deserialize(buffer, nLen) opens a stream over the whole buffer,
 * advances it to absolute offset nLen and reads its fields in wire order into a new object. Its
 * serialize() allocates exactly GetStructSize() bytes and writes the same fields at a running
 * offset, using MyUtil, System.arraycopy or direct byte stores. Nested records are parsed by
 * calling the inner type's deserialize on the same buffer at a computed offset, so the outer
 * offset arithmetic must agree with the inner GetStructSize(). The constant classes set the array
 * lengths and label the codes these records carry.
 */
package com.sdk.interfance;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * SDKDefs has no fields or methods of its own and only groups the nested types. Nested classes
 * declared without static need an enclosing SDKDefs object before they can be created. The static
 * record classes can be built and parsed on their own.
 */
public class SDKDefs {
    /**
     * Codes 0 to 2 classify a channel's PTZ support, and NET_SDK_PTZ_END (3) sits one past the
     * last of them.
     */
    public class NET_SDK_CAMERA_TYPE{
        public static final int NET_SDK_NOT_SUPPORT_PTZ = 0;             //! 不支持PTZ
        public static final int NET_SDK_DOME_SUPPORT_PTZ = 1;            //! 支持PTZ且为球机
        public static final int NET_SDK_SUPPORT_PTZ = 2;                 //! 支持PTZ但不为球机
        public static final int NET_SDK_PTZ_END = 3;                     //! END
    }
    //////////////////////////////////////////////////////////////////////////
    //! PTZ操作类型
    public class DD_PTZ_TYPE
    {
        /**
         * These operation codes start at 1 rather than 0, so an int left at its default 0 matches
         * none of them; all three fit in a single byte.
         */
        public static final int DD_PTZ_TYPE_PRESET = 1;               //! 预置点
        public static final int DD_PTZ_TYPE_CRUISE = 2;               //! 巡航
        public static final int DD_PTZ_TYPE_TRACE = 3;                //! 轨迹
    };

    /**
     * Read-only record of 72 bytes: channel at offset 0, cruiseIndex at 4 and the name bytes from
     * 8 through 71. There is no serialize, so this class is only ever filled from a buffer.
     */
    public static class DD_CH_CRUISE{
        public int channel;                 //! 巡航的通道
	    public int cruiseIndex;             //! 巡航号
	    /**
	     * The name is kept as exactly DD_MAX_NAME_LEN (64) raw bytes with no character decoding,
	     * so any terminator or padding from the buffer stays in the array.
	     */
	    public byte[] cruiseName =new byte[CONST_LENGTH.DD_MAX_NAME_LEN];           //! 巡航自定义名字

        /**
         * nLen is an absolute start offset into buffer, not a length, and the record's 72 bytes
         * are expected to follow it. Example: with nLen 144, channel comes from bytes 144 to 147
         * and the name from 152 to 215.
         */
        public static DD_CH_CRUISE deserialize(byte[] buffer,int nLen)throws IOException {
            DD_CH_CRUISE ch_cruise = null;
            // bytes2int and bytes2short are called on a MyUtil object here, while the serialize
            // methods elsewhere call MyUtil's le_ methods statically. A field survives a round
            // trip only if the two sets of conversions use the same byte order.
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            // Reading the first nLen bytes of buffer back into buffer's own first nLen positions
            // copies each byte onto itself. The content is therefore unchanged, and the only
            // effect is that the stream's position moves to nLen.
            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ch_cruise  = new DD_CH_CRUISE();
            // One 4-byte scratch array serves every integer field and is refilled before each
            // conversion. If buffer ends early, read copies fewer bytes or none without throwing,
            // so the field is built from what the scratch still holds.
            byte[] tmpBinBuffer = new byte[4];

            dataInputStream.read(tmpBinBuffer,0,4);
            ch_cruise.channel = myUtil.bytes2int(tmpBinBuffer);

            dataInputStream.read(tmpBinBuffer,0,4);
            ch_cruise.cruiseIndex = myUtil.bytes2int(tmpBinBuffer);

            // The name goes straight into the new object's own array, so it needs no scratch copy
            // and no conversion.
            dataInputStream.read(ch_cruise.cruiseName,0,CONST_LENGTH.DD_MAX_NAME_LEN);

            // Closing a ByteArrayInputStream has no effect, so the caller's buffer is still usable
            // after return, and the order of these two close calls does not matter.
            byteInputStream.close();
            dataInputStream.close();

            return ch_cruise;
        }

        /**
         * 4 * 2 covers channel and cruiseIndex, and the name adds 64, giving 72. This total must
         * match the read sequence in deserialize, because callers step through arrays of these
         * records by this size.
         */
        public static int GetStructSize()
        {
            return 4 * 2 + CONST_LENGTH.DD_MAX_NAME_LEN;
        }
    }

    //! 巡航点的信息
    public class DD_CRUISE_POINT_INFO
    {
        /**
         * This is an inner (non-static) class, so creating one needs an SDKDefs instance. Its
         * 12-byte layout is presetIndex at 0, dwellSpeed at 4 and dwellTime at 8. There is no
         * serialize, only the parse below.
         */
        public int presetIndex; //! 预置点号
        public int dwellSpeed;      //! 转动速度
        public int dwellTime ;      //! 驻留时间

        /**
         * The getters only read the public fields; callers can still assign those fields directly.
         */
        public int getPresetIndex() {
            return presetIndex;
        }

        public int getDwellSpeed() {
            return dwellSpeed;
        }

        public int getDwellTime() {
            return dwellTime;
        }

        /**
         * This is an instance method, so a caller must already hold a DD_CRUISE_POINT_INFO to
         * parse another. It returns a fresh object and leaves the receiver's fields untouched; the
         * new object shares the receiver's enclosing SDKDefs.
         */
        public DD_CRUISE_POINT_INFO deserialize(byte[] buffer,int nLen)throws IOException {
            DD_CRUISE_POINT_INFO cruisePoint = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            // The stream is positioned at nLen by copying the buffer prefix onto itself, so buffer
            // is unchanged. The three ints then come from nLen, nLen + 4 and nLen + 8.
            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            cruisePoint  = new DD_CRUISE_POINT_INFO();
            // All three fields are ints, so the 4-byte scratch is refilled completely each time
            // and no bytes carry over between fields.
            byte[] tmpBinBuffer = new byte[4];

            dataInputStream.read(tmpBinBuffer,0,4);
            cruisePoint.presetIndex = myUtil.bytes2int(tmpBinBuffer);

            dataInputStream.read(tmpBinBuffer,0,4);
            cruisePoint.dwellSpeed = myUtil.bytes2int(tmpBinBuffer);

            dataInputStream.read(tmpBinBuffer,0,4);
            cruisePoint.dwellTime  = myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return cruisePoint;
        }

        /**
         * Unlike the static size methods in the other records, this one is an instance method, so
         * computing the size also needs an object.
         */
        public int GetStructSize()
        {
            // 4 * 3 = 12 bytes.
            return 4 * 3;
        }
    }

    /**
     * AUDIO_FORMAT_G711 has the value 6, the same as AUDIO_FORMAT_ALAW in N9000_AUDIO_ENCODE_TYPE,
     * so a bare 6 does not show which table it came from. The PCM and G711a codec codes come from
     * a separate range, 100 and 101.
     */
    public class DVR3_AUDIO_ENCODE_TYPE
    {
        public static final int AUDIO_FORMAT_G711 = 6;	//! 音频格式的压缩算法
        public static final int CODEC_AUDIO_G711a = 101;
        public static final int CODEC_AUDIO_PCM = 100;//! PCM
        public static final int AUDIO_FORMAT_ADPCM = 17;//! adpcm压缩算法
    };
    //////////////////////////////////////////////////////////////////////////
    //! 视频编码类型
    public class VIDEO_ENCODE_TYPE
    {
        /**
         * An int left at its default of 0 equals VIDEO_ENCODE_TYPE_H264, so an unset encode type
         * reads as H264 rather than as an invalid code.
         */
        public final  static int VIDEO_ENCODE_TYPE_H264   = 0; //!h264

        public final  static int VIDEO_ENCODE_TYPE_H265   = 1; //!h265
    }

    //////////////////////////////////////////////////////////////////////////
    //! 音频编码类型
    public class N9000_AUDIO_ENCODE_TYPE
    {
        /**
         * 6 and 7 are adjacent codes, and 6 is also AUDIO_FORMAT_G711 in DVR3_AUDIO_ENCODE_TYPE.
         */
        public static final int AUDIO_FORMAT_ALAW = 6;//! ALAW格式
        public static final int AUDIO_FORMAT_MULAW = 7;//! MULAW格式
    };

    //////////////////////////////////////////////////////////////////////////
    public class NET_SDK_RPB_SPEED
    {
        /**
         * Each step up doubles the speed, so the code for 2^k X is 6 + k. Example: 8X is 2^3, so 6
         * + 3 = 9, and 32X is 6 + 5 = 11.
         */
        public static final int NET_SDK_RPB_SPEED_1X = 6;
        public static final int NET_SDK_RPB_SPEED_2X = 7;
        public static final int NET_SDK_RPB_SPEED_4X = 8;
        public static final int NET_SDK_RPB_SPEED_8X = 9;
        public static final int NET_SDK_RPB_SPEED_16X = 10;
        public static final int NET_SDK_RPB_SPEED_32X = 11;
    };
    /**
     * Plain holder for per-frame metadata, filled through setters or by direct field access.
     * Unlike the surrounding records, it has no serialize or deserialize, and its size comes from
     * the fixed GetSize() rather than from its fields.
     */
    public static class PlatFrameHeader {
        /**
         * nStructSize is only stored; nothing in this class checks it against GetSize().
         */
        public int     nStructSize;            //! 结构体大小
        public int    chlNodeID;              //! IPC通道节点ID
        public int    nPacketType;            //! 帧类型
        public int    nEncodeType;            //! 编码类型
        /**
         * Both time fields are 64-bit longs, while the frame index below is a 32-bit int.
         */
        public long   ulTimestamp;            //! 时间戳
        public int     isKeyFrame;             //! 是否为关键帧
        public int     nWidth;                 //! 宽
        public int     nHeight;                //! 高
        /**
         * byChannels is a signed Java byte, so a channel count above 127 would read as negative.
         */
        public byte    byChannels;             //! 音频通道数
        public int     FrameRate;                 //! 帧率/采样率
        public int     nBand;                  //! 位率
        /**
         * ulFrameIndex is a Java int despite its prefix, so it holds values only up to 2^31 - 1.
         */
        public int   ulFrameIndex;           //! 帧索引
        public long    ulRelativeTime;         //相对时间
        /**
         * mFrameType and mLiveHandle are set to 0 explicitly, which is also the Java default the
         * other fields start with.
         */
        public int   mFrameType = 0;        //帧类型
        public long mLiveHandle = 0;             //! 绑定句柄

        public void setUlRelativeTime(long ulRelativeTime) {
            this.ulRelativeTime = ulRelativeTime;
        }

        public void setnStructSize(int nStructSize) {
            this.nStructSize = nStructSize;
        }

        public void setchlNodeID(int chlNodeID) {
            this.chlNodeID = chlNodeID;
        }

        public void setnPacketType(int nPacketType) {
            this.nPacketType = nPacketType;
        }

        public void setnEncodeType(int nEncodeType) {
            this.nEncodeType = nEncodeType;
        }

        public void setUlTimestamp(long ulTimestamp) {
            this.ulTimestamp = ulTimestamp;
        }

        /**
         * The setter stores whatever int is passed, with no check that it is 0 or 1.
         */
        public void setKeyFrame(int keyFrame) {
            isKeyFrame = keyFrame;
        }

        public void setnWidth(int nWidth) {
            this.nWidth = nWidth;
        }

        public void setnHeight(int nHeight) {
            this.nHeight = nHeight;
        }

        public void setbyChannels(byte byChannels) {
            this.byChannels = byChannels;
        }

        /**
         * FrameRate carries the frame rate for video frames and the sample rate for audio frames
         * in the same int, so the reader has to know the frame kind to interpret it.
         */
        public void setFrameRate(int frameRate) {
            FrameRate = frameRate;
        }

        public void setnBand(int nBand) {
            this.nBand = nBand;
        }

        /**
         * Returns the fixed value 42, which is not computed from the fields here; adding or
         * removing fields does not change it.
         */
        public static int GetSize(){
            return 42;
        }

        public int getUlFrameIndex() {
            return ulFrameIndex;
        }

        public void setUlFrameIndex(int ulFrameIndex) {
            this.ulFrameIndex = ulFrameIndex;
        }

        public int getmFrameType() {
            return mFrameType;
        }

        public void setmFrameType(int mFrameType) {
            this.mFrameType = mFrameType;
        }

        public long getmLiveHandle() {
            return mLiveHandle;
        }

        public void setmLiveHandle(long mLiveHandle) {
            this.mLiveHandle = mLiveHandle;
        }
    }

    /**
     * Read-only record of 40 bytes: biSize at 0, biWidth at 4, biHeight at 8, biPlanes at 12,
     * biBitCount at 14, then six ints at 16, 20, 24, 28, 32 and 36. biPlanes and biBitCount stay
     * as raw two-byte arrays instead of numbers.
     */
    public static class BITMAPINFOHEADER {
        public int biSize; // DWORD
        public int biWidth; // LONG
        public int biHeight; // LONG
        public byte[] biPlanes = new byte[2]; // WORD
        public byte[] biBitCount = new byte[2]; // WORD
        public int biCompression; // DWORD
        public int biSizeImage; // DWORD
        public int biXPelsPerMeter; // LONG
        public int biYPelsPerMeter; // LONG
        public int biClrUsed; // DWORD
        public int biClrImportant; // DWORD

        /**
         * 4 * 3 covers size, width and height, 2 * 2 covers the two raw WORD arrays, and 4 * 6
         * covers the remaining ints: 12 + 4 + 24 = 40.
         */
        public static int GetStructSize(){
            return 4 * 3 + 2 * 2 + 4 * 6;
        }

        /**
         * Fields are read in declaration order starting at nLen. No serialize exists, so this
         * header is only parsed and never written back by this class.
         */
        public static BITMAPINFOHEADER deserialize(byte[] buffer,int nLen)throws IOException{
            BITMAPINFOHEADER bitmapinfoheader = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            bitmapinfoheader  =  new BITMAPINFOHEADER();
            byte[] tmpBinBuffer = new byte[4];


            //biSize
            dataInputStream.read(tmpBinBuffer,0,4);
            // Each 4-byte read overwrites the whole scratch array, so consecutive DWORD and LONG
            // fields never see each other's bytes.
            bitmapinfoheader.biSize = myUtil.bytes2int(tmpBinBuffer);
            //biWidth
            dataInputStream.read(tmpBinBuffer,0,4);
            bitmapinfoheader.biWidth = myUtil.bytes2int(tmpBinBuffer);
            //biHeight
            dataInputStream.read(tmpBinBuffer,0,4);
            bitmapinfoheader.biHeight= myUtil.bytes2int(tmpBinBuffer);

            //biPlanes
            dataInputStream.read(bitmapinfoheader.biPlanes,0,2);
            //biBitCount
            dataInputStream.read(bitmapinfoheader.biBitCount,0,2);

            //biCompression
            dataInputStream.read(tmpBinBuffer,0,4);
            // The two WORD arrays were read straight into the object just above, so the stream is
            // now at nLen + 16 for biCompression.
            bitmapinfoheader.biCompression = myUtil.bytes2int(tmpBinBuffer);
            //biSizeImage
            dataInputStream.read(tmpBinBuffer,0,4);
            bitmapinfoheader.biSizeImage= myUtil.bytes2int(tmpBinBuffer);

            //biXPelsPerMeter
            dataInputStream.read(tmpBinBuffer,0,4);
            bitmapinfoheader.biXPelsPerMeter = myUtil.bytes2int(tmpBinBuffer);
            //biYPelsPerMeter
            dataInputStream.read(tmpBinBuffer,0,4);
            bitmapinfoheader.biYPelsPerMeter= myUtil.bytes2int(tmpBinBuffer);
            //biClrUsed
            dataInputStream.read(tmpBinBuffer,0,4);
            bitmapinfoheader.biClrUsed = myUtil.bytes2int(tmpBinBuffer);
            //biClrImportant
            dataInputStream.read(tmpBinBuffer,0,4);
            // After biClrImportant the stream has consumed exactly 40 bytes from nLen, matching
            // GetStructSize().
            bitmapinfoheader.biClrImportant= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();
            return bitmapinfoheader;
        }
    }
    /**
     * Record of 18 bytes whose wire order differs from its declaration order. wFormatTag comes
     * first at offset 0 although it is declared last; then come nChannels at 2, nSamplesPerSec at
     * 4, nAvgBytesPerSec at 8, nBlockAlign at 12, wBitsPerSample at 14 and cbSize at 16.
     */
    public static class WAVEFORMATEX {
        public byte[] nChannels = new byte[2]; // WORD
        public int nSamplesPerSec; // DWORD
        public int nAvgBytesPerSec; // DWORD
        public byte[] nBlockAlign = new byte[2]; // WORD
        public byte[] wBitsPerSample = new byte[2]; // WORD
        public byte[] cbSize = new byte[2]; // WORD
        /**
         * wFormatTag is the only WORD decoded into a number, and it is a signed short, so tags
         * above 32767 read as negative. The other WORDs stay as raw byte pairs.
         */
        public short wFormatTag; //WORD

        public static int GetStructSize(){
            // There are five two-byte fields and two four-byte fields: 10 + 8 = 18.
            return 2 * 5 + 4 * 2;
        }
        /**
         * Read-only parse; there is no serialize, so the object cannot be turned back into bytes
         * here.
         */
        public static WAVEFORMATEX deserialize(byte[] buffer,int nLen)throws IOException{
            WAVEFORMATEX waveformatex = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            waveformatex  =  new WAVEFORMATEX();
            // The scratch array starts at two bytes for wFormatTag and is replaced by a four-byte
            // one before the DWORD fields, because the whole array is what gets passed to
            // bytes2short and bytes2int.
            byte[] tmpBinBuffer = new byte[2];


            //wFormatTag
            dataInputStream.read(tmpBinBuffer,0,2);
            waveformatex.wFormatTag = myUtil.bytes2short(tmpBinBuffer);
            //nChannels
            dataInputStream.read(waveformatex.nChannels,0,2);
            //nSamplesPerSec
            tmpBinBuffer = new byte[4];
            dataInputStream.read(tmpBinBuffer,0,4);
            // From here on the 4-byte scratch is reused for both DWORDs, each read refilling all
            // four bytes.
            waveformatex.nSamplesPerSec= myUtil.bytes2int(tmpBinBuffer);

            //nAvgBytesPerSec
            dataInputStream.read(tmpBinBuffer,0,4);
            waveformatex.nAvgBytesPerSec = myUtil.bytes2int(tmpBinBuffer);
            //nBlockAlign
            dataInputStream.read(waveformatex.nBlockAlign,0,2);

            //wBitsPerSample
            dataInputStream.read(waveformatex.wBitsPerSample,0,2);
            //cbSize
            dataInputStream.read(waveformatex.cbSize,0,2);

            byteInputStream.close();
            dataInputStream.close();
            return waveformatex;
        }
    }
    /**
     * Record of 16 bytes: dwChannel at 0, eChannelType at 4, then 8 reserved bytes copied raw. It
     * is parsed only, with no serialize.
     */
    public static class NET_SDK_CHANNEL_PTZ{
        public int dwChannel;                   //! 通道
	    public int eChannelType;                //! 支持PTZ的通道类型
        /**
         * The reserved bytes are copied as they arrive and carry no decoded meaning here.
         */
        public byte resv[] = new byte[8];                      //! 保留

        /**
         * Reads two ints and the reserved block from nLen, so the buffer needs 16 bytes after nLen
         * for every field to come from it.
         */
        public static NET_SDK_CHANNEL_PTZ deserialize(byte[] buffer,int nLen)throws IOException{
            NET_SDK_CHANNEL_PTZ channelptz = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
           channelptz = new NET_SDK_CHANNEL_PTZ();
            byte[] tmpBinBuffer = new byte[4];

            //dwChannel
            dataInputStream.read(tmpBinBuffer,0,4);
            channelptz.dwChannel = myUtil.bytes2int(tmpBinBuffer);
            //eChannelType
            dataInputStream.read(tmpBinBuffer,0,4);
            channelptz.eChannelType= myUtil.bytes2int(tmpBinBuffer);

            //resv
            dataInputStream.read(channelptz.resv,0,8);

            byteInputStream.close();
            dataInputStream.close();
            return channelptz;
        }
        /**
         * 4 * 2 covers the two ints, and 8 covers the reserved bytes: 16.
         */
        public static int GetStructSize(){
            return 4 * 2 + 8;
        }
    }
    /**
     * Record of 276 bytes that can be both written and parsed. Its text fields are fixed raw byte
     * arrays of 16, 64, 64, 36, 36 and 36 bytes, and those lengths set the hard-coded offsets in
     * serialize and the read order in deserialize.
     */
    public static class NET_SDK_IPC_DEVICE_INFO {
        public int deviceID;                                        //! 设备ID
        /**
         * channel and status are shorts, so each takes two bytes on the wire, right after the
         * 4-byte deviceID.
         */
        public short channel;                                       //! 通道
        public short status;                                        //! 状态
        public byte szEtherName[] = new byte[16];   //! 网络连接名称
        public byte szServer[] = new byte[64];      //! IP地址或域名
        public short nPort;                            //! 端口号
        public short nHttpPort;                        //! Http端口号
        public short nCtrlPort;                        //! 设备控制端口
        public byte szID[] = new byte[64];                 //! 设备接入ID
        public byte username[] = new byte[36];       //! 用户名
        public int manufacturerId;                                  //! 厂商编码
        public byte manufacturerName[] = new byte[36];    //! 厂商名称
        public byte productModel[] = new byte[36];        //! 产品型号
        public byte bUseDefaultCfg;                                 //!是否启用默认配置
        public byte bPOEDevice;                                     //!是否为POE设备
        public byte resv[] = new byte[2];

        /**
         * Writes at hard-coded offsets instead of a running counter: deviceID 0, channel 4, status
         * 6, szEtherName 8, szServer 24, the three ports 88, 90 and 92, szID 94, username 158,
         * manufacturerId 194, manufacturerName 198, productModel 234, the flag bytes 270 and 271,
         * and resv 272 to 273.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            // The buffer is sized from GetStructSize() (276), and every byte serialize does not
            // store keeps Java's initial 0.
            binBuffer  = new byte[NET_SDK_IPC_DEVICE_INFO.GetStructSize()];

            MyUtil.le_int2byteArray(deviceID,binBuffer,0);
            MyUtil.le_short2byteArray(channel,binBuffer,4);
            MyUtil.le_short2byteArray(status,binBuffer,6);
            // arraycopy copies exactly 16 bytes, so if szEtherName were replaced with a shorter
            // array this would throw IndexOutOfBoundsException. The same holds for each
            // fixed-length copy below.
            System.arraycopy(szEtherName,0,binBuffer,8,16);
            System.arraycopy(szServer,0,binBuffer,24,64);
            // 88 is 24 + 64, the end of szServer; every hard-coded offset after a text field is
            // that field's start plus its length.
            MyUtil.le_short2byteArray(nPort,binBuffer,88);
            MyUtil.le_short2byteArray(nHttpPort,binBuffer,90);
            MyUtil.le_short2byteArray(nCtrlPort,binBuffer,92);
            // szID starts at 94 (92 + 2). Changing any length above shifts every later literal
            // offset here, and the read order in deserialize must change with it.
            System.arraycopy(szID,0,binBuffer,94,64);
            System.arraycopy(username,0,binBuffer,158,36);
            // manufacturerId sits at 194, which is 158 + 36, directly after username, so it is not
            // aligned to a multiple of four.
            MyUtil.le_int2byteArray(manufacturerId,binBuffer,194);
            System.arraycopy(manufacturerName,0,binBuffer,198,36);
            System.arraycopy(productModel,0,binBuffer,234,36);
            // The two flag bytes are stored as-is at 270 and 271, without conversion.
            binBuffer[270] = bUseDefaultCfg;
            binBuffer[271] = bPOEDevice;
            System.arraycopy(resv,0,binBuffer,272,2);
            return binBuffer;
        }
        /**
         * Reads the same sequence as serialize writes, relative to nLen. Example: with nLen 0,
         * szServer comes from bytes 24 to 87 and nPort from 88 to 89.
         */
        public static NET_SDK_IPC_DEVICE_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            NET_SDK_IPC_DEVICE_INFO ipc_info = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ipc_info  =  new NET_SDK_IPC_DEVICE_INFO();
            byte[] tmpBinBuffer = new byte[4];
            //deviceID
            dataInputStream.read(tmpBinBuffer,0,4);
            ipc_info.deviceID = myUtil.bytes2int(tmpBinBuffer);

            //channel
            dataInputStream.read(tmpBinBuffer,0,2);
            // Only the first two bytes of the 4-byte scratch are refilled for this short; the last
            // two still hold bytes left over from deviceID.
            ipc_info.channel = myUtil.bytes2short(tmpBinBuffer);

            //status
            dataInputStream.read(tmpBinBuffer,0,2);
            ipc_info.status= myUtil.bytes2short(tmpBinBuffer);

            //szEtherName
            dataInputStream.read(ipc_info.szEtherName,0,16);
            //szServer
            dataInputStream.read(ipc_info.szServer,0,64);

            //nPort
            dataInputStream.read(tmpBinBuffer,0,2);
            // The ports are signed shorts, so a port above 32767 appears negative in the field and
            // has to be masked with 0xFFFF for its unsigned value.
            ipc_info.nPort = myUtil.bytes2short(tmpBinBuffer);
            //nHttpPort
            dataInputStream.read(tmpBinBuffer,0,2);
            ipc_info.nHttpPort= myUtil.bytes2short(tmpBinBuffer);
            //nCtrlPort
            dataInputStream.read(tmpBinBuffer,0,2);
            ipc_info.nCtrlPort = myUtil.bytes2short(tmpBinBuffer);
            //szID
            dataInputStream.read(ipc_info.szID,0,64);

            //username
            dataInputStream.read(ipc_info.username,0,36);

            //manufacturerId
            dataInputStream.read(tmpBinBuffer,0,4);
            // The 4-byte read here refills the entire scratch again, so no short's bytes remain in
            // it.
            ipc_info.manufacturerId = myUtil.bytes2int(tmpBinBuffer);
            //manufacturerName
            dataInputStream.read(ipc_info.manufacturerName,0,36);
            //productModel
            dataInputStream.read(ipc_info.productModel,0,36);
            //bUseDefaultCfg
            ipc_info.bUseDefaultCfg = dataInputStream.readByte();
            //bPOEDevice
            ipc_info.bPOEDevice= dataInputStream.readByte();
            // The parse stops after bPOEDevice at nLen + 272. resv is not read, so the returned
            // object's resv keeps its initial zeros.
            byteInputStream.close();
            dataInputStream.close();
            return ipc_info;
        };
        //! 获取结构体长度信息
        public static int GetStructSize()
        {
            // 276 is a literal; the fields serialize writes end at byte 274, and the last two
            // bytes of the buffer stay 0.
            return 276;
        };
    }
    //视屏播放的位置信息
    public class PTZ_3D_POINT_INFO
    {
        /**
         * Inner class with public coordinate fields and getters only. It has no byte conversion,
         * and constructing one needs an SDKDefs instance.
         */
        public int selBeginX;		//选取矩形框起始坐标X点
        public int selBeginY;		//选取矩形框起始坐标Y点
        public int selEndX;			//选取矩形框结束坐标X点
        public int selEndY;			//选取矩形框结束坐标Y点
        public int displayWidth;		//播放窗口宽
        public int displayHeight;		//播放窗口高
        /**
         * reserve is two ints that stay 0 unless a caller sets them.
         */
        public int reserve[] = new int[2]; 	//保留字段

        public int getSelBeginX() {
            return selBeginX;
        }

        public int getSelBeginY() {
            return selBeginY;
        }

        public int getSelEndX() {
            return selEndX;
        }

        public int getSelEndY() {
            return selEndY;
        }

        public int getDisplayWidth() {
            return displayWidth;
        }

        public int getDisplayHeight() {
            return displayHeight;
        }

        /**
         * Returns the field's own array, not a copy, so writes through the result change this
         * object.
         */
        public int[] getReserve() {
            return reserve;
        }
    }

    //数字通道工作状态
    public static class NET_SDK_CH_DEVICE_STATUS
    {
        /**
         * Record of 172 bytes: channel at 0, status at 2, chlType at 4, name from 8 to 139 and
         * resv from 140 to 171. It is parsed only.
         */
        public short  channel;	    //数字通道号
        public short  status;      //数字通道号连接状态
        public int   chlType;             //数字通道类型
        public byte  name[] = new byte[CONST_LENGTH.DD_MAX_NAME_BUF_LEN];		    //数字通道名称（自定义）
        public byte  resv[] = new byte[32];

        /**
         * Both shorts use only the first two bytes of the 4-byte scratch; the later 4-byte chlType
         * read refills all four.
         */
        public static NET_SDK_CH_DEVICE_STATUS deserialize(byte[] buffer,int nLen)throws IOException{
            NET_SDK_CH_DEVICE_STATUS ch_device_status = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ch_device_status  =  new NET_SDK_CH_DEVICE_STATUS();
            byte[] tmpBinBuffer = new byte[4];

            //channel
            dataInputStream.read(tmpBinBuffer,0,2);
            ch_device_status.channel = myUtil.bytes2short(tmpBinBuffer);
            //status
            dataInputStream.read(tmpBinBuffer,0,2);
            ch_device_status.status= myUtil.bytes2short(tmpBinBuffer);
            //chlType
            dataInputStream.read(tmpBinBuffer,0,4);
            ch_device_status.chlType= myUtil.bytes2int(tmpBinBuffer);
            //name
            dataInputStream.read(ch_device_status.name,0, CONST_LENGTH.DD_MAX_NAME_BUF_LEN);
            //resv
            dataInputStream.read(ch_device_status.resv,0,32);
            byteInputStream.close();
            dataInputStream.close();
            return ch_device_status;
        };
        //! 获取结构体长度信息
        public static int GetStructSize()
        {
            // 2 * 2 for the two shorts, 4 for chlType, 132 for the name and 32 reserved: 172.
            return 2*2 + 4 + CONST_LENGTH.DD_MAX_NAME_BUF_LEN + 32;
        };
    };
    //磁盘
    public static class NET_SDK_DISK_INFO {
        /**
         * Record of 16 bytes: diskIndex at 0, diskStatus at 4, diskProperty at 6, diskTotalSpace
         * at 8 and diskFreeSpace at 12. The space values are signed ints, so anything above 2^31 -
         * 1 reads as negative.
         */
        public int diskIndex;                  //! 磁盘索引
        public short diskStatus;               //! 磁盘状态
        public short diskProperty;             //! 磁盘属性
        public int diskTotalSpace;             //! 磁盘总空间
        public int diskFreeSpace;              //! 磁盘剩余空间

        /**
         * Reads fields in wire order from nLen. The two shorts reuse the 4-byte scratch, filling
         * only its first two bytes.
         */
        public static NET_SDK_DISK_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            NET_SDK_DISK_INFO disk_info = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            disk_info  =  new NET_SDK_DISK_INFO();
            byte[] tmpBinBuffer = new byte[4];

            //diskIndex
            dataInputStream.read(tmpBinBuffer,0,4);
            disk_info.diskIndex = myUtil.bytes2int(tmpBinBuffer);
            //diskStatus
            dataInputStream.read(tmpBinBuffer,0,2);
            disk_info.diskStatus= myUtil.bytes2short(tmpBinBuffer);
            //diskProperty
            dataInputStream.read(tmpBinBuffer,0,2);
            disk_info.diskProperty= myUtil.bytes2short(tmpBinBuffer);
            //diskTotalSpace
            dataInputStream.read(tmpBinBuffer,0,4);
            // This 4-byte read replaces all of the scratch, clearing the leftover bytes from the
            // two short reads.
            disk_info.diskTotalSpace= myUtil.bytes2int(tmpBinBuffer);
            //diskFreeSpace
            dataInputStream.read(tmpBinBuffer,0,4);
            disk_info.diskFreeSpace= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();
            return disk_info;
        };

        //! 获取结构体长度信息
        public static int GetStructSize()
        {
            // 4 for diskIndex, 2 * 2 for the two shorts and 4 * 2 for the two space fields: 16.
            return 4 + 2*2 + 4*2;
        };
    }
    //! IP设置
    public class NET_SDK_DEVICE_IP_INFO
    {
        /**
         * Inner class whose fields have package access and no setters. Code outside
         * com.sdk.interfance can only read them through the getters. Sizes are 36, 64, 36, 36, 64,
         * 36 and 36 bytes, then one mode byte, and there is no parse or write code for it here.
         */
        byte szMac[] = new byte[36];                //设备的MAC地址
        byte szIPAddr[] = new byte[64];             //IP地址或域名
        byte szMark[] = new byte[36];               //子网掩码 (mask)
        byte szGateway[] = new byte[36];            //网关 (gateway)

        byte szPassword[] = new byte[64];                      //密码
        byte szDdns1[] = new byte[36];	                         //DDNS模式1
        byte szDdns2[] = new byte[36];	                         //DDNS模式2
        byte upIpMode;			                                         //IP地址获取模式

        /**
         * Each byte-array getter returns the field itself, not a copy, so a caller in any package
         * can change its contents through the result.
         */
        public byte[] getSzMac() {
            return szMac;
        }

        public byte[] getSzIPAddr() {
            return szIPAddr;
        }

        public byte[] getSzMark() {
            return szMark;
        }

        public byte[] getSzGateway() {
            return szGateway;
        }

        public byte[] getSzPassword() {
            return szPassword;
        }

        public byte[] getSzDdns1() {
            return szDdns1;
        }

        public byte[] getSzDdns2() {
            return szDdns2;
        }

        /**
         * upIpMode is a signed byte, so mode codes above 127 come back negative.
         */
        public byte getUpIpMode() {
            return upIpMode;
        }
    };
    public class NET_SDK_JPEGPARA
    {
        /**
         * Two public ints with no conversion code. As an inner class it needs an SDKDefs instance
         * to construct.
         */
        public int wPicSize;//! 图像大小
        public int wPicQuality;//! 图像质量
    }

    ///////////////////////////////////////////////////////////////////////////
    public  class CONST_LENGTH
    {
        /**
         * These are compile-time constants, which lets them be static inside a non-static inner
         * class; the compiler inlines them where they are used. Several _BUF_LEN values are the
         * _LEN plus 4, such as URL 256 + 4 = 260 and PPPoE and password 128 + 4 = 132. The name,
         * text, camera-name and user-name buffers are a flat 132.
         */
        public final static int DD_MAX_VERSION_BUF_LEN=64;///软件版本信息字符串最大长度
        public final static int DEC_MAX_VERSION_BUF_LEN=64;///解码器软件版本信息字符串最大长度
        public final static int DD_MAX_NAME_LEN=64;///普通字符串最大长度
        public final static int DEC_MAX_NAME_LEN=64;///解码器字符串最大长度
        /**
         * 132 bytes of storage, which is more than twice DD_MAX_NAME_LEN (64); records that embed
         * a name buffer use this size, not 64, for their offsets.
         */
        public final static int DD_MAX_NAME_BUF_LEN=132;
        /**
         * The camera-name length reuses DD_MAX_NAME_LEN (64), while the camera-name buffer below
         * is 132.
         */
        public final static int DD_MAX_CAMERA_NAME_LEN=DD_MAX_NAME_LEN;///
        public final static int DD_MAX_CAMERA_NAME_BUF_LEN=132;
        public final static int DD_MAX_CAMERA_NUM=128;///最大的摄像机数量
        public final static int DD_MAX_SERIAL_NUMBER_LEN=64;///序列号最大长度
        /**
         * One bit per camera: 128 / 8 = 16 bytes. That is why every channel mask array in the
         * records below is 16 bytes long.
         */
        public final static int DD_MAX_CAMERA_NUM_BYTE_LEN=(DD_MAX_CAMERA_NUM/8);///摄像机位掩码最大字节数
        /**
         * The motion grid is 120 blocks wide and 68 high; stored one byte per block, as
         * DD_MOTION_AREA does, that is 8160 bytes.
         */
        public final static int DD_MAX_MOTION_AREA_WIDTH_NUM=120;///移动侦测区域最大的宽度块数
        public final static int DD_MAX_MOTION_AREA_HIGHT_NUM=68;///移动侦测区域最大的高度块数
        /**
         * 512 * 1024 = 524288 bytes.
         */
        public final static int DD_MAX_BUF_SIZE=512*1024;///最大缓冲区大小
        public final static int DD_MAX_URL_LEN=256;///URL字符串的最大长度
        /**
         * 256 + 4 = 260, the size used for URL and address fields in the NTP, DDNS and SMTP
         * records.
         */
        public final static int DD_MAX_URL_BUF_LEN=DD_MAX_URL_LEN+4;
        public final static int DD_MAX_TEXT_LEN=64;///最大可见字符串长度
        public final static int DD_MAX_TEXT_BUF_LEN=132;
        public final static int DD_MAX_PPPOE_ACCOUNT_LEN=128;///pppoe帐号字符串的最大长度
        public final static int DD_MAX_PPPOE_ACCOUNT_BUF_LEN=DD_MAX_PPPOE_ACCOUNT_LEN+4;
        public final static int DD_MAX_DDNS_ACCOUNT_LEN=128;///ddns 账户名最大长度
        public final static int DD_MAX_DDNS_ACCOUNT_BUF_LEN=DD_MAX_DDNS_ACCOUNT_LEN+4;
        public final static int DD_MAX_PASSWORD_LEN=128;///密码的最大长度
        public final static int DD_MAX_PASSWORD_BUF_LEN=DD_MAX_PASSWORD_LEN+4;
        public final static int DD_MAX_USER_NAME_LEN=64;///用户名的最大长度
        public final static int DD_MAX_USER_NAME_BUF_LEN=132;

        /**
         * These counts fix array lengths in the records: 3 covers in DD_VIDEO_OSD_CONFIG, 3
         * receive addresses in DD_SMTP_CONFIG, 128 preset flags in DD_PTZ_PRESET_CONFIG, 3 colour
         * entries in DD_VIDEO_COLOR_CONFIG and 7 resolutions in DD_ENCODE_CONFIG_SUPPORT.
         */
        public final static int DD_MAX_VIDEO_COVER_NUM= 3;   //!Cover数
        public final static int DD_MAX_EMAIL_RECEIVE_ADDR_NUM= 3; //!接收的Email数
        public final static int DD_MAX_ACCOUNT_NUM= 64;
        public final static int DD_MAX_CRUISE_NUM= 32;        //!巡航线数
        public final static int DD_MAX_PRESET_NUM= 128;        //!最大支持的预设点数

        public final static int DD_MAX_COLOR_CFG_NUM= 3; //!可以设置的颜色配置个数
        /**
         * 7 entries of DD_ENCODE_CONFIG (16 bytes each) make 112 bytes in DD_ENCODE_CONFIG_SUPPORT
         * before its count.
         */
        public final static int DD_MAX_SUPPORT_RESOLUTION= 7; //!最多7种分辨率

        public final static int DD_MAX_TRACK_NUM= 1;

    };
    //////////////////////////////////////////////////////////////////////////
    public class DD_CONFIG_ITEM_ID
    {
        /**
         * Item ids are grouped by their high byte. Each group has a *_BASE ending in 00, items
         * numbered upward from base + 1, and an *_END one past the last item. Example: system
         * items run from 0x0101 to 0x0104, and DD_CONFIG_ITEM_SYSTEM_END is 0x0105.
         */
        public final static  int DD_CONFIG_ITEM_SYSTEM_BASE = (0x0100);
        public final static  int DD_CONFIG_ITEM_DEVICE_INFO = (DD_CONFIG_ITEM_SYSTEM_BASE + 0x0001);
        public final static  int DD_CONFIG_ITEM_SYSTEM_BASIC = (DD_CONFIG_ITEM_SYSTEM_BASE + 0x0002);
        /**
         * DAYLIGHT_INFO (base + 4) is declared before DATE_TIME (base + 3); only the numeric
         * values count, not the order of declaration.
         */
        public final static  int DD_CONFIG_ITEM_DAYLIGHT_INFO = (DD_CONFIG_ITEM_SYSTEM_BASE + 0x0004);
        public final static  int DD_CONFIG_ITEM_DATE_TIME = (DD_CONFIG_ITEM_SYSTEM_BASE + 0x0003);
        public final static  int DD_CONFIG_ITEM_SYSTEM_END = (DD_CONFIG_ITEM_SYSTEM_BASE + 0x0005);
        /**
         * From the channel group on, ids are written as literals rather than as base + n, so
         * changing a *_BASE value would not move its items.
         */
        public final static  int DD_CONFIG_ITEM_CHNN_BASE = (0x0300);
        public final static  int DD_CONFIG_ITEM_CHNN_CONFIG = (0x0301);
        public final static  int DD_CONFIG_ITEM_VIDEO_COLOR = (0x0302);
        public final static  int DD_CONFIG_ITEM_VIDEO_OSD = (0x0303);
        public final static  int DD_CONFIG_ITEM_CHNN_END = (0x0304);
        public final static  int DD_CONFIG_ITEM_RECORD_BASE = (0x0500);
        public final static  int DD_CONFIG_ITEM_RECORD_MASK = (0x0501);
        public final static  int DD_CONFIG_ITEM_RECORD_SETUP = (0x0502);
        public final static  int DD_CONFIG_ITEM_RECORD_SCHEDULE_SCHEDULE = (0x0503);
        public final static  int DD_CONFIG_ITEM_RECORD_SCHEDULE_MOTION = (0x0504);
        public final static  int DD_CONFIG_ITEM_RECORD_SCHEDULE_SENSOR = (0x0505);
        public final static  int DD_CONFIG_ITEM_RECORD_END = (0x0506);
        public final static  int DD_CONFIG_ITEM_ENCODE_BASE = (0x0400);
        public final static  int DD_CONFIG_ITEM_ENCODE_MASK_MAJOR = (0x0401);
        public final static  int DD_CONFIG_ITEM_ENCODE_MASK_MINOR = (0x0402);
        public final static  int DD_CONFIG_ITEM_ENCODE_SCHEDULE = (0x0403);
        public final static  int DD_CONFIG_ITEM_ENCODE_ALARM = (0x0404);
        public final static  int DD_CONFIG_ITEM_ENCODE_NETWORK = (0x0405);
        public final static  int DD_CONFIG_ITEM_ENCODE_END = (0x0406);
        /**
         * The live group is written with three hex digits (0x200), which is the same value as
         * 0x0200 in the four-digit style used above.
         */
        public final static  int DD_CONFIG_ITEM_LIVE_BASE = (0x200);
        public final static  int DD_CONFIG_ITEM_LIVE_MAIN_CAMERA = (0x201);
        public final static  int DD_CONFIG_ITEM_LIVE_SPOT_CAMERA = (0x202);
        public final static  int DD_CONFIG_ITEM_LIVE_AUDIO = (0x203);
        public final static  int DD_CONFIG_ITEM_LIVE_DISPLAY = (0x204);
        public final static  int DD_CONFIG_ITEM_LIVE_END = (0x205);
        public final static  int DD_CONFIG_ITEM_NETWORK_BASE = (0x600);
        public final static  int DD_CONFIG_ITEM_NETWORK_IP = (0x601);
        public final static  int DD_CONFIG_ITEM_NETWORK_ADVANCE = (0x602);
        public final static  int DD_CONFIG_ITEM_NETWORK_DDNS = (0x603);
        public final static  int DD_CONFIG_ITEM_DDNS_SERVER_INFO = (0x604);
        public final static  int DD_CONFIG_ITEM_NETWORK_SMTP = (0x605);
        public final static  int DD_CONFIG_ITEM_AUTO_REPORT = (0x606);
        public final static  int DD_CONFIG_ITEM_NETWORK_END = (0x607);
        public final static  int DD_CONFIG_ITEM_ACCOUNT_BASE = (0x700);
        public final static  int DD_CONFIG_ITEM_ACCOUNT = (0x701);
        public final static  int DD_CONFIG_ITEM_ACCOUNT_END = (0x702);
        /**
         * The PTZ group lives at 0xd00, after the alarm-out group at 0xc00, although it is
         * declared before the motion, sensor, shelter and video-loss groups.
         */
        public final static  int DD_CONFIG_ITEM_PTZ_BASE = (0xd00);
        public final static  int DD_CONFIG_ITEM_PTZ_SETUP = (0xd01);
        public final static  int DD_CONFIG_ITEM_PTZ_PRESET = (0xd02);
        public final static  int DD_CONFIG_ITEM_PTZ_PROTOCOL_INFO = (0xd03);
        public final static  int DD_CONFIG_ITEM_PTZ_END = (0xd04);
        public final static  int DD_CONFIG_ITEM_MOTION_BASE = (0x900);
        public final static  int DD_CONFIG_ITEM_MOTION_SETUP = (0x901);
        public final static  int DD_CONFIG_ITEM_MOTION_SCHEDULE = (0x902);
        public final static  int DD_CONFIG_ITEM_MOTION_ALARM_OUT = (0x903);
        public final static  int DD_CONFIG_ITEM_MOTION_TO_RECORD = (0x904);
        public final static  int DD_CONFIG_ITEM_MOTION_TO_PTZ = (0x905);
        public final static  int DD_CONFIG_ITEM_MOTION_END = (0x906);
        public final static  int DD_CONFIG_ITEM_SENSOR_BASE = (0x800);
        public final static  int DD_CONFIG_ITEM_SENSOR_SETUP = (0x801);
        public final static  int DD_CONFIG_ITEM_SENSOR_SCHEDULE = (0x802);
        public final static  int DD_CONFIG_ITEM_SENSOR_ALARM_OUT = (0x803);
        public final static  int DD_CONFIG_ITEM_SENSOR_TO_RECORD = (0x804);
        public final static  int DD_CONFIG_ITEM_SENSOR_TO_PTZ = (0x805);
        public final static  int DD_CONFIG_ITEM_SENSOR_END = (0x806);
        public final static  int DD_CONFIG_ITEM_SHELTER_BASE = (0xa00);
        public final static  int DD_CONFIG_ITEM_SHELTER_SETUP = (0xa01);
        public final static  int DD_CONFIG_ITEM_SHELTER_SCHEDULE = (0xa02);
        public final static  int DD_CONFIG_ITEM_SHELTER_ALARM_OUT = (0xa03);
        public final static  int DD_CONFIG_ITEM_SHELTER_TO_RECORD = (0xa04);
        public final static  int DD_CONFIG_ITEM_SHELTER_TO_PTZ = (0xa05);
        public final static  int DD_CONFIG_ITEM_SHELTER_END = (0xa06);
        public final static  int DD_CONFIG_ITEM_VLOSS_BASE = (0xb00);
        public final static  int DD_CONFIG_ITEM_VLOSS_SCHEDULE = (0xb01);
        public final static  int DD_CONFIG_ITEM_VLOSS_ALARM_OUT = (0xb02);
        public final static  int DD_CONFIG_ITEM_VLOSS_TO_RECORD = (0xb03);
        public final static  int DD_CONFIG_ITEM_VLOSS_TO_PTZ = (0xb04);
        public final static  int DD_CONFIG_ITEM_VLOSS_END = (0xb05);
        /**
         * The relay and buzzer items (0xc01 to 0xc04) are declared before their group's
         * ALARM_OUT_BASE 0xc00 and ALARM_OUT_END 0xc05.
         */
        public final static  int DD_CONFIG_ITEM_RELAY_SETUP = (0xc01);
        public final static  int DD_CONFIG_ITEM_RELAY_SCHEDULE = (0xc02);
        public final static  int DD_CONFIG_ITEM_BUZZER_SETUP = (0xc03);
        public final static  int DD_CONFIG_ITEM_BUZZER_SCHEDULE = (0xc04);
        public final static  int DD_CONFIG_ITEM_ALARM_OUT_BASE = (0xc00);
        public final static  int DD_CONFIG_ITEM_ALARM_OUT_END = (0xc05);
        /**
         * DD_CONFIG_ITEM_END is 0xe08, which is above every id in this class including the decoder
         * ids 0xe00 to 0xe07, so it bounds the whole range.
         */
        public final static  int DD_CONFIG_ITEM_END = (0xe08);
        /**
         * The decoder ids take the 0xe00 block, using the same base-plus-items pattern, and stay
         * below DD_CONFIG_ITEM_END.
         */
        public final static  int DD_DECODER_CONFIG_ITEM_BASE			 = (0xe00);	//! 解码器基本信息配置
        public final static  int DD_DECODER_CONFIG_DEVICE_INFO		= (0xe01);	//! 设备信息
        public final static  int DD_DECODER_CONFIG_NETWORK_INFO		= (0xe02);	//! 网络信息 DEC_NETWORK_CONFIG
        public final static  int DD_DECODER_CONFIG_NTP_INFO			= (0xe03);	//! NTP信息
        public final static  int DD_DECODER_CONFIG_DDNS_INFO			 = (0xe04);//! DDNS信息
        public final static  int DD_DECODER_CONFIG_SENSOR_SETUP		= (0xe05);	//! sensor配置信息
        public final static  int DD_DECODER_CONFIG_SENSOR_SCHEDULE	= (0xe06);	//! sensor配置计划
        public final static  int DD_DECODER_CONFIG_OTHER_ALARMOUT		= (0xe07);	//! 其他告警输出
    };
    ////////////////////////////////////////////////////////////////////////
    public class DD_EVENT_TYPE
    {
        /**
         * 1, 2, 4 and 8 are separate bits, so several event types can be combined in one int with
         * | and tested with & without overlapping.
         */
        public final static int DD_EVENT_TYPE_MOTION	 = 1;
        public final static int DD_EVENT_TYPE_SENSOR	 = 2;
        public final static int DD_EVENT_TYPE_V_LOSS	 = 4;
        public final static int DD_EVENT_TYPE_V_COVER	 = 8;
    };
    public static class DD_POSITION
    {
        /**
         * Record of 4 bytes: x at 0 and y at 2, both signed shorts. DD_VIDEO_OSD_CONFIG embeds
         * three of these back to back.
         */
        public short x;
        public short y;
        /**
         * The nested parse builds its own stream over the full buffer, so the caller's stream
         * position is not affected.
         */
        public static DD_POSITION deserialize(byte[] buffer,int nLen)throws IOException{
            DD_POSITION ddPosition = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddPosition  =  new DD_POSITION();
            // A 2-byte scratch exactly fits each short, so every read refills it completely.
            byte[] tmpBinBuffer = new byte[2];
            //x
            dataInputStream.read(tmpBinBuffer,0,2);
            ddPosition.x = myUtil.bytes2short(tmpBinBuffer);
            //y
            dataInputStream.read(tmpBinBuffer,0,2);
            ddPosition.y = myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();
            return ddPosition;
        };
        /**
         * Writes x at offset 0 and y at 2 into a new 4-byte array; the caller copies that array
         * into its own buffer.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_POSITION.GetStructSize()];

            int nOffset = 0;

            //x
            MyUtil.le_short2byteArray(x,binBuffer,nOffset);
            nOffset +=2;
            //y
            MyUtil.le_short2byteArray(y,binBuffer,nOffset);

            return binBuffer;
        };
        /**
         * Two shorts make 4 bytes; parents add this to their offsets to find the field that
         * follows.
         */
        public static  int GetStructSize(){
            return 2*2;
        };
    };
    public static class DD_AREA
    {
        /**
         * Record of 8 bytes: x at 0, y at 2, cx at 4 and cy at 6, all signed shorts. DD_COVER
         * embeds one after its 4-byte enable.
         */
        public short x;
        public short y;
        public short cx;
        public short cy;

        /**
         * Reads four shorts from nLen with a 2-byte scratch that each read fully replaces.
         */
        public static DD_AREA deserialize(byte[] buffer,int nLen)throws IOException{
            DD_AREA ddArea = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddArea  =  new DD_AREA();
           byte[] tmpBinBuffer = new byte[2];
            //x
            dataInputStream.read(tmpBinBuffer,0,2);
            ddArea.x= myUtil.bytes2short(tmpBinBuffer);
            //y
            dataInputStream.read(tmpBinBuffer,0,2);
            ddArea.y = myUtil.bytes2short(tmpBinBuffer);
            //cx
            dataInputStream.read(tmpBinBuffer,0,2);
            ddArea.cx= myUtil.bytes2short(tmpBinBuffer);
            //cy
            dataInputStream.read(tmpBinBuffer,0,2);
            ddArea.cy = myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();
            return ddArea;
        };
        /**
         * The running offset advances by 2 after each short, ending at 6 for cy, so the 8-byte
         * array is filled exactly.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_AREA.GetStructSize()];

            int nOffset = 0;

            //x
            MyUtil.le_short2byteArray(x,binBuffer,nOffset);
            nOffset +=2;
            //y
            MyUtil.le_short2byteArray(y,binBuffer,nOffset);
            nOffset +=2;
            //cx
            MyUtil.le_short2byteArray(cx,binBuffer,nOffset);
            nOffset +=2;
            //cy
            MyUtil.le_short2byteArray(cy,binBuffer,nOffset);

            return binBuffer;
        };
        public static  int GetStructSize(){
            // Four shorts: 8 bytes.
            return 2*4;
        };
    };
    ////////////////////////////////////////////////////////////////////////
    public static class DD_SERIAL_CONFIG
    {
        /**
         * Record of 20 bytes with five ints in declaration order at 0, 4, 8, 12 and 16.
         * DD_PTZ_CONFIG embeds one at its offset 12.
         */
        public  int      baudRate;
        public  int      dataBit;
        public  int      stopBit;
        public  int      parity;
        public  int       dataFlowControl;
        public static  int GetStructSize(){
            return 4*5;
        };
        /**
         * Parses the five ints from nLen with a 4-byte scratch that each read refills completely.
         */
        public static DD_SERIAL_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_SERIAL_CONFIG ddSerialConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddSerialConfig  =  new DD_SERIAL_CONFIG();
            byte[] tmpBinBuffer = new byte[4];
            //baudRate
            dataInputStream.read(tmpBinBuffer,0,4);
            ddSerialConfig.baudRate= myUtil.bytes2int(tmpBinBuffer);
            //dataBit
            dataInputStream.read(tmpBinBuffer,0,4);
            ddSerialConfig.dataBit= myUtil.bytes2int(tmpBinBuffer);
            //stopBit
            dataInputStream.read(tmpBinBuffer,0,4);
            ddSerialConfig.stopBit= myUtil.bytes2int(tmpBinBuffer);
            //parity
            dataInputStream.read(tmpBinBuffer,0,4);
            ddSerialConfig.parity= myUtil.bytes2int(tmpBinBuffer);
            //dataFlowControl
            dataInputStream.read(tmpBinBuffer,0,4);
            ddSerialConfig.dataFlowControl= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();
            return ddSerialConfig;
        };
        /**
         * The write order here must match the read order in deserialize, since neither side stores
         * field tags; swapping two lines would silently swap the values.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_SERIAL_CONFIG.GetStructSize()];

            int nOffset = 0;
            //baudRate
            MyUtil.le_int2byteArray(baudRate,binBuffer,nOffset);
            nOffset +=4;
            //dataBit
            MyUtil.le_int2byteArray(dataBit,binBuffer,nOffset);
            nOffset +=4;
            //stopBit
            MyUtil.le_int2byteArray(stopBit,binBuffer,nOffset);
            nOffset +=4;
            //parity
            MyUtil.le_int2byteArray(parity,binBuffer,nOffset);
            nOffset +=4;
            //dataFlowControl
            MyUtil.le_int2byteArray(dataFlowControl,binBuffer,nOffset);

            return binBuffer;
        };
    };
    public static class DD_TRIGGER_PTZ
    {
        /**
         * Record of four single bytes in declaration order, so each field's offset equals its
         * position: toPTZType 0, toIndex 1, backIndex 2, recv 3.
         */
        public byte toPTZType;
        public byte toIndex;
        public byte backIndex;
        public byte recv;

        public static  int GetStructSize(){
            return 4;
        };
        /**
         * Each field is one byte read with readByte, which throws EOFException if the buffer ends
         * before all four are read.
         */
        public static DD_TRIGGER_PTZ deserialize(byte[] buffer,int nLen)throws IOException{
            DD_TRIGGER_PTZ ddTriggerPTZ = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddTriggerPTZ  =  new DD_TRIGGER_PTZ();
            //toPTZType
            ddTriggerPTZ.toPTZType= dataInputStream.readByte();
            //toIndex
            ddTriggerPTZ.toIndex=  dataInputStream.readByte();
            //backIndex
            ddTriggerPTZ.backIndex= dataInputStream.readByte();
            //recv
            ddTriggerPTZ.recv= dataInputStream.readByte();

            byteInputStream.close();
            dataInputStream.close();
            return ddTriggerPTZ;
        };
        /**
         * Direct byte stores with a post-incremented offset; no multi-byte conversion is involved,
         * so byte order plays no part here.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_TRIGGER_PTZ.GetStructSize()];

            int nOffset = 0;
            //toPTZType
            binBuffer[nOffset++] = toPTZType;
            //toIndex
            binBuffer[nOffset++] = toIndex;
            //backIndex
            binBuffer[nOffset++] = backIndex;
            //recv
            binBuffer[nOffset++] = recv;

            return binBuffer;
        };
    };
    public static class DD_MOTION_AREA
    {
        /**
         * Record of 8168 bytes: sensitivity at 0, widthNum at 4, heightNum at 6, then the grid.
         * The grid is declared [68][120], indexed as area[row][column].
         */
        public int sensitivity;			//灵敏度
        /**
         * widthNum and heightNum are carried as values only. The grid loops always cover the full
         * 120 by 68, whatever these hold.
         */
        public short widthNum;
        public short heightNum;
        public byte[][] area=new byte[CONST_LENGTH.DD_MAX_MOTION_AREA_HIGHT_NUM][CONST_LENGTH.DD_MAX_MOTION_AREA_WIDTH_NUM];
        /**
         * Grid bytes are written column by column: for each of the 120 columns i, all 68 rows j in
         * turn, so area[j][i] lands at 8 + i * 68 + j. Example: area[2][1] goes to 8 + 68 + 2 =
         * 78.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_MOTION_AREA.GetStructSize()];

            int nOffset = 0;
            //sensitivity
            MyUtil.le_int2byteArray(sensitivity,binBuffer,nOffset);
            nOffset +=4;
            //widthNum
            MyUtil.le_short2byteArray(widthNum,binBuffer,nOffset);
            nOffset +=2;
            //heightNum
            MyUtil.le_short2byteArray(heightNum,binBuffer,nOffset);
            nOffset +=2;
            //area, same order as deserialize
            for(int i=0;i<CONST_LENGTH.DD_MAX_MOTION_AREA_WIDTH_NUM;i++){
                for(int j=0;j<CONST_LENGTH.DD_MAX_MOTION_AREA_HIGHT_NUM;j++){
                    binBuffer[nOffset++] = area[j][i];
                }
            }
            return binBuffer;
        };
        /**
         * Reads the header and then the grid in the same column-by-column order that serialize
         * writes it.
         */
        public static DD_MOTION_AREA deserialize(byte[] buffer,int nLen)throws IOException{
            DD_MOTION_AREA ddMotionArea= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddMotionArea  =  new DD_MOTION_AREA();
            byte[] tmpBinBuffer = new byte[4];
            //sensitivity
            dataInputStream.read(tmpBinBuffer,0,4);
            ddMotionArea.sensitivity= myUtil.bytes2int(tmpBinBuffer);
            //widthNum
            dataInputStream.read(tmpBinBuffer,0,2);
            ddMotionArea.widthNum= myUtil.bytes2short(tmpBinBuffer);
            //heightNum
            dataInputStream.read(tmpBinBuffer,0,2);
            ddMotionArea.heightNum= myUtil.bytes2short(tmpBinBuffer);
            //area
            for(int i=0;i<CONST_LENGTH.DD_MAX_MOTION_AREA_WIDTH_NUM;i++){
                for(int j=0;j<CONST_LENGTH.DD_MAX_MOTION_AREA_HIGHT_NUM;j++){
                    // readByte throws EOFException if buffer ends before all 8160 grid bytes have
                    // been read, so a short buffer fails here instead of yielding a partial grid.
                    ddMotionArea.area[j][i] = dataInputStream.readByte();
                }
            }
            byteInputStream.close();
            dataInputStream.close();
            return ddMotionArea;
        };
        public static  int GetStructSize(){
            // 4 + 2 + 2 + 68 * 120 = 8168.
            return 4+2+2+CONST_LENGTH.DD_MAX_MOTION_AREA_HIGHT_NUM*CONST_LENGTH.DD_MAX_MOTION_AREA_WIDTH_NUM;
        };
    };
    public static class DD_MOTION_CONFIG
    {
        /**
         * Record of 8176 bytes: iSize at 0, enable at 4, recv at 5, holdTime at 6, then the
         * 8168-byte motion area at 8.
         */
        public int iSize;
        public byte enable;
        public byte recv;
        public short holdTime;
        /**
         * area starts out null; serialize calls area.serialize(), so it must be set first, while
         * deserialize always fills it.
         */
        public DD_MOTION_AREA  area;
        /**
         * The header takes 8 bytes, and the area's own serialized array is copied into place at
         * offset 8.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_MOTION_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //enable
            binBuffer[nOffset++] = enable;
            //recv
            binBuffer[nOffset++] = recv;
            //holdTime
            MyUtil.le_short2byteArray(holdTime,binBuffer,nOffset);
            nOffset +=2;
            //area
            System.arraycopy(area.serialize(),0,binBuffer,nOffset,DD_MOTION_AREA.GetStructSize());

            return binBuffer;
        };
        public static  int GetStructSize(){
            return 4+2+2+DD_MOTION_AREA.GetStructSize();
        };
        /**
         * The header is read through this method's stream; the area is then parsed by a separate
         * DD_MOTION_AREA.deserialize call at nLen + 8, which opens its own stream over the same
         * buffer.
         */
        public static DD_MOTION_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_MOTION_CONFIG ddMotionConfig= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddMotionConfig  =  new DD_MOTION_CONFIG();
            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            ddMotionConfig.iSize = myUtil.bytes2int(tmpBinBuffer);
            //enable
            ddMotionConfig.enable = dataInputStream.readByte();
            //recv
            ddMotionConfig.recv= dataInputStream.readByte();
            //holdTime
            dataInputStream.read(tmpBinBuffer,0,2);
            // holdTime uses only the first two scratch bytes, which brings the header to 8 bytes
            // and fixes where the area starts.
            ddMotionConfig.holdTime= myUtil.bytes2short(tmpBinBuffer);
            //area
            ddMotionConfig.area = DD_MOTION_AREA.deserialize(buffer,nLen+8);

            byteInputStream.close();
            dataInputStream.close();
            return ddMotionConfig;
        };
    };
    /////////////////////////////////////////////////////////////////////////
    public static class DD_SENSOR_CONFIG
    {
        /**
         * Record of 140 bytes whose wire order differs from declaration order: iSize at 0, enable
         * at 4, bNO at 5, holdTime at 6, and the 132-byte name from 8 to 139.
         */
        public byte[] name = new byte[CONST_LENGTH.DD_MAX_NAME_BUF_LEN];
        public byte enable;		//本地是否有效
        public byte bNO;
        public short holdTime;


        /**
         * Reads iSize first although it is declared last, then the two flag bytes, holdTime and
         * finally the name.
         */
        public static DD_SENSOR_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_SENSOR_CONFIG ddSensorConfig= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddSensorConfig  =  new DD_SENSOR_CONFIG();
            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            ddSensorConfig.iSize = myUtil.bytes2int(tmpBinBuffer);
            //enable
            ddSensorConfig.enable = dataInputStream.readByte();
            //bNO
            ddSensorConfig.bNO= dataInputStream.readByte();
            //holdTime
            dataInputStream.read(tmpBinBuffer,0,2);
            ddSensorConfig.holdTime= myUtil.bytes2short(tmpBinBuffer);
            //name
            dataInputStream.read(ddSensorConfig.name,0,132);
            byteInputStream.close();
            dataInputStream.close();
            return ddSensorConfig;
        };
        /**
         * Writes in the same order deserialize reads; the name is copied last with
         * DD_MAX_NAME_BUF_LEN bytes.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_SENSOR_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //enable
            binBuffer[nOffset++] = enable;
            //bNO
            binBuffer[nOffset++] = bNO;
            //holdTime
            MyUtil.le_short2byteArray(holdTime,binBuffer,nOffset);
            nOffset +=2;
            //name
            System.arraycopy(name,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_BUF_LEN);

            return binBuffer;
        };
        public static  int GetStructSize(){
            // 4 * 2 covers iSize plus the 4-byte group of enable, bNO and holdTime (1 + 1 + 2),
            // and the name adds 132: 140.
            return 4*2+CONST_LENGTH.DD_MAX_NAME_BUF_LEN;
        }

        /**
         * Declared here at the end of the class, but it is the first four bytes on the wire in
         * both directions.
         */
        public int iSize;
    };
    public static class DD_ALARM_STATUS_INFO
    {
        /**
         * Read-only record of 12 bytes: three ints at 0, 4 and 8.
         */
        public int  iSize;
        public int  chanl;          //通道号
        public int  alarmType;      //告警类型

        public static  int GetStructSize(){
            return 4*3;
        }
        /**
         * Reads the three ints from nLen; with no serialize, this record only arrives from a
         * buffer.
         */
        public static DD_ALARM_STATUS_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            DD_ALARM_STATUS_INFO ddAlarmStatusInfo = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddAlarmStatusInfo  =  new DD_ALARM_STATUS_INFO();
            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            ddAlarmStatusInfo.iSize = myUtil.bytes2int(tmpBinBuffer);
            //chanl
            dataInputStream.read(tmpBinBuffer,0,4);
            ddAlarmStatusInfo.chanl= myUtil.bytes2int(tmpBinBuffer);
            //alarmType
            dataInputStream.read(tmpBinBuffer,0,4);
            ddAlarmStatusInfo.alarmType= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();
            return ddAlarmStatusInfo;
        };
    };
    ///////////////////////////////////////////////////////////////
    public static class DD_ENCODE_CONFIG
    {
        /**
         * Record of 16 bytes: iSize at 0, then six shorts at 4, 6, 8, 10, 12 and 14.
         * DD_ENCODE_CONFIG_SUPPORT stores seven of these back to back.
         */
        public int iSize ; ///< 结构体大小
        public short resolution; ///< 分辨率
        public short    rate;                                         ///< 帧率
        public short    encodeType;                             ///< 编码类型
        public short    quality;                                     ///< 图像质量
        public short    minBitrate;                             ///< 最低比特率
        public short    maxBitrate ;                             ///< 最高比特率
        public static  int GetStructSize(){
            return 4 + 2*6;
        }
        /**
         * Here nLen is the running write offset starting at 0, unlike deserialize, where nLen is
         * the caller's input offset.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_ENCODE_CONFIG.GetStructSize()];

            int nLen = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nLen);
            nLen +=4;
            //resolution
            MyUtil.le_short2byteArray(resolution,binBuffer,nLen);
            nLen +=2;
            //rate
            MyUtil.le_short2byteArray(rate,binBuffer,nLen);
            nLen +=2;

            //encodeType
            MyUtil.le_short2byteArray(encodeType,binBuffer,nLen);
            nLen +=2;
            //quality
            MyUtil.le_short2byteArray(quality,binBuffer,nLen);
            nLen +=2;

            //minBitrate
            MyUtil.le_short2byteArray(minBitrate,binBuffer,nLen);
            nLen +=2;

            //maxBitrate
            MyUtil.le_short2byteArray(maxBitrate,binBuffer,nLen);

            return binBuffer;
        };

        /**
         * Reads iSize and then six shorts; each short refills only the first two bytes of the
         * 4-byte scratch.
         */
        public static DD_ENCODE_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_ENCODE_CONFIG ddEncodeConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddEncodeConfig  =  new DD_ENCODE_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            ddEncodeConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //resolution
            dataInputStream.read(tmpBinBuffer,0,2);
            // resolution is a 2-byte short in this record but a 4-byte int in
            // DD_ENCODE_CONFIG_N9000, so the two layouts cannot be read with each other's parser.
            ddEncodeConfig.resolution= myUtil.bytes2short(tmpBinBuffer);

            //rate
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfig.rate= myUtil.bytes2short(tmpBinBuffer);

            //encodeType
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfig.encodeType= myUtil.bytes2short(tmpBinBuffer);

            //quality
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfig.quality= myUtil.bytes2short(tmpBinBuffer);

            //minBitrate
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfig.minBitrate= myUtil.bytes2short(tmpBinBuffer);

            //maxBitrate
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfig.maxBitrate= myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return ddEncodeConfig;
        };
    };
    public static class DD_ENCODE_CONFIG_N9000
    {
        /**
         * Record whose resolution is 4 bytes instead of 2, which shifts every later field by 2:
         * rate at 8, encodeType at 10, quality at 12, minBitrate at 14 and maxBitrate at 16.
         */
        public int iSize;
        public int resolution; ///< 分辨率
        public short   rate;        ///< 帧率
        public short   encodeType; // 编码类型
        public short   quality;
        public short   minBitrate;
        public short   maxBitrate;

        /**
         * The constructor has package access, so code outside com.sdk.interfance can get instances
         * only through deserialize.
         */
        DD_ENCODE_CONFIG_N9000() {}

        public static  int GetStructSize(){
            // Returns 4 * 2 + 2 * 6 = 20. serialize writes 18 of those bytes (two ints and five
            // shorts), so the last two stay 0.
            return 4 * 2 + 2*6;
        }
        /**
         * Writes at the shifted offsets listed above, with the running offset ending at 16 for
         * maxBitrate.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_ENCODE_CONFIG_N9000.GetStructSize()];

            int nOffset = 0;

            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;

            //resolution
            MyUtil.le_int2byteArray(resolution,binBuffer,nOffset);
            nOffset +=4;
            //rate
            MyUtil.le_short2byteArray(rate,binBuffer,nOffset);
            nOffset +=2;
            //encodeType
            MyUtil.le_short2byteArray(encodeType,binBuffer,nOffset);
            nOffset +=2;
            //quality
            MyUtil.le_short2byteArray(quality,binBuffer,nOffset);
            nOffset +=2;
            //minBitrate
            MyUtil.le_short2byteArray(minBitrate,binBuffer,nOffset);
            nOffset +=2;
            //maxBitrate
            MyUtil.le_short2byteArray(maxBitrate,binBuffer,nOffset);

            return binBuffer;
        };
        /**
         * Reads two 4-byte ints and then five shorts from nLen; the shorts reuse the first two
         * bytes of the scratch.
         */
        public static DD_ENCODE_CONFIG_N9000 deserialize(byte[] buffer,int nLen)throws IOException{
            DD_ENCODE_CONFIG_N9000 ddEncodeConfigN9000 = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddEncodeConfigN9000  =  new DD_ENCODE_CONFIG_N9000();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            ddEncodeConfigN9000.iSize= myUtil.bytes2int(tmpBinBuffer);

            //resolution
            dataInputStream.read(tmpBinBuffer,0,4);
            ddEncodeConfigN9000.resolution= myUtil.bytes2int(tmpBinBuffer);
            //rate
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfigN9000.rate= myUtil.bytes2short(tmpBinBuffer);
            //encodeType
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfigN9000.encodeType= myUtil.bytes2short(tmpBinBuffer);
            //quality
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfigN9000.quality= myUtil.bytes2short(tmpBinBuffer);
            //minBitrate
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfigN9000.minBitrate= myUtil.bytes2short(tmpBinBuffer);
            //maxBitrate
            dataInputStream.read(tmpBinBuffer,0,2);
            ddEncodeConfigN9000.maxBitrate= myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return ddEncodeConfigN9000;
        };
    };
    //! 设备能力描述
    public static class DD_ENCODE_CONFIG_SUPPORT{
        /**
         * Holds exactly seven entries. The array starts out holding nulls, so every slot must be
         * filled before serialize is called.
         */
        public DD_ENCODE_CONFIG[]  encodeConfig = new DD_ENCODE_CONFIG[CONST_LENGTH.DD_MAX_SUPPORT_RESOLUTION] ;
        /**
         * num is stored after the seven entries at offset 112, not at the front, and it does not
         * limit how many entries are read or written.
         */
        public int num;
        public static  int GetStructSize(){
            // 4 + 16 * 7 = 116.
            return 4 + DD_ENCODE_CONFIG.GetStructSize()*CONST_LENGTH.DD_MAX_SUPPORT_RESOLUTION;
        };
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_ENCODE_CONFIG_SUPPORT.GetStructSize()];

            int nLen = 0;
            //encodeConfig
            for (int i=0; i<CONST_LENGTH.DD_MAX_SUPPORT_RESOLUTION; i++)
            {
                // Entry i is serialized on its own and copied to offset i * 16; for example, entry
                // 3 starts at 48.
                System.arraycopy(encodeConfig[i].serialize(),0,binBuffer,nLen,DD_ENCODE_CONFIG.GetStructSize());
                nLen +=DD_ENCODE_CONFIG.GetStructSize();
            }

            //num
            MyUtil.le_int2byteArray(num,binBuffer,nLen);

            return binBuffer;
        };
        /**
         * Entries are parsed by separate DD_ENCODE_CONFIG.deserialize calls on the same buffer at
         * nLen + i * 16. Those calls do not move this method's stream, which is still at nLen
         * after them.
         */
        public static DD_ENCODE_CONFIG_SUPPORT deserialize(byte[] buffer,int nLen)throws IOException{
            DD_ENCODE_CONFIG_SUPPORT ddEncodeConfigSupport = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddEncodeConfigSupport  =  new DD_ENCODE_CONFIG_SUPPORT();

            int nOffset = nLen;

            byte[] tmpBinBuffer = new byte[4];
            //encodeConfig
            for (int i=0; i<CONST_LENGTH.DD_MAX_SUPPORT_RESOLUTION; i++)
            {
                // Each nested call opens its own stream and self-copies up to nOffset, so the
                // seven calls re-read the buffer from its start.
                ddEncodeConfigSupport.encodeConfig[i] = DD_ENCODE_CONFIG.deserialize(buffer,nOffset);
                nOffset +=DD_ENCODE_CONFIG.GetStructSize();
            }
            //num, stored after the encodeConfig array
            dataInputStream.skipBytes(DD_ENCODE_CONFIG.GetStructSize()*CONST_LENGTH.DD_MAX_SUPPORT_RESOLUTION);
            // skipBytes(112) has just moved this stream from nLen to nLen + 112, the position of
            // num.
            dataInputStream.read(tmpBinBuffer,0,4);
            ddEncodeConfigSupport.num= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return ddEncodeConfigSupport;
        };
    };
    ////////////////////////////////////////////////////////////////

    public static class DD_VIDEO_OSD_CONFIG
    {
        /**
         * Record of 188 bytes: iSize at 0, four flag bytes at 4 to 7, three 4-byte positions at 8,
         * 12 and 16, 132 text bytes at 20, and three 12-byte covers at 152, 164 and 176.
         */
        public int iSize;
        public byte enableCameraName;
        public byte enableTimeStamp;
        public byte enableTimeStampWithWeek;
        public byte enableDefineText;
        /**
         * The three positions start out null, and so do the three cover slots; serialize
         * dereferences all six, so each must be set first.
         */
        public DD_POSITION cameraName;
        public DD_POSITION timeStamp;
        public DD_POSITION defineText;
        public byte[] text = new byte[CONST_LENGTH.DD_MAX_TEXT_BUF_LEN];          //enableDefineText true的时候，才有效
        public DD_COVER[] cover= new DD_COVER[CONST_LENGTH.DD_MAX_VIDEO_COVER_NUM];

        public static int GetStructSize(){
            // 4 + 4 + 4 * 3 + 132 + 12 * 3 = 188.
            return 4 + 4 + DD_POSITION.GetStructSize()*3 + CONST_LENGTH.DD_MAX_TEXT_BUF_LEN + DD_COVER.GetStructSize()*CONST_LENGTH.DD_MAX_VIDEO_COVER_NUM;
        };
        /**
         * Uses two cursors: this method's stream for iSize, the flags and the text, and nOffset
         * for the nested positions and covers, each parsed by its own call.
         */
        public static DD_VIDEO_OSD_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_VIDEO_OSD_CONFIG ddVideoOSDConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddVideoOSDConfig = new DD_VIDEO_OSD_CONFIG();

            // nOffset starts past the 4-byte iSize and the four flag bytes, at nLen + 8, where the
            // first position is stored.
            int nOffset = nLen + 8;

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            ddVideoOSDConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //enableCameraName
            ddVideoOSDConfig.enableCameraName= dataInputStream.readByte();
            //enableTimeStamp
            ddVideoOSDConfig.enableTimeStamp= dataInputStream.readByte();
            //enableTimeStampWithWeek
            ddVideoOSDConfig.enableTimeStampWithWeek= dataInputStream.readByte();
            //enableDefineText
            ddVideoOSDConfig.enableDefineText= dataInputStream.readByte();
            //cameraName
            ddVideoOSDConfig.cameraName = DD_POSITION.deserialize(buffer,nOffset);
            nOffset +=DD_POSITION.GetStructSize();
            //timeStamp
            ddVideoOSDConfig.timeStamp = DD_POSITION.deserialize(buffer,nOffset);
            nOffset +=DD_POSITION.GetStructSize();
            //defineText
            ddVideoOSDConfig.defineText = DD_POSITION.deserialize(buffer,nOffset);
            nOffset +=DD_POSITION.GetStructSize();
            //text, stored after the three positions
            dataInputStream.skipBytes(DD_POSITION.GetStructSize()*3);
            // The nested position parses left this stream just after the flags at nLen + 8;
            // skipping 12 bytes brings it to nLen + 20 for the text.
            dataInputStream.read(ddVideoOSDConfig.text,0,CONST_LENGTH.DD_MAX_TEXT_BUF_LEN);
            // nOffset is moved past the text as well, so the covers are parsed from nLen + 152.
            nOffset +=CONST_LENGTH.DD_MAX_TEXT_BUF_LEN;
            //cover
            for (int i=0; i<CONST_LENGTH.DD_MAX_VIDEO_COVER_NUM; i++)
            {
                // Covers are parsed from nLen + 152, + 164 and + 176. Each DD_COVER in turn parses
                // its own area 4 bytes after its start.
                ddVideoOSDConfig.cover[i] = DD_COVER.deserialize(buffer,nOffset);
                nOffset +=DD_COVER.GetStructSize();
            }
            byteInputStream.close();
            dataInputStream.close();

            return ddVideoOSDConfig;
        };
        /**
         * Writes in the same order deserialize reads; each nested record is serialized on its own
         * and copied into place.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_VIDEO_OSD_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;

            //enableCameraName
            binBuffer[nOffset++] = enableCameraName;
            //enableTimeStamp
            binBuffer[nOffset++] = enableTimeStamp;
            //enableTimeStampWithWeek
            binBuffer[nOffset++] = enableTimeStampWithWeek;
            //enableDefineText
            binBuffer[nOffset++] = enableDefineText;

            //cameraName
            System.arraycopy(cameraName.serialize(),0,binBuffer,nOffset,DD_POSITION.GetStructSize());
            nOffset +=DD_POSITION.GetStructSize();
            //timeStamp
            System.arraycopy(timeStamp.serialize(),0,binBuffer,nOffset,DD_POSITION.GetStructSize());
            nOffset +=DD_POSITION.GetStructSize();
            //defineText
            System.arraycopy(defineText.serialize(),0,binBuffer,nOffset,DD_POSITION.GetStructSize());
            nOffset +=DD_POSITION.GetStructSize();
            //text
            System.arraycopy(text,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_TEXT_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_TEXT_BUF_LEN;
            //cover
            for (int i=0; i<CONST_LENGTH.DD_MAX_VIDEO_COVER_NUM; i++)
            {
                System.arraycopy(cover[i].serialize(),0,binBuffer,nOffset,DD_COVER.GetStructSize());
                nOffset +=DD_COVER.GetStructSize();
            }

            return binBuffer;
        };
    };
    public static class DD_VIDEO_COLOR
    {
        /**
         * Record of 8 bytes: startTime as an int, then four one-byte levels widened to Java int.
         */
        public int    startTime;
        public int    brightness;	//亮度
        public int    hue;					//色相
        public int    saturation;	//饱和度
        public int    contrast;		//对比度
        public static  int GetStructSize(){
            // 4 for startTime plus 4 one-byte levels: 8.
            return 4 + 4;
        };
        /**
         * The four levels are read with readUnsignedByte, so each field holds 0 to 255 rather than
         * a negative byte.
         */
        public static DD_VIDEO_COLOR deserialize(byte[] buffer,int nLen)throws IOException{
            DD_VIDEO_COLOR ddVideoColorConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            ddVideoColorConfig = new DD_VIDEO_COLOR();

            byte[] tmpBinBuffer = new byte[4];
            //startTime
            dataInputStream.read(tmpBinBuffer,0,4);
            ddVideoColorConfig.startTime= myUtil.bytes2int(tmpBinBuffer);
            //brightness
            ddVideoColorConfig.brightness= dataInputStream.readUnsignedByte();
            //hue
            ddVideoColorConfig.hue= dataInputStream.readUnsignedByte();
            //saturation
            ddVideoColorConfig.saturation= dataInputStream.readUnsignedByte();
            //contrast
            ddVideoColorConfig.contrast= dataInputStream.readUnsignedByte();

            byteInputStream.close();
            dataInputStream.close();

            return ddVideoColorConfig;
        };
        /**
         * Each level is narrowed with a (byte) cast, so only its low 8 bits are stored. Example:
         * 200 is stored as byte -56 and reads back as 200, while 300 keeps only its low byte and
         * comes back as 44.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_VIDEO_COLOR.GetStructSize()];

            int nOffset = 0;
            //startTime
            MyUtil.le_int2byteArray(startTime,binBuffer,nOffset);
            nOffset +=4;

            //brightness
            binBuffer[nOffset++] = (byte)brightness;
            //hue
            binBuffer[nOffset++] = (byte)hue;
            //saturation
            binBuffer[nOffset++] = (byte)saturation;
            //contrast
            binBuffer[nOffset++] = (byte)contrast;

            return binBuffer;
        };
    }

    public static class DD_VIDEO_COLOR_CONFIG
    {
        /**
         * Record of 32 bytes: iSize at 0, usedNum at 4, then three 8-byte colour entries at 8, 16
         * and 24. All three entries are read and written whatever usedNum holds.
         */
        public int    iSize;
        public int    usedNum;						//有效彩色配置的数量
        /**
         * The array starts out holding nulls, and serialize calls serialize on each of the three
         * entries.
         */
        public DD_VIDEO_COLOR[] videoColor = new DD_VIDEO_COLOR[CONST_LENGTH.DD_MAX_COLOR_CFG_NUM];
        public static  int GetStructSize(){
            // 4 + 4 + 8 * 3 = 32.
            return 4 + 4 + DD_VIDEO_COLOR.GetStructSize()*CONST_LENGTH.DD_MAX_COLOR_CFG_NUM;
        };
        public static DD_VIDEO_COLOR_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_VIDEO_COLOR_CONFIG DDVideoColorConfig= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDVideoColorConfig = new DD_VIDEO_COLOR_CONFIG();

            // The nested entries start after iSize and usedNum, at nLen + 8.
            int nOffset = nLen + 8;

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDVideoColorConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //usedNum
            dataInputStream.read(tmpBinBuffer,0,4);
            DDVideoColorConfig.usedNum= myUtil.bytes2int(tmpBinBuffer);

            //videoColor
            for (int i=0; i<CONST_LENGTH.DD_MAX_COLOR_CFG_NUM; i++)
            {
                // Each entry is parsed by its own call at nLen + 8 + i * 8, so entry 2 comes from
                // nLen + 24.
                DDVideoColorConfig.videoColor[i] = DD_VIDEO_COLOR.deserialize(buffer,nOffset);
                nOffset +=DD_VIDEO_COLOR.GetStructSize();
            }

            byteInputStream.close();
            dataInputStream.close();

            return DDVideoColorConfig;
        };
        /**
         * Writes the two ints and then copies each entry's 8 bytes; a null entry makes this throw
         * NullPointerException.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_VIDEO_COLOR_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;

            //usedNum
            MyUtil.le_int2byteArray(usedNum,binBuffer,nOffset);
            nOffset +=4;

            //videoColor
            for (int i=0; i<CONST_LENGTH.DD_MAX_COLOR_CFG_NUM; i++)
            {
                System.arraycopy(videoColor[i].serialize(),0,binBuffer,nOffset,DD_VIDEO_COLOR.GetStructSize());
                nOffset +=DD_VIDEO_COLOR.GetStructSize();
            }

            return binBuffer;
        };
    }


    //////////////////////////////////////////////////////

    public static class DD_TRIGGER_ALARM_OUT
    {
        /**
         * Record of 8 bytes: four flag bytes at 0 to 3, then toAlarmOut as an int at 4.
         */
        public byte toBuzzer;
        public byte ShowFullScreen;
        public byte sendEmail;
        public byte toUploadToAlarmCentre;
        public int toAlarmOut;
        public static  int GetStructSize(){
            return 4*2;
        };
        /**
         * Reads the four flags with readByte, which throws EOFException on a short buffer, then
         * the int with read, which does not throw.
         */
        public static DD_TRIGGER_ALARM_OUT deserialize(byte[] buffer,int nLen)throws IOException{
            DD_TRIGGER_ALARM_OUT DDTriggerAlarmOut= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDTriggerAlarmOut = new DD_TRIGGER_ALARM_OUT();
            byte[] tmpBinBuffer = new byte[4];
            //toBuzzer
            DDTriggerAlarmOut.toBuzzer= dataInputStream.readByte();
            //ShowFullScreen
            DDTriggerAlarmOut.ShowFullScreen= dataInputStream.readByte();
            //sendEmail
            DDTriggerAlarmOut.sendEmail= dataInputStream.readByte();
            //toUploadToAlarmCentre
            DDTriggerAlarmOut.toUploadToAlarmCentre= dataInputStream.readByte();

            //toAlarmOut
            dataInputStream.read(tmpBinBuffer,0,4);
            DDTriggerAlarmOut.toAlarmOut= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DDTriggerAlarmOut;
        };
        /**
         * Stores the four flag bytes directly, then toAlarmOut at offset 4.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_TRIGGER_ALARM_OUT.GetStructSize()];

            int nOffset = 0;
            //toBuzzer
            binBuffer[nOffset++] = toBuzzer;
            //ShowFullScreen
            binBuffer[nOffset++] = ShowFullScreen;
            //sendEmail
            binBuffer[nOffset++] = sendEmail;
            //toUploadToAlarmCentre
            binBuffer[nOffset++] = toUploadToAlarmCentre;

            //toAlarmOut
            MyUtil.le_int2byteArray(toAlarmOut,binBuffer,nOffset);

            return binBuffer;
        };
    }


    public static class DD_TRIGGER_RECORD
    {
        /**
         * Record of 32 bytes holding two 16-byte camera bitmasks, one bit per camera up to 128;
         * snapCH comes first, at offset 0.
         */
        public byte[] snapCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];
        public byte[] recordCH= new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];
        public static  int GetStructSize(){
            return CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN*2;
        };
        /**
         * Copies the two masks straight into the new object's arrays with no conversion.
         */
        public static DD_TRIGGER_RECORD deserialize(byte[] buffer,int nLen)throws IOException{
            DD_TRIGGER_RECORD DD_trigger_record= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DD_trigger_record = new DD_TRIGGER_RECORD();
            //snapCH
            dataInputStream.read(DD_trigger_record.snapCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //recordCH
            dataInputStream.read(DD_trigger_record.recordCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DD_trigger_record;
        };
        /**
         * recordCH is copied to offset 16, right after the 16-byte snapCH.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_TRIGGER_RECORD.GetStructSize()];

            int nOffset = 0;
            //snapCH
            System.arraycopy(snapCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;

            //recordCH
            System.arraycopy(recordCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);

            return binBuffer;
        };
    }

//////////////////////////////////////////////////////////
    public static class DD_DATE_SCHEDULE
    {
        /**
         * Record of 192 bytes: 24 longs, with hour i at offset 8 * i. Example: hour 13 sits at
         * 104.
         */
        public long[] hour = new long[24];//这一天中的指定小时的功能开关
        /**
         * Each hour is read into an 8-byte scratch and converted with byte2long, the 64-bit
         * counterpart of bytes2int.
         */
        public static DD_DATE_SCHEDULE deserialize(byte[] buffer,int nLen)throws IOException{
            DD_DATE_SCHEDULE DDDateSchedule= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDDateSchedule = new DD_DATE_SCHEDULE();
            byte[] tmpBinBuffer = new byte[8];
            //hour
            for (int i=0; i<24; i++)
            {
                dataInputStream.read(tmpBinBuffer,0,8);
                DDDateSchedule.hour[i] = myUtil.byte2long(tmpBinBuffer);
            }

            byteInputStream.close();
            dataInputStream.close();

            return DDDateSchedule;
        };
        /**
         * Each long is written by le_long2byteArray at 8 * i; the order of the 24 hours is the
         * only structure.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_DATE_SCHEDULE.GetStructSize()];

            int nOffset = 0;
            //hour
            for (int i=0; i<24; i++)
            {
                MyUtil.le_long2byteArray(hour[i],binBuffer,nOffset);
                nOffset +=8;
            }

            return binBuffer;
        };
        public static  int GetStructSize(){
            // 8 * 24 = 192.
            return 8*24;
        };
    }
//////////////////////////////////////////////////////////
    public static class DD_WEEK_SCHEDULE
    {
        /**
         * Record of 1344 bytes: seven 192-byte day schedules, with day i at i * 192; day 6 starts
         * at 1152. The array starts out holding nulls.
         */
        public DD_DATE_SCHEDULE[] week = new DD_DATE_SCHEDULE[7];
        /**
         * Each day is serialized on its own and copied into place, so all seven slots must be
         * non-null.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_WEEK_SCHEDULE.GetStructSize()];

            int nOffset = 0;
            //week
            for (int i=0; i<7; i++)
            {
                System.arraycopy(week[i].serialize(),0,binBuffer,nOffset,DD_DATE_SCHEDULE.GetStructSize());
                nOffset +=DD_DATE_SCHEDULE.GetStructSize();
            }
            return binBuffer;
        };
        public static  int GetStructSize(){
            // 7 * 192 = 1344.
            return 7*DD_DATE_SCHEDULE.GetStructSize();
        };
        /**
         * Each day is parsed by its own DD_DATE_SCHEDULE.deserialize call at nLen + i * 192; this
         * method's own stream reads nothing after the initial self-copy.
         */
        public static DD_WEEK_SCHEDULE deserialize(byte[] buffer,int nLen)throws IOException{
            DD_WEEK_SCHEDULE DDWeekSchedule= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDWeekSchedule = new DD_WEEK_SCHEDULE();
            int nOffset = nLen;
            //week
            for (int i=0; i<7; i++)
            {
                DDWeekSchedule.week[i] = DD_DATE_SCHEDULE.deserialize(buffer,nOffset);
                nOffset +=DD_DATE_SCHEDULE.GetStructSize();
            }

            byteInputStream.close();
            dataInputStream.close();

            return DDWeekSchedule;
        };
    }

    ////////////////////////////////////////////////////
    public static class DD_DATE_TIME_CONFIG
    {
        /**
         * Record of 272 bytes: iSize at 0, four one-byte settings at 4 to 7, ntpPort at 8, recv at
         * 10 and the 260-byte ntpServerAddr from 12 to 271.
         */
        public int iSize;
        public byte dateFormat;
        public byte timeFormat;
        /**
         * timeZone is a signed byte, so it holds -128 to 127.
         */
        public byte timeZone;
        public byte enableNTP;
        public short ntpPort;
        public short recv;
        public byte[] ntpServerAddr = new byte[CONST_LENGTH.DD_MAX_URL_BUF_LEN];

        public static  int GetStructSize(){
            // 4 + 4 one-byte settings + 2 * 2 shorts + 260 = 272.
            return 4 + 4 + 2*2 + CONST_LENGTH.DD_MAX_URL_BUF_LEN;
        };
        /**
         * The running offset reaches 12 before the address copy, matching the layout above.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_DATE_TIME_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;

            //dateFormat
            binBuffer[nOffset++] = dateFormat;
            //timeFormat
            binBuffer[nOffset++] = timeFormat;
            //timeZone
            binBuffer[nOffset++] = timeZone;
            //enableNTP
            binBuffer[nOffset++] = enableNTP;

            //ntpPort
            MyUtil.le_short2byteArray(ntpPort,binBuffer,nOffset);
            nOffset +=2;
            //recv
            MyUtil.le_short2byteArray(recv,binBuffer,nOffset);
            nOffset +=2;

            //ntpServerAddr
            System.arraycopy(ntpServerAddr,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_URL_BUF_LEN);

            return binBuffer;
        };
        /**
         * The four settings use readByte; the two shorts reuse the 4-byte scratch, refilling only
         * its first two bytes.
         */
        public static DD_DATE_TIME_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_DATE_TIME_CONFIG DD_date_time_config= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DD_date_time_config = new DD_DATE_TIME_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DD_date_time_config.iSize= myUtil.bytes2int(tmpBinBuffer);

            //dateFormat
            DD_date_time_config.dateFormat= dataInputStream.readByte();
            //timeFormat
            DD_date_time_config.timeFormat= dataInputStream.readByte();
            //timeZone
            DD_date_time_config.timeZone= dataInputStream.readByte();
            //enableNTP
            DD_date_time_config.enableNTP= dataInputStream.readByte();
            //ntpPort
            dataInputStream.read(tmpBinBuffer,0,2);
            DD_date_time_config.ntpPort= myUtil.bytes2short(tmpBinBuffer);
            //recv
            dataInputStream.read(tmpBinBuffer,0,2);
            DD_date_time_config.recv= myUtil.bytes2short(tmpBinBuffer);

            //ntpServerAddr
            dataInputStream.read(DD_date_time_config.ntpServerAddr,0,CONST_LENGTH.DD_MAX_URL_BUF_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DD_date_time_config;
        };

    }



    //////////////////////////////////////////////////////

    public static class DD_DAYLIGHT_INFO
    {
        /**
         * Record of 28 bytes: eight single bytes at 0 to 7, four shorts at 8, 10, 12 and 14, and
         * three ints at 16, 20 and 24.
         */
        public byte InMonth;
        public byte InMday;
        public byte OutMonth;
        public byte OutMday;
        public byte InWeekIndex;
        public byte InWday;
        public byte OutWeekIndex;
        public byte OutWday;
        public short InYear;
        public short OutYear;
        public short enable;
        public short type;
        public int InSecond;
        public int OutSecond;
        public int offSet;
        public static  int GetStructSize(){
            // 8 single bytes + 2 * 4 for the shorts + 4 * 3 for the ints: 28.
            return 8 + 2*4+4*3;
        };
        /**
         * Writes fields in declaration order, which here matches the wire order exactly.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_DAYLIGHT_INFO.GetStructSize()];

            int nOffset = 0;
            //InMonth
            binBuffer[nOffset++] = InMonth;
            //InMday
            binBuffer[nOffset++] = InMday;
            //OutMonth
            binBuffer[nOffset++] = OutMonth;
            //OutMday
            binBuffer[nOffset++] = OutMday;
            //InWeekIndex
            binBuffer[nOffset++] = InWeekIndex;
            //InWday
            binBuffer[nOffset++] = InWday;
            //OutWeekIndex
            binBuffer[nOffset++] = OutWeekIndex;
            //OutWday
            binBuffer[nOffset++] = OutWday;
            //InYear
            MyUtil.le_short2byteArray(InYear,binBuffer,nOffset);
            nOffset +=2;
            //OutYear
            MyUtil.le_short2byteArray(OutYear,binBuffer,nOffset);
            nOffset +=2;
            //enable
            MyUtil.le_short2byteArray(enable,binBuffer,nOffset);
            nOffset +=2;
            //type
            MyUtil.le_short2byteArray(type,binBuffer,nOffset);
            nOffset +=2;

            //InSecond
            MyUtil.le_int2byteArray(InSecond,binBuffer,nOffset);
            nOffset +=4;
            //OutSecond
            MyUtil.le_int2byteArray(OutSecond,binBuffer,nOffset);
            nOffset +=4;
            //offSet
            MyUtil.le_int2byteArray(offSet,binBuffer,nOffset);

            return binBuffer;
        };
        /**
         * The four shorts leave the last two scratch bytes stale, but the three 4-byte reads that
         * follow refill the whole array.
         */
        public static DD_DAYLIGHT_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            DD_DAYLIGHT_INFO DD_daylight_info= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DD_daylight_info = new DD_DAYLIGHT_INFO();

            byte[] tmpBinBuffer = new byte[4];
            //InMonth
            DD_daylight_info.InMonth= dataInputStream.readByte();
            //InMday
            DD_daylight_info.InMday= dataInputStream.readByte();
            //OutMonth
            DD_daylight_info.OutMonth= dataInputStream.readByte();
            //OutMday
            DD_daylight_info.OutMday= dataInputStream.readByte();
            //InWeekIndex
            DD_daylight_info.InWeekIndex= dataInputStream.readByte();
            //InWday
            DD_daylight_info.InWday= dataInputStream.readByte();
            //OutWeekIndex
            DD_daylight_info.OutWeekIndex= dataInputStream.readByte();
            //OutWday
            DD_daylight_info.OutWday= dataInputStream.readByte();

            //InYear
            dataInputStream.read(tmpBinBuffer,0,2);
            DD_daylight_info.InYear= myUtil.bytes2short(tmpBinBuffer);
            //OutYear
            dataInputStream.read(tmpBinBuffer,0,2);
            DD_daylight_info.OutYear= myUtil.bytes2short(tmpBinBuffer);
            //enable
            dataInputStream.read(tmpBinBuffer,0,2);
            DD_daylight_info.enable= myUtil.bytes2short(tmpBinBuffer);
            //type
            dataInputStream.read(tmpBinBuffer,0,2);
            DD_daylight_info.type= myUtil.bytes2short(tmpBinBuffer);

            //InSecond
            dataInputStream.read(tmpBinBuffer,0,4);
            DD_daylight_info.InSecond= myUtil.bytes2int(tmpBinBuffer);
            //OutSecond
            dataInputStream.read(tmpBinBuffer,0,4);
            DD_daylight_info.OutSecond= myUtil.bytes2int(tmpBinBuffer);
            //offSet
            dataInputStream.read(tmpBinBuffer,0,4);
            DD_daylight_info.offSet= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DD_daylight_info;
        };
    }



    public static class DD_DDNS_CONFIG
    {
        /**
         * Record of 540 bytes: iSize at 0, enable at 4, interval at 6, useDDNSServer at 8,
         * userHostDomain at 12, userName from 16 to 147, password from 148 to 279 and hostDomain
         * from 280 to 539.
         */
        public int iSize ;
        public short enable;
        public short interval;
        public int useDDNSServer;
        public int userHostDomain;
        public byte[] userName = new byte[CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN];
        /**
         * The password is held as raw bytes in a plain array and is written out exactly as stored.
         */
        public byte[] password = new byte[CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN];
        public byte[] hostDomain = new byte[CONST_LENGTH.DD_MAX_URL_BUF_LEN];

        /**
         * Copies each text field with its full buffer length, so each array must be at least that
         * long or arraycopy throws.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_DDNS_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //enable
            MyUtil.le_short2byteArray(enable,binBuffer,nOffset);
            nOffset +=2;
            //interval
            MyUtil.le_short2byteArray(interval,binBuffer,nOffset);
            nOffset +=2;
            //useDDNSServer
            MyUtil.le_int2byteArray(useDDNSServer,binBuffer,nOffset);
            nOffset +=4;
            //userHostDomain
            MyUtil.le_int2byteArray(userHostDomain,binBuffer,nOffset);
            nOffset +=4;

            //userName
            System.arraycopy(userName,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN;
            //password
            System.arraycopy(password,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN;
            //hostDomain
            System.arraycopy(hostDomain,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_URL_BUF_LEN);

            return binBuffer;
        };
        /**
         * Reads the same sequence as serialize, from nLen.
         */
        public static DD_DDNS_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_DDNS_CONFIG DDDdnsConfig= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDDdnsConfig = new DD_DDNS_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDDdnsConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //enable
            dataInputStream.read(tmpBinBuffer,0,2);
            DDDdnsConfig.enable= myUtil.bytes2short(tmpBinBuffer);
            //interval
            dataInputStream.read(tmpBinBuffer,0,2);
            DDDdnsConfig.interval= myUtil.bytes2short(tmpBinBuffer);

            //useDDNSServer
            dataInputStream.read(tmpBinBuffer,0,4);
            DDDdnsConfig.useDDNSServer= myUtil.bytes2int(tmpBinBuffer);
            //userHostDomain
            dataInputStream.read(tmpBinBuffer,0,4);
            DDDdnsConfig.userHostDomain= myUtil.bytes2int(tmpBinBuffer);

            //userName
            dataInputStream.read(DDDdnsConfig.userName,0,CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN);
            //password
            dataInputStream.read(DDDdnsConfig.password,0,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);

            //hostDomain
            dataInputStream.read(DDDdnsConfig.hostDomain,0,CONST_LENGTH.DD_MAX_URL_BUF_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDDdnsConfig;
        };
        public static  int GetStructSize(){
            // 4 * 3 for the three ints + 2 * 2 for the two shorts + 132 + 132 + 260 = 540.
            return 4*3 + 2*2+CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN+CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN+ CONST_LENGTH.DD_MAX_URL_BUF_LEN;
        };
    }



    ///////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////
    public static class DD_ACCOUNT_CONFIG
    {
        /**
         * Record of 472 bytes: four ints at 0 to 15, MAC from 16 to 23, name from 24 to 155,
         * password from 156 to 287, then one-byte permission flags, 2 reserved bytes and ten
         * 16-byte channel masks.
         */
        public int  iSize;
        public int enable;
        public int bindMAC;
        public int group;
        /**
         * MAC is 8 raw bytes, copied without conversion.
         */
        public byte[] MAC = new byte[8];
        public byte[] name = new byte[CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN];
        public byte[] password = new byte[CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN];
        /////////////////////// 功能使能属性  //////////////////////////
        public byte logSearch;                                ///< 日志查询
        /**
         * Together with logSearch above, the 22 one-byte flags fill offsets 288 to 309 in
         * declaration order. Adding one shifts recv and every channel mask after it.
         */
        public byte systemSetup;                         ///< 系统参数设置
        public byte fileManagement;                   ///< 文件管理
        public byte diskManagement;               ///< 硬盘管理
        public byte remoteLogin;                    ///< 远程登录
        public byte twoWayAudio;                   ///< 双向对讲
        public byte systemMaintain;                ///< 系统维护
        public byte OnlineUserManagement;   ///< 在线用户管理
        public byte shutdown;                         ///< 关闭设备
        public byte alarmOutCtrl;                     ///< 告警输出控制
        public byte netAlarm;                            ///< 网络告警输入
        public byte netSerialCtrl;                       ///< 网络串口控制
        public byte authLive;                               ///< 本地实时监控权限
        public byte authRecord;                         ///< 本地录像权限
        public byte authPlayback;                     ///< 本地回放权限
        public byte authBackup;                       ///< 本地备份权限
        public byte authPTZ;                               ///< 本地PTZ控制
        public byte netAuthView;                        ///< 网络远程实时监控权限
        public byte netauthRecord;                    ///< 网络远程录像权限
        public byte netauthPlayback;                  ///< 网络远程回放权限
        public byte netauthBackup;                    ///< 网络远程备份权限
        public byte netauthPTZ;                          ///< 网络远程PTZ控制

        /**
         * These 2 bytes follow the 22 flags, so the first channel mask starts at 312.
         */
        public byte[] recv = new byte[2];
        ///////////////////////本地权限之摄像机控制//////////////////////////
        public byte[] authLiveCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];    ///＜控制实时监控的通道
        /**
         * The ten 16-byte masks hold one bit per camera up to 128: the five local masks occupy 312
         * to 391 and the five network masks 392 to 471.
         */
        public byte[] authRecordCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];   ///＜控制录像的通道
        public byte[] authPlaybackCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN]; ///＜控制回放的通道
        public byte[] authBackupCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];   ///＜控制备份的通道
        public byte[] authPTZCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];           ///＜控制PTZ的通道

        /////////////////////////网络权限之摄像控制///////////////////////////
        public byte[] netAuthViewCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];     ///＜控制实时监控的通道
        public byte[] netAuthRecordCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];   ///＜控制录像的通道
        public byte[] netAuthPlaybackCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN]; ///＜控制回放的通道
        public byte[] netAuthBackupCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN]; ///＜控制备份的通道
        public byte[] netAuthPTZCH = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN];         ///＜控制PTZ的通道

        public static  int GetStructSize(){
            // 4 * 4 + 8 + 132 + 132 + 22 + 2 + 16 * 10 = 472. The 16 here is written as a literal
            // rather than DD_MAX_CAMERA_NUM_BYTE_LEN, so changing DD_MAX_CAMERA_NUM requires
            // editing it too.
            return 4*4 + 8 + CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN + CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN+22+2+16*10;
        };
        /**
         * Writes every field in declaration order with a running offset that reaches 472 after the
         * last mask.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_ACCOUNT_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //enable
            MyUtil.le_int2byteArray(enable,binBuffer,nOffset);
            nOffset +=4;
            //bindMAC
            MyUtil.le_int2byteArray(bindMAC,binBuffer,nOffset);
            nOffset +=4;
            //group
            MyUtil.le_int2byteArray(group,binBuffer,nOffset);
            nOffset +=4;
            //MAC
            System.arraycopy(MAC,0,binBuffer,nOffset,8);
            nOffset +=8;
            //name
            System.arraycopy(name,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN;
            //password
            System.arraycopy(password,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN;

            //logSearch
            binBuffer[nOffset++] = logSearch;
            //systemSetup
            binBuffer[nOffset++] = systemSetup;
            //fileManagement
            binBuffer[nOffset++] = fileManagement;
            //diskManagement
            binBuffer[nOffset++] = diskManagement;
            //remoteLogin
            binBuffer[nOffset++] = remoteLogin;
            //twoWayAudio
            binBuffer[nOffset++] = twoWayAudio;
            //systemMaintain
            binBuffer[nOffset++] = systemMaintain;
            //OnlineUserManagement
            binBuffer[nOffset++] = OnlineUserManagement;
            //shutdown
            binBuffer[nOffset++] = shutdown;
            //alarmOutCtrl
            binBuffer[nOffset++] = alarmOutCtrl;
            //netAlarm
            binBuffer[nOffset++] = netAlarm;
            //netSerialCtrl
            binBuffer[nOffset++] = netSerialCtrl;
            //authLive
            binBuffer[nOffset++] = authLive;
            //authRecord
            binBuffer[nOffset++] = authRecord;
            //authPlayback
            binBuffer[nOffset++] = authPlayback;
            //authBackup
            binBuffer[nOffset++] = authBackup;
            //authPTZ
            binBuffer[nOffset++] = authPTZ;
            //netAuthView
            binBuffer[nOffset++] = netAuthView;
            //netauthRecord
            binBuffer[nOffset++] = netauthRecord;
            //netauthPlayback
            binBuffer[nOffset++] = netauthPlayback;
            //netauthBackup
            binBuffer[nOffset++] = netauthBackup;
            //netauthPTZ
            binBuffer[nOffset++] = netauthPTZ;

            //recv
            System.arraycopy(recv,0,binBuffer,nOffset,2);
            nOffset +=2;

            //authLiveCH
            System.arraycopy(authLiveCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //authRecordCH
            System.arraycopy(authRecordCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //authPlaybackCH
            System.arraycopy(authPlaybackCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //authBackupCH
            System.arraycopy(authBackupCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //authPTZCH
            System.arraycopy(authPTZCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //netAuthViewCH
            System.arraycopy(netAuthViewCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //netAuthRecordCH
            System.arraycopy(netAuthRecordCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //netAuthPlaybackCH
            System.arraycopy(netAuthPlaybackCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //netAuthBackupCH
            System.arraycopy(netAuthBackupCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN;
            //netAuthPTZCH
            System.arraycopy(netAuthPTZCH,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);

            return binBuffer;
        };
        /**
         * Reads the ints, the MAC and the two text fields, then the 22 flags with readByte, which
         * throws EOFException on a short buffer, and then the masks with read.
         */
        public static DD_ACCOUNT_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_ACCOUNT_CONFIG DDAccountConfig= null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDAccountConfig = new DD_ACCOUNT_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDAccountConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //enable
            dataInputStream.read(tmpBinBuffer,0,4);
            DDAccountConfig.enable= myUtil.bytes2int(tmpBinBuffer);
            //bindMAC
            dataInputStream.read(tmpBinBuffer,0,4);
            DDAccountConfig.bindMAC= myUtil.bytes2int(tmpBinBuffer);
            //group
            dataInputStream.read(tmpBinBuffer,0,4);
            DDAccountConfig.group= myUtil.bytes2int(tmpBinBuffer);
            //MAC
            dataInputStream.read(DDAccountConfig.MAC,0,8);
            //name
            dataInputStream.read(DDAccountConfig.name,0,CONST_LENGTH.DD_MAX_USER_NAME_BUF_LEN);
            //password
            dataInputStream.read(DDAccountConfig.password,0,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);

            //logSearch
            DDAccountConfig.logSearch = dataInputStream.readByte() ;
            //systemSetup
            DDAccountConfig.systemSetup= dataInputStream.readByte();
            //fileManagement
            DDAccountConfig.fileManagement= dataInputStream.readByte();
            //diskManagement
            DDAccountConfig.diskManagement= dataInputStream.readByte();
            //remoteLogin
            DDAccountConfig.remoteLogin= dataInputStream.readByte();
            //twoWayAudio
            DDAccountConfig.twoWayAudio= dataInputStream.readByte();
            //systemMaintain
            DDAccountConfig.systemMaintain= dataInputStream.readByte();
            //OnlineUserManagement
            DDAccountConfig.OnlineUserManagement= dataInputStream.readByte();
            //shutdown
            DDAccountConfig.shutdown= dataInputStream.readByte();
            //alarmOutCtrl
            DDAccountConfig.alarmOutCtrl= dataInputStream.readByte();
            //netAlarm
            DDAccountConfig.netAlarm= dataInputStream.readByte();
            //netSerialCtrl
            DDAccountConfig.netSerialCtrl= dataInputStream.readByte();
            //authLive
            DDAccountConfig.authLive= dataInputStream.readByte();
            //authRecord
            DDAccountConfig.authRecord= dataInputStream.readByte();
            //authPlayback
            DDAccountConfig.authPlayback= dataInputStream.readByte();
            //authBackup
            DDAccountConfig.authBackup= dataInputStream.readByte();
            //authPTZ
            DDAccountConfig.authPTZ= dataInputStream.readByte();
            //netAuthView
            DDAccountConfig.netAuthView= dataInputStream.readByte();
            //netauthRecord
            DDAccountConfig.netauthRecord= dataInputStream.readByte();
            //netauthPlayback
            DDAccountConfig.netauthPlayback= dataInputStream.readByte();
            //netauthBackup
            DDAccountConfig.netauthBackup= dataInputStream.readByte();
            //netauthPTZ
            DDAccountConfig.netauthPTZ= dataInputStream.readByte();

            //recv
            dataInputStream.read(DDAccountConfig.recv,0,2);
            //authLiveCH
            dataInputStream.read(DDAccountConfig.authLiveCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //authRecordCH
            dataInputStream.read(DDAccountConfig.authRecordCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //authPlaybackCH
            dataInputStream.read(DDAccountConfig.authPlaybackCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //authBackupCH
            dataInputStream.read(DDAccountConfig.authBackupCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //authPTZCH
            dataInputStream.read(DDAccountConfig.authPTZCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //netAuthViewCH
            dataInputStream.read(DDAccountConfig.netAuthViewCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);

            //netAuthRecordCH
            dataInputStream.read(DDAccountConfig.netAuthRecordCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //netAuthPlaybackCH
            dataInputStream.read(DDAccountConfig.netAuthPlaybackCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //netAuthBackupCH
            dataInputStream.read(DDAccountConfig.netAuthBackupCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);
            //netAuthPTZCH
            dataInputStream.read(DDAccountConfig.netAuthPTZCH,0,CONST_LENGTH.DD_MAX_CAMERA_NUM_BYTE_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDAccountConfig;
        };

    }

//////////////////////////////////////////////////////////////

    public static  class DD_COVER {
        /**
         * Record of 12 bytes: enable as an int at 0, then an 8-byte DD_AREA at 4.
         */
        public int enable;
        /**
         * area starts out null, and serialize calls area.serialize(), so it must be set first.
         */
        public DD_AREA area;
        public static  int GetStructSize(){
            return 4 +DD_AREA.GetStructSize() ;
        };
        /**
         * The area is serialized on its own and copied to offset 4, after enable.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_COVER.GetStructSize()];

            int nOffset = 0;
            //enable
            MyUtil.le_int2byteArray(enable,binBuffer,nOffset);
            nOffset +=4;
            //area
            System.arraycopy(area.serialize(),0,binBuffer,nOffset,DD_AREA.GetStructSize());
            return binBuffer;
        };
        /**
         * enable comes from this stream, and the area from a separate DD_AREA.deserialize call at
         * nLen + 4 on the same buffer.
         */
        public static DD_COVER deserialize(byte[] buffer,int nLen)throws IOException{
            DD_COVER DDCover = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDCover = new DD_COVER();

            byte[] tmpBinBuffer = new byte[4];
            //enable
            dataInputStream.read(tmpBinBuffer,0,4);
            DDCover.enable= myUtil.bytes2int(tmpBinBuffer);
            //area, right after enable
            DDCover.area= DD_AREA.deserialize(buffer,nLen+4);

            byteInputStream.close();
            dataInputStream.close();

            return DDCover;
        };

    };

///////////////////////////////////////////////////////////////
    public static class DEC_DEVICE_CONFIG
    {
        /**
         * Record of 276 bytes: iSize at 0, deviceName from 4 to 67, four ints at 68, 72, 76 and
         * 80, and three 64-byte version strings at 84, 148 and 212.
         */
        public int   iSize;
        public byte[]  deviceName = new byte[CONST_LENGTH.DEC_MAX_NAME_LEN];
        public int   channelNum;                    // 通道数

        public int  productID;                    //设备类型
        public int   productSubID;                //设备子类型
        public int   softVersion;                 //软件版本
        public byte[]  mcuVersion = new byte[CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN];
        public byte[]  kernelVersion= new byte[CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN];
        public byte[]  hardwareVersion= new byte[CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN];

        public static  int GetStructSize(){
            // 4 + 64 + 4 * 4 + 3 * 64 = 276.
            return 4 + CONST_LENGTH.DEC_MAX_NAME_LEN+4+4+4+4+3*CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN;
        };
        /**
         * Reads the fields in wire order; the text fields go straight into their arrays.
         */
        public static DEC_DEVICE_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DEC_DEVICE_CONFIG DECDeviceConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DECDeviceConfig = new DEC_DEVICE_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DECDeviceConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //deviceName
            dataInputStream.read(DECDeviceConfig.deviceName,0,CONST_LENGTH.DEC_MAX_NAME_LEN);

            //channelNum
            dataInputStream.read(tmpBinBuffer,0,4);
            DECDeviceConfig.channelNum= myUtil.bytes2int(tmpBinBuffer);
            //productID
            dataInputStream.read(tmpBinBuffer,0,4);
            DECDeviceConfig.productID= myUtil.bytes2int(tmpBinBuffer);
            //productSubID
            dataInputStream.read(tmpBinBuffer,0,4);
            DECDeviceConfig.productSubID= myUtil.bytes2int(tmpBinBuffer);
            //softVersion
            dataInputStream.read(tmpBinBuffer,0,4);
            DECDeviceConfig.softVersion= myUtil.bytes2int(tmpBinBuffer);

            //mcuVersion
            dataInputStream.read(DECDeviceConfig.mcuVersion,0,CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN);
            //kernelVersion
            dataInputStream.read(DECDeviceConfig.kernelVersion,0,CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN);
            //hardwareVersion
            dataInputStream.read(DECDeviceConfig.hardwareVersion,0,CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN);


            byteInputStream.close();
            dataInputStream.close();

            return DECDeviceConfig;
        };
        /**
         * Writes with a running offset that ends at 212 before the last 64-byte copy.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DEC_DEVICE_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;

            //deviceName
            System.arraycopy(deviceName,0,binBuffer,nOffset,CONST_LENGTH.DEC_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DEC_MAX_NAME_LEN;

            //channelNum
            MyUtil.le_int2byteArray(channelNum,binBuffer,nOffset);
            nOffset +=4;
            //productID
            MyUtil.le_int2byteArray(productID,binBuffer,nOffset);
            nOffset +=4;
            //productSubID
            MyUtil.le_int2byteArray(productSubID,binBuffer,nOffset);
            nOffset +=4;
            //softVersion
            MyUtil.le_int2byteArray(softVersion,binBuffer,nOffset);
            nOffset +=4;

            //mcuVersion
            System.arraycopy(mcuVersion,0,binBuffer,nOffset,CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN);
            nOffset +=CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN;
            //kernelVersion
            System.arraycopy(kernelVersion,0,binBuffer,nOffset,CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN);
            nOffset +=CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN;
            //hardwareVersion
            System.arraycopy(hardwareVersion,0,binBuffer,nOffset,CONST_LENGTH.DEC_MAX_VERSION_BUF_LEN);

            return binBuffer;
        };

    }
//////////////////////////////////////////////////////////

    public static class DEC_NETWORK_CONFIG
    {
        /**
         * Record of 44 bytes: eight ints and two shorts around an 8-byte MAC. The layout is iSize
         * 0, IP 4, subnetMask 8, gateway 12, httpPort 16, decoderPort 18, MAC 20, multiCastIP 28,
         * bDHCP 32, dns1 36 and dns2 40.
         */
        public int 	iSize;
        /**
         * The IP, mask, gateway, multicast and DNS values travel as plain 4-byte ints through the
         * same MyUtil conversions as the other int fields.
         */
        public int 	IP;
        public int 	subnetMask;
        public int 	gateway;
        public short  httpPort;
        public short  decoderPort;
        public byte[]   MAC= new byte[8];
        public int 	multiCastIP;
        public int 	bDHCP;
        public int       dns1;                ///< 首选服务器
        public int       dns2;                ///< 备用服务器
        public static  int GetStructSize(){
            // 4 * 8 covers the eight int fields, 2 * 2 the two ports and 8 the MAC: 32 + 4 + 8 =
            // 44.
            return 4 *8+2*2+8;
        };
        /**
         * The MAC is copied raw at offset 20; the ints after it start at 28.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DEC_NETWORK_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //IP
            MyUtil.le_int2byteArray(IP,binBuffer,nOffset);
            nOffset +=4;
            //subnetMask
            MyUtil.le_int2byteArray(subnetMask,binBuffer,nOffset);
            nOffset +=4;
            //gateway
            MyUtil.le_int2byteArray(gateway,binBuffer,nOffset);
            nOffset +=4;
            //httpPort
            MyUtil.le_short2byteArray(httpPort,binBuffer,nOffset);
            nOffset +=2;
            //decoderPort
            MyUtil.le_short2byteArray(decoderPort,binBuffer,nOffset);
            nOffset +=2;

            //MAC
            System.arraycopy(MAC,0,binBuffer,nOffset,8);
            nOffset +=8;
            //multiCastIP
            MyUtil.le_int2byteArray(multiCastIP,binBuffer,nOffset);
            nOffset +=4;
            //bDHCP
            MyUtil.le_int2byteArray(bDHCP,binBuffer,nOffset);
            nOffset +=4;

            //dns1
            MyUtil.le_int2byteArray(dns1,binBuffer,nOffset);
            nOffset +=4;
            //dns2
            MyUtil.le_int2byteArray(dns2,binBuffer,nOffset);

            return binBuffer;
        };
        /**
         * Reads in the same order as serialize. The ports use only the first two scratch bytes,
         * and the next 4-byte read refills all four.
         */
        public static DEC_NETWORK_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DEC_NETWORK_CONFIG DECNetworkConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DECNetworkConfig = new DEC_NETWORK_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //IP
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.IP= myUtil.bytes2int(tmpBinBuffer);

            //subnetMask
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.subnetMask= myUtil.bytes2int(tmpBinBuffer);
            //gateway
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.gateway= myUtil.bytes2int(tmpBinBuffer);

            //httpPort
            dataInputStream.read(tmpBinBuffer,0,2);
            DECNetworkConfig.httpPort= myUtil.bytes2short(tmpBinBuffer);
            //decoderPort
            dataInputStream.read(tmpBinBuffer,0,2);
            DECNetworkConfig.decoderPort= myUtil.bytes2short(tmpBinBuffer);


            //MAC
            dataInputStream.read(DECNetworkConfig.MAC,0,8);
            //multiCastIP
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.multiCastIP= myUtil.bytes2int(tmpBinBuffer);
            //bDHCP
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.bDHCP= myUtil.bytes2int(tmpBinBuffer);

            //dns1
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.dns1= myUtil.bytes2int(tmpBinBuffer);
            //dns2
            dataInputStream.read(tmpBinBuffer,0,4);
            DECNetworkConfig.dns2= myUtil.bytes2int(tmpBinBuffer);


            byteInputStream.close();
            dataInputStream.close();

            return DECNetworkConfig;
        };
    };
    /////////////////////////////////////////////////////////////////////////
    public static class DD_PTZ_PRESET_CONFIG
    {
        /**
         * Record of 132 bytes: iSize at 0, then one byte per preset for 128 presets, with preset
         * i's byte at 4 + i.
         */
        public int iSize;
        public byte[] enablePreset = new byte[CONST_LENGTH.DD_MAX_PRESET_NUM];
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_PTZ_PRESET_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;

            //enablePreset
            System.arraycopy(enablePreset,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_PRESET_NUM);

            return binBuffer;
        };
        public static  int GetStructSize(){
            // 4 + 128 = 132.
            return 4+CONST_LENGTH.DD_MAX_PRESET_NUM;
        };
        /**
         * The 128 flags are copied straight into the object's array after iSize.
         */
        public static DD_PTZ_PRESET_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_PTZ_PRESET_CONFIG DDPTZPresetConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDPTZPresetConfig =  new DD_PTZ_PRESET_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZPresetConfig.iSize= myUtil.bytes2int(tmpBinBuffer);

            //enablePreset
            dataInputStream.read(DDPTZPresetConfig.enablePreset,0,CONST_LENGTH.DD_MAX_PRESET_NUM);

            byteInputStream.close();
            dataInputStream.close();

            return DDPTZPresetConfig;
        };

    };
    public static class DD_PTZ_PRESET_CONFIG_Ex
    {
        /**
         * Read-only record of 72 bytes: channel at 0, presetIndex at 4 and the 64-byte presetName
         * from 8 to 71.
         */
        public int channel;
        public int presetIndex;
        public byte[] presetName = new byte[CONST_LENGTH.DD_MAX_NAME_LEN];

        public static  int GetStructSize(){
            return 2*4+CONST_LENGTH.DD_MAX_NAME_LEN;
        }
        /**
         * Reads two ints and the name from nLen; there is no serialize, so this record only
         * arrives from a buffer.
         */
        public static DD_PTZ_PRESET_CONFIG_Ex deserialize(byte[] buffer,int nLen)throws IOException{
            DD_PTZ_PRESET_CONFIG_Ex DDPTZPresetConfigEx = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDPTZPresetConfigEx =  new DD_PTZ_PRESET_CONFIG_Ex();

            byte[] tmpBinBuffer = new byte[4];
            //channel
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZPresetConfigEx.channel= myUtil.bytes2int(tmpBinBuffer);


            //presetIndex
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZPresetConfigEx.presetIndex= myUtil.bytes2int(tmpBinBuffer);
            //presetName
            dataInputStream.read(DDPTZPresetConfigEx.presetName,0,CONST_LENGTH.DD_MAX_NAME_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDPTZPresetConfigEx;
        };
    }
/////////////////////////////////////////////////////////////////////////
    public static class DD_PTZ_PROTOCOL_INFO
    {
        /**
         * protocolProperty is declared first, but on the wire protocolID sits at offset 0 and
         * protocolProperty at 4, in both directions. The 64-byte name follows at 8, for 72 bytes
         * in all.
         */
        public int protocolProperty;
        public int protocolID;
        public byte[] ProtocolName= new byte[CONST_LENGTH.DEC_MAX_NAME_LEN];
        public static  int GetStructSize(){
            return 2*4+CONST_LENGTH.DEC_MAX_NAME_LEN;
        }
        /**
         * Reads protocolID before protocolProperty, matching the order serialize writes them.
         */
        public static DD_PTZ_PROTOCOL_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            DD_PTZ_PROTOCOL_INFO DDPTZProtocolInfo = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDPTZProtocolInfo =  new DD_PTZ_PROTOCOL_INFO();

            byte[] tmpBinBuffer = new byte[4];
            //protocolID
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZProtocolInfo.protocolID= myUtil.bytes2int(tmpBinBuffer);
            //protocolProperty
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZProtocolInfo.protocolProperty= myUtil.bytes2int(tmpBinBuffer);
            //ProtocolName
            dataInputStream.read(DDPTZProtocolInfo.ProtocolName,0,CONST_LENGTH.DEC_MAX_NAME_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDPTZProtocolInfo;
        };
        /**
         * Writes protocolID first; keep this order in step with deserialize.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_PTZ_PROTOCOL_INFO.GetStructSize()];

            int nOffset = 0;
            //protocolID
            MyUtil.le_int2byteArray(protocolID,binBuffer,nOffset);
            nOffset +=4;
            //protocolProperty
            MyUtil.le_int2byteArray(protocolProperty,binBuffer,nOffset);
            nOffset +=4;

            //ProtocolName
            System.arraycopy(ProtocolName,0,binBuffer,nOffset,CONST_LENGTH.DEC_MAX_NAME_LEN);

            return binBuffer;
        };
    };
    public static class DD_DEVICE_INFO
    {
        /**
         * Record of 468 bytes: iSize at 0, deviceID at 4, seven 64-byte text fields from 8 to 455,
         * and twelve one-byte counts from 456 to 467.
         */
        public int     iSize;
        public int     deviceID;
        public byte[]    deviceNo = new byte[CONST_LENGTH.DD_MAX_NAME_LEN];
        public byte[]    deviceName = new byte[CONST_LENGTH.DD_MAX_NAME_LEN];
        public byte[]    firmwareVersion = new byte[CONST_LENGTH.DD_MAX_NAME_LEN];
        public byte[]    firmwareBuildDate = new byte[CONST_LENGTH.DD_MAX_NAME_LEN] ;
        public byte[]    hardwareVersion= new byte[CONST_LENGTH.DD_MAX_NAME_LEN] ;
        public byte[]    kernelVersion= new byte[CONST_LENGTH.DD_MAX_NAME_LEN] ;

        public byte[]    mcuVersion = new byte[CONST_LENGTH.DD_MAX_NAME_LEN];
        /**
         * The counts are signed bytes, so a count above 127 reads as negative.
         */
        public byte audioNum;                ///< 语音对讲个数
        public byte localVideoInNum ;        ///< 本地视频输入个数
        public byte netVideoInNum ;       ///< 网络视频输入个数
        public byte sensorInNum;              ///< 探测器输入个数
        public byte relayOutNum;              ///< 继电器输出个数
        public byte rs232Num;                ///< RS232/通信接口个数
        public byte rs485Num;                ///< RS485/通信接口个数
        public byte networkPortNum;           ///< 网卡
        public byte diskCtrlNum;        ///最大硬盘控制器数目
        public byte DiskNum;        ///< 最大支持的硬盘数
        public byte vgaNum;         ///< 监视器显示口数目
        public byte usbNum;         ///< USB


        public static  int GetStructSize(){
            // 4 * 2 + 64 * 7 + 12 = 468.
            return 4*2+CONST_LENGTH.DD_MAX_NAME_LEN*7+12;
        };
        /**
         * Copies the seven text fields at 64-byte steps from offset 8, then stores the twelve
         * counts in declaration order.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_DEVICE_INFO.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //deviceID
            MyUtil.le_int2byteArray(deviceID,binBuffer,nOffset);
            nOffset +=4;
            //deviceNo
            System.arraycopy(deviceNo,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;
            //deviceName
            System.arraycopy(deviceName,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;
            //firmwareVersion
            System.arraycopy(firmwareVersion,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;
            //firmwareBuildDate
            System.arraycopy(firmwareBuildDate,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;
            //hardwareVersion
            System.arraycopy(hardwareVersion,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;
            //kernelVersion
            System.arraycopy(kernelVersion,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;

            //mcuVersion
            System.arraycopy(mcuVersion,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_NAME_LEN;
            //audioNum
            binBuffer[nOffset++] = audioNum;
            //localVideoInNum
            binBuffer[nOffset++] = localVideoInNum;
            //netVideoInNum
            binBuffer[nOffset++] = netVideoInNum;
            //sensorInNum
            binBuffer[nOffset++] = sensorInNum;
            //relayOutNum
            binBuffer[nOffset++] = relayOutNum;
            //rs232Num
            binBuffer[nOffset++] = rs232Num;
            //rs485Num
            binBuffer[nOffset++] = rs485Num;
            //networkPortNum
            binBuffer[nOffset++] = networkPortNum;
            //diskCtrlNum
            binBuffer[nOffset++] = diskCtrlNum;
            //DiskNum
            binBuffer[nOffset++] = DiskNum;
            //vgaNum
            binBuffer[nOffset++] = vgaNum;
            //usbNum
            binBuffer[nOffset++] = usbNum;

            return binBuffer;
        };
        /**
         * The counts are read with readByte, which throws EOFException if the buffer ends before
         * offset nLen + 468.
         */
        public static DD_DEVICE_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            DD_DEVICE_INFO DDDeviceInfo = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDDeviceInfo = new DD_DEVICE_INFO();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDDeviceInfo.iSize= myUtil.bytes2int(tmpBinBuffer);
            //deviceID
            dataInputStream.read(tmpBinBuffer,0,4);
            DDDeviceInfo.deviceID= myUtil.bytes2int(tmpBinBuffer);
            //deviceNo
            dataInputStream.read(DDDeviceInfo.deviceNo,0,CONST_LENGTH.DD_MAX_NAME_LEN);
            //deviceName
            dataInputStream.read(DDDeviceInfo.deviceName,0,CONST_LENGTH.DD_MAX_NAME_LEN);
            //firmwareVersion
            dataInputStream.read(DDDeviceInfo.firmwareVersion,0,CONST_LENGTH.DD_MAX_NAME_LEN);
            //firmwareBuildDate
            dataInputStream.read(DDDeviceInfo.firmwareBuildDate,0,CONST_LENGTH.DD_MAX_NAME_LEN);
            //hardwareVersion
            dataInputStream.read(DDDeviceInfo.hardwareVersion,0,CONST_LENGTH.DD_MAX_NAME_LEN);
            //kernelVersion
            dataInputStream.read(DDDeviceInfo.kernelVersion,0,CONST_LENGTH.DD_MAX_NAME_LEN);
            //mcuVersion
            dataInputStream.read(DDDeviceInfo.mcuVersion,0,CONST_LENGTH.DD_MAX_NAME_LEN);

            //audioNum
            DDDeviceInfo.audioNum = dataInputStream.readByte();
            //localVideoInNum
            DDDeviceInfo.localVideoInNum= dataInputStream.readByte();
            //netVideoInNum
            DDDeviceInfo.netVideoInNum= dataInputStream.readByte();
            //sensorInNum
            DDDeviceInfo.sensorInNum= dataInputStream.readByte();
            //relayOutNum
            DDDeviceInfo.relayOutNum= dataInputStream.readByte();
            //rs232Num
            DDDeviceInfo.rs232Num= dataInputStream.readByte();
            //rs485Num
            DDDeviceInfo.rs485Num= dataInputStream.readByte();
            //networkPortNum
            DDDeviceInfo.networkPortNum= dataInputStream.readByte();
            //diskCtrlNum
            DDDeviceInfo.diskCtrlNum= dataInputStream.readByte();
            //DiskNum
            DDDeviceInfo.DiskNum= dataInputStream.readByte();
            //vgaNum
            DDDeviceInfo.vgaNum= dataInputStream.readByte();
            //usbNum
            DDDeviceInfo.usbNum= dataInputStream.readByte();

            byteInputStream.close();
            dataInputStream.close();

            return DDDeviceInfo;
        };
    };
    ////////////////////////////////////////////////////////////
    public static class DD_SMTP_CONFIG
    {
        /**
         * Record of 1444 bytes: iSize at 0, port at 4, enableSSL at 6, server from 8 to 267,
         * sendAddress from 268 to 527, password from 528 to 659, enableRecvAddrNum at 660 and
         * receiveAddress from 664 to 1443 as three 260-byte rows.
         */
        public int iSize;
        public short port;
        public short enableSSL;
        public byte[] server = new byte[CONST_LENGTH.DD_MAX_URL_BUF_LEN];
        public byte[] sendAddress = new byte[CONST_LENGTH.DD_MAX_URL_BUF_LEN];
        public byte[] password = new byte[CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN];
        /**
         * enableRecvAddrNum is carried as a value only; all three address rows are always read and
         * written.
         */
        public int enableRecvAddrNum;
        public byte[][] receiveAddress = new byte[CONST_LENGTH.DD_MAX_EMAIL_RECEIVE_ADDR_NUM][CONST_LENGTH.DD_MAX_URL_BUF_LEN];

        public static  int GetStructSize(){
            // The literal 1444 equals 4 + 2 + 2 + 260 + 260 + 132 + 4 + 3 * 260, but it is not
            // computed from the constants, so it does not follow changes to them.
            return 1444;
        };
        /**
         * Reads the header and text fields with read, then the address rows byte by byte.
         */
        public static DD_SMTP_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_SMTP_CONFIG DDSmtpConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDSmtpConfig = new DD_SMTP_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDSmtpConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //port
            dataInputStream.read(tmpBinBuffer,0,2);
            DDSmtpConfig.port= myUtil.bytes2short(tmpBinBuffer);
            //enableSSL
            dataInputStream.read(tmpBinBuffer,0,2);
            DDSmtpConfig.enableSSL= myUtil.bytes2short(tmpBinBuffer);
            //server
            dataInputStream.read(DDSmtpConfig.server,0,CONST_LENGTH.DD_MAX_URL_BUF_LEN);
            //sendAddress
            dataInputStream.read(DDSmtpConfig.sendAddress,0,CONST_LENGTH.DD_MAX_URL_BUF_LEN);
            //password
            dataInputStream.read(DDSmtpConfig.password,0,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);
            //enableRecvAddrNum
            dataInputStream.read(tmpBinBuffer,0,4);
            DDSmtpConfig.enableRecvAddrNum= myUtil.bytes2int(tmpBinBuffer);
            //receiveAddress
            for (int i=0; i<CONST_LENGTH.DD_MAX_EMAIL_RECEIVE_ADDR_NUM; i++)
            {
                // Each address byte is read with readByte, which throws EOFException if the buffer
                // ends before all 780 bytes have been read.
                for (int j=0; j<CONST_LENGTH.DD_MAX_URL_BUF_LEN; j++)
                {
                    DDSmtpConfig.receiveAddress[i][j] = dataInputStream.readByte();
                }
            }

            byteInputStream.close();
            dataInputStream.close();

            return DDSmtpConfig;
        };
        /**
         * Writes in the same order deserialize reads, ending with the three rows at 664, 924 and
         * 1184.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_SMTP_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //port
            MyUtil.le_short2byteArray(port,binBuffer,nOffset);
            nOffset +=2;
            //enableSSL
            MyUtil.le_short2byteArray(enableSSL,binBuffer,nOffset);
            nOffset +=2;
            //server
            System.arraycopy(server,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_URL_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_URL_BUF_LEN;
            //sendAddress
            System.arraycopy(sendAddress,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_URL_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_URL_BUF_LEN;
            //password
            System.arraycopy(password,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN;
            //enableRecvAddrNum
            MyUtil.le_int2byteArray(enableRecvAddrNum,binBuffer,nOffset);
            nOffset +=4;
            //receiveAddress
            for (int i=0; i<CONST_LENGTH.DD_MAX_EMAIL_RECEIVE_ADDR_NUM; i++)
            {
                // Each row is copied whole with 260 bytes, so a shorter row array would throw
                // IndexOutOfBoundsException.
                System.arraycopy(receiveAddress[i],0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_URL_BUF_LEN);
                nOffset +=CONST_LENGTH.DD_MAX_URL_BUF_LEN;
            }

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_RELAY_CONFIG
    {
        /**
         * Record of 136 bytes: enable at 0, recv at 1, holdTime at 2 and the 132-byte name from 4
         * to 135.
         */
        public byte enable;
        public byte recv;
        public short holdTime;
        public byte[] name = new byte[CONST_LENGTH.DD_MAX_NAME_BUF_LEN];

        public static  int GetStructSize(){
            // 4 for the two bytes and the short, plus 132 for the name: 136.
            return 4 + CONST_LENGTH.DD_MAX_NAME_BUF_LEN;
        };
        /**
         * The 2-byte scratch exactly fits holdTime, which follows the two single bytes.
         */
        public static DD_RELAY_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_RELAY_CONFIG DDRelayConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDRelayConfig = new DD_RELAY_CONFIG();

            byte[] tmpBinBuffer = new byte[2];
            //enable
            DDRelayConfig.enable= dataInputStream.readByte();
            //recv
            DDRelayConfig.recv= dataInputStream.readByte();
            //holdTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRelayConfig.holdTime= myUtil.bytes2short(tmpBinBuffer);
            //name
            dataInputStream.read(DDRelayConfig.name,0,CONST_LENGTH.DD_MAX_NAME_BUF_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDRelayConfig;
        };
        /**
         * Stores the two bytes, writes holdTime at offset 2 and then copies the name to offset 4.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_RELAY_CONFIG.GetStructSize()];

            int nOffset = 0;
            //enable
            binBuffer[nOffset++] = enable;
            //recv
            binBuffer[nOffset++] = recv;
            //holdTime
            MyUtil.le_short2byteArray(holdTime,binBuffer,nOffset);
            nOffset +=2;
            //name
            System.arraycopy(name,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_BUF_LEN);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_RECORD_CONFIG_MASK
    {
        /**
         * Record of 20 bytes: iSize at 0, four single bytes at 4 to 7, then six shorts as three
         * minimum and maximum pairs at 8 to 19.
         */
        public int iSize;
        public byte bindAudioChannel;
        public byte bRedundancy;
        public byte recv1;
        public byte recv2;
        public short minPreAlarmTime;
        public short maxPreAlarmTime;
        public short minPostAlarmTime;
        public short maxPostAlarmTime;
        public short minExpired;
        public short maxExpired;

        public static  int GetStructSize(){
            // 4 + 4 single bytes + 2 * 6 shorts: 20.
            return 4 + 4 + 2*6;
        };
        /**
         * The six shorts each refill only the first two bytes of the 4-byte scratch.
         */
        public static DD_RECORD_CONFIG_MASK deserialize(byte[] buffer,int nLen)throws IOException{
            DD_RECORD_CONFIG_MASK DDRecordConfigMask = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDRecordConfigMask = new DD_RECORD_CONFIG_MASK();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDRecordConfigMask.iSize= myUtil.bytes2int(tmpBinBuffer);
            //bindAudioChannel
            DDRecordConfigMask.bindAudioChannel= dataInputStream.readByte();
            //bRedundancy
            DDRecordConfigMask.bRedundancy= dataInputStream.readByte();
            //recv1
            DDRecordConfigMask.recv1= dataInputStream.readByte();
            //recv2
            DDRecordConfigMask.recv2= dataInputStream.readByte();
            //minPreAlarmTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfigMask.minPreAlarmTime= myUtil.bytes2short(tmpBinBuffer);
            //maxPreAlarmTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfigMask.maxPreAlarmTime= myUtil.bytes2short(tmpBinBuffer);
            //minPostAlarmTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfigMask.minPostAlarmTime= myUtil.bytes2short(tmpBinBuffer);
            //maxPostAlarmTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfigMask.maxPostAlarmTime= myUtil.bytes2short(tmpBinBuffer);
            //minExpired
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfigMask.minExpired= myUtil.bytes2short(tmpBinBuffer);
            //maxExpired
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfigMask.maxExpired= myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DDRecordConfigMask;
        };
        /**
         * Writes the min and max pairs in declaration order, from offset 8 up to 18.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_RECORD_CONFIG_MASK.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //bindAudioChannel
            binBuffer[nOffset++] = bindAudioChannel;
            //bRedundancy
            binBuffer[nOffset++] = bRedundancy;
            //recv1
            binBuffer[nOffset++] = recv1;
            //recv2
            binBuffer[nOffset++] = recv2;
            //minPreAlarmTime
            MyUtil.le_short2byteArray(minPreAlarmTime,binBuffer,nOffset);
            nOffset +=2;
            //maxPreAlarmTime
            MyUtil.le_short2byteArray(maxPreAlarmTime,binBuffer,nOffset);
            nOffset +=2;
            //minPostAlarmTime
            MyUtil.le_short2byteArray(minPostAlarmTime,binBuffer,nOffset);
            nOffset +=2;
            //maxPostAlarmTime
            MyUtil.le_short2byteArray(maxPostAlarmTime,binBuffer,nOffset);
            nOffset +=2;
            //minExpired
            MyUtil.le_short2byteArray(minExpired,binBuffer,nOffset);
            nOffset +=2;
            //maxExpired
            MyUtil.le_short2byteArray(maxExpired,binBuffer,nOffset);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_RECORD_CONFIG
    {
        /**
         * Record of 16 bytes: iSize at 0, four single bytes at 4 to 7, then four shorts at 8, 10,
         * 12 and 14.
         */
        public int iSize;
        public byte bOnlyVideo;
        public byte bWithAudio;
        public byte bindAudioChannel;
        public byte bRedundancy;
        public short preAlarmTime;
        public short postAlarmTime;
        public short expired;
        public short recv;

        public static  int GetStructSize(){
            // 4 + 4 + 2 * 4 = 16.
            return 4 + 4 + 2*4;
        };
        /**
         * Reads iSize, the four bytes and the four shorts in that order from nLen.
         */
        public static DD_RECORD_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_RECORD_CONFIG DDRecordConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDRecordConfig = new DD_RECORD_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDRecordConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //bOnlyVideo
            DDRecordConfig.bOnlyVideo= dataInputStream.readByte();
            //bWithAudio
            DDRecordConfig.bWithAudio= dataInputStream.readByte();
            //bindAudioChannel
            DDRecordConfig.bindAudioChannel= dataInputStream.readByte();
            //bRedundancy
            DDRecordConfig.bRedundancy= dataInputStream.readByte();
            //preAlarmTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfig.preAlarmTime= myUtil.bytes2short(tmpBinBuffer);
            //postAlarmTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfig.postAlarmTime= myUtil.bytes2short(tmpBinBuffer);
            //expired
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfig.expired= myUtil.bytes2short(tmpBinBuffer);
            //recv
            dataInputStream.read(tmpBinBuffer,0,2);
            DDRecordConfig.recv= myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DDRecordConfig;
        };
        /**
         * Writes in the same order as deserialize, with the running offset ending at 14 for recv.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_RECORD_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //bOnlyVideo
            binBuffer[nOffset++] = bOnlyVideo;
            //bWithAudio
            binBuffer[nOffset++] = bWithAudio;
            //bindAudioChannel
            binBuffer[nOffset++] = bindAudioChannel;
            //bRedundancy
            binBuffer[nOffset++] = bRedundancy;
            //preAlarmTime
            MyUtil.le_short2byteArray(preAlarmTime,binBuffer,nOffset);
            nOffset +=2;
            //postAlarmTime
            MyUtil.le_short2byteArray(postAlarmTime,binBuffer,nOffset);
            nOffset +=2;
            //expired
            MyUtil.le_short2byteArray(expired,binBuffer,nOffset);
            nOffset +=2;
            //recv
            MyUtil.le_short2byteArray(recv,binBuffer,nOffset);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_PTZ_CONFIG
    {
        /**
         * Record of 32 bytes: iSize at 0, four single bytes at 4 to 7, protocol at 8, and a
         * 20-byte DD_SERIAL_CONFIG at 12 to 31.
         */
        public int iSize;
        public byte enable;
        public byte address;
        public byte recv1;
        public byte recv2;
        public int protocol;
        /**
         * serial starts out null, and serialize calls serial.serialize(), so it must be set first.
         */
        public DD_SERIAL_CONFIG serial;

        public static  int GetStructSize(){
            // 20 for the serial block plus 12 for the fields before it: 32.
            return DD_SERIAL_CONFIG.GetStructSize() + 12;
        };
        /**
         * The first 12 bytes come from this stream; serial is parsed by a separate call at nLen +
         * 12 on the same buffer.
         */
        public static DD_PTZ_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_PTZ_CONFIG DDPTZConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDPTZConfig = new DD_PTZ_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //enable
            DDPTZConfig.enable= dataInputStream.readByte();
            //address
            DDPTZConfig.address= dataInputStream.readByte();
            //recv1
            DDPTZConfig.recv1= dataInputStream.readByte();
            //recv2
            DDPTZConfig.recv2= dataInputStream.readByte();
            //protocol
            dataInputStream.read(tmpBinBuffer,0,4);
            DDPTZConfig.protocol= myUtil.bytes2int(tmpBinBuffer);
            //serial
            DDPTZConfig.serial = DD_SERIAL_CONFIG.deserialize(buffer,nLen+12);

            byteInputStream.close();
            dataInputStream.close();

            return DDPTZConfig;
        };
        /**
         * The serial block's own 20-byte array is copied to offset 12, after protocol.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_PTZ_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //enable
            binBuffer[nOffset++] = enable;
            //address
            binBuffer[nOffset++] = address;
            //recv1
            binBuffer[nOffset++] = recv1;
            //recv2
            binBuffer[nOffset++] = recv2;
            //protocol
            MyUtil.le_int2byteArray(protocol,binBuffer,nOffset);
            nOffset +=4;
            //serial
            System.arraycopy(serial.serialize(),0,binBuffer,nOffset,DD_SERIAL_CONFIG.GetStructSize());

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_NETWORK_IP_CONFIG
    {
        /**
         * Record of 296 bytes: eight ints from 0 to 31, the 132-byte PPPoE account from 32 to 163
         * and the 132-byte password from 164 to 295.
         */
        public int iSize;
        public int useDHCP;
        public int IP;
        public int subnetMask;
        public int gateway;
        public int preferredDNS;
        public int alternateDNS;
        public int usePPPoE;
        public byte[] account = new byte[CONST_LENGTH.DD_MAX_PPPOE_ACCOUNT_BUF_LEN];
        public byte[] password = new byte[CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN];

        public static  int GetStructSize(){
            // 4 * 8 + 132 + 132 = 296.
            return 4*8 + CONST_LENGTH.DD_MAX_PPPOE_ACCOUNT_BUF_LEN + CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN;
        };
        /**
         * Reads the eight ints in declaration order, then the two text fields straight into their
         * arrays.
         */
        public static DD_NETWORK_IP_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_NETWORK_IP_CONFIG DDNetworkIPConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDNetworkIPConfig = new DD_NETWORK_IP_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //useDHCP
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.useDHCP= myUtil.bytes2int(tmpBinBuffer);
            //IP
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.IP= myUtil.bytes2int(tmpBinBuffer);
            //subnetMask
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.subnetMask= myUtil.bytes2int(tmpBinBuffer);
            //gateway
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.gateway= myUtil.bytes2int(tmpBinBuffer);
            //preferredDNS
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.preferredDNS= myUtil.bytes2int(tmpBinBuffer);
            //alternateDNS
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.alternateDNS= myUtil.bytes2int(tmpBinBuffer);
            //usePPPoE
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkIPConfig.usePPPoE= myUtil.bytes2int(tmpBinBuffer);
            //account
            dataInputStream.read(DDNetworkIPConfig.account,0,CONST_LENGTH.DD_MAX_PPPOE_ACCOUNT_BUF_LEN);
            //password
            dataInputStream.read(DDNetworkIPConfig.password,0,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDNetworkIPConfig;
        };
        /**
         * Writes the eight ints at 0, 4, ..., 28, then copies account to 32 and password to 164.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_NETWORK_IP_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //useDHCP
            MyUtil.le_int2byteArray(useDHCP,binBuffer,nOffset);
            nOffset +=4;
            //IP
            MyUtil.le_int2byteArray(IP,binBuffer,nOffset);
            nOffset +=4;
            //subnetMask
            MyUtil.le_int2byteArray(subnetMask,binBuffer,nOffset);
            nOffset +=4;
            //gateway
            MyUtil.le_int2byteArray(gateway,binBuffer,nOffset);
            nOffset +=4;
            //preferredDNS
            MyUtil.le_int2byteArray(preferredDNS,binBuffer,nOffset);
            nOffset +=4;
            //alternateDNS
            MyUtil.le_int2byteArray(alternateDNS,binBuffer,nOffset);
            nOffset +=4;
            //usePPPoE
            MyUtil.le_int2byteArray(usePPPoE,binBuffer,nOffset);
            nOffset +=4;
            //account
            System.arraycopy(account,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_PPPOE_ACCOUNT_BUF_LEN);
            nOffset +=CONST_LENGTH.DD_MAX_PPPOE_ACCOUNT_BUF_LEN;
            //password
            System.arraycopy(password,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_PASSWORD_BUF_LEN);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_NETWORK_ADVANCE_CONFIG
    {
        /**
         * Record of 28 bytes: iSize at 0, four flag bytes at 4 to 7, six shorts at 8 to 19,
         * multiCastIP at 20 and mtuByteNum at 24.
         */
        public int iSize;
        public byte bMessagePort;
        public byte bAlarmPort;
        public byte bMultiCastIP;
        /**
         * bMTUByteNum is a one-byte field, while mtuByteNum below is a 4-byte int, and both are
         * carried.
         */
        public byte bMTUByteNum;
        public short httpPort;
        public short datePort;
        public short messagePort;
        public short alarmPort;
        public short maxOnlineUserNum;
        public short OnlineUserNum;
        public int multiCastIP;
        public int mtuByteNum;

        public static  int GetStructSize(){
            // 4 + 4 flag bytes + 2 * 6 shorts + 4 * 2 ints: 28.
            return 4 + 4 + 2*6 + 4*2;
        };
        /**
         * The six shorts reuse the first two scratch bytes, and the last two 4-byte reads refill
         * the whole array.
         */
        public static DD_NETWORK_ADVANCE_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_NETWORK_ADVANCE_CONFIG DDNetworkAdvanceConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDNetworkAdvanceConfig = new DD_NETWORK_ADVANCE_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkAdvanceConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //bMessagePort
            DDNetworkAdvanceConfig.bMessagePort= dataInputStream.readByte();
            //bAlarmPort
            DDNetworkAdvanceConfig.bAlarmPort= dataInputStream.readByte();
            //bMultiCastIP
            DDNetworkAdvanceConfig.bMultiCastIP= dataInputStream.readByte();
            //bMTUByteNum
            DDNetworkAdvanceConfig.bMTUByteNum= dataInputStream.readByte();
            //httpPort
            dataInputStream.read(tmpBinBuffer,0,2);
            DDNetworkAdvanceConfig.httpPort= myUtil.bytes2short(tmpBinBuffer);
            //datePort
            dataInputStream.read(tmpBinBuffer,0,2);
            DDNetworkAdvanceConfig.datePort= myUtil.bytes2short(tmpBinBuffer);
            //messagePort
            dataInputStream.read(tmpBinBuffer,0,2);
            DDNetworkAdvanceConfig.messagePort= myUtil.bytes2short(tmpBinBuffer);
            //alarmPort
            dataInputStream.read(tmpBinBuffer,0,2);
            DDNetworkAdvanceConfig.alarmPort= myUtil.bytes2short(tmpBinBuffer);
            //maxOnlineUserNum
            dataInputStream.read(tmpBinBuffer,0,2);
            DDNetworkAdvanceConfig.maxOnlineUserNum= myUtil.bytes2short(tmpBinBuffer);
            //OnlineUserNum
            dataInputStream.read(tmpBinBuffer,0,2);
            DDNetworkAdvanceConfig.OnlineUserNum= myUtil.bytes2short(tmpBinBuffer);
            //multiCastIP
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkAdvanceConfig.multiCastIP= myUtil.bytes2int(tmpBinBuffer);
            //mtuByteNum
            dataInputStream.read(tmpBinBuffer,0,4);
            DDNetworkAdvanceConfig.mtuByteNum= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DDNetworkAdvanceConfig;
        };
        /**
         * Writes in the same order deserialize reads, with the running offset reaching 24 for
         * mtuByteNum.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_NETWORK_ADVANCE_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //bMessagePort
            binBuffer[nOffset++] = bMessagePort;
            //bAlarmPort
            binBuffer[nOffset++] = bAlarmPort;
            //bMultiCastIP
            binBuffer[nOffset++] = bMultiCastIP;
            //bMTUByteNum
            binBuffer[nOffset++] = bMTUByteNum;
            //httpPort
            MyUtil.le_short2byteArray(httpPort,binBuffer,nOffset);
            nOffset +=2;
            //datePort
            MyUtil.le_short2byteArray(datePort,binBuffer,nOffset);
            nOffset +=2;
            //messagePort
            MyUtil.le_short2byteArray(messagePort,binBuffer,nOffset);
            nOffset +=2;
            //alarmPort
            MyUtil.le_short2byteArray(alarmPort,binBuffer,nOffset);
            nOffset +=2;
            //maxOnlineUserNum
            MyUtil.le_short2byteArray(maxOnlineUserNum,binBuffer,nOffset);
            nOffset +=2;
            //OnlineUserNum
            MyUtil.le_short2byteArray(OnlineUserNum,binBuffer,nOffset);
            nOffset +=2;
            //multiCastIP
            MyUtil.le_int2byteArray(multiCastIP,binBuffer,nOffset);
            nOffset +=4;
            //mtuByteNum
            MyUtil.le_int2byteArray(mtuByteNum,binBuffer,nOffset);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_LIVE_VIDEO_GROUP
    {
        /**
         * Record of 136 bytes: holdTime at 0, channelNum at 2, splitMode at 4, and 128 bytes from
         * 8 to 135, one byte per camera rather than one bit.
         */
        public short holdTime;
        /**
         * channelNum is carried as a value only; all 128 channel bytes are always copied.
         */
        public short channelNum;
        public int splitMode;
        public byte[] channel = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM];

        public static  int GetStructSize(){
            // 2 * 2 + 4 + 128 = 136.
            return 2*2 + 4 + CONST_LENGTH.DD_MAX_CAMERA_NUM;
        };
        /**
         * The two shorts use only the first two scratch bytes before splitMode refills all four.
         */
        public static DD_LIVE_VIDEO_GROUP deserialize(byte[] buffer,int nLen)throws IOException{
            DD_LIVE_VIDEO_GROUP DDLiveVideoGroup = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDLiveVideoGroup = new DD_LIVE_VIDEO_GROUP();

            byte[] tmpBinBuffer = new byte[4];
            //holdTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDLiveVideoGroup.holdTime= myUtil.bytes2short(tmpBinBuffer);
            //channelNum
            dataInputStream.read(tmpBinBuffer,0,2);
            DDLiveVideoGroup.channelNum= myUtil.bytes2short(tmpBinBuffer);
            //splitMode
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveVideoGroup.splitMode= myUtil.bytes2int(tmpBinBuffer);
            //channel
            dataInputStream.read(DDLiveVideoGroup.channel,0,CONST_LENGTH.DD_MAX_CAMERA_NUM);

            byteInputStream.close();
            dataInputStream.close();

            return DDLiveVideoGroup;
        };
        /**
         * Copies the channel bytes to offset 8, right after splitMode.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_LIVE_VIDEO_GROUP.GetStructSize()];

            int nOffset = 0;
            //holdTime
            MyUtil.le_short2byteArray(holdTime,binBuffer,nOffset);
            nOffset +=2;
            //channelNum
            MyUtil.le_short2byteArray(channelNum,binBuffer,nOffset);
            nOffset +=2;
            //splitMode
            MyUtil.le_int2byteArray(splitMode,binBuffer,nOffset);
            nOffset +=4;
            //channel
            System.arraycopy(channel,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_LIVE_DISPLAY
    {
        /**
         * Record of 292 bytes: five ints at 0 to 19, two shorts at 20 and 22, three ints at 24, 28
         * and 32, then two 128-byte per-camera arrays at 36 and 164.
         */
        public int iSize;
        public int showTime;
        public int showNetwork;
        public int showHDD;
        public int showUSB;
        public short alarmInNum;
        public short alarmOutNum;
        public int showAlarmIn;
        public int showAlarmOut;
        public int cameraNum;
        public byte[] showCameraName = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM];
        public byte[] showRecordStatus = new byte[CONST_LENGTH.DD_MAX_CAMERA_NUM];

        public static  int GetStructSize(){
            // The literal 292 equals 4 * 5 + 2 * 2 + 4 * 3 + 128 * 2 (20 + 4 + 12 + 256), but it
            // does not follow changes to DD_MAX_CAMERA_NUM.
            return 292;
        };
        /**
         * Reads in wire order from nLen; the per-camera arrays hold one byte per camera.
         */
        public static DD_LIVE_DISPLAY deserialize(byte[] buffer,int nLen)throws IOException{
            DD_LIVE_DISPLAY DDLiveDisplay = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDLiveDisplay = new DD_LIVE_DISPLAY();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.iSize= myUtil.bytes2int(tmpBinBuffer);
            //showTime
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.showTime= myUtil.bytes2int(tmpBinBuffer);
            //showNetwork
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.showNetwork= myUtil.bytes2int(tmpBinBuffer);
            //showHDD
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.showHDD= myUtil.bytes2int(tmpBinBuffer);
            //showUSB
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.showUSB= myUtil.bytes2int(tmpBinBuffer);
            //alarmInNum
            dataInputStream.read(tmpBinBuffer,0,2);
            DDLiveDisplay.alarmInNum= myUtil.bytes2short(tmpBinBuffer);
            //alarmOutNum
            dataInputStream.read(tmpBinBuffer,0,2);
            DDLiveDisplay.alarmOutNum= myUtil.bytes2short(tmpBinBuffer);
            //showAlarmIn
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.showAlarmIn= myUtil.bytes2int(tmpBinBuffer);
            //showAlarmOut
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.showAlarmOut= myUtil.bytes2int(tmpBinBuffer);
            //cameraNum
            dataInputStream.read(tmpBinBuffer,0,4);
            DDLiveDisplay.cameraNum= myUtil.bytes2int(tmpBinBuffer);
            //showCameraName
            dataInputStream.read(DDLiveDisplay.showCameraName,0,CONST_LENGTH.DD_MAX_CAMERA_NUM);
            //showRecordStatus
            dataInputStream.read(DDLiveDisplay.showRecordStatus,0,CONST_LENGTH.DD_MAX_CAMERA_NUM);

            byteInputStream.close();
            dataInputStream.close();

            return DDLiveDisplay;
        };
        /**
         * Writes with a running offset that reaches 36 before the first camera array and 164
         * before the second.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_LIVE_DISPLAY.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //showTime
            MyUtil.le_int2byteArray(showTime,binBuffer,nOffset);
            nOffset +=4;
            //showNetwork
            MyUtil.le_int2byteArray(showNetwork,binBuffer,nOffset);
            nOffset +=4;
            //showHDD
            MyUtil.le_int2byteArray(showHDD,binBuffer,nOffset);
            nOffset +=4;
            //showUSB
            MyUtil.le_int2byteArray(showUSB,binBuffer,nOffset);
            nOffset +=4;
            //alarmInNum
            MyUtil.le_short2byteArray(alarmInNum,binBuffer,nOffset);
            nOffset +=2;
            //alarmOutNum
            MyUtil.le_short2byteArray(alarmOutNum,binBuffer,nOffset);
            nOffset +=2;
            //showAlarmIn
            MyUtil.le_int2byteArray(showAlarmIn,binBuffer,nOffset);
            nOffset +=4;
            //showAlarmOut
            MyUtil.le_int2byteArray(showAlarmOut,binBuffer,nOffset);
            nOffset +=4;
            //cameraNum
            MyUtil.le_int2byteArray(cameraNum,binBuffer,nOffset);
            nOffset +=4;
            //showCameraName
            System.arraycopy(showCameraName,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM);
            nOffset +=CONST_LENGTH.DD_MAX_CAMERA_NUM;
            //showRecordStatus
            System.arraycopy(showRecordStatus,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NUM);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_LIVE_AUDIO_GROUP
    {
        /**
         * Record of 4 bytes: holdTime at 0, volume at 2 and channel at 3.
         */
        public short holdTime;
        public byte volume;
        public byte channel;

        public static  int GetStructSize(){
            return 4;
        };
        /**
         * holdTime uses two of the four scratch bytes, and the two single bytes follow it with
         * readByte.
         */
        public static DD_LIVE_AUDIO_GROUP deserialize(byte[] buffer,int nLen)throws IOException{
            DD_LIVE_AUDIO_GROUP DDLiveAudioGroup = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDLiveAudioGroup = new DD_LIVE_AUDIO_GROUP();

            byte[] tmpBinBuffer = new byte[4];
            //holdTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDLiveAudioGroup.holdTime= myUtil.bytes2short(tmpBinBuffer);
            //volume
            DDLiveAudioGroup.volume= dataInputStream.readByte();
            //channel
            DDLiveAudioGroup.channel= dataInputStream.readByte();

            byteInputStream.close();
            dataInputStream.close();

            return DDLiveAudioGroup;
        };
        /**
         * Writes holdTime at 0, then volume and channel as single bytes at 2 and 3.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_LIVE_AUDIO_GROUP.GetStructSize()];

            int nOffset = 0;
            //holdTime
            MyUtil.le_short2byteArray(holdTime,binBuffer,nOffset);
            nOffset +=2;
            //volume
            binBuffer[nOffset++] = volume;
            //channel
            binBuffer[nOffset++] = channel;

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_DDNS_SERVER_INFO
    {
        /**
         * Record of 68 bytes: DDNSID at 0, supportproperty at 1, two unused bytes at 2 and 3, and
         * the 64-byte server name from 4 to 67.
         */
        public byte DDNSID;
        public byte supportproperty;
        public byte[] noused = new byte[2];
        public byte[] DDNSServerName = new byte[CONST_LENGTH.DD_MAX_NAME_LEN];

        public static  int GetStructSize(){
            // 4 + 64 = 68.
            return 4 + CONST_LENGTH.DD_MAX_NAME_LEN;
        };
        /**
         * All fields are single bytes or raw arrays, so no scratch conversion is needed.
         */
        public static DD_DDNS_SERVER_INFO deserialize(byte[] buffer,int nLen)throws IOException{
            DD_DDNS_SERVER_INFO DDDdnsServerInfo = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDDdnsServerInfo = new DD_DDNS_SERVER_INFO();

            //DDNSID
            DDDdnsServerInfo.DDNSID= dataInputStream.readByte();
            //supportproperty
            DDDdnsServerInfo.supportproperty= dataInputStream.readByte();
            //noused
            dataInputStream.read(DDDdnsServerInfo.noused,0,2);
            //DDNSServerName
            dataInputStream.read(DDDdnsServerInfo.DDNSServerName,0,CONST_LENGTH.DD_MAX_NAME_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDDdnsServerInfo;
        };
        /**
         * The two unused bytes are copied through as stored, which keeps the name at offset 4.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_DDNS_SERVER_INFO.GetStructSize()];

            int nOffset = 0;
            //DDNSID
            binBuffer[nOffset++] = DDNSID;
            //supportproperty
            binBuffer[nOffset++] = supportproperty;
            //noused
            System.arraycopy(noused,0,binBuffer,nOffset,2);
            nOffset +=2;
            //DDNSServerName
            System.arraycopy(DDNSServerName,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_NAME_LEN);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_CHANNEL_CONFIG
    {
        /**
         * Record of 140 bytes: iSize at 0, hide at 4 and the 132-byte camera name from 8 to 139.
         */
        public int iSize;
        public int hide;
        public byte[] name = new byte[CONST_LENGTH.DD_MAX_CAMERA_NAME_BUF_LEN];

        public static  int GetStructSize(){
            // 4 * 2 + 132 = 140.
            return 4*2 + CONST_LENGTH.DD_MAX_CAMERA_NAME_BUF_LEN;
        };
        /**
         * Reads two ints and then the name buffer, whose size is DD_MAX_CAMERA_NAME_BUF_LEN (132)
         * rather than DD_MAX_CAMERA_NAME_LEN (64).
         */
        public static DD_CHANNEL_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_CHANNEL_CONFIG DDChannelConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDChannelConfig = new DD_CHANNEL_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDChannelConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //hide
            dataInputStream.read(tmpBinBuffer,0,4);
            DDChannelConfig.hide= myUtil.bytes2int(tmpBinBuffer);
            //name
            dataInputStream.read(DDChannelConfig.name,0,CONST_LENGTH.DD_MAX_CAMERA_NAME_BUF_LEN);

            byteInputStream.close();
            dataInputStream.close();

            return DDChannelConfig;
        };
        /**
         * Writes the two ints and copies the 132-byte name to offset 8.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_CHANNEL_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //hide
            MyUtil.le_int2byteArray(hide,binBuffer,nOffset);
            nOffset +=4;
            //name
            System.arraycopy(name,0,binBuffer,nOffset,CONST_LENGTH.DD_MAX_CAMERA_NAME_BUF_LEN);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_BUZZER_CONFIG
    {
        /**
         * Record of 4 bytes with the same head as DD_RELAY_CONFIG: enable at 0, recv at 1 and
         * holdTime at 2, but with no name after it.
         */
        public byte enable;
        public byte recv;
        public short holdTime;

        public static  int GetStructSize(){
            return 4;
        };
        /**
         * The 2-byte scratch exactly fits holdTime after the two single bytes.
         */
        public static DD_BUZZER_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_BUZZER_CONFIG DDBuzzerConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDBuzzerConfig = new DD_BUZZER_CONFIG();

            byte[] tmpBinBuffer = new byte[2];
            //enable
            DDBuzzerConfig.enable= dataInputStream.readByte();
            //recv
            DDBuzzerConfig.recv= dataInputStream.readByte();
            //holdTime
            dataInputStream.read(tmpBinBuffer,0,2);
            DDBuzzerConfig.holdTime= myUtil.bytes2short(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DDBuzzerConfig;
        };
        /**
         * Stores enable and recv, then holdTime at offset 2, filling all 4 bytes.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_BUZZER_CONFIG.GetStructSize()];

            int nOffset = 0;
            //enable
            binBuffer[nOffset++] = enable;
            //recv
            binBuffer[nOffset++] = recv;
            //holdTime
            MyUtil.le_short2byteArray(holdTime,binBuffer,nOffset);

            return binBuffer;
        };
    }
    ////////////////////////////////////////////////////////////
    public static class DD_BASIC_CONFIG
    {
        /**
         * Record of 52 bytes: thirteen ints in declaration order, iSize at 0 through languageMask
         * at 48. The four mask fields sit at 36, 40, 44 and 48.
         */
        public int iSize;
        public int videoFormat;
        public int videoOut;
        public int videoOutResolution;
        public int VGARefresh;
        public int screensaver;
        public int deviceLanguage;
        public int passwordCheck;
        public int RecycleRecord;
        public int videoFormatMask;
        public int videoOutMask;
        public int videoOutResolutionMask;
        public int languageMask;

        public static  int GetStructSize(){
            // 4 * 13 = 52.
            return 4*13;
        };
        /**
         * Reads the thirteen ints in order from nLen, each refilling the whole 4-byte scratch.
         */
        public static DD_BASIC_CONFIG deserialize(byte[] buffer,int nLen)throws IOException{
            DD_BASIC_CONFIG DDBasicConfig = null;
            MyUtil   myUtil = new MyUtil();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);

            dataInputStream.read(buffer,0,nLen);    //skip to offset nLen
            DDBasicConfig = new DD_BASIC_CONFIG();

            byte[] tmpBinBuffer = new byte[4];
            //iSize
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.iSize= myUtil.bytes2int(tmpBinBuffer);
            //videoFormat
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.videoFormat= myUtil.bytes2int(tmpBinBuffer);
            //videoOut
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.videoOut= myUtil.bytes2int(tmpBinBuffer);
            //videoOutResolution
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.videoOutResolution= myUtil.bytes2int(tmpBinBuffer);
            //VGARefresh
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.VGARefresh= myUtil.bytes2int(tmpBinBuffer);
            //screensaver
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.screensaver= myUtil.bytes2int(tmpBinBuffer);
            //deviceLanguage
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.deviceLanguage= myUtil.bytes2int(tmpBinBuffer);
            //passwordCheck
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.passwordCheck= myUtil.bytes2int(tmpBinBuffer);
            //RecycleRecord
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.RecycleRecord= myUtil.bytes2int(tmpBinBuffer);
            //videoFormatMask
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.videoFormatMask= myUtil.bytes2int(tmpBinBuffer);
            //videoOutMask
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.videoOutMask= myUtil.bytes2int(tmpBinBuffer);
            //videoOutResolutionMask
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.videoOutResolutionMask= myUtil.bytes2int(tmpBinBuffer);
            //languageMask
            dataInputStream.read(tmpBinBuffer,0,4);
            DDBasicConfig.languageMask= myUtil.bytes2int(tmpBinBuffer);

            byteInputStream.close();
            dataInputStream.close();

            return DDBasicConfig;
        };
        /**
         * Writes the thirteen ints at 0, 4, ..., 48; the write order must match deserialize, since
         * the layout carries no field tags.
         */
        public byte[] serialize()throws IOException{
            byte[] binBuffer=null;
            binBuffer  = new byte[DD_BASIC_CONFIG.GetStructSize()];

            int nOffset = 0;
            //iSize
            MyUtil.le_int2byteArray(iSize,binBuffer,nOffset);
            nOffset +=4;
            //videoFormat
            MyUtil.le_int2byteArray(videoFormat,binBuffer,nOffset);
            nOffset +=4;
            //videoOut
            MyUtil.le_int2byteArray(videoOut,binBuffer,nOffset);
            nOffset +=4;
            //videoOutResolution
            MyUtil.le_int2byteArray(videoOutResolution,binBuffer,nOffset);
            nOffset +=4;
            //VGARefresh
            MyUtil.le_int2byteArray(VGARefresh,binBuffer,nOffset);
            nOffset +=4;
            //screensaver
            MyUtil.le_int2byteArray(screensaver,binBuffer,nOffset);
            nOffset +=4;
            //deviceLanguage
            MyUtil.le_int2byteArray(deviceLanguage,binBuffer,nOffset);
            nOffset +=4;
            //passwordCheck
            MyUtil.le_int2byteArray(passwordCheck,binBuffer,nOffset);
            nOffset +=4;
            //RecycleRecord
            MyUtil.le_int2byteArray(RecycleRecord,binBuffer,nOffset);
            nOffset +=4;
            //videoFormatMask
            MyUtil.le_int2byteArray(videoFormatMask,binBuffer,nOffset);
            nOffset +=4;
            //videoOutMask
            MyUtil.le_int2byteArray(videoOutMask,binBuffer,nOffset);
            nOffset +=4;
            //videoOutResolutionMask
            MyUtil.le_int2byteArray(videoOutResolutionMask,binBuffer,nOffset);
            nOffset +=4;
            //languageMask
            MyUtil.le_int2byteArray(languageMask,binBuffer,nOffset);

            return binBuffer;
        };
    }
}
