/*
 * Binds item_sheet_danxuan_sub_layout, a RelativeLayout holding a TagFlowLayout from the com.zhy
 * flowlayout library, an ImageView and an index TextView. inflate builds the tree, bind looks the
 * three children up in that order and the constructor keeps them in final fields. Any missing
 * child makes bind throw instead of returning a partial binding.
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
 * 单选题目选项的子项布局（题目选项子视图项）
 */
public final class ItemSheetDanxuanSubLayoutBinding implements ViewBinding {
    /**
     * Root typed RelativeLayout; bind casts to it, so the layout's top element has to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only located here; its tags and adapter are left for the caller to set.
     */
    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final TextView tvIndex;

    private ItemSheetDanxuanSubLayoutBinding(@NonNull RelativeLayout rootView,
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
    public static ItemSheetDanxuanSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheetDanxuanSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the returned view is this layout's root;
        // attachment is done by hand and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_sheet_danxuan_sub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSheetDanxuanSubLayoutBinding bind(@NonNull View rootView) {
        // flowLayout is checked first, then ivLink, then tvIndex; a layout missing only tvIndex
        // reports tvIndex, while one missing all three reports flowLayout.
        int id;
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

            return new ItemSheetDanxuanSubLayoutBinding((RelativeLayout) rootView, flowLayout,
                    ivLink, tvIndex);
        }
        // The resource name replaces the raw int in the message, giving text such as
        // package:id/ivLink.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
