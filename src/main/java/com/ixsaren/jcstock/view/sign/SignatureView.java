/*
 * Draws a freehand signature into an offscreen bitmap and exports it. Touch samples, including
 * batched history, become TimedPoints. Each run of four points forms a cubic Bezier curve whose
 * end width depends on drawing speed, and consecutive curves share an end point. onSizeChanged
 * creates the bitmap and onDraw shows it. The empty flag, reported through EmptyListener, controls
 * whether export as a bitmap or as Base64 JPEG returns anything.
 */
package com.ixsaren.jcstock.view.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * 说明: 手持签名绘制
 */
public class SignatureView extends View {

    /**
     * Points needed per curve: a start, two controls and an end.
     */
    public static final int MIN_POINTS = 4;
    private EmptyListener emptyListener;

    // View state
    private boolean empty = true;
    /**
     * Backing image that all strokes are drawn on; bitmapCanvas draws into it.
     */
    private Bitmap signBitmap;
    private Canvas bitmapCanvas;
    private Paint paint;

    // Cached points for smoothing
    private TimedPoint minPoint;
    /**
     * Bounding box of drawn points. onMeasure creates both corners, and addPoint does nothing
     * until they exist.
     */
    private TimedPoint maxPoint;
    private float lastX;
    private float lastY;
    /**
     * Points of the current stroke; they are cleared when the finger lifts or the gesture is
     * cancelled.
     */
    private ArrayList<TimedPoint> points = new ArrayList<>();
    /**
     * Index of the first point of the next curve. It advances by 3, so each curve begins at the
     * previous curve's end.
     */
    private int pointIndex = 0;
    /**
     * End width of the last curve, used as the next curve's start width; it carries over between
     * strokes.
     */
    private float strokeWidth = 6.5f;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(5);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // NaN marks that no stroke is in progress; finger up and cancel apply the same reset.
        lastY = Float.NaN;
        lastX = Float.NaN;

