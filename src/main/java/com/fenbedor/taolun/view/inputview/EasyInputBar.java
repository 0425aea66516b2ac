package com.fenbedor.taolun.view.inputview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The comment bar: a text field and a 发送 button that hands the text to the send listener.
 */
public class EasyInputBar extends BaseInputBar {
    private OnSendListener sendListener;
    private final Button btnSend;

    public EasyInputBar(Context context) {
        this(context, null);
    }

    public EasyInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        etEasybarInput.setHint("写评论…");
        btnSend = new Button(context);
        btnSend.setText("发送");
        btnSend.setOnClickListener(v -> {
            if (sendListener != null) {
                sendListener.sendClick(etEasybarInput.getText().toString());
            }
        });
        addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        etEasybarInput.setText(text);
        etEasybarInput.setSelection(etEasybarInput.getText().length());
    }

    public void clearEditText() {
        etEasybarInput.setText("");
    }

    public void setSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface OnSendListener {
        void sendClick(String msg);
    }
}
