/*
 * Decodes pen data from device byte buffers and turns it into smoothed stroke entities.
 * getTrailList reads synchronized data in 5-byte records, checks each first byte with validateT9E
 * and builds DevicePoint objects. It splits them into strokes at points reporting isLeave and runs
 * each stroke through smoothPoints; getTrailDM6List groups already built points the same way.
 * smoothPoints and getSmoothPoints drive the static PenDrawAdaptor, whose float arrays hold a
 * length followed by x, y, width and speed groups. getPointList decodes real-time 8-byte touch
 * records and filters near-duplicate route points against static last coordinates shared by all
 * calls.
 */
package cn.renrador.views.utils;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.views.adapter.PenDrawAdaptor;

import java.util.ArrayList;
import java.util.List;

public class PenDataUtil {

    /**
     * Last accepted touch coordinates. They start at 0 and persist across getPointList calls, and
     * each new route point is compared with them.
     */
    private static float mLastX, mLastY;
    /**
     * Single shared result object that getSmoothPoints overwrites and returns on every call.
     * Callers must copy its values before the next call.
     */
    private static PointEntity mSmoothEntity = new PointEntity();

    /**
     * 当到达最后一组数据，或第 5+n*5 位为 0 且第 10+n*5 位不为 0 时，表示笔迹结束。
     */
    public static boolean isTrailEnd(byte[] datas, int offset) {

        // Example with a 20-byte buffer: offset 15 is the last record and always ends the trail,
        // while offset 5 ends it when byte 9 is 0 and byte 14 is not. The byte checks run only for
        // offsets below length - 5, so offset + 4 is in range, and the offset + 9 bound guards the
        // look-ahead.
        return (offset >= (datas.length - 5) ||
                (datas[offset + 4] == 0 && (offset + 5 + 4 >= datas.length || datas[offset + 5 + 4] != 0)));
    }

    /**
     * Type byte that marks pen data in the 8-byte touch format; isPenData checks for it.
     */
    private static final byte VALUE_PEN = 2;
    /**
     * 单点数据长度：同步笔迹为 5 字节，实时触控数据为 8 字节
     */
    private static final int SYNC_DATA_VALID_LENGTH = 5;

    private static final int TOUCH_DATA_VALID_LENGTH = 8;

    /**
     * 192: 11000000
     * 224: 11100000
     * 240: 11110000
     */
    final static boolean validate(final byte pData) {
        // The sign-extending shift is masked to three bits, so the result is true exactly when
        // bits 7, 6 and 5 are set, which is 0xE0 to 0xFF.
        return (pData & 240) == 240 || (pData >> 5 & 7) == 7;
    }

    public static final boolean validateT9E(final byte pData, final DeviceType pDeviceType, final String pWhiteboardNum) {
        switch (pDeviceType) {
            case T9A:
            case T9A_EN:
            case T9W:
            case T9W_H:
            case T9W_B:
            case T9E:
            case X9:
            case X9_TAL:
            case Y9W_A_XF:
            case W9_XF:
            case T9W_B_KZ:
            case T9W_TW:
            case T9W_TY:
            case T9W_H_TAL:
            case T9W_ZHL:
            case T9W_TAL:
            case T9W_A_TY:
            case T9W_QX:
            case T9B_ZXB:
            case T9W_YJ:
            case T9B_YD:
            case T9B_YD2:
            case T8B:
            case J0_T9:
            case J0_A4_P:
            case T9W_WX:
                // These devices only need the top two bits set, accepting 0xC0 to 0xFF.
                return (pData >> 6 & 3) == 3;
            case T8A:
                // T8A picks its rule from the whiteboard number. "0.002" gives 0.2, which is at
                // most 0.22, so the three-bit rule applies; "0.01" gives 1.0, so the two-bit rule
                // applies. A null or non-numeric string throws here.
                final float whiteboardNum = Float.parseFloat(pWhiteboardNum.trim());
                if (whiteboardNum * 100 <= 0.22f) {
                    return (pData & 240) == 240 || (pData >> 5 & 7) == 7;
                }
                return (pData >> 6 & 3) == 3;
            case W7:
                return (pData >> 6 & 3) == 3;
            default:
                // Unlisted devices use the same three-bit rule as validate.
                return (pData & 240) == 240 || (pData >> 5 & 7) == 7;
        }
    }