        // bitmapCanvas is still null here, so this call does nothing; the canvas is first filled
        // in onSizeChanged.
        clearCanvas();
    }

    /**
     * 功能描述: 三次贝塞尔插值法
     */
    public void drawCurve(BezierCurve curve, float pWidth, float cWidth) {
        // Creates the bitmap lazily if a curve arrives before onSizeChanged has made one.
        if (signBitmap == null) {
            signBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(signBitmap);
        }
        curve.drawCurve(bitmapCanvas, paint, pWidth, cWidth);
    }


    public void addPoint(TimedPoint newPoint) {
        // Points are ignored until onMeasure has created the bounding-box points.
        if (newPoint == null || minPoint == null || maxPoint == null) {
            return;
        }
        // 统计绘制范围
        if ((isEmpty() || newPoint.getX() < minPoint.getX()) && newPoint.getX() >= 0) {
            minPoint.setX(newPoint.getX());
        }
        if ((isEmpty() || newPoint.getY() < minPoint.getY()) && newPoint.getY() >= 0) {
            minPoint.setY(newPoint.getY());
        }
        if ((isEmpty() || newPoint.getX() > maxPoint.getX()) && newPoint.getX() <= bitmapCanvas.getWidth()) {
            maxPoint.setX(newPoint.getX());
        }
        if ((isEmpty() || newPoint.getY() > maxPoint.getY()) && newPoint.getY() <= bitmapCanvas.getHeight()) {
            maxPoint.setY(newPoint.getY());
        }
        points.add(newPoint);
        drawNextCurve();
    }

    public void clearCanvas() {
        // Does nothing before the canvas exists. The points list and pointIndex are not touched.
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(0xFFFFFFFF);
            empty = true;
            if (emptyListener != null) {
                emptyListener.onEmptyChanged(empty);
            }
            invalidate();
        }
    }

    public void drawNextCurve() {
        // Example: with 7 points and pointIndex 0, one call draws points 0 to 3 and sets
        // pointIndex to 3. A second call draws points 3 to 6, and another curve then needs 10
        // points.
        if (points.size() >= MIN_POINTS && pointIndex + MIN_POINTS <= points.size()) {
            TimedPoint point0 = points.get(pointIndex);
            TimedPoint point3 = points.get(pointIndex + 3);

            // Build a cubic Bezier curve from the next four points
            BezierCurve curve = new BezierCurve(
                    point0,
                    points.get(pointIndex + 1),
                    points.get(pointIndex + 2),
                    point3
            );

            // Set the start width to the last width of 3rd point
            float pWidth = strokeWidth;

            // Set the width of 3rd point based on speed
            strokeWidth = clampStrokeWidth(8 / point3.velocityFrom(point0));

            // The width is 8 divided by the speed between point 0 and point 3. With event times in
            // milliseconds, 20 px over 20 ms gives speed 1 and width 8, so faster strokes draw
            // thinner lines.
            drawCurve(curve, pWidth, strokeWidth);
            invalidate();

            // Advancing by 3, not 4, reuses point3 as the next curve's start so the curves join.
            pointIndex += 3;
            empty = false;
            if (emptyListener != null) {
                emptyListener.onEmptyChanged(empty);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Asks the parent not to intercept on every event, so a scrolling container cannot take
        // over a stroke.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }


    public boolean isEmpty() {
        return empty;
    }

    // 约束宽度范围
    public float clampStrokeWidth(float newWidth) {
        // Out-of-range widths snap to fixed values rather than to the bounds: above 11 gives 10,
        // and below 5 gives 6. Example: 16 returns 10, 2 returns 6, and 8 stays 8.
        if (newWidth > 11f) {
            return 10f;
        } else if (newWidth < 5f) {
            return 6f;
        }
        return newWidth;
    }

    /**
     * 功能描述: 获取签名图片，未签名时返回 null
     */
    public Bitmap getSignBitmap() {
        if (isEmpty()) {
            return null;
        }
        // Returns the live backing bitmap, so later strokes or a clear change what the caller
        // holds.
        return signBitmap;
    }

    /**
     * 功能描述: 获取Base64编码
     */
    public String getSignBitmapBase64() {
        if (!isEmpty()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // Quality starts at 100 and drops by 10 until the JPEG is under 300 KB (307200 bytes).
            signBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length >= 1024 * 300) {
                baos.reset();
                options -= 10;
                signBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            try {
                // A copy is written to the app's files directory, named by the current time in
                // milliseconds. Write failures are only printed, and the Base64 is returned either
                // way.
                FileOutputStream output = new FileOutputStream(new File(getContext().getFilesDir().getPath(),
                        new Date().getTime() + ".jpg"));
                output.write(baos.toByteArray());
                output.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Base64.DEFAULT inserts line breaks into long output.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signBitmap != null) {
            canvas.drawBitmap(signBitmap, 0, 0, null);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given, whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The bounding box resets only while the view is empty, so a re-measure after drawing
        // keeps the recorded extent.
        if (isEmpty()) {
            // 统计绘制范围
            minPoint = new TimedPoint(width, height);
            maxPoint = new TimedPoint(0, 0);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A fresh bitmap of the new size replaces the old one.
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        bitmapCanvas = newCanvas;
        // clearCanvas marks the view empty, so the previous empty state is restored after the old
        // strokes are copied.
        boolean wasEmpty = empty;
        clearCanvas();
        if (signBitmap != null) {
            // The old strokes are scaled onto the full new bitmap, so a size change stretches an
            // existing signature instead of cropping it.
            newCanvas.drawBitmap(signBitmap, null, new Rect(0, 0, newCanvas.getWidth(), newCanvas.getHeight()), null);
            signBitmap = newBitmap;
        } else {
            signBitmap = newBitmap;
        }
        empty = wasEmpty;
        if (emptyListener != null) {
            emptyListener.onEmptyChanged(empty);
        }
    }

    /**
     * Collects the touch points, including batched history, and draws the curves between them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move and up events carry batched samples in their history. Adding those first keeps the
        // points in time order and the curve closer to the real path.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                TimedPoint p = new TimedPoint(lastX, lastY, event.getEventTime());
                addPoint(p);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    TimedPoint historicalPoint = new TimedPoint(event.getHistoricalX(i), event.getHistoricalY(i),
                            event.getHistoricalEventTime(i));
                    addPoint(historicalPoint);
                }
                TimedPoint currentPoint = new TimedPoint(event.getX(), event.getY(), event.getEventTime());
                addPoint(currentPoint);
        }

        // On lift, a dot is drawn at the final position so a tap leaves a mark, but the dot does
        // not change the empty flag. Clearing points and pointIndex keeps the next stroke from
        // joining this one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            bitmapCanvas.drawPoint(event.getX(), event.getY(), paint);
            invalidate();
            lastY = Float.NaN;
            lastX = Float.NaN;
            points.clear();
            pointIndex = 0;
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            lastY = Float.NaN;
            lastX = Float.NaN;
            points.clear();
            pointIndex = 0;
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        if (points.size() >= MIN_POINTS && pointIndex + MIN_POINTS <= points.size()) {
            while ((pointIndex + 1) <= points.size()) {
                drawNextCurve();
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Called whenever the empty state is set, even when its value does not change, for example
     * after each drawn curve.
     */
    public interface EmptyListener {
        void onEmptyChanged(boolean empty);
    }

}
