/*
 * Draws a round icon button at a fixed pixel size in one of two forms: a light circle with a black
 * curved back arrow, or a white circle with a green check mark. The constructor that takes type
 * and size derives every drawing dimension from size. onMeasure forces the view to size × size
 * whatever the layout asks. The one-argument constructor leaves type and size at 0, so that view
 * measures to nothing and draws nothing.
 */
package com.google.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class TypeButton extends View {

    private Paint paint;

    private Path path;

    private int size;

    private float radius;

    private float centerX;

    private float centerY;

    private float strokeWidth;

    private float iconSize;

    private RectF arcBounds;

    // 类型设置
    public static final int TYPE_BACK = 1;

    public static final int TYPE_CONFIRM = 2;

    private int type;

    public TypeButton(Context context) {
        super(context);
    }

    public TypeButton(Context context, int type, int size) {
        super(context);
        this.type = type;
        this.size = size;
        // The circle is inscribed in the size × size square; size 120 gives radius 60 and centre
        // (60, 60).
        radius = size / 2f;
        centerX = radius;
        centerY = centerX;
        paint = new Paint();

        path = new Path();

        // For size 120 the stroke is 2.4 px and iconSize is 10, so arcBounds spans (60, 50) to
        // (80, 70).
        strokeWidth = size / 50f;

        // 图标宽高
        iconSize = this.size / 12f;

        // Y轴正方向是向下的，角度正方向是顺时针
        arcBounds = new RectF(centerX, centerY - iconSize, centerX + iconSize * 2, centerY + iconSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == TYPE_BACK) {
            // circle
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            // path
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Back arrow for size 120: a line runs from (58.6, 70) to (70, 70), the bottom of
            // arcBounds. The arc then sweeps -180° from 90° (bottom) through 0° (right) to 270°
            // (top) at (70, 50), and a line runs left to (50, 50).
            paint.setStrokeWidth(strokeWidth);

            // 起点
            path.moveTo(centerX - iconSize / 7f, centerY + iconSize);

            // to点
            path.lineTo(centerX + iconSize, centerY + iconSize);

            // 画弧
            path.arcTo(arcBounds, 90f, -180f);

            // to点
            path.lineTo(centerX - iconSize, centerY - iconSize);

            // 线条
            canvas.drawPath(path, paint);

            // 图表三角
            paint.setStyle(Paint.Style.FILL);
            // Reset first so the triangle is not filled together with the arc path.
            path.reset();
            // Triangle with its tip at (44, 50) and its base on x = 50 from y 45 to about 55.7,
            // forming the arrowhead at the end of the top line.
            path.moveTo(centerX - iconSize, (float) (centerY - iconSize * 1.5));
            path.lineTo(centerX - iconSize, (float) (centerY - iconSize / 2.3));
            path.lineTo((float) (centerX - iconSize * 1.6), centerY - iconSize);
            path.close();
            canvas.drawPath(path, paint);
        }

        if (type == TYPE_CONFIRM) {

            // circle
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            // path
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff00cc00);
            paint.setStrokeWidth(strokeWidth);
            // Every offset is a fraction of size, so the check mark scales with the button; the
            // four points trace a closed outline that is stroked, not filled.
            path.moveTo(centerX - size / 6f, centerY);
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            path.lineTo(centerX + size / 4f, centerY - size / 8.5f);
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both measure specs are ignored, so the view is always exactly size × size pixels.
        setMeasuredDimension(size, size);
    }

}
