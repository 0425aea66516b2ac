/*
 * Asks the user for a work's word count in a text field. A TextWatcher keeps canSubmit in step
 * with whether the text parses as a positive int. Confirm passes that number to okListener and
 * closes the dialog; otherwise it shows a toast and stays open. Cancel just closes.
 */
package com.fenbedor.taolun.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.utils.ToastUtil;

public class WordsCountDialog extends DialogFragment {

    private OkListener okListener;
    private RelativeLayout rlSure;
    /**
     * Starts false, so an untouched or empty field cannot be submitted; textWatcher updates it
     * after every edit.
     */
    private boolean canSubmit;

    /**
     * okListener is called without a null check on confirm, so callers must pass a non-null
     * listener here.
     */
    public static WordsCountDialog newInstance(Bundle bundle, OkListener okListener) {
        WordsCountDialog wordsCountDialog = new WordsCountDialog();
        wordsCountDialog.setArguments(bundle);
        wordsCountDialog.okListener = okListener;
        return wordsCountDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View dalogContent = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_words_count, null);
        initView(dalogContent);
        builder.setView(dalogContent);
        return builder.create();
    }

    private void initView(View view) {
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        rlSure = view.findViewById(R.id.rl_sure);
        EditText editText = view.findViewById(R.id.et_words_count);
        editText.addTextChangedListener(textWatcher);

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canSubmit) {
                    // Parsing again is safe here, because canSubmit only became true after this
                    // same text parsed to a positive int.
                    okListener.click(Integer.parseInt(editText.getText().toString()));
                    dismissAllowingStateLoss();
                } else {
                    // The toast asks the user to enter a valid word count for the work.
                    ToastUtil.show(getActivity(), "请输入正确的作品字数！");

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

    /**
     * Created as a field initializer, so it already exists when initView attaches it during
     * onCreateDialog.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Worked cases: "" gives false; "0" and "-5" parse but are not above zero, so
                // false; "120" gives true. "3000000000" overflows int and throws, and so does any
                // non-digit text, so the catch also sets false.
                if (s.length() <= 0 || Integer.parseInt(s.toString()) <= 0) {
                    canSubmit = false;
                } else {
                    canSubmit = true;
                }
            } catch (NumberFormatException e) {
                canSubmit = false;
            }
        }
    };

    public interface OkListener {
        void click(int wordsCount);
    }

    public interface CancelListener {
        void cancel();
    }
}
