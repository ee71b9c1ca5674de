package com.meg7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Custom-Shape-ImageView (com.mostafagazar:customshapeimageview, not served here): an
 * ImageView clipped to a rectangle with rounded corners (an eighth of the shorter side).
 */
public class RoundRectangleImageView extends CustomShapeImageView {
    public RoundRectangleImageView(Context context) {
        super(context);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float cornerRadius(float width, float height) {
        return Math.min(width, height) / 8;
    }
}
