/*
 * Shows a generic two-dimensional array in a grid, with every cell drawn as a TextView from one
 * layout and filled with the toString of its element. Grid index -1 is the header row or fixed
 * column, and each grid index is shifted by one into the array. A click handler is created once
 * per inflated view, stored as a tag keyed by the view's id, and repositioned on every bind. Cells
 * whose text contains a newline are styled by column, and columns 3 and 4 are colored by the sign
 * of their first line. Afterwards, the highlight column, the header row and the gravity settings
 * are applied on top.
 */
package com.ixsaren.jcstock.ui.pms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.ResourceUtils;

public class PriceTableAdapter<T> extends ObservableGridAdapter {
    private OnCellClickListener clickListener = null;
    private final Context context;
    private T[][] cells;
    private Resources resources;
    /**
     * Every column is 95 dp wide, converted to pixels once.
     */
    private final int columnWidth;
    private final int rowHeight;
    /**
     * Exact first-line text that counts as zero and gets the suspension color.
     */
    private String emptyValueText = "0.00";
    /**
     * The fixed left column. Its second line is drawn smaller.
     */
    private static final Integer NO_COLUMN = -1;
    private static final Integer CHANGE_COLUMN = 3;//涨跌额
    private static final Integer CHANGE_RATE_COLUMN = 4;//涨跌幅
    /**
     * Body cells in this data column get the theme color, which overrides any sign coloring.
     */
    private static final Integer HIGHLIGHT_COLUMN = 11;
    private static final Integer TITLE_COLUMN = 1;
    private static final Integer CODE_COLUMN = 2;

    public interface OnCellClickListener {
        void onCellClick(int row, int col, View view);
    }

    // Remembers the cell position so clicks can be reported to the listener.
    class CellClickHandler implements View.OnClickListener {
        int index;
        int row, column;

        public void setPosition(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public void onClick(View view) {
            // Clicks are reported only when the clicked view's id equals tv_name, so the inflated
            // layout's root must have that id. The header row is never reported.
            if (view.getId() == AppResources.IdRes.tv_name) {
                if (clickListener != null && row != -1) {
                    clickListener.onCellClick(row, column, view);
                }
            }
        }
    }

    public PriceTableAdapter(Context context) {
        // Leaves cells null. setCells must supply an array before the grid asks for counts,
        // because both counts dereference it.
        this(context, null);
    }

    public PriceTableAdapter(Context context, T[][] cells) {
        this.context = context;
        this.resources = context.getResources();
        columnWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 95, resources.getDisplayMetrics()));
        rowHeight = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60, resources.getDisplayMetrics()));
        setCells(cells);
    }

    @Override
    public int getRowCount() {
        return cells.length - 1;
    }

    @Override
    public int getColumnCount() {
        return cells[0].length - 1;
    }

    @Override
    public int getColumnWidth(int column) {
        return columnWidth;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // There is one type, so header and body cells share the same layout and are all recycled
        // together.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getRowHeight(int row) {
        if (row == -1) {
            return Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 35, resources.getDisplayMetrics()));
        }
        return rowHeight;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        final CellClickHandler handler;
        // The handler is attached once at inflation. The tag key is the view's own id, which must
        // be a resource id for setTag(int, Object).
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.LayoutRes.textview, null);
            handler = new CellClickHandler();
            final TextView textView = (TextView) convertView;
            textView.setOnClickListener(handler);
            convertView.setTag(textView.getId(), handler);
        } else {
            handler = (CellClickHandler) convertView.getTag(((TextView)convertView).getId());
        }

        // The position must be refreshed on every bind because the view may now show a different
        // cell.
        handler.setPosition(row, column);
        TextView textView = (TextView) convertView;
        // Resets the color first, because a reused view keeps its previous color.
        textView.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));

        // Grid (-1, -1) reads cells[0][0], and grid (0, 0) reads cells[1][1].
        String cellText = cells[row + 1][column + 1].toString();
        int newlineIndex = cellText.indexOf("\n");
        if (newlineIndex!=-1) {
            ColorStateList subTColorStateList = ColorStateList.valueOf(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));
            SpannableStringBuilder builder = new SpannableStringBuilder(cellText);
            // Only the fixed column shrinks its second line to 12 dp in the headings color. For
            // the other columns, the text keeps its plain look.
            if (column == NO_COLUMN) {
                builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, subTColorStateList, null),
                        newlineIndex, cellText.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 12)),
                        newlineIndex, cellText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(builder);
            if (column == CHANGE_COLUMN || column == CHANGE_RATE_COLUMN) {

                // The sign is judged from the first line only. For example, "-0.15\n-1.20%" gives
                // preStr "-0.15", which gets the negative color.
                String preStr = cellText.substring(0, newlineIndex);
                if (TextUtils.equals(preStr, "--")) {
                    textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_text_suspension));
                } else {
                    // Negatives get the fall color when getRiseColor is true and the rise color
                    // otherwise. The exact zero text gets the suspension color, and positives get
                    // the opposite of the negative mapping.
                    if (preStr.startsWith("-") || TextUtils.equals(preStr, emptyValueText)) {
                        if (preStr.startsWith("-")) {
                            if (AppSession.getInstance().getRiseColor()) {
                                textView.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_fall)));
                            } else {
                                textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
                            }
                        } else {
                            textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_text_suspension));
                        }
                    } else {

                        if (AppSession.getInstance().getRiseColor()) {
                            textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
                        } else {
                            textView.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_fall)));
                        }
                    }
                }
            }

        } else {
            textView.setText(cellText);
        }
        //高亮显示指定列
        if(column==HIGHLIGHT_COLUMN && row!=-1){
            textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.theme_color));
        }
        // The header row is styled last, so its assist color overrides every earlier color,
        // including the highlight.
        if(row == -1) {
            textView.setBackground(null);
            textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_text_assist));
        } else {
            textView.setBackground(context.getResources().getDrawable(
                    ResourceUtils.getDrawableResId(AppResources.DrawableRes.position_textview_bg)));
        }

        // Fixed-column cells are centered. Everything else is right-aligned and vertically
        // centered.
        if (column == -1) {
            textView.setGravity(Gravity.CENTER);
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        return convertView;
    }

    public OnCellClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Observers are not notified here. Call notifyDataSetChanged afterwards to refresh the grid.
     */
    public void setCells(T[][] cells) {
        this.cells = cells;
    }

    public void setClickListener(OnCellClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
