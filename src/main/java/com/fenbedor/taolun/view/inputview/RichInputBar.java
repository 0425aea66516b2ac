package com.fenbedor.taolun.view.inputview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tool bar under the rich editor (pictures, voice); type says which tools the screen offers.
 */
public class RichInputBar extends BaseInputBar {
    private int type;

    public RichInputBar(Context context) {
        this(context, null);
    }

    public RichInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        etEasybarInput.setVisibility(View.GONE);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
