/* Stand-in for the SmartShow library (not served here): base of the dialogs. Each wraps a real
 * android.app.Dialog that is built on the first showInActivity (and again for another activity). */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;

public abstract class SmartDialog {
    protected Dialog mNestedDialog;
    protected Activity mActivity;
    protected boolean mCancelable = true;
    protected boolean mCancelableOnTouchOutside = true;
    protected DialogDismissListener mDismissListener;

    /** Builds the Android dialog for this activity. */
    protected abstract Dialog createDialog(Activity activity);

    /** Called before each show, once the dialog exists. */
    protected void onShowDialog(Dialog dialog) {
    }

    /** Called right after each show. */
    protected void onDialogShown(Dialog dialog) {
    }

    /** Shows the dialog over the activity; false if the activity is gone. */
    public boolean showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (mNestedDialog == null || mActivity != activity) {
            if (mNestedDialog != null && mNestedDialog.isShowing()) {
                mNestedDialog.dismiss();
            }
            mActivity = activity;
            mNestedDialog = createDialog(activity);
            mNestedDialog.setOnDismissListener(d -> {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(this);
                }
            });
        }
        mNestedDialog.setCancelable(mCancelable);
        mNestedDialog.setCanceledOnTouchOutside(mCancelable && mCancelableOnTouchOutside);
        onShowDialog(mNestedDialog);
        mNestedDialog.show();
        onDialogShown(mNestedDialog);
        return true;
    }

    public boolean isShowing() {
        return mNestedDialog != null && mNestedDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mNestedDialog.dismiss();
        }
    }
}
