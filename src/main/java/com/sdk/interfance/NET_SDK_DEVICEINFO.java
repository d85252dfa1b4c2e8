/*
 * Decodes a fixed 424-byte device description from a byte array into public fields, which toString
 * then prints. deserialize wraps the array in a DataInputStream and skips a prefix whose length
 * the caller gives. It then reads every field in a fixed wire order: single bytes come from
 * readByte, and multi-byte numbers go through a shared four-byte scratch buffer converted by
 * MyUtil. Name and version fields are copied as raw fixed-length byte arrays without any text
 * decoding. GetStructSize reports how many bytes deserialize consumes after the prefix, so callers
 * can size or step through buffers holding this structure.
 */
package com.sdk.interfance;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The order in which deserialize reads these fields defines the binary layout, not the order they
 * are declared in here.
 */
public class NET_SDK_DEVICEINFO {
    public byte localVideoInputNum;
    public byte audioInputNum;
    public byte sensorInputNum;
    public byte sensorOutputNum;
    public int displayResolutionMask;
    public byte videoOuputNum;
    public byte netVideoOutputNum;
    public byte netVideoInputNum;
    public byte IVSNum;
    public byte presetNumOneCH;
    public byte cruiseNumOneCH;
    public byte presetNumOneCruise;
    public byte trackNumOneCH;
    public byte userNum;
    public byte netClientNum;
    public byte netFirstStreamNum;
    public byte deviceType; 
    public byte doblueStream;
    public byte audioStream;
    public byte talkAudio;
    public byte bPasswordCheck;
    public byte defBrightness;
    public byte defContrast;
    public byte defSaturation;
    public byte defHue;
    public short videoInputNum;
    public short deviceID;
    public int videoFormat;
    /**
     * Eight ints read back to back, occupying bytes 36 to 67 of the structure.
     */
    public int[] function = new int[8];
    public int deviceIP;
    public byte[] deviceMAC = new byte[6];
    public short devicePort;
    public int buildDate;
    public int buildTime;
    /**
     * Fixed-width buffers filled straight from the stream. Each array's length sets how many bytes
     * its read takes, so resizing one shifts every later field and breaks the 424-byte total.
     */
    public byte[] deviceName = new byte[36];
    public byte[] firmwareVersion = new byte[36];
    public byte[] kernelVersion = new byte[64];
    public byte[] hardwareVersion = new byte[36];
    public byte[] MCUVersion = new byte[36];
    public byte[] firmwareVersionEx = new byte[64];
    public int softwareVer;
    public byte[] szSN = new byte[32];
    public byte[] deviceProduct = new byte[28];

