/*
 * Gives typed access to the text views of the layout_trade_confirm_grid layout, whose root is a
 * LinearLayout also exposed as container. The inflate overloads create the view tree and pass it
 * to bind. bind casts the root first, then resolves each text view by id in order, and either
 * returns an instance whose fields are all non-null or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and filled once by the private constructor, so a binding's views cannot be
 * swapped after bind returns.
 */
public final class TradeConfirmGridBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself under a public name; it is the same object that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView tvGridBuyAmount;

  @androidx.annotation.NonNull
  public final TextView tvGridBuyGap;

  @androidx.annotation.NonNull
  public final TextView tvGridGap;

  @androidx.annotation.NonNull
  public final TextView tvGridOrderBase;

  @androidx.annotation.NonNull
  public final TextView tvGridOrderBaseKey;

  @androidx.annotation.NonNull
  public final TextView tvGridSellAmount;

  @androidx.annotation.NonNull
  public final TextView tvGridSellGap;

  @androidx.annotation.NonNull
  public final TextView tvGridValidPriceRange;

  /**
   * Private: bind is the only caller, so every argument has passed a null check first.
   */
  private TradeConfirmGridBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull TextView tvGridBuyAmount,
      @androidx.annotation.NonNull TextView tvGridBuyGap, @androidx.annotation.NonNull TextView tvGridGap,
      @androidx.annotation.NonNull TextView tvGridOrderBase,
      @androidx.annotation.NonNull TextView tvGridOrderBaseKey,
      @androidx.annotation.NonNull TextView tvGridSellAmount,
      @androidx.annotation.NonNull TextView tvGridSellGap,
      @androidx.annotation.NonNull TextView tvGridValidPriceRange) {
    this.rootView = rootView;
    this.container = container;
    this.tvGridBuyAmount = tvGridBuyAmount;
    this.tvGridBuyGap = tvGridBuyGap;
    this.tvGridGap = tvGridGap;
    this.tvGridOrderBase = tvGridOrderBase;
    this.tvGridOrderBaseKey = tvGridOrderBaseKey;
    this.tvGridSellAmount = tvGridSellAmount;
    this.tvGridSellGap = tvGridSellGap;
    this.tvGridValidPriceRange = tvGridValidPriceRange;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TradeConfirmGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TradeConfirmGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever attachToParent says. The parent only shapes layout
    // params, and the addView below attaches when asked, so bind always gets the inflated root. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_trade_confirm_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TradeConfirmGridBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, unlike in layouts where the root is cast later, so a
      // root that is not a LinearLayout fails here with ClassCastException before any id is tried.
      // It also leaves id unassigned, which the compiler accepts only because no break comes
      // before the first assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_grid_buy_amount;
      // The order of these lookups decides the message. If tv_grid_gap and tv_grid_sell_gap were
      // both absent, the break at tv_grid_gap comes first and the exception names it.
      TextView tvGridBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGridBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_grid_buy_gap;
      TextView tvGridBuyGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGridBuyGap == null) {
        break missingId;
      }

      id = R.id.tv_grid_gap;
      TextView tvGridGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGridGap == null) {
        break missingId;
      }

      id = R.id.tv_grid_order_base;
      TextView tvGridOrderBase = ViewBindings.findChildViewById(rootView, id);
      if (tvGridOrderBase == null) {
        break missingId;
      }

      id = R.id.tv_grid_order_base_key;
      TextView tvGridOrderBaseKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGridOrderBaseKey == null) {
        break missingId;
      }

      id = R.id.tv_grid_sell_amount;
      TextView tvGridSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_grid_sell_gap;
      TextView tvGridSellGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSellGap == null) {
        break missingId;
      }

      id = R.id.tv_grid_valid_price_range;
      TextView tvGridValidPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGridValidPriceRange == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and through the container cast, so both
      // fields refer to one object.
      return new TradeConfirmGridBinding((LinearLayout) rootView, container, tvGridBuyAmount,
          tvGridBuyGap, tvGridGap, tvGridOrderBase, tvGridOrderBaseKey, tvGridSellAmount,
          tvGridSellGap, tvGridValidPriceRange);
    }
    // Reached only through a break. A view that is present but of another type fails its assignment with
    // ClassCastException and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
