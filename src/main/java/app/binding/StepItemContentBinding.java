/*
 * Binds a step item layout to typed references to its two text views. The inflate overloads
 * inflate the layout and can add it to a parent. Both then pass the inflated view to bind. bind
 * looks up the title and date views by id and wraps them together with the root LinearLayout. It
 * throws NullPointerException naming the first id whose lookup fails.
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

import com.ixsaren.jcstock.AppResources;

public final class StepItemContentBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView tvDate;

	private StepItemContentBinding(@NonNull LinearLayout root,
			@NonNull TextView title, @NonNull TextView tvDate) {
		this.root = root;
		this.title = title;
		this.tvDate = tvDate;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static StepItemContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static StepItemContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false lets bind receive the inflated view itself; with true,
		// LayoutInflater would return the parent instead, and the lookups would then run against
		// the wrong view.
		View root = inflater.inflate(AppResources.LayoutRes.step_item_content, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true, or this call throws.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StepItemContentBinding bind(@NonNull View rootView) {
		int id;

		// Any missing child view breaks out with its id for the error below.
		findViews: {
			id = AppResources.IdRes.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break findViews;
			}
			id = AppResources.IdRes.tv_date;
			TextView tvDate = ViewBindings.findChildViewById(rootView, id);
			if (tvDate == null) {
				break findViews;
			}
			// The cast requires the layout root to be a LinearLayout; any other root type fails
			// here with ClassCastException.
			return new StepItemContentBinding((LinearLayout) rootView, title, tvDate);
		}
		// id still holds the last id tried, which is the one whose lookup returned null, for
		// example tv_date when only the date view is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
