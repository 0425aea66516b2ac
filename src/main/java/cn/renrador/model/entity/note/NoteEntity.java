package cn.renrador.model.entity.note;

/**
 * One note (a pad of pages written with one device): key, title, the DeviceType value and
 * orientation it was written in (isHorizontal 1 or 0), and its create/update times.
 */
public class NoteEntity {
    private String noteKey;
    private String title;
    private int deviceType;
    private int isHorizontal;
    private int createTime;
    private int updateTime;

    public String getNoteKey() {
        return noteKey;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(int isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
