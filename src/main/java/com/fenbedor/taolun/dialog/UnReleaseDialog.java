/*
 * Shows a notice that has a single confirm area. Its message comes from the unreleas_hint string
 * resource, and tapping the confirm area only closes the dialog.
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

public class UnReleaseDialog extends DialogFragment {

    private OkListener okListener;
    private CancelListener cancelListener;
    private String flag;

    /**
     * Passes no arguments or callbacks, so closing the dialog reports nothing back to the caller.
     */
    public static UnReleaseDialog newInstance() {
        return new UnReleaseDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View dalogContent = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_unrelease, null);
        initView(dalogContent);
        builder.setView(dalogContent);
        return builder.create();
    }

    private void initView(View view) {
        RelativeLayout rl_content = view.findViewById(R.id.rl_diff_content);
        RelativeLayout rl_sure = view.findViewById(R.id.rl_sure);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // The text is set from the resource each time the dialog is built, replacing whatever text
        // the layout holds.
        tv_content.setText(getString(R.string.unreleas_hint));
        rl_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the close go ahead even after the host has saved
                // its state, at the cost that the dismissal may not be restored later.
                dismissAllowingStateLoss();
            }
        });
    }

    public interface OkListener {
        void click();
    }

    public interface CancelListener {
        void click();
    }
}
