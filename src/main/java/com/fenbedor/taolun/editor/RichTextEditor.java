/*
 * Keeps the text in one EditText, always child 0, and keeps each added media entry both in a list
 * and as a label view after it. Text changes, through the TextWatcher, and addMedia both run the
 * watcher set by setContentWatcherFor, so it sees every edit. buildEditData turns this state back
 * into entries for saving.
 */
package com.fenbedor.taolun.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbedor.taolun.entity.EditorDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor of discussion texts: a text field followed by the pictures, voices and videos put
 * in (shown by name). buildEditData gives its entries in order: text first, then the media.
 */
public class RichTextEditor extends LinearLayout {
    private final EditText editText;
    private final List<EditorDataEntity> media = new ArrayList<>();
    private Runnable contentWatcher;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText also passes through here, so loading content runs the watcher too.
                if (contentWatcher != null) contentWatcher.run();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEditHint(String hint) {
        editText.setHint(hint);
    }

    public void setEditTextFocus() {
        editText.requestFocus();
    }

    public EditText getEditText() {
        return editText;
    }

    /** watcher runs after every change of the text or the media. */
    public void setContentWatcherFor(Runnable watcher) {
        contentWatcher = watcher;
    }

    void setText(String text) {
        editText.setText(text);
    }

    /** Puts a picture, voice or video entry after the text. */
    public void addMedia(EditorDataEntity entity) {
        media.add(entity);
        TextView line = new TextView(getContext());
        // Any type other than imageTag or audioTag is labelled as video; the label shows the name,
        // or the path when the name is null.
        String kind = "imageTag".equals(entity.getType()) ? "[图片] " : "audioTag".equals(entity.getType()) ? "[语音] " : "[视频] ";
        line.setText(kind + (entity.getName() != null ? entity.getName() : entity.getPath()));
        addView(line);
        if (contentWatcher != null) contentWatcher.run();
    }

    /**
     * Removes every view after index 0, which relies on the EditText being the first child.
     */
    void clearMedia() {
        media.clear();
        while (getChildCount() > 1) removeViewAt(1);
    }

    public List<EditorDataEntity> buildEditData() {
        List<EditorDataEntity> list = new ArrayList<>();
        String text = editText.getText().toString();
        // Blank text adds no entry, but non-blank text is kept untrimmed; with no text and no
        // media the list is empty.
        if (!text.trim().isEmpty()) {
            EditorDataEntity t = new EditorDataEntity();
            t.setType("textTag");
            t.setText(text);
            list.add(t);
        }
        // The media entries are the same objects the editor holds, not copies.
        list.addAll(media);
        return list;
    }
}
