/*
 * Renders every page to a bitmap at once, on the calling thread, at the view's width (or the
 * screen width before layout) and stacks them in a scroll view. The library decodes in the
 * background and draws pages lazily, with zoom.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;

/**
 * Replacement for AndroidPdfViewer (com.github.mhiew:android-pdf-viewer; its served AAR needs Android-only
 * native pdfium): shows every page of a PDF file, drawn by the platform's PdfRenderer at the view's width,
 * one below the other (or side by side with swipeHorizontal), scrolled from the default page.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private PdfRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Closes the document and drops the drawn pages. */
    public void recycle() {
        pages.removeAllViews();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    private void show(Configurator c) {
        recycle();
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            pages.setOrientation(c.horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setImageBitmap(bitmap);
                    view.setAdjustViewBounds(true);
                    pages.addView(view, new LinearLayout.LayoutParams(width, height));
                }
            }
            int pageCount = renderer.getPageCount();
            // The jump to defaultPage waits for layout through post, because page tops are not set
            // until the pages are measured. A page of 0 or past the end leaves the view at the
            // top.
            post(() -> {
                if (c.defaultPage > 0 && c.defaultPage < pages.getChildCount()) {
                    scrollTo(0, pages.getChildAt(c.defaultPage).getTop());
                }
            });
            if (c.onLoad != null) {
                c.onLoad.loadComplete(pageCount);
            }
        } catch (IOException | RuntimeException e) {
            recycle();
            if (c.onError != null) {
                c.onError.onError(e);
            }
        }
    }

    public class Configurator {
        private final File file;
        private boolean horizontal;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        /** Swiping between pages; the pages here scroll freely. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        /** Zoom on double tap; the pages here are shown at the view's width. */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public void load() {
            show(this);
        }
    }
}
