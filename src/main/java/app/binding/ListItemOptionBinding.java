/*
 * Binds the list_item_option_t row layout: a LinearLayout root holding a name label, two dividers,
 * and left and right scroll views, each inside its own frame container. inflate creates the layout
 * and hands it to bind. bind resolves nine child ids in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that carries that id's resource name. The root is
 * exposed twice, through getRoot and through itemLayout, so both refer to the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.recyclerview.TSharpScrollViewLeft;
import com.ixsaren.jcstock.view.recyclerview.TSharpScrollViewRight;

public final class ListItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout valuesLayout;

  @NonNull
  public final LinearLayout valuesLeftLayout;

  @NonNull
  public final TSharpScrollViewRight scrollRight;

  @NonNull
  public final TSharpScrollViewLeft scrollLeft;

  @NonNull
  public final FrameLayout scrollLeftContainer;

  @NonNull
  public final FrameLayout scrollRightContainer;

  /**
   * Same object as root; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Private: only bind constructs an instance, after every lookup has succeeded.
   */
  private ListItemOptionBinding(@NonNull LinearLayout root, @NonNull LinearLayout valuesLayout,
      @NonNull LinearLayout valuesLeftLayout, @NonNull TSharpScrollViewRight scrollRight,
      @NonNull TSharpScrollViewLeft scrollLeft, @NonNull FrameLayout scrollLeftContainer,
      @NonNull FrameLayout scrollRightContainer, @NonNull LinearLayout itemLayout,
      @NonNull TextView nameText, @NonNull View divider, @NonNull View divider2) {
    this.root = root;
    this.valuesLayout = valuesLayout;
    this.valuesLeftLayout = valuesLeftLayout;
    this.scrollRight = scrollRight;
    this.scrollLeft = scrollLeft;
    this.scrollLeftContainer = scrollLeftContainer;
    this.scrollRightContainer = scrollRightContainer;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent, while parent
    // still supplies layout params; attaching is done by addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_option_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if every view up to layout_scroll_right resolves but tv_name is absent, the
    // itemLayout cast has already run, id is tv_name at the break, and the message names tv_name.
    missingId: {
      id = AppResources.IdRes.item_ll_values;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ll_values_left;
      LinearLayout valuesLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLeftLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_scroll;
      TSharpScrollViewRight scrollRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_scroll_left;
      TSharpScrollViewLeft scrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_scroll_left;
      FrameLayout scrollLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollLeftContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_scroll_right;
      FrameLayout scrollRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollRightContainer == null) {
        break missingId;
      }

      // Unlike the lookups, this cast is not checked: a root that is not a LinearLayout throws
      // ClassCastException here, before tv_name and the dividers are looked up.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // rootView is cast again for root, giving the same instance as itemLayout.
      return new ListItemOptionBinding((LinearLayout) rootView, valuesLayout, valuesLeftLayout,
          scrollRight, scrollLeft, scrollLeftContainer, scrollRightContainer, itemLayout, nameText,
          divider, divider2);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
