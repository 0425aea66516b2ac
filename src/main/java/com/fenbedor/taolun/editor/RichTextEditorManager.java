/*
 * filterData scans markup for img, audio and video tags: the text between tags becomes textTag
 * entries with the markup stripped, and each tag becomes a media entry built from its attributes.
 * filterHtml loads those entries into the attached editor, and getFirstTextData reads the first
 * text from them. Both lists are cleared and refilled on each parse, so lists returned by the
 * getters change with every later call.
 */
package com.fenbedor.taolun.editor;

import android.content.Context;

import com.fenbedor.taolun.entity.EditorDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the discussion markup (text with the &lt;img&gt;, &lt;audio&gt; and &lt;video&gt; tags
 * that MediaUploadUtil.dealEditData writes) into editor entries, and drives a RichTextEditor.
 */
public class RichTextEditorManager {
    /**
     * Matches a self-closed or empty-paired tag case-insensitively; group 1 is the tag name and
     * group 2 its attribute text, which ATTR reads as name="value" pairs.
     */
    private static final Pattern TAG = Pattern.compile("<(img|audio|video)\\b([^>]*?)/?>(?:</\\1>)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private final Context context;
    private RichTextEditor editor;
    /** The text entries only (MediaDataUtil.getEditorData puts the media between them). */
    private final List<EditorDataEntity> editShowList = new ArrayList<>();
    /** The media entries only. */
    private final List<EditorDataEntity> editorDataList = new ArrayList<>();
    private String hint;

    public RichTextEditorManager(Context context) {
        this.context = context;
    }

    void attach(RichTextEditor editor) {
        this.editor = editor;
    }

    public RichTextEditorManager(Context context, RichTextEditor editor) {
        this(context);
        attach(editor);
    }

    /** Parses html into the entry lists. */
    public void filterData(String html) {
        editShowList.clear();
        editorDataList.clear();
        if (html == null) {
            return;
        }
        Matcher m = TAG.matcher(html);
        int last = 0;
        while (m.find()) {
            addText(html.substring(last, m.start()));
            EditorDataEntity e = new EditorDataEntity();
            String tag = m.group(1).toLowerCase();
            e.setType("img".equals(tag) ? "imageTag" : "audio".equals(tag) ? "audioTag" : "videoTag");
            Matcher a = ATTR.matcher(m.group(2));
            while (a.find()) {
                // The literal string "null" becomes a real null.
                String v = "null".equals(a.group(2)) ? null : a.group(2);
                switch (a.group(1)) {
                    case "src": e.setMediaPath(v); break;
                    // path sets both path and url; without it, url falls back to src below.
                    case "path": e.setPath(v); e.setUrl(v); break;
                    case "name": e.setName(v); break;
                    case "aliasname": e.setAliasname(v); break;
                    case "poster": e.setPoster(v); break;
                    default: break;
                }
            }
            if (e.getUrl() == null) e.setUrl(e.getMediaPath());
            // A media entry's position is the count of text entries before it: for a<img
            // src="x"/>b the text a gets 0, the image 1, and the text b also 1.
            e.setPosition(editShowList.size());
            editorDataList.add(e);
            last = m.end();
        }
        // The tail after the last tag, or the whole input when no tag matched, is still added as
        // text.
        addText(html.substring(last));
    }

    private void addText(String html) {
        // Line breaks and paragraph ends become newlines before other tags are dropped; &amp; is
        // decoded last, so &amp;lt; ends as &lt; and not as <.
        String text = html.replaceAll("<br\\s*/?>", "\n").replaceAll("</p>", "\n").replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        // Text that is empty after stripping adds no entry; whitespace-only text still does.
        if (text.isEmpty()) {
            return;
        }
        EditorDataEntity e = new EditorDataEntity();
        e.setType("textTag");
        e.setText(text);
        e.setPosition(editShowList.size());
        editShowList.add(e);
    }

    /** Parses html and puts it into the editor. */
    public void filterHtml(String html) {
        filterData(html);
        // Without an editor only the lists are filled.
        if (editor == null) {
            return;
        }
        // Clearing first keeps repeated loads from stacking media; all text entries are joined and
        // trimmed into the one field, and every media entry is appended after it, each running the
        // editor's watcher.
        editor.clearMedia();
        StringBuilder text = new StringBuilder();
        for (EditorDataEntity e : editShowList) {
            if ("textTag".equals(e.getType())) text.append(e.getText());
        }
        editor.setText(text.toString().trim());
        for (EditorDataEntity e : editorDataList) editor.addMedia(e);
    }

    /** The first non-blank text of html ("" if none). */
    public String getFirstTextData(String html) {
        filterData(html);
        for (EditorDataEntity e : editShowList) {
            // Returns the trimmed text, so "  hi " gives "hi"; each call also replaces both lists.
            if ("textTag".equals(e.getType()) && !e.getText().trim().isEmpty()) return e.getText().trim();
        }
        return "";
    }

    public List<EditorDataEntity> getEditShowList() {
        return editShowList;
    }

    public List<EditorDataEntity> getEditorDataList() {
        return editorDataList;
    }

    public void setEditorHint(String hint) {
        this.hint = hint;
        if (editor != null) editor.setEditHint(hint);
    }

    public void clearHint() {
        if (editor != null) editor.setEditHint("");
    }

    public void setRichEditorStatus(boolean enabled) {
        if (editor != null) {
            editor.getEditText().setEnabled(enabled);
        }
    }
}
