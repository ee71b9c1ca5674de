/*
 * Draws an intraday price chart with three bands. The upper panel holds the last-price line, an
 * optional average-price line, and buy, sell or other trade markers; a time-axis band sits below
 * it, then a lower panel of per-point volume bars. setStockData copies the points and recomputes
 * the price range, while setExchangeType or setChartPara set the slot count and the time labels.
 * Each onDraw recomputes the range, derives the slot width and the pixels-per-price scale, then
 * paints in order and adds the crosshair overlay while long-press mode is on. Gestures go through
 * a detector: long press enters crosshair mode, single taps hit the trade button or a marker box
 * recorded in the last frame, and double tap notifies the listener.
 */
package com.ixsaren.jcstock.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;

import androidx.core.view.GestureDetectorCompat;

import com.android.base.develop.utils.other.ResourceUtils;
import com.github.mikephil.charting.utils.Utils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.HandicapItem;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.TimeBean;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.stock.bean.StockParaResp;

import app.skin.LunaResourceMapper;
import org.jetbrains.annotations.NotNull;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends ChartView, which supplies the layout getters, shared paints and touch-state fields used
 * here without declaration, such as touchDownOffsetX, longPressMode and tradeButtonRect.
 */
public class TimeChartViewPush extends ChartView {

    /**
     * Pixel margin kept above the highest and below the lowest price inside the upper panel. Every
     * price-to-y conversion adds it, and onDraw subtracts it twice from the panel height when
     * deriving the scale.
     */
    private static final int markerOffset = 20;
    protected ChartEventHandler listener;
    private MarketBean stockInfo;
    private int marketSession;
    private Integer tradingSession;
    /**
     * Layout supplied through setChartPara; once set, setExchangeType stops replacing the time
     * labels and the slot count.
     */
    StockParaResp chartPara;

    Paint.FontMetricsInt fontMetrics2;


    /**
     * Point chosen by the last drawCrosshair; handleTap reads its price when the trade button is
     * tapped.
     */
    TimeBean selectedBean;

    /**
     * Start value for the running lowest price kept in maxValue. Any positive price below it
     * replaces it, so a value still equal to it after the scan means no usable price was seen.
     */
    private final double priceCeiling = 100000000d;


    /**
     * Start value for the running highest price kept in minValue; any larger price, zero included,
     * replaces it.
     */
    private final double priceFloor = -0.0001d;
    // 走势图下的时间标识
    private String[] timeLabels = new String[]{"9:30", " ", "15:00"};


    // 标识所在总图的位置比例
    private Float[] labelPositions = new Float[]{0.0f, 0.5f, 1.0f};


    /**
     * Points currently shown. The list object lives as long as the view; setStockData and
     * clearData only replace or empty its contents.
     */
    private List<TimeBean> stockData = new ArrayList<TimeBean>();

    /**
     * Cached previous close, set by setPrecloseValue and overwritten by getPrecloseValue whenever
     * the first point carries enough data to derive it.
     */
    private double preClosePrice = 0;

    private int skinType = 0;

    /**
     * Controls both whether the average line and label are drawn and whether average prices widen
     * the price range.
     */
    private boolean showAvgPrice = true;

    /**
     * Colour of the last-price line, replaceable through setLineColor and read on each
     * drawLastPriceLine call.
     */
    private int lineColor = getResources().getColor(AppResources.ColorRes.cor_public_rise);

    /**
     * Tap targets for the trade markers drawn in the last frame, paired by index with hitBeans.
     * Both lists are cleared at the start of drawLastPriceLine and filled by drawTradeMarker.
     */
    private List<Rect> hitRects2 = new ArrayList<Rect>();
    private List<TimeBean> hitBeans = new ArrayList<TimeBean>();
    private Context context2;
    /**
     * True when built for the landscape screen. It moves price labels outside the chart and
     * changes the first statistics key reported on long press.
     */
    private boolean landscape;


    public TimeChartViewPush(Context context) {
        super(context);
        context2 = context;
        initPaints(context);

    }

    public TimeChartViewPush(Context context, boolean isLandscape) {
        super(context);

        landscape = isLandscape;
        context2 = context;
        initPaints(context);

    }

    public TimeChartViewPush(Context context, AttributeSet attrs) {
        super(context, attrs);
        context2 = context;
        initPaints(context);
    }

    public TimeChartViewPush(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        context2 = context;
        initPaints(context);
    }