    /**
     * deviceinfoBytes must hold at least count plus 424 bytes, where count is the offset at which
     * the structure starts. If the data runs short, readByte throws EOFException, but the bulk
     * read calls copy only what remains and leave the rest of their target unchanged.
     */
    public static NET_SDK_DEVICEINFO deserialize(byte[] deviceinfoBytes, int count)
            throws IOException {
        // Prints the input length to standard output on every call.
        System.out.println("---------data.length = " + deviceinfoBytes.length);
        ByteArrayInputStream bis = new ByteArrayInputStream(deviceinfoBytes);
        DataInputStream inputStream = new DataInputStream(bis);
        MyUtil myUtil = new MyUtil();
        NET_SDK_DEVICEINFO deviceinfo = new NET_SDK_DEVICEINFO();
        // skip the leading count bytes before the structure data
        inputStream.read(deviceinfoBytes,0,count);
        // Scratch buffer reused for every multi-byte number and never cleared. A two-byte read
        // refreshes only entries 0 and 1, and entries 2 and 3 keep bytes from the previous
        // four-byte field.
        byte[] buf = new byte[4];
        deviceinfo.localVideoInputNum=inputStream.readByte();
        deviceinfo.audioInputNum=inputStream.readByte();
        deviceinfo.sensorInputNum=inputStream.readByte();
        deviceinfo.sensorOutputNum=inputStream.readByte();
        inputStream.read(buf,0,4);
        deviceinfo.displayResolutionMask=myUtil.bytes2int(buf);
        deviceinfo.videoOuputNum=inputStream.readByte();
        deviceinfo.netVideoOutputNum=inputStream.readByte();
        deviceinfo.netVideoInputNum=inputStream.readByte();
        deviceinfo.IVSNum=inputStream.readByte();
        deviceinfo.presetNumOneCH=inputStream.readByte();
        deviceinfo.cruiseNumOneCH=inputStream.readByte();
        deviceinfo.presetNumOneCruise=inputStream.readByte();
        deviceinfo.trackNumOneCH=inputStream.readByte();
        deviceinfo.userNum=inputStream.readByte();
        deviceinfo.netClientNum=inputStream.readByte();
        deviceinfo.netFirstStreamNum=inputStream.readByte();
        deviceinfo.deviceType=inputStream.readByte();
        deviceinfo.doblueStream=inputStream.readByte();
        deviceinfo.audioStream=inputStream.readByte();
        deviceinfo.talkAudio=inputStream.readByte();
        deviceinfo.bPasswordCheck=inputStream.readByte();
        deviceinfo.defBrightness=inputStream.readByte();
        deviceinfo.defContrast=inputStream.readByte();
        deviceinfo.defSaturation=inputStream.readByte();
        deviceinfo.defHue=inputStream.readByte();

        // Only buf[0] and buf[1] are refilled for these short fields; bytes2short receives the
        // whole four-entry buffer.
        inputStream.read(buf,0,2);
        deviceinfo.videoInputNum=myUtil.bytes2short(buf);
        inputStream.read(buf,0,2);
        deviceinfo.deviceID=myUtil.bytes2short(buf);
        inputStream.read(buf,0,4);
        deviceinfo.videoFormat=myUtil.bytes2int(buf);

        for (int i=0;i<8;i++)
        {
            inputStream.read(buf,0,4);
            deviceinfo.function[i]=myUtil.bytes2int(buf);
        }

        // IP (4 bytes), MAC (6) and port (2) together take 12 bytes, so the structure offset
        // reaches 80.
        inputStream.read(buf,0,4);
        deviceinfo.deviceIP=myUtil.bytes2int(buf);
        inputStream.read(deviceinfo.deviceMAC,0,deviceinfo.deviceMAC.length);
        inputStream.read(buf,0,2);
        deviceinfo.devicePort=myUtil.bytes2short(buf);

        inputStream.read(buf,0,4);
        deviceinfo.buildDate=myUtil.bytes2int(buf); 
        inputStream.read(buf,0,4);
        deviceinfo.buildTime=myUtil.bytes2int(buf); 

        inputStream.read(deviceinfo.deviceName,0,deviceinfo.deviceName.length);
        inputStream.read(deviceinfo.firmwareVersion,0,deviceinfo.firmwareVersion.length);
        inputStream.read(deviceinfo.kernelVersion,0,deviceinfo.kernelVersion.length);
        inputStream.read(deviceinfo.hardwareVersion,0,deviceinfo.hardwareVersion.length);
        inputStream.read(deviceinfo.MCUVersion,0,deviceinfo.MCUVersion.length);

        // softwareVer and szSN come before firmwareVersionEx on the wire even though they are
        // declared after it. Keep this read order, or all three fields get the wrong bytes.
        inputStream.read(buf,0,4);
        deviceinfo.softwareVer=myUtil.bytes2int(buf); 
        inputStream.read(deviceinfo.szSN,0,deviceinfo.szSN.length);

        inputStream.read(deviceinfo.firmwareVersionEx,0,deviceinfo.firmwareVersionEx.length);
        inputStream.read(deviceinfo.deviceProduct,0,deviceinfo.deviceProduct.length);

        bis.close();
        inputStream.close();
        return deviceinfo;
    }

