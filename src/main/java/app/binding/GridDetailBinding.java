/*
 * Inflates or wraps grid_detail and keeps only its root LinearLayout. inflate creates the view
 * tree and passes it to bind, which wraps it without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

/**
 * Binding for grid_detail, included by the buy/sell page; it exposes no child views.
 */
public final class GridDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GridDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.grid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridDetailBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only check is for a null root, which is reported by name
    // instead of with the missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new GridDetailBinding((LinearLayout) rootView);
  }
}
