package com.common.arms.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Base of the app's screens. The layout comes from the view binding named as the type argument
 * ({@link #vBinding}); LoadSir pages (loading, empty, error) show over {@link #getTargetView()},
 * or the whole content when it gives none, and a tap on them calls {@link #reload()}.
 * Order on create: binding, {@link #initData}, {@link #bindViewClick}, {@link #eventObserve}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB vBinding;
    protected AppCompatActivity activity;
    protected LoadService<Object> loadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        vBinding = ViewBindingUtil.inflate(getClass(), getLayoutInflater(), null);
        setContentView(vBinding.getRoot());
        Object target = getTargetView();
        loadService = LoadSir.getDefault().register(target != null ? target : vBinding.getRoot(),
                (Callback.OnReloadListener) v -> reload());
        beforeInitData();
        initData(savedInstanceState);
        bindViewClick();
        eventObserve();
    }

    /** Work the view-model base does between the binding and initData. */
    protected void beforeInitData() {
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** Sets the click listeners. */
    public void bindViewClick() {
    }

    /** Subscribes to app events. */
    public void eventObserve() {
    }

    /** Loads again after a tap on the error or empty page. */
    public void reload() {
    }

    /** The view the loading, empty and error pages cover; null for none. */
    public Object getTargetView() {
        return null;
    }

    public AppCompatActivity getActivity() {
        return this;
    }
}
