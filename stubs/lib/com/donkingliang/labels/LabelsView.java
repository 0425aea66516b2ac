/* Stand-in for donkingliang's LabelsView (com.github.donkingliang:LabelsView, JitPack only, not
 * served here): a wrapping row of text labels made from a list and a text provider; tapping a
 * label reports its data and position. */
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> datas = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's LabelsView, this constructor reads none of the view's XML attributes,
     * so label text size, colour, padding and background set in a layout are ignored. The labels
     * have no background and cannot be selected, and the 10dp gap is fixed.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        datas.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            label.setText(provider == null ? String.valueOf(data) : provider.getLabelText(label, i, data));
            final int position = i;
            label.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onLabelClick((TextView) v, datas.get(position), position);
            });
            datas.add(data);
            addView(label);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(datas);
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        clickListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x + c.getMeasuredWidth() + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += c.getMeasuredWidth() + gap;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
        int h = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x + c.getMeasuredWidth() + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
    }
}
