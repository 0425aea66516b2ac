/*
 * String constants for command and module names, grouped by a COMMAND_ or MODULE_ prefix. Each is
 * a static final String set from a literal, so it is a compile-time constant: the compiler copies
 * its value into every class that uses it, and changing a value means recompiling those classes
 * too. No two constants share a value, so they can appear together as case labels in one switch
 * without a duplicate-label error.
 */
package com.nornevan.hdkt.service;

/**
 * 课堂平台命令集
 */
public class HdktCommand {
    /**
     * Values are case-sensitive text and all lower-case except COMMAND_TEACH_CLOSE, whose value is
     * teachClose, so equals against a lower-cased input would not match that one.
     */
    public final static String COMMAND_START = "start";
    public final static String COMMAND_CLOSE = "close";
    /**
     * 抢答 start
     */
    public final static String COMMAND_STARTRACEANSWER = "startraceans";
    /**
     * 抢答 stop
     */
    public final static String COMMAND_STOPRACEANSWER = "stopraceans";
    /**
     * 抢答 close
     */
    public final static String COMMAND_CLOSERACEANSWER = "closeraceans";
    /**
     * In the pairs sleep/unsleep and lockscreen/unlockscreen one value contains the other, so a
     * contains or endsWith test would match both; equals tells them apart.
     */
    public final static String COMMAND_UNSLEEP = "unsleep";
    public final static String COMMAND_SLEEP = "sleep";
    public final static String COMMAND_REBOOT = "reboot";
    public final static String COMMAND_LOCKSCREEN = "lockscreen";
    public final static String COMMAND_UNLOCKSCREEN = "unlockscreen";
    public final static String COMMAND_CLEARCACHE = "clearcache";
    public final static String COMMAND_SHUTDOWN = "shutdown";

    public final static String COMMAND_ACTIVE = "active";
    public final static String COMMAND_ATTENDCLASS = "attendclass";
    public final static String COMMAND_FINISHCLASS = "finishclass";
    /**
     * 通知显示开始推屏
     */
    public final static String COMMAND_STARTPUSHSCREEN = "startpushscreen";
    /**
     * 通知显示开始推屏(shareScreen)
     */
    public final static String COMMAND_STARTPUSHSCREEN_SHARE = "startpushscreenshare";
    /**
     * 通知显示关闭推屏
     */
    public final static String COMMAND_STOPPUSHSCREEN = "stoppushscreen";
    /**
     * 停止转发屏幕
     */
    public final static String COMMAND_STOPRELAYSCREEN = "stoprelayscreen";
    /**
     * 开启远程控制
     */
    public final static String COMMAND_OPENREMOTECONTROL = "openremotecontrol";
    /**
     * 关闭远程控制
     */
    public final static String COMMAND_CLOSEREMOTECONTROL = "closeremotecontrol";
    /**
     * 话题讨论
     */
    public final static String COMMAND_TEACHFORUM = "teachforum";
    /**
     * 老师端点击关闭
     */
    public final static String COMMAND_TEACH_CLOSE = "teachClose";
    /**
     * 停止上课
     */
    public final static String COMMAND_STOPLEARN = "stoplearn";
    /**
     * 远程投屏
     */
    public final static String COMMAND_OPENREMOTEDISPLAY="openremotedisplay";
    /**
     * 取消远程投屏
     */
    public final static String COMMAND_CLOSEREMOTEDISPLAY="closeremotedisplay";
    /**
     * 点名
     */
    public final static String COMMAND_CENSUS="teach";
    /**
     * 表扬
     */
    public final static String COMMAND_PRAISESTUDENT="praisestudent";
    /**
     * 移除学生
     */
    public final static String COMMAND_REMOVESTU="removestu";

   //=======================================
    public final static String MODULE_RESOURCE = "resource";
    /**
     * Module values are separated only by their names: screenshot is a prefix of screenshotans, so
     * startsWith cannot distinguish them while equals can.
     */
    public final static String MODULE_QUESTION = "question";
    public final static String MODULE_WORK = "work";
    public final static String MODULE_SCREENCONTROL = "screencontrol";
    public final static String MODULE_PRAISE = "praise";
    public final static String MODULE_SCREENSHOT = "screenshot";
    public final static String MODULE_SCREENSHOTANSWER = "screenshotans";
    public final static String MODULE_RACEANSWER = "raceanswer";
    public final static String MODULE_GAME = "game";
    public final static String MODULE_FORUM = "forum";
    public final static String MODULE_XUEAN = "xuean";
    public final static String MODULE_LANGUAGE = "language";
}
