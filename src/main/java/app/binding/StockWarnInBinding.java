/*
 * Binds a stock warning and share layout: a LinearLayout root containing a BubbleLayout, two icons
 * and two LinearLayout rows. bind resolves the five ids one after another, and each failure jumps
 * to the shared error path that names the id last tried. The binding is built only when no view is
 * missing. inflate makes the root from the layout resource, optionally attaches it, then defers to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockWarnInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  /**
   * shareIcon and warmIcon are both ImageViews, and shareLayout and warningLayout are both
   * LinearLayouts. Within each pair, only the id used in bind decides which view a field gets.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView warmIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout warningLayout;

  private StockWarnInBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ImageView shareIcon,
      @NonNull ImageView warmIcon, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.shareIcon = shareIcon;
    this.warmIcon = warmIcon;
    this.shareLayout = shareLayout;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockWarnInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockWarnInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_stock_warn_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockWarnInBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      // The view at bubblelayout must be a BubbleLayout or this assignment throws ClassCastException.
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_warm;
      ImageView warmIcon = ViewBindings.findChildViewById(rootView, id);
      if (warmIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_warning;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Because the pairs share
      // types, a swap here still compiles and silently crosses the fields.
      return new StockWarnInBinding((LinearLayout) rootView, bubbleLayout, shareIcon, warmIcon,
          shareLayout, warningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only from here, after a break. The successful path returns inside
    // the labeled block and never reaches these lines.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
