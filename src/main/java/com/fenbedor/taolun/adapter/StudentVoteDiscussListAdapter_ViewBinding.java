/*
 * Connects a StudentVoteDiscussListAdapter to one row by finding its required nested RecyclerView
 * and storing it in rvStudentVoteList. A row layout without that id fails at bind time with an
 * IllegalStateException. unbind nulls the field and throws if it is called a second time.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class StudentVoteDiscussListAdapter_ViewBinding implements Unbinder {
    private StudentVoteDiscussListAdapter target;

    public StudentVoteDiscussListAdapter_ViewBinding(StudentVoteDiscussListAdapter target, View source) {
        this.target = target;

        target.rvStudentVoteList = Utils.findRequiredViewAsType(source, R.id.rv_student_vote_list, "field 'rvStudentVoteList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudentVoteDiscussListAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStudentVoteList = null;
    }
}
