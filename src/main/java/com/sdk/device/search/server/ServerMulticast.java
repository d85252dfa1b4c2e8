/*
 * Finds devices on the local network over UDP multicast, and sends a chosen device new network
 * settings. ConnectDevice opens two sockets: one on port 23456 in two groups, and one on port
 * 32768 in a third group. It then either starts the receive loop and a delayed search, or sends
 * the set-IP packet at once. The receive loop turns each reply into display strings with
 * addDevice. OnAdd merges the result into the shared GlobalUnit.m_DeviceItemList while holding
 * GlobalUnit.m_iDeviceInfoLock.
 */
package com.sdk.device.search.server;

import android.util.Log;

import com.sdk.interfance.MyUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Instances are not static, but the device list they fill lives in GlobalUnit, so every instance
 * reads and writes the same list.
 */
public class ServerMulticast {

	/**
	 * Sent as the ver field of outgoing search and set packets built from MultiCastInfo.
	 */
	public static final int MULTICAST_VER = 0x00010002;
	public static final int MULTICAST_CMD_SEARCH = 1;
	public static final int MULTICAST_CMD_SET = 3;
	public static final int MULTICAST_CMD_SET_REP = 16;

	public static final long TVT_MASTER_VER_4_0_0		= 40000000;
	public static final long TVT_MULTICAST_VER_1_0_1    = 4020140923L;

	/**
	 * Built from four ASCII letters, so FLAG_MULTIHEAD is 0x4445484D, with 'M' in the lowest byte.
	 */
	public static final int FLAG_MULTIHEAD = mmioFOURCC1('M', 'H', 'E','D');
	public static final int FLAG_MULTIHEAD4 = mmioFOURCC1('T', 'M', 'H', 'F');

	private MulticastSocket m_MulticastSocket;
	private MulticastSocket m_MulticastSocket4;
	private InetAddress m_BroadcastAddr = null;
	private InetAddress m_BroadcastAddrIPCRecv = null;
	private InetAddress m_BroadAddress4 = null;

	private boolean m_bBroadcastStarted = false;
	/**
	 * One 1024-byte buffer is reused for every receive, so a datagram longer than that is cut to
	 * 1024 bytes.
	 */
	private byte[] m_BroadcastBuffer = new byte[1024];

	private Timer m_PlayTimer;
	private TimerTask m_PlayTimerTask;

	/**
	 * The first socket and its two groups use LocalPort. LoaclAddress4 and LoaclPort4 belong to
	 * the second socket only.
	 */
	private static String LocalAddress = "234.55.55.55";
	private static int LocalPort = 23456;
	private static String LocalAddressIPCRecv = "234.55.55.56";
	private static String LoaclAddress4 = "234.151.151.1";
	private static int LoaclPort4 = 32768;

	private Thread thread;
	private Thread thread4;

	public ServerMulticast() {
	}

