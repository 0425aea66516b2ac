/*
 * Shows short toasts through ToastUtilKt.showShort; both overloads pass on only the content text.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;

import com.common.res.utils.ToastUtilKt;

public class ToastUtil {

    public static void show(Context context, String content) {
        ToastUtilKt.showShort(content);
    }

    public static void show(Context context, String content, int duration) {
        ToastUtilKt.showShort(content);
    }

}
