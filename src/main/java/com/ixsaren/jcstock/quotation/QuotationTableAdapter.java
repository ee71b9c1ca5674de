/*
 * Supplies cells for a scrollable quotation grid backed by a String[][] whose row 0 holds header
 * titles and whose column 0 holds "name,code,market" text for each stock. The grid asks for
 * positions with row -1 for the header and column -1 for the fixed left column, so every builder
 * shifts indexes by one into the array. getView picks a builder per cell kind through
 * getItemViewType and then attaches a fresh click handler. Sort arrows depend on the public
 * sortColumn and sortState fields, and price colours come from getChangeColor together with the
 * session's rise-colour preference; setData swaps the whole array and triggers a redraw.
 */
package com.ixsaren.jcstock.quotation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.ui.pms.ObservableGridAdapter;
import com.zhy.changeskin.SkinManager;

public class QuotationTableAdapter extends ObservableGridAdapter {
	/**
	 * Receives clicks on body cells, including the fixed left column, where column arrives as -1.
	 */
	public interface CellClickListener {
		public void onCellClick(int row, int column, View data);
	}

	/**
	 * Receives clicks on header cells, where row is -1; the top-left corner arrives with column -1
	 * as well.
	 */
	public interface HeaderClickListener {
		public void onHeaderClick(int row, int column, View data);
	}

	/**
	 * Holds the grid position captured when its view was bound and routes a click to one of the
	 * two listeners depending on whether that position lies in the header row.
	 */
	class CellClickHandler implements View.OnClickListener {
		int row;
		int column;
		int type;

		public void setPosition(int row, int column) {
			this.row = row;
			this.column = column;
		}

		@Override
		public void onClick(View v) {
				// A row of -1 means the header row, so header clicks, the top-left corner
				// included, never reach the cell listener; a listener that was never set makes the
				// click a no-op.
				if (row == -1) {
					if (getHeaderClickListener() != null)
						getHeaderClickListener().onHeaderClick(row, column, v);
				} else if (cellClickListener != null) {
					cellClickListener.onCellClick(row, column, v);
				}
		}
	}

	/**
	 * Width in dp for grid columns beyond index 2, converted to pixels once in the constructor.
	 */
	private final static int DEFAULT_COLUMN_WIDTH_DP = 110;

	/**
	 * Height in dp for body rows; the header row uses 35dp instead, see getRowHeight.
	 */
	private final static int DEFAULT_ROW_HEIGHT_DP = 60;

	private CellClickListener cellClickListener = null;

	// 指定的填充字符
	private String defaultNegative = "-0.00";
	// 指定的填充字符
	private String defaultPercent = "0.00%";
	// 指定的填充字符
	private String defaultValue = "0.00";

	/**
	 * Bit flags for sortState; when both bits are set the header builders test SORT_FALL first, so
	 * the falling arrow wins.
	 */
	public final static int SORT_FALL = 0x0002;

	public final static int SORT_RISE = 0x0001;

	private int columnWidth;
	private Context context;

	private String[][] data;
	private HeaderClickListener headerClickListener = null;

	private int rowHeight;
	/**
	 * Grid column that shows a sort arrow; the default of -1 matches the top-left header, which
	 * still shows the neutral icon while sortState is 0.
	 */
	public int sortColumn = -1;
	/**
	 * Combination of the SORT_RISE and SORT_FALL bits; 0 means the neutral icon.
	 */
	public int sortState = 0;

