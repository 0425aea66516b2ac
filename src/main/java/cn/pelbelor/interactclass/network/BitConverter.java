package cn.pelbelor.interactclass.network;

import java.util.ArrayList;

/**
 * Byte order of the ZLCP wire format: little-endian, like .NET's BitConverter on the teacher's PC.
 * A 2-byte field is written as the first two bytes of GetBytes(int) and read back with
 * ToInt32(buffer, offset, 2) or ToInt16.
 */
public class BitConverter {

    /** 4 bytes from offset, little-endian. */
    public static int ToInt32(byte[] buffer, int offset) {
        return ToInt32(buffer, offset, 4);
    }

    /** length (1 to 4) bytes from offset, little-endian, zero-extended: a 2-byte 0xFFFF gives 65535. */
    public static int ToInt32(byte[] buffer, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length && i < 4; i++) {
            value |= (buffer[offset + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /** 2 bytes from offset, little-endian, signed. */
    public static short ToInt16(byte[] buffer, int offset) {
        return (short) ((buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8));
    }

    /** 8 bytes from offset, little-endian. */
    public static long ToInt64(byte[] buffer, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (long) (buffer[offset + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    public static byte[] GetBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] GetBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] GetBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /** Copies length bytes of source (from sourceOffset) into destination at destinationOffset. */
    public static void BitWrite(byte[] destination, byte[] source, int destinationOffset, int sourceOffset, int length) {
        System.arraycopy(source, sourceOffset, destination, destinationOffset, length);
    }

    /** Each index as 2 little-endian bytes, in list order (the missing-block lists of a job). */
    public static byte[] Get2ByteArray(ArrayList<Integer> list) {
        byte[] bytes = new byte[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            int value = list.get(i);
            bytes[i * 2] = (byte) value;
            bytes[i * 2 + 1] = (byte) (value >> 8);
        }
        return bytes;
    }
}
