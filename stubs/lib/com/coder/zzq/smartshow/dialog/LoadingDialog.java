/* Stand-in for the SmartShow library (not served here): a spinner with an optional message in a
 * plain Dialog; a tap outside does not close it, the back key does. large/middle/small only pick
 * the spinner size. */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends SmartDialog {
    private CharSequence mMessage;
    private int mSizeDp = 48;
    private TextView mMessageView;

    public LoadingDialog() {
        mCancelableOnTouchOutside = false;
    }

    public LoadingDialog large() {
        mSizeDp = 64;
        return this;
    }

    public LoadingDialog middle() {
        mSizeDp = 48;
        return this;
    }

    public LoadingDialog small() {
        mSizeDp = 32;
        return this;
    }

    public LoadingDialog message(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
            mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public LoadingDialog cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    @Override
    protected Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad * 2, pad, pad * 2, pad);
        int size = (int) (mSizeDp * density);
        box.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(size, size));
        mMessageView = new TextView(activity);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setPadding(0, pad / 2, 0, 0);
        box.addView(mMessageView);
        message(mMessage);
        dialog.setContentView(box);
        return dialog;
    }
}
