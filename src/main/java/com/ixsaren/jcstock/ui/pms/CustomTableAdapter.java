/*
 * Turns a two-dimensional string array into cells for a grid that has a fixed header row and a
 * fixed left column. Grid row and column -1 are the headers, and every other grid index is shifted
 * by one into the array, so cells[0] holds the column titles and cells[r][0] holds the left-column
 * entries. Odd grid rows act as zero-height spacers and are bound blank, so only array rows 1, 3,
 * 5 and so on are shown. getRowHeight reads the highlight state set by setHighlight. Each getView
 * call attaches a click handler that reports the cell position to the listener.
 */
package com.ixsaren.jcstock.ui.pms;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

/**
 * 定制动态表格，左边固定列显示名称和代码，右边为数据列。
 */
public class CustomTableAdapter extends ObservableGridAdapter {
    /**
     * When this is null, cell clicks are ignored.
     */
    private OnItemClickListener clickListener = null;

    private Context context;
    /**
     * Every entry is a comma-separated string, and cells[0][0] is the corner text.
     */
    private String[][] cells;

    /**
     * Set once to a quarter of the screen width by integer division, for example 1080 / 4 = 270
     * px, and used for every column.
     */
    private int columnWidth;

    /**
     * Body row height: 60 dp converted to pixels once in the constructor.
     */
    private int rowHeight;

    private static final int FIRST_COLUMN = 0;
    private static final int SECOND_COLUMN = 1;
    /**
     * Index of a data column after the fixed column. It is used only to pick a computed text size.
     */
    private static final int CHANGE_COLUMN = 4;//涨跌幅
    /**
     * Grid row index, compared with the row passed to getRowHeight.
     */
    private int highlightRow;
    private boolean highlightEnabled = false;
    /**
     * Height in dp, converted to pixels on every getRowHeight call.
     */
    private int highlightHeightDp = 0;

    /**
     * Compared as exact text with the first part of a data cell, so "0" or "0.000" do not match.
     */
    private String zeroText = "0.00";
    private String negativeZeroText = "-0.00";

    public interface OnItemClickListener {
        void onItemClick(int row, int col, View view);
    }

    // Remembers the cell position so clicks can be reported to the listener.
    class ItemClickHandler implements View.OnClickListener {
        int index;
        int row, column;

        public void setPosition(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public void onClick(View view) {
            // Header-row cells (row -1) are not reported to the listener.
            if (clickListener != null && row != -1) {
                clickListener.onItemClick(row, column, view);
            }
        }
    }

