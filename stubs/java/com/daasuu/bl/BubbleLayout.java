/*
 * Fills the child area as a rounded rectangle with a triangular arrow on one side, and pads the
 * children clear of the arrow. No outline is drawn, because the library's stroke width and stroke
 * colour attributes are not read here.
 */
package com.daasuu.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served here): a FrameLayout drawn as a
 * rounded bubble with an arrow on one side; the arrow's side, position and the bubble colour can be set.
 * The layout attributes bl_arrowDirection, bl_arrowPosition, bl_bubbleColor, bl_cornersRadius,
 * bl_arrowWidth and bl_arrowHeight are read when the app's resources declare them.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float cornersRadius;
    private int bubbleColor = Color.WHITE;
    private final int[] basePadding;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        arrowWidth = attr(attrs, "bl_arrowWidth", 8 * dp);
        arrowHeight = attr(attrs, "bl_arrowHeight", 8 * dp);
        arrowPosition = attr(attrs, "bl_arrowPosition", 12 * dp);
        cornersRadius = attr(attrs, "bl_cornersRadius", 0);
        bubbleColor = (int) attr(attrs, "bl_bubbleColor", bubbleColor);
        arrowDirection = ArrowDirection.values()[(int) attr(attrs, "bl_arrowDirection", 0) & 3];
        setWillNotDraw(false);
        basePadding = new int[]{getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        updatePadding();
    }

    /** A dimension, colour or enum attribute of this name if the app declares it, else the default. */
    private float attr(AttributeSet attrs, String name, float def) {
        // Attributes are looked up by name when the view is built, not read from the library's own
        // styleable. So an attribute the app's resources do not declare, or a view built without
        // attributes, gets the default.
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return def;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            if (!a.hasValue(0)) {
                return def;
            }
            switch (a.getType(0)) {
                case android.util.TypedValue.TYPE_DIMENSION:
                    return a.getDimension(0, def);
                case android.util.TypedValue.TYPE_FLOAT:
                    return a.getFloat(0, def);
                default:
                    return a.getInt(0, (int) def);
            }
        } finally {
            a.recycle();
        }
    }

    public BubbleLayout setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
        return this;
    }

    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        updatePadding();
        invalidate();
        return this;
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    private void updatePadding() {
        int h = (int) arrowHeight;
        int[] b = basePadding;
        setPadding(b[0] + (arrowDirection == ArrowDirection.LEFT ? h : 0), b[1] + (arrowDirection == ArrowDirection.TOP ? h : 0),
                b[2] + (arrowDirection == ArrowDirection.RIGHT ? h : 0), b[3] + (arrowDirection == ArrowDirection.BOTTOM ? h : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), a = arrowHeight;
        RectF body = new RectF(arrowDirection == ArrowDirection.LEFT ? a : 0, arrowDirection == ArrowDirection.TOP ? a : 0,
                w - (arrowDirection == ArrowDirection.RIGHT ? a : 0), h - (arrowDirection == ArrowDirection.BOTTOM ? a : 0));
        path.reset();
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW);
        float p = arrowPosition, half = arrowWidth / 2;
        switch (arrowDirection) {
            case LEFT:
                path.moveTo(body.left, p);
                path.lineTo(0, p + half);
                path.lineTo(body.left, p + arrowWidth);
                break;
            case RIGHT:
                path.moveTo(body.right, p);
                path.lineTo(w, p + half);
                path.lineTo(body.right, p + arrowWidth);
                break;
            case TOP:
                path.moveTo(p, body.top);
                path.lineTo(p + half, 0);
                path.lineTo(p + arrowWidth, body.top);
                break;
            default:
                path.moveTo(p, body.bottom);
                path.lineTo(p + half, h);
                path.lineTo(p + arrowWidth, body.bottom);
                break;
        }
        path.close();
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
