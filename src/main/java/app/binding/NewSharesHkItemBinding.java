/*
 * Gives typed access to the six child views of the new-shares list item, whose root is a
 * RelativeLayout: a divider, a centre LinearLayout and four text views. inflate builds the view
 * tree and passes it to bind. bind searches for each ID in the order divider, centre layout, code,
 * name, price, time, and returns an instance only if every search succeeds. The first failed
 * search ends binding with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewSharesHkItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Kept as a plain View, so any view class carrying this ID passes the lookup.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout centerLayout;

  @androidx.annotation.NonNull
  public final TextView codeText;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private NewSharesHkItemBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull LinearLayout centerLayout,
      @androidx.annotation.NonNull TextView codeText, @androidx.annotation.NonNull TextView nameText,
      @androidx.annotation.NonNull TextView priceText, @androidx.annotation.NonNull TextView timeText) {
    this.root = root;
    this.divider = divider;
    this.centerLayout = centerLayout;
    this.codeText = codeText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewSharesHkItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewSharesHkItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lends layout params, and attachment
    // happens below through addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_new_shares_hk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewSharesHkItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = AppResources.IdRes.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_center;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      // IDs such as tv_code, tv_name, tv_price and tv_time recur in other layouts, but the search
      // stays under rootView, so the same ID elsewhere does not clash.
      id = AppResources.IdRes.tv_code;
      // The typed assignment casts the found view; a view with this ID that is not a TextView
      // gives a ClassCastException rather than the missing-view exception.
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and runs only after all six lookups
      // succeed.
      return new NewSharesHkItemBinding((RelativeLayout) rootView, divider, centerLayout, codeText,
          nameText, priceText, timeText);
    }
    // With several views absent, only the first in search order is reported; if both tv_price and
    // tv_time are missing, id still holds tv_price when the break happens, so the message names
    // tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
