/*
 * Draws an Android candlestick chart with moving-average lines and buy/sell markers in an upper
 * pane, and one switchable indicator (volume, MACD, KDJ, RSI or BOLL) in a lower pane. Drag,
 * pinch, long-press and tap gestures become moves of a window over the bars. The window is
 * startDataIndex plus showDataNum, fields shared with ChartView. scrollBy, handleScale and the
 * data setters change the window and then call refreshData, which recomputes the price and
 * indicator ranges for just those bars. onDraw draws the main pane first, because drawCandles
 * stores each bar's color and rebuilds the marker tap areas that the volume bars and
 * handleSingleTap read later. Outside code feeds data through the set, update and prepend methods
 * and hears back through the KLineListener and IndicatorListener callbacks.
 */
package com.ixsaren.jcstock.stockchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.android.base.develop.utils.other.LogUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.klineindex.BOLL;
import com.ixsaren.jcstock.busi.POJO.klineindex.KDJ;
import com.ixsaren.jcstock.busi.POJO.klineindex.MACD;
import com.ixsaren.jcstock.busi.POJO.klineindex.RSI;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.module.Constant;
import app.skin.LunaResourceMapper;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图视图
 */
public class KlineChartView extends ChartView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Values accepted by setSecondDiagram to pick the lower pane. drawSecondaryChart, refreshData,
     * drawIndicatorTitle and handleSingleTap each switch on them, so a new indicator needs a
     * branch in all four.
     */
    public static final int INDEX_TYPE_VOL = 11;
    public static final int INDEX_TYPE_MACD = 12;
    public static final int INDEX_TYPE_KDJ = 13;
    public static final int INDEX_TYPE_RSI = 14;
    public static final int INDEX_TYPE_BOLL = 15;
    private static final int MARKER_TYPE_BUY = 1;
    private static final int MARKER_TYPE_SELL = 2;
    /**
     * Set on indexLabelPaint after each legend entry in drawMaLegend and drawDetailLegend.
     */
    private static final int COLOR_HIGHLIGHT = Color.rgb(5, 186, 244);
    /**
     * Default color of the label paints and of the legend text.
     */
    private static final int COLOR_GRAY_TEXT = Color.rgb(102, 102, 102);
    /**
     * Colors of the first, second and third line of each indicator. They are used both for the
     * lines in the lower pane and for the matching value text in the title row, so a line and its
     * value share a color.
     */
    private static final int COLOR_INDEX_LINE1 = Color.rgb(252, 186, 87);
    private static final int COLOR_INDEX_LINE2 = Color.rgb(72, 178, 255);
    private static final int COLOR_INDEX_LINE3 = Color.rgb(215, 151, 255);
    /**
     * Set by requestMoreData and cleared only by setFinishLoading, so at most one request for
     * older bars is outstanding at a time.
     */
    private boolean loading = false;
    /**
     * The bar under the crosshair, stored by drawCrossLine. handleSingleTap reads its close when
     * the trade button is tapped. It stays null until a crosshair has been drawn.
     */
    KLineEntity crossItem;
    private KLineListener kListener;
    private Scroller scroller;
    private Paint bullPaint;
    private Paint bearPaint;
    private String klineType;
    private int touchSlop2;
    /**
     * Subtracted from the scroller offset in computeScroll, and set back to 0 when the scroller
     * has finished.
     */
    protected int mMoveCount;
    /**
     * When true, onDraw adds the shaded moving-average strip drawn by drawDetailLegend.
     */
    private boolean showDetail = false;
    /**
     * Holds the raw value 11, the same as INDEX_TYPE_VOL, so the volume pane shows until
     * setSecondDiagram picks another.
     */
    private int indexType = 11;
    /**
     * The bars, in index order. Every series below is looked up with the same index as these bars,
     * and index 0 is the bar requestMoreData hands out when asking for more.
     */
    private final KLineDataSet mKline = new KLineDataSet();
    /**
     * Moving-average series drawn over the candles and listed in the legends.
     */
    private final ChartSeriesList mStocks = new ChartSeriesList();
    /**
     * Volumes, one per bar. computeVolumeRange reads its maximum over the window.
     */
    private final VolumeSeries mBars = new VolumeSeries();
    private final MacdSeries macdSeries = new MacdSeries();
    private final KdjSeries kdjSeries = new KdjSeries();
    private final RsiSeries rsiSeries = new RsiSeries();
    private final BollSeries bollSeries = new BollSeries();
    /**
     * Cleared together with hitRects at the start of each drawCandles pass, so it only holds
     * markers from the latest frame.
     */
    private List<KLineEntity> hitEntities = new ArrayList<>();
    private Paint detailPaint;
    private Paint indexBorderPaint;
    private Paint indexLabelBgPaint;
    private Paint indexLabelPaint;
    /**
     * Running product of every pinch scale factor. handleScale works from each step's own factor
     * instead.
     */
    protected float zoomFactor = 1;
    /**
     * Copies of the down event and the latest move event from the previous onScroll call. The next
     * call uses them to scroll by only the new movement. They are recycled before being replaced.
     */
    protected MotionEvent mScrollDown = null;
    protected MotionEvent mScrollMove = null;
    /**
     * Turns on the arrow after the lower pane's title. The title tap area is recorded only while
     * the arrow is drawn.
     */
    private boolean mShowSubchartIndicatorsArrow = false;
    /**
     * Range of the visible window for each indicator. The compute*Range methods fill these pairs,
     * and the drawers use them to map values onto the lower pane's height. clearData and
     * clearIndicators set them to 0.
     */
    private float macdMax;
    private float macdMin;
    private float kdjMax;
    private float kdjMin;
    private float rsiMax;
    private float rsiMin;
    private float bollMax;
    private float bollMin;
    /**
     * Cached image of the arrow drawable, built on first use by getBitmapSubchartArrow.
     */
    protected Bitmap bitmapSubchartIndicatorsArrow = null;
    /**
     * Tap area of the indicator title plus its arrow. It starts empty, and an empty Rect contains
     * no point, so title taps do nothing until drawSubchartArrow has drawn the arrow once.
     */
    private Rect mIndicatortextRange = new Rect();
    private float maxValueScale = 0.1f;
    private float minValueScale = 10;
    /**
     * Bounds on the bar count that handleScale allows. setShowNum can still set showDataNum
     * outside them.
     */
    int defaultCountMin = 10;
    int defaultCountMax = 350;
    // 滑动时不足一根K线宽度的剩余偏移量
    private float removeTatolCoun = 0;

    /**
     * All three constructors end in initPaints(context), which sets up the paints, the scroller
     * and both gesture detectors.
     */
    public KlineChartView(Context context) {
        super(context);
        initPaints(context);
    }

    public KlineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public KlineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    /**
     * Stores the context and builds every paint and gesture detector. It reads riseColorRed to
     * decide which paint gets which color, so that flag must already hold its value when a
     * constructor runs.
     */
    private void initPaints(Context context) {
        this.context = context;
        super.initPaints();
        scroller = new Scroller(context);
        touchSlop2 = ViewConfiguration.get(context).getScaledTouchSlop();
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1));
        // gridPaint and linePaint take opposite colors, swapped by riseColorRed, and both draw
        // dashes of 5 px on and 5 px off. drawBollChart uses gridPaint for rising bars and
        // linePaint for falling ones, and drawMarker uses them for the B and S markers.
        if (riseColorRed) {
            gridPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5F21));
        } else {
            gridPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall));
        }
        gridPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        linePaint = new Paint();
        if (riseColorRed) {
            linePaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall));
        } else {
            linePaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5F21));
        }

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1));
        linePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // Paint for the indicator lines and the crosshair. Callers change its color for each line,
        // and the initPaints() override then replaces it with a fresh paint.
        indexBorderPaint = new Paint();
        indexBorderPaint.setColor(Color.rgb(255, 89, 200));
        indexBorderPaint.setAntiAlias(true);
        indexBorderPaint.setStrokeWidth(DensityUtils.dpToPx(this.context, 1));

        // Used for pane frames, the MACD histogram and the volume bars. Each drawer sets its color
        // before use.
        indexLabelBgPaint = new Paint();
        indexLabelBgPaint.setColor(COLOR_GRAY_TEXT);
        indexLabelBgPaint.setAntiAlias(true);
        indexLabelBgPaint.setStrokeWidth(1);
        indexLabelBgPaint.setTextSize(DensityUtils.dpToPx(this.context, 10));

        // Text paint for axis values, titles and legends. Titles and legends change its color, and
        // initPaints() does not restore it.
        indexLabelPaint = new Paint();
        indexLabelPaint.setColor(COLOR_GRAY_TEXT);
        indexLabelPaint.setAntiAlias(true);
        indexLabelPaint.setStrokeWidth(1);
        indexLabelPaint.setTextSize(DensityUtils.dpToPx(this.context, 10));

        // Labels use a font loaded from the app's assets.
        typeface = TypefaceUtils.load(context.getAssets(), "font/OpenSans_Regular.ttf");
        indexLabelPaint.setTypeface(typeface);


        //均线详情--填充
        detailPaint = new Paint();
        // Black at alpha 5 of 255, a faint shade behind the detail strip.
        detailPaint.setColor(Color.argb(5, 0, 0, 0));
        detailPaint.setAntiAlias(true);
        detailPaint.setStrokeWidth(1);
        detailPaint.setTextSize(DensityUtils.dpToPx(this.context, 10));


        // bearPaint and bullPaint take the two colors swapped by riseColorRed. Both end in FILL
        // style, so the candle bodies drawn by drawRectOffset are solid.
        bearPaint = new Paint();
        bearPaint.setAntiAlias(true);
        if (riseColorRed) {
            bearPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5F21));
        } else {
            bearPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall));
        }

        bearPaint.setStyle(Paint.Style.STROKE);
        bearPaint.setStyle(Paint.Style.FILL);
        bearPaint.setStrokeWidth(1);

        bullPaint = new Paint();
        bullPaint.setAntiAlias(true);

        if (riseColorRed) {
            bullPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_public_fall));
        } else {
            bullPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE5F21));
        }

        bullPaint.setStyle(Paint.Style.STROKE);
        bullPaint.setStyle(Paint.Style.FILL);
        bullPaint.setStrokeWidth(1);

        // Dashed stroke for the stem of markers that are neither type 1 nor type 2. drawMarker
        // switches it to FILL for the circle.
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_4577E1));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(1);
        fillPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // minSpacing is a marker's stem length and unitWidth its circle radius. hasRoomForMarker
        // therefore needs minSpacing plus two unitWidth, 26 + 12 = 38 dp, of space above or below
        // a bar.
        minSpacing = DensityUtils.dpToPx(this.context, 26);
        unitWidth = DensityUtils.dpToPx(context, 6);
        // White bold 9 dp text for the letter inside each marker circle.
        tempPaint = new Paint();
        tempPaint.setColor(ResourceUtils.getColor2(AppResources.ColorRes.white));
        tempPaint.setAntiAlias(true);
        tempPaint.setStrokeWidth(2);
        tempPaint.setTextSize(DensityUtils.dpToPx(context, 9));
        tempPaint.setTypeface(Typeface.DEFAULT_BOLD);

        labelText = context.getString(AppResources.StringRes.str_buy_or_sell);
        labelOffset = 53;

        // Single-finger gestures. A double tap clears through the listener, a long press enters
        // crosshair mode, a drag moves the window, and a confirmed single tap goes to
        // handleSingleTap.
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Consumes the double tap only when a listener exists to handle it.
                if (kListener != null) {
                    kListener.onClear();
                    return true;
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // A new gesture starts without the part-bar remainder left over from the previous
                // drag.
                removeTatolCoun = 0;
                return super.onDown(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A locked chart ignores long presses, just as scrollBy and handleSingleTap ignore
                // drags and taps.
                if (touchLocked) {
                    return;
                }
                onTradeTouch(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float delta, float distanceY) {
                // Drags are ignored while a pinch is active (dragging) or while more than one
                // finger is down.
                if (!dragging && e2.getPointerCount() <= 1) {
                    LogUtils.e("KlineChartView", "onScroll e1=" + e1.getX() + ";e2=" + e2.getX() + ";disX=" + delta);
                    // The crosshair x follows the finger on every drag event. In long-press mode
                    // the drag therefore moves the crosshair instead of the chart.
                    touchDownOffsetX = e2.getX();
                    if (longPressMode) {
                        return true;
                    }
                    // The scroll distance comes from event positions. When this event belongs to
                    // the same gesture as the stored copies (matched by the down x), only the
                    // movement since the last stored move is scrolled. For a new gesture, the
                    // whole distance from its down point is used. Example: down at 100, stored
                    // move at 130 and now 150 gives +20 rather than +50.
                    if (mScrollDown != null && mScrollMove != null && e1.getX() == mScrollDown.getX()) {
                        scrollBy(e2.getX() - mScrollMove.getX(), 1);
                    } else {
                        scrollBy(e2.getX() - e1.getX(), 1);
                    }
                    // The events are copied with obtain because the detector may reuse its own
                    // objects. The previous copies are recycled first.
                    if (mScrollDown != null) mScrollDown.recycle();
                    if (mScrollMove != null) mScrollMove.recycle();
                    mScrollDown = MotionEvent.obtain(e1);
                    mScrollMove = MotionEvent.obtain(e2);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return handleSingleTap(e);
            }

            @Override
            public boolean onFling(@Nullable MotionEvent motionEvent, @NonNull MotionEvent motionEvent2, float vX, float vY) {
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * 移动视图
     *
     * @param deltaX 偏移量
     */
    private void scrollBy(float deltaX, int tag) {
        // tag 0 only snaps back into range a window that runs past the newest bar, then returns.
        // Any other tag (onScroll passes 1) moves the window by whole bars.
        if (touchLocked) {
            return;
        }
        // Snap case example: with 100 bars, a 60-bar window starting at 50 ends past the data, so
        // it moves to start 40. If all the bars fit in the window, it starts at 0.
        if (tag == 0 && startDataIndex > 0 && startDataIndex + showDataNum > mKline.size()) {
            boolean flag = false;
            if (showDataNum < mKline.size()) {
                startDataIndex = mKline.size() - showDataNum;
                flag = true;
            }
            if (showDataNum >= mKline.size()) {
                startDataIndex = 0;
                flag = true;
            }
            if (flag) {
                refreshData();
                postInvalidate();
            }
            return;
        }

        // Pixels are turned into whole bars and the leftover is kept. Example with barSpacing 10:
        // a drag of 25 shifts 2 bars and keeps 5. The next drag of 7 adds up to 12, shifts 1 and
        // keeps 2. A drag of -13 shifts -1 and keeps -3, since the int cast truncates toward zero.
        deltaX += removeTatolCoun;
        int shiftCount = (int) (deltaX / barSpacing);
        removeTatolCoun = deltaX - shiftCount * barSpacing;
        if (shiftCount == 0) {
            return;
        }
        //移动图表位置
        int startIndex = startDataIndex - shiftCount;
        //往右移动到头，请求更多数据
        if (startIndex < 0) {
            // Passing index 0 asks for more bars. The window stays clamped at 0 until more bars
            // are added.
            requestMoreData();
            startIndex = 0;
        } else if (getCount() - startIndex < showDataNum) {
            startIndex = getCount() - showDataNum;
            if (startIndex < 0) {
                startIndex = 0;
            }
        }
        // Any start that lies past the last bar falls back to 0.
        if (startIndex > getCount() - 1) {
            startIndex = 0;
        }
        startDataIndex = startIndex;
        //通知更新
        if (kListener != null) {
            if (shiftCount > 0) {
                if (startIndex < mKline.size()) {
                    kListener.onEntityAppend(mKline.getEntity(startDataIndex), true);
                }
            } else if (shiftCount < 0) {
                if (startIndex + showDataNum < mKline.size()) {
                    kListener.onEntityAppend(mKline.getEntity(startDataIndex + showDataNum), false);
                }
            }
        }
        refreshData();
        postInvalidate();
    }

    /**
     * Order matters here. The bounds are zeroed, set from the bars in the window, and then widened
     * by the moving averages. Only the range of the indicator now shown in the lower pane is
     * recomputed. Whatever the window shows, the listener then gets the last bar.
     */
    private void refreshData() {
        resetScrollState();
        computeKlineRange();
        computePriceRange();
        if (indexType == INDEX_TYPE_VOL) {
            computeVolumeRange();
        } else if (indexType == INDEX_TYPE_MACD) {
            computeMacdRange();
        } else if (indexType == INDEX_TYPE_KDJ) {
            computeKdjRange();
        } else if (indexType == INDEX_TYPE_RSI) {
            computeRsiRange();
        } else if (indexType == INDEX_TYPE_BOLL) {
            computeBollRange();
        }
        if (kListener != null && mKline.size() > 0) {
            kListener.onCrosshairMove(mKline.getEntity(mKline.size() - 1));
        }
    }

    /**
     * 添加K线图数据
     */
    private void addKlines(List<KLineEntity> entityList) {
        // Replaces the bars with the list. When the list is shorter than the stored total,
        // startDataIndex moves forward by the list's size minus one.
        if (entityList != null && entityList.size() > 0) {
            mKline.resetEntities(entityList);
            if (entityList.size() < mKline.size()) {
                startDataIndex = startDataIndex + entityList.size() - 1;
            }
            refreshData();
            postInvalidate();
        }
    }

    /**
     * Draws each visible bar as an OHLC tick bar in the lower pane: open tick on the left, close
     * tick on the right, and a high-low line in the middle. The bars are scaled to
     * bollMin..bollMax. It then draws the upper, middle and lower bands as three polylines,
     * followed by the frame and the edge labels.
     */
    private void drawBollChart(Canvas canvas) {
        float lowerStartY = getLowerStartY();
        float lowerStopY = getLowerStopY();
        float startX = 0;
        float upperY = 0;
        float mdY = 0;
        float lowerY = 0;
        for (int i = 0; i < showDataNum; i++) {
            if (i + startDataIndex >= bollSeries.size()) {
                break;
            }
            if (i + startDataIndex < 0) {
                continue;
            }
            BOLL boll = bollSeries.getBoll(i + startDataIndex);
            KLineEntity entity = mKline.getEntity(i + startDataIndex);
            if (boll == null || entity == null) {
                continue;
            }
            // Each bar slot is barSpacing wide. The drawn part runs from 10% to 90% of the slot,
            // and xTmp is its center. Example: barSpacing 10 and i 3 give 31 to 39 with center 35,
            // plus the content left edge.
            float openLeft = (float) (barSpacing * i + barSpacing * 0.1) + getContentLeft();
            float closeRight = (float) (barSpacing * i + barSpacing * 0.9) + getContentLeft();
            float xTmp = (openLeft + closeRight) / 2;

            // Bars with a zero open or close are left out.
            if (Double.compare(entity.getOpen(), 0.00f) != 0 && Double.compare(entity.getOpen(), 0.00f) != 0 && Double.compare(entity.getClose(), 0.00f) != 0) {
                double open = entity.getOpen();
                // The open is clamped into low..high, so the open tick never lies outside the
                // high-low line.
                if (open < entity.getLow())
                    open = entity.getLow();
                if (open > entity.getHigh())
                    open = entity.getHigh();
                // Pixels per price unit, with bollMax at the top. Example: a range of 10 to 12
                // over 100 px gives 50 px per unit, so a price of 11 lands 50 px below
                // lowerStartY.
                double maxValue = getLowerChartHeight() / (bollMax - bollMin);
                float openY = lowerStartY + (float) ((bollMax - open) * maxValue);
                float closeY = lowerStartY + (float) ((bollMax - entity.getClose()) * maxValue);
                float highY = lowerStartY + (float) ((bollMax - entity.getHigh()) * maxValue);
                float lowY = lowerStartY + (float) ((bollMax - entity.getLow()) * maxValue);

                // A falling bar uses linePaint and a rising bar uses gridPaint. Their colors swap
                // with riseColorRed.
                if (open > entity.getClose()) {
                    canvas.drawLine(openLeft, openY, xTmp, openY, linePaint);
                    canvas.drawLine(xTmp, closeY, closeRight, closeY, linePaint);
                    canvas.drawLine(xTmp, highY, xTmp, lowY, linePaint);
                } else if (Double.compare(open, entity.getClose()) == 0) {
                    // An unchanged bar takes the rising paint when it closed above the previous
                    // close, otherwise the falling paint.
                    if (entity.getClose() > entity.getPreClose()) {
                        canvas.drawLine(openLeft, openY, closeRight, openY, gridPaint);
                        canvas.drawLine(xTmp, highY, xTmp, lowY, gridPaint);
                    } else {
                        canvas.drawLine(openLeft, openY, closeRight, openY, linePaint);
                        canvas.drawLine(xTmp, highY, xTmp, lowY, linePaint);
                    }
                } else {
                    canvas.drawLine(openLeft, openY, xTmp, openY, gridPaint);
                    canvas.drawLine(xTmp, closeY, closeRight, closeY, gridPaint);
                    canvas.drawLine(xTmp, highY, xTmp, lowY, gridPaint);
                }

                // The bands are placed up from lowerStopY by the same fraction of the range, times
                // the lower pane height.
                if (boll.getUpper() != null && boll.getMd() != null && boll.getLower() != null) {
                    float upper = lowerStopY - (float) (boll.getUpper() - bollMin) / (bollMax - bollMin) * getLowerChartHeight();
                    float md = lowerStopY - (float) (boll.getMd() - bollMin) / (bollMax - bollMin) * getLowerChartHeight();
                    float lower = lowerStopY - (float) (boll.getLower() - bollMin) / (bollMax - bollMin) * getLowerChartHeight();
                    // The first slot only records a starting point. Each later slot draws one
                    // segment per band from the previous point.
                    if (i != 0) {
                        indexBorderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
                        indexBorderPaint.setColor(COLOR_INDEX_LINE1);
                        canvas.drawLine(startX, upperY, xTmp, upper, indexBorderPaint);
                        indexBorderPaint.setColor(COLOR_INDEX_LINE2);
                        canvas.drawLine(startX, mdY, xTmp, md, indexBorderPaint);
                        indexBorderPaint.setColor(COLOR_INDEX_LINE3);
                        canvas.drawLine(startX, lowerY, xTmp, lower, indexBorderPaint);
                    }
                    mdY = md;
                    upperY = upper;
                    lowerY = lower;
                    startX = xTmp;
                }
            }
        }
        // initPaints() rebuilds indexBorderPaint, dropping the band colors set above.
        initPaints();

        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        //画上边框：
        canvas.drawLine(getChartLeft(), getXAxisStopY(), getChartRight(), getXAxisStopY(), indexLabelBgPaint);

        String indexText = NumberFormatUtils.formatFloat(bollMax);
        // hCorr is the label width plus 5 px, so the label ends 5 px left of the chart. wCorr is
        // the text height, used to drop the top label below the top edge.
        int hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        int wCorr = measureTextHeight(indexLabelPaint, indexText);
        // Value labels are drawn only when drawAxisLabelOutside places them in the margin left of
        // the chart.
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStartY() + wCorr, indexLabelPaint);
        }
        //画下边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStopY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        indexText = NumberFormatUtils.formatFloat(bollMin);
        hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStopY(), indexLabelPaint);
        }
        //画左边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartLeft(), getLowerStopY(), indexLabelBgPaint);
        //画右边框:cor_pop_divider_lines
        canvas.drawLine(getChartRight(), getLowerStartY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        initPaints();
    }

    /**
     * Labels dates along the bottom of the upper pane, about three per window, starting a tenth of
     * a window in. Example: showDataNum 60 gives a step of 20 starting at index 6.
     */
    private void drawDateAxis(Canvas canvas) {
        //绘制均分的时间
        int gapIndexCount = showDataNum / 3;
        int firstIndexCount = showDataNum / 10;
        int lastIndexCount = firstIndexCount;
        // The loop steps through all bar indexes, not just the window, and draws a label only
        // where getItemRect gives a rect.
        for (int i = firstIndexCount; i < getCount() - lastIndexCount; i += gapIndexCount) {
            float[] xPoints = getItemRect(i, 0);
            if (xPoints != null) {
                String time = mKline.getEntity(i).getDateTime();
                int textHeight = com.github.mikephil.charting.utils.Utils.calcTextHeight(indexLabelPaint, time);
                int offsetY = getLabelOffset(indexLabelPaint, time, getXAxisHeight());
                int halfLength = measureTextWidth(indexLabelPaint, time) / 2;
                // The label is centered on xPoints[0] and sits just below the upper pane.
                canvas.drawText(time, xPoints[0] - halfLength, getUpperStopY() + textHeight + offsetY, indexLabelPaint);
            }
        }

    }

    /**
     * Turns one pinch step into a new bar count and a shifted window start. When the window is
     * already at the end, the right edge stays put. Otherwise the bars near the fingers stay
     * roughly in place.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean handleScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        if (scaleFactor == 1) {
            return true;
        }
        // Spreading the fingers (factor above 1) means fewer bars. Example with 60 bars: a factor
        // of 1.1 gives round((54.55 - 60) * 2) = -11, so 49 bars. A factor of 0.9 gives round(6.67
        // * 2) = 13, so 73 bars.
        int calcCount = Math.round((showDataNum / scaleFactor - showDataNum) * 2);
        // Small steps that round to zero still move by one bar once the factor leaves the 0.99 to
        // 1.01 band, so a slow pinch is not lost. Example: 10 bars at 1.02 gives round(-0.39) = 0,
        // which becomes -1.
        if (calcCount == 0) {
            if (scaleFactor > 1.01f) {
                calcCount = -1;
            } else if (scaleFactor < 0.99f) {
                calcCount = 1;
            } else {
                return true;
            }
        }
        // The count is kept between defaultCountMin and defaultCountMax (10 and 350).
        int newCount = showDataNum + calcCount;
        if (newCount < defaultCountMin) {
            newCount = defaultCountMin;
            calcCount = newCount - showDataNum;
        } else if (newCount > defaultCountMax) {
            newCount = defaultCountMax;
            calcCount = newCount - showDataNum;
        }
        // Zooming out cannot show more bars than exist. With every bar already on screen nothing
        // changes; otherwise the count stops at getCount().
        if (calcCount > 0) {
            if (showDataNum >= getCount()) {
                newCount = showDataNum;
                calcCount = 0;
            } else if (newCount > getCount()) {
                newCount = getCount();
                calcCount = newCount - showDataNum;
            }
        }
        if (calcCount == 0) {
            return true;
        }
        // From here on, calcCount is the number of bars removed (positive when zooming in). That
        // is how far the start moves to keep the right edge fixed, since start plus old count
        // equals new start plus new count.
        calcCount = -calcCount;

        // 判断当前是否滑动到图表的最后位置
        boolean isAtEnd = isAtEnd();
        if (isAtEnd) {
            // 如果图表已经滑动到末端，则右侧点不变，直接更新start和end
            startDataIndex += calcCount;
        } else {
            // 按缩放焦点在图表中的相对位置调整起始下标
            float xOffset = detector.getFocusX() - getContentLeft();
            float chartWidth = getContentWidth();
            // relX is the focus position as a 0..1 fraction of the content width, or 0.5 when the
            // width is unknown. Example: a focus at a quarter of the width, going from 60 to 49
            // bars, shifts the start by round(11 * 0.25) = 3.
            float relX = chartWidth > 0 ? Math.max(0, Math.min(1, xOffset / chartWidth)) : 0.5f;
            startDataIndex += Math.round(calcCount * relX);
        }
        showDataNum = newCount;
        // A start below 0 is pinned to the first bar. If the window then holds every bar, more
        // data is requested.
        if (startDataIndex < 0) {
            startDataIndex = 0;
            if (newCount >= getCount()) {
                requestMoreData();
            }
        } else if (startDataIndex + newCount > getCount()) {
            if (getCount() > showDataNum) {
                startDataIndex = getCount() - showDataNum;
            } else {
                startDataIndex = 0;
            }
        }
        // Tells the listener whether the window now touches the first bar and the last bar.
        if (kListener != null) {
            boolean isAtStart = startDataIndex == 0;
            boolean isAtEndTmp = startDataIndex + showDataNum >= mKline.size();
            kListener.onDrawStateChange(isAtStart, isAtEndTmp);
        }
        refreshData();
        invalidate();
        return true;
    }

    /**
     * 绘制KDJ指标
     */
    private void drawKdjChart(Canvas canvas) {
        // K, D and J are each mapped from kdjMin at lowerStopY up to kdjMax one lower-pane height
        // above it, and joined to the previous slot's point. Example: with a range of 0 to 100 and
        // a height of 80, K at 75 lies 60 px above the bottom.
        float lowerStopY = getLowerStopY();
        float startX = 0;
        float kY = 0;
        float dY = 0;
        float jY = 0;
        for (int i = 0; i < showDataNum; i++) {
            if (i + startDataIndex >= kdjSeries.size()) {
                break;
            }
            if (i + startDataIndex < 0) {
                continue;
            }
            KDJ kdj = kdjSeries.getKdj(i + startDataIndex);
            if (kdj == null) {
                continue;
            }
            float openLeft = (float) (barSpacing * i + barSpacing * 0.1) + getContentLeft();
            float closeRight = (float) (barSpacing * i + barSpacing * 0.9) + getContentLeft();
            float xTmp = (openLeft + closeRight) / 2;
            // A slot missing any of the three values draws nothing. Its neighbors are then joined
            // across it.
            if (kdj.getK() == null || kdj.getD() == null || kdj.getJ() == null) {
                continue;
            }

            float k = lowerStopY - (float) (kdj.getK() - kdjMin) / (kdjMax - kdjMin) * getLowerChartHeight();
            float d = lowerStopY - (float) (kdj.getD() - kdjMin) / (kdjMax - kdjMin) * getLowerChartHeight();
            float j = lowerStopY - (float) (kdj.getJ() - kdjMin) / (kdjMax - kdjMin) * getLowerChartHeight();

            // Slot 0 only sets the starting point of the three lines.
            if (i != 0) {
                indexBorderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
                indexBorderPaint.setColor(COLOR_INDEX_LINE1);
                canvas.drawLine(startX, kY, xTmp, k, indexBorderPaint);
                indexBorderPaint.setColor(COLOR_INDEX_LINE2);
                canvas.drawLine(startX, dY, xTmp, d, indexBorderPaint);
                indexBorderPaint.setColor(COLOR_INDEX_LINE3);
                canvas.drawLine(startX, jY, xTmp, j, indexBorderPaint);
            }
            dY = d;
            startX = xTmp;
            kY = k;
            jY = j;
        }
        // initPaints() restores indexBorderPaint after the line colors set in the loop.
        initPaints();
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        //画上边框：
        canvas.drawLine(getChartLeft(), getXAxisStopY(), getChartRight(), getXAxisStopY(), indexLabelBgPaint);

        String indexText = NumberFormatUtils.formatFloat(kdjMax);
        int hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        int wCorr = measureTextHeight(indexLabelPaint, indexText);
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStartY() + wCorr, indexLabelPaint);
        }

        //画下边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStopY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        indexText = NumberFormatUtils.formatFloat(kdjMin);
        hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStopY(), indexLabelPaint);
        }

        //画中间的线
        float middleY = (getXAxisStopY() + getLowerStopY()) / 2;
        // A middle line is drawn halfway between getXAxisStopY() and getLowerStopY(), labelled
        // with the midpoint of kdjMin and kdjMax.
        canvas.drawLine(getChartLeft(), middleY, getChartRight(), middleY, indexLabelBgPaint);
        float kdjMiddle = (kdjMax + kdjMin) / 2;
        indexText = NumberFormatUtils.formatFloat(kdjMiddle);
        hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        wCorr = measureTextHeight(indexLabelPaint, indexText);
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, middleY + wCorr / 2.0F, indexLabelPaint);
        }

        //画左边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartLeft(), getLowerStopY(), indexLabelBgPaint);
        //画右边框:cor_pop_divider_lines
        canvas.drawLine(getChartRight(), getLowerStartY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        initPaints();
    }

    /**
     * 获取箭头
     *
     * @return 箭头（向下）
     */
    private Bitmap getBitmapSubchartArrow() {
        // The bitmap is built once and reused, and rebuilt only if it has been recycled.
        if (bitmapSubchartIndicatorsArrow == null || bitmapSubchartIndicatorsArrow.isRecycled()) {
            try {
                // The drawable is drawn into a bitmap at its intrinsic size. Any failure leaves
                // the field null, and drawSubchartArrow then lays out the title without the arrow.
                int resourceId = LunaResourceMapper.Companion.mapShape(AppResources.DrawableResIds.jc_icon_arrow2_down_mini);
                Drawable drawable = ContextCompat.getDrawable(getContext(), resourceId);
                if (drawable != null) {
                    bitmapSubchartIndicatorsArrow = Bitmap.createBitmap(drawable.getIntrinsicWidth()
                            , drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapSubchartIndicatorsArrow);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            } catch (Exception e) {
                bitmapSubchartIndicatorsArrow = null;
            }
        }
        return bitmapSubchartIndicatorsArrow;
    }

    /**
     * 绘制macd指标
     */
    private void drawMacdChart(Canvas canvas) {

        //画柱状图
        float startY = getLowerStartY();
        float endY = getLowerStopY();
        float startX = 0;
        // zeroYTmp is the pixel row of value 0. Example: a range of -2 to 6 with a height of 80
        // and endY 200 gives 200 - 2/8 * 80 = 180. When max equals min the division would be by
        // zero, so the pane's middle row is used.
        float zeroYTmp = (macdMax != macdMin) ? (endY - (0 - macdMin)
                / (macdMax - macdMin) * getLowerChartHeight())
                : (startY + endY) / 2;
        //画0.00的线
        canvas.drawLine(getChartLeft(), zeroYTmp, getChartRight(), zeroYTmp, indexLabelBgPaint);
        String indexText = "0.00";
        int hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        int wCorr = measureTextHeight(indexLabelPaint, "0");
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, wCorr / 2.0F + zeroYTmp, indexLabelPaint);
        }


        // initPaints() is called before the loop. The histogram then uses indexLabelBgPaint at a 1
        // dp width, with its color set for each bar.
        initPaints();
        // Positive bars scale against the space above zero and negative bars against the space
        // below, so the largest bar on each side reaches its edge. Example: with zero at 180 and
        // the top at 120, a MACD of 3 against a max of 6 rises 30 px, to row 150.
        float risingScope = zeroYTmp - startY;
        float physicsScope = endY - zeroYTmp;
        indexLabelBgPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
        float diffY = 0;
        float deaY = 0;
        for (int i = 0; i < showDataNum; i++) {
            if (i + startDataIndex >= macdSeries.size()) {
                break;
            }
            if (i + startDataIndex < 0) {
                continue;
            }
            MACD macdTmp = macdSeries.getMacd(i + startDataIndex);
            if (macdTmp == null) {
                continue;
            }
            if (macdTmp.getDea() == null || macdTmp.getMacd() == null || macdTmp.getDiff() == null) {
                continue;
            }

            double dtmp = macdTmp.getMacd();
            float openLeft = (float) (barSpacing * i + barSpacing * 0.1) + getContentLeft();
            float closeRight = (float) (barSpacing * i + barSpacing * 0.9) + getContentLeft();
            float xTmp = (openLeft + closeRight) / 2;
            // The positive and negative bar colors swap with riseColorRed, just as the candles do.
            if (dtmp > 0) {
                if (riseColorRed) {
                    indexLabelBgPaint.setColor(RISE_COLOR);
                } else {
                    indexLabelBgPaint.setColor(FALL_COLOR);
                }
                float ptmp = zeroYTmp - (float) (dtmp / macdMax * risingScope);
                canvas.drawLine(xTmp, ptmp, xTmp, zeroYTmp, indexLabelBgPaint);
            } else if (dtmp < 0) {
                if (riseColorRed) {
                    indexLabelBgPaint.setColor(FALL_COLOR);
                } else {
                    indexLabelBgPaint.setColor(RISE_COLOR);
                }
                float ptmp = zeroYTmp + (float) (dtmp / macdMin * physicsScope);
                canvas.drawLine(xTmp, ptmp, xTmp, zeroYTmp, indexLabelBgPaint);
            }

            // DIFF and DEA use the full macdMin..macdMax mapping, the same one that placed the
            // zero row, so the lines and the histogram share a scale.
            float diff = endY - (float) (macdTmp.getDiff() - macdMin) / (macdMax - macdMin) * getLowerChartHeight();
            float dea = endY - (float) (macdTmp.getDea() - macdMin) / (macdMax - macdMin) * getLowerChartHeight();
            if (i != 0) {
                indexBorderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
                indexBorderPaint.setColor(COLOR_INDEX_LINE1);
                canvas.drawLine(startX, diffY, xTmp, diff, indexBorderPaint);
                indexBorderPaint.setColor(COLOR_INDEX_LINE2);
                canvas.drawLine(startX, deaY, xTmp, dea, indexBorderPaint);
            }
            diffY = diff;
            deaY = dea;
            startX = xTmp;
        }
        // The frame and the edge labels are drawn after the data, so they sit on top of the bars.
        initPaints();
        drawMacdAxis(canvas);
    }

    /**
     * 绘制macd坐标及边框
     */
    private void drawMacdAxis(Canvas canvas) {
        //cor_pop_divider_lines
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        //xline
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartRight(), getLowerStartY(), indexLabelBgPaint);
        // The top label is left out when the range has no positive part (max at most 0 and min
        // below 0). The zero row then lies at or above the top edge.
        if (!(macdMax <= 0 && macdMin < 0)) {
            String indexText = NumberFormatUtils.formatFloat(macdMax);
            int hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
            int wCorr = measureTextHeight(indexLabelPaint, indexText);
            if (drawAxisLabelOutside) {
                canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStartY() + wCorr, indexLabelPaint);
            }
        }

        //xline
        canvas.drawLine(getChartLeft(), getLowerStopY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        // The bottom label is left out when the range has no negative part (max above 0 and min at
        // least 0). The zero row then lies at or below the bottom edge.
        if (!(macdMax > 0 && macdMin >= 0)) {
            String indexText = NumberFormatUtils.formatFloat(macdMin);
            int hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
            if (drawAxisLabelOutside) {
                canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStopY(), indexLabelPaint);
            }
        }
        //yline
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartLeft(), getLowerStopY(), indexLabelBgPaint);
        //yline
        canvas.drawLine(getChartRight(), getLowerStartY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        initPaints();
    }

    /**
     * 绘制rsi指标
     */
    private void drawRsiChart(Canvas canvas) {
        // Maps RSI1, RSI2 and RSI3 the same way the KDJ pane maps its lines, from rsiMin at the
        // bottom to rsiMax one pane height above.
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));

        float bottom = getLowerStopY();
        float startX = 0;
        float rsi1Y = 0;
        float rsi2Y = 0;
        float rsi3Y = 0;
        for (int i = 0; i < showDataNum; i++) {
            if (i + startDataIndex >= rsiSeries.size()) {
                break;
            }
            if (i + startDataIndex < 0) {
                continue;
            }
            RSI rsi = rsiSeries.getRsi(i + startDataIndex);
            if (rsi == null) {
                continue;
            }

            float openLeft = (float) (barSpacing * i + barSpacing * 0.1) + getContentLeft();
            float closeRight = (float) (barSpacing * i + barSpacing * 0.9) + getContentLeft();
            float xTmp = (openLeft + closeRight) / 2;
            if (rsi.getRsi1() == null || rsi.getRsi2() == null || rsi.getRsi3() == null) {
                continue;
            }

            // Example: with a range of 20 to 80 and a height of 90, an RSI1 of 50 lies 45 px above
            // the bottom.
            float rsi1 = bottom - (float) (rsi.getRsi1() - rsiMin) / (rsiMax - rsiMin) * getLowerChartHeight();
            float rsi2 = bottom - (float) (rsi.getRsi2() - rsiMin) / (rsiMax - rsiMin) * getLowerChartHeight();
            float rsi3 = bottom - (float) (rsi.getRsi3() - rsiMin) / (rsiMax - rsiMin) * getLowerChartHeight();

            if (i != 0) {
                indexBorderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
                indexBorderPaint.setColor(COLOR_INDEX_LINE1);
                canvas.drawLine(startX, rsi1Y, xTmp, rsi1, indexBorderPaint);
                indexBorderPaint.setColor(COLOR_INDEX_LINE2);
                canvas.drawLine(startX, rsi2Y, xTmp, rsi2, indexBorderPaint);
                indexBorderPaint.setColor(COLOR_INDEX_LINE3);
                canvas.drawLine(startX, rsi3Y, xTmp, rsi3, indexBorderPaint);
            }
            rsi2Y = rsi2;
            startX = xTmp;
            rsi1Y = rsi1;
            rsi3Y = rsi3;
        }
        initPaints();
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        //画上边框：
        canvas.drawLine(getChartLeft(), getXAxisStopY(), getChartRight(), getXAxisStopY(), indexLabelBgPaint);

        String indexText = NumberFormatUtils.formatFloat(rsiMax);
        int hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        int wCorr = measureTextHeight(indexLabelPaint, indexText);
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStartY() + wCorr, indexLabelPaint);
        }

        //画下边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStopY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        indexText = NumberFormatUtils.formatFloat(rsiMin);
        hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, getLowerStopY(), indexLabelPaint);
        }
        //画中间的线
        float middleY = (getXAxisStopY() + getLowerStopY()) / 2;
        canvas.drawLine(getChartLeft(), middleY, getChartRight(), middleY, indexLabelBgPaint);
        float rsiMiddle = (rsiMax + rsiMin) / 2;
        indexText = NumberFormatUtils.formatFloat(rsiMiddle);
        hCorr = measureTextWidth(indexLabelPaint, indexText) + 5;
        wCorr = measureTextHeight(indexLabelPaint, indexText);
        if (drawAxisLabelOutside) {
            canvas.drawText(indexText, getChartLeft() - hCorr, middleY + wCorr / 2.0F, indexLabelPaint);
        }

        //画左边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartLeft(), getLowerStopY(), indexLabelBgPaint);

        //画右边框:cor_pop_divider_lines
        canvas.drawLine(getChartRight(), getLowerStartY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        // reset() clears indexLabelBgPaint to default settings. The drawers that use it next set
        // its color again before drawing.
        indexLabelBgPaint.reset();
        initPaints();
    }

    /**
     * 绘制指标的标题
     */
    private void drawIndicatorTitle(Canvas canvas) {
        // Writes the lower pane's title at the left of the band above that pane, then the optional
        // arrow, then the values at index gestureMode in the line colors. gestureMode is the
        // newest bar normally, and the crosshair bar in long-press mode.
        indexLabelPaint.setStrokeWidth(1);
        indexLabelPaint.setColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c1)));

        if (indexType == INDEX_TYPE_VOL) {
            String chartTitle = ResourceUtils.getString2(AppResources.StringRes.str_stock_vol);
            int infoLength = measureTextWidth(indexLabelPaint, chartTitle);
            int heightCorr = measureTextHeight(indexLabelPaint, chartTitle);
            int offsetY = getLabelOffset(indexLabelPaint, chartTitle, getXAxisHeight());


            canvas.drawText(chartTitle, getChartLeft(), getXAxisStopY() - offsetY, indexLabelPaint);
            float chartTitleHorX = drawSubchartArrow(canvas, infoLength, heightCorr, offsetY);
            if (mBars != null && gestureMode < mBars.size()) {
                float value = mBars.getPoint(gestureMode).getPrice();
                // Volume text: China market codes divide by 100 and append str_hand_1. HK and US
                // codes append str_stock_amount_unit to the raw value. Other markets show the raw
                // value only.
                if (!AppSession.isHkCode(stockStatus) && !AppSession.isUsCode(stockStatus)) {
                    if (AppSession.isChinaMarketCode(stockStatus)) {
                        canvas.drawText(NumberFormatUtils.formatFloat(value / 100) + this.context.getString(AppResources.StringRes.str_hand_1), chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                    } else {
                        canvas.drawText(NumberFormatUtils.formatFloat(value), chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                    }
                } else {
                    canvas.drawText(NumberFormatUtils.formatFloat(value) + getContext().getString(AppResources.StringRes.str_stock_amount_unit), chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                }
            }
        } else if (indexType == INDEX_TYPE_MACD) {
            String chartTitle = "MACD(12,26,9)";
            int infoLength = measureTextWidth(indexLabelPaint, chartTitle);
            int heightCorr = measureTextHeight(indexLabelPaint, chartTitle);
            int offsetY = getLabelOffset(indexLabelPaint, chartTitle, getXAxisHeight());

            canvas.drawText(chartTitle, getChartLeft(), getXAxisStopY() - offsetY, indexLabelPaint);
            float chartTitleHorX = drawSubchartArrow(canvas, infoLength, heightCorr, offsetY);
            if (macdSeries != null && gestureMode < macdSeries.size()) {
                MACD tp = macdSeries.getMacd(gestureMode);
                if (tp.getDiff() != null && tp.getMacd() != null && tp.getDea() != null) {
                    Double diff = tp.getDiff();
                    Double dea = tp.getDea();
                    Double macd = tp.getMacd();

                    String diffStr = "DIFF:" + NumberFormatUtils.formatDecimal(diff);
                    // The value from measureTextWidth is used as the horizontal advance of each
                    // entry, with a 5 px gap before the next one.
                    int diffWidth = measureTextWidth(indexLabelPaint, diffStr);

                    String deaStr = "DEA:" + NumberFormatUtils.formatDecimal(dea);
                    int deaWidth = measureTextWidth(indexLabelPaint, deaStr);

                    String macdStr = "MACD:" + NumberFormatUtils.formatDecimal(macd);

                    indexLabelPaint.setColor(COLOR_INDEX_LINE1);
                    canvas.drawText(diffStr, chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                    float nextX = chartTitleHorX + diffWidth + 5;
                    indexLabelPaint.setColor(COLOR_INDEX_LINE2);
                    canvas.drawText(deaStr, nextX, getXAxisStopY() - offsetY, indexLabelPaint);
                    indexLabelPaint.setColor(COLOR_INDEX_LINE3);
                    canvas.drawText(macdStr, nextX + deaWidth + 5, getXAxisStopY() - offsetY, indexLabelPaint);
                }
            }
        } else if (indexType == INDEX_TYPE_KDJ) {
            String chartTitle = "KDJ(9,3,3)";
            int infoLength = measureTextWidth(indexLabelPaint, chartTitle);
            int heightCorr = measureTextHeight(indexLabelPaint, chartTitle);
            int offsetY = getLabelOffset(indexLabelPaint, "KDJ", getXAxisHeight());

            canvas.drawText(chartTitle, getChartLeft(), getXAxisStopY() - offsetY, indexLabelPaint);
            float chartTitleHorX = drawSubchartArrow(canvas, infoLength, heightCorr, offsetY);

            if (kdjSeries != null && gestureMode < kdjSeries.size()) {
                KDJ tp = kdjSeries.getKdj(gestureMode);

                if (tp.getK() != null && tp.getD() != null && tp.getJ() != null) {
                    Double k = tp.getK();
                    Double d = tp.getD();
                    Double j = tp.getJ();

                    String kStr = "K:" + NumberFormatUtils.formatDecimal(k);
                    int kWidth = measureTextWidth(indexLabelPaint, kStr);

                    String dStr = "D:" + NumberFormatUtils.formatDecimal(d);
                    int dWidth = measureTextWidth(indexLabelPaint, dStr);

                    String jStr = "J:" + NumberFormatUtils.formatDecimal(j);

                    indexLabelPaint.setColor(COLOR_INDEX_LINE1);
                    canvas.drawText(kStr, chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                    float nextX = chartTitleHorX + kWidth + 5;
                    indexLabelPaint.setColor(COLOR_INDEX_LINE2);
                    canvas.drawText(dStr, nextX, getXAxisStopY() - offsetY, indexLabelPaint);
                    indexLabelPaint.setColor(COLOR_INDEX_LINE3);
                    canvas.drawText(jStr, nextX + dWidth + 5, getXAxisStopY() - offsetY, indexLabelPaint);
                }

            }
        } else if (indexType == INDEX_TYPE_RSI) {
            String chartTitle = "RSI(6,12,24)";
            int infoLength = measureTextWidth(indexLabelPaint, chartTitle);
            int heightCorr = measureTextHeight(indexLabelPaint, chartTitle);
            int offsetY = getLabelOffset(indexLabelPaint, "RSI", getXAxisHeight());

            canvas.drawText(chartTitle, getChartLeft(), getXAxisStopY() - offsetY, indexLabelPaint);
            float chartTitleHorX = drawSubchartArrow(canvas, infoLength, heightCorr, offsetY);
            if (rsiSeries != null && gestureMode < rsiSeries.size()) {
                RSI tp = rsiSeries.getRsi(gestureMode);
                if (tp.getRsi1() != null && tp.getRsi2() != null && tp.getRsi3() != null) {
                    Double rsi1Value = tp.getRsi1();
                    Double rsi2Value = tp.getRsi2();
                    Double rsi3Value = tp.getRsi3();

                    String rsi1Str = "RSI1:" + NumberFormatUtils.formatDecimal(rsi1Value);
                    int rsi1Width = measureTextWidth(indexLabelPaint, rsi1Str);

                    String rsi2Str = "RSI2:" + NumberFormatUtils.formatDecimal(rsi2Value);
                    int rsi2Width = measureTextWidth(indexLabelPaint, rsi2Str);

                    String rsi3Str = "RSI3:" + NumberFormatUtils.formatDecimal(rsi3Value);

                    indexLabelPaint.setColor(COLOR_INDEX_LINE1);
                    canvas.drawText(rsi1Str, chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                    float nextX = chartTitleHorX + rsi1Width + 5;
                    indexLabelPaint.setColor(COLOR_INDEX_LINE2);
                    canvas.drawText(rsi2Str, nextX, getXAxisStopY() - offsetY, indexLabelPaint);
                    indexLabelPaint.setColor(COLOR_INDEX_LINE3);
                    canvas.drawText(rsi3Str, nextX + rsi2Width + 5, getXAxisStopY() - offsetY, indexLabelPaint);
                }
            }

        } else if (indexType == INDEX_TYPE_BOLL) {

            String chartTitle = "BOLL(20,2)";
            int infoLength = measureTextWidth(indexLabelPaint, chartTitle);
            int heightCorr = measureTextHeight(indexLabelPaint, chartTitle);
            int offsetY = getLabelOffset(indexLabelPaint, "BOLL", getXAxisHeight());

            canvas.drawText(chartTitle, getChartLeft(), getXAxisStopY() - offsetY, indexLabelPaint);
            float chartTitleHorX = drawSubchartArrow(canvas, infoLength, heightCorr, offsetY);
            if (bollSeries != null && gestureMode < bollSeries.size()) {
                BOLL tp = bollSeries.getBoll(gestureMode);
                if (tp.getUpper() != null && tp.getMd() != null && tp.getLower() != null) {
                    Double upperValue = tp.getUpper();
                    Double mdValue = tp.getMd();
                    Double lowerValue = tp.getLower();

                    String upperStr = "UPPER:" + NumberFormatUtils.formatDecimal(upperValue);
                    int upperWidth = measureTextWidth(indexLabelPaint, upperStr);

                    String mbStr = "MD:" + NumberFormatUtils.formatDecimal(mdValue);
                    int mdWidth = measureTextWidth(indexLabelPaint, mbStr);

                    String downStr = "LOWER:" + NumberFormatUtils.formatDecimal(lowerValue);

                    indexLabelPaint.setColor(COLOR_INDEX_LINE1);
                    canvas.drawText(upperStr, chartTitleHorX, getXAxisStopY() - offsetY, indexLabelPaint);
                    float nextX = chartTitleHorX + upperWidth + 5;
                    indexLabelPaint.setColor(COLOR_INDEX_LINE2);
                    canvas.drawText(mbStr, nextX, getXAxisStopY() - offsetY, indexLabelPaint);
                    indexLabelPaint.setColor(COLOR_INDEX_LINE3);
                    canvas.drawText(downStr, nextX + mdWidth + 5, getXAxisStopY() - offsetY, indexLabelPaint);
                }
            }


        }
        initPaints();
    }

    /**
     * Returns the x at which the value text starts. Example with chartLeft 0, a title width of 80
     * and a 12 px arrow: the arrow sits at 85 and the values start at 102. Without the arrow they
     * start at 90.
     */
    private float drawSubchartArrow(Canvas canvas, float infoLength, float heightCorr, float offset) {
        float chartTitleHorX = getChartLeft() + infoLength + 5;
        if (mShowSubchartIndicatorsArrow) {
            Bitmap bitmapSubchartIndicatorsArrow = getBitmapSubchartArrow();
            // The title tap area is recorded only when the arrow is drawn. It spans from just
            // above the title down to getXAxisStopY(), and across the title plus the arrow.
            if (bitmapSubchartIndicatorsArrow != null && !bitmapSubchartIndicatorsArrow.isRecycled()) {
                canvas.drawBitmap(bitmapSubchartIndicatorsArrow, chartTitleHorX,
                        getXAxisStopY() - bitmapSubchartIndicatorsArrow.getHeight()
                                + (bitmapSubchartIndicatorsArrow.getHeight() - heightCorr) / 2 - 6, indexLabelPaint);
                // 记录指标标题区域，用于点击切换指标
                mIndicatortextRange.set((int) getChartLeft(), (int) (getXAxisStopY() - offset - heightCorr - 5),
                        (int) (getChartLeft() + infoLength + 5 + bitmapSubchartIndicatorsArrow.getWidth() + 5),
                        (int) getXAxisStopY());
                return getChartLeft() + infoLength + 5 + bitmapSubchartIndicatorsArrow.getWidth() + 5;
            }
        }
        return getChartLeft() + 10 + infoLength;
    }

    /**
     * 绘制主图边框
     */
    private void drawUpperGrid(Canvas canvas) {
        //画矩形
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        //xline
        canvas.drawLine(getChartLeft(), getUpperStartY(), getChartRight(), getUpperStartY(), indexLabelBgPaint);
        //xline
        canvas.drawLine(getChartLeft(), getUpperStopY(), getChartRight(), getUpperStopY(), indexLabelBgPaint);
        //yline
        canvas.drawLine(getChartLeft(), getUpperStartY(), getChartLeft(), getUpperStopY(), indexLabelBgPaint);
        //yline
        canvas.drawLine(getChartRight(), getUpperStartY(), getChartRight(), getUpperStopY(), indexLabelBgPaint);
        initPaints();
    }

    /**
     * 绘制成交量
     */
    private void drawVolumeChart(Canvas canvas) {
        //绘制柱子
        //计算方式 k线每个区间的宽度大概就是  barSpacing ，显示宽度就barSpacing*0.8  两边各空开0.1
        for (int i = 0; i < showDataNum; i++) {
            // Window slot i pairs volume and bar i + startDataIndex. The loop stops at the end of
            // the volume data.
            if (i + startDataIndex >= mBars.size()) {
                break;
            }
            if (i + startDataIndex < 0) {
                continue;
            }
            VolumePoint tpTmp = mBars.getPoint(i + startDataIndex);
            KLineEntity entity = mKline.getEntity(i + startDataIndex);
            if (tpTmp == null || entity == null) {
                continue;
            }
            // The bar color comes from the entity. drawCandles set it earlier in the same onDraw,
            // so the volume bars match the candle colors. Entities that drawCandles skipped keep
            // whatever color they had before.
            int color = entity.getColor();
            // The height is the volume's share of priceRange, which computeVolumeRange set to the
            // window's largest volume. Example: 500 against 2000 in an 80 px pane gives 20 px.
            double y = tpTmp.getPrice() / priceRange * getLowerChartHeight();
            float openLeft = (float) (barSpacing * i + barSpacing * 0.1) + getContentLeft();
            float closeRight = (float) (barSpacing * i + barSpacing * 0.9) + getContentLeft();
            float bottom = getLowerStopY();
            // The previous color is put back after each bar, so the frame drawn next is not tinted
            // by the last bar.
            int oldColor = indexLabelBgPaint.getColor();
            indexLabelBgPaint.setColor(color);
            canvas.drawRect(openLeft, bottom - (float) y, closeRight, bottom, indexLabelBgPaint);
            indexLabelBgPaint.setColor(oldColor);
        }
        initPaints();
        drawVolumeAxis(canvas);
    }

    /**
     * Returns null for an index at or past the end, instead of reading out of range.
     */
    KLineEntity getKlineAt(int index) {
        if (mKline == null || mKline.size() <= index) {
            return null;
        }
        return mKline.getEntity(index);
    }

    /**
     * 根据X坐标获取下标
     *
     * @param x x坐标
     * @return 下标
     */
    public int getIndexAt(float x) {
        // Inside the content area, the index is the slot under x plus startDataIndex. Example:
        // content left 10, barSpacing 8, x 50 and start 100 give 5 + 100 = 105. Every result is
        // clamped to 0..getCount()-1, so with no bars the result is -1.
        int index = 0;
        if (isInsideHorizontal(x)) {
            index = (int) ((x - getContentLeft()) / barSpacing) + startDataIndex;
            index = index >= 0 ? index : 0;
            index = index > getCount() - 1 ? getCount() - 1 : index;
        } else if (!isInsideRight(x)) {
            float xT = getContentRight() - getContentLeft();
            index = (int) (xT / barSpacing) + startDataIndex;
            index = index >= 0 ? index : 0;
            index = index > getCount() - 1 ? getCount() - 1 : index;
        } else {
            float xT = 0;
            index = (int) (xT / barSpacing) + startDataIndex;
            index = index >= 0 ? index : 0;
            index = index > getCount() - 1 ? getCount() - 1 : index;
        }
        return index;
    }


    public boolean isAtStart() {
        return startDataIndex == 0;
    }

    /**
     * True once the window reaches or passes the newest bar.
     */
    public boolean isAtEnd() {
        return startDataIndex + showDataNum >= getCount();
    }

    /**
     * Asks for more bars at most once until setFinishLoading is called. It needs a listener and at
     * least two bars, and passes the bar at index 0 to onEntityClick.
     */
    public void requestMoreData() {
        if (loading || kListener == null) {
            return;
        }
        if (mKline.size() < 2) {
            return;
        }
        loading = true;
        KLineEntity entity = mKline.getEntity(0);
        kListener.onEntityClick(entity);
    }

    /**
     * 按偏移量移动起始下标
     */
    public void moveStart(int offset) {
        // Positive offsets move the window toward index 0. Nothing happens if the window already
        // runs past the end. Afterward the start is clamped to the end, and any start below 1
        // becomes 0.
        if (startDataIndex + showDataNum > getCount()) {
            return;
        }
        startDataIndex -= offset;
        if (startDataIndex + showDataNum > getCount()) {
            startDataIndex = getCount() - showDataNum;
        }
        if (startDataIndex < 1)
            startDataIndex = 0;
    }

    /**
     * 处理单击事件
     */
    public boolean handleSingleTap(MotionEvent e) {
        // A locked chart returns false. Every other path returns true, so taps are always
        // consumed.
        if (touchLocked) {
            return false;
        }
        // In crosshair mode, a tap on the trade button reposts longPressRunnable after
        // longPressDelay and sends the crosshair bar's close to onScale. A tap elsewhere posts the
        // runnable after 100 ms.
        if (longPressMode) {
            if (tradeButtonRect != null && tradeButtonRect.contains((int) e.getX(), (int) e.getY())) {
                postDelayed(longPressRunnable, longPressDelay);
                if (kListener != null) {
                    kListener.onScale(crossItem.getClose());
                }
                return true;
            }
            postDelayed(longPressRunnable, 100);
        } else {
            if (clickListener != null) {
                //指标点击事件
                RectF upperRect = new RectF(getLeft(), getLowerStartY(), getChartRight(), getLowerStopY());
                boolean isInside = isInsideRect(e.getX(), e.getY(), upperRect);
                if (isInside) {
                    if (clickListener != null)
                        clickListener.onPositionChanged(1);
                    return true;
                }
                // drawMarker fills hitRects and hitEntities together, so index k in one matches
                // index k in the other.
                for (int k = 0; k < hitRects.size(); k++) {
                    // Only markers drawn in the last frame are tested, because drawCandles
                    // rebuilds hitRects on every draw. Any menu already open is dismissed before a
                    // new one is created.
                    if (hitRects.get(k).contains((int) e.getX(), (int) e.getY())) {
                        if (chartMarker != null)
                            chartMarker.dismiss();

                        KLineEntity entity = hitEntities.get(k);
                        chartMarker = new ChartTagMenu(getContext(), stockStatus, entity, new ChartTagMenu.TagListener() {
                            @Override
                            public void onTagClick(@NonNull Object tag) {
                                if (clickListener != null) {
                                    clickListener.onEntityChanged((KLineEntity) tag);
                                }
                            }
                        });
                        int[] location = new int[2];
                        getLocationOnScreen(location);
                        // The menu opens to the right of a marker in the left half of the chart,
                        // and 136 dp to its left otherwise. It sits 10 dp above the marker's top,
                        // in screen coordinates from getLocationOnScreen.
                        if (hitRects.get(k).right < (getChartRight() - getChartLeft()) / 2) {
                            chartMarker.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + hitRects.get(k).right - DensityUtils.dpToPx(context, 3), location[1] + hitRects.get(k).top - DensityUtils.dpToPx(context, 10));
                        } else {
                            chartMarker.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + hitRects.get(k).left - DensityUtils.dpToPx(context, 136), location[1] + hitRects.get(k).top - DensityUtils.dpToPx(context, 10));
                        }

                        return true;
                    }
                }

            }
            //指标类型切换 点击事件
            if (mIndicatortextRange != null && mIndicatortextRange.contains((int) e.getX(), (int) e.getY())) {
                // The title tap reports the indicator already shown, mapped from indexType. An
                // unknown indexType reports VOL. The hit test runs even without a clickListener
                // and still consumes the tap.
                Constant.KLineIndicatorType indicatorType = Constant.KLineIndicatorType.VOL;
                if (indexType == INDEX_TYPE_VOL) {
                    indicatorType = Constant.KLineIndicatorType.VOL;
                } else if (indexType == INDEX_TYPE_MACD) {
                    indicatorType = Constant.KLineIndicatorType.MACD;
                } else if (indexType == INDEX_TYPE_KDJ) {
                    indicatorType = Constant.KLineIndicatorType.KDJ;
                } else if (indexType == INDEX_TYPE_RSI) {
                    indicatorType = Constant.KLineIndicatorType.RSI;
                } else if (indexType == INDEX_TYPE_BOLL) {
                    indicatorType = Constant.KLineIndicatorType.BOLL;
                }
                if (clickListener != null)
                    clickListener.onIndicatorChanged(indicatorType);
                return true;
            }
        }
        return true;
    }


    /**
     * 长按：上报统计并进入十字线模式
     */
    @Override
    public void onTradeTouch(MotionEvent e) {
        // drawAxisLabelOutside picks which of the two statistics keys the long press is counted
        // under.
        if (drawAxisLabelOutside) {
            StatUtils.reportWithCount(StatUtils.getString5(context, AppResources.StringRes.log_landscape_stock_detail), klineType, StatUtils.getString5(context, AppResources.StringRes.log_kline_range), 2);
        } else {
            StatUtils.reportWithCount(StatUtils.getString5(context, AppResources.StringRes.log_stock_detail), klineType, StatUtils.getString5(context, AppResources.StringRes.log_kline_range), 2);
        }

        LogUtils.d(getClass().getSimpleName() + "onLongPress event==" + e.getAction());
        // The x is stored first so that setLongPress can report the bar under the finger. A
        // pending longPressRunnable posted by an earlier tap is removed.
        touchDownOffsetX = e.getX();
        setLongPress(true);
        removeCallbacks(longPressRunnable);
        postInvalidate();
    }

    /**
     * 重置视图
     */
    public void resetView() {
        // Clears the bars, averages and volumes, returns the window to the start, and keeps the
        // long-press mode and the indicator series.
        resetState(true, false);
    }

    /**
     * 初始化Paint样式
     */
    @Override
    public void initPaints() {
        // Called after most drawing passes. Besides running the superclass setup, it replaces
        // indexBorderPaint with a new paint in its default color and a 1 dp width, discarding any
        // colors set while drawing.
        super.initPaints();
        indexBorderPaint = new Paint();
        indexBorderPaint.setColor(Color.rgb(255, 89, 200));
        indexBorderPaint.setAntiAlias(true);
        indexBorderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
    }

    /**
     * 重置状态
     */
    public void resetState(boolean reset, boolean resetLongMode) {
        // Clears the bars, average lines and volumes but keeps the indicator series and their
        // ranges. reset decides whether startDataIndex returns to 0. showDataNum goes back to the
        // value last given to setShowNum.
        try {
            mKline.clear();
            mStocks.clearSeries();
            mBars.clear();
            if (resetLongMode) {
                setLongPress(false);
            }
            downX = 0;
            downY = 0;
            barSpacing = 0;
            chartWidth = 0;
            if (reset) {
                startDataIndex = 0;
            }
            showDataNum = defaultShowDataNum;
            minValue = 0.0;
            maxValue = 0.0;
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetAll() {
        clearData(true);
    }

    /**
     * 清理资源
     */
    public void clearData(boolean resetLongMode) {
        // Clears every series, including the indicators, and sets all ranges and the window start
        // to 0. resetLongMode also leaves crosshair mode.
        try {
            mKline.clear();
            mStocks.clearSeries();
            mBars.clear();
            macdSeries.clear();
            kdjSeries.clear();
            rsiSeries.clear();
            bollSeries.clear();
            if (resetLongMode) {
                setLongPress(false);
            }
            downX = 0;
            downY = 0;
            barSpacing = 0;
            chartWidth = 0;
            startDataIndex = 0;
            showDataNum = defaultShowDataNum;
            minValue = 0;
            maxValue = 0;
            macdMax = 0;
            macdMin = 0;
            kdjMax = 0;
            kdjMin = 0;
            rsiMax = 0;
            rsiMin = 0;
            bollMax = 0;
            bollMin = 0;
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void resetScrollState() {
        // Only zeroes the price bounds. refreshData calls it right before they are recomputed.
        maxValue = 0.0;
        minValue = 0.0;
    }

    /**
     * Clears only the four indicator series and their ranges. The bars, averages and volumes stay.
     */
    public void clearIndicators() {
        try {
            macdSeries.clear();
            kdjSeries.clear();
            rsiSeries.clear();
            bollSeries.clear();
            macdMax = 0;
            macdMin = 0;
            kdjMax = 0;
            kdjMin = 0;
            rsiMax = 0;
            rsiMin = 0;
            bollMax = 0;
            bollMin = 0;
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null series is ignored. Otherwise it goes to appendOrAdd along with the clear flag.
     */
    public void addStockLine(ChartSeries lineModel, boolean clear) {
        if (lineModel == null) {
            return;
        }
        mStocks.appendOrAdd(lineModel, clear);
    }

    boolean hasData() {
        // onDraw draws nothing until at least one bar exists. Average lines on their own are not
        // enough.
        return mStocks != null && mKline.size() > 0;
    }

    /**
     * 计算成交量范围
     */
    void computeVolumeRange() {
        // priceRange holds the window's largest volume, which drawVolumeChart and drawVolumeAxis
        // read.
        mBars.computeMax(startDataIndex, startDataIndex + showDataNum);
        priceRange = mBars.getMax();
    }

    void scrollToEnd() {
        // Puts the newest bar at the window's right edge, or starts at 0 when every bar fits. It
        // does not redraw.
        if (getCount() > showDataNum) {
            startDataIndex = getCount() - showDataNum;
        } else {
            startDataIndex = 0;
        }
    }

    void computePriceRange() {
        // Widens the window's price bounds so the moving-average points in view fit. maxValue,
        // drawn at the bottom, drops to the lowest series value, and minValue, drawn at the top,
        // rises to the highest. Zero and null points are skipped. It must run after
        // computeKlineRange, which it only extends.
        double minTmp = Float.MAX_VALUE;
        double maxTmp = Float.MIN_VALUE;

        for (int i = 0; i < mStocks.getSeriesCount(); i++) {
            ChartSeries chartSeries = mStocks.getSeries(i);
            for (int j = startDataIndex; j < chartSeries.refreshCount() && j < startDataIndex + showDataNum; j++) {
                ChartPoint item = chartSeries.getPoint(j);
                if (item == null || Double.compare(0.00, item.getValue()) == 0)
                    continue;
                minTmp = Math.min(minTmp, item.getValue());
                maxTmp = Math.max(maxTmp, item.getValue());
            }
        }
        if (Double.compare(minTmp, Float.MAX_VALUE) != 0) {
            maxValue = Math.min(minTmp, maxValue);
        }
        if (Double.compare(minValue, Float.MIN_VALUE) != 0) {
            minValue = Math.max(maxTmp, minValue);
        }
    }

    public void updateBoll(List<BOLL> bollList) {
        // Hands the list to replaceLast, then gives the series the bars before ensureRange.
        bollSeries.replaceLast(bollList);
        bollSeries.setKlineData(mKline);
        bollSeries.ensureRange();
        postInvalidate();
    }

    /**
     * 计算布林线范围
     */
    void computeBollRange() {
        // The bars are handed over before computing, because drawBollChart draws the price bars on
        // the same bollMin..bollMax scale as the bands.
        bollSeries.setKlineData(mKline);
        bollSeries.computeRange(this.startDataIndex, this.startDataIndex + this.showDataNum);
        bollMax = (float) bollSeries.getHigh();
        bollMin = (float) bollSeries.getLow();
    }

    public void setVolumeData(ArrayList<VolumePoint> list) {
        mBars.replaceLast(list);
        mBars.ensureRange();
        postInvalidate();
    }

    /**
     * 计算KDJ范围
     */
    void computeKdjRange() {
        // Range over the window only, so the KDJ lines fill the pane for the bars on screen.
        kdjSeries.computeRange(this.startDataIndex, this.startDataIndex + this.showDataNum);
        kdjMax = (float) kdjSeries.getMax();
        kdjMin = (float) kdjSeries.getMin();
    }


    public void addVolumeData(ArrayList<VolumePoint> list) {
        // resetPoints replaces the volumes, unlike setVolumeData, which calls replaceLast.
        mBars.resetPoints(list);
        mBars.ensureRange();
        postInvalidate();
    }

    void computeKlineRange() {
        // mKline's minimum goes into maxValue and its maximum into minValue. The rest of the class
        // draws minValue at the top of the upper pane and maxValue at the bottom.
        mKline.computeRange(startDataIndex, startDataIndex + showDataNum);
        maxValue = mKline.getMinValue();
        minValue = mKline.getMaxValue();
        // A flat window is opened up to keep the divisor in drawMainChart non-zero. Example: both
        // values at 10.00 become 9.99 and 10.01, a spread of 0.02.
        if (Double.compare(maxValue, minValue) == 0) {
            maxValue -= 0.01;
            minValue += 0.01;
        }
    }

    void computeMacdRange() {
        // Window-only range, as for KDJ. The zero row in drawMacdChart depends on both ends.
        macdSeries.computeRange(this.startDataIndex, this.startDataIndex + this.showDataNum);
        macdMax = (float) macdSeries.getMax();
        macdMin = (float) macdSeries.getMin();
    }

    public void setKlineAndLines(String type, List<KLineEntity> klineList, ArrayList<ChartSeries> lineList, ArrayList<VolumePoint> barList) {
        if (klineList == null || klineList.size() == 0) {
            return;
        }
        // State is reset (keeping startDataIndex) when the kline type changes, or when the current
        // data does not exceed one window.
        if (!StringUtils.isEqual(klineType, type) || mKline.size() <= showDataNum) {
            resetState(false, false);
        }
        mKline.resetEntities(klineList);
        // A window kept from a longer series (200 day bars, then 52 week bars) would start past the
        // new data: it moves to the newest bars.
        if (startDataIndex + showDataNum > mKline.size()) {
            scrollToEnd();
        }
        addStockLines(lineList);
        addVolumeData(barList);
        refreshData();
        postInvalidate();
    }


    void computeRsiRange() {
        // Window-only range. drawRsiChart labels the top, bottom and middle with these values.
        rsiSeries.computeRange(this.startDataIndex, this.startDataIndex + this.showDataNum);
        rsiMax = (float) rsiSeries.getMax();
        rsiMin = (float) rsiSeries.getMin();
    }

    /**
     * 添加K线数据
     */
    public void prependKlines(List<KLineEntity> entityList) {
        if (entityList == null || entityList.size() <= 0) {
            return;
        }
        // Keeps the same bars on screen when more bars are added in front. Example: 200 bars with
        // the window at 140, then 300 after the call, moves the start to 240. On a first load the
        // window goes to the newest bars. If the size did not grow, the start stays where it is.
        final int oldTotal = mKline.size();
        mKline.setEntities(entityList);
        final int newTotal = mKline.size();
        if (newTotal > oldTotal) {
            if (oldTotal == 0) {
                startDataIndex = newTotal - showDataNum;
                if (startDataIndex < 0) {
                    startDataIndex = 0;
                }
            } else {
                startDataIndex = newTotal - oldTotal + startDataIndex;
            }
        }
        refreshData();
        postInvalidate();
    }


    public void updateKdj(List<KDJ> kdjList) {
        // replaceLast followed by ensureRange, the same pattern as updateMacd and updateRsi.
        kdjSeries.replaceLast(kdjList);
        kdjSeries.ensureRange();
        postInvalidate();
    }

    /**
     * Writes each moving average's name and value at gestureMode in a row above the upper pane,
     * with a dot in the series color to the left of each entry. Nothing is drawn when
     * chartLabelVisible is false.
     */
    void drawMaLegend(Canvas canvas) {
        if (!chartLabelVisible) {
            return;
        }
        // The first entry starts 8 dp in from the chart's left edge.
        int offset = DensityUtils.dpToPx(context, 8);

        int offsetY = getLabelOffset(indexLabelPaint, "MA", getChartLabelHeight());

        float left = getChartLeft() + offset;
        float baseLine = getUpperStartY() - offsetY - 2;
        int circleRadius = DensityUtils.dpToPx(context, 3);
        int circleOffset = DensityUtils.dpToPx(context, 5);
        for (int i = 0; i < mStocks.getSeriesCount(); i++) {
            ChartSeries lineModel = mStocks.getSeries(i);
            ChartPoint item = lineModel.getPoint(gestureMode);
            if (item != null) {
                double val = item.getValue();
                String string = lineModel.getName() + "  ";
                string = string + getPriceFormat().format(val);
                indexLabelPaint.setColor(COLOR_GRAY_TEXT);
                canvas.drawText(string, left, baseLine, indexLabelPaint);
                // getPosition() is passed to setColor, so it holds the series color used for the
                // dot.
                indexLabelPaint.setColor(lineModel.getPosition());
                //画点point
                canvas.drawCircle(left - circleOffset, baseLine - circleOffset + 2, circleRadius, indexLabelPaint);
                // The next entry starts after this text plus a 20 dp gap.
                left += measureTextWidth(indexLabelPaint, string) + DensityUtils.dpToPx(context, 20);
                indexLabelPaint.setColor(COLOR_HIGHLIGHT);
            }
        }
        initPaints();
    }

    /**
     * A null series is ignored. Otherwise mergeOrAdd folds it into the average lines.
     */
    public void updateStockLine(ChartSeries lineModel) {
        if (lineModel == null) {
            return;
        }
        mStocks.mergeOrAdd(lineModel);
    }

    /**
     * Each series goes through replaceOrAdd. A null or empty list changes nothing.
     */
    public void addStockLines(List<ChartSeries> series) {
        if (series == null || series.size() == 0) {
            return;
        }
        for (ChartSeries chartSeries : series) {
            mStocks.replaceOrAdd(chartSeries);
        }
    }

    /**
     * Draws dashed crosshair lines through the close of the bar under touchDownOffsetX. It sets
     * gestureMode and crossItem to that bar for the titles, the legends and the tap handlers.
     */
    public void drawCrossLine(Canvas canvas) {
        int index = getIndexAt(touchDownOffsetX);
        // getIndexAt gives -1 only when there are no bars. The retry with touchDownOffsetY then
        // gives -1 too, and drawing stops.
        if (index < 0) {
            index = getIndexAt(touchDownOffsetY);
            if (index < 0) {
                return;
            }
        }
        // Set before the entity is read, so the titles and legends drawn later in this frame show
        // this bar.
        gestureMode = index;

        KLineEntity entity = mKline.getEntity(index);
        crossItem = entity;
        if (entity == null) {
            return;
        }
        // y is the close's row relative to the upper pane's top, using the same mapping as the
        // candles. The horizontal line crosses the whole chart width.
        float y = (float) ((minValue - entity.getClose()) * chartPadding);
        indexBorderPaint.setColor(primaryColor);
        drawDashedLine(
                canvas,
                getChartLeft(),
                y + getUpperStartY(),
                getChartRight(),
                y + getUpperStartY(),
                indexBorderPaint);

        LogUtils.e("drawCrossHighLine", "touchX=" + touchDownOffsetX + " ; index=" + gestureMode + " ; size=" + getCount());
        LogUtils.e("drawHorizontal", "y=" + (getUpperStartY() + y));
        float[] param = getItemRect(index, 0);
        if (param == null) {
            return;
        }
        LogUtils.e("points", "left=" + param[0] + " ; right=" + param[2]);
        // The vertical line runs through the middle of the bar's rect, from the top of the upper
        // pane to the bottom of the lower pane.
        float x = param[0] + param[2];
        x = x / 2;
        indexBorderPaint.setColor(primaryColor);
        drawDashedLine(canvas, x, getUpperStartY(), x, getLowerStopY(), indexBorderPaint);
        initPaints();
        // The trade button is placed at the crosshair's intersection.
        drawTradeButton(y, x, 0, canvas);
    }

    /**
     * 更新macd指标数据
     */
    public void updateMacd(List<MACD> macdList) {
        macdSeries.replaceLast(macdList);
        macdSeries.ensureRange();
        postInvalidate();
    }


    /**
     * 绘制均线详情
     */
    public void drawDetailLegend(Canvas canvas) {
        // Shades a strip at the top of the upper pane and writes the same entries as drawMaLegend
        // inside it, 10 dp in from the left.
        int offset = DensityUtils.dpToPx(context, 10);
        int offsetdetailTop = DensityUtils.dpToPx(context, 12);

        float left = getChartLeft() + offset;
        float baseLine = getUpperStartY() + offsetdetailTop;
        int circleRadius = DensityUtils.dpToPx(context, 3);
        int circleOffset = DensityUtils.dpToPx(context, 5);

        // The strip is 12 dp tall and spans from the chart's left edge to the first entry's start
        // plus getDetailWidth().
        canvas.drawRect(getChartLeft(), getUpperStartY(), left + getDetailWidth(), getUpperStartY() + offsetdetailTop, detailPaint);
        for (int i = 0; i < mStocks.getSeriesCount(); i++) {
            ChartSeries lineModel = mStocks.getSeries(i);
            ChartPoint item = lineModel.getPoint(gestureMode);
            if (item != null) {
                double val = item.getValue();
                String string = lineModel.getName() + "  ";
                string = string + getPriceFormat().format(val);
                indexLabelPaint.setColor(COLOR_GRAY_TEXT);
                canvas.drawText(string, left, baseLine, indexLabelPaint);
                indexLabelPaint.setColor(lineModel.getPosition());
                //画点point
                canvas.drawCircle(left - circleOffset, baseLine - circleOffset, circleRadius, indexLabelPaint);
                left += measureTextWidth(indexLabelPaint, string) + DensityUtils.dpToPx(context, 20);
                indexLabelPaint.setColor(COLOR_HIGHLIGHT);
            }
        }
        initPaints();
    }


    public void updateRsi(List<RSI> rsiList) {
        rsiSeries.replaceLast(rsiList);
        rsiSeries.ensureRange();
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // While the scroller runs, its x distance is divided by showDataNum to get a bar
            // offset. mMoveCount is subtracted, and the rest is passed to moveStart.
            int offset = (scroller.getCurrX() - scroller.getStartX()) / showDataNum;
            moveStart(offset - mMoveCount);
            refreshData();
            postInvalidate();
        } else {
            mMoveCount = 0;
        }
    }

    protected void drawOverlay(Canvas canvas) {
        // In long-press mode the crosshair is drawn before the details, because it sets
        // gestureMode. Otherwise gestureMode is pinned to the newest bar, and the trade button
        // area is emptied so it does not keep the bounds of a button that is no longer drawn.
        if (longPressMode) {
            drawCrossLine(canvas);
            drawTouchDetail(canvas);
        } else {
            gestureMode = mKline.size() - 1;
            drawIndicatorTitle(canvas);
            if (tradeButtonRect != null) {
                tradeButtonRect.setEmpty();
            }
        }
    }

    /**
     * 绘制触摸详情信息
     */
    public void drawTouchDetail(Canvas canvas) {
        // Runs after drawCrossLine, so gestureMode already points at the touched bar when the
        // title is redrawn here with its values. The listener gets the touched entity on every
        // frame.
        int index = getIndexAt(touchDownOffsetX);
        if (index < 0) return;
        float[] xPoints = getItemRect(index, 0);
        if (xPoints == null) {
            return;
        }
        KLineEntity kLineEntity = mKline.getEntity(index);
        if (kListener != null) {
            kListener.onEntityUpdate(kLineEntity);
        }
        float y = (float) ((minValue - kLineEntity.getClose()) * chartPadding);
        String time = kLineEntity.getDateTime();
        drawCrosshairLabels(canvas, xPoints, y, getPriceFormat().format(kLineEntity.getClose()),
                time, kLineEntity.getRiseAndFallRate());

        drawIndicatorTitle(canvas);

        initPaints();
    }

    /**
     * 绘制蜡烛
     */
    void drawCandles(Canvas canvas) {
        // Marker tap areas are rebuilt on every draw, so taps match what was drawn last.
        hitRects.clear();
        hitEntities.clear();
        for (int i = 0; i < showDataNum; i++) {
            if (i + startDataIndex >= getCount()) break;
            KLineEntity kLineEntity = mKline.getEntity(i + startDataIndex);
            // 异常数据不画柱子
            if (kLineEntity == null || Double.compare(kLineEntity.getOpen(), 0.00f) == 0 || Double.compare(kLineEntity.getOpen(), 0.00f) == 0 || Double.compare(kLineEntity.getClose(), 0.00f) == 0)
                continue;
            // The open is clamped into low..high, so the body never extends past the wick.
            double open = kLineEntity.getOpen();
            if (open < kLineEntity.getLow()) {
                open = kLineEntity.getLow();
            }
            if (open > kLineEntity.getHigh()) {
                open = kLineEntity.getHigh();
            }
            // Rows are relative to the upper pane's top, with row 0 at minValue. Example: with
            // chartPadding 150 and minValue 12, a close of 11 is 150 px down.
            float oY = (float) ((minValue - open) * chartPadding);
            float cY = (float) ((minValue - kLineEntity.getClose()) * chartPadding);
            float hY = (float) ((minValue - kLineEntity.getHigh()) * chartPadding);
            float lY = (float) ((minValue - kLineEntity.getLow()) * chartPadding);
            float openLeft = (float) (barSpacing * i + barSpacing * 0.1);
            float closeRight = (float) (barSpacing * i + barSpacing * 0.9);
            float x = (closeRight + openLeft) / 2;
            // Falling bars (open above close) store FALL_COLOR and draw with bullPaint when
            // riseColorRed is set, and RISE_COLOR with bearPaint otherwise. Rising bars are the
            // reverse. drawVolumeChart reads the stored color.
            if (open > kLineEntity.getClose()) {
                //跌
                if (riseColorRed) {
                    kLineEntity.setColor(FALL_COLOR);
                    // A body under 3 px tall becomes a single line at its middle, so it stays
                    // visible.
                    if (Math.abs(oY - cY) < 3) {
                        float threeMidY = (oY + cY) / 2;
                        drawLineOffset(canvas, openLeft, threeMidY, closeRight, threeMidY, bullPaint);
                    } else {
                        drawRectOffset(canvas, openLeft, oY, closeRight, cY, bullPaint);
                    }
                    drawLineOffset(canvas, x, hY, x, lY, bullPaint);
                } else {
                    kLineEntity.setColor(RISE_COLOR);
                    if (Math.abs(oY - cY) < 3) {
                        float threeMidY = (oY + cY) / 2;
                        drawLineOffset(canvas, openLeft, threeMidY, closeRight, threeMidY, bearPaint);
                    } else {
                        drawRectOffset(canvas, openLeft, oY, closeRight, cY, bearPaint);
                    }
                    drawLineOffset(canvas, x, hY, x, lY, bearPaint);
                }
            } else if (Double.compare(open, kLineEntity.getClose()) == 0) {
                //平
                if (kLineEntity.getClose() > kLineEntity.getPreClose()) {
                    if (riseColorRed) {
                        kLineEntity.setColor(RISE_COLOR);
                        drawLineOffset(canvas, openLeft, oY, closeRight, oY, bearPaint);
                        drawLineOffset(canvas, x, hY, x, lY, bearPaint);
                    } else {
                        kLineEntity.setColor(FALL_COLOR);
                        drawLineOffset(canvas, openLeft, oY, closeRight, oY, bullPaint);
                        drawLineOffset(canvas, x, hY, x, lY, bullPaint);
                    }
                } else {
                    if (riseColorRed) {
                        kLineEntity.setColor(FALL_COLOR);
                        drawLineOffset(canvas, openLeft, oY, closeRight, oY, bullPaint);
                        drawLineOffset(canvas, x, hY, x, lY, bullPaint);
                    } else {
                        kLineEntity.setColor(RISE_COLOR);
                        drawLineOffset(canvas, openLeft, oY, closeRight, oY, bearPaint);
                        drawLineOffset(canvas, x, hY, x, lY, bearPaint);
                    }
                }
            } else {
                //涨
                if (riseColorRed) {
                    kLineEntity.setColor(RISE_COLOR);
                    if (Math.abs(oY - cY) < 3) {
                        float threeMidY = (cY + oY) / 2;
                        drawLineOffset(canvas, openLeft, threeMidY, closeRight, threeMidY, bearPaint);
                    } else {
                        drawRectOffset(canvas, openLeft, cY, closeRight, oY, bearPaint);
                    }
                    drawLineOffset(canvas, x, hY, x, lY, bearPaint);
                } else {
                    kLineEntity.setColor(FALL_COLOR);
                    if (Math.abs(oY - cY) < 3) {
                        float threeMidY = (cY + oY) / 2;
                        drawLineOffset(canvas, openLeft, threeMidY, closeRight, threeMidY, bullPaint);
                    } else {
                        drawRectOffset(canvas, openLeft, cY, closeRight, oY, bullPaint);
                    }
                    drawLineOffset(canvas, x, hY, x, lY, bullPaint);
                }
            }
            // A marker is drawn when tagC is numeric and above 0 and extraCount is set. Type 2
            // prefers a place below the bar and the other types prefer above; hasRoomForMarker
            // returns true to mean above.
            if (kLineEntity.getTagC() != null && StringUtils.isNumeric(kLineEntity.getTagC())) {
                if (Integer.valueOf(kLineEntity.getTagC()) > 0 && kLineEntity.getExtraCount() != null) {
                    if (kLineEntity.getExtraCount() == 2) {
                        if (hasRoomForMarker(hY, lY, false)) {
                            drawMarker(canvas, x, hY + getUpperStartY(), lY + getUpperStartY(), true, 2, kLineEntity);
                        } else {
                            drawMarker(canvas, x, hY + getUpperStartY(), lY + getUpperStartY(), false, 2, kLineEntity);
                        }
                    } else {
                        if (hasRoomForMarker(hY, lY, true)) {
                            drawMarker(canvas, x, hY + getUpperStartY(), lY + getUpperStartY(), true, kLineEntity.getExtraCount(), kLineEntity);
                        } else {
                            drawMarker(canvas, x, hY + getUpperStartY(), lY + getUpperStartY(), false, kLineEntity.getExtraCount(), kLineEntity);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        if (mKline == null) {
            return 0;
        }
        return mKline.size();
    }

    @Override
    public float getChartBottomDateHeight() {
        return 0;
    }

    /**
     * Sums the legend entry widths, adding 20 dp after each entry and 5 dp after the last series,
     * so drawDetailLegend's shaded strip ends just past the text.
     */
    float getDetailWidth() {
        float baseLeft = 0;
        for (int i = 0; i < mStocks.getSeriesCount(); i++) {
            ChartSeries lineModel = mStocks.getSeries(i);
            ChartPoint item = lineModel.getPoint(gestureMode);
            if (item != null) {
                double val = item.getValue();
                String string = lineModel.getName() + "  ";
                string += getPriceFormat().format(val);
                // The gap is chosen by series position, so a last series with no point at
                // gestureMode adds no width at all.
                int gap = i == mStocks.getSeriesCount() - 1 ? DensityUtils.dpToPx(context, 5) : DensityUtils.dpToPx(context, 20);
                baseLeft += measureTextWidth(indexLabelPaint, string) + gap;
            }
        }
        return baseLeft;
    }

    /**
     * 获取均线列表
     *
     * @return 均线列表
     */
    public ChartSeriesList getStockLines() {
        return mStocks;
    }

    /**
     * 获取K线对象
     *
     * @return K线实体
     */
    public KLineDataSet getmKline() {
        return mKline;
    }

    /**
     * 绘制价格刻度
     */
    void drawPriceAxis(Canvas canvas) {
        // Writes three price labels: the midpoint at the pane's middle row, minValue at the top
        // and maxValue at the bottom. Outside mode right-aligns them left of the chart. Inside
        // mode puts them at the chart's left edge, with the top and bottom labels pulled 5 px
        // inward.
        float halfHeight = getUperChartHeight() / 2.0F;
        double indexMid = (minValue + maxValue) / 2;
        String text = getPriceFormat().format(indexMid);
        int infoLength = measureTextWidth(indexLabelPaint, text) + 5;
        int heightCorr = measureTextHeight(indexLabelPaint, text);
        if (drawAxisLabelOutside) {
            canvas.drawText(text, getChartLeft() - infoLength, halfHeight + getUpperStartY() + heightCorr / 2.0F, indexLabelPaint);
        } else {
            canvas.drawText(text, getChartLeft(), halfHeight + getUpperStartY() + heightCorr / 2.0F, indexLabelPaint);
        }
        // minValue labels the top edge, matching the candle mapping, which puts row 0 at minValue.
        text = getPriceFormat().format(minValue);
        infoLength = measureTextWidth(indexLabelPaint, text) + 5;
        heightCorr = measureTextHeight(indexLabelPaint, text);
        if (drawAxisLabelOutside) {
            canvas.drawText(text, getChartLeft() - infoLength, getUpperStartY() + heightCorr, indexLabelPaint);
        } else {
            canvas.drawText(text, getChartLeft(), getUpperStartY() + heightCorr + 10 / 2.0F, indexLabelPaint);
        }
        text = getPriceFormat().format(maxValue);
        infoLength = measureTextWidth(indexLabelPaint, text) + 5;
        if (drawAxisLabelOutside) {
            canvas.drawText(text, getChartLeft() - infoLength, getUpperStopY(), indexLabelPaint);
        } else {
            canvas.drawText(text, getChartLeft(), getUpperStopY() - 10 / 2.0F, indexLabelPaint);
        }
        initPaints();
    }

    void drawSecondaryChart(Canvas canvas) {
        // refreshData runs on every frame here, so the lower pane's range always matches the
        // current window, even when a data setter did not refresh.
        refreshData();
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        switch (indexType) {
            case INDEX_TYPE_VOL:
                drawVolumeChart(canvas);
                break;
            case INDEX_TYPE_MACD:
                drawMacdChart(canvas);
                break;
            case INDEX_TYPE_KDJ:
                drawKdjChart(canvas);
                break;
            case INDEX_TYPE_RSI:
                drawRsiChart(canvas);
                break;
            case INDEX_TYPE_BOLL:
                drawBollChart(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 画一条均线
     */
    void drawStockLine(Canvas canvas, ChartSeries chartSeries) {
        // Joins the series' visible points with segments in the series color.
        if (chartSeries == null) {
            return;
        }
        float mLeft = 0, mTop = 0;
        for (int i = 0; i < showDataNum; i++) {
            if (i + startDataIndex >= chartSeries.refreshCount()) {
                break;
            }
            indexBorderPaint.setColor(chartSeries.getPosition());
            ChartPoint item = chartSeries.getPoint(i + startDataIndex);
            if (item == null) {
                continue;
            }
            double val = item.getValue();
            // Zero values are skipped. The line then joins the nearest valid points on either
            // side.
            if (Double.compare(0.00, val) == 0)
                continue;
            float left, right;
            left = (float) (barSpacing * i + barSpacing * 0.1);
            right = (float) (barSpacing * i + barSpacing * 0.9);
            float x = (right + left) / 2;
            float y = (float) ((minValue - val) * chartPadding);
            if (i != 0) {
                // Until the first valid point, mLeft is still 0. The current point is copied in,
                // so no segment is drawn from the origin.
                if (Double.compare(0.00, mLeft) == 0) {
                    mLeft = x;
                    mTop = y;
                }
                drawLineOffset(canvas, mLeft + 0, mTop, x, y, indexBorderPaint);
            }
            mLeft = x;
            mTop = y;
        }
    }

    void drawStockLines(Canvas canvas) {
        for (int i = 0; i < mStocks.getSeriesCount(); i++) {
            ChartSeries chartSeries = mStocks.getSeries(i);
            drawStockLine(canvas, chartSeries);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters. drawMainChart sets barSpacing and chartPadding and stores the bar colors
        // that the lower pane uses. drawOverlay's crosshair sets gestureMode before drawMaLegend
        // reads it.
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        drawTimeDelay(canvas);
        drawMainChart(canvas);
        drawSecondaryChart(canvas);
        if (showDetail) {
            drawDetailLegend(canvas);
        }
        drawDateAxis(canvas);
        drawOverlay(canvas);
        drawMaLegend(canvas);
    }

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
        // The accumulated factor is kept only in zoomFactor. handleScale works from this step's
        // factor alone.
        zoomFactor = zoomFactor * detector.getScaleFactor();
        handleScale(detector);
        LogUtils.e("onScale", "缩放因子：" + detector.getScaleFactor() + "== X=" + detector.getFocusX() + "== count=" + showDataNum);
        return true;
    }

    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
        // dragging makes onScroll ignore moves until onScaleEnd clears it.
        dragging = true;
        requestParentTouch(Boolean.TRUE);
        return true;
    }

    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
        dragging = false;
        requestParentTouch(Boolean.FALSE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes of 0 or of 10000 px and more are not passed to setChartDimens. The superclass is
        // told either way.
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            setChartDimens(w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-finger touches call requestParentTouch(true), as onScaleBegin does, before the
        // event goes on to ChartView.
        if (event.getPointerCount() > 1) {
            requestParentTouch(Boolean.TRUE);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 绘制买卖点标记：type 为 2 画 "S"，为 1 画 "B"，其余画 "T"
     */
    void drawMarker(Canvas canvas, float x, float y, float y2, boolean flag, int type, KLineEntity kLineEntity) {
        // Draws a dashed stem up from the bar's high (flag true) or down from its low (flag
        // false), with a circle at its end and the letter inside. It then records the circle's
        // bounds and entity for taps. y and y2 already include the upper pane's top, and x gets
        // chartLeft added here.
        dashPath.reset();
        x = x + getChartLeft();
        // Baseline offset that centers a letter in a circle of diameter 2 * unitWidth: the radius
        // minus half of ascent plus descent.
        float yOffset = unitWidth - (tempPaint.getFontMetrics().descent + tempPaint.getFontMetrics().ascent) / 2;
        if (flag) {
            dashPath.moveTo(x, y);
            // The stem is minSpacing long, unless that would lift the circle's top above the
            // pane's top. In that case it stops 2 * unitWidth below the top.
            y = y - minSpacing < (getUpperStartY() + unitWidth * 2) ? (getUpperStartY() + unitWidth * 2) : y - minSpacing;
            dashPath.lineTo(x, y);
            if (type == 2) {
                // The paint switches to STROKE for the dashed stem and to FILL for the circle, and
                // is left in FILL.
                linePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, linePaint);
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - unitWidth, unitWidth, linePaint);
                canvas.drawText("S", x - measureTextWidth(tempPaint, "S") / 2, y - unitWidth * 2 + yOffset, tempPaint);
            } else if (type == 1) {
                gridPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, gridPaint);
                gridPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - unitWidth, unitWidth, gridPaint);
                canvas.drawText("B", x - measureTextWidth(tempPaint, "B") / 2, y - unitWidth * 2 + yOffset, tempPaint);
            } else {
                fillPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, fillPaint);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - unitWidth, unitWidth, fillPaint);
                canvas.drawText("T", x - measureTextWidth(tempPaint, "T") / 2, y - unitWidth * 2 + yOffset, tempPaint);
            }
            // The hit rect covers the circle at the end of the stem. The entity is added at the
            // same position in hitEntities.
            hitRects.add(new Rect((int) (x - unitWidth), (int) (y - unitWidth * 2), (int) (x + unitWidth), (int) y));
            hitEntities.add(kLineEntity);
        } else {
            // Below the bar, the stem starts 1 px under the low. It is shortened when needed so
            // the circle's bottom stays at or above the pane's bottom.
            dashPath.moveTo(x, y2 + 1);
            y2 = y2 + minSpacing > getUpperStopY() - unitWidth * 2 ? (getUpperStopY() - unitWidth * 2) : y2 + minSpacing;
            dashPath.lineTo(x, y2);
            if (type == 2) {
                linePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, linePaint);
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y2 + unitWidth, unitWidth, linePaint);
                canvas.drawText("S", x - measureTextWidth(tempPaint, "S") / 2, yOffset + y2, tempPaint);
            } else if (type == 1) {
                gridPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, gridPaint);
                gridPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y2 + unitWidth, unitWidth, gridPaint);
                canvas.drawText("B", x - measureTextWidth(tempPaint, "B") / 2, yOffset + y2, tempPaint);
            } else {
                fillPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(dashPath, fillPaint);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y2 + unitWidth, unitWidth, fillPaint);
                canvas.drawText("T", x - measureTextWidth(tempPaint, "T") / 2, yOffset + y2, tempPaint);
            }
            // Save rectangle area to determine if touched to get details
            hitRects.add(new Rect((int) (x - unitWidth), (int) (y2), (int) (x + unitWidth), (int) (y2 + unitWidth * 2)));
            hitEntities.add(kLineEntity);
        }
    }


    public void drawTextOffset(Canvas canvas, String text, float x, float y, Paint paint) {
        // Shifts text by the content area's left and top edges.
        canvas.drawText(text, x + getContentLeft(), y + getContentTop(), paint);
    }

    /**
     * Shifts pane-local coordinates into the view: x by getChartLeft() and y by getUpperStartY().
     */
    void drawLineOffset(Canvas canvas, float startX, float startY, float stopX, float stopY, Paint paint) {
        startX = startX + getChartLeft();
        stopX = stopX + getChartLeft();
        canvas.drawLine(startX, startY + getUpperStartY(), stopX, stopY + getUpperStartY(), paint);
    }

    public void setBOLLData(List<BOLL> bollList, boolean refresh) {
        // addBolls receives the refresh flag. The series then gets the bars and runs ensureRange
        // before the redraw.
        bollSeries.addBolls(bollList, refresh);
        bollSeries.setKlineData(mKline);
        bollSeries.ensureRange();
        postInvalidate();
    }

    public void setBarData(ArrayList<VolumePoint> chartPointList, boolean initializing) {
        // addPoints receives the initializing flag, followed by ensureRange.
        mBars.addPoints(chartPointList, initializing);
        mBars.ensureRange();
        postInvalidate();
    }

    /**
     * 添加或刷新数据
     */
    public void setData(List<KLineEntity> entityList, boolean reset) {
        // An empty or null list changes nothing.
        if (entityList == null || entityList.size() <= 0) {
            return;
        }
        if (reset) {
            // With reset, the window start is set to the list's size. Without it, the bars are
            // cleared before the list is added.
            startDataIndex = entityList.size();
        } else {
            mKline.clear();
        }
        mKline.addEntities(entityList, reset);
        if (!reset) {
            // In the path without reset, the window moves to the newest bars when it would reach
            // past the end of the list.
            if (startDataIndex + showDataNum >= entityList.size()) {
                scrollToEnd();
            }
        }
        refreshData();
        postInvalidate();
    }

    public void setExchangeType(String exchangeType) {
        this.stockStatus = exchangeType;
    }

    public void setFinishLoading() {
        // Lets requestMoreData ask again.
        this.loading = false;
    }

    public void setKDJData(List<KDJ> kdjList, boolean isHistory) {
        kdjSeries.addKdjs(kdjList, isHistory);
        kdjSeries.ensureRange();
        postInvalidate();
    }

    public void setKlineType(String type) {
        this.klineType = type;
    }

    /**
     * 设置K线图Listener，监听相应的Action，用以回调
     */
    public void setListener(KLineListener action) {
        // Receives scrolling, zoom, crosshair and data-request callbacks. Every use checks it for
        // null.
        kListener = action;
    }

    /**
     * Taps on the lower chart, the indicator title and trade markers
     */
    public void setOnClickListener(IndicatorListener listener) {
        clickListener = listener;
    }

    @Override
    public void setLongPress(boolean longPressMode) {
        this.longPressMode = longPressMode;
        if (kListener != null) {
            KLineEntity kLineEntity = getKlineAtX(touchDownOffsetX);
            kListener.onEntityInsert(kLineEntity, longPressMode);
        }
        if (!longPressMode) {
            postInvalidate();
        }
    }

    public void setMACDData(List<MACD> macds, boolean isHistory) {
        macdSeries.addMacds(macds, isHistory);
        macdSeries.ensureRange();
        postInvalidate();
    }

    /**
     * 更新rsi指标数据
     */
    public void setRSIData(List<RSI> rsis, boolean isHistory) {
        rsiSeries.addRsis(rsis, isHistory);
        rsiSeries.ensureRange();
        postInvalidate();
    }

    public void setSecondDiagram(int type) {
        this.indexType = type;
    }

    public void setShowAvgLineDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setShowNum(int count) {
        // Also becomes the count that resetState and clearData return to.
        showDataNum = count;
        defaultShowDataNum = count;
    }

    /**
     * @param isShow true show  false hidden
     */
    public void setShowSubchartIndicatorsArrow(boolean isShow) {
        mShowSubchartIndicatorsArrow = isShow;
    }

    public void setmStartDataIndex(int startDataIndex) {
        // Sets the start without clamping or refreshing. The ranges catch up on the next draw,
        // when drawSecondaryChart calls refreshData.
        this.startDataIndex = startDataIndex;
    }

    protected boolean hasRoomForMarker(float xMarket, float yLower, boolean flag) {
        // Returns true to draw above. xMarket is the high's row and yLower the low's row, both
        // relative to the pane's top. With flag true, above wins when there is room above, and is
        // still used when there is no room below. With flag false, below wins when there is room
        // below; otherwise above is chosen only when it has room.
        if (flag) {
            if (xMarket - minSpacing - unitWidth * 2 > 0) {
                return true;
            } else return !(yLower + getUpperStartY() + minSpacing + unitWidth * 2 < getUpperStopY());
        } else {
            if (yLower + getUpperStartY() + minSpacing + unitWidth * 2 < getUpperStopY()) {
                return false;
            } else {
                return xMarket - minSpacing - unitWidth * 2 > 0;
            }
        }
    }


    @Override
    int measureTextWidth(Paint paint, String text) {
        // A null string measures 0. Other text is measured with MPAndroidChart's
        // Utils.calcTextWidth.
        if (text == null) {
            return 0;
        }
        return com.github.mikephil.charting.utils.Utils.calcTextWidth(paint, text);
    }

    KLineEntity getKlineAtX(float x) {
        return getKlineAt(getIndexAt(x));
    }

    void drawRectOffset(Canvas canvas, float startX, float startY, float stopX, float stopY, Paint paint) {
        // Shifts x by getContentLeft() and y by getUpperStartY(), the same way drawLineOffset
        // shifts y.
        startX = startX + getContentLeft();
        stopX = stopX + getContentLeft();
        canvas.drawRect(startX, startY + getUpperStartY(), stopX, stopY + getUpperStartY(), paint);
    }

    @Override
    void initialize(Context context) {
        // Sets a content padding of 0.1 dp on each side.
        setContentPadding(
                DensityUtils.dpToPx(this.context, 0.1f),
                DensityUtils.dpToPx(this.context, 0.1f),
                DensityUtils.dpToPx(this.context, 0.1f),
                DensityUtils.dpToPx(this.context, 0.1f));
    }

    /**
     * 绘制K线
     */
    void drawMainChart(Canvas canvas) {
        // Sets the layout that the whole frame uses. Example: a width of 600 with 60 bars gives 10
        // px per slot. A pane height of 300 with minValue 12 and maxValue 10 gives a chartPadding
        // of 150, so a price of 11 falls in the middle row.
        chartWidth = (int) getContentWidth();
        // barSpacing is recomputed on every draw, so scrollBy and getIndexAt use the spacing from
        // the last frame.
        barSpacing = chartWidth / showDataNum;
        // A negative chartPadding is possible by sign, since minValue holds the window's high. The
        // y formulas multiply it by minValue minus the price.
        chartPadding = (float) (getUperChartHeight() / (minValue - maxValue));
        drawCandles(canvas);
        drawStockLines(canvas);
        drawUpperGrid(canvas);
        drawPriceAxis(canvas);
    }

    /**
     * Frames the lower pane and writes the window's largest volume at its top-left, divided by 100
     * for China market codes.
     */
    void drawVolumeAxis(Canvas canvas) {
        //绘制X坐标轴
        indexLabelBgPaint.setColor(com.ixsaren.jcstock.common.ResourceUtils.getColor(getContext(), AppResources.ColorRes.cor_pop_divider_lines));
        canvas.drawLine(getChartLeft(), getXAxisStopY(), getChartRight(), getXAxisStopY(), indexLabelBgPaint);
        //画下边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStopY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        //画左边框:cor_pop_divider_lines
        canvas.drawLine(getChartLeft(), getLowerStartY(), getChartLeft(), getLowerStopY(), indexLabelBgPaint);
        //画右边框:cor_pop_divider_lines
        canvas.drawLine(getChartRight(), getLowerStartY(), getChartRight(), getLowerStopY(), indexLabelBgPaint);
        // The paint is reset after the frame, so the label backing below starts from default
        // settings.
        indexLabelBgPaint.reset();

        String volText;
        if (AppSession.isChinaMarketCode(stockStatus)) {
            volText = NumberFormatUtils.formatDecimal(priceRange / 100.0);
        } else {
            volText = NumberFormatUtils.formatDecimal(priceRange);
        }
        int infoLength = measureTextWidth(indexLabelPaint, volText) + 5;
        int heightCorr = measureTextHeight(indexLabelPaint, volText);
        if (drawAxisLabelOutside) {
            canvas.drawText(volText, getChartLeft() - infoLength, getLowerStartY() + heightCorr, indexLabelPaint);
        } else {
            // Inside the chart, the label gets a white backing at alpha 128 of 255 so it can be
            // read over the bars.
            indexLabelBgPaint.setColor(ResourceUtils.getColor2(com.ixsaren.jcstock.common.ResourceUtils.getColorResId(AppResources.ColorRes.white)));
            indexLabelBgPaint.setAlpha(128);
            canvas.drawRect(getChartLeft() + 1, getLowerStartY() + 1, getChartLeft() + infoLength + 1, getLowerStartY() + heightCorr + 1, indexLabelBgPaint);
            canvas.drawText(volText, getChartLeft(), getLowerStartY() + heightCorr, indexLabelPaint);
        }
        initPaints();
    }
}
