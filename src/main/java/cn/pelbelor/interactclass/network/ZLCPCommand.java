/*
 * Decodes a fixed 40-byte command header into public fields, which IsValid then checks against an
 * expected flag.
 */
package cn.pelbelor.interactclass.network;

public class ZLCPCommand {

    public final static int ZLCPCommandSize = 40;

    public String Flag = "";
    public String Command = "";
    public String Column = "";
    public int SessionID = 0;

    public int CommandID = -1;

    public long DataID = -1L;

    public boolean IsValid(String flag) {
        return Flag.equals(flag);
    }

    /**
     * Reads bytes 0–3 as Flag, 4–17 as Command and 18–27 as Column, each decoded with the default
     * charset and trimmed of padding. It then reads two 16-bit values at offsets 28 and 30 and a
     * 64-bit value at offset 32, ending at byte 40. Arrays shorter than ZLCPCommandSize make
     * arraycopy throw.
     */
    public void fromByte(byte[] data) {

        byte[] subArray = new byte[4];
        System.arraycopy(data, 0, subArray, 0, 4);
        this.Flag = new String(subArray).trim();

        subArray = new byte[14];
        System.arraycopy(data, 4, subArray, 0, 14);
        Command = new String(subArray).trim();

        subArray = new byte[10];
        System.arraycopy(data, 18, subArray, 0, 10);
        Column = new String(subArray).trim();

        SessionID = BitConverter.ToInt16(data, 28);
        CommandID = BitConverter.ToInt16(data, 30);

        DataID = BitConverter.ToInt64(data, 32);
    }
}
