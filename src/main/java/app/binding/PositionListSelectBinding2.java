/*
 * Binds the money-fund position-selection layout, exposing its four LinearLayout entries under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks up the
 * buy, quotation, sell and transaction entries in that order and stops at the first missing one
 * with a NullPointerException. A successfully built binding holds final references, tied to that
 * one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PositionListSelectBinding2 implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * All four entries are typed LinearLayout, so a view with one of these IDs of another class
	 * fails at its assignment in bind with a ClassCastException rather than the missing-view
	 * error.
	 */
	@NonNull
	public final LinearLayout llPosListBuy;

	@NonNull
	public final LinearLayout llPosListQuotation;

	@NonNull
	public final LinearLayout llPosListSell;

	@NonNull
	public final LinearLayout llPosTransaction;

	/**
	 * Private: instances come only from bind, which passes non-null views for every parameter.
	 */
	private PositionListSelectBinding2(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout llPosListBuy, @NonNull LinearLayout llPosListQuotation,
			@NonNull LinearLayout llPosListSell, @NonNull LinearLayout llPosTransaction) {
		this.root = rootView;
		this.llPosListBuy = llPosListBuy;
		this.llPosListQuotation = llPosListQuotation;
		this.llPosListSell = llPosListSell;
		this.llPosTransaction = llPosTransaction;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static PositionListSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PositionListSelectBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching yields LayoutParams of the parent's type.
		// The conditional addView then does the attaching, which needs a non-null parent when
		// attachToParent is true.
		View root = inflater.inflate(AppResources.LayoutRes.layout_postion_list_select_moneyfund, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PositionListSelectBinding2 bind(@NonNull View rootView) {
		// Holds the ID currently being looked up, so that after a break the exception can name
		// which of the four entries was absent.
		int id;
		missingId: {
			id = AppResources.IdRes.ll_pos_list_buy;
			LinearLayout llPosListBuy = ViewBindings.findChildViewById(rootView, id);
			if (llPosListBuy == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_pos_list_quotation;
			LinearLayout llPosListQuotation = ViewBindings.findChildViewById(rootView, id);
			if (llPosListQuotation == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_pos_list_sell;
			LinearLayout llPosListSell = ViewBindings.findChildViewById(rootView, id);
			if (llPosListSell == null) {
				break missingId;
			}

			id = AppResources.IdRes.ll_pos_transaction;
			LinearLayout llPosTransaction = ViewBindings.findChildViewById(rootView, id);
			if (llPosTransaction == null) {
				break missingId;
			}

			// The top element must be a ConstraintLayout, or this cast throws a ClassCastException
			// once all four lookups have passed.
			return new PositionListSelectBinding2((ConstraintLayout) rootView, llPosListBuy,
					llPosListQuotation, llPosListSell, llPosTransaction);
		}
		// The numeric ID is resolved to its resource name through rootView's Resources to build
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
