/*
 * Holds the metadata block of an encrypted media file and converts it to and from a fixed 455-byte
 * array. SaveToBytes writes each field at a fixed offset, cutting strings to their field width and
 * leaving the rest zero. LoadFromBytes reads the same offsets back, so the two offset tables must
 * stay identical. The original name is stored as Base64 text when Version is 0 and as UTF-8 when
 * it is 1.
 */
package com.pelbelor.media;

import com.pelbelor.common.Base64;
import com.pelbelor.common.BitConverter;

import java.io.UnsupportedEncodingException;

/// <summary>
/// 加密文件头信息类
/// </summary>
public class TfEncfileHead {
    // 原文件扩展名，最多6字节
    public String MediaFlag;
    /**
     * Stored at byte 383; ZHLStreamEncoder codes segments with DES when this is 0 and with its
     * byte XOR chain when it is 1.
     */
    public byte EncodeType; // 加密方式，0表示全部加密，1表示单元头尾加密
    /**
     * Stored at byte 384; on load, a value other than 0 or 1 leaves OriginFileName as it was.
     */
    public byte Version; // 0表示原文件名用base64编码，1表示用utf-8编码

    /**
     * Bytes 6–13; ZHLStreamEncoder uses it as the plaintext length when decoding.
     */
    public long OriginFileSize; // 原文件的字节长度
    /**
     * Bytes 14–41 hold these seven 4-byte values in declaration order: width at 14, height 18,
     * rate 22 (as a float), count 26, bit rate 30, duration 34 and size 38.
     */
    public int FrameWidth; // 原文件包含视频帧的宽
    public int FrameHeight; // 原文件包含视频帧的高
    public float FrameRate; // 原文件包含视频帧的帧率

    public int FrameCount; // 原文件包含视频帧的帧数
    public int BitRate; // 原文件的比特率
    public int Duration; // 原文件的时长
    public int FileSize; // 原文件的文件大小

    /**
     * Bytes 42–141.
     */
    public String OriginFileName; // 原文件名，最多100字节

    // 20字节
    public String MaterialID;
    // 5字节
    public String Edition; // 版本号
    // 以下各32字节
    public String Permission1;
    /**
     * Permission1 to Permission5 fill bytes 167–326, 32 bytes each, with longer values cut when
     * saving.
     */
    public String Permission2;
    public String Permission3;
    public String Permission4;
    public String Permission5;

    /**
     * Bytes 327–334, a day count that ZHLStreamEncoder.JTime2DTime converts to and from a Date.
     */
    public double ExpireDate; // 过期日期，OLE自动化日期格式的double
    /**
     * Bytes 335–342.
     */
    public double LastUseDate;
    /**
     * Loaded as buf[343] & 0xFF, so the value is 0–255. Saving keeps only the low 8 bits, e.g. 256
     * is written as 0.
     */
    public int RemainUseTime; // 剩余使用次数，以1字节保存

    /**
     * Bytes 344–345.
     */
    public short EvaluateTime;
    /**
     * Bytes 346–349.
     */
    public int UserID; // 用户以4字节来表示，对应int型
    /**
     * Byte 350.
     */
    public byte IsMultiFile; // 是否分多磁盘存
    /**
     * Bytes 351–382.
     */
    public String MD5Sign; // 文件头的MD5签名，32字符

    /**
     * 62 bytes, the size of the gap 385–446 between Version and HeadFlag. Neither LoadFromBytes
     * nor SaveToBytes copies this array, so a saved header has zeros there.
     */
    public byte[] Reserved;

    /**
     * LoadFromBytes renders bytes 447–454 as uppercase hex and SaveToBytes parses the hex back, so
     * a flag compared with this string must be uppercase to match.
     */
    public String HeadFlag; // 头部标识，8字节，以16进制字符串表示
    /**
     * The buffer length that LoadFromBytes accepts and SaveToBytes produces. The offsets end at
     * exactly 455, so changing this value alone breaks the layout.
     */
    public int TfEncfileHeadSize;

