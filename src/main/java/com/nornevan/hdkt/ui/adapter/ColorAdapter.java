package com.nornevan.hdkt.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Pen colours of the subjective question's palette: one square swatch per colour, in the order
 * given, so a grid position is an index into the same array.
 */
public class ColorAdapter extends BaseAdapter {

    private final Context context;
    private final int[] colors;

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(context);
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        swatch.setBackgroundColor(colors[position]);
        swatch.setContentDescription("颜色" + (position + 1));
        return swatch;
    }
}
