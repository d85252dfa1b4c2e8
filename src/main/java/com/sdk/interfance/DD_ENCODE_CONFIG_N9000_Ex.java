/*
 * Holds an encoding configuration and converts it to and from a fixed 52-byte record. deserialize
 * skips a leading prefix, then reads the fields in declaration order. serialize writes them back
 * in the same order. Both rely on bitrateRange having the 16 entries set up by the constructor.
 */
package com.sdk.interfance;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class DD_ENCODE_CONFIG_N9000_Ex 
{
	public int iSize;
	public int resolution;
	public short rate;
	public short encodeType;
	public short quality;
	public short minBitrate;
	public short maxBitrate;
	public short[] bitrateRange;
	
	/**
	 * Allocates the 16 slots that deserialize fills and serialize reads; if bitrateRange is
	 * replaced by a shorter array, serialize throws ArrayIndexOutOfBoundsException.
	 */
	DD_ENCODE_CONFIG_N9000_Ex()
	{
		bitrateRange = new short[16];
	}
	
	public static DD_ENCODE_CONFIG_N9000_Ex deserialize(byte[] buf, int size) throws IOException
	{
		ByteArrayInputStream buf_in = new ByteArrayInputStream(buf);
		DataInputStream dat_in = new DataInputStream(buf_in);
		MyUtil conv = new MyUtil();
		DD_ENCODE_CONFIG_N9000_Ex ec = new DD_ENCODE_CONFIG_N9000_Ex();
		
		// skip the first 'size' bytes of the input
		size = dat_in.read(buf, 0, size);
		// One 4-byte scratch array is reused for every field, and each read overwrites only its
		// first 2 or 4 bytes.
		byte[] buffer = new byte[4];
		size = dat_in.read(buffer, 0, 4);ec.iSize = conv.bytes2int(buffer);
		size = dat_in.read(buffer, 0, 4);ec.resolution = conv.bytes2int(buffer);
		size = dat_in.read(buffer, 0, 2);ec.rate = conv.bytes2short(buffer);
		size = dat_in.read(buffer, 0, 2);ec.encodeType = conv.bytes2short(buffer);
		size = dat_in.read(buffer, 0, 2);ec.quality = conv.bytes2short(buffer);
		size = dat_in.read(buffer, 0, 2);ec.minBitrate = conv.bytes2short(buffer);
		size = dat_in.read(buffer, 0, 2);ec.maxBitrate = conv.bytes2short(buffer);
		// Sixteen 2-byte entries follow the five shorts, so the fields span 4+4+5*2+16*2 = 50
		// bytes after the skipped prefix.
		for(int i=0; i<16; i++){
			size = dat_in.read(buffer, 0, 2);ec.bitrateRange[i] = conv.bytes2short(buffer);
		}
		
		buf_in.close();
		dat_in.close();
		return ec;
	}
	
	
	public byte[] serialize() throws IOException
	{
		int i;
		int offset = 0;
		// The buffer holds 52 bytes, but the writes below fill only offsets 0 to 49, so the last
		// two bytes keep the zeros Java gives a new array.
		byte[] buf = new byte[DD_ENCODE_CONFIG_N9000_Ex.GetStructSize()];

		MyUtil.le_int2byteArray(iSize, buf, offset);offset += 4;
		MyUtil.le_int2byteArray(resolution, buf, offset);offset += 4;
		MyUtil.le_short2byteArray(rate, buf, offset);offset += 2;
		MyUtil.le_short2byteArray(encodeType, buf, offset);offset += 2;
		MyUtil.le_short2byteArray(quality, buf, offset);offset += 2;
		MyUtil.le_short2byteArray(minBitrate, buf, offset);offset += 2;
		MyUtil.le_short2byteArray(maxBitrate, buf, offset);offset += 2;	
		for(i=0; i<16; i++){
			MyUtil.le_short2byteArray(bitrateRange[i], buf, offset);offset += 2;
		}
		
		return buf;
	}
	
	/**
	 * This fixed record length is what serialize uses to size its output buffer.
	 */
	public static int GetStructSize()
	{
		return 52;
	}
	
}
