/*
 * Binds item_sheet_duoxuan_sub_option_layout, a layout consisting of one TextView, so bind casts
 * the given view instead of searching for children.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.nornevan.sheettea.R;

/**
 * 多选题选项子项（单个选项）
 */
public final class ItemSheetDuoxuanSubOptionLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; the root TextView is exposed under this name.
     */
    @NonNull
    public final TextView tvName;

    private ItemSheetDuoxuanSubOptionLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSheetDuoxuanSubOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheetDuoxuanSubOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sheet_duoxuan_sub_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSheetDuoxuanSubOptionLayoutBinding bind(@NonNull View rootView) {
        // A null argument would pass the cast as null and leave both fields null, so it is
        // rejected here; the NonNull annotation is not checked at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView.
        TextView tvName = (TextView) rootView;

        return new ItemSheetDuoxuanSubOptionLayoutBinding((TextView) rootView, tvName);
    }
}
