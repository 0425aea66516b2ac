/* Stand-in for the SmartShow library (not served here): a list of items on an AlertDialog; a tap
 * calls the ItemClickListener with the item's index and the item, and leaves dismissing to it.
 * items(...) takes the items one by one, or one array or List of them. */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Lists the items in a ListView on an AlertDialog; a tap hands the dialog, index and item to the
 * listener and never dismisses by itself.
 */
public class ClickListDialog extends NormalDialog<ClickListDialog> {
    private final List<Object> mItems = new ArrayList<>();
    private boolean mItemCenter;
    private ItemClickListener mItemClickListener;

    public ClickListDialog items(Object... items) {
        mItems.clear();
        // A lone array or Collection argument is spread into its elements, and null leaves the
        // list empty.
        if (items != null && items.length == 1 && items[0] instanceof Object[]) {
            mItems.addAll(Arrays.asList((Object[]) items[0]));
        } else if (items != null && items.length == 1 && items[0] instanceof Collection) {
            mItems.addAll((Collection<?>) items[0]);
        } else if (items != null) {
            mItems.addAll(Arrays.asList(items));
        }
        return this;
    }

    public ClickListDialog items(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        return this;
    }

    public ClickListDialog itemCenter(boolean center) {
        mItemCenter = center;
        return this;
    }

    public ClickListDialog itemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    @Override
    protected void setupAlert(Activity activity, AlertDialog.Builder builder) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(mItemCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                return view;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(this, position, mItems.get(position));
            }
        });
        builder.setView(list);
    }

    public interface ItemClickListener {
        void onItemClick(SmartDialog dialog, int position, Object data);
    }
}
