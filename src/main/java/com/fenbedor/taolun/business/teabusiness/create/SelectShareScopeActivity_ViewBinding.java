/*
 * Looks up the share-scope screen's back button, title and list under a root view and stores them
 * in the activity's fields. Back-button clicks are routed to backClick. The clicked view is also
 * kept here so that unbind can detach its listener. unbind may run once; after that it throws.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class SelectShareScopeActivity_ViewBinding implements Unbinder {

    private SelectShareScopeActivity target;

    private View ivBackView;

    public SelectShareScopeActivity_ViewBinding(SelectShareScopeActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectShareScopeActivity_ViewBinding(final SelectShareScopeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener lets a rapid double tap reach backClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backClick(clicked);
            }
        });

        target.rvScopes = Utils.findRequiredViewAsType(source, R.id.rvScopes, "field 'rvScopes'", TRecyclerView.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectShareScopeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw.
        this.target = null;

        target.ivBack = null;
        target.rvScopes = null;
        target.tvTitle = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
