/*
 * Draws a dimmed overlay over the whole view except one caller-supplied rectangle, outlines that
 * rectangle, and writes a rotated tip message in the strip to its right. Colours, stroke width and
 * alphas come from XML attributes in init and are fixed into two Paints. onMeasure caches the view
 * size that onDraw uses as the outer edges of the overlay. Nothing is drawn until setCenterRect
 * supplies a rectangle.
 */
package com.google.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixsaren.jcstock.R;

/**
 * 自定义身份证扫描背景,可动态设置身份证扫描展示框的大小
 */
public class MaskView extends ImageView {
    private static final String TAG = MaskView.class.getSimpleName();

    // 线条颜色
    private static final int DEFAULT_LINE_COLOR = 0xffffffff;
    private static final int DEFAULT_LINE_STROKE = 1;
    private static final int DEFAULT_LINE_ALPHA = 0x1e;

    // back ground area
    private static final int DEFAULT_AREA_BG_COLOR = 0xff000000;
    private static final int DEFAULT_AREA_BG_ALPHA = 0x78;

    // 提示文字
    private static final String TIP_MESSAGE = "请将证件完全放在矩形框内，并确保无反光，无变形";

    private Paint linePaint;

    private Paint areaPaint;

    private int lineColor;

    private int lineStroke;

    private int lineAlpha;

    private int areaBgColor;

    private int areaBgAlpha;

    private int measuredWidth;

    private int measuredHeight;

    /**
     * Null until setCenterRect is called; while it is null onDraw returns before anything is
     * drawn, including the ImageView content from super.onDraw.
     */
    private Rect centerRect = null;

    public MaskView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Each attribute falls back to its DEFAULT_ constant, so with a null attrs from the
     * one-argument constructor every value is the default. The TypedArray is recycled before the
     * paints are built, so every value is copied into a field first.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // 初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cameView_MaskView, defStyle, 0);

        // line
        lineColor = typedArray.getColor(R.styleable.cameView_MaskView_maskview_line_color, DEFAULT_LINE_COLOR);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        lineStroke = typedArray.getDimensionPixelOffset(R.styleable.cameView_MaskView_maskview_line_stroke, DEFAULT_LINE_STROKE);
        lineAlpha = typedArray.getInt(R.styleable.cameView_MaskView_maskview_line_alpha, DEFAULT_LINE_ALPHA);

        // area
        areaBgColor = typedArray.getColor(R.styleable.cameView_MaskView_maskview_area_bg_color, DEFAULT_AREA_BG_COLOR);
        areaBgAlpha = typedArray.getInt(R.styleable.cameView_MaskView_maskview_area_bg_alpha, DEFAULT_AREA_BG_ALPHA);
        typedArray.recycle();

        // init paint
        initPaint();
    }

    private void initPaint(){

        // line
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineStroke);
        // setAlpha must follow setColor, because setColor also replaces the alpha with the
        // colour's own top byte; in the other order lineAlpha would be lost.
        linePaint.setAlpha(lineAlpha);

        // area
        areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        areaPaint.setColor(areaBgColor);
        areaPaint.setStyle(Paint.Style.FILL);
        // Same order as the line paint, so areaBgAlpha overrides the alpha inside areaBgColor.
        areaPaint.setAlpha(areaBgAlpha);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw back ground area
        // top
        if (centerRect == null) return;
        // The four bands tile around centerRect: top and bottom span the full width, while left
        // and right cover only the rect's height. The ±1 offsets keep the bands off the outline
        // drawn afterwards.
        canvas.drawRect(0, 0, measuredWidth, centerRect.top, areaPaint);

        // left
        canvas.drawRect(0, centerRect.top, centerRect.left - 1, centerRect.bottom + 1, areaPaint);

        // bottom
        canvas.drawRect(0, centerRect.bottom + 1, measuredWidth, measuredHeight, areaPaint);

        // right
        canvas.drawRect(centerRect.right + 1, centerRect.top, measuredWidth, centerRect.bottom + 1, areaPaint);

        // 矩形线条
        canvas.drawRect(centerRect, linePaint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(45f); // 设置文字大小
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);            //居中显示
        // Integer division before the float conversion: with top 200 and bottom 601, centerY is
        // 400, not 400.5.
        float centerY = (centerRect.bottom - centerRect.top) / 2 + centerRect.top;
        // Midpoint of the strip right of the rect, nudged 5 px left. For example, width 1000 and
        // right 800 give 100 + 800 - 5 = 895.
        float centerX = (measuredWidth- centerRect.right) / 2 + centerRect.right - 5;
        canvas.save();
        // After a 90° clockwise rotation about the origin, screen point (x, y) is (y, -x) in
        // canvas coordinates. Drawing at (centerY, -centerX) therefore puts the baseline on screen
        // column centerX, centred on centerY and reading top to bottom. save/restore keeps the
        // rotation from affecting super.onDraw.
        canvas.rotate(90);
        /**
         * 绘制提示文字（画布已旋转90度）
         */
        canvas.drawText(TIP_MESSAGE, centerY, -centerX, textPaint);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw, which uses them as the far edges of the dim bands.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * Stores the rect, in this view's pixel coordinates, and schedules a redraw; postInvalidate
     * allows the call from a non-UI thread.
     */
    public void setCenterRect(Rect rect) {
        this.centerRect = rect;
        postInvalidate();
    }

}
