/*
 * Stand-in for the teacher's classroom program (the ZLCP host a teacher runs on the classroom PC):
 * the wire formats it shares with the tablet's client in cn.pelbelor.interactclass.network.
 * All numbers little-endian (like the client's BitConverter); strings UTF-8.
 */
package teacher;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Packets of the ZLCP protocol, as the tablet's client reads and writes them. */
final class Zlcp {
    private Zlcp() {
    }

    /** Job types in the order the client registers them: the wire value is the 1-based index. */
    static final String[] JOB_TYPES = {
            "jt_command", "jt_hearbeat", "jt_received", "jt_file", "jt_material", "jt_screenshot",
            "jt_screenshotJson", "jt_xuean", "jt_work", "jt_forum", "jt_reply", "jt_game", "jt_question"};

    /** Wire value of a job type, by name ("jt_screenshot") or number ("6"). */
    static int jobType(String nameOrNumber) {
        for (int i = 0; i < JOB_TYPES.length; i++) {
            if (JOB_TYPES[i].equalsIgnoreCase(nameOrNumber)) return i + 1;
        }
        int n = Integer.parseInt(nameOrNumber);
        if (n < 1 || n > JOB_TYPES.length) throw new IllegalArgumentException("job type " + nameOrNumber);
        return n;
    }

    static String jobTypeName(int type) {
        return type >= 1 && type <= JOB_TYPES.length ? JOB_TYPES[type - 1] : String.valueOf(type);
    }

    static void put(byte[] b, int off, long value, int len) {
        for (int i = 0; i < len; i++) b[off + i] = (byte) (value >> (8 * i));
    }

    static long get(byte[] b, int off, int len) {
        long v = 0;
        for (int i = 0; i < len; i++) v |= (long) (b[off + i] & 0xFF) << (8 * i);
        return v;
    }

    /** Text field padded with zero bytes; longer text is cut (the client trims what it reads). */
    static boolean putText(byte[] b, int off, int len, String s) {
        byte[] t = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(t, 0, b, off, Math.min(t.length, len));
        return t.length <= len;
    }

    static String getText(byte[] b, int off, int len) {
        return new String(b, off, len, StandardCharsets.UTF_8).trim();
    }

    /**
     * The 40-byte broadcast/command packet on UDP 8022+(channel-1)*100 (client: ZLCPCommand):
     * 0-3 Flag, 4-17 Command, 18-27 Column, 28-29 SessionID, 30-31 CommandID, 32-39 DataID.
     * Flag "dcmd" makes a joined tablet run the command; any other flag is a plain heartbeat.
     */
    static byte[] commandPacket(String flag, String command, String column, int sessionId, int commandId, long dataId) {
        byte[] b = new byte[40];
        putText(b, 0, 4, flag);
        putText(b, 4, 14, command);
        putText(b, 18, 10, column);
        put(b, 28, sessionId, 2);
        put(b, 30, commandId, 2);
        put(b, 32, dataId, 8);
        return b;
    }

    /** Lengths a command and column may have in the 40-byte packet (longer ones only go whole over TCP). */
    static boolean fitsPacket(String command, String column) {
        return command.getBytes(StandardCharsets.UTF_8).length <= 14 && column.getBytes(StandardCharsets.UTF_8).length <= 10;
    }

    /** The 88-byte data header of TCP 8009 submits and the TCP 8007 pull dialogue (client: ZlcpDataHeader). */
    static final class Header {
        static final int FLAG = 0x07892D70;
        static final int SIZE = 88;

        int blockFlag = FLAG;
        int sessionId;   // 4-5
        int jobType;     // 6
        int jobId;       // 7-8
        int jobSize;     // 9-12
        int itemId;      // 13-14
        int itemSize;    // 15-18
        int unitId;      // 19-20
        int unitSize;    // 21-24
        int itemType;    // 25: 20 string, 30 file, 40 status query
        long clientId;   // 26-33: user id on submits, data id on pulls
        String dataString = ""; // 34-87

        static Header parse(byte[] b) {
            Header h = new Header();
            h.blockFlag = (int) get(b, 0, 4);
            h.sessionId = (int) get(b, 4, 2);
            h.jobType = b[6] & 0xFF;
            h.jobId = (int) get(b, 7, 2);
            h.jobSize = (int) get(b, 9, 4);
            h.itemId = (int) get(b, 13, 2);
            h.itemSize = (int) get(b, 15, 4);
            h.unitId = (int) get(b, 19, 2);
            h.unitSize = (int) get(b, 21, 4);
            h.itemType = b[25] & 0xFF;
            h.clientId = get(b, 26, 8);
            h.dataString = getText(b, 34, 54);
            return h;
        }

        byte[] toBytes() {
            byte[] b = new byte[SIZE];
            put(b, 0, blockFlag, 4);
            put(b, 4, sessionId, 2);
            b[6] = (byte) jobType;
            put(b, 7, jobId, 2);
            put(b, 9, jobSize, 4);
            put(b, 13, itemId, 2);
            put(b, 15, itemSize, 4);
            put(b, 19, unitId, 2);
            put(b, 21, unitSize, 4);
            b[25] = (byte) itemType;
            put(b, 26, clientId, 8);
            putText(b, 34, 54, dataString);
            return b;
        }

        boolean valid() {
            return blockFlag == FLAG;
        }

        @Override
        public String toString() {
            return "header{job " + jobId + " type " + jobType + " size " + jobSize + ", item " + itemId + " size " + itemSize
                    + " type " + itemType + ", unit " + unitId + "/" + unitSize + ", session " + sessionId
                    + ", id " + clientId + ", '" + dataString + "'}";
        }
    }

    /** The 15-byte header before a file block (UDP 8012 data, and "loseblock" answers on TCP 8007; client: zlcpUdpData). */
    static byte[] blockHeader(int jobId, int unitId, int unitSize, int totalSize) {
        byte[] b = new byte[15];
        put(b, 0, 0x021560B5, 4);
        b[4] = 30;
        put(b, 5, jobId, 2);
        put(b, 7, unitId, 2);
        put(b, 9, unitSize, 2);
        put(b, 11, totalSize, 4);
        return b;
    }

    static byte[] concat(byte[] a, byte[] b, int bOff, int bLen) {
        byte[] r = Arrays.copyOf(a, a.length + bLen);
        System.arraycopy(b, bOff, r, a.length, bLen);
        return r;
    }
}
