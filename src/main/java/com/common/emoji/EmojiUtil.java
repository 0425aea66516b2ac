package com.common.emoji;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Emoji in texts: emoji are plain Unicode text here, so texts are shown as they are.
 */
public class EmojiUtil {
    public static void fitEmojiText(TextView textView, CharSequence text, Context context) {
        textView.setText(text);
    }

    /** Puts the emoji at the cursor. */
    public static void clickEmojiAction(Emoji emoji, EditText editText, Context context) {
        if (emoji == null || editText == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getContent());
    }

    /** Deletes the character (or emoji) before the cursor, as the delete key does. */
    public static void deleteEmojiAction(EditText editText, Context context) {
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
