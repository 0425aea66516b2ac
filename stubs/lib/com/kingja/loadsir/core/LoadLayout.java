/* Stand-in for the LoadSir library (not served here): the frame that takes the place of a page's
 * content. It keeps the content (the success state) as its first child and puts the current
 * state's page over it, hiding the content while another state shows. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> preCallback;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        curCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        callback.setCallback(null, getContext(), onReloadListener);
        addCallback(callback);
    }

    public void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    public void showCallback(final Class<? extends Callback> status) {
        if (!callbacks.containsKey(status)) {
            throw new IllegalArgumentException("The Callback (" + status.getName() + ") is nonexistent.");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(status);
        } else {
            post(() -> show(status));
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    /** The state's view is passed to the transport, creating it if needed. */
    public void setCallBack(Class<? extends Callback> status, Transport transport) {
        Callback callback = callbacks.get(status);
        if (callback == null || transport == null) {
            return;
        }
        transport.order(getContext(), callback.getRootView());
    }

    private void show(Class<? extends Callback> status) {
        if (preCallback != null) {
            if (preCallback == status) {
                return;
            }
            callbacks.get(preCallback).onDetach();
        }
        // Child 0 is the page's content; anything after it is the previous state's page.
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        Callback callback = callbacks.get(status);
        if (status == SuccessCallback.class) {
            success.show(true);
        } else {
            success.show(callback.getSuccessVisible());
            View view = callback.getRootView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            callback.onAttach(getContext(), view);
        }
        preCallback = status;
        curCallback = status;
    }
}