	/**
	 * Converts the dp defaults to pixels with the current display metrics, so at a density of 2.0
	 * columns become 220px and rows 120px. The array reference is kept as given, so later edits to
	 * it show on the next redraw.
	 */
	public QuotationTableAdapter(Context context, String[][] data) {
		super();
		Resources resources = context.getResources();
		this.columnWidth = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, DEFAULT_COLUMN_WIDTH_DP,
				resources.getDisplayMetrics()));
		this.rowHeight = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ROW_HEIGHT_DP,
				resources.getDisplayMetrics()));
		this.data = data;
		this.context = context;
	}

	public HeaderClickListener getHeaderClickListener() {
		return headerClickListener;
	}

	private void setFallSortIcon(TextView tv) {
		Drawable imageDrawable = context.getResources().getDrawable(
				AppResources.DrawableRes.jc_zx_fall_sort_icon);

		// setCompoundDrawables draws with the drawable's own bounds, so bounds must be set first;
		// the 5px offset shifts the arrow right and down from the origin.
		imageDrawable.setBounds(5, 5, imageDrawable.getMinimumWidth() + 5,
				imageDrawable.getMinimumHeight() + 5);

		tv.setCompoundDrawables(null, null, imageDrawable, null);
	}

	/**
	 * Builds a body cell for grid column 0 or above from data[row + 1][column + 1], reusing v when
	 * the grid passes a recycled view and injecting the skin only on fresh inflation.
	 */
	private View getDataView(int row, int column, View v, ViewGroup parent) {
		if (v == null) {
			v = View.inflate(context, AppResources.LayoutRes.listitem_horizontal_sort_view, null);
			SkinManager.getInstance().injectSkin(v);
		}
		final String value = data[row + 1][column + 1];
		TextView tv = v.findViewById(AppResources.IdRes.tv_value);
		tv.setText(value);

		// Grid columns 0 and 1 are both coloured by array column 2, which is grid column 1, so the
		// two cells in a row share one rise or fall colour; every other column uses the skin's
		// heading colour.
		if (column == 0) {
			tv.setTextColor(getChangeColor(data[row + 1][2]));
		} else if (column == 1) {
			tv.setTextColor(getChangeColor(value));
		} else {
			tv.setTextColor(context.getResources().getColor(ResourceUtils
							.getSkinResId(AppResources.ColorRes.cor_public_topic_headings)));
		}
		// Only grid column 1 gets a size computed by calcTextSizeLarge from its text with base 14;
		// every other column is set back to 14, which also resets a recycled view.
		if (1==column) {
			tv.setTextSize(NumberFormatUtils.calcTextSizeLarge(value, 14));
		}
		else {
			tv.setTextSize(14);
		}

		return v;
	}

	/**
	 * Splits the cell text on commas into title and code; the text must contain a comma, or
	 * reading index 1 throws. When column is 0 both labels are sized from the title text.
	 */
	private View getTitleCodeView(int row, int column, View v, ViewGroup parent) {
		if (v == null) {
			v = View.inflate(context, AppResources.LayoutRes.item_table_custerm_body, null);
			SkinManager.getInstance().injectSkin(v);
		}
		final String value = data[row + 1][column + 1];
		String[] title_code = value.split(",");
		TextView tv = v.findViewById(AppResources.IdRes.tv_title);
		tv.setText(title_code[0]);

		TextView tv_code = v.findViewById(AppResources.IdRes.tv_code);
		tv_code.setText(title_code[1]);

		if (column==0) {
			tv.setTextSize(NumberFormatUtils.calcTextSizeLarge(title_code[0], 14));
			tv_code.setTextSize(NumberFormatUtils.calcTextSizeLarge(title_code[0], 14));
		}
		else {
			tv.setTextSize(14);
			tv_code.setTextSize(14);
		}
		return v;
	}

	/**
	 * Classifies the text by its leading minus sign or by exact zero forms. "--" and "-0.00" get
	 * the heading colour; other negative text such as "-1.25%" is a fall; "0.00" and "0.00%" get
	 * the suspension colour; anything else, such as "2.10", is a rise. When getRiseColor() is true
	 * rises use cor_public_rise and falls cor_public_fall, and when false the two swap. "-0.00%"
	 * matches none of the zero forms and is coloured as a fall.
	 */
	private int getChangeColor(String changePercentage) {
		if (changePercentage.startsWith("-")
				|| TextUtils.equals(changePercentage, defaultValue)
				|| defaultPercent.equals(changePercentage)) {
			// "--" reaches this block because it starts with a minus sign, so it has to be tested
			// here before the generic negative branch.
			if (TextUtils.equals(changePercentage, "--")
					|| TextUtils.equals(changePercentage, defaultNegative))
				// 停牌
				return ResourceUtils
						.getSkinColor(context,
								AppResources.ColorRes.cor_public_topic_headings);
			if (changePercentage.startsWith("-")) {
				// 跌
				if (AppSession.getInstance().getRiseColor()) {
					// 红涨
					return ResourceUtils
							.getSkinColor(context,
									AppResources.ColorRes.cor_public_fall);
				} else {
					// 绿涨
					return context.getResources().getColor(
							AppResources.ColorRes.cor_public_rise);
				}
			} else {
				return ResourceUtils.getSkinColor(context, AppResources.ColorRes.cor_public_text_suspension);
			}
		} else {
			// 涨
			if (AppSession.getInstance().getRiseColor()) {
				return context.getResources().getColor(
						AppResources.ColorRes.cor_public_rise);
			} else {
				return ResourceUtils
						.getSkinColor(context, AppResources.ColorRes.cor_public_fall);
			}
		}
	}

	/**
	 * Fills the fixed left column from data[row + 1][0] in the form "title,code,market"; the split
	 * limit of -1 keeps a trailing empty field, so "Foo,001," yields an empty market and hides the
	 * tag. At least two commas are needed, because index 2 is always read.
	 */
	private View getFirstColumnView(int row, int column, View v,
			ViewGroup parent) {
		if (v == null) {
			v = View.inflate(context, AppResources.LayoutRes.item_table_first_body_with_stock_type, null);
			SkinManager.getInstance().injectSkin(v);
		}

		final String value = data[row + 1][0];

		String[] title_code = value.split(",", -1);
		TextView tv = v.findViewById(AppResources.IdRes.tv_title);
		tv.setText(title_code[0]);

		TextView tv_code = v.findViewById(AppResources.IdRes.tv_code);
		tv_code.setText(title_code[1]);
		TextView market_tip = v.findViewById(AppResources.IdRes.market_tip);
		if (TextUtils.isEmpty(title_code[2])) {
			market_tip.setVisibility(View.GONE);
		} else {
			market_tip.setVisibility(View.VISIBLE);
			market_tip.setText(title_code[2]);
		}
		return v;
	}

	/**
	 * Draws the top-left header cell from data[0][0]; background, colours, padding and icon are
	 * set on every bind so a recycled view carries nothing over. The inflated layout's root must
	 * be a TextView for the cast.
	 */
	private View getLeftHeaderView(int row, int column, View v, ViewGroup parent) {
		if (v == null) {
			v = View.inflate(context, AppResources.LayoutRes.textview, null);
		}

		TextView tv = (TextView) v;
		tv.setBackgroundColor(context.getResources().getColor(ResourceUtils.getSkinResId(
				AppResources.ColorRes.cor_public_title_bg)));
		tv.setTextColor(context.getResources().getColor(ResourceUtils
						.getSkinResId(AppResources.ColorRes.cor_public_text_assist)));
		tv.setText(data[0][0]);
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tv.setPadding(DensityUtils.dp2px(context, 10), 0,
				DensityUtils.dp2px(context, 30), 0);
		// Column is always -1 for this cell, so it shows an arrow only when sortColumn is -1 and
		// sortState has a bit set.
		if (column == this.sortColumn) {

			if ((sortState & SORT_FALL) != 0) {
				setFallSortIcon(tv);
			} else if ((sortState & SORT_RISE) != 0) {
				setRiseSortIcon(tv);
			} else
				setNeutralSortIcon(tv);
		} else
			setNeutralSortIcon(tv);
		return v;
	}

	/**
	 * Draws a column title from data[0][column + 1], right-aligned with 10dp end padding and
	 * following the same arrow rules as the left header.
	 */
	private View getRightHeaderView(int row, int column, View v,
			ViewGroup parent) {
		if (v == null) {
			v = View.inflate(context, AppResources.LayoutRes.textview, null);
		}

		TextView tv = (TextView) v;
		tv.setBackgroundColor(context.getResources().getColor(ResourceUtils.getSkinResId(
				AppResources.ColorRes.cor_public_title_bg)));
		tv.setTextColor(context.getResources().getColor(ResourceUtils
						.getSkinResId(AppResources.ColorRes.cor_public_text_assist)));
		tv.setText(data[0][column + 1]);
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		tv.setPadding(0, 0, DensityUtils.dp2px(context, 10), 0);
		if (column == this.sortColumn) {

			if ((sortState & SORT_FALL) != 0) {
				setFallSortIcon(tv);
			} else if ((sortState & SORT_RISE) != 0) {
				setRiseSortIcon(tv);
			} else
				setNeutralSortIcon(tv);
		} else
			setNeutralSortIcon(tv);

		return v;
	}

	private void setNeutralSortIcon(TextView tv) {
		Drawable imageDrawable = context.getResources().getDrawable(AppResources.DrawableRes.jc_zx_mr);

		imageDrawable.setBounds(5, 5, imageDrawable.getMinimumWidth() + 5,
				imageDrawable.getMinimumHeight() + 5);

		tv.setCompoundDrawables(null, null, imageDrawable, null);
	}

	private void setRiseSortIcon(TextView tv) {
		Drawable imageDrawable = context.getResources().getDrawable(
				AppResources.DrawableRes.jc_zx_rise_sort_icon);

		imageDrawable.setBounds(5, 5, imageDrawable.getMinimumWidth() + 5,
				imageDrawable.getMinimumHeight() + 5);

		tv.setCompoundDrawables(null, null, imageDrawable, null);
	}

	/**
	 * Excludes array column 0, which the grid shows as the fixed column at index -1.
	 */
	@Override
	public int getColumnCount() {
		return data[0].length - 1;
	}

	/**
	 * The fixed column is 140dp, grid columns 0 to 2 are 100dp, and the rest use the 110dp default
	 * converted in the constructor; the dp values here are converted on each call.
	 */
	@Override
	public int getColumnWidth(int column) {
		if (column == -1)
			return Math.round(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 140f, context.getResources()
							.getDisplayMetrics()));
		if (column == -1 || column == 0 || column == 1 || column == 2)
			return Math.round(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 100f, context.getResources()
							.getDisplayMetrics()));
		return this.columnWidth;
	}

	/**
	 * Maps a position to the builder chosen in getView: 0 for the top-left corner, 1 for the
	 * header row, 2 for the fixed left column and 4 for a body cell.
	 */
	@Override
	public int getItemViewType(int row, int column) {
		if (row == -1 && column == -1)
			return 0;
		if (row == -1)
			return 1;
		if (column == -1)
			return 2;
		return 4;
	}

	/**
	 * Excludes array row 0, which holds the header titles.
	 */
	@Override
	public int getRowCount() {
		return data.length - 1;
	}

	/**
	 * The header row at -1 is 35dp; all body rows share the height converted in the constructor.
	 */
	@Override
	public int getRowHeight(int row) {
		if (row == -1)
			return Math.round(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 35, context.getResources()
							.getDisplayMetrics()));
		return rowHeight;
	}

	@Override
	public View getView(int row, int column, View v, ViewGroup parent) {
		int viewType = getItemViewType(row, column);
		switch (viewType) {
		case 0:
			v = getLeftHeaderView(row, column, v, parent);
			break;
		case 1:
			v = getRightHeaderView(row, column, v, parent);
			break;
		case 2:
			v = getFirstColumnView(row, column, v, parent);
			break;
		case 3:
			v = getTitleCodeView(row, column, v, parent);
			break;
		case 4:
			v = getDataView(row, column, v, parent);
			break;
		default:
			throw new RuntimeException("wtf?");
		}

		// A new handler per bind makes a recycled view report its current position rather than the
		// one it was first created for.
		CellClickHandler handler = new CellClickHandler();
		handler.setPosition(row, column);

		v.setOnClickListener(handler);

		return v;
	}

	@Override
	public int getViewTypeCount() {
		// Counts type numbers 0 through 4, the cases the switch in getView handles.
		return 5;
	}

	public void setCellClickListener(CellClickListener cellClickListener) {
		this.cellClickListener = cellClickListener;
	}

	/**
	 * The new array must keep the same layout, with the header row first and "title,code,market"
	 * text in column 0.
	 */
	public void setData(String[][] data) {
		this.data = data;

		this.notifyDataSetChanged();
	}

	public void setHeaderClickListener(HeaderClickListener headerClickListener) {
		this.headerClickListener = headerClickListener;
	}
}
