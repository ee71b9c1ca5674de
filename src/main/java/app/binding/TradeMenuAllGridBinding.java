/*
 * Binds a trade menu grid item, a LinearLayout root with an ImageView, a plain View, a
 * ConstraintLayout and a TextView, to typed fields. inflate builds the tree from the item layout
 * and hands it to bind. bind looks up the four children by id in order. If one is missing it
 * reports that id in a NullPointerException. Otherwise it constructs the binding, so all fields
 * are always filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeMenuAllGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivMemu;

  /**
   * Typed as View even though other image children here are ImageView, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View ivReddot;

  /**
   * A ConstraintLayout found by id inside the root, distinct from rootLayout itself.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvMemu;

  private TradeMenuAllGridBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivMemu,
      @NonNull View ivReddot, @NonNull ConstraintLayout layoutItem, @NonNull TextView tvMemu) {
    this.rootLayout = rootLayout;
    this.ivMemu = ivMemu;
    this.ivReddot = ivReddot;
    this.layoutItem = layoutItem;
    this.tvMemu = tvMemu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TradeMenuAllGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the item is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeMenuAllGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the item's LinearLayout and not the parent. A non-null parent
    // still shapes the layout params. With attachToParent true, parent must not be null, or
    // addView below throws.
    View root = inflater.inflate(LayoutRes.item_trade_menu_all_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeMenuAllGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.iv_memu;
      ImageView ivMemu = ViewBindings.findChildViewById(rootView, id);
      if (ivMemu == null) {
        break missingId;
      }

      id = IdRes.iv_reddot;
      View ivReddot = ViewBindings.findChildViewById(rootView, id);
      if (ivReddot == null) {
        break missingId;
      }

      id = IdRes.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = IdRes.tv_memu;
      TextView tvMemu = ViewBindings.findChildViewById(rootView, id);
      if (tvMemu == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, and throws
      // ClassCastException if the root is not a LinearLayout.
      return new TradeMenuAllGridBinding((LinearLayout) rootView, ivMemu, ivReddot, layoutItem,
          tvMemu);
    }
    // Reached only by a break. For example, if iv_memu and iv_reddot are found but layout_item is
    // not, id is layout_item and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
