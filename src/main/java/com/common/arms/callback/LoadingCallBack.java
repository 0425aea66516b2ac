package com.common.arms.callback;

import com.common.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The loading page that LoadSir shows over a screen's target view (base_layout_loading).
 */
public class LoadingCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }
}
