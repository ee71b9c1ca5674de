/*
 * Draws a rounded bubble with a drop shadow and a pointing arrow behind its child views. Sizes are
 * read from XML or setters. updatePadding moves the children inward by the shadow, the content
 * padding and the arrow. onSizeChanged computes the bubble rectangle inside the view, leaving room
 * for the shadow and the arrow, and then builds the outline in updatePath. dispatchDraw fills that
 * outline before drawing the children. Setters that change the rectangle rerun onSizeChanged with
 * the current size, setters that change only the outline rebuild the path, and the others only
 * repaint.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import shadowbubble.R;

/**
 * ShadowBubbleView - 带阴影、带箭头气泡效果的控件，由程序绘制。
 */
public class ShadowBubbleView extends FrameLayout {

    /**
     * Values 0 to 3 select the side of the arrow; setArrowDirection rejects anything outside this
     * range.
     */
    public static final int ARROW_LEFT = 0;
    public static final int ARROW_TOP = 1;
    public static final int ARROW_RIGHT = 2;
    public static final int ARROW_BOTTOM = 3;

    // 气泡颜色
    private int bubbleColor = Color.WHITE;
    // 圆角
    private float cornerRadius = dpToPx(8);
    // 阴影颜色
    private int shadowColor = Color.parseColor("#20000000");
    // 阴影范围
    private float shadowRadius = dpToPx(4);
    // 尖角宽度
    private float arrowWidth = dpToPx(12);
    // 尖角高度
    private float arrowHeight = dpToPx(8);
    // 尖角位置
    // 注：尖角位置距离左上角的距离
    private float arrowPosition = dpToPx(12);
    // 指示箭头方向
    private int arrowDirection = ARROW_LEFT;
    // 气泡内容间距
    private float contentPadding = dpToPx(0);

    // 是否忽略尖角指定位置，直接居中（仅对向下的尖角生效）
    private boolean arrowCentered = true;

    /**
     * Its shadow layer draws the shadow around the filled path, and its color is the bubble fill.
     */
    private Paint bubblePaint;

    private Path bubblePath;
    /**
     * Stays null until the first onSizeChanged. updatePath and several setters check it to tell
     * whether a size is known yet.
     */
    private RectF bubbleRect;

    public ShadowBubbleView(Context context) {
        this(context, null);
    }

