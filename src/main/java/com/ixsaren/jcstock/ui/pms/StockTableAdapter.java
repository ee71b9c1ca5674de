/*
 * Feeds a stock grid from a 2D string array. Row 0 of the array holds the corner and column
 * titles, and column 0 holds each row's name|code|flag text; grid indices are offset by one so
 * that -1 addresses those edges. getItemViewType sorts each cell into one of five kinds, and
 * getView sends it to a builder for that kind. Each builder reuses convertView when given one,
 * fills it from data and applies skin colours. The public sortColumn and sortFlags fields decide
 * which sort arrow each header shows, and a listener set with setClickListener hears taps on
 * header cells.
 */
package com.ixsaren.jcstock.ui.pms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public class StockTableAdapter extends ObservableGridAdapter {
    /**
     * Cells are read as data[row + 1][column + 1], so every row must be at least as long as row 0.
     */
    private String[][] data;
    private Context context;
    /**
     * Zero markers compared verbatim in createValueView to choose a neutral colour instead of a
     * rise or fall colour.
     */
    private String emptyValue = "0.00";
    private String emptyPercent = "0.00%";
    private String emptyChange = "-0.00";
    private int wideColumnWidth;
    private int firstColumnWidth;
    private int narrowColumnWidth;
    private int rowHeight;
    private static final int DEFAULT_WIDTH_DP = 110;
    private static final int DEFAULT_HEIGHT_DP = 60;

    /**
     * Grid column whose header shows a rise or fall arrow; header cells never have column -1, so
     * the default of -1 gives every header the default icon.
     */
    public int sortColumn = -1;
    /**
     * Bit set of SORT_RISE and SORT_FALL, read by createHeaderView.
     */
    public int sortFlags = 0;
    public static final int SORT_RISE = 1;
    public static final int SORT_FALL = 2;

    private OnCellClickListener clickListener = null;

    /**
     * Converts the fixed dp sizes to pixels once. At density 3.0, 110 dp gives 330 px for wide
     * columns, 130 dp gives 390 px for the first column, 100 dp gives 300 px and 60 dp gives 180
     * px rows.
     */
    public StockTableAdapter(Context context, String[][] data) {
        Resources r = context.getResources();
        wideColumnWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_WIDTH_DP, r.getDisplayMetrics()));
        firstColumnWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                130, r.getDisplayMetrics()));
        narrowColumnWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100, r.getDisplayMetrics()));
        rowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                r.getDisplayMetrics()));
        this.data = data;

        this.context = context;
    }

    @Override
    public int getColumnCount() {
        // Row 0 starts with the corner title, so one cell is dropped. A header row 7 cells wide
        // gives grid columns 0 to 5 plus the -1 name column. Throws on an empty array.
        return data[0].length - 1;
    }

    @Override
    public int getRowCount() {
        // Row 0 is the header, so an array of 11 rows yields 10 body rows.
        return data.length - 1;
    }

    private static final int ITEM_TYPE_CORNER = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_LAYER1 = 2;
    private static final int ITEM_TYPE_LAYER2_CODE = 3;
    private static final int ITEM_TYPE_VALUE = 4;

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int rowIndex, int columnIndex) {
        // -1 on both axes is the top-left corner, row -1 is the header row and column -1 is the
        // name column. Column 0 is the first body column holding title|code text, and everything
        // else is a plain value.
        if (rowIndex == -1 && columnIndex == -1) {
            return ITEM_TYPE_CORNER;
        } else if (rowIndex == -1 && columnIndex != -1) {
            return ITEM_TYPE_HEADER;
        } else if (columnIndex == -1) {
            return ITEM_TYPE_LAYER1;
        } else if (columnIndex == 0) {
            return ITEM_TYPE_LAYER2_CODE;
        } else {
            return ITEM_TYPE_VALUE;
        }
    }

    @Override
    public int getRowHeight(int rowIndex) {
        int height;

        // The header row (-1) is 35 dp, converted on each call; body rows use the 60 dp height
        // cached in the constructor.
        if (rowIndex == -1) {
            Resources r = context.getResources();
            height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                    r.getDisplayMetrics()));
        } else {
            height = rowHeight;
        }

        return height;

    }


    @Override
    public View getView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(rowIndex, columnIndex);
        View resultView;

        switch (viewType) {
            case ITEM_TYPE_CORNER:
                resultView = createCornerView(rowIndex, columnIndex, convertView, parent);
                break;

            case ITEM_TYPE_HEADER:
                resultView = createHeaderView(rowIndex, columnIndex, convertView, parent);
                break;

            case ITEM_TYPE_LAYER1:
                resultView = createFirstColumnView(rowIndex, columnIndex, convertView, parent);
                break;

            case ITEM_TYPE_LAYER2_CODE:
                resultView = createTitleCodeView(rowIndex, columnIndex, convertView, parent);
                break;
            case ITEM_TYPE_VALUE:
                resultView = createValueView(rowIndex, columnIndex, convertView, parent);
                break;

            default:
                throw new RuntimeException("wtf?");
        }

        // A fresh listener carries this cell's position, because a recycled view would otherwise
        // keep the position of the cell it showed before.
        CellClickListener listener = new CellClickListener();
        listener.setPosition(rowIndex, columnIndex);
        resultView.setOnClickListener(listener);

        return resultView;
    }

    /**
     * 角
     */
    private View createCornerView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        TextView view;

        // A recycled view arrives with the previous cell's settings, so every property set below
        // must be set on every call.
        if (convertView == null) {
            view = (TextView) View.inflate(context, AppResources.LayoutRes.textview, null);
        } else {
            view = (TextView) convertView;
        }

        view.setBackgroundColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_title_bg)));
        view.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_text_assist)));

        // The corner text comes straight from data[0][0].
        view.setText(data[0][0]);
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dpToPx(context, 10);
        view.setPadding(padding, 0, 0, 0);

        return view;
    }


    /**
     * 列头
     */
    private View createHeaderView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        TextView view;

        if (convertView == null) {
            view = (TextView) View.inflate(context, AppResources.LayoutRes.textview, null);
        } else {
            view = (TextView) convertView;
        }

        view.setBackgroundColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_title_bg)));
        view.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_text_assist)));

        // Grid column c reads data[0][c + 1], skipping the corner title.
        view.setText(data[0][columnIndex + 1]);
        view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.setPadding(0, 0, DensityUtils.dpToPx(context, 10), 0);

        // With both bits set, the rise icon wins because it is applied last. With neither bit set,
        // the view keeps whatever drawable it already had.
        if (columnIndex == sortColumn) {
            if ((sortFlags & SORT_FALL) != 0) {
                showFallSortIcon(view);
            }

            if ((sortFlags & SORT_RISE) != 0) {
                showRiseSortIcon(view);
            }
        } else {
            showDefaultSortIcon(view);
        }

        return view;
    }

    private void showRiseSortIcon(TextView view) {
        Drawable riseIcon = context.getResources().getDrawable(AppResources.DrawableRes.jc_zx_rise_sort_icon);
        // Bounds must be set because setCompoundDrawables draws with the bounds given. The 5 px
        // offset shifts the arrow right and down.
        riseIcon.setBounds(5, 5, riseIcon.getMinimumWidth() + 5, riseIcon.getMinimumHeight() + 5);
        view.setCompoundDrawables(null, null, riseIcon, null);
    }

    private void showFallSortIcon(TextView view) {
        Drawable fallIcon = context.getResources().getDrawable(AppResources.DrawableRes.jc_zx_fall_sort_icon);
        fallIcon.setBounds(5, 5, fallIcon.getMinimumWidth() + 5, fallIcon.getMinimumHeight() + 5);
        view.setCompoundDrawables(null, null, fallIcon, null);
    }

    private void showDefaultSortIcon(TextView view) {
        Drawable fallIcon = context.getResources().getDrawable(AppResources.DrawableRes.jc_zx_mr);
        fallIcon.setBounds(5, 5, fallIcon.getMinimumWidth() + 5, fallIcon.getMinimumHeight() + 5);
        view.setCompoundDrawables(null, null, fallIcon, null);
    }

    private View createFirstColumnView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.LayoutRes.item_table_first_body, null);
            SkinManager.getInstance().injectSkin(convertView);
        }

        // The split takes a regex, so the pipe is escaped. Three parts are required, and the icon
        // shows only when the third part is "3", ignoring case.
        String[] parts = data[rowIndex + 1][0].split("\\|");

        TextView title = convertView.findViewById(AppResources.IdRes.tv_title);
        title.setText(parts[0]);

        TextView code = convertView.findViewById(AppResources.IdRes.tv_code);
        code.setText(parts[1]);

        convertView.findViewById(AppResources.IdRes.tv_icon).setVisibility(parts[2].equalsIgnoreCase("3") ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private View createTitleCodeView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        // Expects at least "title|code", or parts[1] throws.
        String cellText = data[rowIndex + 1][columnIndex + 1];
        String[] parts = cellText.split("\\|");

        if (convertView == null) {
            convertView = View.inflate(context, AppResources.LayoutRes.item_table_custerm_body, null);
            SkinManager.getInstance().injectSkin(convertView);
        }

        TextView title = convertView.findViewById(AppResources.IdRes.tv_title);
        title.setText(parts[0]);

        TextView code = convertView.findViewById(AppResources.IdRes.tv_code);
        code.setText(parts[1]);

        // The size is derived from the title text with a base of 14 and applied to both lines so
        // they match.
        if (columnIndex == 0) {
            float textSize = NumberFormatUtils.calcTextSizeLarge(parts[0], 14);
            title.setTextSize(textSize);
            code.setTextSize(textSize);
        } else {
            title.setTextSize(14);
            code.setTextSize(14);
        }

        return convertView;
    }


    private View createValueView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.LayoutRes.listitem_horizontal_sort_view, null);
            SkinManager.getInstance().injectSkin(convertView);
        }

        String cellText = data[rowIndex + 1][columnIndex + 1];

        TextView textView = convertView.findViewById(AppResources.IdRes.tv_value);
        textView.setText(cellText);

        // Columns 1 to 4 are coloured by sign. Text starting with "-" gets the fall colour, or the
        // rise colour when the session's rise-colour setting is false. "0.00" and "0.00%" get the
        // suspension colour, "--" and "-0.00" get the heading colour, and anything else gets the
        // rise colour, or the fall colour when the setting is false. For example, with the setting
        // true "-1.25" shows in cor_public_fall and "3.10" in cor_public_rise.
        if (columnIndex == 1 || columnIndex == 2 || columnIndex == 3 || columnIndex == 4) {
            if (cellText.startsWith("-") || TextUtils.equals(cellText, emptyValue)
                    || TextUtils.equals(emptyPercent, cellText)) {
                // Checked first because both strings begin with "-" and would otherwise be
                // coloured as a fall.
                if (TextUtils.equals(cellText, "--")
                        || TextUtils.equals(cellText, emptyChange)) {
                    textView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_topic_headings)));
                } else {
                    if (cellText.startsWith("-")) {
                        if (AppSession.getInstance().getRiseColor()) {
                            textView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_fall)));
                        } else {
                            textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
                        }
                    } else {
                        textView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_text_suspension)));
                    }
                }
            } else {
                if (AppSession.getInstance().getRiseColor()) {
                    textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
                } else {
                    textView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_fall)));
                }
            }
        } else {
            textView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorId(AppResources.ColorRes.cor_public_topic_headings)));
        }
        // Only column 1 sizes its text from the content; the other columns use 14.
        if (1 == columnIndex) {
            float textSize = NumberFormatUtils.calcTextSizeLarge(cellText, 14);
            textView.setTextSize(textSize);
        } else {
            textView.setTextSize(14);
        }
        return convertView;
    }

    @Override
    public int getColumnWidth(int columnIndex) {
        // The name column and column 0 use 130 dp, columns 1 and 2 use 100 dp, and later columns
        // use 110 dp.
        if (columnIndex == -1 || columnIndex == 0) {
            return firstColumnWidth;
        } else if (columnIndex == 0 || columnIndex == 1 || columnIndex == 2) {
            return narrowColumnWidth;
        } else {
            return wideColumnWidth;
        }
    }


    public interface OnCellClickListener {
        void onCellClick(int row, int column, View view);
    }

    /**
     * Built per cell by getView; row and column must be set through setPosition before a click
     * arrives.
     */
    class CellClickListener implements View.OnClickListener {
        int index;
        int row;
        int column;


        public void setPosition(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public void onClick(View v) {
            // only header cells report clicks
            if (clickListener != null && row == -1) {
                clickListener.onCellClick(row, column, v);
            }
        }
    }

    public OnCellClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Replaces the whole array, and counts and cells read the new one on their next call. It must
     * keep the same layout, with a header row and a name column.
     */
    public void setData(String[][] data) {
        this.data = data;
    }

    public void setClickListener(OnCellClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
