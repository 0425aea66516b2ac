/*
 * Shows a modal text-entry dialog that tapping outside cannot close. The cancel button dismisses
 * it. The submit button passes the typed text to the registered OnSubmitListener and then
 * dismisses the dialog. Empty input shows a short toast and leaves the dialog open. With no
 * listener set, submit does nothing at all, not even the empty check.
 */
package com.nornevan.hdkt.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.R;

public class DiscussTextDialog extends Dialog {

    OnSubmitListener listener;

    public DiscussTextDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_discuss_text_dialog);

        EditText etContent = (EditText) findViewById(R.id.et_content);

        // Focus is requested once, here at construction, not each time the dialog is shown.
        etContent.requestFocus();

        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);



        btnCancel.setOnClickListener(view -> DiscussTextDialog.this.dismiss());

        btnSubmit.setOnClickListener(view -> {
            if (listener != null) {
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content))
                    ToastUtilKt.showShort("请输入内容");
                else {
                    listener.onSubmit(content);
                    dismiss();
                }
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String answer);
    }
}
