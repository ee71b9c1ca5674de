/*
 * Binds a title layout with a StockMarketTipView and two TextViews under a ConstraintLayout root.
 * Inflate creates the layout and hands it to bind, and bind can also wrap a view inflated
 * elsewhere. Bind checks the three children in order and builds the instance only when all exist,
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareStockTitleBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final StockMarketTipView marketTip;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvVoiceTitle;

	private ShareStockTitleBinding(@NonNull ConstraintLayout rootView, @NonNull StockMarketTipView marketTip,
	                               @NonNull TextView tvTitle, @NonNull TextView tvVoiceTitle) {
		this.rootView = rootView;
		this.marketTip = marketTip;
		this.tvTitle = tvTitle;
		this.tvVoiceTitle = tvVoiceTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ShareStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ShareStockTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                             boolean attachToParent) {
		// Attaching is done by hand after inflation, so the return value is always the layout
		// root; a null parent with attachToParent true fails at addView.
		View root = inflater.inflate(AppResources.LayoutRes.layout_share_stock_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ShareStockTitleBinding bind(@NonNull View rootView) {
		// On leaving the block early, id holds the id of the first view not found.
		int id;
		missingId:
		{
			// The result is cast to StockMarketTipView by assignment, so the layout must use that
			// class for this id.
			id = AppResources.IdRes.market_tip;
			StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
			if (marketTip == null) {
				break missingId;
			}

			// The search is limited to views under rootView, so sharing the tv_title id with other
			// layouts is harmless here.
			id = AppResources.IdRes.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_voice_title;
			TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvVoiceTitle == null) {
				break missingId;
			}

			// The cast requires the layout root to be a ConstraintLayout, otherwise
			// ClassCastException is thrown after all lookups have passed.
			return new ShareStockTitleBinding((ConstraintLayout) rootView, marketTip, tvTitle, tvVoiceTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
