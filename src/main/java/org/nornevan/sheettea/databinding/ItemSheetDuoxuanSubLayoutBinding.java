/*
 * Binds item_sheet_duoxuan_sub_layout: a RelativeLayout root with a TagFlowLayout from the com.zhy
 * flowlayout library, an ImageView and an index TextView. bind resolves them in order and hands
 * them to the private constructor, so a binding exists only when all three are present.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.nornevan.sheettea.R;

/**
 * 多选题目选项的子项布局（题目选项子视图项）
 */
public final class ItemSheetDuoxuanSubLayoutBinding implements ViewBinding {
    /**
     * Kept private behind getRoot; bind's cast means the layout's root element must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by id only; its tag content and adapter are set by the caller.
     */
    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final TextView tvIndex;

    private ItemSheetDuoxuanSubLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TagFlowLayout flowLayout, @NonNull ImageView ivLink,
            @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.ivLink = ivLink;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSheetDuoxuanSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheetDuoxuanSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, keeping the returned view as the layout root; a requested
        // attachment is done by hand and fails if parent is null.
        View root = inflater.inflate(R.layout.item_sheet_duoxuan_sub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSheetDuoxuanSubLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go flowLayout, ivLink, tvIndex, and id is updated before each one; if ivLink and
        // tvIndex are both missing the error names ivLink, the first failure.
        missingId: {
            id = R.id.flowLayout;
            TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.ivLink;
            ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
            if (ivLink == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            return new ItemSheetDuoxuanSubLayoutBinding((RelativeLayout) rootView, flowLayout,
                    ivLink, tvIndex);
        }
        // Converts the id to a package:id/name string so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
