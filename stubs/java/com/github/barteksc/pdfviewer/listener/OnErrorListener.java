package com.github.barteksc.pdfviewer.listener;

/**
 * Replacement for AndroidPdfViewer (its served AAR needs Android-only native pdfium): told why a document
 * could not be opened.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
