/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds a HandicapView2, an
 * ImageView, a TextView and two plain Views. inflate creates the view tree and bind looks up the
 * five children in a fixed order. bind then builds the binding only when every lookup succeeded;
 * otherwise it throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.HandicapView2;
import com.ixsaren.jcstock.AppResources;

public final class StockBuySellGearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandicapView2 handIpView;

  @NonNull
  public final ImageView imgBidAsk;

  @NonNull
  public final TextView tvTitle;

  /**
   * view000 and viewBottom are typed as plain View, so any view class with those ids satisfies
   * bind. Callers get only the View API from them.
   */
  @NonNull
  public final View view000;

  @NonNull
  public final View viewBottom;

  private StockBuySellGearBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandicapView2 handIpView, @NonNull ImageView imgBidAsk, @NonNull TextView tvTitle,
      @NonNull View view000, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.handIpView = handIpView;
    this.imgBidAsk = imgBidAsk;
    this.tvTitle = tvTitle;
    this.view000 = view000;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBuySellGearBinding bind(@NonNull View rootView) {
    // After a break, id identifies the lookup that returned null, and the error message is built
    // from it.
    int id;
    missingId: {
      id = AppResources.IdRes.hand_ip_view;
      // The found view is cast to the declared type on assignment. A child with this id that is
      // not a HandicapView2 throws ClassCastException rather than taking the missing-view path.
      HandicapView2 handIpView = ViewBindings.findChildViewById(rootView, id);
      if (handIpView == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_bid_ask;
      ImageView imgBidAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgBidAsk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_000;
      View view000 = ViewBindings.findChildViewById(rootView, id);
      if (view000 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StockBuySellGearBinding((ConstraintLayout) rootView, handIpView, imgBidAsk,
          tvTitle, view000, viewBottom);
    }
    // Only a break gets here. For example, a layout lacking view_bottom gets through the first
    // four lookups and then reports view_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockBuySellGearBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockBuySellGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resource = AppResources.LayoutRes.layout_adapter_stock_buy_and_sell_gear;
    // Attach is always false so the inflater returns the inflated root itself; attaching is
    // handled separately below.
    View root = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added before bind, so
      // it stays added if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
