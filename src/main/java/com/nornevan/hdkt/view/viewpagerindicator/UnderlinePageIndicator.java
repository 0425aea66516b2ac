/*
 * Draws one filled rectangle whose left edge follows the pager's page plus scroll offset, and
 * drives its opacity with a Runnable that re-posts itself on the view's message queue. Each page
 * callback updates the position, then either resets or schedules the fade, invalidates, and
 * finally passes the event on to the listener set with setOnPageChangeListener. setViewPager must
 * be called before setCurrentItem, and onDraw draws nothing until a pager whose adapter has pages
 * is bound.
 */
package com.nornevan.hdkt.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nornevan.hdkt.R;

/**
 * A line under the current page of a ViewPager, one page's share of the width, following the pager
 * as it scrolls. With fades on (the default) the line fades out once the pager has been still for
 * a moment and comes back when it moves.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Interval between fade steps; it also sets the size of each step through mFadeBy.
     */
    private static final int FADE_FRAME_MS = 30;
    /**
     * Pause after the pager settles before the first fade step.
     */
    private static final int FADE_DELAY_MS = 300;
    private static final int FADE_LENGTH_MS = 400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected ViewPager mViewPager;
    protected boolean mFades = true;
    private ViewPager.OnPageChangeListener mListener;
    private int mScrollState;
    private int mCurrentPage;
    private float mPositionOffset;
    private final int mFadeBy;

    /** Takes one step of the fade, and schedules the next until the line is gone. */
    protected final Runnable mFadeRunnable = new Runnable() {
        @Override
        public void run() {
            // A step that is still queued after fades were turned off does nothing.
            if (!mFades) {
                return;
            }
            // Clamped at 0 so the last step lands exactly on transparent and the chain stops
            // re-posting.
            int alpha = Math.max(mPaint.getAlpha() - mFadeBy, 0);
            mPaint.setAlpha(alpha);
            invalidate();
            if (alpha > 0) {
                postDelayed(this, FADE_FRAME_MS);
            }
        }
    };

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiUnderlinePageIndicatorStyle);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(context.getResources().getColor(R.color.hdkt_screens_tab_selected));
        // 400 / 30 is 13 in integer division and 255 / 13 is 19, so each step takes 19 off: alpha
        // is 8 after 13 steps and 0 on the 14th, about 420 ms in all.
        mFadeBy = 0xFF / (FADE_LENGTH_MS / FADE_FRAME_MS);
    }

    public boolean getFades() {
        return mFades;
    }

    /** Whether the line fades out while the pager is still; off keeps it shown. */
    public void setFades(boolean fades) {
        if (fades != mFades) {
            mFades = fades;
            // Drops any queued step first, so turning fades on starts from the current alpha and
            // turning them off leaves no step behind to dim the line again.
            removeCallbacks(mFadeRunnable);
            if (fades) {
                post(mFadeRunnable);
            } else {
                mPaint.setAlpha(0xFF);
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // A page index beyond the adapter is moved to the last page through the pager; that call
        // invalidates, and nothing is drawn in this pass.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        int left = getPaddingLeft();
        // Example: width 300, no padding and 3 pages give pageWidth 100; page 1 at offset 0.5
        // draws from 150 to 250.
        float pageWidth = (getWidth() - left - getPaddingRight()) / (1f * count);
        float lineLeft = left + pageWidth * (mCurrentPage + mPositionOffset);
        canvas.drawRect(lineLeft, getPaddingTop(), lineLeft + pageWidth, getHeight() - getPaddingBottom(), mPaint);
    }

    /** Follows this pager: registers for its page events. */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        // A pager without an adapter is refused with IllegalStateException.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
        // The nested posts put the first fade step two message-queue passes later, and it runs
        // only if fades are still on by then.
        post(() -> {
            if (mFades) {
                post(mFadeRunnable);
            }
        });
    }

    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Read by onPageScrolled and onPageSelected, which act differently while dragging or idle.
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        if (mFades) {
            // A nonzero pixel offset means the pager sits between pages: any pending fade is
            // cancelled and the line is shown at full opacity.
            if (positionOffsetPixels > 0) {
                removeCallbacks(mFadeRunnable);
                mPaint.setAlpha(0xFF);
            } else if (mScrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                postDelayed(mFadeRunnable, FADE_DELAY_MS);
            }
        }
        invalidate();
        // Forwarded only after the indicator has updated itself.
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only when idle, since then no scroll callbacks come to move the line; it jumps to the
        // new page, and run() takes the first fade step at once and schedules the rest itself.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
            mFadeRunnable.run();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }
}
