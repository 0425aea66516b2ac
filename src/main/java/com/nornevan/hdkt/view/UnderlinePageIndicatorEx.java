/*
 * Extends UnderlinePageIndicator with its own setViewPager. That method only stores the pager,
 * redraws, and queues the fade runnable when fading is on. It requires the pager to already have
 * an adapter and ignores a rebind to the same pager.
 */
package com.nornevan.hdkt.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.nornevan.hdkt.R;
import com.nornevan.hdkt.view.viewpagerindicator.UnderlinePageIndicator;

public class UnderlinePageIndicatorEx extends UnderlinePageIndicator {


	public UnderlinePageIndicatorEx(Context context) {
		super(context,null);
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
		// The two-argument constructor passes the indicator's style attribute as the default
		// style.
		super(context, attrs, R.attr.vpiUnderlinePageIndicatorStyle);
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setViewPager(final ViewPager view) {
		if (mViewPager == view) {
			return;
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		mViewPager = view;
		invalidate();
		// The fade runnable is posted from inside another posted runnable, so it is queued on the
		// view's message queue rather than run inline.
		post(new Runnable() {
			@Override
			public void run() {
				if (mFades) {
					post(mFadeRunnable);
				}
			}
		});
	}
}
