/*
 * Lays items out like a plain LinearLayoutManager, with each constructor passing straight through,
 * but canScrollVertically always returns false. A RecyclerView using it therefore never scrolls
 * vertically on its own, while horizontal scrolling keeps the parent class's behavior.
 */
package com.fenbedor.taolun.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        //是否可以垂直滑动
        return false;
    }

}
