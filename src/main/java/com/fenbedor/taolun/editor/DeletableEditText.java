/*
 * Defines an EditText whose input connection turns an input method's single-character backward
 * delete into real DEL key events. Other edits pass through unchanged, so listeners that watch for
 * backspace key events also see deletions made through deleteSurroundingText.
 */
package com.fenbedor.taolun.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class DeletableEditText extends EditText {
    public DeletableEditText(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // With no connection from the superclass, there is nothing to wrap.
        if (connection == null) {
            return null;
        } else {
            // Passing true makes the wrapper mutable, so the wrapped connection can later be
            // replaced.
            return new DeleteInputConnection(connection, true);
        }
    }

    private class DeleteInputConnection extends InputConnectionWrapper {
        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only the case of one character before the cursor and none after is rewritten, which
            // is what a single backspace press sends.
            if (beforeLength == 1 && afterLength == 0) {
                // The up event is sent only when the down event was accepted, because &&
                // short-circuits, and the result reports whether both went through.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Longer or forward deletions keep their normal behaviour.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

}
