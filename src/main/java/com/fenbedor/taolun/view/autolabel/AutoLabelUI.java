/*
 * Adds each label as a text view child of the flow layout, so the labels wrap into rows. A label's
 * own click handler removes it and, once no child is left, calls the empty listener. getLabels
 * returns the current children in order.
 */
package com.fenbedor.taolun.view.autolabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenbedor.taolun.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Removable labels (the chosen reviewers): tapping one removes it; the listener hears when none
 * is left.
 */
public class AutoLabelUI extends FlowLayout {
    private OnLabelsEmptyListener onLabelsEmptyListener;

    public AutoLabelUI(Context context) {
        super(context);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addLabel(String text) {
        final TextView label = new TextView(getContext());
        // The " ×" suffix is part of the text, so the text of a view from getLabels includes it.
        label.setText(text + " ×");
        label.setPadding(12, 6, 12, 6);
        label.setOnClickListener(v -> {
            removeView(label);
            // Only removals by tapping reach the listener; the count is checked after the view is
            // gone, so removing the last label triggers it.
            if (getChildCount() == 0 && onLabelsEmptyListener != null) {
                onLabelsEmptyListener.onLabelsEmpty();
            }
        });
        addView(label);
        // Always true; adding a label cannot be refused.
        return true;
    }

    public List<View> getLabels() {
        List<View> labels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) labels.add(getChildAt(i));
        return labels;
    }

    public void setOnLabelsEmptyListener(OnLabelsEmptyListener listener) {
        onLabelsEmptyListener = listener;
    }

    public interface OnLabelsEmptyListener {
        void onLabelsEmpty();
    }
}
