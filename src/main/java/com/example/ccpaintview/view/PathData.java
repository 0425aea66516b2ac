/*
 * Holds one drawn stroke as a list of PathPoint values plus integer drawing attributes, and moves
 * it to and from a binary record. The record is eight ints (point count, id, status, width, style,
 * color, cap, mode), then sixteen zero bytes, then twelve bytes per point, so the header is 48
 * bytes. read and write keep that order, and PathPoint handles each point. writeToFile works on a
 * RandomAccessFile placed at the record's start: it rewrites changed strokes in place and seeks
 * past unchanged ones.
 */
package com.example.ccpaintview.view;

import android.util.Log;

import com.example.ccpaintview.interfaces.ToolInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class PathData implements Cloneable {
    /**
     * When true, read and writeToFile log the id and status under the SerPath tag.
     */
    public static boolean debugEnabled = true;

    public ArrayList<PathPoint> points = new ArrayList();
    int pathId = 0;
    int status = 1; // 1: unchanged; 2, 8, 16, 32, 128: changed, rewritten when saved to file
    int color = 0xff000000;
    int style = 2;
    int width = 1;
    int cap = 1;
    int mode = 1;
    ToolInterface tool = null;

    public PathData() {
    }

    public PathData(ArrayList points) {
        this.points = points;
    }

    /**
     * Reads the fields in the order write emits them, so a record from write round-trips; the
     * stored id becomes pathId.
     */
    static PathData read(DataInputStream dins) throws IOException {
        PathData ret = new PathData();

        int numPoints = dins.readInt();
        ret.pathId = dins.readInt();
        ret.status = dins.readInt();
        ret.width = dins.readInt();
        ret.style = dins.readInt();
        ret.color = dins.readInt();
        ret.cap = dins.readInt();
        ret.mode = dins.readInt();
        if (debugEnabled) {
            Log.i("SerPath", "read " + "id" + " == " + ret.pathId);
            Log.i("SerPath", "read " + "mStatus" + " == " + ret.status);
        }

        // Skips the 16 padding bytes that follow the eight header ints.
        dins.skipBytes(16);
        ArrayList pointList = new ArrayList(numPoints);

        for (int i = 0; i < numPoints; ++i) {
            pointList.add(PathPoint.read(dins));
        }

        ret.setPoints(pointList);
        return ret;
    }

    /**
     * Returns "" for fewer than 3 points. Otherwise it emits a move to the first point, then one Q
     * per interior point (control is the previous point, end is the midpoint of previous and
     * current), then an L to the last point. Points (0,0),(10,0),(10,10),(0,10) give M0.0,0.0
     * Q0.0,0.0,5.0,0.0,Q10.0,0.0,10.0,5.0,L0.0,10.0.
     */
    private String buildPathString(PathData pathData) {
        StringBuffer sbBuffer = new StringBuffer();

        int count = pathData.points.size();
        if (count < 3) {
            return "";
        }
        int cur = 0;
        // 构建路径信息
        PathPoint curPoint = (PathPoint) pathData.points.get(cur);
        sbBuffer.append("M" + curPoint.x + "," + curPoint.y);
        sbBuffer.append(" ");
        float preX = curPoint.x, preY = curPoint.y;
        for (int i = 1; i < count - 1; i++) {
            PathPoint tt = (PathPoint) pathData.points.get(i);
            float cX = tt.x, cY = tt.y;
            sbBuffer.append("Q" + preX + "," + preY + "," + (preX + cX) / 2 + "," + (preY + cY) / 2);
            preX = cX;
            preY = cY;
            sbBuffer.append(",");
        }
        PathPoint ltt = (PathPoint) pathData.points.get(count - 1);
        sbBuffer.append("L" + ltt.x + "," + ltt.y);

        return sbBuffer.toString();
    }

    /**
     * Round-trips the list through Java serialization, so every element must be Serializable and
     * the result shares no objects with src.
     */
    public static List deepCopy(List src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List dest = (List) in.readObject();
        return dest;
    }

    /**
     * Stores the id argument rather than pathId, together with the current status.
     */
    void write(DataOutputStream dos, int id) throws IOException {
        int numPoints = this.points.size();
        dos.writeInt(numPoints);
        dos.writeInt(id);
        dos.writeInt(this.status);
        dos.writeInt(width);
        dos.writeInt(style);
        dos.writeInt(color);
        dos.writeInt(cap);
        dos.writeInt(mode);
        byte[] data = new byte[16];
        dos.write(data, 0, 16);
        for (int j = 0; j < numPoints; ++j) {
            ((PathPoint) this.points.get(j)).write(dos);
        }
    }

    /**
     * With status 1 the record on disk must hold the same point count, because the code only skips
     * 48 + numPoints * 12 bytes; 5 points skip 108 bytes.
     */
    void writeToFile(RandomAccessFile randomFile, int id) throws IOException {
        int numPoints = this.points.size();
        if (debugEnabled) {
            Log.i("SerPath", "wirte " + "id" + " == " + id);
        }
        if (this.status == 1) {
            randomFile.seek(randomFile.getFilePointer() + 48 + numPoints * 3 * 4);
            if (debugEnabled) {
                Log.i("SerPath", "mStatus == " + "PATH_STATUS.NOMAL");
            }
        }
        else if (this.status == 2 || this.status == 8 || this.status == 16 || this.status == 32 || this.status == 128) {
            if (debugEnabled) {
                Log.i("SerPath", "mStatus == " + "PATH_STATUS.ADD");
            }
            // A changed stroke is rewritten in full, and its stored status becomes 1 so the next
            // load treats it as unchanged.
            randomFile.writeInt(numPoints);
            randomFile.writeInt(id);
            randomFile.writeInt(1);
            randomFile.writeInt(width);
            randomFile.writeInt(style);
            randomFile.writeInt(color);
            randomFile.writeInt(cap);
            randomFile.writeInt(mode);
            byte[] data = new byte[16];
            randomFile.write(data, 0, 16);
            for (int j = 0; j < numPoints; ++j) {
                ((PathPoint) this.points.get(j)).writeToFile(randomFile);
            }
        } else {
            if (debugEnabled) {
                Log.i("SerPath", "mStatus == " + "PATH_STATUS.UNKNOW");
            }
        }
    }

    public void setPoints(ArrayList points2) {
        this.points = points2;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        PathData tempData = null;
        try {
            tempData = (PathData) super.clone();

            // super.clone copies every field, tool included, and the points list is then replaced
            // by a deep copy; if that copy throws, the clone keeps sharing the original list.
            if (this.points != null) {
                try {
                    tempData.points = (ArrayList) deepCopy(this.points);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (CloneNotSupportedException e) {

        }
        return tempData;
    }

    /**
     * Summing point hashes ignores color, width and the other attributes and also ignores point
     * order; an empty path hashes to 0.
     */
    @Override
    public int hashCode() {
        int temp = 0;
        for (Object obj : this.points) {
            PathPoint tt = (PathPoint) obj;
            temp += tt.hashCode();
        }
        return temp;
    }

    @Override
    public String toString() {
        StringBuffer strBuffer = new StringBuffer();
        String pathStr = this.buildPathString(this);
        // Logs at error level on every call, whatever debugEnabled is.
        Log.e("SerPath", "temp = " + pathStr);
        strBuffer.append(pathStr);
        return strBuffer.toString();
    }
}
