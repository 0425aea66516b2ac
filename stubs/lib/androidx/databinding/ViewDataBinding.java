/* Stand-in for androidx.databinding:databinding-runtime (Google's repository only, not served
 * here): the base of data-binding classes. The app has no data-binding layouts: only the view
 * binding part (the root view) is here. */
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
