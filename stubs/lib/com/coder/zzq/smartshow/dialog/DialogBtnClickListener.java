/* Stand-in for the SmartShow library (not served here): a dialog button's click; `which` is the
 * DialogInterface.BUTTON_* of the button, data is null. The dialog is not dismissed by itself. */
package com.coder.zzq.smartshow.dialog;

public interface DialogBtnClickListener {
    void onBtnClick(SmartDialog dialog, int which, Object data);
}
