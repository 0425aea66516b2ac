/*
 * Binds the dialog_panduan layout to five typed views: inflate creates the tree, bind resolves the
 * two buttons and three EditText fields by id and stops at the first one missing, and the private
 * constructor keeps the results in final fields. A layout lacking any of these ids fails at bind
 * time rather than when the field is first used.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheettea.R;

/**
 * 判断题创建/修改对话框布局（从xml视图绑定对话框标号、总分、题目标题布局为viewBinding对象）
 */
public final class DialogPanduanBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * LinearLayout.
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

    private DialogPanduanBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull EditText etQuestionNum,
            @NonNull EditText etQuestionTitle, @NonNull EditText etScore) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etQuestionNum = etQuestionNum;
        this.etQuestionTitle = etQuestionTitle;
        this.etScore = etScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPanduanBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPanduanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the view returned is the layout root; with
        // attachToParent true the root is added to parent explicitly, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_panduan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPanduanBinding bind(@NonNull View rootView) {
        // Each block sets id before searching, so the value left after break missingId is exactly
        // the id that was not found, e.g. etQuestionTitle when the buttons and etQuestionNum exist
        // but it does not.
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

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new DialogPanduanBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    etQuestionNum, etQuestionTitle, etScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
