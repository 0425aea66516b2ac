package com.fenbedor.taolun.view.inputview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.emoji.FaceFragment;

/**
 * The comment bar: a text field, the picture and voice actions, 表情 (the emoji panel under the
 * row, whose picks go to the screen as a FaceFragment.OnEmojiClickListener) and a 发送 button that
 * hands the text to the send listener.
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
        addAction("表情", v -> toggleEmoji());
        btnSend = new Button(context);
        btnSend.setText("发送");
        btnSend.setOnClickListener(v -> {
            if (sendListener != null) {
                sendListener.sendClick(etEasybarInput.getText().toString());
            }
        });
        row.addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the emoji panel under the row, or hides it. */
    private void toggleEmoji() {
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        Fragment face = fm.findFragmentById(panel.getId());
        if (face == null) {
            fm.beginTransaction().add(panel.getId(), new FaceFragment()).commitNow();
        }
        panel.setVisibility(face == null || panel.getVisibility() != VISIBLE ? VISIBLE : GONE);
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
