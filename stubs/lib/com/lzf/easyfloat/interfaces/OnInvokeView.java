/* Stand-in for the EasyFloat library (not served here): called with a float's view once inflated. */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
