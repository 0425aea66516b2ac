/*
 * Keeps a horizontal strip of text tabs in step with a ViewPager. setViewPager must be called
 * first: it registers the strip as a page listener of the pager and builds one tab per adapter
 * page, each tagged with its index. A tap moves the pager, and the pager's onPageSelected comes
 * back to setCurrentItem, which restyles every tab and scrolls the selected one to the middle.
 * Each page event is also forwarded to the single outside listener.
 */
package com.nornevan.hdkt.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nornevan.hdkt.R;

/**
 * A strip of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; the selected page's tab is bold and coloured and scrolled into view. Page events
 * of the pager are passed on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's one child. Its children are exactly the tabs in page order, so a child
     * index equals a page index, which is also the tag read by the click listener.
     */
    private final LinearLayout tabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mSelectedTabIndex;

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (Integer) view.getTag();
            mViewPager.setCurrentItem(index);
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow wider than the strip, which is what makes it
        // scroll.
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the tabs of this pager; giving the pager already shown does nothing. */
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        // Unhooks the previous pager so its page events stop restyling these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the adapter's pages and titles. */
    public void notifyDataSetChanged() {
        // Starts from an empty row, so calling this again after the adapter changes adds no
        // duplicate tabs.
        tabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title still gets a tab, with empty text, so tab indices stay
            // aligned with pages.
            addTab(i, title == null ? "" : title);
        }
        if (mSelectedTabIndex >= count) {
            mSelectedTabIndex = count - 1;
        }
        // Restyles the freshly built tabs to the pager's current page.
        setCurrentItem(mViewPager.getCurrentItem());
        requestLayout();
    }

    private void addTab(int index, CharSequence text) {
        TextView tab = new TextView(getContext());
        tab.setTag(index);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 24 dp of side padding in pixels, e.g. 48 px at density 2.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(tabClickListener);
        tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        // When this changes the page, the pager calls onPageSelected, which calls this method
        // again with the same item.
        mViewPager.setCurrentItem(item);
        int selected = getResources().getColor(R.color.hdkt_screens_tab_selected);
        int normal = getResources().getColor(R.color.hdkt_screens_tab_normal);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean isSelected = i == item;
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? selected : normal);
            tab.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                final View target = tab;
                // Posted so it runs after layout, when the tab's left edge and width are known. It
                // centres the tab: a tab at left 300 and 100 wide, in a strip 400 px wide, scrolls
                // to 300 - 150 = 150.
                post(() -> smoothScrollTo(target.getLeft() - (getWidth() - target.getWidth()) / 2, 0));
            }
        }
    }

    /**
     * Holds only one listener: a later call replaces the earlier one, and null stops forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles the tabs before the outside listener hears of the new page.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
