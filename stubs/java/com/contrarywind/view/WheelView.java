/*
 * Draws a flat list of adapter items, with the selected row between two divider lines, and changes
 * that row by drag or tap. Unlike the library's wheel, items are not drawn on a curved cylinder,
 * and nothing scrolls with inertia or animates into place.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for WheelView (com.contrarywind:wheelview, not served here): a vertical wheel of text items; the
 * centre row, between two divider lines, is the selected one. Dragging turns it by whole rows, a tap on a
 * row above or below the centre moves that row to the centre.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public final void setTextSize(float size) {
        if (size > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerTop = (getHeight() - h) / 2;
        paint.setColor(dividerColor);
        float inset = dividerType == DividerType.FILL ? 0 : getWidth() / 6f;
        canvas.drawLine(inset, centerTop, getWidth() - inset, centerTop, paint);
        canvas.drawLine(inset, centerTop + h, getWidth() - inset, centerTop + h, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int half = itemsVisibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = String.valueOf(item);
            if (offset == 0 && label != null) {
                text += label;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float baseline = centerTop + offset * h + (h + textSize * 0.8f) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    /**
     * Moving the finger changes rows by whole steps, and the listener gets the index at once on
     * ACTION_UP. The library instead lets a fling run on and settle on a row before it reports. A
     * release within a quarter row of the press counts as a tap and brings the row under the
     * finger to the centre.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(downItem - Math.round((event.getY() - downY) / h));
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < h / 4) {
                    moveTo(currentItem + Math.round((event.getY() - getHeight() / 2f) / h));
                }
                if (listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int item) {
        currentItem = cyclic ? item : Math.max(0, Math.min(item, count() - 1));
        invalidate();
    }
}
