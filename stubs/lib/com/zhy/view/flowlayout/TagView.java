/* Stand-in for hongyangAndroid's FlowLayout (com.hyman:flowlayout-lib, not served here): the
 * checkable frame that TagFlowLayout puts around each adapter view (the view a tag click reports).
 * Checked is the frame's selected state, which reaches the adapter view (state_selected). */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.view.View;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
