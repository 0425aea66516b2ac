/*
 * Binds the dialog_questioninfo_change layout: inflate builds it, bind resolves the two buttons,
 * the etLxScore, etQuestionTitle and etScore inputs and the nested layoutLxScore container, and
 * the constructor stores them. The container is bound as its own LinearLayout field alongside
 * etLxScore, so callers can work with the group view and the input separately. All six children
 * are required; any one missing makes bind throw.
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
 * 题目修改分数以及联想分数对话框布局（从xml视图绑定对话框总分、联想分数、题目标题布局为viewBinding对象）
 */
public final class DialogQuestioninfoChangeBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot and typed LinearLayout because bind casts
     * to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etLxScore;

    @NonNull
    public final EditText etQuestionTitle;

    @NonNull
    public final EditText etScore;

    /**
     * A nested LinearLayout found by id like the other children; removing this id from the layout
     * makes every bind call throw.
     */
    @NonNull
    public final LinearLayout layoutLxScore;

    private DialogQuestioninfoChangeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etLxScore,
            @NonNull EditText etQuestionTitle, @NonNull EditText etScore,
            @NonNull LinearLayout layoutLxScore) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etLxScore = etLxScore;
        this.etQuestionTitle = etQuestionTitle;
        this.etScore = etScore;
        this.layoutLxScore = layoutLxScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuestioninfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuestioninfoChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so the returned view is the layout root, not parent;
        // attachment happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_questioninfo_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuestioninfoChangeBinding bind(@NonNull View rootView) {
        // The labelled block acts as an early exit: any null lookup breaks out with id still
        // naming that child, e.g. a layout without layoutLxScore passes the first five checks and
        // then reports layoutLxScore.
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

            id = R.id.etLxScore;
            EditText etLxScore = ViewBindings.findChildViewById(rootView, id);
            if (etLxScore == null) {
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

            id = R.id.layoutLxScore;
            LinearLayout layoutLxScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutLxScore == null) {
                break missingId;
            }

            return new DialogQuestioninfoChangeBinding((LinearLayout) rootView, btnCancel,
                    btnConfirm, etLxScore, etQuestionTitle, etScore, layoutLxScore);
        }
        // getResourceName yields a name such as package:id/layoutLxScore; the failure surfaces as
        // an unchecked NullPointerException, so callers are not forced to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
