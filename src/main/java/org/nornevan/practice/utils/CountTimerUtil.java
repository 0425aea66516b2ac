/*
 * Counts elapsed time upward on a java.util.Timer, adding one interval per tick to a running total
 * and pushing that total, formatted as mm:ss or hh:mm:ss, to a listener. start schedules a fresh
 * timer. pause cancels it but keeps the total, so a later start resumes from there, while stop
 * cancels it and resets the total to zero. The instance lock guards shared state and the tick also
 * takes it, but the listener is called outside the lock on the timer's background thread.
 */
package org.nornevan.practice.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimerUtil {
    private CountTimerListener mCountDownTimerListener;
    private int timerStatus = 0; // 定时器状态
    private long timerUnit = 1000; // 定时器的时间间隔
    private long timerCouting = 0; // 定时器计时总时长
    public static final int PREPARE = 0;// 定时器准备
    public static final int START = 1;// 定时器开始
    public static final int PASUSE = 2;// 定时器暂停
    private Timer timer;
    private CountTimerTask timerTask;

    public CountTimerUtil(CountTimerListener countTimerListener) {
        setCountTimerListener(countTimerListener);
    }

    /**
     * 计时器计时接口
     */
    public interface CountTimerListener {
        void onChange(String time);
    }

    /**
     * 返回计时时长(秒)
     */
    public synchronized int getCountingTime() {
        // Integer division drops the partial second, e.g. 2500 ms reads as 2.
        return (int) (this.timerCouting / 1000);
    }

    /**
     * 设置计时时长(秒)
     */
    public synchronized void setCountingTime(int totalSecond) {
        this.timerCouting = totalSecond * 1000;
    }

    /**
     * 返回定时器状态
     */
    public int getTimerStatus() {
        return this.timerStatus;
    }

    /**
     * 开始计时器
     */
    public synchronized void start() {
        // Both steps run under the same lock as the tick, so the first tick, scheduled with no
        // delay, cannot see the status before it is set to START.
        startTimer();
        timerStatus = START;
    }

    /**
     * 暂停计时器
     */
    public synchronized void pause() {
        if (timer != null) {
            timer.cancel();
            timerStatus = PASUSE;
        }
    }

    /**
     * 停止计时器
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            initTimerStatus();
        }
    }

    /**
     * 设置计时监听器
     */
    public void setCountTimerListener(CountTimerListener mCountDownTimerListener) {
        this.mCountDownTimerListener = mCountDownTimerListener;
    }

    /**
     * 重置计时器
     */
    private void initTimerStatus() {
        this.timerCouting = 0;
        this.timerStatus = PREPARE;
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        this.timerTask = new CountTimerTask();
        this.timer.scheduleAtFixedRate(timerTask, 0, this.timerUnit);
    }

    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            String time;
            synchronized (CountTimerUtil.this) {
                // A cancelled timer's task may still be mid-run. Checking that it is the current
                // task and that the status is START discards such stale ticks after pause, stop or
                // a restart.
                if (timerTask != this || timerStatus != START) {
                    return;
                }
                // The total grows before formatting, so after a fresh start the first tick reports
                // 00:01 rather than 00:00.
                timerCouting += timerUnit;
                time = formateTimer(timerCouting);
            }
            if (mCountDownTimerListener != null) {
                mCountDownTimerListener.onChange(time);
            }
        }
    }

    /**
     * 格式化时间
     * 
     * @return 格式化的时间
     */
    public String formateTimer(long millis) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Example: 3723000 ms gives hour 1 and leaves 123000, then minute 2 leaves 3000 and second
        // is 3, producing 01:02:03; under an hour, 65000 ms gives 01:05.
        if (millis >= 1000 * 60 * 60) {
            hour = (int) (millis / (1000 * 60 * 60));
            millis = millis - (1000 * hour * 60 * 60);
        }
        if (millis >= 1000 * 60) {
            minute = (int) (millis / (1000 * 60));
            millis = millis - (1000 * minute * 60);
        }
        second = (int) (millis / 1000);
        if (hour == 0) {
            return formateNumber(minute) + ":" + formateNumber(second);
        } else {
            return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
        }
    }

    /**
     * 格式化数字
     * 
     * @return 格式化的数字
     */
    public String formateNumber(int num) {
        return String.format("%02d", num);
    }
}
