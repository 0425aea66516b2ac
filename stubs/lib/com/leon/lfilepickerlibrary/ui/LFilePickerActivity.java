/* Stand-in for LFilePicker (com.leon:lfilepickerlibrary, JCenter only, not served here): the picker
 * screen. It lists the files under the start path whose extension is in the filter (all files
 * without one); a tap on a file returns it (Constant.RESULT_INFO). With no file there it shows the
 * not-found text. */
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LFilePickerActivity extends Activity {
    public static final String TITLE = "title";
    public static final String THEME = "theme";
    public static final String MULTI = "multi";
    public static final String START_PATH = "startPath";
    public static final String NOT_FOUND = "notFound";
    public static final String FILTER = "filter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        int theme = in.getIntExtra(THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setTitle(in.getStringExtra(TITLE));
        String start = in.getStringExtra(START_PATH);
        String[] filter = in.getStringArrayExtra(FILTER);
        List<File> files = new ArrayList<>();
        File[] all = start == null ? null : new File(start).listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File f : all) {
                // Only plain files are listed, with no folders to step into, unlike LFilePicker,
                // which also lists folders so the user can browse away from the start path.
                if (f.isFile() && accepted(f.getName(), filter)) files.add(f);
            }
        }
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(in.getStringExtra(NOT_FOUND));
            setContentView(empty);
            return;
        }
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // One tap returns one file even when MULTI is true, since that extra is never read, unlike
        // LFilePicker, whose multi mode lets files be ticked and returns them all from a button.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(files.get(position).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Constant.RESULT_INFO, paths));
            finish();
        });
        setContentView(list);
    }

    private static boolean accepted(String name, String[] filter) {
        if (filter == null || filter.length == 0) return true;
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String f : filter) if (f.equalsIgnoreCase(ext)) return true;
        return false;
    }
}
