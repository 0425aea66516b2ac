/*
 * Integer codes 1 to 7 for task kinds. Each is distinct, so callers can compare or switch on them.
 */
package com.nornevan.hdkt.constant;

public class TaskType {
    public static final int TASKTYPE_SCREENSHOT = 1;//截屏交卷
    public static final int TASKTYPE_FORUM = 2;//论坛交卷
    public static final int TASKTYPE_FILE = 3;//文件交卷
    public static final int TASKTYPE_RESOURCE = 4;//资源文件交卷
    public static final int TASKTYPE_WORK = 5;//作业
    public static final int TASKTYPE_GAME = 6;//游戏
    public static final int TASKTYPE_QUESTION = 7;//在线答疑
}
