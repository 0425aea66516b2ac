/*
 * Separates list items with filled rectangles built from a Builder's dp settings. The constructor
 * converts size and margins to pixels once. getItemOffsets reserves room below each item, to its
 * right, or both, by the style bits, and onDraw paints into that room for each attached child.
 */
package com.common.res.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a list, made with {@link Builder}: style 1 draws a line under each item, 2 a line
 * to the right of each item, 3 both. Size and margins are in dp; the margins shorten the lines at
 * their ends.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Styles are bit flags: 3 is 1|2, so horizontal() and vertical() both test true for
     * STYLE_BOTH.
     */
    public static final int STYLE_HORIZONTAL = 1, STYLE_VERTICAL = 2, STYLE_BOTH = 3;

    private final int style;
    private final int size;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerViewDivider(Builder b) {
        style = b.style;
        // The size is at least 1 px: 0.2 dp at density 2 is 0.4 px, which rounds to 0 and becomes
        // 1.
        size = Math.max(1, Math.round(b.px(b.size)));
        // The left margin insets horizontal lines from the item's left and vertical lines from its
        // top; the right margin insets from its right or bottom.
        marginStart = Math.round(b.px(b.marginLeft));
        marginEnd = Math.round(b.px(b.marginRight));
        paint.setColor(b.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean horizontal() {
        return (style & STYLE_HORIZONTAL) != 0;
    }

    private boolean vertical() {
        return (style & STYLE_VERTICAL) != 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets go only to the right and bottom, so the reserved space sits right after each
        // item, where onDraw paints.
        outRect.set(0, 0, vertical() ? size : 0, horizontal() ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, each placed by its own bounds.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontal()) {
                int top = child.getBottom();
                // Example: a child 0..1080 wide with 16 dp margins at density 3 (48 px) gets a
                // line from x 48 to 1032, size px tall, starting at its bottom edge.
                c.drawRect(child.getLeft() + marginStart, top, child.getRight() - marginEnd, top + size, paint);
            }
            if (vertical()) {
                int left = child.getRight();
                c.drawRect(left, child.getTop() + marginStart, left + size, child.getBottom() - marginEnd, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int style = STYLE_HORIZONTAL;
        /**
         * The default is an opaque ARGB color; setColorRes replaces it with the resolved resource
         * color.
         */
        private int color = 0xFFF0F0F0;
        private float size = 1f;
        private float marginLeft;
        private float marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setColorRes(@ColorRes int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setSize(float dp) {
            this.size = dp;
            return this;
        }

        public Builder setMarginLeft(float dp) {
            this.marginLeft = dp;
            return this;
        }

        public Builder setMarginRight(float dp) {
            this.marginRight = dp;
            return this;
        }

        /**
         * Converts dp to pixels with the context's display density.
         */
        private float px(float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
