/*
 * Shows its bitmap cropped to a circle. On each draw it renders the image into a new square
 * bitmap, masked by a circle, then stretches that bitmap over the full view. It uses the ImageView
 * drawing only when no drawable is set. One Paint is shared by the masking step and the final
 * draw, so its state must be reset between them.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public  class RoundImageView extends ImageView {
    /**
     * Shared by roundBitmap and onDraw. roundBitmap leaves a SRC_IN xfermode on it, which onDraw
     * clears with reset.
     */
    private Paint paint = new Paint();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Bitmap roundBitmap(Bitmap bitmap, int pixels) {
        // The side of the output square is the smaller dimension. Source and destination rects
        // both start at 0,0, so the top-left square of the bitmap is kept; for example, a 200 by
        // 120 image keeps its left 120 by 120.
        int length = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Rect rect = new Rect(0, 0, length, length);

        paint.setAntiAlias(true);
        // The new bitmap starts fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // length/2 is integer division before widening, so a 101-pixel square gets a center and
        // radius of 50.0.
        float cenXY = length/2;
        canvas.drawCircle(cenXY,    cenXY,cenXY, paint);
        // 两图相交部分的显示（src模式） 后面重叠部分的上面那个图形：显示或覆盖。
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // With SRC_IN, the bitmap shows only where the opaque circle was drawn. The circle's gray
        // color never appears, because only its alpha is used.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();
        if(drawable!=null){
            // A new rounded bitmap is built on every draw.
            Bitmap bitmap = roundBitmap(((BitmapDrawable)drawable).getBitmap(),14);
            Rect src = new Rect(0,0,bitmap.getWidth(),bitmap.getHeight());
            // Stretches the square result to the view's width and height, so a view that is not
            // square shows an ellipse.
            Rect des = new Rect(0,0,this.getWidth(),this.getHeight());
            // Clears the SRC_IN mode left by roundBitmap; otherwise the final draw would blend
            // with what is already on the view's canvas.
            paint.reset();
            canvas.drawBitmap(bitmap, src, des, paint);
        }else {
            super.onDraw(canvas);
        }
    }
}
