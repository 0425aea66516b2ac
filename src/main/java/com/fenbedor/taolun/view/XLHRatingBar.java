/*
 * Builds five equal-width text cells and shows countSelected of them as filled stars and the rest
 * as outlines. Each cell's click handler checks the edit flag and the touch listener, computes the
 * new count from the cell's number, stores it through setCountSelected, which clamps it and
 * refreshes the glyphs, and then reports it to the change listener. Setting the count in code
 * refreshes the cells but does not call the listener.
 */
package com.fenbedor.taolun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars (or flowers): tapping the n-th selects n, tapping the only selected one
 * clears it. Touches are refused while the touch listener says so or rating is switched off.
 */
public class XLHRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private int countSelected;
    private boolean canEdit = true;
    private OnRatingChangeListener onRatingChangeListener;
    private OnRatingTouchListener onRatingTouchListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The 1-based number of this cell, captured by its click handler.
            final int n = i + 1;
            TextView star = new TextView(context);
            star.setGravity(Gravity.CENTER);
            star.setTextSize(20);
            star.setOnClickListener(v -> {
                if (!canEdit || (onRatingTouchListener != null && !onRatingTouchListener.getTouchStatus())) {
                    return;
                }
                // Only the first cell toggles: tapping cell 1 with a count of 1 gives 0, while
                // tapping cell 3 with a count of 3 keeps 3; any other tap sets the count to the
                // cell's number.
                setCountSelected(countSelected == n && n == 1 ? 0 : n);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onChange(countSelected);
                }
            });
            // Width 0 with weight 1 shares the bar's width evenly among the five cells.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Fills in five outline stars for the initial count of 0.
        refresh();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        // Clamped to 0..5: setCountSelected(7) stores 5 and setCountSelected(-2) stores 0.
        this.countSelected = Math.max(0, Math.min(STAR_COUNT, countSelected));
        refresh();
    }

    public void setRatingBarStatus(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setOnRatingTouchListener(OnRatingTouchListener listener) {
        this.onRatingTouchListener = listener;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < countSelected ? "★" : "☆");
        }
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    public interface OnRatingTouchListener {
        /** false: the bar must not react to this touch. */
        boolean getTouchStatus();
    }
}
