/*
 * Wraps one inflated row layout and gives typed references to its root ConstraintLayout, a
 * LinearLayout and a TextView. Both inflate methods end in bind, and bind can also be called
 * directly on a view that is already inflated. Bind resolves each required child once and stores
 * it in a final field, so later access is a plain field read with no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemSortAddBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final LinearLayout btnAddNew;
	@NonNull
	public final TextView tvAddNewGroup;

	private ListItemSortAddBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAddNew,
	                               @NonNull TextView tvAddNewGroup) {
		this.rootView = rootView;
		this.btnAddNew = btnAddNew;
		this.tvAddNewGroup = tvAddNewGroup;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemSortAddBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemSortAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                             boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for the root, while
		// attaching happens in the next step. With attachToParent true the parent must be
		// non-null, because addView is called on it directly.
		View root = inflater.inflate(AppResources.LayoutRes.list_item_sort_add, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListItemSortAddBinding bind(@NonNull View rootView) {
		// On leaving the block early, id holds the id of the first view not found.
		int id;
		missingId:
		{
			id = AppResources.IdRes.btn_add_new;
			LinearLayout btnAddNew = ViewBindings.findChildViewById(rootView, id);
			if (btnAddNew == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_add_new_group;
			TextView tvAddNewGroup = ViewBindings.findChildViewById(rootView, id);
			if (tvAddNewGroup == null) {
				break missingId;
			}

			// Reached only when both lookups succeed. The cast throws ClassCastException if the
			// inflated root is not a ConstraintLayout.
			return new ListItemSortAddBinding((ConstraintLayout) rootView, btnAddNew, tvAddNewGroup);
		}
		// getResourceName turns the numeric id back into its resource name, so the exception
		// message names the missing view rather than a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
