/* Stand-in for the LoadSir library (not served here): the "success" state, whose view is the page's
 * own content that LoadSir wrapped. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    /** Hides or shows the page's own content. */
    public void show(boolean visible) {
        getRootView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
