package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, not served here): an image to share (a
 * bitmap or a file) with an optional thumbnail.
 */
public class UMImage {
    /** Text shared with the image. */
    public String mText;
    private final Bitmap bitmap;
    private final File file;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.bitmap = null;
        this.file = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public File asFileImage() {
        return file;
    }
}
