package com.meg7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Custom-Shape-ImageView (com.mostafagazar:customshapeimageview, not served here): an
 * ImageView whose picture is clipped to a shape, here a circle or a rounded rectangle.
 */
public class CustomShapeImageView extends ImageView {
    private final Path clip = new Path();

    public CustomShapeImageView(Context context) {
        super(context);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Corner radius of the clip; the default, half the shorter side, gives a circle. */
    protected float cornerRadius(float width, float height) {
        return Math.min(width, height) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cornerRadius(getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
