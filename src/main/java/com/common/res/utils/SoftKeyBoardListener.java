/*
 * Reports the soft keyboard showing or hiding by watching the layout passes of an activity's
 * window. The constructor hooks a global layout listener onto the decor view, and each pass
 * compares the visible frame height with the last recorded one. The static setListener builds a
 * watcher and only then attaches the callback.
 */
package com.common.res.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听: watches the visible height of the activity's window; a drop of more than
 * 200 px is the keyboard showing (its height), a rise of more than 200 px its hiding.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * The last height that counted as a state; 0 means not yet measured, so the first layout pass
     * only records it.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A change of 200 px or less neither reports nor moves this baseline, so later
                // passes still compare with the old height.
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: with 1920 recorded and 1100 now, the drop of 820 is reported as the
                // keyboard height and 1100 becomes the new baseline.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each call makes a new watcher with its own layout listener. A pass that runs before the
     * callback is set finds listener null and only updates the baseline.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
