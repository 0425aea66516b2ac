/*
 * Binds item_sheet_duoxuan_layout, a LinearLayout root that must hold a view with id recyclerView.
 * inflate creates the tree, bind finds that one child or throws, and the constructor stores both
 * views.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheettea.R;

/**
 * 多选题目视图布局
 */
public final class ItemSheetDuoxuanLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Sole bound child; the adapter and layout manager are not set here and must come from the
     * caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ItemSheetDuoxuanLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSheetDuoxuanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheetDuoxuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root instead of parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_sheet_duoxuan_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSheetDuoxuanLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the block only decides found versus missing; if recyclerView is absent
        // the break reaches the error path with id set to it.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemSheetDuoxuanLayoutBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
