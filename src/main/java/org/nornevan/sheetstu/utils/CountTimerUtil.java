/*
 * Counts elapsed time upward in one-second steps on a java.util.Timer and reports each step to a
 * listener as an mm:ss or hh:mm:ss string. start schedules a fresh task. pause cancels the timer
 * but keeps the elapsed count, so a later start continues from it. stop cancels the timer and
 * resets both the count and the status. The elapsed milliseconds are shared between these calls
 * and the timer task.
 */
package org.nornevan.sheetstu.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimerUtil {
    // 计时的状态
    public static final int PREPARE = 0;
    public static final int START = 1;
    public static final int PASUSE = 2;

    public interface CountTimerListener {
        void onChange(String timerString);
    }

    private CountTimerListener mCountDownTimerListener;
    private int timerStatus = PREPARE;
    private Timer timer;
    private CountTimerTask timerTask;

    // 一次计时的长度，单位：毫秒
    private long timerUnit = 1000;
    // 已计时间，单位：毫秒
    private long timerCouting = 0;

    public CountTimerUtil(CountTimerListener timerListener) {
        setCountTimerListener(timerListener);
    }

    /**
     * Integer division drops any part second, so 1500 ms reads as 1.
     */
    public int getCountingTime(){
        //单位转换为秒数
        return (int)(timerCouting / 1000);
    }
    public void setCountingTime(int time){
        //单位转换为毫秒
        timerCouting = time * 1000;
    }

    public int getTimerStatus() {
        return timerStatus;
    }

    public void start() {
        // 开启计时
        startTimer();
        timerStatus = START;
    }


    public void pause() {
        if(timer != null) {
            timer.cancel();
            timerStatus = PASUSE;
        }
    }


    /**
     * Like pause, this does nothing before the first start, since timer is still null then.
     */
    public void stop() {
        if(timer != null) {
            timer.cancel();
            initTimerStatus();
        }
    }

    public void setCountTimerListener(CountTimerListener timerListener){
        mCountDownTimerListener = timerListener;
    }

    private void initTimerStatus() {
        timerCouting = 0;
        timerStatus = PREPARE;
    }

    private void startTimer(){
        if(timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new CountTimerTask();
        // A delay of 0 runs the first tick at once, so the count rises by timerUnit as soon as
        // start is called; the listener is then called on the timer's own thread.
        timer.scheduleAtFixedRate(timerTask, 0, timerUnit);
    }

    /**
     * Takes off whole hours, then minutes, then seconds. For example, 3725000 ms gives 1 h, the
     * 125000 ms left gives 2 min, then 5 s, so "01:02:05". Under an hour the hour part is dropped,
     * so 65000 gives "01:05".
     */
    public String formateTimer(long counts){
        int rhour = 0;
        int rminute = 0;
        int rsecond = 0;
        if(counts >= 1000 * 3600){
            rhour = (int)(counts / (1000 * 3600));
            counts -= rhour * 1000 * 3600;
        }

        if(counts >= 1000 * 60){
            rminute = (int)(counts / (1000 * 60));
            counts -= rminute * 1000 * 60;
        }

        rsecond = (int)(counts / 1000);

        String timeCount;
        if(rhour == 0) {
            timeCount = formateNumber(rminute) + ":" + formateNumber(rsecond);
        }else{
            timeCount = formateNumber(rhour) + ":" + formateNumber(rminute) + ":" + formateNumber(rsecond);
        }

        return timeCount;
    }

    public String formateNumber(int number){
        return String.format("%02d", number);
    }

    private class CountTimerTask extends TimerTask {

        @Override
        public void run() {
            timerCouting += timerUnit;
            if(mCountDownTimerListener != null){
                String timer = formateTimer(timerCouting);
                mCountDownTimerListener.onChange(timer);
            }
        }

    };

}
