/*
 * Counts elapsed or remaining time in timerUnit steps on a java.util.Timer and reports each tick
 * as formatted text to a listener. start replaces any running timer with a new one that ticks at
 * once and then every timerUnit ms. Each tick moves timerCouting up or down and calls the listener
 * on the timer's thread; in countdown mode the timer stops and resets once the count reaches zero.
 * pause cancels the timer but keeps the count, so a later start resumes from it, while stop
 * cancels and resets to zero.
 */
package org.nornevan.work.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimerUtil {
    /**
     * Values held in timerStatus; PASUSE marks a paused timer whose count is kept.
     */
    public static final int PREPARE = 0;
    public static final int START = 1;
    public static final int PASUSE = 2;

    private boolean isCountDown = false;
    private int timerStatus = 0;
    private long timerUnit = 1000;
    /**
     * Current count in milliseconds; getCountingTime truncates it to whole seconds.
     */
    private long timerCouting = 0;

    private CountTimerTask timerTask;
    private Timer timer;
    private CountTimerListener mCountDownTimerListener;

    public CountTimerUtil(boolean isCountDown, CountTimerListener listener) {
        this.isCountDown = isCountDown;
        setCountTimerListener(listener);
    }

    public int getCountingTime() {
        return (int)(timerCouting / 1000);
    }

    public void setCountingTime(int seconds) {
        // The product is computed in int before it is widened, so it wraps for seconds above
        // 2,147,483.
        timerCouting = seconds * 1000;
    }

    public int getTimerStatus() {
        return timerStatus;
    }

    public void start() {
        startTimer();
        timerStatus = START;
    }

    public void pause() {
        // Before the first start there is no timer, so the status stays unchanged.
        if(timer != null) {
            timer.cancel();
            timerStatus = PASUSE;
        }
    }

    public void stop() {
        if(timer != null) {
            timer.cancel();
            initTimerStatus();
        }
    }

    public void setCountTimerListener(CountTimerListener countDownTimerListener) {
        this.mCountDownTimerListener = countDownTimerListener;
    }

    private void initTimerStatus() {
        timerCouting = 0;
        timerStatus = PREPARE;
    }

    private void startTimer() {
        // Cancelling the previous timer first stops a repeated start from leaving two timers
        // ticking on the same count.
        if(timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new CountTimerTask();
        // Zero delay makes the first tick run right away: a countdown preset with
        // setCountingTime(10) reports 00:09 as soon as it starts.
        timer.scheduleAtFixedRate(timerTask, 0, timerUnit);
    }

    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            if(isCountDown) {
                timerCouting -= timerUnit;
            }
            else {
                timerCouting += timerUnit;
            }

            if(mCountDownTimerListener != null) {
                String tmText = formateTimer(timerCouting);
                mCountDownTimerListener.onChange(tmText, isCountDown);
            }

            // The listener has already been sent 00:00 by this point, so the final text is shown
            // before the reset.
            if(isCountDown && timerCouting == 0) {
                cancel();
                timer.cancel();
                initTimerStatus();
            }
        }
    }

    public interface CountTimerListener {
        void onChange(final String tmText, boolean countDown);
    }

    /**
     * Splits milliseconds by repeated division: 3725000 gives 1 hour, then 125000 left gives 2
     * minutes, then 5 seconds, printed as 01:02:05; under an hour only mm:ss is printed.
     */
    public String formateTimer(long timer) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        if (timer >= 3600000) {
            hour = (int) (timer / 3600000);
            timer -= hour * 1000 * 3600;
        }

        if (timer >= 60000) {
            minute = (int) (timer / 60000);
            timer -= minute * 1000 * 60;
        }

        second = (int) (timer / 1000);

        if(hour == 0) {
            return formateNumber(minute) + ":" + formateNumber(second);
        } else {
            return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
        }
    }

    public String formateNumber(int n) {
        return String.format("%02d", n);
    }
}
