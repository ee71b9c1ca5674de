/*
 * Inflates or wraps layout_head_tips and exposes its root LinearLayout and the tips TextView.
 * inflate builds the tree and passes it to bind, which resolves the TextView by id.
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

import com.ixsaren.jcstock.AppResources;

/**
 * Binding for layout_head_tips, included by the apply-for-short page: the tips line.
 */
public final class LayoutHeadTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  private LayoutHeadTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. It must be non-null if attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(AppResources.LayoutRes.layout_head_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadTipsBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, by name, before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Unlike a findChildViewById lookup, findViewById also tests the root itself. Its result goes
    // straight into the constructor with no missing-id branch.
    return new LayoutHeadTipsBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(AppResources.IdRes.tv_tips));
  }
}
