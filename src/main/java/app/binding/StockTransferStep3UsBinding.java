/*
 * Binds a LinearLayout-rooted screen that holds a ScrollView, an included bottom layout wrapped in
 * its own binding, and a SeeAllListView. inflate expands the layout and passes its root to bind.
 * bind checks content_scroll, layout_bottom and lv_container in order, failing on the first one
 * absent. The root is also exposed as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.transfer.SeeAllListView;

public final class StockTransferStep3UsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Nested binding wrapping the included view with id layout_bottom, whose children are reached
   * through its fields.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  @NonNull
  public final LinearLayout container;

  /**
   * Bound to the id lv_container, not to an id named list.
   */
  @NonNull
  public final SeeAllListView list;

  private StockTransferStep3UsBinding(@NonNull LinearLayout root,
      @NonNull ScrollView contentScroll,
      @NonNull BottomBtnBinding layoutBottom,
      @NonNull LinearLayout container,
      @NonNull SeeAllListView list) {
    this.root = root;
    this.contentScroll = contentScroll;
    this.layoutBottom = layoutBottom;
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockTransferStep3UsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep3UsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's layout params; attaching happens in the addView below.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.fragment_stock_transfer_step3_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep3UsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs as soon as layout_bottom is found, before lv_container is looked up.
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      // Cast without a lookup, so id still holds layout_bottom at this point. A wrong root type
      // throws ClassCastException rather than a missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = com.ixsaren.jcstock.AppResources.IdRes.lv_container;
      SeeAllListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and container are the same instance.
      return new StockTransferStep3UsBinding((LinearLayout) rootView, contentScroll,
          binding_layoutBottom, container, list);
    }
    // Reached only on a break. For example, a missing lv_container yields a message ending in
    // ":id/lv_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
