/*
 * Sets a content rectangle inside the view and maps x and y values linearly into it, per axis. It
 * paints the grid, limit lines, clipped data, labels, border and highlights, in that order. Unlike
 * the library, there is no zoom or pan: the scale, pinch and drag flags never move the viewport.
 */
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here): a
 * chart with an x axis and two y axes: it maps values to the content area, draws the grid, the axis lines
 * and labels, the limit lines, the data (lines and bars) and the highlighted values, and reports taps,
 * drags and long presses; a tap (or a drag) highlights the nearest value.
 */
@SuppressLint("ViewConstructor")
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;
    private float mTouchStartX;
    private float mTouchStartY;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                if (mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                    boolean same = h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]);
                    highlightValue(same ? null : h, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastGesture = ChartTouchListener.ChartGesture.FLING;
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return new Transformer(this, which);
    }

    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        BarData bars = barData();
        // Any bar data always widens the x range by half a bar width at each end. The library does
        // this only when fitBars is set.
        if (bars != null && bars.getDataSetCount() > 0) {
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        mXAxis.calculate(xMin, xMax);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float min = mData.getYMin(axis.getAxisDependency()), max = mData.getYMax(axis.getAxisDependency());
            if (bars != null && bars.getDataSetCount() > 0) {
                min = Math.min(min, 0f);
                max = Math.max(max, 0f);
            }
            axis.calculate(min, max);
        }
        invalidate();
    }

    /** The bar data of the chart, if it has any. */
    protected BarData barData() {
        return null;
    }

    @Override
    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(mMinOffset);
        if (mViewPortOffsets != null) {
            mContentRect.set(mViewPortOffsets[0], mViewPortOffsets[1], getWidth() - mViewPortOffsets[2],
                    getHeight() - mViewPortOffsets[3]);
            return;
        }
        float left = mExtraLeft + min, right = mExtraRight + min, top = mExtraTop + min, bottom = mExtraBottom + min;
        left += yLabelRoom(mAxisLeft);
        right += yLabelRoom(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize());
            float room = Utils.calcTextHeight(mPaint, "Q") + mXAxis.getYOffset();
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += room;
            }
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                top += room;
            }
        }
        mContentRect.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private float yLabelRoom(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        mPaint.setTextSize(axis.getTextSize());
        float widest = 0;
        for (int i = 0; i < axis.mEntries.length; i++) {
            widest = Math.max(widest, Utils.calcTextWidth(mPaint, axis.getFormattedLabel(i)));
        }
        return widest + axis.getXOffset() * 2;
    }

    /**
     * No viewport matrix is used: the axis range fills the content width. For example, with range
     * 0 to 10 over a rect 200 px wide starting at 40, the value 5 lands at 140. A zero range puts
     * every value at the left edge.
     */
    public float xPixel(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContentRect.left + (range == 0 ? 0 : (x - mXAxis.mAxisMinimum) / range * mContentRect.width());
    }

    public float yPixel(float y, YAxis.AxisDependency which) {
        YAxis axis = getAxis(which);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float share = range == 0 ? 0 : (y - axis.mAxisMinimum) / range;
        return mContentRect.bottom - share * mContentRect.height();
    }

    public double xValueAt(float px) {
        return mXAxis.mAxisMinimum + (px - mContentRect.left) / Math.max(1f, mContentRect.width())
                * (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }

    public double yValueAt(float py, YAxis.AxisDependency which) {
        YAxis axis = getAxis(which);
        float share = (mContentRect.bottom - py) / Math.max(1f, mContentRect.height());
        return axis.mAxisMinimum + share * (axis.mAxisMaximum - axis.mAxisMinimum);
    }

    /** The value nearest (in x, then y) to the touched point, or null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            YAxis.AxisDependency axis = set.getAxisDependency();
            Entry e = set.getEntryForXValue((float) xValueAt(x), (float) yValueAt(y, axis));
            if (e == null) {
                continue;
            }
            float px = xPixel(e.getX()), py = yPixel(e.getY(), axis);
            // Horizontal distance is weighted a thousandfold, so the set whose entry is nearest in
            // x wins and y only breaks near-ties. The library's highlighter uses straight-line
            // pixel distance instead.
            float distance = Math.abs(px - x) * 1000 + Math.abs(py - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), px, py, i, axis);
            }
        }
        return best;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mTouchStartX, dy = event.getY() - mTouchStartY;
                // A drag starts after 10 px in either direction and never pans the chart. It only
                // moves the highlight and passes the offset from the press to onChartTranslate,
                // where the library would also translate a zoomed viewport.
                if (mDragEnabled && (mLastGesture == ChartTouchListener.ChartGesture.DRAG || Math.abs(dx) > 10 || Math.abs(dy) > 10)) {
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mHighlightPerDragEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h != null && !(valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
                            highlightValue(h, true);
                        }
                    }
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dx, dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGrid(canvas);
        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawLimitLines(canvas, false);
        drawAxisLabels(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mContentRect, mBorderPaint);
        }
        drawHighlighted(canvas);
    }

    /** Draws the chart's series. */
    protected abstract void drawData(Canvas canvas);

    private void drawGrid(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        RectF r = mContentRect;
        if (mXAxis.isEnabled()) {
            for (float v : mXAxis.mEntries) {
                if (mXAxis.isDrawGridLinesEnabled()) {
                    gridPaint(mXAxis);
                    canvas.drawLine(xPixel(v), r.top, xPixel(v), r.bottom, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                axisLinePaint(mXAxis);
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? r.top : r.bottom;
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                for (float v : axis.mEntries) {
                    float y = yPixel(v, axis.getAxisDependency());
                    canvas.drawLine(r.left, y, r.right, y, mPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled()) {
                // The zero line uses the axis grid colour and width here; the library gives YAxis
                // its own zero-line colour and width.
                gridPaint(axis);
                float y = yPixel(0f, axis.getAxisDependency());
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                axisLinePaint(axis);
                float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? r.left : r.right;
                canvas.drawLine(x, r.top, x, r.bottom, mPaint);
            }
        }
        mPaint.setPathEffect(null);
    }

    /**
     * Clearing the path effect draws every grid and axis line solid, so dashed grid or axis lines
     * set on an axis do not show, unlike in the library.
     */
    private void gridPaint(AxisBase axis) {
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(axis.getGridLineWidth());
        mPaint.setPathEffect(null);
    }

    private void axisLinePaint(AxisBase axis) {
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(axis.getAxisLineWidth());
        mPaint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                float y = yPixel(line.getLimit(), axis.getAxisDependency());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(line.getLineColor());
                mPaint.setStrokeWidth(line.getLineWidth());
                mPaint.setPathEffect(line.getDashPathEffect());
                Path path = new Path();
                path.moveTo(mContentRect.left, y);
                path.lineTo(mContentRect.right, y);
                canvas.drawPath(path, mPaint);
                mPaint.setPathEffect(null);
                String label = line.getLabel();
                if (label != null && !label.isEmpty()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(line.getTextColor());
                    mPaint.setTextSize(line.getTextSize());
                    LimitLine.LimitLabelPosition p = line.getLabelPosition();
                    boolean right = p == LimitLine.LimitLabelPosition.RIGHT_TOP || p == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                    boolean top = p == LimitLine.LimitLabelPosition.LEFT_TOP || p == LimitLine.LimitLabelPosition.RIGHT_TOP;
                    mPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float h = Utils.calcTextHeight(mPaint, label);
                    canvas.drawText(label, right ? mContentRect.right - line.getXOffset() : mContentRect.left + line.getXOffset(),
                            top ? y - line.getYOffset() : y + h + line.getYOffset(), mPaint);
                }
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize());
            mPaint.setTextAlign(Paint.Align.CENTER);
            float h = Utils.calcTextHeight(mPaint, "Q");
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? mContentRect.top - mXAxis.getYOffset() : mContentRect.bottom + mXAxis.getYOffset() + h;
            float[] entries = mXAxis.mEntries;
            float shift = mXAxis.isCenterAxisLabelsEnabled() && entries.length > 1 ? (entries[1] - entries[0]) / 2f : 0f;
            for (int i = 0; i < entries.length; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float x = xPixel(entries[i] + shift);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = Utils.calcTextWidth(mPaint, label) / 2f;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                canvas.drawText(label, x, y, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(axis.getTextSize());
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? (outside ? mContentRect.left - axis.getXOffset() : mContentRect.left + axis.getXOffset())
                    : (outside ? mContentRect.right + axis.getXOffset() : mContentRect.right - axis.getXOffset());
            float half = Utils.calcTextHeight(mPaint, "8") / 2f;
            for (int i = 0; i < axis.mEntries.length; i++) {
                canvas.drawText(axis.getFormattedLabel(i), x, yPixel(axis.mEntries[i], axis.getAxisDependency()) + half, mPaint);
            }
        }
    }

    private void drawHighlighted(Canvas canvas) {
        if (!valuesToHighlight() || mData == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) {
                continue;
            }
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            YAxis.AxisDependency axis = set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency();
            float x = xPixel(h.getX()), y = yPixel(h.getY(), axis);
            h.setDraw(x, y);
            // Only line sets get crosshair lines. A highlighted bar is not redrawn in the
            // highlight colour as the library does, though its pixel position is still stored
            // through setDraw.
            if (set instanceof ILineDataSet) {
                ILineDataSet line = (ILineDataSet) set;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(line.getHighLightColor());
                mPaint.setStrokeWidth(line.getHighlightLineWidth());
                mPaint.setPathEffect(line.getDashPathEffectHighlight());
                Path path = new Path();
                if (line.isVerticalHighlightIndicatorEnabled()) {
                    path.moveTo(x, mContentRect.top);
                    path.lineTo(x, mContentRect.bottom);
                }
                if (line.isHorizontalHighlightIndicatorEnabled()) {
                    path.moveTo(mContentRect.left, y);
                    path.lineTo(mContentRect.right, y);
                }
                canvas.drawPath(path, mPaint);
                mPaint.setPathEffect(null);
            }
        }
    }

    /** Draws the line series: the line, its filled area, circles and value labels. */
    protected void drawLines(Canvas canvas, LineData data, LineDataProvider provider) {
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (!set.isVisible() || n == 0) {
                continue;
            }
            YAxis.AxisDependency axis = set.getAxisDependency();
            Path line = new Path();
            float firstX = 0, lastX = 0;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPixel(e.getX()), y = yPixel(e.getY(), axis);
                if (i == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else {
                    Entry prev = set.getEntryForIndex(i - 1);
                    float px = xPixel(prev.getX()), py = yPixel(prev.getY(), axis);
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        line.lineTo(x, py);
                        line.lineTo(x, y);
                    } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                        line.lineTo(x, y);
                    } else {
                        float cx = px + (x - px) / 2f;
                        line.cubicTo(cx, py, cx, y, x, y);
                    }
                }
                lastX = x;
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = yPixel(set.getFillFormatter().getFillLinePosition(set, provider), axis);
                Path fill = new Path(line);
                fill.lineTo(lastX, fillY);
                fill.lineTo(firstX, fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPixel(e.getX()), y = yPixel(e.getY(), axis);
                // Circles are drawn solid, without the library's inner hole.
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, set.getValueFormatter().getPointLabel(e), x, y - set.getCircleRadius() * 1.75f);
                }
            }
        }
    }

    /** Draws the bar series: one bar per entry from zero to its value, labels above. */
    protected void drawBars(Canvas canvas, BarData data) {
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            YAxis.AxisDependency axis = set.getAxisDependency();
            // Each entry is one rectangle from zero to its y. Stacked values are not split into
            // segments and no bar shadow is drawn, unlike in the library.
            for (int i = 0; set.isVisible() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float zero = yPixel(0f, axis), y = yPixel(e.getY(), axis);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(xPixel(e.getX() - half), Math.min(zero, y), xPixel(e.getX() + half), Math.max(zero, y), mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, set.getValueFormatter().getFormattedValue(e.getY()), xPixel(e.getX()),
                            e.getY() >= 0 ? y - Utils.convertDpToPixel(4.5f) : y + set.getValueTextSize());
                }
            }
        }
    }

    private void drawValue(Canvas canvas, IDataSet<?> set, String text, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(set.getValueTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mPaint);
    }
}