    public static String toHex(byte pv_byte) {
        String l_hex = "";
        // Masking with 0xF after the shift drops the sign extension, so (byte) 0xA5 yields "A5".
        l_hex = l_hex + "0123456789ABCDEF".charAt(pv_byte >> 4 & 0xF);
        l_hex = l_hex + "0123456789ABCDEF".charAt(pv_byte & 0xF);
        return l_hex;
    }

    public static int byteToInteger(byte[] b) {
        return byteToInteger(b, 0);
    }

    public static short byteToshort(byte[] b) {
        return byteToshort(b, 0);
    }

    /**
     * Reads two bytes little-endian from s, with b[s] as the low byte and b[s + 1] as the high
     * byte. For example, {0x34, 0x12} gives 0x1234 = 4660, and results of 0x8000 or more come out
     * negative.
     */
    public static short byteToshort(byte[] b, int s) {
        short result = 0;
        int l_i;
        byte l_bt;
        l_bt = b[s + 1];
        l_i = (l_bt << 8) & 0xff00;
        result = (short) (l_i | (b[s] & 0xff));
        return result;
    }

    /**
     * Reads up to four bytes from s as little-endian by prepending each byte's hex. For example,
     * {0x01, 0x02, 0x03, 0x04} builds "04030201" = 0x04030201. Parsing as a long and then casting
     * keeps values with the top bit set, so FFFFFFFF becomes -1. Fewer than four remaining bytes
     * give a smaller value.
     */
    public static int byteToInteger(byte[] b, int s) {
        StringBuilder sb = new StringBuilder();
        int l_i;
        for (l_i = s; l_i < s + 4 && l_i < b.length; l_i++) {
            sb.insert(0, String.format("%02X", b[l_i]));
        }
        return (int) Long.parseLong(sb.toString(), 16);
    }

