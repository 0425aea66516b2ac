/*
 * Restricts typing in an EditText to a decimal number with at most maxInteger digits before the
 * point and maxPoint digits after it. filter follows the InputFilter contract: null keeps the
 * typed text, an empty string rejects it, and a shortened sequence keeps only part of it.
 * setPricePointWithInteger installs this filter behind any filters passed in.
 */
package org.nornevan.sheettea.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class InputNumLengthFilter implements InputFilter {
    private int maxPoint;
    private int maxInteger;


    public InputNumLengthFilter(int maxPoint, int maxInteger) {
        this.maxPoint = maxPoint;
        this.maxInteger = maxInteger;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Total length allowed, including the point: maxInteger 6 and maxPoint 2 give 9.
        int maxLength = maxInteger + maxPoint + 1;
        // Deletions arrive as an empty source and are always allowed.
        if (nullFilter(source)) return null;
        String sourceText = dest.toString();
        String[] strings = sourceText.split("\\.");
        //判断整数
        if (strings.length > 0) {
            // maxLength - maxPoint - 1 equals maxInteger, so once the integer part is full, any
            // input at or before the point is refused except the point itself.
            String string = strings[0];
            int lastPointIndex = sourceText.indexOf(".");
            //判断整数长度是否超过长度限制
            int lastPoint = lastPointIndex == -1 ? sourceText.length() : lastPointIndex;
            //判断光标位置是否位于小数点之前
            if (string.length() >= maxLength - maxPoint - 1 && dstart <= lastPoint) {
                //小数点能通过
                if (".".equals(source.toString())) {
                    return null;
                } else {
                    return "";
                }
            }
        }
        //判断小数点,超过限制位数时去掉后面的小数
        if (strings.length > 1 && dstart == sourceText.length()) {
            // Applies when appending at the end of text that already has a fraction: with maxPoint
            // 2, "1.2" gives 1+1-2=0 and the digit passes, while "1.23" gives 1, so one character
            // is cut from the end of source.
            int pointLength = strings[1].length();
            //判断是否能多算一位小数
            if ((pointLength + 1 - maxPoint) > 0) {
                try {
                    source = source.subSequence(start, end - (pointLength + 1 - maxPoint));
                } catch (IndexOutOfBoundsException e) {
                }
                return source;
            }
        }
        //解决输在末尾小数点的bug
        if (dest.length() == maxLength - 1) {
            if (".".equals(source.toString())) {
                return "";
            }
        }
        //限制整数和小数点的长度
        if (dest.length() >= maxLength) {
            return "";
        }
        return null;
    }

    private boolean nullFilter(CharSequence source) {
        if (source.toString().isEmpty()) {
            return true;
        }
        return false;
    }

    public static void setPricePointWithInteger(EditText editText, int maxPoint, int maxInteger, InputFilter... inputFilter) {

        // setFilters replaces the EditText's existing filters; extra filters are copied in first
        // and this filter goes last.
        if (null == inputFilter || inputFilter.length == 0) {
            editText.setFilters(new InputFilter[]{
                    new InputNumLengthFilter(maxPoint, maxInteger)
            });
            return;
        }
        InputFilter[] filters = new InputFilter[inputFilter.length + 1];
        System.arraycopy(inputFilter, 0, filters, 0, inputFilter.length);
        filters[inputFilter.length] = new InputNumLengthFilter(maxPoint, maxInteger);
        editText.setFilters(filters);
    }
}
