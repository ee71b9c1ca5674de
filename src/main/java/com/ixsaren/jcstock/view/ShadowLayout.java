/*
 * Paints a blurred shadow behind its children by drawing a transparent shape whose paint carries a
 * shadow layer. Attributes read at construction give the colour, blur radius, offsets, sides and
 * shape. onMeasure turns them into the shape's rectangle and matching padding, so children sit
 * inside the space the shadow leaves. onDraw then rebuilds the paint from the current fields on
 * every frame.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import openaccount.OpenAccountDrawableHolder;

public class ShadowLayout extends RelativeLayout {

    /**
     * Bit mask with all four side flags set; onMeasure tests each side bit separately.
     */
    public static final int ALL_SIDES = 0x1111;

    /**
     * Shape which allows us to draw the shadow around
     */
    public static final int SHAPE_RECTANGLE = 0x0001;
    public static final int SHAPE_OVAL = 0x0010;

    public static final int RIGHT_SIDE = 0x0100;
    public static final int BOTTOM_SIDE = 0x1000;
    /**
     * Side at which the shadow will be shown (all sides by default)
     */
    public static final int LEFT_SIDE = 0x0001;
    public static final int TOP_SIDE = 0x0010;
    /**
     * Paint which will be used to draw our shadow
     */
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF shadowRect = new RectF();

    private int shadowColor = 0;
    private float shadowRadius = 0;
    private float shadowDx = 0, shadowDy = 0;
    private int shadowSide = ALL_SIDES;
    private int shadowShape = SHAPE_RECTANGLE;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Converts dp to px
     */
    private float dpToPx(float dp) {
        // The 0.5 added is a rounding offset, so the result is never zero: at density 2, dpToPx(2)
        // gives 4.5 and dpToPx(0) gives 0.5, which is what the dimension defaults below resolve
        // to.
        return dp * getContext().getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initAttributes(AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default, so without this call no shadow would be painted.
        setWillNotDraw(false);


        TypedArray attr = getContext().obtainStyledAttributes(attrs, OpenAccountDrawableHolder.Styleable.ShadowLayout);
        if (attr != null) {
            shadowColor = attr.getColor(OpenAccountDrawableHolder.Styleable.ShadowLayout_shadowColor, getContext().getResources().getColor(android.R.color.black));
            shadowRadius = attr.getDimension(OpenAccountDrawableHolder.Styleable.ShadowLayout_shadowRadius, dpToPx(0f));
            shadowDx = attr.getDimension(OpenAccountDrawableHolder.Styleable.ShadowLayout_shadowDx, dpToPx(0f));
            shadowDy = attr.getDimension(OpenAccountDrawableHolder.Styleable.ShadowLayout_shadowDy, dpToPx(0f));

            shadowSide = attr.getInt(OpenAccountDrawableHolder.Styleable.ShadowLayout_shadowSide, ALL_SIDES);
            shadowShape = attr.getInt(OpenAccountDrawableHolder.Styleable.ShadowLayout_shadowShape, SHAPE_RECTANGLE);
            attr.recycle();
        }

        applyShadowPaint();
    }

    private void applyShadowPaint() {
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt on each draw so values changed by the setters take effect, and its
        // transparent fill leaves only the shadow visible.
        applyShadowPaint();
        switch (shadowShape) {
            case SHAPE_RECTANGLE: {
                canvas.drawRect(shadowRect, shadowPaint);
                break;
            }
            // The oval case draws a circle centred in the rect with a radius of half its shorter
            // side; any shape value other than the two constants draws nothing.
            case SHAPE_OVAL: {
                canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), Math.min(shadowRect.width(), shadowRect.height()) / 2, shadowPaint);
                break;
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure gives the size the rect is cut from; the second, after padding is set,
        // measures the children inside that padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Worked example: radius 8px at density 2 gives 8 + 4.5 = 12.5. With all sides on and a
        // 200px-wide view, the rect spans 12.5 to 187.5 and each side pad is 12 after the int
        // cast.
        float shadowSize = shadowRadius + dpToPx(2);
        float right = getMeasuredWidth(), bottom = getMeasuredHeight(), left = 0, top = 0;

        int leftPad = 0, topPad = 0, rightPad = 0, bottomPad = 0;

        //Setting all sides shadows
        if ((shadowSide & LEFT_SIDE) == LEFT_SIDE) {
            leftPad = (int) shadowSize;
            left = shadowSize;
        }
        if ((shadowSide & TOP_SIDE) == TOP_SIDE) {
            topPad = (int) shadowSize;
            top = shadowSize;
        }
        if ((shadowSide & RIGHT_SIDE) == RIGHT_SIDE) {
            right = getMeasuredWidth() - shadowSize;
            rightPad = (int) shadowSize;
        }
        if ((shadowSide & BOTTOM_SIDE) == BOTTOM_SIDE) {
            bottom = getMeasuredHeight() - shadowSize;
            bottomPad = (int) shadowSize;
        }

        //Setting shadow offsets
        if (shadowDy != 0) {
            bottom -= shadowDy;
            bottomPad += (int) shadowDy;
        }

        if (shadowDx != 0) {
            right -= shadowDx;
            rightPad += (int) shadowDx;
        }

        shadowRect.left = left;
        shadowRect.top = top;
        shadowRect.right = right;
        shadowRect.bottom = bottom;


        setPadding(leftPad, topPad, rightPad, bottomPad);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setShadowColor(int color) {
        this.shadowColor = color;
        requestLayout();
        postInvalidate();
    }

    /**
     * The radius feeds shadowSize in onMeasure, so a new layout is requested to recompute the
     * padding and rect before the redraw.
     */
    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        requestLayout();
        postInvalidate();
    }
}
