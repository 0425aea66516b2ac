/*
 * Turns the dialog_jieda layout into a typed handle: inflate builds the view tree from the layout
 * resource, bind finds each required child by id, and the private constructor stores them. Callers
 * then reach the cancel and confirm buttons, the three EditText inputs and the title TextView
 * directly. Every field is final and set once in the constructor, so one instance refers to
 * exactly one inflated tree.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheettea.R;

/**
 * 问答题创建/修改对话框布局（从xml视图绑定对话框标号、总分、题目标题布局为viewBinding对象）
 */
public final class DialogJiedaBinding implements ViewBinding {
    /**
     * Top of the inflated tree, handed out by getRoot; bind casts the incoming view to
     * LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etQuestionNum;

    @NonNull
    public final EditText etQuestionTitle;

    @NonNull
    public final EditText etScore;

    @NonNull
    public final TextView tvTitle;

    private DialogJiedaBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull EditText etQuestionNum,
            @NonNull EditText etQuestionTitle, @NonNull EditText etScore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etQuestionNum = etQuestionNum;
        this.etQuestionTitle = etQuestionTitle;
        this.etScore = etScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJiedaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJiedaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root instead of the parent, while a
        // non-null parent still supplies layout params; attaching is done by hand afterwards, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_jieda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJiedaBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the first missing child;
        // lookups run in declaration order, so if both buttons were absent the message names
        // btnCancel.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etQuestionNum;
            EditText etQuestionNum = ViewBindings.findChildViewById(rootView, id);
            if (etQuestionNum == null) {
                break missingId;
            }

            id = R.id.etQuestionTitle;
            EditText etQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (etQuestionTitle == null) {
                break missingId;
            }

            id = R.id.etScore;
            EditText etScore = ViewBindings.findChildViewById(rootView, id);
            if (etScore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogJiedaBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    etQuestionNum, etQuestionTitle, etScore, tvTitle);
        }
        // Turns the int id into a readable name of the form package:id/etScore for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
