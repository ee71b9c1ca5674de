/*
 * Binds an expandable-list item row whose root LinearLayout holds a divider view and an included
 * sub-layout. bind checks both ids, then wraps the sub-layout in its own
 * StockOrderListItemBinding, so callers reach its views through content.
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

public final class IndustryRatioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a single view, built from the view found under layout_content.
   */
  @NonNull
  public final StockOrderListItemBinding content;

  /**
   * Holds the view found under expandlistitem_v_divide. The field name differs from that id.
   */
  @NonNull
  public final View divider;

  private IndustryRatioItemBinding(@NonNull LinearLayout rootView,
      @NonNull StockOrderListItemBinding content, @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.expandlistitem_industryratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryRatioItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.expandlistitem_v_divide;
      View expandlistitemVDivide = ViewBindings.findChildViewById(rootView, id);
      if (expandlistitemVDivide == null) {
        break missingId;
      }

      // Checked after the divider, so if both are absent the error names the divider's id.
      id = AppResources.IdRes.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, so its children are resolved
      // there rather than here.
      StockOrderListItemBinding content = StockOrderListItemBinding.bind(layoutContent);

      // The root is cast to LinearLayout, so the item layout's top element must be one.
      return new IndustryRatioItemBinding((LinearLayout) rootView, content, expandlistitemVDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
