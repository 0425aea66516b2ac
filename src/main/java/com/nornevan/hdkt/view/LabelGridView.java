/*
 * A GridView that measures itself tall enough to hold all of its rows, so it can sit inside a
 * scrolling parent.
 */
package com.nornevan.hdkt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 绘制标签的视图
 */

public class LabelGridView extends GridView {


    public LabelGridView(Context context) {
        super(context);
    }

    public LabelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits in a measure spec's size bits, and
        // AT_MOST lets the grid take its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));


    }

}
