/*
 * Keeps a single-line label's text within its width by measuring it with a scratch paint and
 * stepping the size down. The size read at construction is the ceiling. Each text change and each
 * width change re-runs the fit from that ceiling, so shorter text can grow back up to it but never
 * past it. Trial sizes are tried on a copy of the view's paint, so the drawn text changes only
 * once the final size is chosen.
 */
package com.ixsaren.jcstock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line label that shrinks its text, down to a floor, until the whole text fits its width;
 * it never grows past the size it was given.
 */
@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private final TextPaint measurePaint = new TextPaint();
    private float maxTextSize;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int width) {
        // Called from TextView's constructor too, before the first size is known.
        if (maxTextSize <= 0 || width <= 0) {
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        // This is 8 sp converted to pixels, so it scales with density and font scale. For example,
        // a scaled density of 2 gives 16 px.
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // The size drops 1 px per step, and Math.max clamps the last step onto the floor exactly.
        // At the floor the loop stops even if the text still overflows.
        while (size > minSize && measurePaint.measureText(text) > available) {
            size = Math.max(minSize, size - 1);
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
