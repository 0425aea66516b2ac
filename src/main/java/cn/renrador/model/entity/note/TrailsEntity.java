package cn.renrador.model.entity.note;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a page: a stroke (trailType 0) with its points, a photo (1, 3), or a command
 * (10 clean screen, 13 clean trail, 2 page start). getData() packs the points as 20-byte
 * records (see PointEntity) for drawing and storing.
 */
public class TrailsEntity {
    private long userId;
    private String block;
    private int color;
    private int trailType;
    private long startTime;
    private long endTime;
    private String extInfo;
    private List<PointEntity> trails = new ArrayList<>();

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTrailType() {
        return trailType;
    }

    public void setTrailType(int trailType) {
        this.trailType = trailType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public List<PointEntity> getTrails() {
        return trails;
    }

    public void setTrails(List<PointEntity> trails) {
        this.trails = trails;
    }

    public void addTrail(PointEntity point) {
        trails.add(point);
    }

    /**
     * The points as consecutive 20-byte records; null when the entry has no points.
     */
    public byte[] getData() {
        if (trails == null || trails.isEmpty()) {
            return null;
        }
        ByteBuffer buf = ByteBuffer.allocate(trails.size() * PointEntity.DATA_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        for (PointEntity point : trails) {
            point.writeTo(buf);
        }
        return buf.array();
    }
}
