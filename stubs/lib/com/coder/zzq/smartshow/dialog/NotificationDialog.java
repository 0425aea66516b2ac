/* Stand-in for the SmartShow library (not served here): a message with one confirm button, on an
 * AlertDialog. Confirm calls its listener and leaves dismissing to it (no listener: dismisses). */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class NotificationDialog extends NormalDialog<NotificationDialog> {
    private CharSequence mMessage;
    private CharSequence mConfirmLabel = "确定";
    private DialogBtnClickListener mConfirmListener;

    public NotificationDialog message(CharSequence message) {
        mMessage = message;
        return this;
    }

    public NotificationDialog confirmBtn(CharSequence label) {
        return confirmBtn(label, null);
    }

    public NotificationDialog confirmBtn(CharSequence label, DialogBtnClickListener listener) {
        if (label != null) {
            mConfirmLabel = label;
        }
        mConfirmListener = listener;
        return this;
    }

    @Override
    protected void setupAlert(Activity activity, AlertDialog.Builder builder) {
        builder.setMessage(mMessage);
        builder.setPositiveButton(mConfirmLabel, null);
    }

    @Override
    protected void onDialogShown(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onBtnClick(this, DialogInterface.BUTTON_POSITIVE, null);
            } else {
                dismiss();
            }
        });
    }
}
