package cn.renrador.model.entity.note;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One point of a trail in device coordinates: x, y, stroke width, speed and time (ms from the
 * stroke's start). Stored in TrailsEntity data as a 20-byte little-endian record:
 * x, y, width, speed as float, then time as int.
 */
public class PointEntity {
    public static final int DATA_LENGTH = 20;

    private float x;
    private float y;
    private float width;
    private float speed;
    private int time;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Reads this point from one 20-byte record.
     */
    public void initPoint(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data, 0, DATA_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        x = buf.getFloat();
        y = buf.getFloat();
        width = buf.getFloat();
        speed = buf.getFloat();
        time = buf.getInt();
    }

    void writeTo(ByteBuffer buf) {
        buf.putFloat(x).putFloat(y).putFloat(width).putFloat(speed).putInt(time);
    }
}
