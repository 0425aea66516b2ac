/* Stand-in for hongyangAndroid's FlowLayout (com.hyman:flowlayout-lib, not served here): a
 * FlowLayout filled from a TagAdapter, reporting taps on its tags. A tap also selects or unselects
 * the tag (View.setSelected, so tag layouts show it with state_selected): at most max_select tags
 * (layout attribute app:max_select, or setMaxSelectCount; -1 no limit; with 1 a tap moves the
 * selection). */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.content.res.TypedArray;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMaxSelect(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readMaxSelect(context, attrs);
    }

    /** app:max_select of the layout (the attr is declared in the app's res/values). */
    private void readMaxSelect(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs == null || attr == 0) return;
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{attr});
        mSelectedMax = ta.getInt(0, -1);
        ta.recycle();
    }

    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) mSelectedView.clear();
        mSelectedMax = count;
    }

    /** The positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    private void doSelect(View tag, int position) {
        if (tag.isSelected()) {
            tag.setSelected(false);
            mSelectedView.remove(position);
            return;
        }
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int pre = mSelectedView.iterator().next();
            View preView = getChildAt(pre);
            if (preView != null) preView.setSelected(false);
            mSelectedView.clear();
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        tag.setSelected(true);
        mSelectedView.add(position);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            // as the library does: each tag sits in a TagView that takes over its layout params
            TagView tag = new TagView(getContext());
            if (view.getLayoutParams() != null) tag.setLayoutParams(view.getLayoutParams());
            tag.addView(view, new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            if (adapter.getPreCheckedList().contains(i)) {
                tag.setSelected(true);
                mSelectedView.add(i);
            }
            tag.setOnClickListener(v -> {
                doSelect(v, position);
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            });
            addView(tag);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