    /**
     * Package-private, so code outside com.sdk.interfance gets instances only through deserialize.
     */
    NET_SDK_DEVICEINFO(){}


    /**
     * Byte-array fields print as lists of signed numbers, not as text.
     */
    @Override
    public String toString() {
        return "NET_SDK_DEVICEINFO{" +
                "localVideoInputNum=" + localVideoInputNum +
                ", audioInputNum=" + audioInputNum +
                ", sensorInputNum=" + sensorInputNum +
                ", sensorOutputNum=" + sensorOutputNum +
                ", displayResolutionMask=" + displayResolutionMask +
                ", videoOuputNum=" + videoOuputNum +
                ", netVideoOutputNum=" + netVideoOutputNum +
                ", netVideoInputNum=" + netVideoInputNum +
                ", IVSNum=" + IVSNum +
                ", presetNumOneCH=" + presetNumOneCH +
                ", cruiseNumOneCH=" + cruiseNumOneCH +
                ", presetNumOneCruise=" + presetNumOneCruise +
                ", trackNumOneCH=" + trackNumOneCH +
                ", userNum=" + userNum +
                ", netClientNum=" + netClientNum +
                ", netFirstStreamNum=" + netFirstStreamNum +
                ", deviceType=" + deviceType +
                ", doblueStream=" + doblueStream +
                ", audioStream=" + audioStream +
                ", talkAudio=" + talkAudio +
                ", bPasswordCheck=" + bPasswordCheck +
                ", defBrightness=" + defBrightness +
                ", defContrast=" + defContrast +
                ", defSaturation=" + defSaturation +
                ", defHue=" + defHue +
                ", videoInputNum=" + videoInputNum +
                ", deviceID=" + deviceID +
                ", videoFormat=" + videoFormat +
                ", function=" + Arrays.toString(function) +
                ", deviceIP=" + deviceIP +
                ", deviceMAC=" + Arrays.toString(deviceMAC) +
                ", devicePort=" + devicePort +
                ", buildDate=" + buildDate +
                ", buildTime=" + buildTime +
                ", deviceName=" + Arrays.toString(deviceName) +
                ", firmwareVersion=" + Arrays.toString(firmwareVersion) +
                ", kernelVersion=" + Arrays.toString(kernelVersion) +
                ", hardwareVersion=" + Arrays.toString(hardwareVersion) +
                ", MCUVersion=" + Arrays.toString(MCUVersion) +
                ", firmwareVersionEx=" + Arrays.toString(firmwareVersionEx) +
                ", softwareVer=" + softwareVer +
                ", szSN=" + Arrays.toString(szSN) +
                ", deviceProduct=" + Arrays.toString(deviceProduct) +
                '}';
    }

    /**
     * Separate holder of individual int flags plus a seven-entry reserved array; deserialize fills
     * the function array and never this class.
     */
    public static class funtionlist {
        public int intelist_enable;
        public int intelist_Ipd;
        public int intelist_AoiEntry;
        public int intelist_AoiLeave;
        public int intelist_Osc;
        public int intelist_Cpc;
        public int intelist_Cdd;
        public int intelist_Traffic;

        public int intelist_Tripwire;
        public int intelist_Perimeter;

        public int intelist_Vehice;
        public int intelist_Vfd;

        public int intelist_Vfd_Detect;
        public int intelist_Vfd_Match;
        public int intelist_reserver;
        public int[] resvFunction = new int[7];
        public int intelist_PassLineCount;
        public int intelist_Avd;
        public int intelist_Thermal;
    }

    /**
     * The constant 424 is the sum of what deserialize reads: 28 bytes of counts and mask, 8 for
     * the two shorts and videoFormat, and 32 for function. Next come 12 for IP, MAC and port, 8
     * for the build stamps, and 208 for the five name and version arrays. The last are 4 for
     * softwareVer, 32 for szSN, 64 for firmwareVersionEx and 28 for deviceProduct. Any change to a
     * field width must update this constant.
     */
    public static int GetStructSize() {
        return 424;
    }
}
