/*
 * Binds the dialog_tiankong layout to typed fields: inflate produces the tree, bind looks up the
 * two buttons, the etLineNum view and three EditText inputs in a fixed order, and the private
 * constructor stores them. A binding is only built when every lookup succeeds; otherwise bind
 * throws naming the first id it could not find.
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
 * 填空题创建/修改对话框布局（从xml视图绑定对话框标号、空数、总分、题目标题布局为viewBinding对象）
 */
public final class DialogTiankongBinding implements ViewBinding {
    /**
     * Root of the dialog tree, returned by getRoot; bind's cast requires the layout's top element
     * to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Declared as TextView, not EditText like the other et fields, so only TextView methods are
     * available on it; bind still requires a view with this id to exist.
     */
    @NonNull
    public final TextView etLineNum;

    @NonNull
    public final EditText etQuestionNum;

    @NonNull
    public final EditText etQuestionTitle;

    @NonNull
    public final EditText etScore;

    private DialogTiankongBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull TextView etLineNum,
            @NonNull EditText etQuestionNum, @NonNull EditText etQuestionTitle,
            @NonNull EditText etScore) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etLineNum = etLineNum;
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
    public static DialogTiankongBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTiankongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root while letting parent supply
        // layout params; the manual addView below needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_tiankong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTiankongBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the message after a break is accurate; for example, if
        // only etScore is missing, the first four checks pass and id is left at etScore.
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

            id = R.id.etLineNum;
            TextView etLineNum = ViewBindings.findChildViewById(rootView, id);
            if (etLineNum == null) {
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

            // All six children were found; the cast throws ClassCastException if rootView is not a
            // LinearLayout.
            return new DialogTiankongBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    etLineNum, etQuestionNum, etQuestionTitle, etScore);
        }
        // Resolves the int id to its package:id/name form so the error names the missing view
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
