package com.common.arms.base.mvvm;

import androidx.viewbinding.ViewBinding;

import com.common.arms.base.BaseFragment;

/**
 * A fragment with a view model ({@link #initVM()}), whose loadState the fragment shows (see
 * LoadStateHandler).
 */
public abstract class BaseVMFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB> {
    protected VM viewModel;

    public abstract VM initVM();

    @Override
    protected void beforeInitData() {
        viewModel = initVM();
        viewModel.getLoadState().observe(getViewLifecycleOwner(),
                state -> LoadStateHandler.show(state, loadService, getTargetView() != null));
    }
}
