/*
 * A RelativeLayout the user moves by dragging its view_drag child, reporting each new position to
 * a TouchListener. On the first measure with a sized parent, it stores the parent's size and
 * places itself across the full width, covering the lower half. Each layout pass binds the touch
 * handler to the drag child again. The handler moves the whole layout by the finger's
 * raw-coordinate delta and clamps it to the parent's left, right and top edges. Moves whose top
 * would come within 120 pixels of the parent's bottom are refused.
 */
package org.nornevan.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.nornevan.work.R;

public class DragRelativeLayout extends RelativeLayout {
    /**
     * Receives the new bounds after the first placement and after each accepted drag step.
     */
    public TouchListener touchListener;
    private View skateboard;
    private boolean mScrolling;

    /**
     * The parent size is read while both values are still zero, so a parent not yet sized is read
     * again on a later measure; drag clamping relies on these values.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;

    public TouchListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public DragRelativeLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public DragRelativeLayout(Context context){
        super(context);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup rl = (ViewGroup) getParent();
        if(rl != null) {
            if(parentWidth == 0 && parentHeight == 0) {
                parentWidth = rl.getWidth();
                parentHeight = rl.getHeight();
                // Example: a 1080×1920 parent gives bounds 0, 960, 1080, 1920, and the listener
                // receives the same four values.
                layout(0, parentHeight / 2, parentWidth, parentHeight);

                if(touchListener != null) {
                    touchListener.backTouchState(0, parentHeight / 2, parentWidth, parentHeight);
                }
            }
        }
    }

    public void viewInit() {
        // Runs from onLayout, so the handler is set again on every layout pass; if no view_drag
        // child exists, the next line throws NullPointerException.
        skateboard = findViewById(R.id.view_drag);
        skateboard.setOnTouchListener(onTouchListener);
        setFocusable(true);
    }

    public void init(){}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every branch sets mScrolling to false, so this always returns false and never takes
        // touches away from children.
        int action = event.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                mScrolling = false;
                break;

            case MotionEvent.ACTION_MOVE:
                mScrolling = false;
                break;

            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
        }
        return mScrolling;
    }

    private OnTouchListener onTouchListener = new OnTouchListener() {
        // Raw screen coordinates of the previous accepted event keep each delta correct even
        // though the layout moves under the finger.
        int lastX, lastY;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch(action){
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    // left top right bottom
                    int left =  getLeft() + dx;
                    int top = getTop() + dy;
                    int right = getRight() + dx;
                    int bottom = getBottom() + dy;

                    // Horizontal clamping pins one edge and keeps the width: with parentWidth 1080
                    // and width 1080, any dx resolves to left 0 and right 1080.
                    if(left < 0){
                        right = 0 + getWidth();
                        left = 0;
                    }
                    if(right > parentWidth){
                        right = parentWidth;
                        left = parentWidth - getWidth();
                    }

                    // Only the top edge is clamped here; the bottom edge is limited by the check
                    // below.
                    if(top < 0){
                        top = 0;
                        bottom = 0 + getHeight();
                    }

                    // Breaking out skips both the layout call and the lastX/lastY update, so the
                    // next move measures from the last accepted point.
                    if(top > parentHeight - 120) {
                        break;
                    }

                    layout(left, top, right, bottom);

                    if(touchListener != null) {
                        touchListener.backTouchState(left, top, right, bottom);
                    }
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
            }
            // Returning false lets the drag child's own touch handling still see every event.
            return false;
        }
    };


    public interface TouchListener {
        void backTouchState(int left, int top, int right, int bottom);
    }

    @Override
    protected void onLayout(boolean change, int left, int top, int right, int bottom) {
        super.onLayout(change, left, top, right, bottom);
        viewInit();
    }
}