    /**
     * Draws the average-price caption at the left of the time-axis band, then the average price of
     * the point at gestureMode, 10 px after the caption. The index comes from drawCrosshair, which
     * runs earlier in the same drawSelectionInfo pass.
     */
    private void drawAvgPriceLabel(Canvas canvas) {
        if(!showAvgPrice){
            return;
        }
        labelTextPaint.setStrokeWidth(1);
        labelTextPaint.setColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.cor_avg_price_label)));

        String text = ResourceUtils.getString2(AppResources.StringRes.str_avg_price_);
        int textWidth = measureTextWidth(labelTextPaint, text);
        measureTextHeight(labelTextPaint, text);
        int y1 = getLabelOffset(labelTextPaint, text, getXAxisHeight()) ;
        canvas.drawText(text, getChartLeft(),  getXAxisStopY() - y1 , labelTextPaint);
        float priceX =getChartLeft() + 10 + textWidth;
        TimeBean bean = getBeanAt(gestureMode);
        if(bean == null){
            return;
        }
        // Placeholder shown when the selected point has no average price.
        String text2 = "- -";
        if(bean.getAvgPirce() != null){
           double price = bean.getAvgPirce();
            text2 = getPriceFormat().format(price);
        }
        canvas.drawText(text2, priceX, getXAxisStopY() - y1 , labelTextPaint);

    }

    /**
     * Builds every paint this view owns. gridPaint, linePaint and fillPaint are dashed, 5 px on
     * and 5 px off, and serve as the buy, sell and other trade-marker colours; the buy and sell
     * colours swap with riseColorRed.
     */
    private void initPaints(Context context) {

        this.context = context;

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);

        if (riseColorRed) {
            gridPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5F21));
        } else {
            gridPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall));
        }
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.0f);

        gridPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);

        if (riseColorRed) {
            linePaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall));
        } else {
            linePaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5F21));
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.0f);
        linePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_4577E1));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(1.0f);
        fillPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        borderPaint = new Paint();
        borderPaint.setColor(Color.rgb(255, 89, 200));
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1.5f));

        labelBgPaint = new Paint();
        labelBgPaint.setColor(Color.rgb(102, 102, 102));
        labelBgPaint.setAntiAlias(true);
        labelBgPaint.setStrokeWidth(1f);
        labelBgPaint.setTextSize(DensityUtils.dpToPx(this.context, 10f));

        labelTextPaint = new Paint();
        labelTextPaint.setColor(Color.rgb(102, 102, 102));
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setStrokeWidth(1f);
        labelTextPaint.setTextSize(DensityUtils.dpToPx(this.context, 10f));
        typeface = TypefaceUtils.load(context.getAssets(), "font/OpenSans_Regular.ttf");
        labelTextPaint.setTypeface(typeface);

        smallTextPaint = new Paint();
        smallTextPaint.setColor(Color.rgb(102, 102, 102));
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setStrokeWidth(1f);
        smallTextPaint.setTextSize(DensityUtils.dpToPx(this.context, 9f));

        // minSpacing is the length of a marker's dashed stem and unitWidth the radius of its
        // circle, both converted from dp to pixels.
        minSpacing = DensityUtils.dpToPx(this.context, 26);
        unitWidth = DensityUtils.dpToPx(context, 6);
        //买卖点标志上的文字
        tempPaint = new Paint();
        tempPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.white));
        tempPaint.setAntiAlias(true);
        tempPaint.setStrokeWidth(2.0f);
        tempPaint.setTextSize(DensityUtils.dpToPx(context, 9f));
        tempPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Sets the default slot count and zeroes the range; setExchangeType or setChartPara later
        // replace the slot count.
        resetState();

        // A software layer lets the shadow layer set on the price-line paint render on drawn
        // lines, which hardware acceleration does not support on older platform levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        labelText = context.getString(AppResources.StringRes.str_buy_or_sell);
        labelEdgeMargin = 53f;

        // Gesture routing: scroll moves the crosshair, a confirmed single tap goes to handleTap,
        // long press starts crosshair mode and double tap calls the listener's onStop.
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Before moving to the new x, the previous x is kept in touchDownOffsetY when it
                // lay inside the chart. drawCrosshair then falls back to the last in-chart
                // position once the finger slides past an edge.
                if (isInsideHorizontal(touchDownOffsetX)) {
                    touchDownOffsetY = touchDownOffsetX;
                }
                touchDownOffsetX = e2.getX();
                final boolean longPressEnabled = longPressMode;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return handleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // touchLocked blocks both entering crosshair mode here and taps in handleTap.
                if(touchLocked){
                    return;
                }
                onTradeTouch(event);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The double tap is consumed only when a listener exists; otherwise the default
                // handling supplies the result.
                ChartEventHandler listener = TimeChartViewPush.this.listener;
                if (listener != null) {
                    listener.onStop();
                    return true;
                }
                return super.onDoubleTap(e);
            }
        });
    }

    private boolean isSymmetricRange() {
        return false;
    }


    /**
     * Enters crosshair mode at the event's x. The statistics call differs only in its first key,
     * chosen by landscape.
     */
    @Override
    public void onTradeTouch(MotionEvent event) {
        if (landscape) {
            StatUtils.reportWithCount(StatUtils.getString5(context2, AppResources.StringRes.log_landscape_stock_detail)
                    , StatUtils.getString5(context2, AppResources.StringRes.log_time_index)
                    , StatUtils.getString5(context2, AppResources.StringRes.log_timechart_range), 2
            );
        } else {
            StatUtils.reportWithCount(StatUtils.getString5(context2, AppResources.StringRes.log_stock_detail)
                    , StatUtils.getString5(context2, AppResources.StringRes.log_time_index)
                    , StatUtils.getString5(context2, AppResources.StringRes.log_timechart_range), 2);
        }

        setLongPress(true);
        // Cancels any longPressRunnable still queued from an earlier handleTap before the new
        // selection is drawn.
        removeCallbacks(longPressRunnable);
        if (isInsideHorizontal(touchDownOffsetX)) {
            touchDownOffsetY = touchDownOffsetX;
        }
        touchDownOffsetX = event.getX();

         // setLongPress(true) does not redraw by itself, so the redraw is requested here.
         postInvalidate();
    }


    /**
     * Called after most drawing steps to undo their changes to borderPaint. After
     * super.initPaints() it rebuilds borderPaint as a 1 dp filled TEXT_GRAY paint with no shader
     * or shadow.
     */
    @Override
    public void initPaints() {
        super.initPaints();

        borderPaint = new Paint();
        borderPaint.setColor(TEXT_GRAY);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1f));
        borderPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Scans every point, not only the visible window. minValue ends holding the highest price and
     * maxValue the lowest positive price, matching the y mapping (minValue - price) * chartPadding
     * that puts the highest price at the top. priceRange ends as the largest single-point volume
     * and scales the volume bars.
     */
    void updateRange() {
        if (stockData != null && getCount() > 0) {
            minValue = priceFloor;
            maxValue = priceCeiling;
            priceRange = 0;
            Double referencePrice = null;
            for (TimeBean bean : stockData) {
                if (bean.getLastPx() != null) {
                    if (bean.getLastPx() > minValue) {
                        minValue = bean.getLastPx();
                    }
                    if (bean.getLastPx() < maxValue && bean.getLastPx() > 0) {
                        maxValue = bean.getLastPx();
                    } //防止有时候点数据走一个为0的情况，把下界变为0
                }

                // Average prices widen the range only while the average line is shown.
                if (showAvgPrice && bean.getAvgPirce() != null) {
                    if (bean.getAvgPirce() > minValue) {
                        minValue = bean.getAvgPirce();
                    }
                    if (bean.getAvgPirce() < maxValue && bean.getAvgPirce()>0) {
                        maxValue = bean.getAvgPirce();
                    } //这里不加大于0的条件，有的股票昨收是0的，就会出现中间有一段是一样的问题。
                }
                if (bean.getLastVolumeTrade() != null && priceRange < bean.getLastVolumeTrade()) {
                    priceRange = bean.getLastVolumeTrade();
                }


                // The reference is the first non-null previous close found, scanning from the
                // first point.
                if (referencePrice == null) {
                    referencePrice = bean.getPreClosePx();
                }

            }


            if (isSymmetricRange()) {
                if (referencePrice != null && Double.compare(referencePrice, 0) != 0) {
                    double delta = Math.abs(minValue - referencePrice);
                    double delta2 = Math.abs(maxValue - referencePrice);
                    delta = delta > delta2 ? delta : delta2;
                    minValue = referencePrice + delta;
                    maxValue = referencePrice - delta;
                }
                if (Double.compare(minValue, maxValue) == 0) {
                    minValue = minValue + 0.01;
                    maxValue = maxValue - 0.01;
                }

                if (Double.compare(minValue, priceFloor) == 0) {
                    minValue = 0.01f;
                }
                if (Double.compare(maxValue, priceCeiling) == 0) {
                    maxValue = -0.01f;
                }
            } else {
                // Widens the range so a non-zero previous close always lies inside it. Example:
                // prices 10.2 to 10.8 with a close of 10.0 give minValue 10.8 and maxValue 10.0.
                if (referencePrice != null && Double.compare(referencePrice, 0) != 0) {
                    if (Double.compare(referencePrice, minValue) == 1) {
                        minValue = referencePrice;
                    }
                    if (Double.compare(referencePrice, maxValue) == -1) {
                        maxValue = referencePrice;
                    }
                }

                // A flat range would make onDraw skip the scale, so it is opened: below 1 by 0.01
                // each way, otherwise by about 1% up and down. Example: all points at 5.00 give
                // roughly 5.05 and 4.95.
                if (Double.compare(minValue, maxValue) == 0) {
                    if (minValue < 1) {
                        minValue = minValue + 0.01;
                        maxValue = maxValue - 0.01;
                    } else {
                        minValue = minValue * 1.01f;
                        maxValue = maxValue * 0.99f;
                    }
                }
                // A bound still at its start value means no price reached that side, and a small
                // fixed value replaces it.
                if (Double.compare(minValue, priceFloor) == 0) {
                    minValue = 0.02f;
                }
                if (Double.compare(maxValue, priceCeiling) == 0) {
                    maxValue = -0.02f;
                }
            }


        } else {
            // With no data the range is the previous close plus and minus 0.02; the equality check
            // always holds because maxValue was just copied from minValue.
            minValue = getPrecloseValue();
            maxValue = minValue;
            if (Double.compare(minValue, maxValue) == 0) {
                minValue = minValue + 0.02;
                maxValue = maxValue - 0.02;
            }
        }


    }


    // 标志画在点的上方（top）或下方时，是否仍在上图范围内
    protected boolean isOutOfBounds(float pointY, boolean top) {
        // Returns true when the stem plus the circle diameter, minSpacing + 2 * unitWidth, fits on
        // the requested side of pointY within the upper panel. drawLastPriceLine uses the result
        // to pick a side.
        return top ? pointY - minSpacing - unitWidth * 2 > getUpperStartY()
                : pointY + minSpacing + unitWidth * 2 < getUpperStopY();
    }


    /**
     * Resets layout and range state and the tap timers but keeps the points; clearChart also
     * empties them.
     */
    public void resetChart() {
        resetState();
        lastTapTime = 0;
        currentTapTime = 0;
    }

    public void clearChart() {
        clearData();
        lastTapTime = 0;
        currentTapTime = 0;
    }

    /**
     * Grid lines and time labels come from drawAxisLines, then borders, price and volume labels
     * from drawAxisLabels. Both start with labelBgPaint in the divider colour set here.
     */
    void drawGrid(Canvas canvas) {
        labelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColorValue(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
        initPaints();
    }

    protected void drawForeground(Canvas canvas) {

    }

    /**
     * Resolves the touched point from the current x, or from the last in-chart x when the current
     * one is outside, and stores it in gestureMode and selectedBean. It draws a dashed horizontal
     * line at the point's price and a dashed vertical line through its slot centre, then the trade
     * button beside that price.
     */
    public void drawCrosshair(Canvas canvas) {
        int idx;
        if ((idx = getIndexAtX(touchDownOffsetX)) >= 0) {
            gestureMode = idx;
        } else if ((idx = getIndexAtX(touchDownOffsetY)) >= 0) {
            gestureMode = idx;
        } else {
            return;
        }

        selectedBean = getBeanAt(idx);

        if (selectedBean == null || selectedBean.getLastPx() == null) {
            return;
        }

        // Uses the same price-to-y mapping as the price lines. Example: minValue 11, chartPadding
        // 200 and price 10.5 give 0.5 * 200 + 20 = 120 px below the upper panel top.
        float y = (float) ((minValue - (selectedBean.getLastPx())) * chartPadding) + markerOffset;

        borderPaint.setColor(primaryColor);
        drawDashedLine(canvas, getChartLeft(), y + getUpperStartY(), getContentWidth() + getChartLeft(), y + getUpperStartY(), borderPaint);

        float[] itemRect = getItemRect(idx, 0);
        if (itemRect == null) {
            return;
        }

        float cx = (itemRect[0] + itemRect[2]) / 2;
        borderPaint.setColor(primaryColor);
        drawDashedLine(canvas, cx, getUpperStartY(), cx, getChartStopY(), borderPaint);
        initPaints();
        drawTradeButton(y, cx, markerOffset, canvas);
    }
    public void drawExtras(Canvas canvas){
        initPaints();
    }

    protected void drawOverlayLayer(Canvas canvas) {
    }

    /**
     * Crosshair, tag and average label appear only in long-press mode. Outside it the trade-button
     * rectangle is emptied, so handleTap cannot hit a button that is no longer drawn.
     */
    protected void drawSelectionInfo(Canvas canvas) {
        if (longPressMode) {
            drawCrosshair(canvas);
            drawPriceTag(canvas);
            drawAvgPriceLabel(canvas);
        } else if (tradeButtonRect != null) {
            tradeButtonRect.setEmpty();
        }
    }

    /**
     * Draws the time, price and change-rate labels for the touched point and reports it to the
     * listener on every redraw while the crosshair is shown.
     */
    public void drawPriceTag(Canvas canvas) {
        int idx;
        if ((idx = getIndexAtX(touchDownOffsetX)) >= 0) {

        } else if ((idx = getIndexAtX(touchDownOffsetY)) >= 0) {

        } else {
            return;
        }

        float[] itemRect = getItemRect(idx, 0);
        if (itemRect == null) {
            return;
        }
        TimeBean bean = getBeanAt(idx);
        // A point without a price gets no labels, and the listener is not told.
        if (bean.getLastPx() == null) {
            return;
        }
        if (listener != null) {
            listener.onDataUpdate(bean, getPrecloseValue());
        }

        float y = (float) ((minValue - (bean.getLastPx())) * chartPadding) + markerOffset;

        // The data timestamp is preferred and the current time is the fallback; with neither, the
        // tag is skipped after the listener was already notified.
        String timeText = bean.getDataTimeStamp();

        if (timeText == null) {
            timeText = bean.getCurrTime();
        }
        if (timeText == null) {
            return;
        }
        String priceText = getPriceFormat().format(bean.getLastPx());

        // A rate supplied with the point wins over one computed against the previous close.
        String rateText = bean.getRiseAndFallRate() != null ? bean.getRiseAndFallRate() : formatRate(bean.getLastPx(), getPrecloseValue());
        drawCrosshairLabels(canvas, itemRect, y, priceText, timeText, rateText);
        initPaints();
    }


    /**
     * Shifts chart-relative coordinates by the chart's left and top edges, so callers pass
     * positions measured from the chart origin.
     */
    void drawSegment(Canvas canvas, float startX, float startY, float stopX, float stopY, Paint pen) {
        canvas.drawLine(
                startX + getChartLeft(),
                startY + getChartStartY(),
                stopX + getChartLeft(),
                stopY + getChartStartY(),
                pen);
    }


    /**
     * Draws one vertical bar per visible slot, centred in the slot and rising from the bottom of
     * the lower panel. Height is the point's volume over the largest volume, times the panel
     * height: volume 500 with priceRange 2000 and a 100 px panel gives 25 px. A missing volume
     * gives a zero-height bar.
     */
    void drawVolumeBars(Canvas canvas) {

        for (int i = 0; i < this.showDataNum && startDataIndex + i < getCount(); i++) {
            TimeBean bean = stockData.get(startDataIndex + i);

            Double volValue1 = bean.getLastVolumeTrade() == null ? 0 : bean.getLastVolumeTrade();

            double volHeight = (volValue1 / (priceRange)) * getLowerChartHeight();
            float startX = this.barSpacing * i + getContentLeft();
            float stopX = this.barSpacing * i + barSpacing + getContentLeft();
            // Bottom edge of the lower panel: content top plus the heights of the upper panel, the
            // time-axis band and the lower panel.
            float startY = getContentTop() + this.getUperChartHeight() + getXAxisHeight() + getLowerChartHeight();

            // Bar colour comes from getLineColorAt, rise or fall against the previous point.
            labelBgPaint.setColor(getLineColorAt(i));
            float strokeWidth = 1f;
            strokeWidth = DensityUtils.dpToPx(this.context, strokeWidth);
            // When the slot leaves less than a pixel beside a 1 dp stroke, the stroke becomes 2
            // px. Example: a 2 px slot with a 3 px stroke gives -1, so 2 px is used.
            if ((stopX - startX - strokeWidth) < 1) {
                strokeWidth = 2;
            }
            labelBgPaint.setStrokeWidth(strokeWidth);

            float cx = (stopX + startX) / 2;

            canvas.drawLine(cx, startY - (float) volHeight, cx, startY, labelBgPaint);//成交量柱表

        }
        initPaints();
    }
    /**
     * 画最新价走势线及买卖点标志
     * stock_trading_flag：1买，2卖，其他显示为T
     * @param canvas
     */
    void drawLastPriceLine(Canvas canvas) {
        if (stockData == null) {
            return;
        }
        borderPaint.setAntiAlias(true); // 假如不设置此行属性，标记点将会出现锯齿形边缘

        borderPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1.5f));
        // The line gets a 3 dp soft shadow offset 2 dp downward, in the line colour at 40% alpha
        // from withAlpha.
        borderPaint.setColor(lineColor);
        borderPaint.setShadowLayer(DensityUtils.dpToPx(this.context, 3f), 0f, DensityUtils.dpToPx(this.context, 2f), withAlpha(0.4f,
                borderPaint.getColor()));
        float prevY = 0.0f;
        float prevX = 0.0f;
        boolean hasPrev = false;
        // Marker hit areas are rebuilt each frame so they match what was just drawn.
        hitRects2.clear();
        hitBeans.clear();
        for (int i = 0; i < this.showDataNum && startDataIndex + i < getCount(); i++) {
            TimeBean bean = stockData.get(startDataIndex + i);
            double value = bean.getLastPx() == null ? 0 : bean.getLastPx();
            // Points with no price or a zero price are skipped without resetting prevX and prevY,
            // so the line joins the neighbours across the gap.
            if (Double.compare(value, 0) == 0) {
                continue;
            }
            // Centre of the slot: the average of its 0.1 and 0.9 marks, which is barSpacing * (i +
            // 0.5). Example: barSpacing 2 and i 10 give (21.8 + 20.2) / 2 = 21.
            float startX = (float) (this.barSpacing * i + 0.9 * barSpacing) + (float) (this.barSpacing * i + 0.1 * barSpacing);
            startX = startX / 2;
            float startY = (float) ((minValue - value) * chartPadding) + markerOffset;
            if (hasPrev) {
                drawSegment(canvas, prevX, prevY, startX, startY, borderPaint);
            }

            // Markers are drawn only when bs_count parses as a positive number and a trading flag
            // is present.
            if (bean.getBs_count() != null && StringUtils.isNumeric(bean.getBs_count()) && Integer.valueOf(bean.getBs_count()) > 0 && bean.getStock_trading_flag() != null) {

                // A sell marker goes below the point when it fits there, otherwise above. Buy and
                // other markers prefer above and fall back to below.
                if (bean.getStock_trading_flag() == 2) {
                    if (isOutOfBounds(startY, false)) {
                        drawTradeMarker(canvas, startX, startY, false, 2, bean);
                    } else {
                        drawTradeMarker(canvas, startX, startY, true, 2, bean);
                    }
                } else {
                    if (isOutOfBounds(startY, true)) {
                        drawTradeMarker(canvas, startX, startY, true, bean.getStock_trading_flag(), bean);
                    } else {
                        drawTradeMarker(canvas, startX, startY, false, bean.getStock_trading_flag(), bean);
                    }
                }
            }

            prevX = startX;
            prevY = startY;
            hasPrev = true;
        }
        initPaints();
    }

    /**
     * Uses the same slot centre and price mapping as the last-price line, drawn 1 dp wide in the
     * average-price colour with no shadow and no markers. Missing or zero averages are bridged.
     */
    void drawAvgPriceLine(Canvas canvas){
        if (stockData == null) {
            return;
        }
        borderPaint.setAntiAlias(true); // 假如不设置此行属性，标记点将会出现锯齿形边缘

        borderPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1));
        float prevY = 0.0f;
        float prevX = 0.0f;
        boolean hasPrev = false;
        for (int i = 0; i < this.showDataNum && startDataIndex + i < getCount(); i++) {
            borderPaint.setColor(context2.getResources().getColor(AppResources.ColorRes.cor_avg_price));
            TimeBean bean = stockData.get(startDataIndex + i);
            double value = bean.getAvgPirce() == null ? 0 : bean.getAvgPirce();
            if (Double.compare(value, 0) == 0) {
                continue;
            }
            float startX = (float) (this.barSpacing * i + 0.9 * barSpacing) + (float) (this.barSpacing * i + 0.1 * barSpacing);
            startX = startX / 2;
            float startY = (float) ((minValue - value) * chartPadding) + markerOffset;
            if (hasPrev) {
                drawSegment(canvas, prevX, prevY, startX, startY, borderPaint);
            }
            prevX = startX;
            prevY = startY;
            hasPrev = true;
        }
        initPaints();

    }

    /**
     * Builds a closed path under the last-price line: down from the first point to the panel
     * bottom, along each point, back down at the last drawn x and left to the chart edge. It fills
     * the path with a vertical gradient from white at the bottom to a translucent tint at the top.
     */
    void drawPriceArea(Canvas canvas) {

        if (stockData == null) {
            return;
        }
        Path path = new Path();
        float end = 0;
        for (int i = 0; i < this.showDataNum && startDataIndex + i < getCount(); i++) {
            TimeBean bean = stockData.get(startDataIndex + i);
            double value = bean.getLastPx() == null ? 0 : bean.getLastPx();
            if (Double.compare(value, 0) == 0) {
                continue;
            }
            float startX = (float) (this.barSpacing * i + 0.9 * barSpacing) + (float) (this.barSpacing * i + 0.1 * barSpacing);
            startX = startX / 2;
            end = startX;
            float startY = (float) ((minValue - value) * chartPadding) + markerOffset;
            if (i == 0) {
                path.moveTo(getChartLeft() + startX, getUpperStopY());
                path.lineTo(getChartLeft() + startX,getChartStartY()+ startY);
            }
            if (i != 0) {
                path.lineTo(getChartLeft() + startX, getChartStartY()+startY);
            }
        }

        path.lineTo(getChartLeft() + end, getUpperStopY());
        path.lineTo(getChartLeft(), getUpperStopY());
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.FILL);
        Shader shader = new LinearGradient(getChartLeft(), getUpperStopY(), getChartLeft(), getUpperStartY(),
                new int[]{com.ixsaren.jcstock.common.ResourceUtils.getColorValue(getContext(), AppResources.ColorRes.white), Color.argb(76, 32, 186, 230)}, null, Shader.TileMode.REPEAT);
        borderPaint.setShader(shader);
        canvas.drawPath(path, borderPaint);
        initPaints();

    }


    /**
     * The average line is drawn first so the last-price line and its markers sit on top.
     */
    void drawPriceSeries(Canvas canvas) {
        if (stockData == null || getCount() < 1) {
            return;
        }


        if (showAvgPrice) {
            drawAvgPriceLine(canvas);
        }
        drawLastPriceLine(canvas);


    }


    /**
     * Draws a dashed stem of length minSpacing from the point, a circle of radius unitWidth at its
     * end and the marker letter inside, then records the circle's bounding box and the bean for
     * handleTap. Flag 2 uses linePaint and S, flag 1 uses gridPaint and B, and any other flag uses
     * fillPaint and T. Each paint is stroked for the stem, filled for the circle, and stays filled
     * afterwards.
     */
    void drawTradeMarker(Canvas canvas, float pointX, float pointY, boolean top, int flag, TimeBean bean) {
        dashPath.reset();
        // Baseline shift for the letter. With the baseline at the circle top + unitWidth - (ascent
        // + descent) / 2, the glyph's vertical middle lands on the circle centre, because ascent
        // is negative.
        float offsetY = unitWidth - (tempPaint.getFontMetrics().descent + tempPaint.getFontMetrics().ascent) / 2;
        if (top) {
            dashPath.moveTo(pointX + getChartLeft(), pointY);
            float y = pointY - minSpacing;
            dashPath.lineTo(pointX + getChartLeft(), y);
            if (flag == 2) {
                linePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, linePaint);
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX + getChartLeft(), y - unitWidth, unitWidth, linePaint);
                canvas.drawText("S", pointX + getChartLeft() - measureTextWidth(tempPaint, "S") / 2, y - unitWidth * 2 + offsetY, tempPaint);
            } else if (flag == 1) {
                gridPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, gridPaint);
                gridPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX + getChartLeft(), y - unitWidth, unitWidth, gridPaint);
                canvas.drawText("B", pointX + getChartLeft() - measureTextWidth(tempPaint, "B") / 2, y - unitWidth * 2 + offsetY, tempPaint);

            } else {
                fillPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, fillPaint);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX + getChartLeft(), y - unitWidth, unitWidth, fillPaint);
                canvas.drawText("T", pointX + getChartLeft() - measureTextWidth(tempPaint, "T") / 2, y - unitWidth * 2 + offsetY, tempPaint);
            }
            hitRects2.add(new Rect((int) (pointX + getChartLeft() - unitWidth), (int) (y - unitWidth * 2), (int) (pointX + getChartLeft() + unitWidth), (int) (y)));
            hitBeans.add(bean);

        } else {

            dashPath.moveTo(pointX + getChartLeft(), pointY + 1);
            float y = pointY + minSpacing;
            dashPath.lineTo(pointX + getChartLeft(), y);
            if (flag == 2) {
                linePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, linePaint);
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX + getChartLeft(), y + unitWidth, unitWidth, linePaint);
                canvas.drawText("S", pointX + getChartLeft() - measureTextWidth(tempPaint, "S") / 2, y + offsetY, tempPaint);

            } else if (flag == 1) {
                gridPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, gridPaint);
                gridPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX + getChartLeft(), y + unitWidth, unitWidth, gridPaint);
                canvas.drawText("B", pointX + getChartLeft() - measureTextWidth(tempPaint, "B") / 2, y + offsetY, tempPaint);


            } else {
                fillPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, fillPaint);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX + getChartLeft(), y + unitWidth, unitWidth, fillPaint);
                canvas.drawText("T", pointX + getChartLeft() - measureTextWidth(tempPaint, "T") / 2, y + offsetY, tempPaint);
            }
            // Hit box is the circle's bounding square below the stem end.
            hitRects2.add(new Rect((int) (pointX + getChartLeft() - unitWidth), (int) (y), (int) (pointX + getChartLeft() + unitWidth), (int) (y + 2 * unitWidth)));
            hitBeans.add(bean);


        }

    }

    public void drawTextAt(Canvas canvas, String text, float x, float y, Paint pen) {
        canvas.drawText(text, x + getContentLeft(), y + getContentTop(), pen);
    }

    @Override
    public int getCount() {
        if (stockData == null) {
            return 0;
        }
        return stockData.size();
    }

    public String getExchangeType() {
        return stockStatus;
    }

    /**
     * A fixed lower height wins. Otherwise the lower panel takes what remains of the content
     * height after the upper panel, the time-axis band, the optional label row and the bottom date
     * row, which is 0 in this view.
     */
    @Override
    public float getLowerChartHeight() {
        if(chartLabelVisible){
            return  lowerChartFixedHeight == null ? this.getContentRect().height() - getUperChartHeight() - getXAxisHeight() -getChartLabelHeight()- getChartBottomDateHeight() : lowerChartFixedHeight ;
        }
        return  lowerChartFixedHeight == null ? this.getContentRect().height() - getUperChartHeight() - getXAxisHeight()- getChartBottomDateHeight() : lowerChartFixedHeight ;
    }

    /**
     * Change rate of the highest price against the previous close, shown at the top right in
     * landscape; empty while minValue still holds its start value.
     */
    String getMaxRate() {
        if (Double.compare(minValue, priceFloor) == 0) {
            return "";
        }
        return formatRate(minValue, getPrecloseValue());
    }



    /**
     * Change rate of the lowest price against the previous close, shown at the bottom right in
     * landscape.
     */
    String getMinRate() {
        if (Double.compare(maxValue, priceFloor) == 0) {
            return "";
        }
        return formatRate(maxValue, getPrecloseValue());
    }

    /**
     * Prefers the first point's previous close, else derives it as last price minus change, else
     * returns the cached value. BigDecimal makes the subtraction exact before narrowing to float:
     * last 10.25 and change 0.25 give 10.0. The result is cached, so calls after the data is
     * cleared still return it.
     */
    double getPrecloseValue() {
        if (stockData == null || stockData.size() == 0) {
            return preClosePrice;
        }

        TimeBean tempBean = stockData.get(0);

        Double preClosePx = tempBean.getPreClosePx();
        if (preClosePx == null) {
            if (tempBean.getChgValue() != null && tempBean.getLastPx() != null) {
                preClosePrice = BigDecimal.valueOf(tempBean.getLastPx()).subtract(BigDecimal.valueOf(tempBean.getChgValue())).floatValue();
            }
        } else {
            preClosePrice = preClosePx.floatValue();
        }

        return preClosePrice;
    }

    void drawBackgroundFill(Canvas canvas) {
        borderPaint.setColor(getResources().getColor(AppResources.ColorRes.bg_dark_color));
        borderPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getChartLeft(), getUpperStartY(), getChartRight(), getUpperStopY(), borderPaint);
        initPaints();
    }

    void drawChartBody(Canvas canvas) {
        drawPriceSeries(canvas);

    }

    /**
     * Draws the four horizontal rules: top and bottom of the upper panel, bottom of the time-axis
     * band, and bottom of the lower panel. It then places each time label at its fraction of the
     * content width in the band under the upper panel.
     */
    void drawAxisLines(Canvas canvas) {
        //最上横线
        canvas.drawLine(getChartLeft(), getUpperStartY(), getChartRight(), getUpperStartY(), labelBgPaint);
        //中上横线
        canvas.drawLine(getChartLeft(), getUpperStopY(), getChartRight(), getUpperStopY(), labelBgPaint);
        //中下横线
        canvas.drawLine(getChartLeft(), getXAxisStopY(), getChartRight(), getXAxisStopY(), labelBgPaint);
        //最下横线
        canvas.drawLine(getChartLeft(), getLowerStopY(), getChartRight(), getLowerStopY(), labelBgPaint);


        // Vertical inset of the label row, capped at 3 dp.
        float offsetY = getCenteredOffset(labelTextPaint, timeLabels[0], getXAxisHeight());
        float maxOffset = DensityUtils.dpToPx(context, 3);
        offsetY = offsetY > maxOffset ? maxOffset : offsetY;
        // With no width yet the labels are skipped; the rules above are still drawn.
        if (getContentWidth() <= 0) {
            return;
        }
        int h = Utils.calcTextHeight(labelTextPaint, timeLabels[0]);
        for (int i = 0; i < timeLabels.length; i++) {
            // Example: width 300 and position 0.5 give x 150, and a 40 px label is drawn from 130
            // so it is centred. A label that would cross an edge is aligned to that edge instead.
            float labelsPoint = getContentWidth() * labelPositions[i];

            float temp = measureTextWidth(labelTextPaint, timeLabels[i]);
            if (labelsPoint - temp / 2 <= 0) {
                //假如时间文本的位置超出左边时，将文本向右移动后绘画。
                canvas.drawText(timeLabels[i], getChartLeft(), getXAxisStartY() + offsetY + h, labelTextPaint);
            } else if ((getContentWidth() - labelsPoint) < temp / 2) {
                //假如时间文本的位置超出右边时，将文本向左移动后绘画。
                canvas.drawText(timeLabels[i], getChartRight() - temp, getXAxisStartY() + offsetY + h, labelTextPaint);
            } else {
                canvas.drawText(timeLabels[i], getChartLeft() + labelsPoint - temp / 2, getXAxisStartY() + offsetY + h, labelTextPaint);
            }
        }
    }

    /**
     * Draws the outer vertical borders of both panels, the three price labels and the
     * largest-volume label. The price labels follow the y mapping: maxValue, the lowest price,
     * sits markerOffset above the upper panel bottom, minValue markerOffset below its top, and
     * their average at the middle.
     */
    void drawAxisLabels(Canvas canvas) {
        //左侧外竖线
        canvas.drawLine(getChartLeft(), getChartStartY(), getChartLeft(), getUpperStopY(), labelBgPaint);
        //右侧外竖线
        canvas.drawLine(getChartRight(), getChartStartY(), getChartRight(), getUpperStopY(), labelBgPaint);
        //左侧内短竖线
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartLeft(), getLowerStopY(), labelBgPaint);
        //右侧内短竖线
        canvas.drawLine(getChartRight(), getLowerStartY(), getChartRight(), getLowerStopY(), labelBgPaint);

        String max = getPriceFormat().format(maxValue);
        String avg = getPriceFormat().format((minValue + maxValue) / 2);
        String min = getPriceFormat().format(minValue);

        float y0Value = measureTextWidth(labelTextPaint, max);
        float y1Value = measureTextWidth(labelTextPaint, avg);
        float ymValue = measureTextWidth(labelTextPaint, min);
        float centerForMax = measureTextHeight(labelTextPaint, max);


        // Half-transparent white backing for the portrait labels so they stay readable over the
        // lines.
        labelBgPaint.setColor(context2.getResources().getColor(com.ixsaren.jcstock.common.ResourceUtils.getColorResId(AppResources.ColorRes.white)));
        labelBgPaint.setAlpha(0x80);
        // Landscape draws prices right-aligned outside the left edge and change rates outside the
        // right edge. Portrait draws prices inside the left edge over backing boxes and shows no
        // rates.
        if (landscape) {
            canvas.drawText(max, getChartLeft() - y0Value, getUpperStopY() - markerOffset + centerForMax / 2, labelTextPaint);
            canvas.drawText(min, getChartLeft() - ymValue, getUpperStartY() + markerOffset + centerForMax / 2, labelTextPaint);
            canvas.drawText(getMinRate(), getChartRight(), getUpperStopY() - markerOffset + centerForMax / 2, labelTextPaint);
            canvas.drawText(getMaxRate(), getChartRight(), getUpperStartY() + markerOffset + centerForMax / 2, labelTextPaint);
        } else {
            canvas.drawRect(getChartLeft() + 1,
                    getUpperStopY() - markerOffset - centerForMax / 2,
                    getChartLeft() + y0Value,
                    getUpperStopY() - markerOffset + centerForMax / 2, labelBgPaint);
            canvas.drawText(max, getChartLeft(), getUpperStopY() - markerOffset + centerForMax / 2, labelTextPaint);

            canvas.drawRect(getChartLeft() + 1,
                    (getUpperStartY() + getUpperStopY()) / 2f - centerForMax / 2,
                    getChartLeft() + y1Value,
                    (getUpperStartY() + getUpperStopY()) / 2f + centerForMax / 2, labelBgPaint);
            canvas.drawText(avg, getChartLeft(), (getUpperStartY() + getUpperStopY()) / 2f + centerForMax / 2, labelTextPaint);

            canvas.drawRect(getChartLeft() + 1,
                    getUpperStartY() + markerOffset - centerForMax / 2,
                    getChartLeft() + ymValue,
                    getUpperStartY() + markerOffset + centerForMax / 2, labelBgPaint);
            canvas.drawText(min, getChartLeft(), getUpperStartY() + markerOffset + centerForMax / 2, labelTextPaint);
        }


        String maxVolume;
        // The volume label's unit depends on the instrument. Options, US and HK codes keep the raw
        // count, China codes divide by 100 and add the str_hand_1 unit, and anything else is a
        // plain amount. Example: 250000 on a China code shows 2500 with that unit.
        if (StockViewUtils.isOptionBean(stockInfo)) {
            maxVolume = NumberFormatUtils.formatLongAmount((long) priceRange) + context2.getString(AppResources.StringRes.str_option_unit);
        } else {
            if (AppSession.isUsCode(stockStatus) || AppSession.isHkCode(stockStatus)) {
                maxVolume = NumberFormatUtils.formatLongAmount((long) priceRange) + context2.getString(AppResources.StringRes.str_stock_amount_unit);
            } else if (AppSession.isChinaMarketCode(stockStatus)) {
                maxVolume = NumberFormatUtils.formatLongAmount((long) (priceRange / 100)) + context2.getString(AppResources.StringRes.str_hand_1);
            } else {
                maxVolume = NumberFormatUtils.formatAmount(priceRange);
            }
        }

        // The 5 px added to the measured width pads the portrait backing box and sets the
        // landscape gap to the chart edge.
        int y0ValueVolume = measureTextWidth(labelTextPaint, maxVolume) + 5;
        int centerForMaxVolume = measureTextHeight(labelTextPaint, maxVolume);
        if (landscape) {
            canvas.drawText(maxVolume, getChartLeft() - y0ValueVolume, getLowerStartY() + centerForMaxVolume, labelTextPaint);
        } else {
            labelBgPaint.setColor(context2.getResources().getColor(com.ixsaren.jcstock.common.ResourceUtils.getColorResId(AppResources.ColorRes.white)));
            labelBgPaint.setAlpha(0x80);
            canvas.drawRect(getChartLeft() + 1,
                    getLowerStartY() + 1,
                    getChartLeft() + y0ValueVolume + 1,
                    getLowerStartY() + centerForMaxVolume + 1,
                    labelBgPaint);
            canvas.drawText(maxVolume, getChartLeft(), getLowerStartY() + centerForMaxVolume, labelTextPaint);
        }
        initPaints();
    }

    /**
     * Clamps alpha * 255 to 0..255 and places it in the top byte above the colour's RGB bits: 0.4
     * gives 102, which is 0x66.
     */
    public int withAlpha(float alpha, int baseColor) {
        return Math.min(255, Math.max(0, (int) (alpha * 255.0f))) << 24 | (baseColor & 0xFFFFFF);
    }


    /**
     * Returns the percentage change of value over base. Equal values or a zero value give 0.00%, a
     * zero base gives an empty string, and rises carry a leading +. Example: value 10.5 and base
     * 10 give 0.5 * 100 / 10 = 5, passed to FormatUtils with precision argument 2.
     */
    String formatRate(double value, double base) {
        if (Double.compare(value, base) == 0) {
            return "0.00%";
        }
        if (value == 0.0) {
            return "0.00%";
        }
        if (base == 0.0) {
            return "";
        }
        if (value > base) {
            return "+" + FormatUtils.formatValueWithUnit(this.context, (float) ((value - base) * 100f / base), 2) + "%";
        } else if (value < base) {
            return FormatUtils.formatValueWithUnit(this.context, (float) ((value - base) * 100f / base), 2) + "%";
        } else {
            return "";
        }
    }


    /**
     * Returns the rise colour when the price beats the previous point, or the previous close for
     * the first point, or equals the previous point; otherwise the fall colour, including for a
     * first point equal to the close. riseColorRed swaps which constant is returned for each case.
     * Any failure, such as unboxing a missing price, gives TEXT_GRAY.
     */
    public int getLineColorAt(int dataIdx) {
        try {
            if (stockData == null) {
                return TEXT_GRAY;
            }

            double currPrice = stockData.get(dataIdx).getLastPx();
            if ((dataIdx == 0 && currPrice > getPrecloseValue()) ||
                    (dataIdx != 0 && currPrice > stockData.get(dataIdx - 1).getLastPx())) {
                if (riseColorRed) {
                    return RISE_COLOR;
                } else {
                    return FALL_COLOR;
                }

            } else {
                if (dataIdx != 0 && Double.compare(stockData.get(dataIdx).getLastPx(), stockData.get(dataIdx - 1).getLastPx()) == 0) {
                    if (riseColorRed) {
                        return RISE_COLOR;
                    } else {
                        return FALL_COLOR;
                    }


                }
                if (riseColorRed) {
                    return FALL_COLOR;
                } else {
                    return RISE_COLOR;
                }

            }
        } catch (Exception e) {
            return TEXT_GRAY;
        }
    }

    /**
     * Returns null when there is no data. Callers pass an index already clamped by getIndexAtX.
     */
    TimeBean getBeanAt(int idx) {
        if (stockData == null || getCount() <= 0) {
            return null;
        }
        return stockData.get(idx);
    }


    /**
     * Each frame recomputes the range and layout before painting, so data set since the last frame
     * takes effect with no other call. barSpacing is the content width over showDataNum, e.g. 972
     * px over 243 slots gives 4. chartPadding is the upper height minus both margins over the
     * range, e.g. (240 - 40) / (11 - 10) = 200 px per unit, and is left unchanged when the range
     * is flat.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateRange();
        this.chartWidth = (int) getContentWidth();
        this.barSpacing = chartWidth / showDataNum;

        if (Double.compare(minValue, maxValue) != 0) {
            chartPadding = (float) ((this.getUperChartHeight() - 2 * markerOffset) / (minValue - maxValue));
        }
        // The call order sets the layering: watermark, price lines, volume, grid and labels, then
        // the long-press overlay on top.
        drawTimeDelay(canvas);
        drawChartBody(canvas);
        drawVolumeBars(canvas);
        drawExtras(canvas);
        drawGrid(canvas);
        drawSelectionInfo(canvas);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes outside 1..9999 px are not passed to setChartDimens, so the last valid dimensions
        // stay.
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            setChartDimens(w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * For HK codes with tradingSession 1, draws a centred 136 x 52 dp rounded box in the upper
     * panel holding a 25 dp title and a 10 dp second line, coloured by skin mode. All other cases
     * use the base drawing.
     */
    @Override
    protected void drawTimeDelay(Canvas canvas) {
        if (tradingSession != null && tradingSession == 1 && AppSession.isHkCode(stockStatus)) {
            float x = (getChartLeft() + getChartRight()) / 2;
            float y = (getUpperStartY() + getUpperStopY()) / 2;
            float w = DensityUtils.dpToPx(context2, 136);
            float h = DensityUtils.dpToPx(context2, 52);
            RectF f = new RectF(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
            labelBgPaint.setStrokeWidth(0);
            labelBgPaint.setStyle(Paint.Style.FILL);
            labelBgPaint.setAntiAlias(true);
            // Only the default and LUNA skins set colours here; any other mode keeps the paints'
            // current colours.
            int skinId = com.ixsaren.jcstock.common.ResourceUtils.skinMode;
            if (skinId == com.ixsaren.jcstock.common.ResourceUtils.SKIN_DEFAULT) {
                labelBgPaint.setColor(LIGHT_GRAY);
                labelBgPaint.setAlpha(0x27);
                labelTextPaint.setColor(DARK_GRAY);
                labelTextPaint.setAlpha(0x40);
            } else if (skinId == com.ixsaren.jcstock.common.ResourceUtils.SKIN_LUNA) {
                labelBgPaint.setColor(BLACK_COLOR);
                labelBgPaint.setAlpha(0x4D);
                labelTextPaint.setColor(SLATE_COLOR);
                labelTextPaint.setAlpha(0x66);
            }
            labelTextPaint.setTextSize(DensityUtils.dpToPx(context2, 25));
            canvas.drawRoundRect(f, 12, 12, labelBgPaint);
            String text1 = context2.getString(AppResources.StringRes.str_grey_market_trading);
            int textWidth = measureTextWidth(labelTextPaint, text1);
            int textHeight = measureTextHeight(labelTextPaint, text1);
            float padding = DensityUtils.dpToPx(context2, 6);
            canvas.drawText(text1, x - textWidth / 2f, y - h / 2 + padding + textHeight, labelTextPaint);
            labelTextPaint.setTextSize(DensityUtils.dpToPx(context2, 10));
            String text2 = context2.getString(AppResources.StringRes.str_timechart_watchmark_line2);
            textWidth = measureTextWidth(labelTextPaint, text2);
            textHeight = measureTextHeight(labelTextPaint, text2);
            canvas.drawText(text2, x - textWidth / 2f, y + h / 2 - padding, labelTextPaint);
            initPaints();
        } else {
            super.drawTimeDelay(canvas);
        }
    }

    /**
     * Like getIndexAtX, but also requires y inside the chart; returns -1 otherwise.
     */
    public int getPointIndexAt(float x, float y) {
        if (isInsideHorizontal(x) && isInsideVertical(y)) {
            int idx = (int) ((x - getContentLeft()) / barSpacing) + startDataIndex;
            if (idx < 0) {
                idx = 0;
            }
            if (idx > getCount() - 1) {
                idx = getCount() - 1;
            }
            return idx;
        }
        return -1;
    }

    /**
     * Maps x to a slot as (x - content left) / barSpacing + startDataIndex, clamped to the last
     * point. Example: content left 10, barSpacing 2 and x 31 give 10. With no data the clamp
     * yields -1, the same value returned for x outside the chart, so callers draw nothing.
     */
    public int getIndexAtX(float x) {
        if (isInsideHorizontal(x)) {
            int idx = (int) ((x - getContentLeft()) / (barSpacing)) + startDataIndex;
            if (idx < 0) {
                idx = 0;
            }
            if (idx > getCount() - 1) {
                idx = getCount() - 1;
            }
            return idx;
        }
        return -1;
    }


    public void setShowHandicapButton(boolean show) {

    }

    /**
     * This chart has no bottom date row, so getLowerChartHeight subtracts nothing for it.
     */
    @Override
    public float getChartBottomDateHeight() {
        return 0;
    }

    /**
     * Ignored unless both a positive point count and the time scales are set. A label's position
     * is its index over the point count, e.g. 120 of 240 gives 0.5.
     */
    public void setChartPara(StockParaResp chartPara) {
        if (chartPara.getPointCount() == null || chartPara.getPointCount() <= 0 || chartPara.getTimeScales() == null) {
            return;
        }

        // Once stored, setExchangeType keeps these labels and this point count instead of its
        // built-in table.
        this.chartPara = chartPara;

        showDataNum = chartPara.getPointCount();

        if (showDataNum <= 0 || chartPara.getTimeScales().length <= 0) {
            return;
        }
        timeLabels = new String[chartPara.getTimeScales().length];
        labelPositions = new Float[chartPara.getTimeScales().length];

        for (int i = 0; i < chartPara.getTimeScales().length; i++) {

            timeLabels[i] = chartPara.getTimeScales()[i].getValue();
            labelPositions[i] = (chartPara.getTimeScales()[i].getIndex()).floatValue() / showDataNum;
        }

    }

    public void setExchangeType(String exchangeType) {
        setExchangeType(exchangeType, null, null);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }


    public void setListener(ChartEventHandler listener) {
        this.listener = listener;
    }


    /**
     * Notifies the listener on every change. Only leaving the mode redraws here; entering relies
     * on the caller, as onTradeTouch does.
     */
    @Override
    public void setLongPress(boolean isLongPress) {
        this.longPressMode = isLongPress;

        if (listener != null) {
            listener.onFlagChanged(isLongPress);
        }


        if (!isLongPress) {
            postInvalidate();
        }
    }

    public void setSellAndBuy(ArrayList<HandicapItem> handicapItems, ArrayList<HandicapItem> handicapItems2) {
    }

    /**
     * A null previous close stores 0, which makes formatRate return empty strings until
     * getPrecloseValue derives a value from the data.
     */
    public void setPrecloseValue(Double preClose) {
        if (preClose == null) {
            preClosePrice = 0;
        } else {
            this.preClosePrice = preClose;
        }

    }

    public void setShowAvgPrice(boolean showAvgPrice) {
        this.showAvgPrice = showAvgPrice;
    }

    /**
     * For US codes the handicap stays hidden unless options are available; otherwise the requested
     * flag is passed on.
     */
    @Override
    public void setShowHandicap(boolean show) {
        boolean isHandicapPermit = true;
        if (AppSession.isUsCode(stockStatus) && !AppState.isOptionAvailable()) {
            isHandicapPermit = false;
        }
        super.setShowHandicap(isHandicapPermit ? show : isHandicapPermit);
    }

    void setSkin(int skinType) {
        this.skinType = skinType;
    }


    /**
     * Copies the given points into the kept list, replacing the old ones, and recomputes the range
     * at once. A null list throws from addAll. No redraw is requested here.
     */
    public void setStockData(List<TimeBean> stockData) {
        if (!this.stockData.isEmpty()) {
            this.stockData.clear();
        }
        this.stockData.addAll(stockData);
        updateRange();
    }

    public void setStockInfo(MarketBean stockInfo) {
        this.stockInfo = stockInfo;
    }


    boolean isSkinDefault() {
        return skinType == 0;
    }

    // 买卖点显示的弹窗、响应点击事件
    public boolean handleTap(MotionEvent e) {
        if(touchLocked){
            return false;
        }
        // In crosshair mode, a tap on the trade button schedules longPressRunnable after
        // longPressDelay and reports the price of the point drawCrosshair selected; any other tap
        // schedules it after 100 ms. Outside the mode, the first marker whose hit box contains the
        // tap opens a ChartTagMenu for its point.
        if (longPressMode) {
            if (tradeButtonRect != null && tradeButtonRect.contains((int) e.getX(), (int) e.getY())) {
                postDelayed(longPressRunnable, longPressDelay);
                // Without a listener the button tap falls through to the redraw and returns false.
                if (listener != null) {
                    listener.onValueChanged(selectedBean.getLastPx());
                    return true;
                }
            } else {
                postDelayed(longPressRunnable, 100L);
            }
        } else {
            for (int i = 0; i < hitRects2.size(); i++) {
                boolean containPoint = hitRects2.get(i).contains((int) e.getX(), (int) e.getY());
                if (containPoint) {
                    // Only one menu is open at a time; the previous one is dismissed first.
                    if(chartMarker != null){
                        chartMarker.dismiss();
                    }
                    TimeBean bean = hitBeans.get(i);
                    chartMarker = new ChartTagMenu(context2, stockStatus,bean, new ChartTagMenu.TagListener() {
                        @Override
                        public void onTagClick(@NonNull Object bean) {
                            if(listener != null){
                                listener.onTimeChanged((TimeBean) bean);
                            }
                        }
                    });
                    int[] location = new int[2];
                    this.getLocationOnScreen(location);
                    // A marker in the left half of the chart opens the menu to its right, 3 dp in
                    // from its right edge; any other marker opens it 136 dp to the left of its
                    // left edge. Both positions are raised 10 dp and offset by the view's screen
                    // position.
                    if(hitRects2.get(i).right <(getChartRight() - getChartLeft()) / 2.0f){
                        chartMarker.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + hitRects2.get(i).right - DensityUtils.dpToPx(context2, 3), location[1] + hitRects2.get(i).top - DensityUtils.dpToPx(context2, 10));
                    }else {
                        chartMarker.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + hitRects2.get(i).left - DensityUtils.dpToPx(context2, 136), location[1] + hitRects2.get(i).top - DensityUtils.dpToPx(context2, 10));
                    }

                    return true;
                }
            }
        }

        postInvalidate();
        return false;
    }

    @Override
    void initialize(Context context) {
        setContentPadding(DensityUtils.dpToPx(this.context, 0.1f),DensityUtils.dpToPx(this.context, 0.1f),DensityUtils.dpToPx(this.context, 0.1f),DensityUtils.dpToPx(this.context, 0.1f));
    }

    /**
     * Zeroes touch, scroll, layout and range state and picks the default slot count from
     * stockStatus. HKEX gets 136 or 333 depending on tradingSession, US codes 392, anything else
     * 243. The points and labels are left untouched.
     */
    public void resetState() {

        downX = 0;
        downY = 0;
        barSpacing = 0;
        chartWidth = 0;
        startDataIndex = 0;
        if (TextUtils.equals(stockStatus, "HKEX")) {
            if (tradingSession != null && tradingSession.intValue() == 1) {
                showDataNum = 136;
            } else {
                showDataNum = 333;
            }
        } else if (AppSession.isUsCode(stockStatus)) {
            showDataNum = 392;
        } else {
            showDataNum = 243;
        }

        minValue = 0;
        maxValue = 0;
        chartPadding = 0;
        priceRange = 0;
    }

    /**
     * Also empties the points; the list object itself stays.
     */
    public void clearData() {
        resetState();
        if (stockData != null) {
            stockData.clear();
        }
    }

    public void setExchangeType(String exchangeType, Integer tradingSession) {
        setExchangeType(exchangeType, tradingSession, null);
    }

    /**
     * Stores the exchange code and sessions. Unless setChartPara supplied a layout, it then sets
     * three time labels with a blank middle one, their width fractions and the matching slot
     * count. HK depends on tradingSession, US first on session (null or 0, -1, 1, 2), and any
     * other exchange gets 9:30 to 15:00 over 243 slots.
     */
    public void setExchangeType(String exchangeType, Integer tradingSession, Integer session) {
        stockStatus = exchangeType;
        this.tradingSession = tradingSession;

        if (chartPara != null) {
            return;
        }

        timeLabels = new String[3];
        labelPositions = new Float[3];
        if (AppSession.isHkCode(exchangeType)) {
            if (tradingSession != null && tradingSession.intValue() == 1) {
                timeLabels[0] = "16:15";
                timeLabels[1] = " ";
                timeLabels[2] = "18:30";
                labelPositions[0] = 0.00f;
                labelPositions[1] = 0.44117647f;
                labelPositions[2] = 1.0f;
                showDataNum = 136;
            } else {
                timeLabels[0] = "9:30";
                timeLabels[1] = " ";
                timeLabels[2] = "16:00";
                labelPositions[0] = 0.00f;
                labelPositions[1] = 0.45454547f;
                labelPositions[2] = 1.0f;
                showDataNum = 333;
            }
        } else if (AppSession.isUsCode(exchangeType)) {
            if (session == null || session.intValue() == 0) {
                timeLabels[0] = "9:31";
                timeLabels[1] = " ";
                // For regular US hours, marketSession 1 and 2 select wider windows with more
                // slots; any other value gives the 392-slot day.
                if (marketSession == 1) {
                    timeLabels[2] = "16:15";
                    labelPositions[0] = 0.00f;
                    labelPositions[1] = 0.5159705f;
                    labelPositions[2] = 1.0f;

                    showDataNum = 407;
                } else if (marketSession == 2) {
                    timeLabels[0] = "4:01";
                    timeLabels[1] = " ";
                    timeLabels[2] = "17:00";

                    labelPositions[0] = 0.00f;
                    labelPositions[1] = 0.6138107f;
                    labelPositions[2] = 1.0f;
                    showDataNum = 782;

                } else {
                    timeLabels[2] = "16:00";

                    labelPositions[0] = 0.00f;
                    labelPositions[1] = 0.53846157f;//(实际上是210/390)
                    labelPositions[2] = 1.0f;
                    showDataNum = 392;
                }
            } else if (session.intValue() == -1) {
                timeLabels[0] = "04:01";
                timeLabels[1] = " ";
                timeLabels[2] = "09:30";
                labelPositions[0] = 0.00f;
                labelPositions[1] = 0.36363637f;
                labelPositions[2] = 1.0f;
                showDataNum = 332;
            } else if (session.intValue() == 1) {
                timeLabels[0] = "16:01";
                timeLabels[1] = " ";
                timeLabels[2] = "20:00";

                labelPositions[0] = 0.00f;
                labelPositions[1] = 0.500000f;
                labelPositions[2] = 1.0f;
                showDataNum = 242;
            } else if (session.intValue() == 2) {
                timeLabels[0] = "13:01";
                timeLabels[1] = " ";
                timeLabels[2] = "17：00";

                labelPositions[0] = 0.00f;
                labelPositions[1] = 0.500000f;
                labelPositions[2] = 1.0f;
                showDataNum = 242;
            }
        } else {
            timeLabels[0] = "9:30";
            timeLabels[1] = " ";
            timeLabels[2] = "15:00";
            labelPositions[0] = 0.00f;
            labelPositions[1] = 0.500000f;
            labelPositions[2] = 1.0f;
            showDataNum = 243;
        }
    }

}
