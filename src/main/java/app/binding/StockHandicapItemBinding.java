/*
 * Binds the layout_stock_handicap_item layout, a LinearLayout, to typed fields for two mirrored
 * columns. Left and right each have a data TextView, a title TextView and a plain View. inflate
 * passes the new root to bind, which looks up the six child ids in a fixed order. bind throws on
 * the first id missing, naming it; otherwise it builds the binding through the private
 * constructor. The fields are final and set once, so a binding stays tied to one inflated view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockHandicapItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final TextView tvLeftStockData;

	@NonNull
	public final TextView tvLeftStockDataTitle;

	@NonNull
	public final TextView tvRightStockData;

	@NonNull
	public final TextView tvRightStockDataTitle;

	/**
	 * Typed as plain View, so any view class with this id satisfies the lookup.
	 */
	@NonNull
	public final View viewLeftStockData;

	@NonNull
	public final View viewRightStockData;

	private StockHandicapItemBinding(@NonNull LinearLayout root,
			@NonNull TextView tvLeftStockData, @NonNull TextView tvLeftStockDataTitle,
			@NonNull TextView tvRightStockData, @NonNull TextView tvRightStockDataTitle,
			@NonNull View viewLeftStockData, @NonNull View viewRightStockData) {
		this.root = root;
		this.tvLeftStockData = tvLeftStockData;
		this.tvLeftStockDataTitle = tvLeftStockDataTitle;
		this.tvRightStockData = tvRightStockData;
		this.tvRightStockDataTitle = tvRightStockDataTitle;
		this.viewLeftStockData = viewLeftStockData;
		this.viewRightStockData = viewRightStockData;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static StockHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root is inflated detached and its layout_ attributes are not
		// turned into params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static StockHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the returned view as the layout root. Attaching is done below and
		// requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.layout_stock_handicap_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StockHandicapItemBinding bind(@NonNull View rootView) {
		int id;
		// A break out of this labeled block skips the return and falls to the throw, with id still
		// holding the lookup that failed.
		missingId: {
			id = R.id.tv_left_stock_data;
			TextView tvLeftStockData = ViewBindings.findChildViewById(rootView, id);
			if (tvLeftStockData == null) {
				break missingId;
			}

			id = R.id.tv_left_stock_data_title;
			TextView tvLeftStockDataTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvLeftStockDataTitle == null) {
				break missingId;
			}

			id = R.id.tv_right_stock_data;
			TextView tvRightStockData = ViewBindings.findChildViewById(rootView, id);
			if (tvRightStockData == null) {
				break missingId;
			}

			id = R.id.tv_right_stock_data_title;
			TextView tvRightStockDataTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvRightStockDataTitle == null) {
				break missingId;
			}

			id = R.id.view_left_stock_data;
			View viewLeftStockData = ViewBindings.findChildViewById(rootView, id);
			if (viewLeftStockData == null) {
				break missingId;
			}

			id = R.id.view_right_stock_data;
			View viewRightStockData = ViewBindings.findChildViewById(rootView, id);
			if (viewRightStockData == null) {
				break missingId;
			}

			// Requires the layout root to be a LinearLayout; a different root type fails this
			// cast.
			return new StockHandicapItemBinding((LinearLayout) rootView, tvLeftStockData,
					tvLeftStockDataTitle, tvRightStockData, tvRightStockDataTitle,
					viewLeftStockData, viewRightStockData);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
