/*
 * Binds the three views of the not-chosen coupon row (select image, item container and name text)
 * to typed fields, so callers need no repeated lookups. Both inflate overloads build the row from
 * its layout and hand the root to bind. bind looks up each child by ID and builds the binding only
 * when all are found; otherwise it throws, naming the first missing ID. getRoot returns the
 * LinearLayout the row was bound from.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponListItemNotChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvName;

  private CouponListItemNotChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemNotChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemNotChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. attachToRoot stays false so
    // the inflater never adds the view itself, and addView below does the attaching. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_coupon_list_not_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemNotChooseBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below when its view is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. For
    // example, if iv_select is found but layout_item is not, the message names layout_item.
    missingId: {
      id = AppResources.IdRes.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CouponListItemNotChooseBinding((LinearLayout) rootView, ivSelect, layoutItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
