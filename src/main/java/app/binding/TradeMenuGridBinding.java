/*
 * Binds a layout whose root is a LinearLayout, giving typed access to an ImageView, a plain View,
 * an inner ConstraintLayout and a TextView. bind finds the four children by id in order and throws
 * with the first missing id's name; both inflate overloads delegate to it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class TradeMenuGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemu;

  /**
   * Typed as plain View, so any view class may carry this id in the layout, and only View methods
   * are available on it.
   */
  @NonNull
  public final View ivReddot;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvMemu;

  private TradeMenuGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMemu,
      @NonNull View ivReddot, @NonNull ConstraintLayout layoutItem, @NonNull TextView tvMemu) {
    this.rootView = rootView;
    this.ivMemu = ivMemu;
    this.ivReddot = ivReddot;
    this.layoutItem = layoutItem;
    this.tvMemu = tvMemu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeMenuGridBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_memu;
      ImageView ivMemu = ViewBindings.findChildViewById(rootView, id);
      if (ivMemu == null) {
        break missingId;
      }

      id = R.id.iv_reddot;
      View ivReddot = ViewBindings.findChildViewById(rootView, id);
      if (ivReddot == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_memu;
      TextView tvMemu = ViewBindings.findChildViewById(rootView, id);
      if (tvMemu == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // four lookups succeed.
      return new TradeMenuGridBinding((LinearLayout) rootView, ivMemu, ivReddot, layoutItem,
          tvMemu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TradeMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's root for bind, and addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trade_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
