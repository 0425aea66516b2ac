/*
 * Hides the soft keyboard while the user scrolls, when it was built with an Activity that has a
 * focused view.
 */
package com.fenbedor.taolun.utils;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the user flings or scrolls the form.
 */
public class CustomOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Context context;

    public CustomOnGestureListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only an Activity can report the focused view whose window token is used to hide the
        // keyboard; with any other context the scroll passes through with no effect.
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
        // Returning false marks the scroll as not consumed, so a caller that passes this result on
        // lets normal scrolling go ahead.
        return false;
    }
}