	/**
	 * Multicast picks the action after both sockets are open: true starts discovery, false sends
	 * SetIP. An IOException while opening or joining stops the method before either action runs.
	 */
	public void ConnectDevice(Boolean Multicast)
	{
		Log.i("info", "ConnectDevice");
		try {

			m_BroadcastAddr = InetAddress.getByName(LocalAddress);

			m_BroadcastAddrIPCRecv = InetAddress.getByName(LocalAddressIPCRecv);

			// The first socket joins two groups on one port. The second socket below uses its own
			// group and port.
			// A socket from an earlier call is closed, which also leaves its groups.
			if (m_MulticastSocket != null) {
				m_MulticastSocket.close();
			}
			m_MulticastSocket = new MulticastSocket(LocalPort);//多点广播的套接字，这里要指定一个端口号
			m_MulticastSocket.joinGroup(m_BroadcastAddr);//将该套接字标记为加入到多播组中

			m_MulticastSocket.joinGroup(m_BroadcastAddrIPCRecv);//将该套接字标记为加入到多播组中

			m_MulticastSocket.setTimeToLive(255);
			m_MulticastSocket.setBroadcast(true);

			m_BroadAddress4 = InetAddress.getByName(LoaclAddress4);
			if (m_MulticastSocket4 != null) {
				m_MulticastSocket4.close();
			}
			m_MulticastSocket4 = new MulticastSocket(LoaclPort4);//多点广播的套接字，这里要指定一个端口号
			m_MulticastSocket4.joinGroup(m_BroadAddress4);//将该套接字标记为加入到多播组中
			m_MulticastSocket4.setTimeToLive(255);
			m_MulticastSocket4.setBroadcast(true);

			String hostaddr = m_BroadcastAddr.getHostAddress();

			if ( Multicast) {
				Log.i("info", "SearchDevice hostaddr = " + hostaddr);
				startReceiveThread();
			} else {
				Log.i("info", "SetIP hostaddr = " + hostaddr);
				SetIP();
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			System.out.println("IOException");
		}
	}

	/**
	 * The search is sent 3000 ms after the call, so the receive thread below is already started
	 * when replies arrive. The thread field keeps a second call from starting another receive
	 * thread, but each call still schedules a new search.
	 */
	public void startReceiveThread(){
		final Timer timer = new Timer();
		m_PlayTimer = timer;
		m_PlayTimerTask = new TimerTask() {
			public void run() {
				SerachDevice();
				// The task runs once, so its timer thread ends with it.
				timer.cancel();
			}
		};
		m_PlayTimer.schedule(m_PlayTimerTask, 3000);

		if (thread == null) {
			thread = new Thread(null, doBackgroundThreadProcessing, "SocketThread");
			thread.start();
		}
	}

	public Runnable doBackgroundThreadProcessing = new Runnable() {
		public void run() {
			backgroundThreadProcessing();
		}
	};

	/**
	 * Runs on "SocketThread". receive blocks until a datagram comes in on port 23456 from either
	 * joined group. Each datagram is parsed from offset 0, and replies with a zero ipaddr are
	 * dropped before addDevice. The 10 ms sleep follows both successful and failed receives.
	 */
	public void backgroundThreadProcessing() {
		DatagramPacket dp;
		m_bBroadcastStarted = true;
		while (m_bBroadcastStarted) {
			dp = new DatagramPacket(m_BroadcastBuffer, m_BroadcastBuffer.length);
			try {
				if(m_MulticastSocket == null){
					continue;
				}
				m_MulticastSocket.receive(dp);// 接受数据

				byte[] data = dp.getData();
				DeviceItemInfo deviceitem = new DeviceItemInfo();
				deviceitem.itemStrinfo = new InformationItem();
				deviceitem.multicastinfo = MultiCastInfo.deserialize(data, 0);

				if(deviceitem.multicastinfo.ipaddr != 0)
				{
					addDevice(deviceitem);
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	public Runnable doBackgroundThreadProcessing4 = new Runnable() {
		public void run() {
			backgroundThreadProcessing4();
		}
	};


	//system4 Multicast
	public void backgroundThreadProcessing4() {
		DatagramPacket dp;
		m_bBroadcastStarted = true;
		while (m_bBroadcastStarted) {
			dp = new DatagramPacket(m_BroadcastBuffer, m_BroadcastBuffer.length);
			try {
				if(m_MulticastSocket4 == null){
					continue;
				}
				m_MulticastSocket4.receive(dp);// 接受数据

				byte[] data = dp.getData();
				System.out.println("m_MulticastSocket4 "+ data.length);

				SDK_MULTICAST_HEAD head = SDK_MULTICAST_HEAD.deserialize(data, 0);
				long ver = head.version;
				System.out.println("TVT_MULTICAST_HEAD "+head.cmd+" "+ ver + " "+ head.version);
				if(head.cmd == SDK_MULTICAST_CMD.TVT_MCMD_INFO)
				{
					SDK_MULTICAST_DEVICE_INFO  muldeviceinfo = SDK_MULTICAST_DEVICE_INFO.deserialize(data, SDK_MULTICAST_HEAD.GetStructSize());
					if (muldeviceinfo.ipv4Addr != 0) {
						int masterVer = muldeviceinfo.masterVer;
					}
				}
			}
			catch (IOException e) {
				// back off briefly after a receive error
				try {
					Thread.sleep(10);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

		}
	}

	/**
	 * The search goes to the same group and port the first socket has joined. Replies are read by
	 * backgroundThreadProcessing and accepted by addDevice.
	 */
	public void SerachDevice(){
		Log.i("info", "SerachDevice 0000000000000000000000000");

		MultiCastInfo m_multicastinfo = new MultiCastInfo();
		m_multicastinfo.head = FLAG_MULTIHEAD;
		m_multicastinfo.cmd = MULTICAST_CMD_SEARCH;
		m_multicastinfo.ver = MULTICAST_VER;
		int len = MultiCastInfo.GetStructSize();
		byte[] pbuffer = new byte[len];

		try {

			DatagramPacket dp1 = new DatagramPacket(pbuffer, pbuffer.length, m_BroadcastAddr, LocalPort);
			// setData swaps in the serialized bytes and their length, replacing the zeroed pbuffer
			// passed to the constructor.
			dp1.setData(m_multicastinfo.serialize());
			m_MulticastSocket.send(dp1);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }


	/**
	 * The packet is the serialized header followed by one 4-byte int of -1; paramLen 4 matches
	 * that trailing int.
	 */
	public void SearchDeviceDVR4(){

		SDK_MULTICAST_HEAD head = new SDK_MULTICAST_HEAD();
		head.headFlag = FLAG_MULTIHEAD4;
		head.cmd = SDK_MULTICAST_CMD.TVT_MCMD_SEARCH;
		head.version = -274826373;
		head.paramLen = 4;
		int len = SDK_MULTICAST_HEAD.GetStructSize() + 4;
		byte[] pbuffer = new byte[len];

		try {

			ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream( );

			bOutputStream.write( head.serialize() );
			bOutputStream.write( MyUtil.int2bytes( -1 ) );
			byte data[] = bOutputStream.toByteArray( );
			bOutputStream.close();

			DatagramPacket dp1 = new DatagramPacket(data, data.length, m_BroadAddress4, LoaclPort4);
			m_MulticastSocket4.send(dp1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * GlobalUnit.selectdeviceinfo must already hold a device found by discovery; if it is null,
	 * the first log line throws.
	 */
	void SetIP(){

		Log.i("info", "head1 = " + GlobalUnit.selectdeviceinfo.multicastinfo.head
				+ " cmd = " + GlobalUnit.selectdeviceinfo.multicastinfo.cmd
				+ " ver = "+ GlobalUnit.selectdeviceinfo.multicastinfo.ver);

		MultiCastInfo m_multicastinfo = new MultiCastInfo();
		// This makes m_multicastinfo refer to the selected device's own record, so the head, cmd
		// and ver changes below are made on that shared object.
		m_multicastinfo = GlobalUnit.selectdeviceinfo.multicastinfo;
		m_multicastinfo.head = FLAG_MULTIHEAD;
		m_multicastinfo.cmd = MULTICAST_CMD_SET;
		m_multicastinfo.ver = MULTICAST_VER;

		Log.i("info", "head2 = " + m_multicastinfo.head
				+ " cmd = " + m_multicastinfo.cmd
				+ " ver = "+ m_multicastinfo.ver);

		Log.i("info", "mask = " + m_multicastinfo.netmask
				+ " ipaddr = " + m_multicastinfo.ipaddr
				+ " rout = "+ m_multicastinfo.route);

		int len = MultiCastInfo.GetStructSize();
		byte[] pbuffer = new byte[len];

		try {

			DatagramPacket dp1 = new DatagramPacket(pbuffer, pbuffer.length, m_BroadcastAddr, LocalPort);
			dp1.setData(m_multicastinfo.serialize());
			m_MulticastSocket.send(dp1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	void SetIP4(){

	}

	/**
	 * Only packets with command 2 and the FLAG_MULTIHEAD head are turned into list entries; all
	 * others are ignored without error.
	 */
	void addDevice( DeviceItemInfo deviceinfo  ) throws UnsupportedEncodingException {

		if(deviceinfo.multicastinfo.cmd == 2 && deviceinfo.multicastinfo.head == FLAG_MULTIHEAD)
		{
			// The device name is decoded as ISO-8859-1 only when ver is exactly 0x10000, and as
			// UTF-8 for every other version.
			if(deviceinfo.multicastinfo.ver == 0x10000)
			{
				deviceinfo.itemStrinfo.m_strname = new String(deviceinfo.multicastinfo.DevName, "ISO-8859-1");
			}
			else
			{
				deviceinfo.itemStrinfo.m_strname = new String(deviceinfo.multicastinfo.DevName, "UTF-8");
			}

			deviceinfo.itemStrinfo.m_strIP = intToIp(deviceinfo.multicastinfo.ipaddr);
			deviceinfo.itemStrinfo.m_strgateway = intToIp(deviceinfo.multicastinfo.route);
			deviceinfo.itemStrinfo.m_strmask = intToIp(deviceinfo.multicastinfo.netmask);
			deviceinfo.itemStrinfo.m_strdataport = String.valueOf(deviceinfo.multicastinfo.netport);
			deviceinfo.itemStrinfo.m_strhttpport = String.valueOf(deviceinfo.multicastinfo.nHttpPort);
			deviceinfo.itemStrinfo.m_strMAC = bytes2MACString(deviceinfo.multicastinfo.MacAddr);
			deviceinfo.itemStrinfo.m_strsoftdate = String.valueOf(deviceinfo.multicastinfo.softbuilddate);
			deviceinfo.itemStrinfo.m_strkernelversion = Integer.toHexString(deviceinfo.multicastinfo.kernelVersion);

			if(deviceinfo.itemStrinfo.m_strIP.equals("192.168.101.108"))
			{
				Log.i("info", "101.108 \ufffd\ufffd\ufffd\ufffd IPaddr = " + deviceinfo.multicastinfo.ipaddr);
			}

			//软件版本
			int nVersion2 = deviceinfo.multicastinfo.softver & 0x000000FF;//版本号2位
			int nVersion1 = (deviceinfo.multicastinfo.softver >> 24) & 0x000000FF;//版本号1位
			int nVersion0 = (deviceinfo.multicastinfo.softver >> 16) & 0x000000FF;//版本号0位
			int nBuilder = (deviceinfo.multicastinfo.softver >> 8 ) & 0x000000FF;//版本的build
			if (nVersion2 == 0) {
				deviceinfo.itemStrinfo.m_strsoftversion = nVersion1 + "." + nVersion0 + "." + nBuilder; //软件版本号
			} else if (nVersion2 == 0xff) {
				deviceinfo.itemStrinfo.m_strsoftversion = nVersion1 + "." + nVersion0 + "." + nBuilder + "m"; //软件版本号
			} else {
				deviceinfo.itemStrinfo.m_strsoftversion = nVersion1 + "." + nVersion0 + "." + nBuilder + "beta" + nVersion2; //软件版本号
			}

			//硬件版本
			int newhwversion1 = (deviceinfo.multicastinfo.devVer >> 24) & 0x000000FF;
			// Only the top two bytes of devVer are shown. For example, 0x02010000 gives "2.1".
			int newhwversion2 = (deviceinfo.multicastinfo.devVer >> 16) & 0x000000FF;
			deviceinfo.itemStrinfo.m_strhardversion = newhwversion1 + "." + newhwversion2;

			// A deviceType outside 0 to 3 leaves m_strdevicetype as InformationItem sets it.
			if (deviceinfo.multicastinfo.deviceType == 0) {
				deviceinfo.itemStrinfo.m_strdevicetype = "DVR";
			} else if (1 == deviceinfo.multicastinfo.deviceType) {
				deviceinfo.itemStrinfo.m_strdevicetype = "DVS";
			} else if(2 == deviceinfo.multicastinfo.deviceType){
				deviceinfo.itemStrinfo.m_strdevicetype = "IP Camera";
			} else if(3 == deviceinfo.multicastinfo.deviceType){
				deviceinfo.itemStrinfo.m_strdevicetype = "SuperDVR";
			}

			OnAdd(deviceinfo);

		}

	}

	void addDevice4( DeviceItemInfo deviceinfo  ){
	}

	/**
	 * The MAC string is the identity key, so entries for the same MAC never pile up. A changed
	 * address, mask or gateway replaces the old entry and moves it to the end of the list.
	 */
	void OnAdd( DeviceItemInfo deviceinfo  ){

		DeviceItemInfo tempinfo = new DeviceItemInfo();
		tempinfo.itemStrinfo = new InformationItem();
		InformationItem informationItem;

		GlobalUnit.m_iDeviceInfoLock.lock();

		// A device with a known MAC is kept if its network settings are unchanged, otherwise it is replaced
		for (int i = 0; i < GlobalUnit.m_DeviceItemList.size(); i++) {
			informationItem = GlobalUnit.m_DeviceItemList.get(i).itemStrinfo;
			if (informationItem.m_strMAC.equals( deviceinfo.itemStrinfo.m_strMAC)) {
				GlobalUnit.m_DeviceItemList.get(i).losstime = 0;
				if (     informationItem.m_strgateway.equals( deviceinfo.itemStrinfo.m_strgateway)
						&& informationItem.m_strmask.equals( deviceinfo.itemStrinfo.m_strmask)
						&& informationItem.m_strIP.equals(   deviceinfo.itemStrinfo.m_strIP)) {
					// Every return path unlocks first, because the lock is held across the whole
					// search.
					GlobalUnit.m_iDeviceInfoLock.unlock();
					return ;
				}
				Log.i("info", "\ufffd\u6efbitem" );
				GlobalUnit.m_DeviceItemList.remove(i);
				GlobalUnit.m_DeviceItemList.add(deviceinfo);
				GlobalUnit.m_iDeviceInfoLock.unlock();
				return ;
			}
		}

		Log.i("info", "\ufffd\ufffd\ufffditem" );
		deviceinfo.losstime = 0;
		GlobalUnit.m_DeviceItemList.add(deviceinfo);

		GlobalUnit.m_iDeviceInfoLock.unlock();

	}

	/**
	 * Reads the first six bytes, so the array needs at least six. Each byte becomes two uppercase
	 * hex digits, joined by '-'; for example, 0x00,0x1A,0x2B,0x3C,0x4D,0x5E gives
	 * "00-1A-2B-3C-4D-5E".
	 */
	public String bytes2MACString(byte[] bytes){
		String address = "";
		for(int i = 0 ; i < 6 ; i++){
			String mystring=Integer.toHexString(bytes[i] & 0xff);
			if(mystring.length() == 1)
				mystring = "0" + mystring;
			if(address == "")
				address += (mystring.toUpperCase());
			else
				address += "-" + (mystring.toUpperCase());
		}
		return address;
	}

	String intToIp(int i) {
		return (i & 0xFF ) + "." + ((i >> 8 ) & 0xFF) + "." + ((i >> 16 ) & 0xFF) + "." + ( i >> 24 & 0xFF);
	}


	static int mmioFOURCC1(char ch0, char ch1, char ch2, char ch3)
	{
		// Each char is cast to byte before shifting. That keeps plain ASCII letters positive, so
		// each one fills only its own byte of the result.
		return (byte)ch0 | ((byte)ch1 << 8) |
                ((byte)ch2 << 16) | ((byte)ch3 << 24 );
	}

}
