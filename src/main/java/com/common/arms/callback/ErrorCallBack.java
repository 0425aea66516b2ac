package com.common.arms.callback;

import com.common.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The error page that LoadSir shows over a screen's target view (base_layout_error).
 */
public class ErrorCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
