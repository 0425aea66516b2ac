/*
 * Shows the two texts as a list, the top one at index 0 and the bottom one at index 1, and calls
 * the matching listener on a tap; the listeners are set only by newInstance.
 */
package com.fenbedor.taolun.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Two stacked actions (texts from dialog_text_top / dialog_text_bottom), e.g. 编辑 / 删除.
 */
public class VerticalDialog extends DialogFragment {
    private ClickAction1Listener listener1;
    private ClickAction2Listener listener2;

    public static VerticalDialog newInstance(Bundle bundle, ClickAction1Listener listener1, ClickAction2Listener listener2) {
        VerticalDialog dialog = new VerticalDialog();
        dialog.setArguments(bundle);
        dialog.listener1 = listener1;
        dialog.listener2 = listener2;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or missing keys give empty item texts rather than a crash.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String[] items = {args.getString("dialog_text_top", ""), args.getString("dialog_text_bottom", "")};
        return new AlertDialog.Builder(getActivity()).setItems(items, (d, which) -> {
            // Each listener may be null; tapping its item then calls nothing.
            if (which == 0 && listener1 != null) {
                listener1.click();
            } else if (which == 1 && listener2 != null) {
                listener2.click();
            }
        }).create();
    }

    public interface ClickAction1Listener {
        void click();
    }

    public interface ClickAction2Listener {
        void click();
    }
}
