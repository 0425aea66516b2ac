/*
 * Binds PopBarWindow's two annotated TextView fields: the constructor looks each one up by id
 * under source, checks its type and stores it in the target, and unbind nulls both fields again.
 */
package com.fenbedor.taolun.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class PopBarWindow_ViewBinding implements Unbinder {
    private PopBarWindow target;

    @UiThread
    public PopBarWindow_ViewBinding(PopBarWindow target, View source) {
        this.target = target;

        target.tvPopbarFirst = Utils.findRequiredViewAsType(source, R.id.tv_popbar_first, "field 'tvPopbarFirst'", TextView.class);
        target.tvPopbarSecond = Utils.findRequiredViewAsType(source, R.id.tv_popbar_second, "field 'tvPopbarSecond'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopBarWindow target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopbarFirst = null;
        target.tvPopbarSecond = null;
    }
}
