/*
 * Holds the four points of a cubic Bezier curve and draws it as a run of dots whose stroke width
 * grows from a start width to an end width.
 */
package com.ixsaren.jcstock.view.sign;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 贝塞尔曲线
 */

public class BezierCurve {
    private int steps;
    private TimedPoint startPoint;
    private TimedPoint controlPoint1;
    private TimedPoint controlPoint2;
    private TimedPoint endPoint;

    public BezierCurve(TimedPoint startPoint, TimedPoint controlPoint1, TimedPoint controlPoint2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;

        // The step count is the control-polygon length truncated to int, so roughly one dot per
        // pixel of path. Example: leg lengths 3, 4 and 5 give 12 steps; coincident points give 0,
        // and nothing is drawn.
        this.steps = (int) (startPoint.distanceTo(controlPoint1) + controlPoint1.distanceTo(controlPoint2) + controlPoint2.distanceTo(endPoint));
    }

    public void drawCurve(Canvas src, Paint paint, float pWidth, float cWidth) {

        float factor = cWidth - pWidth;

        // t runs from 0 up to (steps - 1) / steps, so the end point itself is not drawn; the next
        // curve starts there.
        for (int i = 0; i < steps; i++) {
            float t = (float) i / steps;
            float tt = t * t;
            float ttt = tt * t;
            float u = 1.0f - t;
            float uu = u * u;
            float uuu = uu * u;

            float x = uuu * startPoint.getX();
            x += 3 * uu * t * controlPoint1.getX();
            x += 3 * u * tt * controlPoint2.getX();
            x += ttt * endPoint.getX();

            float y = uuu * startPoint.getY();
            y += 3 * uu * t * controlPoint1.getY();
            y += 3 * u * tt * controlPoint2.getY();
            y += ttt * endPoint.getY();

            // Width follows t cubed, so it stays near pWidth for most of the curve. Example:
            // pWidth 6 and cWidth 10 at t 0.5 give 6 + 0.125 * 4 = 6.5.
            float currentWidth = pWidth + (ttt * factor);
            paint.setStrokeWidth(currentWidth);
            src.drawPoint(x, y, paint);
        }
    }
}
