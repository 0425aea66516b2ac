/*
 * Converts the 88-byte header used on both the TCP connection and the UDP broadcasts between its
 * public fields and a byte array. fromByte and toBytes share fixed offsets: flag at 0, session at
 * 4 (two bytes), job type at 6, job id at 7 (two bytes), job size at 9, item id at 13, item size
 * at 15, unit id at 19, unit size at 21, item type at 25, client id at 26 (eight bytes), and a
 * 54-byte UTF-8 text field from 34 to 87.
 */
package cn.pelbelor.interactclass.network;

import java.io.UnsupportedEncodingException;

/**
 * 交互课堂TCP连接和UDP广播信息包头
 * TCP/UDP  88 byte
 */
public class ZlcpDataHeader {
    public static final int ZLCPBlackFlag = 126430576; //包头有效标记
    public static final int ZLCPBlockSize = 88; //交互课堂 包头大小

    /**
     * A header built in code starts with the valid marker, so IsValid can only fail on a header
     * filled by fromByte from bytes with a different first four bytes.
     */
    public int BlockFlag = ZLCPBlackFlag;
    public int SessionID;
    public byte JobType;
    public int JobID;
    public int JobSize;
    public short ItemID;
    public int ItemSize = 0;
    public byte ItemType; //文件流为30，字符串为20
    public short UnitID;
    public int UnitSize = 0;
    public long ClientID; //ClientID==DataID
    public String DataString; //字符串数据

    public boolean IsValid() {
        return BlockFlag == ZLCPBlackFlag;
    }

    /**
     * The array must hold at least 88 bytes, because the text field is copied from offsets 34 to
     * 87. trim also strips the zero padding that toBytes leaves after shorter text, so an unset
     * text field reads back as an empty string rather than null.
     */
    public void fromByte(byte[] array){
        BlockFlag = BitConverter.ToInt32(array, 0);
        SessionID = BitConverter.ToInt32(array,4,2);
        JobType = array[6];
        JobID = BitConverter.ToInt32(array,7,2);
        JobSize = BitConverter.ToInt32(array,9);
        ItemID = BitConverter.ToInt16(array,13);
        ItemSize = BitConverter.ToInt32(array,15);
        UnitID = BitConverter.ToInt16(array,19);
        UnitSize = BitConverter.ToInt32(array,21);
        ItemType = array[25];
        ClientID = BitConverter.ToInt64(array,26);
        byte[] StatusStr = new byte[54];
        System.arraycopy(array, 34, StatusStr, 0, StatusStr.length);
        try {
            DataString = new String(StatusStr,"utf-8");
            if( DataString != null ) {
                DataString = DataString.trim();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bytes that are not written stay zero. Text longer than 54 UTF-8 bytes is cut at 54 bytes,
     * which may split a multi-byte character.
     */
    public byte[] toBytes(){
        byte[] buffer = new byte[88];
        BitConverter.BitWrite(buffer, BitConverter.GetBytes(BlockFlag), 0, 0, 4);
        BitConverter.BitWrite(buffer, BitConverter.GetBytes(SessionID), 4, 0, 2);
        buffer[6] = JobType;
        BitConverter.BitWrite(buffer,BitConverter.GetBytes(JobID), 7,0,2);
        BitConverter.BitWrite(buffer,BitConverter.GetBytes(JobSize),9, 0, 4);
        BitConverter.BitWrite(buffer,BitConverter.GetBytes(ItemID), 13, 0, 2);
        BitConverter.BitWrite(buffer,BitConverter.GetBytes(ItemSize), 15, 0, 4);
        BitConverter.BitWrite(buffer,BitConverter.GetBytes(UnitID), 19, 0, 2);
        BitConverter.BitWrite(buffer,BitConverter.GetBytes(UnitSize), 21, 0, 4);
        buffer[25] = ItemType;
        byte[] clientId = BitConverter.GetBytes(ClientID);
        BitConverter.BitWrite(buffer, clientId, 26, 0, 8);
        if( DataString != null ) {
            byte[] bytes = clientId;
            try { bytes =DataString. getBytes("utf-8"); } catch (Exception e) { }
            int len = bytes.length;
            if( len > 54 ) len = 54;
            BitConverter.BitWrite(buffer, bytes, 34, 0, len);
        }
        return buffer;
    }



}
