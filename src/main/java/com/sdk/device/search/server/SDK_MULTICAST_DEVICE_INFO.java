/*
 * Parses one device information record from a received byte buffer. The layout is seven 4-byte
 * integers, two 2-byte ports, a 16-byte IPv6 and an 8-byte MAC array, eight 2-byte counts, then
 * four 68-byte fields. Fixed-width numbers are read in order into a scratch array and converted by
 * MyUtil's bytes2int or bytes2short, while the byte-array fields are read straight into the
 * object's own arrays. GetStructSize returns the total length of this layout.
 */
package com.sdk.device.search.server;

import com.sdk.interfance.MyUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

class SDK_MULTICAST_DEVICE_INFO {
	public int size;
	// 软件版本号
	public int masterVer;
	// 产品类型
	public int productType;
	// 设备ID
	public int deviceID;
	// IPv4 address
	public int ipv4Addr;
	// IPv4 subnet mask;
	public int subNetMask;
	// IPv4 gateway
	public int gateway;
	// HTTP service port
	public short httpPort;
	// data service port
	public short dataPort;
	// IPv6 address
	public byte ipv6Addr[] = new byte[16];
	// 8-byte MAC address
	public byte macAddr[] = new byte[8];
	// 本地视频输入个数
	public short localVideoInNum;
	// 本地视频解码份数
	public short localDecodeNum;
	// 本地报警输入个数
	public short localSensorInNum;
	// 本地继电器输出个数
	public short localRelayOutNum;
	// 网络视频输入个数
	public short netVideoInNum;
	// 网络报警输入个数
	public short netSensorInNum;
	// 网络继电器输出个数
	public short netRelayOutNum;
	// 保留
	public short recv;
	// 产品硬件ID
	public byte productID[] = new byte[68];
	// 软件版本描述
	public byte softwareVer[] = new byte[68];
	// Name of the device
	public byte deviceName[] = new byte[68];
	// Serial No
	public byte deviceSN[] = new byte[68];

	/**
	 * The record starts at offset in tempBuffer. For example, with offset 16 the first field is
	 * read from bytes 16 to 19.
	 */
	public static SDK_MULTICAST_DEVICE_INFO deserialize(byte[] tempBuffer,int offset) throws IOException {
		// The stream starts at index 0 of tempBuffer, which is why the offset bytes must be
		// consumed before the first field.
		ByteArrayInputStream bin = new ByteArrayInputStream(tempBuffer);
		DataInputStream din = new DataInputStream(bin);
		MyUtil myutil = new MyUtil();
		SDK_MULTICAST_DEVICE_INFO sdk_multicast_device_info = new SDK_MULTICAST_DEVICE_INFO();
		// Skips the first offset bytes. They are read onto themselves because the stream is backed
		// by tempBuffer.
		din.read(tempBuffer, 0, offset);
		// Shared scratch array; each read refreshes only its leading 4 or 2 bytes, and the whole
		// array is then handed to the converter.
		byte temp[] = new byte[68];
		// Return values of read are not checked: on a short buffer read returns fewer bytes or -1
		// without throwing, and the field is then taken from whatever temp still holds.
		din.read(temp, 0, 4);
		sdk_multicast_device_info.size = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_device_info.masterVer = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_device_info.productType = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_device_info.deviceID = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_device_info.ipv4Addr = myutil.bytes2int(temp);

		din.read(temp, 0, 4);
		sdk_multicast_device_info.subNetMask = myutil.bytes2int(temp);

		din.read(temp, 0, 4);
		sdk_multicast_device_info.gateway = myutil.bytes2int(temp);

		// From here the two port numbers are 2-byte values.
		din.read(temp, 0, 2);
		sdk_multicast_device_info.httpPort = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.dataPort = myutil.bytes2short(temp);

		// Raw bytes copied with no conversion, 16 for IPv6 and 8 for MAC.
		din.read(sdk_multicast_device_info.ipv6Addr, 0,sdk_multicast_device_info.ipv6Addr.length);

		din.read(sdk_multicast_device_info.macAddr, 0,sdk_multicast_device_info.macAddr.length);

		// Eight consecutive 2-byte counts follow, the last one being recv.
		din.read(temp, 0, 2);
		sdk_multicast_device_info.localVideoInNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.localDecodeNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.localSensorInNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.localRelayOutNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.netVideoInNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.netSensorInNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.netRelayOutNum = myutil.bytes2short(temp);

		din.read(temp, 0, 2);
		sdk_multicast_device_info.recv = myutil.bytes2short(temp);

		// The four 68-byte fields are copied raw; any text encoding or terminator inside them is
		// left to whoever reads these arrays.
		din.read(sdk_multicast_device_info.productID, 0,sdk_multicast_device_info.productID.length);

		din.read(sdk_multicast_device_info.softwareVer, 0,sdk_multicast_device_info.softwareVer.length);

		din.read(sdk_multicast_device_info.deviceName, 0,sdk_multicast_device_info.deviceName.length);

		din.read(sdk_multicast_device_info.deviceSN, 0,sdk_multicast_device_info.deviceSN.length);

		bin.close();
		din.close();
		return sdk_multicast_device_info;
	}

	public static int GetStructSize() {
		// 28 + 4 + 16 + 8 + 16 + 272 = 344 bytes, so a record read at offset 16 ends at byte 360.
		return 4 * 7 + 2 * 2 + 16 + 8 + 2 * 8 + 68 * 4;
	}
}
