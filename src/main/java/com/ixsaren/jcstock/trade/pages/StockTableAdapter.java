/*
 * Renders a two-dimensional table of stock positions for a grid with a frozen first column and a
 * header row. Row 0 of tableData holds the column titles and column 0 holds each stock's
 * newline-separated description; grid indices are shifted by one, so -1 means the header row or
 * first column and cell (r, c) reads tableData[r+1][c+1]. getItemViewType routes each cell to a
 * builder: sortable header, stock description view, text cell or an empty bottom filler. Odd rows
 * get zero height and blank content, so only even rows show data. Cell taps and sort changes go to
 * one OnCellClickListener, and the adapter keeps the current sort column and direction to restore
 * header state on rebinding.
 */
package com.ixsaren.jcstock.trade.pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig;
import com.ixsaren.jcstock.ui.pms.ObservableGridAdapter;
import com.ixsaren.jcstock.view.text.SpacerSpan;
import com.zhy.changeskin.SkinManager;

import app.skin.LunaResourceMapper;

public class StockTableAdapter<T> extends ObservableGridAdapter {
    private Context context;
    private Resources resources;
    private T[][] tableData;


    private int textColor;
    private int headerTextColor;
    private int highlightRow = -1;
    private boolean usMode;
    private boolean highlightEnabled = false;
    /**
     * Stored in dp; getRowHeight converts it to pixels each time the highlighted row is measured.
     */
    private int highlightHeight = 0;

    private Drawable headerBackground;
    private Drawable cellBackground;
    private Drawable firstColumnBackground;

    private OnCellClickListener cellClickListener;

    private static final int HEADER_HEIGHT_DP = 28;
    private static final int ROW_HEIGHT_DP = 66;

    private int columnWidth;
    private final int paddingStart;
    private final int paddingEnd;
    private final int priceColumnWidth;

    private int iconSize;
    /**
     * Only this exact string counts as a zero change in setChangeTextColor, so "0" or "0.000" get
     * the positive color.
     */
    private final String zeroValueText = "0.00";

    private final int altColumnWidth;

    private final int rowHeight;
    private final int headerHeight;
    private static final int NO_PADDING_DP = 0;


    /**
     * Built from 0 dp, so the bottom filler row takes no height.
     */
    private final int lastRowHeight;
    private static final int COLUMN_WIDTH_DP = 80;
    private static final int PRICE_COLUMN_WIDTH_DP = 137;

    private static final int PADDING_START_DP = 20;

    private static final int PADDING_END_DP = 5;


    private static final int ICON_SIZE_DP = 12;
    private static final float HEADER_TEXT_SIZE_SP = 12.0f;
    private static final int SMALL_TEXT_SIZE_SP = 10;
    private static final int LARGE_TEXT_SIZE_SP = 12;
    /**
     * Length of the first line above which the second line is drawn at 10 sp instead of 12 sp.
     */
    private static final int LINE_BREAK_THRESHOLD = 8;

    /**
     * Marks the header row or the first column in the grid's shifted indices.
     */
    private static final int NO_INDEX = -1;
    /**
     * Zero, used both as a row height and as a start index in span and substring calls.
     */
    private static final int NO_HIGHLIGHT = 0;

    /**
     * View types 0 to 3 are the ones getItemViewType returns, matching this count.
     */
    private static final int VIEW_TYPE_COUNT = 4;
    private static final int VIEW_TYPE_BODY = 0;
    private static final int VIEW_TYPE_BODY_ALT = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    private static final int VIEW_TYPE_EXTRA = 4;

    /**
     * Results of getChangeMode; STATE_ALT marks columns whose text is colored by its sign.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_ALT = 1;
    private static final int STATE_OTHER = 2;

    /**
     * -2 matches no column, since header columns run from -1 upward, so every header starts reset.
     */
    public int sortColumn = -2;
    public SortingTextView.SortingType sortType = SortingTextView.SortingType.NORMAL;

    public StockTableAdapter(Context context) {

        this(context, null, false);
    }

