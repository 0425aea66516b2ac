/* Stand-in for the SmartShow library (not served here): told when a dialog is dismissed. */
package com.coder.zzq.smartshow.dialog;

public interface DialogDismissListener {
    void onDismiss(SmartDialog dialog);
}
