/*
 * Abstract base for a stock chart view. It lays out a padded content rectangle and splits it top
 * to bottom into an optional label strip, an upper chart, an x-axis band, a lower chart and a
 * bottom date strip. All band edges are recomputed from contentRect on every call, so any change
 * to dimensions, padding or the handicap flag must go through setContentPadding to take effect.
 * Subclasses supply getCount, startDataIndex and barSpacing, which getItemRect turns into per-bar
 * rectangles. Shared drawing helpers borrow labelBgPaint and labelTextPaint and reset them with
 * initPaints. Touch handling decides when ancestors may intercept, and invalidateThrottled limits
 * redraws to one per 100 ms.
 */
package com.ixsaren.jcstock.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import app.skin.LunaResourceMapper;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartView extends BaseView {
    public ChartView(Context context) {
        super(context);
        initialize(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }


    /**
     * Runs from every constructor. It caches the platform touch slop used by the move handling and
     * applies 10dp padding on all four sides; chartWidth and chartHeight are still 0 here, so
     * contentRect only becomes meaningful after setChartDimens.
     */
    void initialize(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setContentPadding(DensityUtils.dpToPx(this.context, 10), DensityUtils.dpToPx(this.context, 10), DensityUtils.dpToPx(this.context, 10), DensityUtils.dpToPx(this.context, 10));
    }

    protected final String buyType = "B";
    protected final String sellType = "S";
    protected final String tradeType = "T";
    protected static final int TEXT_GRAY = Color.rgb(102, 102, 102);
    protected static final int AXIS_GRAY = Color.rgb(102, 102, 102);

    /**
     * Resolved once when the class loads and shared by all instances, unlike the instance colors
     * below, which are resolved per view.
     */
    protected static final int FALL_COLOR = ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall);
    protected static final int RISE_COLOR = ResourceUtils.getColor2(AppResources.ColorRes.cor_public_rise);
    protected static final int LIGHT_GRAY = Color.rgb(0xba, 0xba, 0xba);//186 186 186
    protected static final int DARK_GRAY = Color.rgb(0x4e, 0x4e, 0x4e);//78 78 78
    protected static final int BLACK_COLOR = Color.rgb(0, 0, 0);//0 0 0
    protected static final int SLATE_COLOR = Color.rgb(0x87, 0x90, 0xa1);//135 144 161

    protected static final int DEFAULT_PADDING = 15;
    /**
     * Static and shared by all instances. getPriceFormat falls back to it, giving three decimal
     * places, whenever no per-view format has been set.
     */
    static JcDecimalFormat DEFAULT_PRICE_FORMAT = new JcDecimalFormat("0.000");
    protected List<Rect> hitRects = new ArrayList<Rect>();
    protected int primaryColor = ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c2));
    protected final int labelBackgroundColor = ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.cor_chart_bg1));
    protected final int labelTextColor = ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0));

    protected boolean level2Mode = true;
    protected Paint gridPaint;
    protected Paint linePaint;
    protected double minValue = 0;
    protected double maxValue = 0;
    protected double priceRange;
    protected float chartWidth = 0;
    protected float chartHeight;
    /**
     * Starts true; setEnableTouch(true) clears it, since the flag stores the inverse of "enabled".
     */
    protected boolean touchLocked = true;
    protected float defaultWidth = 0;
    protected float defaultHeight = 0;
    protected float chartPadding = 0;
    protected boolean longPressMode = false;
    protected int gestureMode = 0;
    protected IndicatorListener clickListener;
    protected int defaultShowDataNum = 90;
    protected int showDataNum = 90;
    protected int startDataIndex = 0;
    protected float touchDownOffsetX;
    protected float touchDownOffsetY;
    protected float downX = 0;
    protected float downY = 0;
    protected float barSpacing = 0;
    protected String type;
    float extraSpacing;
    protected ChartTagMenu chartMarker;
    protected Paint fillPaint;
    protected Paint borderPaint;
    protected Paint labelBgPaint;
    protected Paint labelTextPaint;
    protected Paint smallTextPaint;
    protected Paint.FontMetricsInt fontMetrics;
    protected boolean drawAxisLabelOutside = false;
    protected float yAxisWidth = 0;
    protected boolean chartLabelVisible = false;
    protected boolean riseColorRed = true;
    protected Paint tempPaint;
    float paddingLeft = 0;
    float paddingTop = 0;
    float paddingRight = 0;
    float paddingBottom = 0;
    protected Float upperChartFixedHeight;
    protected Float lowerChartFixedHeight;
    protected RectF contentRect = new RectF();
    protected RectF tradeButtonRect;
    protected RectF clipRect = new RectF();
    protected boolean showHandicap = false;
    protected Typeface typeface;

    protected long lastTapTime = 0;
    protected long currentTapTime = 0;

    float minSpacing = 50;
    protected float unitWidth;
    /**
     * Delay in ms before longPressRunnable ends long-press mode after the finger lifts or the
     * gesture is cancelled.
     */
    long longPressDelay = 2000;

    protected String stockStatus;

    // 交易按钮相关
    protected boolean showTradeButton = false;
    protected String labelText = "";

    /**
     * Both this margin and labelOffset are passed through dpToPx in drawTradeButton, so both are
     * dp values.
     */
    protected float labelEdgeMargin = 8;           // dp
    protected float labelOffset = 53;

    /**
     * Platform minimum drag distance in pixels; onTouchEvent doubles it as the vertical threshold
     * for letting ancestors take a drag.
     */
    protected int touchSlop;

    /** 多点触摸干预标记 */
    private boolean multiTouch = false;

    public void onTradeTouch(MotionEvent event) {

    }

    /**
     * Posted with a delay from ACTION_UP and ACTION_CANCEL through the view's own handler, so
     * cancelDelayedInvalidate does not remove it.
     */
    Runnable longPressRunnable = () -> cancelLongPress();

    public void cancelLongPress() {
        setLongPress(false);
    }

    /**
     * No-op here, so cancelLongPress has no effect unless a subclass overrides this.
     */
    public void setLongPress(boolean longPress) {}

    /**
     * Two calls less than 300 ms apart return true. lastTapTime is then zeroed, so a third quick
     * tap counts as a new first tap rather than another double tap.
     */
    boolean isDoubleTap() {
        currentTapTime = System.currentTimeMillis();
        if (currentTapTime - lastTapTime < 300) {
            lastTapTime = 0;
            return true;
        } else {
            lastTapTime = currentTapTime;
            return false;
        }
    }

    public boolean isInsideContent(float x, float y) {
        return isInsideHorizontal(x) && isInsideVertical(y);
    }

    public boolean isInsideLeft(float x) {
        return contentRect.left <= x;
    }

    public boolean isInsideRight(float x) {
        // x is truncated to two decimals before the comparison, e.g. 100.567 becomes 100.56, so a
        // sub-hundredth overshoot past the right edge still counts as inside; isOutsideRight uses
        // the same truncation so the two stay exact opposites.
        return contentRect.right >= (int) (x * 100) / 100f;
    }

    public boolean isInsideTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInsideBottom(float y) {
        return contentRect.bottom >= (int) (y * 100) / 100f;
    }

    public boolean isInsideHorizontal(float x) {
        return isInsideLeft(x) && isInsideRight(x);
    }

    public boolean isInsideVertical(float y) {
        return isInsideTop(y) && isInsideBottom(y);
    }

    public boolean isOutsideLeft(float x) {
        return contentRect.left > x;
    }

    public boolean isOutsideRight(float x) {
        return contentRect.right < (int) (x * 100) / 100f;
    }

    public boolean isInsideRect(float x, float y, RectF rect) {
        if (rect == null) return false;
        return x >= rect.left && x <= rect.right &&
                y >= rect.top && y <= rect.bottom;
    }

    public void setOnClickListener(IndicatorListener listener) {
        this.clickListener = listener;
    }

    public void setShowTradeButton(boolean showTradeButton) {
        this.showTradeButton = showTradeButton;
    }

    /**
     * Padding is reapplied through setChartDimens because contentRect.right subtracts
     * getHandicapWidth, which depends on this flag.
     */
    public void setShowHandicap(boolean showHandicap) {
        this.showHandicap = showHandicap;
        setChartDimens(defaultWidth, defaultHeight);
        invalidate();
    }


    public void setLevel2(boolean level2) {
        this.level2Mode = level2;
    }

    /**
     * Walks every ancestor up to the root, not only the direct parent, so nested scrolling
     * containers all obey the same intercept decision.
     */
    protected void requestParentTouch(Boolean b) {
        ViewParent p = ChartView.this.getParent();
        while (p != null) {
            p.requestDisallowInterceptTouchEvent(b);
            p = p.getParent();
        }
    }

    /**
     * Stores the size as both current and default dimensions and then rebuilds contentRect with
     * the stored padding; negative padding values are not passed, so nothing is skipped.
     */
    public void setChartDimens(float wid, float hite) {
        this.chartHeight = hite;
        this.defaultHeight = hite;

        this.chartWidth = this.defaultWidth = wid;
        setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setChartLabel(boolean chartLabel) {
        this.chartLabelVisible = chartLabel;
    }

    protected abstract int getCount();

    //0:上半主图
    //1:X轴
    //2:下半副图
    public float[] getItemRect(int position, int type) {
        // Returns null for positions outside 0..getCount()-1 or scrolled off to the left.
        // Otherwise it returns {left, top, right, bottom}. For example, with startDataIndex 10,
        // barSpacing 8 and content left 20, position 12 gives left 36 and right 44.
        if (position < 0 || position >= getCount() || position < startDataIndex || position > getCount() - 1) {
            return null;
        }
        float[] rect = new float[4];
        float left = (position - startDataIndex) * barSpacing + getContentLeft();
        float right = (position + 1 - startDataIndex) * barSpacing + getContentLeft();
        // A bar that would extend past the right content edge also yields null, so callers must
        // treat null as "not visible" and not only as bad input.
        if (left > getContentRight() || right > getContentRight()) {
            return null;
        }
        if (type == 0) {
            rect[0] = left;
            rect[1] = getUpperStartY();
            rect[2] = right;
            rect[3] = getUpperStopY();
            return rect;
        } else if (type == 1) {
            rect[0] = left;
            rect[1] = getXAxisStartY();
            rect[2] = right;
            rect[3] = getXAxisStopY();
            return rect;
        } else if (type == 2) {
            rect[0] = left;
            rect[1] = getLowerStartY();
            rect[2] = right;
            rect[3] = getLowerStopY();
            return rect;
        }
        return null;
    }

    /**
     * Returns the per-view format when one has been set, otherwise the shared three-decimal
     * default.
     */
    public JcDecimalFormat getPriceFormat() {
        return priceFormat == null ? DEFAULT_PRICE_FORMAT : priceFormat;
    }

    private JcDecimalFormat priceFormat;

    public void setPriceFormat(JcDecimalFormat priceFormat) {
        this.priceFormat = priceFormat;
    }

    /**
     * Draws a translucent text label centered in the upper chart, only when level-2 mode is off
     * and the stock status is a Hong Kong or US code. Text color and alpha depend on the current
     * skin mode, and the text is centered on its measured box, then lifted by 3dp.
     */
    protected void drawTimeDelay(Canvas canvas) {
        if (!level2Mode) {
            if ((!AppSession.isHkCode(stockStatus) && !AppSession.isUsCode(stockStatus)) || level2Mode) {
                return;
            }
            float centerX = (getChartLeft() + getChartRight()) / 2;
            float centerY = (getUpperStartY() + getUpperStopY()) / 2;
            DensityUtils.dpToPx(context, 136);
            DensityUtils.dpToPx(context, 52);
            labelBgPaint.setStrokeWidth(0);
            labelBgPaint.setStyle(Paint.Style.FILL);
            labelBgPaint.setAntiAlias(true);
            if (com.ixsaren.jcstock.common.ResourceUtils.skinMode == com.ixsaren.jcstock.common.ResourceUtils.SKIN_DEFAULT) {
                labelBgPaint.setColor(LIGHT_GRAY);
                labelBgPaint.setAlpha(39);//39
                labelTextPaint.setColor(DARK_GRAY);
                labelTextPaint.setAlpha(64);//64
            } else if (com.ixsaren.jcstock.common.ResourceUtils.skinMode == com.ixsaren.jcstock.common.ResourceUtils.SKIN_LUNA) {
                labelBgPaint.setColor(BLACK_COLOR);
                labelBgPaint.setAlpha(77);//77
                labelTextPaint.setColor(SLATE_COLOR);
                labelTextPaint.setAlpha(102);//102
            }
            labelTextPaint.setTextSize(DensityUtils.dpToPx(context, 25));

            final String desc = context.getString(AppResources.StringRes.str_time_delay2);
            int text_w = measureTextWidth(labelTextPaint, desc);
            int text_h = measureTextHeight(labelTextPaint, desc);
            float baselineOffset = DensityUtils.dpToPx(context, 3);

            canvas.drawText(desc, centerX - text_w / 2, centerY + text_h / 2 - baselineOffset, labelTextPaint);
            // The label paints were recolored and resized above, so they are rebuilt to defaults
            // for later drawing.
            initPaints();
        }
    }

    /**
     * Draws the trade button beside the crosshair and stores its bounds in tradeButtonRect for hit
     * testing; y is relative to the top of the upper chart. When hidden, the stored bounds are
     * emptied so earlier hits stop matching.
     */
    protected void drawTradeButton(float y, float x, float offsetX, Canvas canvas) {
        if (showTradeButton) {
            float radius = DensityUtils.dpToPx(context, 3); // 圆角半径
            float top, bottom;
            // The 22dp-high button is centered on y unless that would cross the top of the upper
            // chart, where it is pinned 3dp below the top, or the bottom (y plus offsetX), where
            // it is pinned 3dp above the bottom.
            if (y - DensityUtils.dpToPx(this.context, 22) / 2 < 0) {
                top = getUpperStartY() + DensityUtils.dpToPx(this.context, 3);
                bottom = DensityUtils.dpToPx(this.context, 22) + top;
            } else if (y + offsetX + DensityUtils.dpToPx(this.context, 22) / 2 > getUperChartHeight()) {
                bottom = getUpperStartY() + getUperChartHeight() - DensityUtils.dpToPx(this.context, 3);
                top = bottom - DensityUtils.dpToPx(this.context, 22);
            } else {
                top = getUpperStartY() + y - DensityUtils.dpToPx(this.context, 22) / 2;
                bottom = DensityUtils.dpToPx(this.context, 22) + top;
            }

            float left, right;

            // If a 65dp button plus edge margin to the right of the crosshair would pass the
            // chart's right edge, the button moves near the left edge, labelOffset dp in;
            // otherwise it sits at the right edge, inset by the margin.
            if (x + DensityUtils.dpToPx(this.context, 65) + DensityUtils.dpToPx(this.context, labelEdgeMargin) > getChartRight()) {  //根据十字线位置绘制标签左右
                left = getChartLeft() + DensityUtils.dpToPx(this.context, labelOffset);
                right = left + DensityUtils.dpToPx(this.context, 65);
            } else {
                right = getChartRight() - DensityUtils.dpToPx(this.context, labelEdgeMargin);
                left = right - DensityUtils.dpToPx(this.context, 65);
            }

            // 更新tradeButtonRect
            tradeButtonRect = new RectF(left, top, right, bottom);

            // 绘制红色圆角背景
            labelBgPaint.setColor(context.getResources().getColor(AppResources.ColorRes.cor_EE2F21)); // 红色
            labelBgPaint.setStyle(Paint.Style.FILL);
            labelBgPaint.setAntiAlias(true); // 启用抗锯齿以获得更平滑的边缘
            canvas.drawRoundRect(tradeButtonRect, radius, radius, labelBgPaint);
            // 绘制文字
            labelTextPaint.setTextSize(DensityUtils.dpToPx(this.context, 11));
            labelTextPaint.setColor(context.getResources().getColor(AppResources.ColorRes.c4));
            fontMetrics = labelTextPaint.getFontMetricsInt();
            // Subtracting the font-metrics top and bottom from the box edges and halving gives the
            // baseline that vertically centers the text inside the button.
            float centerY = (bottom + top - fontMetrics.bottom - fontMetrics.top) / 2;
            labelTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(labelText, tradeButtonRect.centerX(), centerY, labelTextPaint);
            initPaints(); // 恢复画笔设置
        } else {
            // 如果不显示按钮，清空按钮点击区域
            if (tradeButtonRect != null) {
                tradeButtonRect.setEmpty();
            }
        }
    }

    /**
     * Mutates the caller's paint: the stroke style, 1px width and 5-on/5-off dash effect stay set
     * on it after the call. The path is reset and reused rather than allocated per call.
     */
    protected void drawDashedLine(Canvas canvas, float startX, float startY, float endX, float endY, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);// 设置线宽
        PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);// 设置虚实度
        paint.setPathEffect(effects);
        if (dashPath == null) dashPath = new Path();
        dashPath.reset();
        dashPath.moveTo(startX, startY);
        dashPath.lineTo(endX, endY);
        canvas.drawPath(dashPath, paint);// 画虚线
    }

    public String getType() {
        return type;
    }

    protected Path dashPath = new Path();

    protected boolean touchMoved = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Log.e("onTouchEvent", event.toString());

        // 长按监听和释放
        switch (event.getActionMasked()) {
            // Records the down point that ACTION_MOVE measures drift against.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchMoved = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN: // 视为两个手指触屏
                break;

            case MotionEvent.ACTION_UP:
                // Lifting a finger in long-press mode does not end it at once: cancelLongPress
                // runs after longPressDelay, and ancestors may intercept again.
                if (longPressMode) {
                    // 取消长按
                    postDelayed(longPressRunnable, longPressDelay);
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 当前不是多点,并且没有多点作用干预,则判断是否为长按
                if (event.getPointerCount() == 1 && !multiTouch) {
                    if (longPressMode) {
                        // 长按状态下由子类处理滑动
                        onTradeTouch(event);
                        requestParentTouch(true);
                    } else {
                        float dx = Math.abs(event.getX() - downX);
                        float dy = Math.abs(event.getY() - downY);
                        // The view keeps the events for mostly horizontal drags and for vertical
                        // drift under twice the touch slop. For example, with slop 8, dx 5 and dy
                        // 12, it still blocks the parent; at dy 20 the parent may scroll.
                        if (dx > dy || (dy < touchSlop * 2)) {
                            //水平偏向处理,或者,竖直移动距离过小,父视图禁用事件拦截
                            requestParentTouch(true);
                        } else {
                            requestParentTouch(false);
                        }
                    }
                } else {
                    // 当前是多点触摸
                    multiTouch = true;
                    requestParentTouch(true);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                postDelayed(longPressRunnable, longPressDelay);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                invalidate();
                break;

            default:
                break;
        }

        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }

        // The gesture detector is skipped while dragging or while a scale gesture is in progress,
        // so pinch zooming does not also fire taps or scrolls.
        if (!dragging && (scaleDetector == null || !scaleDetector.isInProgress())) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }

        // Consuming every event keeps the whole gesture stream, including the later moves and the
        // up event, coming to this view.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new gesture resets multiTouch, which is the only place it is cleared, and immediately
        // stops ancestors from intercepting until the move handling decides otherwise.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            multiTouch = false;
            requestParentTouch(true);
        }
        if (ev.getPointerCount() > 1) {
            multiTouch = true;
            requestParentTouch(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Draws the crosshair's three labels: the left and right ones at height y, relative to the
     * upper chart top, and an x-axis label centered on the bar rect from getItemRect. Each box is
     * padded by 5dp in total around the text, with 2dp rounded corners. labelBgPaint and
     * labelTextPaint must already exist from initPaints.
     */
    protected void drawCrosshairLabels(Canvas canvas,
                                       float[] rect,
                                       float y,
                                       String leftText,
                                       String xAxisText,
                                       String rightText) {
        int leftTextHeight = measureTextHeight(labelTextPaint, leftText);
        int leftTextWidth = com.github.mikephil.charting.utils.Utils.calcTextWidth(labelTextPaint, leftText);
        int xAxisTextHeight = measureTextHeight(labelTextPaint, xAxisText);
        int xAxisTextWidth = com.github.mikephil.charting.utils.Utils.calcTextWidth(labelTextPaint, xAxisText);

        labelBgPaint.setColor(labelBackgroundColor);
        labelTextPaint.setColor(labelTextColor);

        // 基础配置
        float dotHeight = DensityUtils.dpToPx(context, 5);
        float dotWidth = DensityUtils.dpToPx(context, 5);
        float dotRadius = DensityUtils.dpToPx(context, 2);  // 圆角半径

        // 左侧标签
        canvas.drawRoundRect(
                getChartLeft(),
                y + getUpperStartY() - leftTextHeight - dotHeight / 2 + leftTextHeight / 2f,
                getChartLeft() + leftTextWidth + dotWidth,
                y + getUpperStartY() + dotHeight / 2 + leftTextHeight / 2f,
                dotRadius, dotRadius, labelBgPaint);
        canvas.drawText(leftText,
                getChartLeft() + dotWidth / 2,
                y + getUpperStartY() + leftTextHeight / 2f, labelTextPaint);

        // 右侧标签
        int textPriceWidth = com.github.mikephil.charting.utils.Utils.calcTextWidth(labelTextPaint, rightText);
        canvas.drawRoundRect(
                getChartRight() - textPriceWidth - dotWidth,
                y + getUpperStartY() - leftTextHeight - dotHeight / 2 + leftTextHeight / 2f,
                getChartRight(),
                y + getUpperStartY() + dotHeight / 2 + leftTextHeight / 2f,
                dotRadius, dotRadius, labelBgPaint);
        canvas.drawText(rightText,
                getChartRight() - textPriceWidth - dotWidth / 2,
                y + getUpperStartY() + leftTextHeight / 2f, labelTextPaint);

        // 底部标签
        int offsetX = getLabelOffset(labelTextPaint, xAxisText, getXAxisHeight() - dotHeight * 2);

        // 计算初始位置
        float centerX = (rect[0] + rect[2]) / 2;
        float halfTextWidth = xAxisTextWidth / 2;

        // 调整边界
        float startX = centerX - halfTextWidth - dotWidth / 2;
        float endX = centerX + halfTextWidth + dotWidth / 2;

        // 如果左侧越界，调整到图表左边界
        if (startX < getChartLeft()) {
            startX = getChartLeft();
            endX = xAxisTextWidth + dotWidth + getChartLeft(); // 保持文字框宽度不变
        }
        // 如果右侧越界，调整到图表右边界
        if (endX > getChartRight()) {
            endX = getChartRight();
            startX = endX - (xAxisTextWidth + dotWidth); // 保持文字框宽度不变
        }

        // 绘制调整后的X轴标签
        canvas.drawRoundRect(
                startX,
                getXAxisStartY(),
                endX,
                getXAxisStartY() + xAxisTextHeight + offsetX * 2,
                dotRadius, dotRadius, labelBgPaint);
        canvas.drawText(xAxisText,
                startX + dotWidth / 2,
                getXAxisStartY() + xAxisTextHeight + offsetX, labelTextPaint);
    }

    /**
     * 获取居中绘制的偏移量，如果提供最大高度则最大不超过最大高度进行居中
     *
     * @param maxHeight 最大高度,如果不指定,设置为-1也可以
     */
    protected int getCenteredOffset(Paint paint, String text, float maxHeight) {
        // A maxHeight of -1, or any value below the text height, yields 0. Otherwise it yields
        // half the spare space, truncated to int.
        float textHeight = measureTextHeight(paint, text);
        if (textHeight > maxHeight) return 0;
        return (int) ((maxHeight - textHeight) / 2);
    }

    /**
     * Centered offset capped at 3dp. For example, text 14px high in 40px of space gives 13, which
     * is then capped to the 3dp pixel value.
     */
    protected int getLabelOffset(Paint paint, String text, float maxHeight) {
        float offset = getCenteredOffset(paint, text, maxHeight);
        float maxOffset = DensityUtils.dpToPx(context, 3);
        return (int) (offset > maxOffset ? maxOffset : offset);
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getContentHeight() {
        return contentRect.height();
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getContentRight() {
        return contentRect.right;
    }

    public float getContentTop() {
        return contentRect.top;
    }

    public float getContentBottom() {
        return contentRect.bottom;
    }

    public float getXAxisHeight() {
        return DensityUtils.dpToPx(context, 30);
    }

    /**
     * Without a fixed height, the upper chart takes 70% of the content height, less the label
     * strip when it is shown. For example, 400px of content with labels hidden gives 280.
     */
    public float getUperChartHeight() {
        if (chartLabelVisible) {
            return upperChartFixedHeight != null ? upperChartFixedHeight : getContentRect().height() * 0.7f - getChartLabelHeight();
        } else {
            return upperChartFixedHeight != null ? upperChartFixedHeight : getContentRect().height() * 0.7f;
        }
    }

    public float getLowerChartHeight() {
        if (chartLabelVisible) {
            // Without a fixed height, the lower chart gets whatever remains after the upper chart,
            // x-axis, optional label strip and date strip. Continuing the 400px example, it gets
            // 120px minus 30dp minus 12dp.
            return lowerChartFixedHeight != null ? lowerChartFixedHeight : getContentRect().height() - getUperChartHeight() - getXAxisHeight() - getChartLabelHeight() - getChartBottomDateHeight();
        } else {
            return lowerChartFixedHeight != null ? lowerChartFixedHeight : getContentRect().height() - getUperChartHeight() - getXAxisHeight() - getChartBottomDateHeight();
        }
    }

    public float getChartLabelHeight() {
        return chartLabelVisible ? DensityUtils.dpToPx(context, 10) : 0;
    }

    public float getUpperStartY() {
        if (chartLabelVisible) {
            return getContentTop() + getChartLabelHeight();
        } else {
            return getContentTop();
        }
    }

    public float getChartStartY() {
        return getContentTop();
    }

    public float getUpperStopY() {
        return getUpperStartY() + getUperChartHeight();
    }

    public float getXAxisStartY() {
        return getUperChartHeight() + getUpperStartY();
    }

    public float getXAxisStopY() {
        return getXAxisStartY() + getXAxisHeight();
    }

    public float getLowerStartY() {
        return getUperChartHeight() + getXAxisHeight() + getUpperStartY();
    }

    public float getChartLeft() {
        return getContentLeft();
    }

    public float getChartRight() {
        return getContentRight();
    }

    public float getChartStopY() {
        // With no fixed heights set, the summed bands equal the full content height in both
        // branches, so this returns contentRect.bottom; fixed heights can make it differ.
        return chartLabelVisible ? getChartStartY() + getChartLabelHeight() + getUperChartHeight() + getXAxisHeight() + getLowerChartHeight() + getChartBottomDateHeight() : getChartStartY() + getUperChartHeight() + getXAxisHeight() + getLowerChartHeight() + getChartBottomDateHeight();
    }

    public float getChartBottomDateHeight() {
        return DensityUtils.dpToPx(context, 12);
    }

    public float getLowerStopY() {
        return getLowerStartY() + getLowerChartHeight();
    }

    public float getHandicapWidth() {
        if (context == null) return 0;
        return showHandicap ? DensityUtils.dpToPx(context, 100) : 0;
    }

    /**
     * 设置内容区域padding
     *
     * @param left  左侧padding，负数表示不设置
     * @param top   顶部padding，负数表示不设置
     * @param right 右侧padding，负数表示不设置
     * @param bottom 底部padding，负数表示不设置
     */
    public void setContentPadding(float left, float top, float right, float bottom) {
        // 只更新非负的值
        if (left >= 0) paddingLeft = left;
        if (right >= 0) paddingRight = right;
        if (top >= 0) paddingTop = top;
        if (bottom >= 0) paddingBottom = bottom;

        // Right edge also subtracts the handicap width, 100dp when shown. Because of this, width
        // or handicap changes only reach contentRect when this method runs again.
        contentRect.set(paddingLeft, paddingTop, chartWidth - paddingRight - getHandicapWidth(), chartHeight - paddingBottom);
    }

    int measureTextHeight(Paint paint, String str) {
        return com.github.mikephil.charting.utils.Utils.calcTextHeight(paint, str);
    }

    int measureTextWidth(Paint paint, String str) {
        if (str == null) return 0;
        return com.github.mikephil.charting.utils.Utils.calcTextWidth(paint, str);
    }

    /**
     * Creates fresh paints instead of resetting the old ones, so any settings a draw helper
     * applied to the previous instances are discarded. The shared typeface is applied only to the
     * label text paint.
     */
    public void initPaints() {
        labelBgPaint = new Paint();
        labelBgPaint.setColor(AXIS_GRAY);
        labelBgPaint.setAntiAlias(true);
        labelBgPaint.setStrokeWidth(1f);
        labelBgPaint.setTextSize(DensityUtils.dpToPx(context, 10));

        labelTextPaint = new Paint();
        labelTextPaint.setColor(AXIS_GRAY);
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setStrokeWidth(1f);
        labelTextPaint.setTextSize(DensityUtils.dpToPx(context, 10));
        if (typeface != null) {
            labelTextPaint.setTypeface(typeface);
        }

        smallTextPaint = new Paint();
        smallTextPaint.setColor(AXIS_GRAY);
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setStrokeWidth(1f);
        smallTextPaint.setTextSize(DensityUtils.dpToPx(context, 7));

    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastInvalidateTime = 0;
    private final long minInvalidateInterval = 100; // 最小刷新间隔(ms)
    private boolean invalidatePending = false;

    /**
     * Flushes a deferred redraw and restarts the throttle window. The pending flag ensures it only
     * redraws if invalidateThrottled actually deferred one.
     */
    private final Runnable delayedInvalidate = new Runnable() {
        @Override
        public void run() {
            if (invalidatePending) {
                postInvalidate();
                invalidatePending = false;
                lastInvalidateTime = System.currentTimeMillis();
            }
        }
    };

    /**
     * Redraws at once when at least 100 ms have passed since the last redraw; otherwise it
     * schedules one for the rest of the window. For example, with the last redraw at 1000 and now
     * 1040, it redraws in 60 ms. Earlier pending runs are removed first, so bursts collapse into a
     * single redraw.
     */
    public void invalidateThrottled() {
        long now = System.currentTimeMillis();
        mainHandler.removeCallbacks(delayedInvalidate);
        if (now - lastInvalidateTime >= minInvalidateInterval) {
            postInvalidate();
            lastInvalidateTime = now;
        } else {
            invalidatePending = true;
            mainHandler.postDelayed(delayedInvalidate, minInvalidateInterval - (now - lastInvalidateTime));
        }
    }

    public void setEnableTouch(boolean enableTouch) {
        this.touchLocked = !enableTouch;
    }

    /**
     * Only the visible count changes; defaultShowDataNum keeps its value despite the parameter
     * name.
     */
    public void setShowDataNum(int defaultShowDataNum) {
        this.showDataNum = defaultShowDataNum;
    }

    public int getShowDataNum() {
        return showDataNum;
    }

    public int getStartDataIndex() {
        return startDataIndex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRiseColorRed(boolean riseColorRed) {
        this.riseColorRed = riseColorRed;
    }

    public void setDrawAxisLabelOutSide(boolean drawAxisLabelOutSide) {
        this.drawAxisLabelOutside = drawAxisLabelOutSide;
    }

    /**
     * Clears everything queued on mainHandler, which in this class is only delayedInvalidate, so a
     * deferred throttled redraw is dropped.
     */
    public void cancelDelayedInvalidate() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