    /**
     * All dimensions are converted from dp once here with the current display metrics; tableData
     * may be null, in which case the grid reports no rows or columns.
     */
    public StockTableAdapter(Context context, T[][] tableData, boolean usMode) {

        this.context = context;
        this.resources = context.getResources();
        this.usMode = usMode;
        this.columnWidth = dpToPx(COLUMN_WIDTH_DP);
        this.altColumnWidth = dpToPx(COLUMN_WIDTH_DP);

        this.priceColumnWidth = dpToPx(PRICE_COLUMN_WIDTH_DP);
        this.rowHeight = dpToPx(ROW_HEIGHT_DP);

        this.headerHeight = dpToPx(HEADER_HEIGHT_DP);
        this.lastRowHeight = dpToPx(NO_PADDING_DP);

        this.paddingStart = dpToPx(PADDING_START_DP);

        this.paddingEnd = dpToPx(PADDING_END_DP);

        this.iconSize = dpToPx(ICON_SIZE_DP);
        loadResources();
        setData(tableData);
    }

    private void loadResources() {
        this.textColor = resources.getColor(LunaResourceMapper.Companion.mapColor(R.color.c0));

        this.headerTextColor = ResourceUtils.getThemeColor(context, R.color.cor_table_head_title);

        this.headerBackground = ResourceUtils.getThemeDrawable(context, R.drawable.position_textview_bg);
        this.cellBackground = ResourceUtils.getThemeDrawable(context, R.drawable.position_textview_bg);
        this.firstColumnBackground = ResourceUtils.getThemeDrawable(context, R.drawable.position_textview_left_bg);

    }

    protected void onBindLayout(ConstraintLayout view) {
    }

    /**
     * Only replaces the array; header titles, column widths and change modes are read from it on
     * every call, so row 0 must stay the header.
     */
    public void setData(T[][] data) {
        this.tableData = data;
    }

    public interface OnCellClickListener {
        void onCellClick(int row, int column, View view);

        void onSortingChanged(int column, SortingTextView sortTxt, SortingTextView.SortingType sortType);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }

    public OnCellClickListener getOnCellClickListener() {
        return cellClickListener;
    }

    /**
     * highlightHeight is in dp. The highlight only applies while enabled is true, and a highlight
     * on the second-to-last row yields height 0 instead.
     */
    public void setHighlightRow(int highlightHeight, int highlight, boolean enabled) {
        this.highlightRow = highlight;
        this.highlightHeight = highlightHeight;
        this.highlightEnabled = enabled;
    }


    @Override
    public int getRowCount() {
        if (tableData == null) {
            return 0;
        }
        // The count equals tableData.length, one more than the data rows; the extra last grid row
        // is the bottom filler, whose builder never reads tableData. Example: a header plus 3 data
        // rows gives length 4, data in grid rows 0 to 2 and row 3 as the bottom view.
        int rows = tableData.length;
        return tableData.length < 1 ? 0 : rows;
    }

    @Override
    public int getColumnCount() {
        if (tableData == null || tableData.length <= 0) {
            return 0;
        }
        int columns = tableData[0].length;
        // Array column 0 is the frozen first column shown at index -1, so the scrollable count is
        // one less than the row's length.
        return columns - 1;
    }


    @Override
    public int getItemViewType(int row, int column) {
        // The header check comes first, so the first column's header also gets the sorting view;
        // the last-row check precedes the column check, so every cell in the last row becomes the
        // bottom view.
        if (row == NO_INDEX) {
            return VIEW_TYPE_HEADER;
        } else if (row == getRowCount() - 1) {
            return VIEW_TYPE_BOTTOM;
        } else if (column == NO_INDEX) {
            return VIEW_TYPE_BODY;
        } else {
            return VIEW_TYPE_BODY_ALT;
        }
    }


    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getRowHeight(int row) {
        // Example with 5 grid rows: header 28 dp, row 4 the bottom filler at 0, rows 1 and 3 at 0,
        // rows 0 and 2 at 66 dp unless one is the enabled highlight row, which takes
        // highlightHeight dp; a highlight on row 3 (count minus 2) still yields 0.
        if (row == NO_INDEX) {
            return headerHeight;
        } else if (row == getRowCount() - 1) {
            return lastRowHeight;
        } else if (highlightEnabled && row == highlightRow) {
            if (row == getRowCount() - 2) {
                return NO_HIGHLIGHT;
            }
            return dpToPx(highlightHeight);
        } else if (row % 2 == 1) {

            return NO_HIGHLIGHT;
        } else {
            return rowHeight;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        // Any unexpected type falls back to a plain text cell.
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            case VIEW_TYPE_BODY:
                return createStockView(row, column, convertView, parent);
            case VIEW_TYPE_BODY_ALT:
                return createTextView(row, column, convertView, parent);
            case VIEW_TYPE_BOTTOM:
                return createBottomView(row, column, convertView, parent);
            case VIEW_TYPE_HEADER:
                return createSortingView(row, column, convertView, parent);
        }
        return createTextView(row, column, convertView, parent);
    }

