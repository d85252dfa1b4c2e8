package com.sdk.device.search.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The "MHED" search record (search request, reply and set). Fields go on the wire in the order
 * below, ints little-endian, byte arrays at their fixed sizes: 92 bytes.
 */
public class MultiCastInfo {
	public static final int NAME_LEN = 32;
	public static final int MAC_LEN = 8;

	public int head;
	public int cmd;
	public int ver;
	public int deviceType;
	public byte[] DevName = new byte[NAME_LEN];
	public byte[] MacAddr = new byte[MAC_LEN];
	public int ipaddr;
	public int netmask;
	public int route;
	public int netport;
	public int nHttpPort;
	public int softver;
	public int devVer;
	public int kernelVersion;
	public int softbuilddate;

	public static int GetStructSize() {
		return 13 * 4 + NAME_LEN + MAC_LEN;
	}

	public byte[] serialize() {
		ByteBuffer b = ByteBuffer.allocate(GetStructSize()).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(head).putInt(cmd).putInt(ver).putInt(deviceType);
		b.put(DevName, 0, Math.min(DevName.length, NAME_LEN)).position(16 + NAME_LEN);
		b.put(MacAddr, 0, Math.min(MacAddr.length, MAC_LEN)).position(16 + NAME_LEN + MAC_LEN);
		b.putInt(ipaddr).putInt(netmask).putInt(route).putInt(netport).putInt(nHttpPort);
		b.putInt(softver).putInt(devVer).putInt(kernelVersion).putInt(softbuilddate);
		return b.array();
	}

	/**
	 * Reads one record at off. The name ends at its first zero byte.
	 */
	public static MultiCastInfo deserialize(byte[] data, int off) {
		ByteBuffer b = ByteBuffer.wrap(data, off, GetStructSize()).order(ByteOrder.LITTLE_ENDIAN);
		MultiCastInfo m = new MultiCastInfo();
		m.head = b.getInt();
		m.cmd = b.getInt();
		m.ver = b.getInt();
		m.deviceType = b.getInt();
		b.get(m.DevName);
		b.get(m.MacAddr);
		m.ipaddr = b.getInt();
		m.netmask = b.getInt();
		m.route = b.getInt();
		m.netport = b.getInt();
		m.nHttpPort = b.getInt();
		m.softver = b.getInt();
		m.devVer = b.getInt();
		m.kernelVersion = b.getInt();
		m.softbuilddate = b.getInt();
		int n = 0;
		while (n < NAME_LEN && m.DevName[n] != 0) n++;
		m.DevName = Arrays.copyOf(m.DevName, n);
		return m;
	}
}
