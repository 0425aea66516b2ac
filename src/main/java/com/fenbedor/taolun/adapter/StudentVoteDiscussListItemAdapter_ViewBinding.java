/*
 * Connects a StudentVoteDiscussListItemAdapter to one row view. All four lookups are optional: a
 * view missing from the row leaves its field null instead of throwing. This lets the same binding
 * serve both the text layout and the image layout. unbind nulls the fields and throws if it is
 * called twice.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class StudentVoteDiscussListItemAdapter_ViewBinding implements Unbinder {
    private StudentVoteDiscussListItemAdapter target;

    public StudentVoteDiscussListItemAdapter_ViewBinding(StudentVoteDiscussListItemAdapter target, View source) {
        this.target = target;

        // findOptionalViewAsType still casts a view that is found, so a view of the wrong type
        // under one of these ids fails the bind.
        target.cbStudentSelect = Utils.findOptionalViewAsType(source, R.id.cb_student_select, "field 'cbStudentSelect'", CheckBox.class);
        target.tvVotelistNumber = Utils.findOptionalViewAsType(source, R.id.tv_votelist_number, "field 'tvVotelistNumber'", TextView.class);
        target.tvVotelistContent = Utils.findOptionalViewAsType(source, R.id.tv_votelist_content, "field 'tvVotelistContent'", TextView.class);
        target.ivVotelistContent = Utils.findOptionalViewAsType(source, R.id.iv_votelist_content, "field 'ivVotelistContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        StudentVoteDiscussListItemAdapter target = this.target;
        // The first unbind clears target, so a null here means the fields were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbStudentSelect = null;
        target.tvVotelistNumber = null;
        target.tvVotelistContent = null;
        target.ivVotelistContent = null;
    }
}
