/*
 * Shows a rating dialog with confirm and cancel areas, created through newInstance with an
 * arguments bundle and two callbacks. When the bundle's "type" is "flower", the button labels are
 * set and every rating change goes to selectListener and updates isSelected. Confirm calls
 * okListener on each tap but closes the dialog only once a rating above zero has been chosen.
 * Cancel always just closes.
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
import com.fenbedor.taolun.view.XLHRatingBar;

public class FlowerDialog extends DialogFragment {

    /**
     * Set only in newInstance and not stored in the arguments bundle, so a fragment that the
     * system recreates has both listeners null; every call site checks for this.
     */
    private OkListener okListener;
    private SelectListener selectListener;
    /**
     * True only while the rating bar's last reported value is above zero. It stays false when the
     * "flower" branch never attached a listener, and in that case confirm never closes the dialog.
     */
    private boolean isSelected;

    public static FlowerDialog newInstance(Bundle bundle, OkListener okListener, SelectListener selectListener) {
        FlowerDialog flowerDialog = new FlowerDialog();
        flowerDialog.setArguments(bundle);
        flowerDialog.okListener = okListener;
        flowerDialog.selectListener = selectListener;
        return flowerDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View dalogContent = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_common, null);
        initView(dalogContent);
        builder.setView(dalogContent);
        return builder.create();
    }

    private void initView(View view) {
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_sure = view.findViewById(R.id.rl_sure);
        XLHRatingBar xlhRatingBar = view.findViewById(R.id.flower_bar);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        changeContent(xlhRatingBar, tv_cancel, tv_sure);

        rl_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // okListener runs on every tap, even before any rating is chosen. With a zero
                // rating the dialog stays open, so the user can try again.
                if (okListener != null) {
                    okListener.click();
                }
                if (isSelected) {
                    dismissAllowingStateLoss();
                }
            }
        });

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void changeContent(XLHRatingBar xlhRatingBar, TextView tv_cancel, TextView tv_sure) {
        // Without arguments, the layout's own button texts stay and the rating bar gets no
        // listener.
        if (getArguments() == null) {
            return;
        }
        String type = getArguments().getString("type");
        if ("flower".equals(type)) {
            tv_cancel.setText("取消");
            tv_sure.setText("确定");
            xlhRatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int changeNum) {
                    if (selectListener != null) {
                        selectListener.select(changeNum);
                    }
                    // For example, choosing 3 sets isSelected to true. Moving back to 0 clears it,
                    // and selectListener still receives the 0.
                    if (changeNum > 0) {
                        isSelected = true;
                    } else {
                        isSelected = false;
                    }
                }
            });
        }
    }

    public interface OkListener {
        void click();
    }

    public interface SelectListener {
        void select(int selectNum);
    }
}
