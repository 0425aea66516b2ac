/*
 * Rebuilds all tag views whenever the adapter is set or its preselection changes, seeding the
 * selected positions from the adapter. Each tag's click handler first offers the tap to the
 * listener; if the tap is not consumed, it toggles that position within the limit and mirrors the
 * result in the view's selected state. getSelectedList returns a copy of the positions in the
 * order they were selected.
 */
package com.fenbedor.taolun.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter; tapping a tag toggles it (at most maxSelectCount
 * selected, -1: no limit) after the click listener, which may consume the tap by returning true.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    /**
     * Positions in insertion order, kept in step with each tag view's selected state.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Lets the adapter's setSelectedList call back into changeAdapter.
        adapter.owner = this;
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the layout's selection through it.
        return new LinkedHashSet<>(selected);
    }

    void changeAdapter() {
        removeAllViews();
        // The preselection may hold more than maxSelectCount positions; the limit is only checked
        // on taps.
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> {
                // A listener returning true consumes the tap, so the selection stays as it was.
                if (onTagClickListener != null && onTagClickListener.onTagClick(tag, position, this)) {
                    return;
                }
                if (selected.contains(position)) {
                    selected.remove(position);
                } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                    selected.add(position);
                }
                tag.setSelected(selected.contains(position));
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
