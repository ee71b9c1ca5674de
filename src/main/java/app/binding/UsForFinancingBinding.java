/*
 * Binds a layout whose only tracked view is its LinearLayout root, so no child lookups are made.
 * Inflate creates the layout and passes it to bind, which wraps the root after checking it for
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;

public final class UsForFinancingBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	private UsForFinancingBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UsForFinancingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UsForFinancingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                            boolean attachToParent) {
		View root = inflater.inflate(AppResources.LayoutRes.layout_us_for_financing, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UsForFinancingBinding bind(@NonNull View rootView) {
		// Explicit check despite the annotation; a null root fails here with the message rootView
		// instead of inside the cast.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast throws ClassCastException if the layout root is not a LinearLayout.
		return new UsForFinancingBinding((LinearLayout) rootView);
	}
}