    /**
     * Writes each byte as " 0x" plus two uppercase digits; for example, (1, -1) gives " 0x01
     * 0xFF". Masking with 0xFF avoids negative hex.
     */
    public static String bytes2Str(byte... bs) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bs) {
            String hex = Integer.toHexString(b & 0xFF).toUpperCase();
            sb.append(" 0x");
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }



    /**
     * Groups prebuilt points into strokes the same way as getTrailList, but smooths with a fixed
     * width of 0.18. Returns null for a null or empty list. Points after the last leave point form
     * no entity and are dropped.
     */
    public static List<TrailsEntity> getTrailDM6List(List<DevicePoint> pointList, String blockId, DeviceType deviceType, long userId, long startTime, String whiteboardNum){
        if (pointList != null && pointList.size() > 0) {
            List<TrailsEntity> trailsEntityList = new ArrayList<>();
            String extInfo = String.valueOf(deviceType.getDeviceIdent()) + "SYNC";
            TrailsEntity trailsEntity = null;
            List<DevicePoint> trails = new ArrayList<>();
            for (int i = 0; i < pointList.size(); i++) {
                //一个笔迹开始
                if (trailsEntity == null) {
                    trailsEntity = new TrailsEntity();
                    trailsEntity.setBlock(blockId);
                    trailsEntity.setUserId(userId);
                    trailsEntity.setExtInfo(extInfo);
                    trailsEntity.setStartTime(startTime);
                    trailsEntity.setEndTime(startTime);
                    trails.clear();
                }
                DevicePoint pPoint = pointList.get(i);
                trails.add(pPoint);
                if (pPoint.isLeave()){ //一个笔迹结束
                    List<PointEntity> pointEntityList = smoothPoints(trails, 0.18F, true);
                    trailsEntity.setTrails(pointEntityList);
                    trailsEntity.setEndTime(startTime);
                    trailsEntityList.add(trailsEntity);
                    if (i >= 0) {
                        trailsEntity = null;
                    }else {
                        break;
                    }
                }
                // Each point advances the clock by 10, so a stroke's start and end times span its
                // points. From startTime 1000, a three-point stroke runs from 1000 to 1020 and the
                // next stroke begins at 1030.
                startTime += 10;
            }
            return trailsEntityList;
        }
        return null;
    }

    /**
     * Walks the buffer in 5-byte records. Every entity's extInfo is tagged with the device
     * identifier plus "SYNC", and the pen width comes from DevicePoint for the device type.
     */
    public static List<TrailsEntity> getTrailList(byte[] data, String blockId, DeviceType deviceType, long userId, long startTime, String whiteboardNum){
        if (data != null && data.length > 0) {
            List<TrailsEntity> trailsEntityList = new ArrayList<>();
            float penWidth = DevicePoint.getPenWidth(deviceType);
            String extInfo = String.valueOf(deviceType.getDeviceIdent()) + "SYNC";
            TrailsEntity trailsEntity = null;
            List<DevicePoint> trails = new ArrayList<>();
            for (int i = 0; i < data.length; i += 5) {
                // Resynchronizes on a bad first byte: i is set to i - 4, so the loop's += 5 moves
                // just one byte forward. For example, an invalid byte at 10 makes the next check
                // at 11.
                if (!validateT9E(data[i], deviceType, whiteboardNum)) {
                    final int bi = i - 4;
                    i = bi;
                    continue;
                }
                //一个笔迹开始
                if (trailsEntity == null) {
                    trailsEntity = new TrailsEntity();
                    trailsEntity.setBlock(blockId);
                    trailsEntity.setUserId(userId);
                    trailsEntity.setExtInfo(extInfo);
                    trailsEntity.setStartTime(startTime);
                    trailsEntity.setEndTime(startTime);
                    trails.clear();
                }
                DevicePoint pPoint = null;
                // Records where isTrailEnd holds, including the last record, are not parsed; an
                // empty point with the device type and state value 0 is added instead. As a
                // result, the DevicePoint constructor only receives offsets below data.length - 5.
                if (i >= 0 && !isTrailEnd(data, i)) {
                    pPoint = new DevicePoint(deviceType, data, i, whiteboardNum);
                }else {
                    pPoint = new DevicePoint();
                    pPoint.setDeviceType(deviceType);
                    pPoint.setStateValue((byte)0x0);
                }
                trails.add(pPoint);
                if (pPoint.isLeave()){ //一个笔迹结束
                    List<PointEntity> pointEntityList = smoothPoints(trails,penWidth, true);
                    trailsEntity.setTrails(pointEntityList);
                    trailsEntity.setEndTime(startTime);
                    trailsEntityList.add(trailsEntity);
                    if (i >= 0) {
                        trailsEntity = null;
                    }else {
                        break;
                    }
                }
                startTime += 10;
            }
            return trailsEntityList;
        }
        return null;
    }

    /**
     * Runs one stroke through PenDrawAdaptor. The first point initialises the adaptor with pen
     * width and pressure and yields nothing. Middle points are fed in and return arrays, and
     * isSync selects toTrailsAndPredict over toLinesAndPredict. The last point only calls
     * getLinesAndPredict, without passing its own coordinates. A one-point list returns an empty
     * list.
     */
    private static List<PointEntity> smoothPoints(List<DevicePoint> pList, float penWidth, boolean isSync){
        float[] points = null;
        if (pList != null && pList.size() > 0) {
            List<PointEntity> pointEntityList = new ArrayList<>();
            // 最后一个点不重置读取位置，从上次读到的位置继续
            int i = 1;
            for (int j = 0; j < pList.size(); j++) {
                DevicePoint pPoint = pList.get(j);
                if (j == 0) {
                    PenDrawAdaptor.initPoints(pPoint.getOriginalX(), pPoint.getOriginalY(), penWidth, pPoint.getPressure());
                    points = null;
                    i = 1;
                } else if (j == pList.size() - 1) {
                    points = PenDrawAdaptor.getLinesAndPredict();
                } else {
                    if (isSync) {
                        points = PenDrawAdaptor.toTrailsAndPredict(pPoint.getOriginalX(), pPoint.getOriginalY(), pPoint.getPressure());
                    }else {
                        points = PenDrawAdaptor.toLinesAndPredict(pPoint.getOriginalX(), pPoint.getOriginalY(), pPoint.getPressure());
                    }
                    i = 1;
                }
                if (points != null) {
                    // points[0] is the used length, and groups of four starting at index 1 are x,
                    // y, width and speed; a size of 9 gives groups at 1 and 5.
                    int size = (int) points[0];
                    boolean ispass = false;
                    for (; i < size; i += 4) {
                        if (points[i + 2] < 0) {
                            // 宽度为负的点跳过，最后一组中仅剩的末点除外
                            if (j == pList.size() - 1 && i + 4 == size && !ispass) {
                                points[i + 2] = penWidth;
                            } else {
                                continue;
                            }
                        }
                        // A zero width stops the whole stroke: setting j to the list size ends the
                        // outer loop after this break.
                        if (points[i + 2] == 0) {
                            j = pList.size();
                            break;
                        }
                        ispass = true;
                        PointEntity pointEntity = new PointEntity();
                        pointEntity.setX(points[i]);
                        pointEntity.setY(points[i + 1]);
                        pointEntity.setWidth(points[i + 2]);
                        pointEntity.setSpeed(points[i + 3]);
                        pointEntityList.add(pointEntity);
                    }
                    // Leaves i at this array's length. Middle points reset it to 1, but the last
                    // point's array is read from here, for example from index 9 if the previous
                    // array had size 9.
                    i = size;
                }
            }
            return pointEntityList;
        }
        return null;
    }

    /**
     * Feeds one sample to the adaptor's current state without calling initPoints. It takes the
     * trail path for positive pressure and the line path otherwise. Only the first group, indices
     * 1 to 4, is copied into mSmoothEntity. The DevicePoint uses the fixed type K7_C5, horizontal
     * orientation and the given window width.
     */
    public static PointEntity getSmoothPoints(int x, int y, int windowWidth, int pressure) {
        List<DevicePoint> smoothPointList = new ArrayList<>();
        DevicePoint pPoint = new DevicePoint();
        pPoint.setDeviceType(DeviceType.K7_C5);
        pPoint.setOriginalX(x);
        pPoint.setWindowWidth(windowWidth);
        pPoint.setOriginalY(y);
        pPoint.setPressureValue((short) pressure);
        pPoint.setIsHorizontal(true);
        smoothPointList.add(pPoint);

        float[] points = null;
        if (pressure > 0){
            points = PenDrawAdaptor.toTrailsAndPredict(pPoint.getOriginalX(), pPoint.getOriginalY(), pPoint.getPressure());
        }else{
            points = PenDrawAdaptor.toLinesAndPredict(pPoint.getOriginalX(), pPoint.getOriginalY(), pPoint.getPressure());
        }
        mSmoothEntity.setX(points[1]);
        mSmoothEntity.setY(points[2]);
        mSmoothEntity.setWidth(points[3]);
        mSmoothEntity.setSpeed(points[4]);
        return mSmoothEntity;
    }

    public static DevicePoint[] getPointList(byte[] data) {
        DevicePoint[] pointList = null;
        if (data != null && data.length > 0) {
            // Integer division drops a trailing partial record; for example, 20 bytes give 2
            // entries.
            int pointSize = data.length / TOUCH_DATA_VALID_LENGTH;

            pointList = new DevicePoint[pointSize];

            fillPointList(pointList, data);
        }
        return pointList;
    }

    private static void fillPointList(DevicePoint[] pointList, byte[] data) {
        int px, py, pp;
        byte valueType;
        byte[] xvalue = new byte[2];
        byte[] yvalue = new byte[2];
        byte[] wvalue = new byte[2];

        DevicePoint pPoint = null;

        // Record layout: byte 0 is the type and byte 1 the state, followed by little-endian 16-bit
        // x, y and pressure. i and k advance together so entry k matches record k, and skipped
        // records stay null.
        for (int i = 0, k = 0; i + TOUCH_DATA_VALID_LENGTH <= data.length; i += 8, k++) {
            pPoint = null;
            if (isPenData(data[i])) {
                xvalue[0] = data[i + 2];
                xvalue[1] = data[i + 3];
                yvalue[0] = data[i + 4];
                yvalue[1] = data[i + 5];
                wvalue[0] = data[i + 6];
                wvalue[1] = data[i + 7];

                py = (int) byteToshort(yvalue);
                px = (int) byteToshort(xvalue);
                valueType = data[i + 1];
                boolean isRoute = DevicePoint.isRoute(valueType);
                // Only route states are distance-filtered; the default of 2 lets other states
                // pass. Example: with the last point at (100, 100), a route point at (101, 100)
                // has distance 1, which is not above 1, so the entry stays null and the last
                // coordinates are unchanged.
                double distance = 2d;
                if (isRoute) {
                    distance = Math.sqrt((Math.pow(Math.abs(mLastX - px), 2) + Math.pow(Math.abs(mLastY - py), 2)));
                }
                if (distance > 1f) {
                    mLastX = px;
                    mLastY = py;

                    pPoint = new DevicePoint();
                    pPoint.setOriginalX(mLastX);
                    pPoint.setOriginalY(mLastY);
                    pPoint.setStateValue(valueType);
                    pp= (int) byteToshort(wvalue);
                    pPoint.setPressureValue((short) pp);
                }
            }
            pointList[k] = pPoint;
        }
    }

    private static boolean isPenData(byte valueType) {
        return valueType == VALUE_PEN;
    }

    public static final void main(String[] args) {
    }

}
