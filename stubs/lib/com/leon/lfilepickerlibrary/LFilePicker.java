/* Stand-in for LFilePicker (com.leon:lfilepickerlibrary, JCenter only, not served here): the
 * builder that opens the file picker screen (ui.LFilePickerActivity) for a result. Only the options
 * the app sets; the picker lists the files under the start path whose extension is in the filter. */
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private String title = "选择文件";
    private int theme;
    private boolean multiMode = true;
    private String startPath;
    private String notFoundFiles;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public LFilePicker withTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** the look of the list icons (the stand-in has one look) */
    public LFilePicker withIconStyle(int style) {
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    /** the title bar colour (the stand-in takes the theme's) */
    public LFilePicker withBackgroundColor(String color) {
        return this;
    }

    public LFilePicker withNotFoundBooks(String text) {
        this.notFoundFiles = text;
        return this;
    }

    public LFilePicker withFileFilter(String[] filter) {
        this.fileFilter = filter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class)
                .putExtra(LFilePickerActivity.TITLE, title)
                .putExtra(LFilePickerActivity.THEME, theme)
                .putExtra(LFilePickerActivity.MULTI, multiMode)
                .putExtra(LFilePickerActivity.START_PATH, startPath)
                .putExtra(LFilePickerActivity.NOT_FOUND, notFoundFiles)
                .putExtra(LFilePickerActivity.FILTER, fileFilter);
        activity.startActivityForResult(intent, requestCode);
    }
}
