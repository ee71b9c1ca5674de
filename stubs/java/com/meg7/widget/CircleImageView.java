package com.meg7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Custom-Shape-ImageView (com.mostafagazar:customshapeimageview, not served here): an
 * ImageView clipped to a circle.
 */
public class CircleImageView extends CustomShapeImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
