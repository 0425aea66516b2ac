/* Stand-in for the SmartShow library (not served here): a message with a confirm and a cancel
 * button, on an AlertDialog. Confirm calls its listener and leaves dismissing to it; cancel calls
 * its listener if one is given, otherwise it dismisses. */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class EnsureDialog extends NormalDialog<EnsureDialog> {
    private CharSequence mMessage;
    private CharSequence mConfirmLabel = "确定";
    private CharSequence mCancelLabel = "取消";
    private DialogBtnClickListener mConfirmListener;
    private DialogBtnClickListener mCancelListener;

    public EnsureDialog message(CharSequence message) {
        mMessage = message;
        return this;
    }

    public EnsureDialog confirmBtn(CharSequence label) {
        return confirmBtn(label, null);
    }

    public EnsureDialog confirmBtn(CharSequence label, DialogBtnClickListener listener) {
        if (label != null) {
            mConfirmLabel = label;
        }
        mConfirmListener = listener;
        return this;
    }

    public EnsureDialog cancelBtn(CharSequence label) {
        return cancelBtn(label, null);
    }

    public EnsureDialog cancelBtn(CharSequence label, DialogBtnClickListener listener) {
        if (label != null) {
            mCancelLabel = label;
        }
        mCancelListener = listener;
        return this;
    }

    @Override
    protected void setupAlert(Activity activity, AlertDialog.Builder builder) {
        builder.setMessage(mMessage);
        // Real handlers are set after show, so a click does not dismiss by itself.
        builder.setPositiveButton(mConfirmLabel, null);
        builder.setNegativeButton(mCancelLabel, null);
    }

    @Override
    protected void onDialogShown(Dialog dialog) {
        AlertDialog alert = (AlertDialog) dialog;
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onBtnClick(this, DialogInterface.BUTTON_POSITIVE, null);
            } else {
                dismiss();
            }
        });
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (mCancelListener != null) {
                mCancelListener.onBtnClick(this, DialogInterface.BUTTON_NEGATIVE, null);
            } else {
                dismiss();
            }
        });
    }
}
