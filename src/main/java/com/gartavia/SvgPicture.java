package com.gartavia;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class SvgPicture {

    private Picture picture = null;
    private RectF bounds = null;
    /**
     * Stays null until setViewBox is called.
     */
    private RectF viewBox = null;  // can be NULL


    /**
     * Package-private: only code in com.gartavia creates instances or sets the view box.
     */
    SvgPicture(Picture picture, RectF bounds) {
        super();
        this.picture = picture;
        this.bounds = bounds;
    }

    public PictureDrawable toDrawable() {
        // Each call wraps the same Picture in a new drawable.
        return new PictureDrawable(picture);
    }

    /**
     * 获取SVG包围框
     *
     * @return rect
     */
    public RectF getBounds() {
        return bounds;
    }

    /**
     * 获取SVG视图框
     *
     * @return rect
     */
    public RectF getViewBox() {
        return viewBox;
    }

    public Picture getPicture() {
        return picture;
    }

    void setViewBox(RectF viewBox) {
        this.viewBox = viewBox;
    }

}
