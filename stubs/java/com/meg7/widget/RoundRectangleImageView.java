package com.meg7.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Stand-in for the rounded-rectangle view of Custom-Shape-ImageView, which the served
 * com.mostafagazar:customshapeimageview:1.0.1 lacks: the served BaseImageView keeps the picture where its
 * mask is drawn, here a rectangle with rounded corners (an eighth of the shorter side).
 */
public class RoundRectangleImageView extends BaseImageView {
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
    public Bitmap getBitmap() {
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        new Canvas(mask).drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
        return mask;
    }
}
