/* Stand-in for android-pdf-viewer's ScrollHandle (see PDFView): what shows the page number beside
 * the pages. */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** 1-based */
    void setPageNum(int pageNum);
}
