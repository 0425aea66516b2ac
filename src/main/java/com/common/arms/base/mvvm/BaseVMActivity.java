package com.common.arms.base.mvvm;

import androidx.viewbinding.ViewBinding;

import com.common.arms.base.BaseActivity;

/**
 * A screen with a view model ({@link #initVM()}), whose loadState the screen shows (see
 * LoadStateHandler).
 */
public abstract class BaseVMActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB> {
    protected VM viewModel;

    public abstract VM initVM();

    @Override
    protected void beforeInitData() {
        viewModel = initVM();
        viewModel.getLoadState().observe(this,
                state -> LoadStateHandler.show(state, loadService, getTargetView() != null));
    }
}
