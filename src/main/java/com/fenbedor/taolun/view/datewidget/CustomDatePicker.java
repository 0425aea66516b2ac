/*
 * Parses the start and end bounds once, falling back to now and to 90 days after the start. Each
 * show call then builds a fresh dialog with a date picker limited to those bounds and, when
 * showTime is on, a 24-hour time picker. The confirm button formats the chosen moment back into
 * the same text format for the result handler; the cancel button calls the cancel handler if one
 * was given.
 */
package com.fenbedor.taolun.view.datewidget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date (and time) picker dialog between start and end ("yyyy-MM-dd HH:mm"); hands the picked
 * time to the result handler, or tells the cancel handler.
 */
public class CustomDatePicker {
    private final Context context;
    private final ResultHandler handler;
    private final CancelResultHandler cancelHandler;
    /**
     * Shared for parsing the bounds and the preset and for formatting the result, so all three use
     * yyyy-MM-dd HH:mm.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Date start;
    private final Date end;
    private boolean showTime;

    public CustomDatePicker(Context context, ResultHandler handler, String startTime, String endTime, CancelResultHandler cancelHandler) {
        this.context = context;
        this.handler = handler;
        this.cancelHandler = cancelHandler;
        this.start = parse(startTime, new Date());
        // The fallback end is 90 × 86400000 ms after the start, that is 90 days; the long suffix
        // keeps this product, 7776000000, from overflowing int.
        this.end = parse(endTime, new Date(start.getTime() + 90L * 86400000L));
    }

    private Date parse(String s, Date fallback) {
        try {
            return format.parse(s);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void setIsLoop(boolean loop) {
    }

    public void show(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(time, start));
        final DatePicker datePicker = new DatePicker(context);
        // 60000 ms is one minute, so the lower limit sits just before start.
        datePicker.setMinDate(start.getTime() - 60000);
        datePicker.setMaxDate(end.getTime());
        // Calendar months are 0-based, as DatePicker expects, so the month passes through
        // unchanged.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(datePicker);
        // The time picker is always built and preset, but it is only added to the dialog when
        // showTime is set.
        if (showTime) box.addView(timePicker);
        new AlertDialog.Builder(context).setView(box)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar r = Calendar.getInstance();
                    // Without showTime the result is the picked day at 00:00. Seconds are 0 either
                    // way, and the milliseconds left over from now are dropped by the format.
                    r.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            showTime ? timePicker.getHour() : 0, showTime ? timePicker.getMinute() : 0, 0);
                    handler.handle(format.format(r.getTime()));
                })
                .setNegativeButton("取消", (d, w) -> {
                    // The handler may be null; then the button only closes the dialog.
                    if (cancelHandler != null) cancelHandler.handleCancel();
                })
                .show();
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public interface CancelResultHandler {
        void handleCancel();
    }
}
