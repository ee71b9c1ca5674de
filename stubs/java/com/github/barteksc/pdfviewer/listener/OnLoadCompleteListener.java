package com.github.barteksc.pdfviewer.listener;

/**
 * Replacement for AndroidPdfViewer (its served AAR needs Android-only native pdfium): told the page count
 * once the document is shown.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
