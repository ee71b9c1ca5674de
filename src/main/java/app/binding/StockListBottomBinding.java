/*
 * Gives typed access to a LinearLayout root and its two required LinearLayout children. inflate
 * inflates the layout and hands the root to bind. bind looks the children up in order and builds
 * the holder only when both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class StockListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addNewLayout;

  @NonNull
  public final LinearLayout editAllLayout;

  private StockListBottomBinding(@NonNull LinearLayout root, @NonNull LinearLayout addNewLayout,
      @NonNull LinearLayout editAllLayout) {
    this.root = root;
    this.addNewLayout = addNewLayout;
    this.editAllLayout = editAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The root is attached by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_stock_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_add_new;
      LinearLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      // If layout_add_new was found but this view is absent, id now holds layout_edit_all's id,
      // and that is what the message names.
      id = AppResources.IdRes.layout_edit_all;
      LinearLayout editAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAllLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new StockListBottomBinding((LinearLayout) rootView, addNewLayout, editAllLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
