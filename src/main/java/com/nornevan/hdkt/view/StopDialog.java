/*
 * Shows a stop notice that cannot be cancelled by tapping outside and that dismisses itself after
 * about one second. show starts a background thread that sleeps through Utils.threadSleep and then
 * calls dismiss, and the dialog is shown right after that thread starts.
 */
package com.nornevan.hdkt.view;

import android.app.Dialog;
import android.content.Context;

import com.nornevan.hdkt.R;
import com.nornevan.hdkt.utils.Utils;

public class StopDialog extends Dialog {

    public StopDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_stop_dialog);
    }

    @Override
    public void show() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.threadSleep(1000);
                dismiss();
            }
        }).start();
        super.show();
    }
}
