/*
 * Binds the time chart widget layout to typed references to its child views. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the result to bind. bind looks up
 * twenty-one children by id in a fixed order and stops at the first one missing. It then throws
 * NullPointerException with that id's resource name. On success it passes every reference to the
 * private constructor, so each public field of a returned binding is non-null. The root view is
 * stored twice: once as root and once as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;

/**
 * Instances are immutable after construction, and the only way to get one is through bind or the
 * inflate methods that call it.
 */
public final class WidgetTimeChartBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;

	/**
	 * This is the same object as root, not a separate child view; bind casts rootView once for
	 * each of the two fields.
	 */
	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final ImageView refreshIcon;

	@NonNull
	public final LinearLayout llBuyOne;

	@NonNull
	public final LinearLayout llBuySellOnlyOne;

	@NonNull
	public final LinearLayout llSellOne;

	@NonNull
	public final LinearLayout llStockHandicap;

	@NonNull
	public final LinearLayout llTimeChart;

	@NonNull
	public final ListView lvStockHandicap;

	@NonNull
	public final ListView lvStockHandicapTime;

	@NonNull
	public final RadioButton rbStockHandicap;

	@NonNull
	public final RadioButton rbStockHandicapDetail;

	@NonNull
	public final RadioGroup rgStockHandicapChange;

	@NonNull
	public final View stockDetailDivide;

	@NonNull
	public final TextView tvCountBuyOne;

	@NonNull
	public final TextView tvCountSellOne;

	@NonNull
	public final TextView tvLabelBuyOne;

	@NonNull
	public final TextView tvLabelSellOne;

	@NonNull
	public final TextView tvPriceBuyOne;

	@NonNull
	public final TextView tvPriceSellOne;

	@NonNull
	public final TextView tvUpdateLevelOne;

	/**
	 * Although the name suggests a spacer, the layout must give this id a view that is a TextView
	 * or a subclass. Otherwise the generic lookup in bind fails with ClassCastException when it is
	 * assigned.
	 */
	@NonNull
	public final TextView viewSpaceForListview;

	/**
	 * The layout must declare this custom chart class under the time_chart id, or the typed
	 * assignment in bind fails.
	 */
	@NonNull
	public final TimeChartViewPush timeChart;

	/**
	 * The constructor is private so that only bind creates instances, and bind checks every
	 * argument for null first. The argument order here must match the call at the end of bind
	 * exactly, because several parameters share a type and a swap would compile.
	 */
	private WidgetTimeChartBinding(@NonNull RelativeLayout root,
			@NonNull RelativeLayout container, @NonNull ImageView refreshIcon,
			@NonNull LinearLayout llBuyOne, @NonNull LinearLayout llBuySellOnlyOne,
			@NonNull LinearLayout llSellOne, @NonNull LinearLayout llStockHandicap,
			@NonNull LinearLayout llTimeChart, @NonNull ListView lvStockHandicap,
			@NonNull ListView lvStockHandicapTime, @NonNull RadioButton rbStockHandicap,
			@NonNull RadioButton rbStockHandicapDetail,
			@NonNull RadioGroup rgStockHandicapChange, @NonNull View stockDetailDivide,
			@NonNull TextView tvCountBuyOne, @NonNull TextView tvCountSellOne,
			@NonNull TextView tvLabelBuyOne, @NonNull TextView tvLabelSellOne,
			@NonNull TextView tvPriceBuyOne, @NonNull TextView tvPriceSellOne,
			@NonNull TextView tvUpdateLevelOne, @NonNull TextView viewSpaceForListview,
			@NonNull TimeChartViewPush timeChart) {
		this.root = root;
		this.container = container;
		this.refreshIcon = refreshIcon;
		this.llBuyOne = llBuyOne;
		this.llBuySellOnlyOne = llBuySellOnlyOne;
		this.llSellOne = llSellOne;
		this.llStockHandicap = llStockHandicap;
		this.llTimeChart = llTimeChart;
		this.lvStockHandicap = lvStockHandicap;
		this.lvStockHandicapTime = lvStockHandicapTime;
		this.rbStockHandicap = rbStockHandicap;
		this.rbStockHandicapDetail = rbStockHandicapDetail;
		this.rgStockHandicapChange = rgStockHandicapChange;
		this.stockDetailDivide = stockDetailDivide;
		this.tvCountBuyOne = tvCountBuyOne;
		this.tvCountSellOne = tvCountSellOne;
		this.tvLabelBuyOne = tvLabelBuyOne;
		this.tvLabelSellOne = tvLabelSellOne;
		this.tvPriceBuyOne = tvPriceBuyOne;
		this.tvPriceSellOne = tvPriceSellOne;
		this.tvUpdateLevelOne = tvUpdateLevelOne;
		this.viewSpaceForListview = viewSpaceForListview;
		this.timeChart = timeChart;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	/**
	 * With no parent, the layout_ attributes on the XML root are not resolved against any
	 * container.
	 */
	@NonNull
	public static WidgetTimeChartBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WidgetTimeChartBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent while not attaching still lets the root's layout params come from the
		// parent type. The returned view is then the inflated root itself, which is the view bind
		// expects.
		View root = inflater.inflate(AppResources.LayoutRes.widget_time_chart, parent, false);
		if (attachToParent) {
			// attachToParent true requires a non-null parent; a null parent throws here.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WidgetTimeChartBinding bind(@NonNull View rootView) {
		// Any missing child view breaks out with its id for the error below.
		int id;
		// The lookup order decides which id is reported. For example, if both ll_buy_one and
		// ll_sell_one are absent, the error names ll_buy_one because it is checked first and the
		// block exits at once.
		missingId: {
			id = AppResources.IdRes.iv_stock_info_refresh;
			// findChildViewById searches the descendants of rootView, which is why the root itself
			// is not found this way and is cast directly below.
			ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
			if (refreshIcon == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_buy_one;
			LinearLayout llBuyOne = ViewBindings.findChildViewById(rootView, id);
			if (llBuyOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_buy_sell_onlyone;
			LinearLayout llBuySellOnlyOne = ViewBindings.findChildViewById(rootView, id);
			if (llBuySellOnlyOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_sell_one;
			LinearLayout llSellOne = ViewBindings.findChildViewById(rootView, id);
			if (llSellOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_stock_handicap;
			LinearLayout llStockHandicap = ViewBindings.findChildViewById(rootView, id);
			if (llStockHandicap == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_time_chart;
			LinearLayout llTimeChart = ViewBindings.findChildViewById(rootView, id);
			if (llTimeChart == null) {
				break missingId;
			}

			id = AppResources.IdRes.lv_stock_handicap;
			ListView lvStockHandicap = ViewBindings.findChildViewById(rootView, id);
			if (lvStockHandicap == null) {
				break missingId;
			}

			id = AppResources.IdRes.lv_stock_handicap_time;
			ListView lvStockHandicapTime = ViewBindings.findChildViewById(rootView, id);
			if (lvStockHandicapTime == null) {
				break missingId;
			}

			id = AppResources.IdRes.rb_stock_handicap;
			RadioButton rbStockHandicap = ViewBindings.findChildViewById(rootView, id);
			if (rbStockHandicap == null) {
				break missingId;
			}

			id = AppResources.IdRes.rb_stock_handicap_detail;
			RadioButton rbStockHandicapDetail = ViewBindings.findChildViewById(rootView, id);
			if (rbStockHandicapDetail == null) {
				break missingId;
			}

			id = AppResources.IdRes.rg_stock_handicap_change;
			RadioGroup rgStockHandicapChange = ViewBindings.findChildViewById(rootView, id);
			if (rgStockHandicapChange == null) {
				break missingId;
			}

			id = AppResources.IdRes.stock_detail_divide;
			View stockDetailDivide = ViewBindings.findChildViewById(rootView, id);
			if (stockDetailDivide == null) {
				break missingId;
			}

			id = AppResources.IdRes.time_chart;
			TimeChartViewPush timeChart = ViewBindings.findChildViewById(rootView, id);
			if (timeChart == null) {
				break missingId;
			}

			// This line needs no lookup and no null check because it is rootView itself. If the
			// layout root is not a RelativeLayout, the cast throws ClassCastException before the
			// remaining views are checked.
			RelativeLayout container = (RelativeLayout) rootView;

			id = AppResources.IdRes.tv_stock_detail_count_buy_one;
			TextView tvCountBuyOne = ViewBindings.findChildViewById(rootView, id);
			if (tvCountBuyOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_detail_count_sell_one;
			TextView tvCountSellOne = ViewBindings.findChildViewById(rootView, id);
			if (tvCountSellOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_detail_lable_buy_one;
			TextView tvLabelBuyOne = ViewBindings.findChildViewById(rootView, id);
			if (tvLabelBuyOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_detail_lable_sell_one;
			TextView tvLabelSellOne = ViewBindings.findChildViewById(rootView, id);
			if (tvLabelSellOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_detail_price_buy_one;
			TextView tvPriceBuyOne = ViewBindings.findChildViewById(rootView, id);
			if (tvPriceBuyOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_detail_price_sell_one;
			TextView tvPriceSellOne = ViewBindings.findChildViewById(rootView, id);
			if (tvPriceSellOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_update_level_one;
			TextView tvUpdateLevelOne = ViewBindings.findChildViewById(rootView, id);
			if (tvUpdateLevelOne == null) {
				break missingId;
			}

			id = AppResources.IdRes.view_space_for_listview;
			TextView viewSpaceForListview = ViewBindings.findChildViewById(rootView, id);
			if (viewSpaceForListview == null) {
				break missingId;
			}

			// root and container both receive rootView, so a change made through either field
			// affects the same view.
			return new WidgetTimeChartBinding((RelativeLayout) rootView, container, refreshIcon, llBuyOne, llBuySellOnlyOne, llSellOne, llStockHandicap, llTimeChart, lvStockHandicap, lvStockHandicapTime, rbStockHandicap, rbStockHandicapDetail, rgStockHandicapChange, stockDetailDivide, tvCountBuyOne, tvCountSellOne, tvLabelBuyOne, tvLabelSellOne, tvPriceBuyOne, tvPriceSellOne, tvUpdateLevelOne, viewSpaceForListview, timeChart);
		}
		// id holds the value assigned just before the failed lookup. getResourceName turns it into
		// a readable package:id/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
