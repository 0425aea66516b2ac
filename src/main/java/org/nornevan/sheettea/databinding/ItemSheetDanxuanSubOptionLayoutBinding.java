/*
 * Binds item_sheet_danxuan_sub_option_layout, whose whole tree is a single TextView, so bind does
 * no child lookup and just casts the given view.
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
 * 单选题选项子项（单个选项）
 */
public final class ItemSheetDanxuanSubOptionLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView; both names point at the root TextView.
     */
    @NonNull
    public final TextView tvName;

    private ItemSheetDanxuanSubOptionLayoutBinding(@NonNull TextView rootView,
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
    public static ItemSheetDanxuanSubOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheetDanxuanSubOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sheet_danxuan_sub_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSheetDanxuanSubOptionLayoutBinding bind(@NonNull View rootView) {
        // Casting null to TextView yields null without throwing, so without this check a null
        // argument would produce a binding with null fields; the annotation alone does not stop
        // that at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a TextView or a subclass of it.
        TextView tvName = (TextView) rootView;

        return new ItemSheetDanxuanSubOptionLayoutBinding((TextView) rootView, tvName);
    }
}
