/*
 * Holds typed references to a FrameLayout, three text views and a plain View inside a list-item
 * layout whose root is a LinearLayout. inflate builds the tree and passes its root to bind,
 * attaching it to parent only when asked. bind looks up the five ids in a fixed order and throws
 * on the first one missing.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class ListItemStandardPankouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sell;

  @NonNull
  public final TextView sellAmount;

  /**
   * Typed as plain View, so whatever widget class sits under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ListItemStandardPankouBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout contentView, @NonNull TextView price, @NonNull TextView sell,
      @NonNull TextView sellAmount, @NonNull View viewLine) {
    this.root = root;
    this.contentView = contentView;
    this.price = price;
    this.sell = sell;
    this.sellAmount = sellAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStandardPankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandardPankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the item's own root; parent, if given, only
    // shapes the layout parameters.
    View root = inflater.inflate(LayoutRes.listitem_standard_pankou, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandardPankouBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that id. For example, if tv_price and
    // tv_sell are found but tv_sell_amount is not, the message names tv_sell_amount and view_line
    // is skipped.
    missingId: {
      id = IdRes.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = IdRes.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = IdRes.tv_sell;
      TextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = IdRes.tv_sell_amount;
      TextView sellAmount = ViewBindings.findChildViewById(rootView, id);
      if (sellAmount == null) {
        break missingId;
      }

      id = IdRes.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ListItemStandardPankouBinding((LinearLayout) rootView, contentView, price, sell,
          sellAmount, viewLine);
    }
    // The numeric id is turned into its resource name so the failure can be traced back to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
