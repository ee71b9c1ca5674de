/*
 * Binds the trade chart panel: a LinearLayout root holding a LineChart, a SegmentTabLayout, three
 * LinearLayouts, an ImageView and a TextView. Either inflate method builds the panel and routes it
 * through bind, the only place the private constructor is called. Bind looks up the seven children
 * in fixed order, stops at the first missing one, and reports it by resource name in a
 * NullPointerException. A returned binding always has every field set, and holds only references;
 * chart setup and tab handling are left to its users.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeChartsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final ImageView chartMenuIcon;
	@NonNull
	public final LineChart lineTrade;
	@NonNull
	public final LinearLayout llChartDetail;
	@NonNull
	public final LinearLayout llChartMenu;
	@NonNull
	public final LinearLayout llDateTime;
	@NonNull
	public final SegmentTabLayout tablayoutPeriod;
	@NonNull
	public final TextView chartMenuTv;

	private TradeChartsBinding(@NonNull LinearLayout rootView, @NonNull ImageView chartMenuIcon,
	                           @NonNull LineChart lineTrade, @NonNull LinearLayout llChartDetail,
	                           @NonNull LinearLayout llChartMenu, @NonNull LinearLayout llDateTime,
	                           @NonNull SegmentTabLayout tablayoutPeriod, @NonNull TextView chartMenuTv) {
		this.rootView = rootView;
		this.chartMenuIcon = chartMenuIcon;
		this.lineTrade = lineTrade;
		this.llChartDetail = llChartDetail;
		this.llChartMenu = llChartMenu;
		this.llDateTime = llDateTime;
		this.tablayoutPeriod = tablayoutPeriod;
		this.chartMenuTv = chartMenuTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TradeChartsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TradeChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                         boolean attachToParent) {
		// The parent supplies layout params only; attachToParent true requires a non-null parent
		// because addView is called on it.
		View root = inflater.inflate(AppResources.LayoutRes.layout_trade_charts, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TradeChartsBinding bind(@NonNull View rootView) {
		// On leaving the block early, id holds the id of the first view not found.
		int id;
		missingId:
		{
			// Field and id names are not aligned, for example chartMenuIcon is resolved from
			// iv_chart_menu, so renaming one does not rename the other.
			id = AppResources.IdRes.iv_chart_menu;
			ImageView chartMenuIcon = ViewBindings.findChildViewById(rootView, id);
			if (chartMenuIcon == null) {
				break missingId;
			}

			// Assigning to a LineChart local casts the found view, so the layout must use that
			// chart class for this id or ClassCastException is thrown.
			id = AppResources.IdRes.linechart_trade;
			LineChart lineTrade = ViewBindings.findChildViewById(rootView, id);
			if (lineTrade == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_chart_detail;
			LinearLayout llChartDetail = ViewBindings.findChildViewById(rootView, id);
			if (llChartDetail == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_chart_menu;
			LinearLayout llChartMenu = ViewBindings.findChildViewById(rootView, id);
			if (llChartMenu == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_date_time;
			LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
			if (llDateTime == null) {
				break missingId;
			}

			// Resolved as the SegmentTabLayout class from the tab library; a different tab widget
			// under this id would fail the cast.
			id = AppResources.IdRes.tablayout_period;
			SegmentTabLayout tablayoutPeriod = ViewBindings.findChildViewById(rootView, id);
			if (tablayoutPeriod == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_chart_menu;
			TextView chartMenuTv = ViewBindings.findChildViewById(rootView, id);
			if (chartMenuTv == null) {
				break missingId;
			}

			// Reached only after all seven lookups succeed. The root cast throws
			// ClassCastException if the panel's outermost view is not a LinearLayout.
			return new TradeChartsBinding((LinearLayout) rootView, chartMenuIcon, lineTrade, llChartDetail,
					llChartMenu, llDateTime, tablayoutPeriod, chartMenuTv);
		}
		// Only the first missing id in lookup order is named; later missing views are not
		// reported.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