    @Override
    public int getColumnWidth(int column) {
        if (column == NO_INDEX) {
            return priceColumnWidth;
        }
        // In US mode a scrollable column widens to the first column's width when its header text
        // equals the USD price and cost price string.
        if (usMode) {
            String name = tableData[0][column + 1].toString();
            if (StringUtils.isEqual(name, context.getString(R.string.str_stock_header_price_and_cost_price_usd))) {
                return priceColumnWidth;
            } else {
                return columnWidth;
            }
        }
        return columnWidth;
    }

    private View createSortingView(int row, int column, View convertView, ViewGroup parent) {
        // A recycled header view is reused as is; only LinearLayout roots are bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.sorttextview, null);
        }
        if (convertView instanceof LinearLayout) {
            if (row == NO_INDEX) {
                bindSortingHeader(convertView, column);
            }
        }
        return convertView;
    }

    private View createBottomView(int row, int column, View convertView, ViewGroup parent) {
        // The bottom filler holds no data, so nothing is bound on reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_table_first_body_with_stock_type_bottom, null);
        }
        return convertView;
    }

    private View createTextView(int row, int column, View convertView, ViewGroup parent) {
        try {
            // Text cells keep their holder in a tag keyed by the view's id, while stock views use
            // the plain tag; getHolder checks both.
            ViewHolder holder = getHolder(convertView);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.textview_new, null);
                holder = new ViewHolder();
                convertView.setOnClickListener(holder);
                convertView.setTag(convertView.getId(), holder);
            }
            // The position is updated on every bind so a recycled view reports its new cell when
            // tapped.
            holder.setPosition(row, column);
            TextView txt = (TextView) convertView;
            txt.setTextColor(textColor);
            // Odd rows are blanked rather than bound, matching their zero height.
            if (row == NO_INDEX || row % 2 == 0) {
                bindCellText(txt, row, column);
            } else {
                txt.setText("");
            }
            alignCell(txt, column);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void bindCellText(TextView txt, int row, int column) {
        // Text after the first newline is a second line styled on its own; the first line drives
        // sign coloring and size estimation.
        String str = tableData[row + 1][column + 1].toString();
        int index = str.indexOf("\n");
        if (index != NO_INDEX) {
            setSpannedText(txt, str, index, row, column);
        } else {
            setPlainText(txt, str, row, column);
        }
        // Header styling applies only to the header row and the drag icon only to the first
        // column's header; body cells get the cell background and an estimated text size instead.
        if (row == NO_INDEX) {
            styleHeaderCell(txt);
            if (column == NO_INDEX) {
                appendDragIcon(txt);
            }
        } else {
            styleSecondLine(txt, str, index);
        }
        // Runs last because it rebuilds the text from its plain string and adds size spans to the
        // second line.
        applyLineSizeSpans(txt, row, column);
    }

    private void setSpannedText(TextView txt, String str, int index, int row, int column) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);

        // Only the first column's second line gets the c1 color.
        if (column == NO_INDEX) {
            int colorId = resources.getColor(LunaResourceMapper.Companion.mapColor(R.color.c1));
            ColorStateList color = ColorStateList.valueOf(colorId);
            spannable.setSpan(new TextAppearanceSpan(null, 0, 0, color, null),
                    index, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        txt.setText(spannable);

        // In sign-colored columns the whole cell takes the color of the first line's sign, so
        // "-3.20\n-1.5%" uses the negative change color.
        if (getChangeMode(row, column) == STATE_ALT) {
            setChangeTextColor(txt, str.substring(NO_HIGHLIGHT, index));
        }
    }

    private void styleHeaderCell(TextView txt) {
        txt.setBackground(headerBackground);
        txt.setTextColor(headerTextColor);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, HEADER_TEXT_SIZE_SP);
    }


    /**
     * Text size is estimated from the first line only, so a long second line does not shrink the
     * cell.
     */
    private void styleSecondLine(TextView txt, String str, int index) {
        txt.setBackground(cellBackground);
        String estimate = str;
        if (index != NO_INDEX) {
            estimate = str.substring(NO_HIGHLIGHT, index);
        }
        float size = TextSizeUtils.estimateTextSize(estimate);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    private void setPlainText(TextView txt, String str, int row, int column) {
        txt.setText(str);
        if (getChangeMode(row, column) == STATE_ALT) {
            setChangeTextColor(txt, str);
        }
    }

    private void appendDragIcon(TextView txt) {
        String indicator = txt.getText().toString();
        // " 0" appends a placeholder character; the ImageSpan then draws the drag icon, iconSize
        // square, over that last character.
        SpannableString spannable = new SpannableString(indicator + " 0");
        spannable.setSpan(new SpacerSpan(iconSize), NO_HIGHLIGHT, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable icon = resources.getDrawable(R.drawable.jc_icon_drag_gray);
        icon.setBounds(NO_HIGHLIGHT, NO_HIGHLIGHT, iconSize, iconSize);
        ImageSpan span = new ImageSpan(icon);
        spannable.setSpan(span, spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txt.setText(spannable);
    }

    private void alignCell(TextView txt, int column) {
        if (column == NO_INDEX) {
            txt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            txt.setPadding(paddingStart, NO_PADDING_DP, NO_PADDING_DP, NO_PADDING_DP);
        } else {
            txt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            txt.setPadding(NO_PADDING_DP, NO_PADDING_DP, paddingEnd, NO_PADDING_DP);
        }
    }

    private void applyLineSizeSpans(TextView txt, int row, int column) {
        String str = txt.getText().toString();
        int index = str.indexOf("\n");
        if (index == NO_INDEX) {
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        // Example: "12345.678\n..." has its newline at index 9, above 8, so the second line uses
        // 10 sp; "12.30\n..." has it at 5 and gets 12 sp. Spans run from the newline to the end.
        if (index > LINE_BREAK_THRESHOLD) {
            spannable.setSpan(new AbsoluteSizeSpan(SMALL_TEXT_SIZE_SP, true), index, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new AbsoluteSizeSpan(LARGE_TEXT_SIZE_SP, true), index, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Columns -1 and 0 and sign-colored columns keep their own color; other columns show the
        // second line in the header title color.
        if (column != NO_HIGHLIGHT && column != NO_INDEX && getChangeMode(row, column) != STATE_ALT) {
            int secondaryColor = resources.getColor(ResourceUtils.resolveColorId(R.color.cor_table_head_title));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(secondaryColor);
            spannable.setSpan(colorSpan, index, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txt.setText(spannable);
    }

    private View createStockView(int row, int column, View convertView, ViewGroup parent) {
        ViewHolder holder = getHolder(convertView);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_table_first_body_with_stock_type_new, null);
            holder = new ViewHolder();
            SkinManager.getInstance().injectSkin(convertView);
            convertView.setOnClickListener(holder);
            convertView.setTag(holder);
        }
        holder.setPosition(row, column);
        // Odd rows get a cleared view so a recycled stock view shows nothing in the collapsed
        // rows.
        if (row % 2 == 0) {
            bindStockCell(convertView, row);
        } else {
            clearStockCell(convertView);
        }
        // The background is set on every bind, after skin injection at inflation.
        convertView.setBackground(firstColumnBackground);
        return convertView;
    }


    /**
     * Hides the optional markers as well as blanking the texts.
     */
    private void clearStockCell(View view) {
        StockViewUtils.setTextByIdOrDefault(view, R.id.tv_title, "");
        StockViewUtils.setTextByIdOrDefault(view, R.id.tv_code, "");
        StockViewUtils.setTextByIdOrDefault(view, R.id.market_tip, "");
        view.findViewById(R.id.tv_covered_option).setVisibility(View.GONE);
        view.findViewById(R.id.tv_status).setVisibility(View.GONE);
        view.findViewById(R.id.tv_status2).setVisibility(View.GONE);
    }


    private void bindStockCell(View convertView, int row) {
        // After splitting, fields[0] and fields[1] fill title and code in an order set by isUsRow,
        // fields[2] is the market tip and the input to isUsRow, fields[3] equal to "1" shows the
        // covered option marker, and a non-blank fields[4] is the status text. Fewer than two
        // parts leaves the view unchanged.
        String str = tableData[row + 1][0].toString();
        String[] fields = str.split("\n");
        if (fields.length < 2) {
            return;
        }
        boolean isUs = isUsRow(fields);
        setTitleAndCode(convertView, fields, isUs);
        setMarketTip(convertView, fields);
        setCoveredOption(convertView, fields);
        setStatusVisibility(convertView, fields, isUs);
    }

    /**
     * Decides the order of the first two fields. Without a market part it returns true; otherwise
     * the market code chooses between the US and HK flags of OrderFollowConfig.
     */
    private boolean isUsRow(String[] fields) {
        if (fields.length < 3) {
            return true;
        }
        if (AppSession.isUsCode(fields[2])) {
            return OrderFollowConfig.Companion.getIsPositionUsStockCode();
        }
        return OrderFollowConfig.Companion.getIsPositionHkStockCode();
    }

    /**
     * true puts fields[0] in the title and the processed fields[1] in the code view; false swaps
     * them.
     */
    private void setTitleAndCode(View view, String[] fields, boolean isUs) {
        if (isUs) {
            StockViewUtils.setTextByIdOrDefault(view, R.id.tv_title, fields[0]);
            StockViewUtils.setTextByIdOrDefault(view, R.id.tv_code, StockViewUtils.getCodeAfterAt(fields[1]));
        } else {
            StockViewUtils.setTextByIdOrDefault(view, R.id.tv_title, StockViewUtils.getCodeAfterAt(fields[1]));
            StockViewUtils.setTextByIdOrDefault(view, R.id.tv_code, fields[0]);
        }
    }

    private void setMarketTip(View view, String[] fields) {
        if (fields.length > 2) {
            StockViewUtils.setTextByIdOrDefault(view, R.id.market_tip, fields[2]);
        }
    }

    private void setCoveredOption(View view, String[] fields) {
        boolean isCovered = fields.length > 3 && StringUtils.isEqual("1", fields[3]);
        view.findViewById(R.id.tv_covered_option).setVisibility(isCovered ? View.VISIBLE : View.GONE);
    }

    private void setStatusVisibility(View view, String[] fields, boolean isUs) {
        // The status goes to tv_status for one order and tv_status2 for the other, with the other
        // hidden; a blank or absent status hides both.
        if (fields.length > 4 && (!StringUtils.isBlank(fields[4]))) {
            if (isUs) {
                view.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_status2).setVisibility(View.GONE);
                StockViewUtils.setTextByIdOrDefault(view, R.id.tv_status, fields[4]);
            } else {
                view.findViewById(R.id.tv_status).setVisibility(View.GONE);
                view.findViewById(R.id.tv_status2).setVisibility(View.VISIBLE);
                StockViewUtils.setTextByIdOrDefault(view, R.id.tv_status2, fields[4]);
            }
        } else {
            view.findViewById(R.id.tv_status).setVisibility(View.GONE);
            view.findViewById(R.id.tv_status2).setVisibility(View.GONE);
        }
    }

    private void setChangeTextColor(TextView change, String text) {
        // Picks the change color by sign: "--" and exactly "0.00" get the zero color, a leading
        // minus the negative color, anything else the positive color. Example: "+2.10" and "0.0"
        // both get the positive color.
        if (TextUtils.equals(text, "--")) {
            change.setTextColor(resources.getColor(StockViewUtils.getChangeColorOrSuspension(0.0)));
        } else if (text.startsWith("-")) {
            change.setTextColor(resources.getColor(StockViewUtils.getChangeColorOrSuspension(-1.0)));
        } else if (!TextUtils.equals(text, zeroValueText)) {
            change.setTextColor(resources.getColor(StockViewUtils.getChangeColorOrSuspension(1.0)));
        } else {
            change.setTextColor(resources.getColor(StockViewUtils.getChangeColorOrSuspension(0.0)));
        }
    }

    private void bindSortingHeader(View convertView, int column) {

        SortingTextView sortingTextView = convertView.findViewById(R.id.tv_name);
        // The listener is reattached on each bind so it captures the column this recycled header
        // now shows.
        sortingTextView.setSortingLister(type -> onSortingChanged(column, sortingTextView, type));
        styleSortingHeader(sortingTextView, convertView, column);
        // Restores the stored sort indicator only on the sorted column; all others are reset so a
        // recycled header does not show another column's arrow.
        if (column == sortColumn) {
            sortingTextView.setDefaultSortType(sortType);
        } else {
            sortingTextView.reset();
        }
    }

    private void onSortingChanged(int column, SortingTextView sortTxt, SortingTextView.SortingType type) {
        // Sort state is recorded only when a listener exists, so without one header changes are
        // not remembered across rebinds.
        if (cellClickListener != null) {
            sortColumn = column;
            sortType = type;
            cellClickListener.onSortingChanged(column, sortTxt, type);
        }
    }

    private void styleSortingHeader(SortingTextView sortingTextView, View convertView, int column) {
        sortingTextView.setTextColor(com.android.base.develop.utils.other.ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(R.color.c1)));
        sortingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, HEADER_TEXT_SIZE_SP);
        convertView.setBackground(headerBackground);
        // Titles come from row 0 of tableData, shifted by one like body cells.
        sortingTextView.setText(tableData[0][column + 1].toString());
        LinearLayout layout = (LinearLayout) convertView;
        if (column == NO_INDEX) {
            layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            convertView.setPadding(paddingStart, NO_PADDING_DP, NO_PADDING_DP, NO_PADDING_DP);

        } else {
            layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            convertView.setPadding(NO_PADDING_DP, NO_PADDING_DP, paddingEnd, NO_PADDING_DP);
        }
    }

    /**
     * Returns the holder from the plain tag, or for a TextView from the tag keyed by its id;
     * otherwise a fresh holder that is attached to no view.
     */
    private ViewHolder getHolder(View view) {
        if (view != null) {
            Object holder = view.getTag();
            if (holder instanceof View.OnClickListener) {
                return (ViewHolder) holder;
            }
            if (view instanceof TextView) {
                holder = view.getTag(((TextView) view).getId());
                if (holder instanceof View.OnClickListener) {
                    return (ViewHolder) holder;
                }
            }
        }
        return new ViewHolder();
    }

    private int getChangeMode(int row, int column) {
        // The header row (-1) and odd rows never get sign coloring.
        if (row < STATE_NORMAL || row % 2 == 1) {
            return STATE_NORMAL;
        }
        if (tableData == null || tableData.length == STATE_NORMAL) {
            return STATE_NORMAL;
        }
        // STATE_NORMAL and STATE_ALT serve as 0 and 1 here, reading the header title
        // tableData[0][column+1].
        String name = tableData[STATE_NORMAL][column + STATE_ALT].toString();
        // Only the daily profit and profit/loss ratio columns return STATE_ALT; other columns
        // return STATE_OTHER.
        if (StringUtils.isEqual(name, context.getString(R.string.str_daily_profit))
                || StringUtils.isEqual(name, context.getString(R.string.str_profit_loss_ratio2))) {
            return STATE_ALT;
        }
        return STATE_OTHER;
    }

    private int dpToPx(int dp) {
        // Rounded to the nearest pixel; for example, 80 dp at density 2.75 gives 220 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    private class ViewHolder implements View.OnClickListener {
        private int row;
        private int column;

        public void setPosition(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public void onClick(View v) {
            // The listener fires only when the tapped view has one of these two ids and the cell
            // is not in the header row.
            boolean positionArea = v.getId() == R.id.tv_name || v.getId() == R.id.rl_table_first_boddy_item;
            boolean validCell = cellClickListener != null && row != NO_INDEX;
            if (positionArea && validCell) {
                cellClickListener.onCellClick(row, column, v);
            }
        }
    }
}
