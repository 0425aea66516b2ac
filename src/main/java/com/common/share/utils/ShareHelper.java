package com.common.share.utils;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.common.share.entity.ShareContentEntity;

/**
 * Sharing: the tablet has no social apps to share to, so the share dialog shows the title,
 * description and link and copies the link.
 */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void showShareDialog(Context context, ShareType type, ShareContentEntity content) {
        new AlertDialog.Builder(context)
                .setTitle(content.getTitle())
                .setMessage((content.getDes() == null ? "" : content.getDes() + "\n") + content.getUrl())
                .setPositiveButton("复制链接", (d, w) -> {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText(content.getTitle(), content.getUrl()));
                    Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
