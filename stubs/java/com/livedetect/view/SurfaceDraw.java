package com.livedetect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dravelin.facedetectv1small.FaceDetect;

/**
 * Plain stand-in for the face-liveness device SDK's overlay (a vendor library, not served anywhere): draws
 * the guide frame and the detected face frame over the camera preview.
 */
public class SurfaceDraw extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FaceDetect.FaceRect guide;
    private FaceDetect.FaceRect face;

    public SurfaceDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void drawRects(FaceDetect.FaceRect guideRect, FaceDetect.FaceRect faceRect) {
        guide = guideRect;
        face = faceRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        draw(canvas, guide, Color.WHITE);
        draw(canvas, face, Color.GREEN);
    }

    private void draw(Canvas canvas, FaceDetect.FaceRect r, int color) {
        if (r != null) {
            paint.setColor(color);
            canvas.drawRect(r.left, r.top, r.right, r.bottom, paint);
        }
    }
}
