/*
 * Places one child view per table cell, the header row and header column included. Each cell is
 * measured to the adapter's column width and row height, then laid out at the summed sizes before
 * it, shifted by the scroll offsets unless it is in the header row or a fixed column. Drags move
 * scrollX and scrollY within the content and request a layout, which also records the first
 * visible cell. Any data change rebuilds every cell view.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ixsaren.jcstock.ui.pms.GridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A table whose header row and header column stay in place while its cells scroll both ways
 * (the holdings table). The adapter gives row -1 for the header row and column -1 for the header
 * column. firstRow and firstColumn are the first cell row and column in view.
 */
public class TableFixHeaders extends ViewGroup {

    public interface OnTableScrollListener {
        void onScrollStart();

        void onScrollEnd();
    }

    /**
     * These are static, so every table shares the two values and the last one laid out sets them.
     */
    public static int firstRow;
    public static int firstColumn;

    private GridAdapter adapter;
    private OnTableScrollListener scrollListener;
    /**
     * Holds the cells in the order they were added; each carries its {row, column} as its tag,
     * which measure and layout read back.
     */
    private final List<View> cells = new ArrayList<>();
    private int scrollX;
    private int scrollY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(GridAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollX = 0;
        scrollY = 0;
        rebuild();
    }

    public void setOnScrollListener(OnTableScrollListener listener) {
        this.scrollListener = listener;
    }

    /** Columns before this one stay in place (the header column, -1). */
    protected int fixedColumns() {
        return 0;
    }

    private void rebuild() {
        removeAllViews();
        cells.clear();
        if (adapter == null) {
            return;
        }
        // Both loops start at -1 for the headers, so 10 rows and 5 columns make 11 × 6 = 66 views,
        // none reused.
        for (int row = -1; row < adapter.getRowCount(); row++) {
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                View cell = adapter.getView(row, column, null, this);
                cell.setTag(new int[]{row, column});
                cells.add(cell);
                addView(cell);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (View cell : cells) {
            int[] pos = (int[]) cell.getTag();
            cell.measure(MeasureSpec.makeMeasureSpec(adapter.getColumnWidth(pos[1]), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(adapter.getRowHeight(pos[0]), MeasureSpec.EXACTLY));
        }
        // The table takes the sizes its parent offers, whatever the cells add up to. With no
        // adapter the cell list is empty, so the loop never reaches the adapter.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    private int left(int column) {
        int x = 0;
        // Sums the widths of every column left of this one, header included: with widths 100, 80
        // and 80 for columns -1, 0 and 1, left(1) is 180 and left(-1) is 0.
        for (int c = -1; c < column; c++) {
            x += adapter.getColumnWidth(c);
        }
        return x;
    }

    private int top(int row) {
        int y = 0;
        for (int r = -1; r < row; r++) {
            y += adapter.getRowHeight(r);
        }
        return y;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            return;
        }
        for (View cell : cells) {
            int[] pos = (int[]) cell.getTag();
            int x = left(pos[1]) - (pos[1] < fixedColumns() ? 0 : scrollX);
            // With scrollX 50, column 1 from the example above lands at 130 while the header
            // column stays at 0; the header row likewise ignores scrollY.
            int y = top(pos[0]) - (pos[0] < 0 ? 0 : scrollY);
            cell.layout(x, y, x + cell.getMeasuredWidth(), y + cell.getMeasuredHeight());
            // Header cells are drawn over the cells that scroll under them.
            cell.setZ(pos[0] < 0 || pos[1] < fixedColumns() ? 1f : 0f);
        }
        updateFirstCell();
    }

    private void updateFirstCell() {
        int row = 0;
        int y = 0;
        // Counts from cell row 0, as scrollY does, and stops at the last row. With 40 px rows and
        // scrollY 90, rows 0 and 1 end at 40 and 80, both within 90, so firstRow is 2.
        while (row < adapter.getRowCount() - 1 && y + adapter.getRowHeight(row) <= scrollY) {
            y += adapter.getRowHeight(row);
            row++;
        }
        int column = 0;
        int x = 0;
        while (column < adapter.getColumnCount() - 1 && x + adapter.getColumnWidth(column) <= scrollX) {
            x += adapter.getColumnWidth(column);
            column++;
        }
        firstRow = row;
        firstColumn = column;
    }

    private int maxScrollX() {
        // left(columnCount) is the full content width: 600 px of columns in a 400 px view allow
        // 200 px of scroll, and narrower content allows none.
        return Math.max(0, left(adapter.getColumnCount()) - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, top(adapter.getRowCount()) - getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Measured from the down point, since lastX and lastY aren't updated here. Once either
            // axis passes the touch slop, the table returns true and takes the gesture from the
            // cell under the finger.
            dragging = Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
            if (dragging && scrollListener != null) {
                scrollListener.onScrollStart();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag taken over by interception has already reported its start, so this flag
                // keeps onScrollStart to once per drag.
                if (!dragging) {
                    dragging = true;
                    if (scrollListener != null) {
                        scrollListener.onScrollStart();
                    }
                }
                // Finger motion is subtracted, so dragging left by 30 px raises scrollX by 30,
                // clamped between 0 and the maximum.
                scrollX = Math.max(0, Math.min(maxScrollX(), scrollX + (int) (lastX - ev.getX())));
                scrollY = Math.max(0, Math.min(maxScrollY(), scrollY + (int) (lastY - ev.getY())));
                lastX = ev.getX();
                lastY = ev.getY();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never moved past the slop ends without onScrollEnd.
                if (dragging && scrollListener != null) {
                    scrollListener.onScrollEnd();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
