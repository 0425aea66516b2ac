/*
 * Reserves a size-pixel gap after every row but the last, one before the first row when beginDraw
 * is set, and one after the last when endDraw is set, and paints a light grey rectangle into
 * exactly those gaps. getItemOffsets and onDraw apply the same before/after test, so a line is
 * only drawn where space was reserved. Orientation 1 puts the gaps above and below rows; any other
 * value puts them left and right.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey line between list rows (orientation 1: vertical list), optionally also before the
 * first and after the last row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final boolean beginDraw;
    private final boolean endDraw;
    /**
     * Thickness in pixels, not dp, of both the reserved gap and the drawn line.
     */
    private final int size = 1;

    public DividerItemDecoration(Context context, int orientation, boolean beginDraw, boolean endDraw) {
        this.orientation = orientation;
        this.beginDraw = beginDraw;
        this.endDraw = endDraw;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 3 items and both flags false, positions 0, 1 and 2 get (before, after) of (0, 1),
        // (0, 1) and (0, 0).
        int before = pos == 0 && beginDraw ? size : 0;
        int after = pos < count - 1 || endDraw ? size : 0;
        if (orientation == 1) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            boolean before = pos == 0 && beginDraw;
            boolean after = pos < state.getItemCount() - 1 || endDraw;
            if (orientation == 1) {
                if (before) {
                    // Drawn just above the child's top edge, inside the gap reserved before the
                    // first row.
                    c.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
                }
                if (after) {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                }
            } else {
                if (before) {
                    c.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
                }
                if (after) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                }
            }
        }
    }
}
