/*
 * Pads every grid cell equally on all four sides and draws nothing in the gaps.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public DividerGridItemDecoration(Context context) {
        // 4 dp in pixels, truncated: at density 2.75 this is 11, so two neighbouring cells sit 22
        // px apart.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
    }
}
