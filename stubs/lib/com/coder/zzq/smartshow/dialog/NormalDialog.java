/* Stand-in for the SmartShow library (not served here): a dialog with an optional title. A subclass
 * either gives its own content layout (provideContentLayout, inflated into mContentView in a plain
 * Dialog) or fills an AlertDialog (setupAlert). The setters return the subclass for chaining. */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

@SuppressWarnings("unchecked")
public abstract class NormalDialog<D extends NormalDialog<D>> extends SmartDialog {
    protected View mContentView;
    protected CharSequence mTitle;

    public D title(CharSequence title) {
        mTitle = title;
        return (D) this;
    }

    public D cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (D) this;
    }

    public D cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return (D) this;
    }

    public D dialogDismissListener(DialogDismissListener listener) {
        mDismissListener = listener;
        return (D) this;
    }

    /** A layout id for the dialog's content, or 0 for an AlertDialog filled by setupAlert. */
    protected int provideContentLayout() {
        return 0;
    }

    /** Adds the message, buttons or list to the AlertDialog being built. */
    protected void setupAlert(Activity activity, AlertDialog.Builder builder) {
    }

    @Override
    protected Dialog createDialog(Activity activity) {
        int layout = provideContentLayout();
        if (layout != 0) {
            Dialog dialog = new Dialog(activity);
            if (mTitle == null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } else {
                dialog.setTitle(mTitle);
            }
            mContentView = LayoutInflater.from(activity).inflate(layout, null, false);
            dialog.setContentView(mContentView);
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (mTitle != null) {
            builder.setTitle(mTitle);
        }
        setupAlert(activity, builder);
        return builder.create();
    }
}
