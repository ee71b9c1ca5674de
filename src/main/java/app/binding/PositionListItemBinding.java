/*
 * Binds one position row: a LinearLayout root holding a PieChart and seven TextViews. The inflate
 * methods build the row and delegate to bind, which can also be called on a row view already
 * inflated elsewhere. Bind resolves the eight children in a fixed order, casting each to the field
 * type, and builds the instance only after all are found. The resulting object is a set of final
 * references with no logic of its own; filling the text views and configuring the chart is left to
 * the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PositionListItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final PieChart chartPiePosition;
	@NonNull
	public final TextView costTv;
	@NonNull
	public final TextView floatRateTv;
	@NonNull
	public final TextView floatValueTv;
	@NonNull
	public final TextView lastPriceTv;
	@NonNull
	public final TextView stockCodeTv;
	@NonNull
	public final TextView stockNameTv;
	@NonNull
	public final TextView totalAssetTv;

	private PositionListItemBinding(@NonNull LinearLayout rootView, @NonNull PieChart chartPiePosition,
	                                @NonNull TextView costTv, @NonNull TextView floatRateTv,
	                                @NonNull TextView floatValueTv, @NonNull TextView lastPriceTv,
	                                @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv,
	                                @NonNull TextView totalAssetTv) {
		this.rootView = rootView;
		this.chartPiePosition = chartPiePosition;
		this.costTv = costTv;
		this.floatRateTv = floatRateTv;
		this.floatValueTv = floatValueTv;
		this.lastPriceTv = lastPriceTv;
		this.stockCodeTv = stockCodeTv;
		this.stockNameTv = stockNameTv;
		this.totalAssetTv = totalAssetTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PositionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                              boolean attachToParent) {
		// The resource constant is spelled positon, without the second i, and must be referred to
		// exactly as it stands. The parent only supplies layout params here; with attachToParent
		// true it must be non-null.
		View root = inflater.inflate(AppResources.LayoutRes.layout_positon_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PositionListItemBinding bind(@NonNull View rootView) {
		// On leaving the block early, id holds the id of the first view not found.
		int id;
		missingId:
		{
			// The resolved view is cast to PieChart by assignment, so the layout must declare that
			// chart class under this id or ClassCastException is thrown.
			id = AppResources.IdRes.position_pie;
			PieChart chartPiePosition = ViewBindings.findChildViewById(rootView, id);
			if (chartPiePosition == null) {
				break missingId;
			}

			// Field names and id names differ for several views, for example costTv comes from
			// tv_cost_price, so renaming one side does not rename the other.
			id = AppResources.IdRes.tv_cost_price;
			TextView costTv = ViewBindings.findChildViewById(rootView, id);
			if (costTv == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_float_rate;
			TextView floatRateTv = ViewBindings.findChildViewById(rootView, id);
			if (floatRateTv == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_float_value;
			TextView floatValueTv = ViewBindings.findChildViewById(rootView, id);
			if (floatValueTv == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_last_price;
			TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
			if (lastPriceTv == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_code;
			TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
			if (stockCodeTv == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_stock_name;
			TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
			if (stockNameTv == null) {
				break missingId;
			}

			// totalAssetTv is found under the short id tv_tasset; this is the last check, so it is
			// reported only when every earlier view exists.
			id = AppResources.IdRes.tv_tasset;
			TextView totalAssetTv = ViewBindings.findChildViewById(rootView, id);
			if (totalAssetTv == null) {
				break missingId;
			}

			// Reached only after all eight lookups succeed. The root cast fails with
			// ClassCastException if the row layout's outermost view is not a LinearLayout.
			return new PositionListItemBinding((LinearLayout) rootView, chartPiePosition, costTv,
					floatRateTv, floatValueTv, lastPriceTv, stockCodeTv, stockNameTv, totalAssetTv);
		}
		// The message carries the resource name of the first missing view in lookup order, not the
		// raw integer id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
