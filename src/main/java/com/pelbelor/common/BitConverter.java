package com.pelbelor.common;

/**
 * Numbers to and from bytes in little-endian order, in the manner of .NET's BitConverter, which
 * wrote the encrypted file head (TfEncfileHead); hex strings carry no separators.
 */
public final class BitConverter {

    private BitConverter() {
    }

    private static long read(byte[] buf, int offset, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (buf[offset + i] & 0xFF);
        }
        return value;
    }

    private static byte[] write(long value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }

    public static short ToInt16(byte[] buf, int offset) {
        return (short) read(buf, offset, 2);
    }

    public static int ToInt32(byte[] buf, int offset) {
        return (int) read(buf, offset, 4);
    }

    public static long ToInt64(byte[] buf, int offset) {
        return read(buf, offset, 8);
    }

    public static float ToFloat(byte[] buf, int offset) {
        return Float.intBitsToFloat(ToInt32(buf, offset));
    }

    public static double ToDouble(byte[] buf, int offset) {
        return Double.longBitsToDouble(ToInt64(buf, offset));
    }

    public static byte[] GetBytes(short value) {
        return write(value, 2);
    }

    public static byte[] GetBytes(int value) {
        return write(value, 4);
    }

    public static byte[] GetBytes(long value) {
        return write(value, 8);
    }

    public static byte[] GetBytes(float value) {
        return write(Float.floatToIntBits(value), 4);
    }

    public static byte[] GetBytes(double value) {
        return write(Double.doubleToLongBits(value), 8);
    }

    /** Two upper-case hex digits per byte, no separators. */
    public static String ToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** Bytes of a hex string (either case); "" gives an empty array. */
    public static byte[] FromHexString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
