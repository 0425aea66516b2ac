/* Stand-in for the LoadSir library (not served here): keeps the page states (Callbacks) set up once
 * by beginBuilder()...commit(), and register() wraps a page's content (an Activity's content view,
 * a View, or a Fragment's view) in a LoadLayout that swaps between those states. Each registered
 * page gets its own instances of the states, made from their classes' no-argument constructors. */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance;
    private Builder builder;

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir();
                }
            }
        }
        return defaultInstance;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(Object target) {
        return register(target, null, null);
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener,
                                       Convertor<T> convertor) {
        View content = contentOf(target);
        Context context = content.getContext();
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = -1;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(content, context, onReloadListener));
        for (Callback callback : builder.callbacks) {
            loadLayout.setupCallback(newInstance(callback));
        }
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        if (builder.defaultCallback != null) {
            loadLayout.showCallback(builder.defaultCallback);
        } else {
            loadLayout.showCallback(SuccessCallback.class);
        }
        return new LoadService<>(convertor, loadLayout);
    }

    private static View contentOf(Object target) {
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            if (root == null || root.getChildCount() == 0) {
                throw new IllegalStateException("The activity has no content view yet.");
            }
            return root.getChildAt(0);
        }
        if (target instanceof View) {
            return (View) target;
        }
        if (target instanceof Fragment) {
            View view = ((Fragment) target).getView();
            if (view == null) {
                throw new IllegalStateException("The fragment has no view yet.");
            }
            return view;
        }
        throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
    }

    /**
     * Each page gets a new instance from the no-argument constructor, so nothing set on the
     * prototype (such as setSuccessVisible) carries over. The library instead copies the prototype
     * by serialization and needs no such constructor.
     */
    private static Callback newInstance(Callback prototype) {
        try {
            Constructor<? extends Callback> constructor =
                    prototype.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Callback needs a no-argument constructor: "
                    + prototype.getClass().getName(), e);
        }
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes these the states of LoadSir.getDefault(). */
        public void commit() {
            getDefault().builder = this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