    /**
     * String fields stay null here. Callers must set every string field before SaveToBytes, which
     * calls getBytes on each of them.
     */
    public TfEncfileHead() {
        Reserved = new byte[62];
        IsOverSize = false;
        TfEncfileHeadSize = 455;
    }

    /**
     * Copies up to length bytes from src[start] to des[index], shrinking length so neither array
     * is overrun. For example, an 8-byte source written at index 450 of a 455-byte buffer copies
     * only 5 bytes.
     */
    private void BitWrite(byte[] des, byte[] src, int index, int start, int length) {
        if (src.length - start < length) {
            length = src.length - start;
        }
        if (des.length - index < length) {
            length = des.length - index;
        }
        for (int i = 0; i < length; i++) {
            des[index + i] = src[start + i];
        }
    }

    // 原文件名是否超长，超长时文件名只取前100字节。
    public boolean IsOverSize;

    /**
     * Returns false and changes nothing unless buf is exactly TfEncfileHeadSize bytes long. Text
     * fields other than the name are decoded with the default charset and not trimmed, so their
     * zero padding stays in them as NUL characters.
     */
    public boolean LoadFromBytes(byte[] buf) {
        if (buf.length == TfEncfileHeadSize) {
            byte[] bs = new byte[6];
            System.arraycopy(buf, 0, bs, 0, 6);
            MediaFlag = new String(bs);

            EncodeType = buf[383];
            Version = buf[384];

            OriginFileSize = BitConverter.ToInt64(buf, 6);
            FrameWidth = BitConverter.ToInt32(buf, 14);
            FrameHeight = BitConverter.ToInt32(buf, 18);
            FrameRate = BitConverter.ToFloat(buf, 22);
            FrameCount = BitConverter.ToInt32(buf, 26);
            BitRate = BitConverter.ToInt32(buf, 30);
            Duration = BitConverter.ToInt32(buf, 34);
            FileSize = BitConverter.ToInt32(buf, 38);

            // Reset here because only the Version 0 branch sets it.
            IsOverSize = false;

            switch (Version) {
            case 0:
                try {
                    // trim drops the zero padding. A trimmed length of 100 means the Base64 text
                    // filled the whole field and may have been cut when saved.
                    String str = new String(buf, 42, 100).trim();
                    // 如果长度大于等于100，则截断后的文件名肯定不完整，故设为true
                    IsOverSize = str.length() >= 100 ? true : false;

                    byte[] strbyte = Base64.decode(str);
                    OriginFileName = new String(strbyte, "");
                    OriginFileName = OriginFileName.replace("?", "");
                } catch (Exception e) {
                    // If Base64 decoding fails, the raw trimmed field text is used as the name.
                    OriginFileName = new String(buf, 42, 100).trim();
                    System.out.println(OriginFileName);
                }
                break;
            case 1:
                try {
                    OriginFileName = new String(buf, 42, 100, "utf-8").trim();
                } catch (UnsupportedEncodingException e) {
                    System.err.println(e.getMessage());
                }
                break;
            }

            MaterialID = new String(buf, 142, 20);
            Edition = new String(buf, 162, 5);
            Permission1 = new String(buf, 167, 32);
            Permission2 = new String(buf, 199, 32);
            Permission3 = new String(buf, 231, 32);
            Permission4 = new String(buf, 263, 32);
            Permission5 = new String(buf, 295, 32);

            ExpireDate = BitConverter.ToDouble(buf, 327);
            LastUseDate = BitConverter.ToDouble(buf, 335);
            RemainUseTime = buf[343] & 0xFF;
            EvaluateTime = BitConverter.ToInt16(buf, 344);
            UserID = BitConverter.ToInt32(buf, 346);
            IsMultiFile = buf[350];
            MD5Sign = new String(buf, 351, 32);

            byte[] bheadFlag = new byte[8];
            System.arraycopy(buf, 447, bheadFlag, 0, 8);
            HeadFlag = BitConverter.ToHexString(bheadFlag).toUpperCase();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from a fresh zero-filled buffer, so any string shorter than its field is zero padded.
     * The trim calls in LoadFromBytes and in ZHLStreamEncoder.GetFileHeadMD5 strip that padding
     * again.
     */
    public byte[] SaveToBytes() {
        byte[] buf = new byte[TfEncfileHeadSize];
        byte[] bs = MediaFlag.getBytes();
        int len = bs.length;
        if (len > 6) {
            len = 6;
        }
        BitWrite(buf, bs, 0, 0, len);
        BitWrite(buf, BitConverter.GetBytes(OriginFileSize), 6, 0, 8);
        BitWrite(buf, BitConverter.GetBytes(FrameWidth), 14, 0, 4);
        BitWrite(buf, BitConverter.GetBytes(FrameHeight), 18, 0, 4);
        BitWrite(buf, BitConverter.GetBytes(FrameRate), 22, 0, 4);
        BitWrite(buf, BitConverter.GetBytes(FrameCount), 26, 0, 4);
        BitWrite(buf, BitConverter.GetBytes(BitRate), 30, 0, 4);
        BitWrite(buf, BitConverter.GetBytes(Duration), 34, 0, 4);
        bs = BitConverter.GetBytes(FileSize);
        BitWrite(buf, bs, 38, 0, 4);
        // base64编码
        switch (Version) {
        case 0:
            try {
                byte[] b = OriginFileName.getBytes("");
                bs = Base64.encode(b, 0, b.length).getBytes();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            break;
        case 1:
            try {
                bs = OriginFileName.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            break;
        }

        // The name is cut at 100 bytes like the other strings. For Base64, 100 characters carry at
        // most 75 bytes of the encoded name.
        len = bs.length;
        if (len > 100) {
            len = 100;
        }
        BitWrite(buf, bs, 42, 0, len);

        bs = MaterialID.getBytes();
        len = bs.length;
        if (len > 20) {
            len = 20;
        }
        BitWrite(buf, bs, 142, 0, len);
        bs = Edition.getBytes();
        len = bs.length;
        if (len > 5) {
            len = 5;
        }
        BitWrite(buf, bs, 162, 0, len);

        bs = Permission1.getBytes();
        len = bs.length;
        if (len > 32) {
            len = 32;
        }
        BitWrite(buf, bs, 167, 0, len);

        bs = Permission2.getBytes();
        len = bs.length;
        if (len > 32) {
            len = 32;
        }
        BitWrite(buf, bs, 199, 0, len);
        bs = Permission3.getBytes();
        len = bs.length;
        if (len > 32) {
            len = 32;
        }
        BitWrite(buf, bs, 231, 0, len);

        bs = Permission4.getBytes();
        len = bs.length;
        if (len > 32) {
            len = 32;
        }
        BitWrite(buf, bs, 263, 0, len);
        bs = Permission5.getBytes();
        len = bs.length;
        if (len > 32) {
            len = 32;
        }
        BitWrite(buf, bs, 295, 0, len);

        BitWrite(buf, BitConverter.GetBytes(ExpireDate), 327, 0, 8);
        BitWrite(buf, BitConverter.GetBytes(LastUseDate), 335, 0, 8);
        buf[343] = (byte) RemainUseTime;
        BitWrite(buf, BitConverter.GetBytes(EvaluateTime), 344, 0, 2);
        BitWrite(buf, BitConverter.GetBytes(UserID), 346, 0, 4);
        buf[350] = IsMultiFile;
        bs = MD5Sign.getBytes();
        len = bs.length;
        if (len > 32) {
            len = 32;
        }
        BitWrite(buf, bs, 351, 0, len);

        // These bytes sit after MD5Sign at 383–384, matching the offsets LoadFromBytes reads.
        buf[383] = EncodeType;
        buf[384] = Version;

        // BitWrite clamps the parsed flag to the 8 bytes left from 447, so any extra hex digits
        // are dropped.
        bs = BitConverter.FromHexString(HeadFlag);
        BitWrite(buf, bs, 447, 0, bs.length);
        return buf;
    }
}
