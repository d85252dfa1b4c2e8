package com.sdk.interfance;

/**
 * Byte-order helpers for the SDK's structures, which are little-endian on the wire. The readers
 * look only at the first bytes of the array they are given, so a longer scratch buffer is fine.
 */
public class MyUtil {

    public static int bytes2int(byte[] b) {
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    public static short bytes2short(byte[] b) {
        return (short) ((b[0] & 0xff) | (b[1] & 0xff) << 8);
    }

    public static long byte2long(byte[] b) {
        long v = 0;
        for (int i = 7; i >= 0; i--) {
            v = (v << 8) | (b[i] & 0xff);
        }
        return v;
    }

    /**
     * Little-endian bytes of v, e.g. the FOURCC in BITMAPINFOHEADER.biCompression reads back as
     * its four characters.
     */
    public static byte[] int2bytesReverse(int v) {
        byte[] b = new byte[4];
        le_int2byteArray(v, b, 0);
        return b;
    }

    /**
     * Big-endian (network order) bytes of v.
     */
    public static byte[] int2bytes(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    public static int ntohl(int v) {
        return Integer.reverseBytes(v);
    }

    public static void le_int2byteArray(int v, byte[] buf, int off) {
        for (int i = 0; i < 4; i++) {
            buf[off + i] = (byte) (v >>> (8 * i));
        }
    }

    public static void le_short2byteArray(short v, byte[] buf, int off) {
        buf[off] = (byte) v;
        buf[off + 1] = (byte) (v >>> 8);
    }

    public static void le_long2byteArray(long v, byte[] buf, int off) {
        for (int i = 0; i < 8; i++) {
            buf[off + i] = (byte) (v >>> (8 * i));
        }
    }
}
