/*
 * Wraps the root of the layout_my_v2_0 layout, a ConstraintLayout, without binding any child
 * views; inflate funnels into bind, which only rejects a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;

public final class MyV2Binding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	private MyV2Binding(@NonNull ConstraintLayout root) {
		this.root = root;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static MyV2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_my_v2_0, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MyV2Binding bind(@NonNull View rootView) {
		// Casting null would succeed, so without this check a null root would be stored silently.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The root must be a ConstraintLayout, or this cast fails.
		return new MyV2Binding((ConstraintLayout) rootView);
	}
}