    public ShadowBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Returns the scaled value plus 0.5 without truncating, so dpToPx(0) gives 0.5 and, at density
     * 2, dpToPx(4) gives 8.5.
     */
    private float dpToPx(float dp) {
        return (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init(AttributeSet attrs) {
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(bubbleColor);
        bubblePath = new Path();

        // Each attribute defaults to the field value set above, so omitted attributes keep the dp
        // defaults.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowBubbleView);
            // 默认颜色是白色(#FFFFFFFF)
            bubbleColor = array.getColor(R.styleable.ShadowBubbleView_bubbleColor, bubbleColor);
            cornerRadius = array.getDimension(R.styleable.ShadowBubbleView_cornerRadius, cornerRadius);
            shadowColor = array.getColor(R.styleable.ShadowBubbleView_shb_shadowColor, shadowColor);
            shadowRadius = array.getDimension(R.styleable.ShadowBubbleView_shb_shadowRadius, shadowRadius);
            arrowWidth = array.getDimension(R.styleable.ShadowBubbleView_arrowWidth, arrowWidth);
            arrowHeight = array.getDimension(R.styleable.ShadowBubbleView_arrowHeight, arrowHeight);
            arrowPosition = array.getDimension(R.styleable.ShadowBubbleView_arrowPosition, arrowPosition);
            arrowDirection = array.getInt(R.styleable.ShadowBubbleView_arrowDirection, arrowDirection);
            contentPadding = array.getDimension(R.styleable.ShadowBubbleView_contentPadding, contentPadding);
            arrowCentered = array.getBoolean(R.styleable.ShadowBubbleView_shb_arrowCentered, arrowCentered);

            array.recycle();
        }

        // Set again after reading attributes, because the paint was colored before bubbleColor
        // could change.
        bubblePaint.setColor(bubbleColor);

        // 阴影需要使用软件图层绘制
        if (shadowRadius > 0) {
            // setShadowLayer on shape drawing needs a software layer to render on
            // hardware-accelerated views, which is why the software layer is set first.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            bubblePaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        }

        // Sets the padding from construction on, so the children are laid out inside the bubble
        // from the first measure.
        updatePadding();
    }

    private void updatePath() {
        // 如果bubbleRect对象还没有初始化完成，不渲染
        // 在onSizeChanged里进行Path对象的绘制
        if (bubbleRect == null) {
            // Nothing is built until a size is known; onSizeChanged calls this method again once
            // bubbleRect exists.
            return;
        }

        bubblePath.reset();

        float left = bubbleRect.left;
        float top = bubbleRect.top;
        float right = bubbleRect.right;
        float bottom = bubbleRect.bottom;

        // Each case starts at the arrow tip or a corner and walks the outline clockwise, replacing
        // the span on the arrow side with two lines to the tip. Each corner arc is drawn inside a
        // square of side cornerRadius, and the arcs are joined to the straight edges by implicit
        // lines.
        switch (arrowDirection) {
            case ARROW_LEFT:
                // arrowPosition is measured from the top of the bubble rectangle to the arrow
                // center on the side edges, and from its left edge on the top and bottom edges.
                float y = top + arrowPosition;

                bubblePath.moveTo(left - arrowHeight, y);
                bubblePath.lineTo(left, y - arrowWidth / 2);
                bubblePath.lineTo(left, top + cornerRadius);
                bubblePath.arcTo(new RectF(left, top, left + cornerRadius, top + cornerRadius), 180, 90, false); //点2
                bubblePath.lineTo(right - cornerRadius, top);
                bubblePath.arcTo(new RectF(right - cornerRadius, top, right, top + cornerRadius), 270, 90, false); //点3
                bubblePath.lineTo(right, bottom - cornerRadius);
                bubblePath.arcTo(new RectF(right - cornerRadius, bottom - cornerRadius, right, bottom), 0, 90, false); //点5
                bubblePath.lineTo(left + cornerRadius, bottom);
                bubblePath.arcTo(new RectF(left, bottom - cornerRadius, left + cornerRadius, bottom), 90, 90, false); //点4
                bubblePath.lineTo(left, y + arrowWidth / 2);
                bubblePath.lineTo(left - arrowHeight, y);
                break;
            case ARROW_TOP:
                float x = left + arrowPosition;

                bubblePath.moveTo(x, top - arrowHeight);
                bubblePath.lineTo(x + arrowWidth / 2, top);
                bubblePath.lineTo(right - cornerRadius, top);
                bubblePath.arcTo(new RectF(right - cornerRadius, top, right, top + cornerRadius), 270, 90, false); //点3
                bubblePath.lineTo(right, bottom - cornerRadius);
                bubblePath.arcTo(new RectF(right - cornerRadius, bottom - cornerRadius, right, bottom), 0, 90, false); //点5
                bubblePath.lineTo(left + cornerRadius, bottom);
                bubblePath.arcTo(new RectF(left, bottom - cornerRadius, left + cornerRadius, bottom), 90, 90, false); //点4
                bubblePath.lineTo(left, top + cornerRadius);
                bubblePath.arcTo(new RectF(left, top, left + cornerRadius, top + cornerRadius), 180, 90, false); //点2
                bubblePath.lineTo(x - arrowWidth / 2, top);
                bubblePath.lineTo(x, top - arrowHeight);
                break;
            case ARROW_RIGHT:
                float y1 = top + arrowPosition;

                bubblePath.moveTo(right + arrowHeight, y1);
                bubblePath.lineTo(right, y1 + arrowWidth / 2);
                bubblePath.lineTo(right, bottom - cornerRadius);
                bubblePath.arcTo(new RectF(right - cornerRadius, bottom - cornerRadius, right, bottom), 0, 90, false); //点5
                bubblePath.lineTo(left + cornerRadius, bottom);
                bubblePath.arcTo(new RectF(left, bottom - cornerRadius, left + cornerRadius, bottom), 90, 90, false); //点4
                bubblePath.lineTo(left, top + cornerRadius);
                bubblePath.arcTo(new RectF(left, top, left + cornerRadius, top + cornerRadius), 180, 90, false); //点2
                bubblePath.lineTo(right - cornerRadius, top);
                bubblePath.arcTo(new RectF(right - cornerRadius, top, right, top + cornerRadius), 270, 90, false); //点3
                bubblePath.lineTo(right, y1 - arrowWidth / 2);
                bubblePath.lineTo(right + arrowHeight, y1);
                break;
            case ARROW_BOTTOM:
                float x1;
                // Only the bottom arrow checks arrowCentered; for example, a rectangle from 10 to
                // 190 puts the tip at x = 100 whatever arrowPosition holds.
                if (arrowCentered) {
                    x1 = left + (right - left) / 2;
                } else {
                    x1 = left + arrowPosition;
                }

                bubblePath.moveTo(left + cornerRadius, top);
                bubblePath.lineTo(right - cornerRadius, top);
                bubblePath.arcTo(new RectF(right - cornerRadius, top, right, top + cornerRadius), 270, 90, false); //点3
                bubblePath.lineTo(right, bottom - cornerRadius);
                bubblePath.arcTo(new RectF(right - cornerRadius, bottom - cornerRadius, right, bottom), 0, 90, false); //点5
                bubblePath.lineTo(x1 + arrowWidth / 2, bottom);
                bubblePath.lineTo(x1, bottom + arrowHeight);
                bubblePath.lineTo(x1 - arrowWidth / 2, bottom);
                bubblePath.lineTo(left + cornerRadius, bottom);
                bubblePath.arcTo(new RectF(left, bottom - cornerRadius, left + cornerRadius, bottom), 90, 90, false); //点4
                bubblePath.lineTo(left, top + cornerRadius);
                bubblePath.arcTo(new RectF(left, top, left + cornerRadius, top + cornerRadius), 180, 90, false); //点2
                break;
        }

        // Closing joins the last point to the start, which completes the arrow edge in the cases
        // that begin at the tip.
        bubblePath.close();
    }

    private void updatePadding() {
        // Every side gets the shadow plus the content padding, cut to an int. With the default
        // values at density 2 that is (int)(8.5 + 0.5) = 9.
        int paddingLeft = (int) (shadowRadius + contentPadding);
        int paddingTop = (int) (shadowRadius + contentPadding);
        int paddingRight = (int) (shadowRadius + contentPadding);
        int paddingBottom = (int) (shadowRadius + contentPadding);

        // 按照尖角的位置来纠正padding的值, 保证尖角和内容部分都在内部
        switch (arrowDirection) {
            case ARROW_LEFT:
                // Compound assignment adds the float and then truncates; for example, 9 + 16.5
                // gives a left padding of 25.
                paddingLeft += arrowHeight;
                break;
            case ARROW_TOP:
                paddingTop += arrowHeight;
                break;
            case ARROW_RIGHT:
                paddingRight += arrowHeight;
                break;
            case ARROW_BOTTOM:
                paddingBottom += arrowHeight;
                break;
        }

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before the first size change, the path is empty and draws nothing.
        if (bubblePath != null) {
            canvas.drawPath(bubblePath, bubblePaint);
        }

        // The bubble is drawn first so the children appear on top of it.
        super.dispatchDraw(canvas); // 先画气泡，再绘制子控件，保证内容在气泡之上
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 因为阴影的原因，所以控件的大小会比需要绘制的气泡矩形大
        // 同时，要考虑指示箭头的位置
        float left = shadowRadius;
        float top = shadowRadius;
        float right = w - shadowRadius;
        float bottom = h - shadowRadius;

        switch (arrowDirection) {
            case ARROW_LEFT:
                left += arrowHeight;
                break;
            case ARROW_TOP:
                top += arrowHeight;
                break;
            case ARROW_RIGHT:
                right -= arrowHeight;
                break;
            case ARROW_BOTTOM:
                bottom -= arrowHeight;
                break;
        }

        // A new rectangle replaces the old one on every call, including the direct calls made by
        // the setters.
        bubbleRect = new RectF(left, top, right, bottom);

        updatePath();
    }

    public void setArrowDirection(int direction) {
        // Checks only that the value lies between the first and last constant, which works because
        // the four constants are consecutive.
        if (direction < ARROW_LEFT || direction > ARROW_BOTTOM) {
            throw new IllegalArgumentException("Arrow direction must be one of: " +
                    "ARROW_LEFT, ARROW_TOP, ARROW_RIGHT, ARROW_BOTTOM");
        }

        this.arrowDirection = direction;

        updatePadding();
        if (bubbleRect != null) {
            // Direction moves the rectangle, so the method recomputes it at the current size
            // without waiting for a real size change. Before the first layout this is skipped, and
            // the later onSizeChanged picks up the new value.
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }

        invalidate();
    }

    public void setArrowHeight(float arrowHeightInPx) {
        this.arrowHeight = arrowHeightInPx;

        updatePadding();
        if (bubbleRect != null) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }

        invalidate();
    }

    /**
     * Position, width and corner radius affect only the outline, not the rectangle or the padding,
     * so the path is rebuilt alone.
     */
    public void setArrowPosition(float arrowPositionInPx) {
        this.arrowPosition = arrowPositionInPx;

        updatePath();

        invalidate();
    }

    public void setArrowWidth(float arrowWidthInPx) {
        this.arrowWidth = arrowWidthInPx;

        updatePath();

        invalidate();
    }

    /**
     * The fill color needs only a repaint; the outline stays the same.
     */
    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        bubblePaint.setColor(bubbleColor);

        invalidate();
    }

    /**
     * Only the children move; the rectangle and the path depend on the shadow and the arrow alone.
     */
    public void setContentPadding(float contentPaddingInPixels) {
        this.contentPadding = contentPaddingInPixels;

        updatePadding();

        invalidate();
    }

    public void setCornerRadius(float cornerRadiusInPx) {
        this.cornerRadius = cornerRadiusInPx;

        updatePath();

        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;

        // With no shadow radius, the color is only stored, and setShadowRadius applies it once the
        // radius becomes positive.
        if (shadowRadius > 0) {
            bubblePaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        }

        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;

        if (this.shadowRadius > 0) {
            // A positive radius also requests the software layer that the shadow needs. Setting
            // the radius to 0 clears the shadow but keeps the layer type unchanged.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            bubblePaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        } else {
            bubblePaint.clearShadowLayer();
        }

        // The shadow margin feeds both the padding and the rectangle, so both are recomputed.
        updatePadding();
        if (bubbleRect != null) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }

        invalidate();
    }
}
