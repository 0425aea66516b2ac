package com.nornevan.hdkt.entity;

/**
 * 课堂任务：one entry of HdktService.taskQueue. value depends on taskType (see TaskType): a
 * ShotEntity (1), the forum zip path (2), the file path (3), a ResEntity (4), the work name (5),
 * the saved file path (6, 7). receiveDate is "yyyy-MM-dd HH:mm:ss", so it sorts as text.
 */
public class TaskEntity {
    private int taskType;
    private String key;
    private Object value;
    private String receiveDate;

    public TaskEntity(int taskType, String key, Object value, String receiveDate) {
        this.taskType = taskType;
        this.key = key;
        this.value = value;
        this.receiveDate = receiveDate;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }
}
