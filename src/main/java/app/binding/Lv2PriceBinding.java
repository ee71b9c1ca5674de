/*
 * Builds the layout_lv2_price view tree and wraps its bubble layout and three text views, together
 * with the top LinearLayout, in an immutable holder. inflate creates the views and hands the root
 * to bind. bind resolves the four IDs in order and stops at the first missing one, which it
 * reports in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class Lv2PriceBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	/**
	 * Typed as the library's BubbleLayout, so the view with this ID must be that class or a
	 * subclass; any other type fails with a ClassCastException at its assignment in bind.
	 */
	@NonNull
	public final BubbleLayout bubblelayout;

	@NonNull
	public final TextView tvLv2PerMonth;

	@NonNull
	public final TextView tvLv2PerQuarter;

	@NonNull
	public final TextView tvLv2PerYear;

	private Lv2PriceBinding(@NonNull LinearLayout rootView, @NonNull BubbleLayout bubblelayout,
			@NonNull TextView tvLv2PerMonth, @NonNull TextView tvLv2PerQuarter,
			@NonNull TextView tvLv2PerYear) {
		this.root = rootView;
		this.bubblelayout = bubblelayout;
		this.tvLv2PerMonth = tvLv2PerMonth;
		this.tvLv2PerQuarter = tvLv2PerQuarter;
		this.tvLv2PerYear = tvLv2PerYear;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static Lv2PriceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static Lv2PriceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only to shape LayoutParams, and attaching happens below. A true
		// attachToParent with a null parent throws a NullPointerException at addView.
		View root = inflater.inflate(AppResources.LayoutRes.layout_lv2_price, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static Lv2PriceBinding bind(@NonNull View rootView) {
		int id;
		// Each break leaves id set to the ID just tried, and the code after the block uses it to
		// name the missing view.
		missingId: {
			id = AppResources.IdRes.bubblelayout;
			BubbleLayout bubblelayout = ViewBindings.findChildViewById(rootView, id);
			if (bubblelayout == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_lv2_per_month;
			TextView tvLv2PerMonth = ViewBindings.findChildViewById(rootView, id);
			if (tvLv2PerMonth == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_lv2_per_quarter;
			TextView tvLv2PerQuarter = ViewBindings.findChildViewById(rootView, id);
			if (tvLv2PerQuarter == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_lv2_per_year;
			TextView tvLv2PerYear = ViewBindings.findChildViewById(rootView, id);
			if (tvLv2PerYear == null) {
				break missingId;
			}

			// This assumes the layout's top element is a LinearLayout; otherwise a
			// ClassCastException is thrown even though all four children were found.
			return new Lv2PriceBinding((LinearLayout) rootView, bubblelayout, tvLv2PerMonth,
					tvLv2PerQuarter, tvLv2PerYear);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
