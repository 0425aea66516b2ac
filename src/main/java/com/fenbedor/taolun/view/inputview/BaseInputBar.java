package com.fenbedor.taolun.view.inputview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * An input bar under a screen: a text field plus picture and voice actions. While the keyboard
 * is up, the views behind it should not react (isNeedDisable), and Back first closes it.
 */
public class BaseInputBar extends LinearLayout {
    public EditText etEasybarInput;
    protected PictureListener pictureListener;
    protected AudioFunc.RecordListener recordListener;
    protected boolean keyboardShown;

    public BaseInputBar(Context context) {
        this(context, null);
    }

    public BaseInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        etEasybarInput = new EditText(context);
        addView(etEasybarInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public boolean isNeedDisable() {
        return keyboardShown;
    }

    /** true: Back was only used to close the keyboard. */
    public boolean onBackPress() {
        if (keyboardShown) {
            hideKeyboard();
            return true;
        }
        return false;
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
