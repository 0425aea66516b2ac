/*
 * Counts elapsed time upward with a java.util.Timer. Each tick adds timer_unit to timer_couting
 * and then calls the listener's onChange on the timer's background thread. startCountDown begins
 * ticking, pauseCountDown cancels but keeps the count, and stopCountDown cancels, resets the count
 * to zero and returns to PREPARE. formateTimer renders a count as mm:ss or hh:mm:ss.
 */
package com.common.record.utils;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimerUtil {


    private Timer timer;
    private MyTimerTask timerTask;
    /**
     * Holds PREPARE, START or PASUSE, as set by the start, pause and stop methods.
     */
    private int timerStatus = 0;
    public static final int PREPARE = 0;//初始化状态
    public static final int START = 1; //开始
    public static final int PASUSE = 2; //暂停

    private CountDownTimerListener mCountDownTimerListener;
    private long timer_unit = 1000; //毫秒为单位
    private long timer_couting = 0; //毫秒为单位

    public CountTimerUtil(CountDownTimerListener countDownTimerListener){
        setCountDownTimerListener(countDownTimerListener);
    }

    public long getCountingTime() {
        return timer_couting;
    }

    public void setCountingTime(long countingTime) {
        this.timer_couting = countingTime;
    }

    public int getTimerStatus(){
        return timerStatus;
    }

    /**
     * This also resumes after a pause: the count is kept and, because the first tick runs at once,
     * it grows by one unit immediately.
     */
    public void startCountDown(){
        startTimer();
        timerStatus = START;
    }

    public void pauseCountDown(){
        if(timer != null){
            timer.cancel();
            timerStatus = PASUSE;
        }
    }

    /**
     * If startCountDown was never called, this does nothing, not even a reset.
     */
    public void stopCountDown(){
        if(timer != null){
            timer.cancel();
            initTimerStatus();
        }
    }

    public void setCountDownTimerListener(CountDownTimerListener countDownTimerListener){
        mCountDownTimerListener = countDownTimerListener;
    }

    private void initTimerStatus(){
        timer_couting = 0;
        timerStatus = PREPARE;
    }

    //启动定时器
    private void startTimer(){
        // A cancelled Timer cannot be scheduled again, so each start cancels any old one and
        // builds a fresh Timer and task.
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new MyTimerTask();

        timer.scheduleAtFixedRate(timerTask, 0, timer_unit);
    }

    /**
     * Example: 3,725,000 ms gives hour 1, leaving 125,000, then minute 2, leaving 5,000, then
     * second 5, so "01:02:05". Below an hour the hour field is dropped, so 65,000 gives "01:05".
     */
    public String formateTimer(long couting){
        int hour = 0, minute = 0;
        if (couting >= 60 * 60 * 1000) {
            hour = (int) (couting / (60 * 60 * 1000));
            couting -= hour * 60 * 60 * 1000;
        }
        if (couting >= 60 * 1000) {
            minute = (int) (couting / (60 * 1000));
            couting -= minute * 60 * 1000;
        }
        int second = (int) (couting / 1000);
        if(hour == 0){
            return formateNumber(minute) + ":" + formateNumber(second);
        }else{
            return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
        }
    }

    public String formateNumber(int number){
        return String.format("%02d",number);
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_couting += timer_unit;
            Log.d("timmer",""+timer_couting);
            if(mCountDownTimerListener != null){
                mCountDownTimerListener.onChange();
            }
        }
    }

    public interface CountDownTimerListener{
        void onChange();
    }
}
