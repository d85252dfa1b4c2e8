/*
 * Builds and parses a 16-byte multicast header made of four 4-byte integers. serialize passes
 * headFlag, cmd and paramLen through MyUtil.ntohl and writes them with DataOutputStream, writing a
 * fixed constant in the second slot instead of the version field. deserialize skips to an offset
 * and reads the four values back with bytes2int.
 */
package com.sdk.device.search.server;

import com.sdk.interfance.MyUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class SDK_MULTICAST_HEAD {
	// 头标志
	public int headFlag;
	// 协议版本号
	public int version;
	// 命令字
	public int cmd;
	// 数据长度
	public int paramLen;

	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		MyUtil myutil = new MyUtil();
		// Converted values are stored back into the fields, so a second serialize call on the same
		// object starts from already converted values.
		headFlag = myutil.ntohl(headFlag);
		dout.writeInt(headFlag);
		// The version field is ignored here; this constant is written every time.
		dout.writeInt(2071699183);
		cmd = myutil.ntohl(cmd);
		dout.writeInt(cmd);
		paramLen = myutil.ntohl(paramLen);
		dout.writeInt(paramLen);
		bout.close();
		dout.close();
		// Always 16 bytes, matching GetStructSize.
		return bout.toByteArray();
	}

	public static SDK_MULTICAST_HEAD deserialize(byte[] tempBuffer, int offset)
			throws IOException {

		ByteArrayInputStream bin = new ByteArrayInputStream(tempBuffer);
		DataInputStream din = new DataInputStream(bin);
		MyUtil myutil = new MyUtil();
		SDK_MULTICAST_HEAD sdk_multicast_head = new SDK_MULTICAST_HEAD();
		// Skips the first offset bytes, so the header is read from offset.
		din.read(tempBuffer, 0, offset);
		byte temp[] = new byte[4];
		din.read(temp, 0, 4);
		sdk_multicast_head.headFlag = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_head.version = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_head.cmd = myutil.bytes2int(temp);
		din.read(temp, 0, 4);
		sdk_multicast_head.paramLen = myutil.bytes2int(temp);
		return sdk_multicast_head;
	}

	public static int GetStructSize() {
		// Four 4-byte integers, 16 bytes.
		return 4 * 4;
	}

}
