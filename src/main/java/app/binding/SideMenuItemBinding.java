/*
 * Binds a ConstraintLayout root to an image view, a text view and a nested DividerBinding built
 * from the view found under the divide ID. bind looks up that nested view first and hands it to
 * DividerBinding.bind before the remaining lookups. It also keeps the root under a second field,
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for the item_side_menu layout.
 */
public final class SideMenuItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A nested binding rather than a plain view, so the views inside it are reached through it and
   * not through fields of this class.
   */
  @androidx.annotation.NonNull
  public final DividerBinding divider;

  /**
   * The same object as the root returned by getRoot. bind assigns it from rootView, not from an ID
   * lookup.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final ImageView ivMenu;

  @androidx.annotation.NonNull
  public final TextView tvName;

  private SideMenuItemBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull DividerBinding divider,
      @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull ImageView ivMenu,
      @androidx.annotation.NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.container = container;
    this.ivMenu = ivMenu;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static SideMenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SideMenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.item_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SideMenuItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.divide;
      View divide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }
      // Runs before iv_menu and tv_name are checked, so anything DividerBinding.bind throws
      // surfaces ahead of a missing-ID error for those two.
      DividerBinding divider = DividerBinding.bind(divide);

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_menu;
      ImageView ivMenu = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // Cast without a lookup. A root of another type throws ClassCastException here, after the
      // divide and iv_menu lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_name;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SideMenuItemBinding((ConstraintLayout) rootView, divider, container, ivMenu, tvName);
    }
    // If divide and iv_menu resolve but tv_name does not, id holds the tv_name value at the break
    // and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
