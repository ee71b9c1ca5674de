/*
 * A point with an event timestamp, used as a Bezier control point and for speed-based stroke
 * width.
 */
package com.ixsaren.jcstock.view.sign;

public class TimedPoint {
    private float x;
    private float y;

    private long timestamp;

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    /**
     * Leaves timestamp at 0; SignatureView uses this form for its bounding-box corners.
     */
    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Euclidean distance, which also drives the Bezier step count.
     */
    protected float distanceTo(TimedPoint point) {
        float dx = this.x - point.getX();
        float dy = this.y - point.getY();

        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float velocityFrom(TimedPoint start) {
        long t = this.timestamp - start.timestamp;
        // A zero interval is treated as 1 so the division cannot fail. Example: points 10 apart
        // with equal timestamps give 10, and 5 time units apart give 2.
        if (t == 0) t = 1;
        return this.distanceTo(start) / t;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ") @ " + timestamp;
    }
}
