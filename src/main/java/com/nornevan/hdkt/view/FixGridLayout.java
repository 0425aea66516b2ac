/*
 * Builds a horizontal row of answer checkboxes for one quiz item and tracks the chosen answer as a
 * string of option letters. Type code 3 uses the two judge values, shown as 对/错; other types use
 * letters from A onward. Codes 1 and 3 act as single choice by unchecking the sibling boxes, and
 * code 2 appends or removes letters. After each click the answer characters are sorted and passed
 * to the OnCheckLinstener. A preset answer string pre-checks every box whose letter it contains.
 */
package com.nornevan.hdkt.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.nornevan.hdkt.R;

import java.util.Arrays;

public class FixGridLayout extends LinearLayout {

    /**
     * Box i takes the i-th letter, so for non-judge types count must not exceed 26, or charAt
     * throws.
     */
    private String options = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * For type 3, count must be at most 2, because this array is indexed by the box position.
     */
    private String judges[] = new String[]{"T","F"};

    private Context mContext;

    private int count;
    private int typeCode;
    private boolean isClickable;
    private String answer;

    OnCheckLinstener linstener;

    public FixGridLayout(Context context, int count, String answer, int typeCode, boolean isClickable) {
        super(context);
        this.mContext = context;
        this.isClickable = isClickable;
        this.typeCode = typeCode;
        this.count = count;
        this.answer = answer;

        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < this.count; i++) {
            String c;
            if (typeCode == 3)
                c = judges[i];
            else
                c = String.valueOf(options.charAt(i));
            LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.layout_checkbox_answer, this, false);
            CheckBox checkBox = (CheckBox) itemLayout.findViewById(R.id.checkbox);
            if (typeCode == 3 && "T".equals(c)) {
                checkBox.setText("对");
            } else if (typeCode == 3 && "F".equals(c)) {
                checkBox.setText("错");
            } else {
                checkBox.setText(c);
            }
            // Non-clickable boxes get no listener and are made unclickable, so they only display
            // the preset answer.
            if (isClickable) {
                checkBox.setOnClickListener(new CheckBoxOnClickListener(checkBox, c));
            } else {
                checkBox.setClickable(isClickable);
            }
            checkBox.setBackgroundResource(R.drawable.selector_check_item1);

            if (answer != null) {
                // contains matches a single letter anywhere in the string, so a preset of "AC"
                // checks both A and C.
                if (answer.contains(c)) {
                    checkBox.setChecked(true);
                }
            }

            addView(itemLayout);
        }
    }

    private class CheckBoxOnClickListener implements OnClickListener {
        private CheckBox checkBox;
        private String charStr;

        public CheckBoxOnClickListener(CheckBox checkBox, String c) {
            this.checkBox = checkBox;
            this.charStr = c;
        }

        @Override
        public void onClick(View view) {
            if (typeCode == 1) {//单选题
                if (checkBox.isChecked()) {
                    FixGridLayout.this.answer = charStr;
                    refresh(checkBox);
                } else {
                    // Unchecking the selected box clears the answer to an empty string, which is
                    // then reported as an empty result.
                    FixGridLayout.this.answer = "";
                }
            } else if (typeCode == 2) {//多选题
                if (checkBox.isChecked()) {
                    // answer is null when the layout was built without one, and Java would turn
                    // null += "A" into "nullA", so it starts empty instead.
                    if (FixGridLayout.this.answer == null)
                        FixGridLayout.this.answer = "";
                    FixGridLayout.this.answer += charStr;
                } else {
                    // This works because each letter appears at most once; for "CA", unchecking C
                    // leaves "A".
                    FixGridLayout.this.answer = FixGridLayout.this.answer.replace(charStr, "");
                }
            }
            if (typeCode == 3) {//判断题
                if (checkBox.isChecked()) {
                    FixGridLayout.this.answer = charStr;
                    refresh(checkBox);
                } else {
                    FixGridLayout.this.answer = "";
                }
            }
            // Sorting makes the reported answer independent of click order: clicking C and then A
            // reports "AC".
            char cArray[] = FixGridLayout.this.answer.toCharArray();
            Arrays.sort(cArray);

            if (linstener != null)
                linstener.oncheck(new String(cArray));
        }
    }

    /**
     * Keeps single selection by unchecking every other box in the row, compared by identity with
     * the clicked box; the clicked box keeps its own state.
     */
    private void refresh(CheckBox checkBox) {
        for (int i = 0; i < FixGridLayout.this.getChildCount(); i++) {
            LinearLayout itemLayout = (LinearLayout) FixGridLayout.this.getChildAt(i);
            CheckBox cb = (CheckBox) itemLayout.findViewById(R.id.checkbox);

            if (checkBox != cb)
                cb.setChecked(false);
        }
    }

    public void setOnCheckLinstener(OnCheckLinstener linstener) {
        this.linstener = linstener;
    }

    public interface OnCheckLinstener {
        void oncheck(String answer);
    }
}