    public CustomTableAdapter(Context context, String[][] cells) {
        Resources resources = context.getResources();
        columnWidth = DensityUtils.getScreenWidth(context) / 4;
        rowHeight = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60, resources.getDisplayMetrics()));
        this.cells = cells;
        this.context = context;
    }

    @Override
    public int getRowCount() {
        // Subtracts the header row. getColumnCount likewise subtracts the fixed column and reads
        // cells[0], so the array needs at least one row.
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
        // Position -1 stands for the header row or the fixed column, and (-1, -1) is the corner.
        if (row == -1 && column == -1) {
            return 0; // top-left corner
        } else if (row == -1) {
            return 1; // column titles
        } else if (column == -1) {
            return 2; // row titles
        }

        return 3; // data cells
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, which are 0 to 3.
        return 4;
    }

    @Override
    public int getRowHeight(int row) {
        // The header row is 35 dp tall regardless of the highlight.
        if (row == -1) {
            return Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 35, context.getResources().getDisplayMetrics()));
        }
        // This runs before the spacer rule, so a highlighted odd row gets the highlight height
        // instead of zero.
        if (highlightEnabled && row == highlightRow) {
            return Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, highlightHeightDp, context.getResources().getDisplayMetrics()));
        }
        // odd rows are zero-height spacer rows
        if (row % 2 == 1) {
            return 0;
        }
        return rowHeight;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        View v = null;
        switch (getItemViewType(row, column)) {
            case 0: {
                v = bindCornerCell(row, column, convertView, parent);
                break;
            }
            case 1: {
                v = bindColumnTitleCell(row, column, convertView, parent);
                break;
            }
            case 2: {
                v = bindFirstColumnCell(row, column, convertView, parent);
                break;
            }
            case 3: {
                v = bindDataCell(row, column, convertView, parent);
                break;
            }
            default: {
                // Cannot be reached, because getItemViewType only returns 0 to 3.
                throw new RuntimeException("wtf?");
            }
        }

        // A new handler is created on every bind and replaces the listener the reused view had for
        // its previous position.
        ItemClickHandler handler = new ItemClickHandler();
        handler.setPosition(row, column);
        v.setOnClickListener(handler);
        return v;
    }

    private View bindCornerCell(int row, int column, View convertView, ViewGroup parent) {

        // Reuses the recycled view if there is one. Colors, padding and size are set again because
        // a reused view keeps its earlier values.
        View cell = convertView;
        if (cell == null) {
            cell = View.inflate(context,
                    AppResources.LayoutRes.textview, null);
        }
        final TextView cellView = (TextView) cell;
        cellView.setBackgroundColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.white)));
        cellView.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_text_assist)));
        cellView.setText(cells[0][0]);
        cellView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        cellView.setPadding(DensityUtils.dip2px(context, 10), 0, 0, 0);
        cellView.setTextSize(12);

        return cell;
    }

    private View bindFirstColumnCell(int row, int column, View convertView, ViewGroup parent) {

        // Skin injection happens only when the view is inflated, not when it is reused.
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.LayoutRes.item_table_first_body, null);
            SkinManager.getInstance().injectSkin(convertView);
        }
        if (row % 2 == 0) {
            // Shifts past the header row: grid row 0 reads cells[1], and grid row 2 reads
            // cells[3].
            final int realRow = row + 1;
            String title = cells[realRow][0];
            // Needs at least three parts, such as "Name,CODE,3": name, code, and a flag. The icon
            // is shown only when the flag equals "3", ignoring case.
            String s[] = title.split(",");
            ((TextView) convertView.findViewById(AppResources.IdRes.tv_title))
                    .setText(s[0]);
            ((TextView) convertView.findViewById(AppResources.IdRes.tv_code)).setText(s[1]);
            ((TextView) convertView.findViewById(AppResources.IdRes.tv_icon)).setVisibility(
                    s[2].equalsIgnoreCase("3") ? View.VISIBLE : View.GONE);
        } else {
            ((TextView) convertView.findViewById(AppResources.IdRes.tv_title)).setText("");
            ((TextView) convertView.findViewById(AppResources.IdRes.tv_code)).setText("");
            ((TextView) convertView.findViewById(AppResources.IdRes.tv_icon)).setVisibility(View.INVISIBLE);
        }

        // Spacer rows hide the icon with INVISIBLE rather than GONE, so the layout keeps its
        // space.
        return convertView;
    }

    private View bindColumnTitleCell(int row, int column, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = View.inflate(context,
                    AppResources.LayoutRes.textview, null);
        }
        final TextView cellView = (TextView) cell;
        cellView.setBackgroundColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.white)));
        cellView.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_text_assist)));
        // column + 1 skips the corner entry, so data column 0 takes its title from cells[0][1].
        cellView.setText(cells[0][column + 1]);
        cellView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        cellView.setPadding(0, 0, DensityUtils.dip2px(context, 8), 0);
        cellView.setTextSize(12);

        return cell;
    }

    private View bindDataCell(int row, int column, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = View.inflate(context, AppResources.LayoutRes.item_table_custerm_body, null);
            SkinManager.getInstance().injectSkin(cell);
        }

        if (row % 2 == 0) {
            final int realRow = row + 1;
            final int realColumn = column + 1;
            // Grid (0, 0) maps to cells[1][1]. The value must have at least two comma-separated
            // parts: the value text and the text below it.
            String title = cells[realRow][realColumn];

            String s[] = title.split(",");
            TextView tvTitle = cell.findViewById(AppResources.IdRes.tv_title);
            tvTitle.setText(s[0]);

            TextView tvCode = cell.findViewById(AppResources.IdRes.tv_code);
            tvCode.setText(s[1]);
            tvCode.setTextSize(14f);

            // This default is replaced in each branch that colors text with it.
            int fallColor = context.getResources().getColor(AppResources.ColorRes.cor_public_fall);

            // Data columns 0 and 1 are colored by the sign of the first part. All other columns
            // use the headings color.
            if (column == FIRST_COLUMN || column == SECOND_COLUMN) {
                // Catches negatives and the exact zero text. "--" and "-0.00" also start with "-",
                // so the next check pulls them out first.
                if (s[0].startsWith("-") || TextUtils.equals(s[0], zeroText)) {
                    if (TextUtils.equals(s[0], "--") || TextUtils.equals(s[0], negativeZeroText)) {
                        tvTitle.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));
                        tvCode.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));

                    } else {
                        // getRiseColor decides which palette a negative value gets: the fall color
                        // when it is true and the rise color when it is false.
                        if (s[0].startsWith("-")) {
                            if (AppSession.getInstance().getRiseColor()) {
                                fallColor = context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_fall));
                            } else {
                                fallColor = context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
                            }
                            tvTitle.setTextColor(fallColor);
                            tvCode.setTextColor(fallColor);
                        } else {
                            // The exact "0.00" is drawn in the suspension color.
                            tvTitle.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_text_suspension)));
                            tvCode.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_text_suspension)));
                        }
                    }
                } else {
                    // Positive values use the opposite of the negative mapping: the rise color
                    // when getRiseColor is true.
                    if (AppSession.getInstance().getRiseColor()) {
                        fallColor = context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
                    } else {
                        fallColor = context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_fall));
                    }
                    tvTitle.setTextColor(fallColor);
                    tvCode.setTextColor(fallColor);
                }
            } else {
                // Both branches apply the same headings color, so columns other than 0 and 1
                // always use it.
                if (TextUtils.equals(s[0], "--") || TextUtils.equals(s[0], negativeZeroText)) {
                    tvTitle.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));
                    tvCode.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));
                } else {
                    tvTitle.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));
                    tvCode.setTextColor(context.getResources().getColor(ResourceUtils.getColorResId(AppResources.ColorRes.cor_public_topic_headings)));
                }

            }

            // For columns 0 and 4, both lines get a size computed from the length of the first
            // part, starting from 14 sp. The other columns stay at 14 sp.
            if (column == FIRST_COLUMN || CHANGE_COLUMN == column) {
                tvTitle.setTextSize(NumberFormatUtils.calcTextSizeLarge(s[0], 14f));
                tvCode.setTextSize(NumberFormatUtils.calcTextSizeLarge(s[0], 14f));
            } else {
                tvTitle.setTextSize(14f);
                tvCode.setTextSize(14f);
            }

        } else {
            // Spacer rows only clear the text. Colors and sizes from the view's earlier use
            // remain.
            TextView tvTitle = cell.findViewById(AppResources.IdRes.tv_title);
            tvTitle.setText("");

            TextView tvCode = cell.findViewById(AppResources.IdRes.tv_code);
            tvCode.setText("");
        }

        return cell;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Replaces the array without notifying observers. notifyDataSetChanged from the base class is
     * what tells them to refresh.
     */
    public void setCells(String[][] cells) {
        this.cells = cells;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * heightdp is in dp and highlightrow is a grid row index. The change takes effect the next
     * time getRowHeight is called.
     */
    public void setHighlight(int heightdp, int highlightrow, boolean visible) {
        this.highlightRow = highlightrow;
        this.highlightHeightDp = heightdp;
        this.highlightEnabled = visible;
    }
}
