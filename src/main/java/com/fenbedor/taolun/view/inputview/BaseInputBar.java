package com.fenbedor.taolun.view.inputview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.res.entity.PictureSelectorEntity;
import com.common.res.media.MediaHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * An input bar under a screen: a row with a text field plus picture and voice actions, and under
 * it a panel (the emoji of the comment bar). While the keyboard is up, the views behind it should
 * not react (isNeedDisable), and Back first closes it. Pictures come from the app's picker
 * (MediaHelper), voices from its record popup (AudioFunc); each goes to the listener set for it.
 */
public class BaseInputBar extends LinearLayout {
    public EditText etEasybarInput;
    protected PictureListener pictureListener;
    protected AudioFunc.RecordListener recordListener;
    protected boolean keyboardShown;
    /** The row of the field and the actions. */
    protected final LinearLayout row;
    /** Below the row, hidden until a panel is shown in it. */
    protected final FrameLayout panel;

    public BaseInputBar(Context context) {
        this(context, null);
    }

    public BaseInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setId(View.generateViewId());
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etEasybarInput = new EditText(context);
        row.addView(etEasybarInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addAction("图片", v -> pickPictures());
        addAction("语音", v -> AudioFunc.record((FragmentActivity) getContext(), recordListener));
    }

    /** An action of the row (a plain text to tap). */
    protected TextView addAction(String text, OnClickListener action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setPadding(16, 8, 16, 8);
        item.setOnClickListener(action);
        row.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return item;
    }

    /** Several pictures from the gallery or the camera, compressed as the picker does it. */
    private void pickPictures() {
        if (pictureListener == null) {
            return;
        }
        PictureSelectorEntity entity = new PictureSelectorEntity();
        entity.setSelectionMode(2);
        MediaHelper.INSTANCE.openSelectImage((Activity) getContext(), entity, list -> {
            if (list != null && !list.isEmpty()) {
                pictureListener.onFinishPicture(new ArrayList<>(list));
            }
        });
    }

    public boolean isNeedDisable() {
        return keyboardShown;
    }

    /** false: Back was only used to close the keyboard; true: the screen handles it. */
    public boolean onBackPress() {
        if (keyboardShown) {
            hideKeyboard();
            return false;
        }
        return true;
    }

    public void showKeyboard() {
        keyboardShown = true;
        InputTools.showKeyboard(etEasybarInput);
    }

    public void hideKeyboard() {
        keyboardShown = false;
        InputTools.hideKeyboard(etEasybarInput);
    }

    public EditText getEditText() {
        return etEasybarInput;
    }

    public void setPictureListener(PictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    public void setRecordListener(AudioFunc.RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public interface PictureListener {
        void onFinishPicture(List<LocalMedia> mData);
    }
}
