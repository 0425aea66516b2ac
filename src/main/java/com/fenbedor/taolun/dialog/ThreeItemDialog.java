/*
 * Builds a three-action dialog for share, delete and edit. Each tap calls its matching callback if
 * one was given, then closes the dialog. The first two labels come from the arguments bundle, with
 * fallbacks for keys that are missing. The third label keeps the text from the layout.
 */
package com.fenbedor.taolun.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.constant.Constant;

public class ThreeItemDialog extends DialogFragment {

    private ClickActionDelListener listenerDel;
    private ClickActionShareListener listenerShare;
    private ClickActionEditListener listenerEdit;
    /**
     * Numbered 1 to 3 in the order share, delete, edit; only the first two are changed by
     * initText.
     */
    private TextView tvDialogAction1, tvDialogAction2, tvDialogAction3;

    /**
     * The parameter order is share, delete, edit, unlike the field order above. Any of the three
     * may be null, and that action then only closes the dialog.
     */
    public static ThreeItemDialog newInstance(Bundle bundle, ClickActionShareListener listenerShare,
                                              ClickActionDelListener listenerDel, ClickActionEditListener listenerEdit) {
        ThreeItemDialog threeItemDialog = new ThreeItemDialog();
        threeItemDialog.setArguments(bundle);
        threeItemDialog.listenerShare = listenerShare;
        threeItemDialog.listenerDel = listenerDel;
        threeItemDialog.listenerEdit = listenerEdit;
        return threeItemDialog;

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_three_item, null);
        RelativeLayout rlDialogActionShare = view.findViewById(R.id.rl_dialog_action_share);
        RelativeLayout rlDialogActionDel = view.findViewById(R.id.rl_dialog_action_del);
        RelativeLayout rlDialogActionEdit = view.findViewById(R.id.rl_dialog_action_edit);
        tvDialogAction1 = view.findViewById(R.id.tv_dialog_action_share);
        tvDialogAction2 = view.findViewById(R.id.tv_dialog_action_del);
        tvDialogAction3 = view.findViewById(R.id.tv_dialog_action_edit);

        // This must run after the three findViewById calls, because initText writes straight into
        // tvDialogAction1 and tvDialogAction2.
        initText();

        rlDialogActionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the dialog is dismissed, so it still runs while the
                // dialog is attached.
                if (listenerShare != null) listenerShare.click();
                dismissAllowingStateLoss();
            }
        });

        rlDialogActionDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerDel != null) listenerDel.click();
                dismissAllowingStateLoss();
            }
        });


        rlDialogActionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerEdit != null) listenerEdit.click();
                dismissAllowingStateLoss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    private void initText() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each label falls back on its own. For example, a bundle holding only DIALOG_TEXT_TOP
            // set to "Share" shows "Share" and the default "不保存" (do not save). With no bundle at
            // all, both labels keep the layout's text.
            tvDialogAction1.setText(arguments.getCharSequence(Constant.DIALOG_TEXT_TOP) == null ? "保存" : arguments.getCharSequence(Constant.DIALOG_TEXT_TOP));
            tvDialogAction2.setText(arguments.getCharSequence(Constant.DIALOG_TEXT_BOTTOM) == null ? "不保存" : arguments.getCharSequence(Constant.DIALOG_TEXT_BOTTOM));
        }
    }

    public interface ClickActionShareListener {

        void click();

    }

    public interface ClickActionDelListener {

        void click();

    }

    public interface ClickActionEditListener {

        void click();

    }
}
