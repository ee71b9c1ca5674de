/*
 * Wraps the layout_apply_for_short_stock_header layout, whose only bound view is its LinearLayout
 * root. bind does no child lookups and just casts the given root, so it never reports a missing
 * ID.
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

public final class LayoutApplyForShortStockHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as root, because bind passes the cast rootView for both.
   */
  @NonNull
  public final LinearLayout layout;

  private LayoutApplyForShortStockHeaderBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutApplyForShortStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyForShortStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_apply_for_short_stock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyForShortStockHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException; a null root has
    // already been rejected above with a NullPointerException whose message is rootView.
    LinearLayout layout = (LinearLayout) rootView;

    return new LayoutApplyForShortStockHeaderBinding((LinearLayout) rootView, layout);
  }
}
