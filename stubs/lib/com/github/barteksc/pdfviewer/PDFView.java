/* Stand-in for android-pdf-viewer's PDFView (com.github.barteksc / the served fork
 * com.github.mhiew:android-pdf-viewer, same package): that view renders with pdfium, a native
 * library built for Android devices, which cannot load on the JVM under Robolectric. This view
 * shows the document's pages one under another in a scroll view: rendered by the platform's
 * PdfRenderer where that works (a device), else as plain placeholder pages that carry the page
 * number and the text the page draws (read from the file: uncompressed or Flate content streams,
 * literal strings of Tj / TJ). Only the members the app calls, plus getPageCount / getCurrentPage /
 * getPageText for a look at what it shows. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private static final float PAGE_RATIO = 1.414f;

    private final ScrollView scrollView;
    private final LinearLayout pages;
    private final List<String> pageTexts = new ArrayList<>();
    private ScrollHandle scrollHandle;
    private int pageCount;
    private int currentPage;
    private boolean rendered;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E0E0E0"));
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateCurrentPage());
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The text drawn on a page (0-based), as shown on its placeholder; "" for a rendered page. */
    public String getPageText(int page) {
        return page >= 0 && page < pageTexts.size() ? pageTexts.get(page) : "";
    }

    /** Whether the pages are pictures made by PdfRenderer (false: placeholder pages). */
    public boolean isRendered() {
        return rendered;
    }

    /**
     * A page outside 0 to pageCount - 1 is ignored here and leaves the view where it is. The
     * library's jumpTo instead clamps the number to the nearest valid page.
     */
    public void jumpTo(int page) {
        if (page < 0 || page >= pages.getChildCount()) {
            return;
        }
        View child = pages.getChildAt(page);
        scrollView.post(() -> scrollView.scrollTo(0, child.getTop()));
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
    }

    private void updateCurrentPage() {
        int y = scrollView.getScrollY() + scrollView.getHeight() / 3;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom() + pageGap()) {
                if (currentPage != i) {
                    currentPage = i;
                    if (scrollHandle != null) {
                        scrollHandle.setPageNum(i + 1);
                    }
                }
                break;
            }
        }
    }

    private int pageGap() {
        return (int) (8 * getResources().getDisplayMetrics().density);
    }

    private void show(File file, int defaultPage, ScrollHandle handle) {
        pages.removeAllViews();
        pageTexts.clear();
        rendered = false;
        List<Bitmap> bitmaps = renderWithPlatform(file);
        if (bitmaps != null) {
            rendered = true;
            for (Bitmap b : bitmaps) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setBackgroundColor(Color.WHITE);
                image.setImageBitmap(b);
                addPage(image);
                pageTexts.add("");
            }
        } else {
            List<String> texts = readPageTexts(file);
            for (int i = 0; i < texts.size(); i++) {
                PageView page = new PageView(getContext());
                String text = texts.get(i);
                page.setText("第 " + (i + 1) + " 页 / 共 " + texts.size() + " 页" + (text.isEmpty() ? "" : "\n\n" + text));
                addPage(page);
                pageTexts.add(text);
            }
        }
        pageCount = pages.getChildCount();
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
        }
        scrollHandle = handle;
        if (handle != null) {
            handle.setupLayout(this);
        }
        currentPage = 0;
        if (handle != null) {
            handle.setPageNum(pageCount == 0 ? 0 : 1);
        }
        if (defaultPage > 0) {
            jumpTo(Math.min(defaultPage, pageCount - 1));
        }
    }

    private void addPage(View page) {
        int gap = pageGap();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(gap * 2, gap, gap * 2, gap);
        pages.addView(page, params);
    }

    /** Pages drawn by android.graphics.pdf.PdfRenderer, or null where it does not work. */
    private List<Bitmap> renderWithPlatform(File file) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int count = renderer.getPageCount();
            if (count <= 0) {
                return null;
            }
            List<Bitmap> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int w = Math.max(1, page.getWidth() * 2);
                    int h = Math.max(1, page.getHeight() * 2);
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    list.add(bitmap);
                }
            }
            return list;
        } catch (Throwable e) {
            Log.i(TAG, "PdfRenderer not available here, placeholder pages: " + e);
            return null;
        }
    }

    // ---- reading the file (placeholder pages) ----

    private static final Pattern OBJ = Pattern.compile("(\\d+)\\s+(\\d+)\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    private static final Pattern TYPE_PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern TYPE_PAGES = Pattern.compile("/Type\\s*/Pages\\b");

    /** The text of each page; one "" per page where the text cannot be read. */
    static List<String> readPageTexts(File file) {
        String pdf;
        try {
            pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return new ArrayList<>();
        }
        Map<String, String> objects = new LinkedHashMap<>();
        Matcher m = OBJ.matcher(pdf);
        while (m.find()) {
            objects.put(m.group(1), m.group(3));
        }
        List<String> pageIds = new ArrayList<>();
        for (Map.Entry<String, String> e : objects.entrySet()) {
            String dict = dictOf(e.getValue());
            if (TYPE_PAGES.matcher(dict).find() && !dict.contains("/Parent")) {
                collectPages(objects, e.getKey(), pageIds, 0);
                break;
            }
        }
        if (pageIds.isEmpty()) {
            for (Map.Entry<String, String> e : objects.entrySet()) {
                if (TYPE_PAGE.matcher(dictOf(e.getValue())).find()) {
                    pageIds.add(e.getKey());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        if (pageIds.isEmpty()) {
            Matcher p = TYPE_PAGE.matcher(pdf);
            int n = 0;
            while (p.find()) n++;
            for (int i = 0; i < Math.max(n, pdf.startsWith("%PDF") ? 1 : 0); i++) texts.add("");
            return texts;
        }
        for (String id : pageIds) {
            StringBuilder text = new StringBuilder();
            String dict = dictOf(objects.get(id));
            Matcher c = Pattern.compile("/Contents\\s*(\\[[^\\]]*\\]|\\d+\\s+\\d+\\s+R)").matcher(dict);
            if (c.find()) {
                Matcher r = REF.matcher(c.group(1));
                while (r.find()) {
                    String content = streamOf(objects.get(r.group(1)));
                    if (content != null) {
                        appendText(content, text);
                    }
                }
            }
            texts.add(text.toString().trim());
        }
        return texts;
    }

    private static void collectPages(Map<String, String> objects, String id, List<String> out, int depth) {
        String body = objects.get(id);
        if (body == null || depth > 32) return;
        String dict = dictOf(body);
        if (TYPE_PAGES.matcher(dict).find()) {
            Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(dict);
            if (kids.find()) {
                Matcher r = REF.matcher(kids.group(1));
                while (r.find()) collectPages(objects, r.group(1), out, depth + 1);
            }
        } else if (TYPE_PAGE.matcher(dict).find()) {
            out.add(id);
        }
    }

    private static String dictOf(String body) {
        if (body == null) return "";
        int s = body.indexOf("stream");
        return s >= 0 ? body.substring(0, s) : body;
    }

    /** The decoded data of a stream object (Flate or none), else null. */
    private static String streamOf(String body) {
        if (body == null) return null;
        int s = body.indexOf("stream");
        int e = body.lastIndexOf("endstream");
        if (s < 0 || e < 0) return null;
        int start = s + 6;
        if (start < body.length() && body.charAt(start) == '\r') start++;
        if (start < body.length() && body.charAt(start) == '\n') start++;
        byte[] data = body.substring(start, e).getBytes(StandardCharsets.ISO_8859_1);
        String dict = body.substring(0, s);
        if (dict.contains("/FlateDecode")) {
            try {
                Inflater inflater = new Inflater();
                inflater.setInput(data);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                    out.write(buf, 0, n);
                }
                inflater.end();
                data = out.toByteArray();
            } catch (Exception ex) {
                return null;
            }
        } else if (dict.contains("/Filter")) {
            return null;
        }
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    /** Literal and hex strings shown by Tj / TJ / ' / ", one line per text object (BT ... ET). */
    private static void appendText(String content, StringBuilder out) {
        StringBuilder line = new StringBuilder();
        int i = 0;
        int n = content.length();
        List<String> pending = new ArrayList<>();
        while (i < n) {
            char ch = content.charAt(i);
            if (ch == '(') {
                StringBuilder s = new StringBuilder();
                int depth = 1;
                i++;
                while (i < n && depth > 0) {
                    char c = content.charAt(i);
                    if (c == '\\' && i + 1 < n) {
                        char nx = content.charAt(++i);
                        switch (nx) {
                            case 'n': s.append('\n'); break;
                            case 'r': break;
                            case 't': s.append('\t'); break;
                            case '(': case ')': case '\\': s.append(nx); break;
                            default:
                                if (nx >= '0' && nx <= '7') {
                                    int v = nx - '0';
                                    for (int k = 0; k < 2 && i + 1 < n && content.charAt(i + 1) >= '0' && content.charAt(i + 1) <= '7'; k++) {
                                        v = v * 8 + content.charAt(++i) - '0';
                                    }
                                    s.append((char) v);
                                }
                        }
                    } else if (c == '(') {
                        depth++;
                        s.append(c);
                    } else if (c == ')') {
                        if (--depth > 0) s.append(c);
                    } else {
                        s.append(c);
                    }
                    i++;
                }
                pending.add(decode(s.toString().getBytes(StandardCharsets.ISO_8859_1)));
                continue;
            }
            if (ch == '<' && i + 1 < n && content.charAt(i + 1) != '<') {
                int end = content.indexOf('>', i);
                if (end < 0) break;
                String hex = content.substring(i + 1, end).replaceAll("\\s", "");
                if (hex.length() % 2 == 1) hex += "0";
                byte[] b = new byte[hex.length() / 2];
                for (int k = 0; k < b.length; k++) {
                    b[k] = (byte) Integer.parseInt(hex.substring(2 * k, 2 * k + 2), 16);
                }
                pending.add(decodeHex(b));
                i = end + 1;
                continue;
            }
            if (Character.isLetter(ch) || ch == '\'' || ch == '"') {
                int start = i;
                while (i < n && (Character.isLetter(content.charAt(i)) || content.charAt(i) == '*'
                        || content.charAt(i) == '\'' || content.charAt(i) == '"')) i++;
                String op = content.substring(start, i);
                if (op.equals("Tj") || op.equals("TJ") || op.equals("'") || op.equals("\"")) {
                    for (String p : pending) line.append(p);
                } else if (op.equals("ET") || op.equals("T*") || op.equals("Td") || op.equals("TD")) {
                    if (line.length() > 0) {
                        out.append(line).append('\n');
                        line.setLength(0);
                    }
                }
                pending.clear();
                continue;
            }
            i++;
        }
        if (line.length() > 0) out.append(line).append('\n');
    }

    private static String decode(byte[] b) {
        if (b.length >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF) {
            return new String(b, 2, b.length - 2, StandardCharsets.UTF_16BE);
        }
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    /** Hex strings: UTF-16BE (BOM, or two-byte codes as with UCS-2 CMaps), else bytes. */
    private static String decodeHex(byte[] b) {
        if (b.length >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF) {
            return new String(b, 2, b.length - 2, StandardCharsets.UTF_16BE);
        }
        if (b.length % 2 == 0 && b.length > 0 && (b[0] == 0 || (b[0] & 0xFF) >= 0x30)) {
            return new String(b, StandardCharsets.UTF_16BE);
        }
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    /** A placeholder page: white, as tall as an A4 page for its width, text at the top. */
    private static final class PageView extends TextView {
        PageView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            setTextColor(Color.parseColor("#333333"));
            setTextSize(16);
            setGravity(Gravity.TOP | Gravity.START);
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * PAGE_RATIO), MeasureSpec.EXACTLY));
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Annotations are part of what PdfRenderer draws; placeholders have none. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The flag is ignored here. In the library it decides whether annotations are drawn.
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /**
         * This builds all pages at once on the calling thread, which the library does not. The
         * library decodes the document in the background and shows the pages once that finishes.
         */
        public void load() {
            show(file, defaultPage, scrollHandle);
        }
    }
}
