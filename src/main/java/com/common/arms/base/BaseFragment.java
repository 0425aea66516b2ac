package com.common.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Base of the app's fragments, the same contract as {@link BaseActivity}: the binding named as
 * type argument, LoadSir pages over {@link #getTargetView()} (or the whole view), initData,
 * bindViewClick and eventObserve once the view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB vBinding;
    protected FragmentActivity activity;
    protected LoadService<Object> loadService;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        vBinding = ViewBindingUtil.inflate(getClass(), inflater, container);
        Object target = getTargetView();
        Callback.OnReloadListener onReload = v -> reload();
        if (target == null) {
            loadService = LoadSir.getDefault().register(vBinding.getRoot(), onReload);
            return loadService.getLoadLayout();
        }
        loadService = LoadSir.getDefault().register(target, onReload);
        return vBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeInitData();
        initData(savedInstanceState);
        bindViewClick();
        eventObserve();
    }

    /** Work the view-model base does between the binding and initData. */
    protected void beforeInitData() {
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void bindViewClick() {
    }

    public void eventObserve() {
    }

    public void reload() {
    }

    /** The view the loading, empty and error pages cover; null for the whole fragment. */
    public Object getTargetView() {
        return null;
    }
}
