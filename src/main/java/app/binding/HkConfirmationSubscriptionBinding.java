/*
 * Binds the views of the layout_hk_confirmation_subscription layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind looks up
 * each required child id in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The root must be a ScrollView. The
 * child under layout_title is wrapped in its own StockViewTitleBinding, so that subtree is bound
 * in the same pass. The binding holds view references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HkConfirmationSubscriptionBinding implements ViewBinding {
	/**
	 * Layout root, kept private so callers reach it only through getRoot.
	 */
	@NonNull
	private final ScrollView root;

	@NonNull
	public final CommonLineLayout layout1;

	@NonNull
	public final CommonLineLayout layout2;

	@NonNull
	public final CommonLineLayout layout3;

	@NonNull
	public final CommonLineLayout layout4;

	@NonNull
	public final CommonLineLayout layout5;

	@NonNull
	public final CommonLineLayout layout6;

	@NonNull
	public final CommonLineLayout layoutAdd1;

	@NonNull
	public final CommonLineLayout layoutAdd2;

	@NonNull
	public final CommonLineLayout layoutAdd3;

	@NonNull
	public final CommonLineLayout layoutAdd4;

	@NonNull
	public final CommonLineLayout layoutDeductible;

	/**
	 * Holds the nested binding built from the view with id layout_title, so its children are
	 * reached as this binding's fields rather than by lookup.
	 */
	@NonNull
	public final StockViewTitleBinding layoutTitle;

	@NonNull
	public final TextView tvConfirm;

	@NonNull
	public final TextView tvPrompt;

	@NonNull
	public final TextView tvPrompt1;

	@NonNull
	public final TextView tvStockCode;

	@NonNull
	public final TextView tvStockMarker;

	@NonNull
	public final TextView tvStockName;

	@NonNull
	public final View viewTop;

	/**
	 * Private, so instances come only from bind, which has already checked each argument for null
	 * before calling.
	 */
	private HkConfirmationSubscriptionBinding(@NonNull ScrollView root,
			@NonNull CommonLineLayout layout1, @NonNull CommonLineLayout layout2,
			@NonNull CommonLineLayout layout3, @NonNull CommonLineLayout layout4,
			@NonNull CommonLineLayout layout5, @NonNull CommonLineLayout layout6,
			@NonNull CommonLineLayout layoutAdd1, @NonNull CommonLineLayout layoutAdd2,
			@NonNull CommonLineLayout layoutAdd3, @NonNull CommonLineLayout layoutAdd4,
			@NonNull CommonLineLayout layoutDeductible, @NonNull StockViewTitleBinding layoutTitle,
			@NonNull TextView tvConfirm, @NonNull TextView tvPrompt, @NonNull TextView tvPrompt1,
			@NonNull TextView tvStockCode, @NonNull TextView tvStockMarker,
			@NonNull TextView tvStockName, @NonNull View viewTop) {
		this.root = root;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
		this.layout4 = layout4;
		this.layout5 = layout5;
		this.layout6 = layout6;
		this.layoutAdd1 = layoutAdd1;
		this.layoutAdd2 = layoutAdd2;
		this.layoutAdd3 = layoutAdd3;
		this.layoutAdd4 = layoutAdd4;
		this.layoutDeductible = layoutDeductible;
		this.layoutTitle = layoutTitle;
		this.tvConfirm = tvConfirm;
		this.tvPrompt = tvPrompt;
		this.tvPrompt1 = tvPrompt1;
		this.tvStockCode = tvStockCode;
		this.tvStockMarker = tvStockMarker;
		this.tvStockName = tvStockName;
		this.viewTop = viewTop;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return root;
	}

	@NonNull
	public static HkConfirmationSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so nothing is attached and the root's layout_ attributes have
		// no container to generate params from.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HkConfirmationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passes false even when attaching, because with true LayoutInflater returns the parent
		// rather than the inflated root, and bind needs the layout's own root. The parent still
		// supplies layout params.
		View root = inflater.inflate(R.layout.layout_hk_confirmation_subscription, parent, false);
		// When attachToParent is true, parent must be non-null, since addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HkConfirmationSubscriptionBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view id, so the error names the missing view.
		int id;
		// Each lookup below breaks out of this block on the first null, skipping the return.
		// Lookups run in field order, so if both layout_3 and tv_confirm are missing, the error
		// names layout_3.
		missingId: {
			id = R.id.layout_1;
			CommonLineLayout layout1 = ViewBindings.findChildViewById(rootView, id);
			if (layout1 == null) {
				break missingId;
			}

			id = R.id.layout_2;
			CommonLineLayout layout2 = ViewBindings.findChildViewById(rootView, id);
			if (layout2 == null) {
				break missingId;
			}

			id = R.id.layout_3;
			CommonLineLayout layout3 = ViewBindings.findChildViewById(rootView, id);
			if (layout3 == null) {
				break missingId;
			}

			id = R.id.layout_4;
			CommonLineLayout layout4 = ViewBindings.findChildViewById(rootView, id);
			if (layout4 == null) {
				break missingId;
			}

			id = R.id.layout_5;
			CommonLineLayout layout5 = ViewBindings.findChildViewById(rootView, id);
			if (layout5 == null) {
				break missingId;
			}

			id = R.id.layout_6;
			CommonLineLayout layout6 = ViewBindings.findChildViewById(rootView, id);
			if (layout6 == null) {
				break missingId;
			}

			id = R.id.layout_add_1;
			CommonLineLayout layoutAdd1 = ViewBindings.findChildViewById(rootView, id);
			if (layoutAdd1 == null) {
				break missingId;
			}

			id = R.id.layout_add_2;
			CommonLineLayout layoutAdd2 = ViewBindings.findChildViewById(rootView, id);
			if (layoutAdd2 == null) {
				break missingId;
			}

			id = R.id.layout_add_3;
			CommonLineLayout layoutAdd3 = ViewBindings.findChildViewById(rootView, id);
			if (layoutAdd3 == null) {
				break missingId;
			}

			id = R.id.layout_add_4;
			CommonLineLayout layoutAdd4 = ViewBindings.findChildViewById(rootView, id);
			if (layoutAdd4 == null) {
				break missingId;
			}

			id = R.id.layout_deductible;
			CommonLineLayout layoutDeductible = ViewBindings.findChildViewById(rootView, id);
			if (layoutDeductible == null) {
				break missingId;
			}

			id = R.id.layout_title;
			View layoutTitle = ViewBindings.findChildViewById(rootView, id);
			if (layoutTitle == null) {
				break missingId;
			}
			// The title view found above is handed to the nested binding, and that binding object,
			// not the raw view, goes to the constructor.
			StockViewTitleBinding binding_layoutTitle = StockViewTitleBinding.bind(layoutTitle);

			id = R.id.tv_confirm;
			TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
			if (tvConfirm == null) {
				break missingId;
			}

			id = R.id.tv_prompt;
			TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
			if (tvPrompt == null) {
				break missingId;
			}

			id = R.id.tv_prompt1;
			TextView tvPrompt1 = ViewBindings.findChildViewById(rootView, id);
			if (tvPrompt1 == null) {
				break missingId;
			}

			id = R.id.tv_stock_code;
			TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
			if (tvStockCode == null) {
				break missingId;
			}

			id = R.id.tv_stock_marker;
			TextView tvStockMarker = ViewBindings.findChildViewById(rootView, id);
			if (tvStockMarker == null) {
				break missingId;
			}

			id = R.id.tv_stock_name;
			TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
			if (tvStockName == null) {
				break missingId;
			}

			id = R.id.view_top;
			View viewTop = ViewBindings.findChildViewById(rootView, id);
			if (viewTop == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a ScrollView; any other root type throws
			// ClassCastException here.
			return new HkConfirmationSubscriptionBinding((ScrollView) rootView, layout1, layout2,
					layout3, layout4, layout5, layout6, layoutAdd1, layoutAdd2, layoutAdd3,
					layoutAdd4, layoutDeductible, binding_layoutTitle, tvConfirm, tvPrompt,
					tvPrompt1, tvStockCode, tvStockMarker, tvStockName, viewTop);
		}
		// Reached only after a break; getResourceName turns the numeric id into its
		// package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
