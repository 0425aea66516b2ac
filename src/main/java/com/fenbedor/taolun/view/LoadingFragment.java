package com.fenbedor.taolun.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The loading dialog shown while a request runs; one instance for the app.
 */
public class LoadingFragment extends DialogFragment {
    private static LoadingFragment instance;
    private CancelListener cancelListener;

    public static LoadingFragment getInstance() {
        if (instance == null) {
            instance = new LoadingFragment();
        }
        return instance;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private FragmentManager shownIn;

    /** Shows the dialog unless it is up (or on its way up) already. */
    public void show(FragmentManager manager) {
        // nor while another screen's manager still holds it (its removal not run yet)
        if (shownIn != null || isAdded() || manager.isStateSaved() || (getFragmentManager() != null && getFragmentManager() != manager)) {
            return;
        }
        shownIn = manager;
        show(manager, "loading");
    }

    /** Requests share the one dialog: the first to finish closes it; later ones find it closed. */
    @Override
    public void dismissAllowingStateLoss() {
        FragmentManager manager = shownIn;
        shownIn = null;
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        } else if (manager != null && !manager.isDestroyed()) {
            // the show is still queued: take it back in the same queue
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // run the removal now, so that the next screen's request can show the one dialog again
        if (manager != null && !manager.isDestroyed() && !manager.isStateSaved()) {
            manager.executePendingTransactions();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        shownIn = null;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
