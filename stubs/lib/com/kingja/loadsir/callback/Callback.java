/* Stand-in for the LoadSir library (not served here): one page state (loading, empty, error ...).
 * A subclass names its layout in onCreateView(); the view is inflated once, on first use. A click
 * on it asks onReloadEvent() first and, unless that consumed it, calls the OnReloadListener. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    private boolean successVisible;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** Binds this state to a page: its context and the listener that clicks go to. */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        View view = onBuildView(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(onCreateView(), null, false);
        }
        final View created = view;
        created.setOnClickListener(v -> {
            if (onReloadEvent(context, created)) {
                return;
            }
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        rootView = created;
        onViewCreate(context, created);
        return created;
    }

    public Context getContext() {
        return context;
    }

    /** The layout id of this state's page. */
    protected abstract int onCreateView();

    /** Builds the view in code instead of inflating onCreateView(); null means inflate. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Called on a click on this state's page; true consumes it (no reload). */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once, right after the view is created. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time this state is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called each time this state is replaced by another one. */
    public void onDetach() {
    }

    /** Whether the success page stays visible under this state's page. */
    public boolean getSuccessVisible() {
        return successVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successVisible = visible;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
