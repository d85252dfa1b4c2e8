/*
 * Frame record for a video or audio payload plus metadata, which can be shallow-cloned and packed
 * to and from a flat byte layout. serialize writes node id, length, payload, timestamp, a one-byte
 * key flag, then seven ints, using the MyUtil helpers. deserialize reads fields back in the same
 * order. GetStructSize gives the buffer size serialize needs.
 */
package com.sdk.network;

import android.util.Log;

import com.sdk.interfance.MyUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class CFrameData implements Cloneable {
	/**
	 * Count of valid bytes in bFrameData; serialize copies exactly this many, so the array must be
	 * at least this long.
	 */
	public int iFrameLen;
	public byte[] bFrameData;
	public long dwLowDateTime;
	public boolean isKeyFrame;
	public int iFrameWidth;
	public int iFrameHeight;
	public int b8BitWidth;
	public int bMono;
	public int iSampleRateInHz;
	public int iEncodeType;			// refer to "AudioCodecType.java"
	public int iFrameIndex;
	public int iNodeID;

	public CFrameData() {
		// -1 marks an unset encode type; every codec id in AudioCodecType is positive.
		iEncodeType = -1;
	}

	@Override
	public CFrameData clone() {
		CFrameData o = null;
		try {
			// super.clone makes a shallow copy, so the clone shares the same bFrameData array.
			o = (CFrameData) super.clone();
		} catch (Exception e) {
			Log.e("error", e.toString());
		}
		// Null if the clone call threw.
		return o;
	}

	public int GetStructSize() {
		// Eleven four-byte units cover nine ints plus the 8-byte timestamp, and one byte holds the
		// key flag; for iFrameLen 100 this gives 44 + 1 + 100 = 145 bytes.
		return 4 * 11 + 1 + iFrameLen;
	}

	public byte[] serialize() throws IOException {
		byte[] buff = new byte[GetStructSize()];
		int offset = 0;
		
		MyUtil.le_int2byteArray(iNodeID, buff, offset); offset += 4;
		
		MyUtil.le_int2byteArray(iFrameLen, buff, offset); offset += 4;
		
		// bFrameData must not be null here, since arraycopy throws on a null source.
		System.arraycopy(bFrameData, 0, buff, offset, iFrameLen);
		offset += iFrameLen;
		
		MyUtil.le_long2byteArray(dwLowDateTime, buff, offset); offset += 8;
		
		// The key flag is the single byte, stored as 1 or 0.
		buff[offset++] = (byte) (isKeyFrame ? 1 : 0);
		
		MyUtil.le_int2byteArray(iFrameWidth, buff, offset); offset += 4;
		
		MyUtil.le_int2byteArray(iFrameHeight, buff, offset); offset += 4;
				
		MyUtil.le_int2byteArray(b8BitWidth, buff, offset); offset += 4;
		
		MyUtil.le_int2byteArray(bMono, buff, offset); offset += 4;
		
		MyUtil.le_int2byteArray(iSampleRateInHz, buff, offset); offset += 4;
		
		MyUtil.le_int2byteArray(iEncodeType, buff, offset); offset += 4;
		
		MyUtil.le_int2byteArray(iFrameIndex, buff, offset); offset += 4;
		
		return buff;
	}

	public static CFrameData deserialize(byte[] buff, int length) throws IOException
	{
		CFrameData data = null;
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buff);
        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        
        data = new CFrameData();
        dataInputStream.read(buff, 0, length);
        
        // Scratch buffer sized for the largest field, the 8-byte timestamp; each read overwrites
        // its start.
        byte [] int_buf = new byte[8];
        
        dataInputStream.read(int_buf,0,4);
        data.iNodeID = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.iFrameLen = MyUtil.bytes2int(int_buf);
        // Checked before allocating: a length of -1, or 5000 with a 200-byte buff, throws
        // IOException instead of creating a negative or oversized array.
        if (data.iFrameLen < 0 || data.iFrameLen > buff.length) {
            byteArrayInputStream.close();
            dataInputStream.close();
            throw new IOException("Invalid frame length: " + data.iFrameLen);
        }
        
        data.bFrameData = new byte[data.iFrameLen];
        dataInputStream.read(data.bFrameData, 0, data.iFrameLen);
        
        dataInputStream.read(int_buf,0,8);
        data.dwLowDateTime = MyUtil.byte2long(int_buf);
        
        dataInputStream.read(int_buf,0,1);
        // Any non-zero byte counts as a key frame.
        data.isKeyFrame = int_buf[0] != 0;
        
        dataInputStream.read(int_buf,0,4);
        data.iFrameWidth = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.iFrameHeight = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.b8BitWidth = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.bMono = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.iSampleRateInHz = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.iEncodeType = MyUtil.bytes2int(int_buf);
        
        dataInputStream.read(int_buf,0,4);
        data.iFrameIndex = MyUtil.bytes2int(int_buf);
        
        byteArrayInputStream.close();
        dataInputStream.close();
		return data;
	}

}
