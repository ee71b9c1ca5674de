/*
 * Wraps the meun_hk_stock_trade layout: a LinearLayout root over one LinearLayout, five
 * ImageViews, five RelativeLayouts and one TextView, each reached by ID. inflate builds the tree
 * and forwards it to bind. bind finds each child in a fixed order and stops at the first one that
 * is absent; otherwise it hands all twelve children and the root to the private constructor. The
 * fields are final and set once, so a binding keeps pointing at the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout `meun_hk_stock_trade`.
 * A view binding is a class that holds direct references to all views with a valid ID
 * inside a specific layout. You use a view binding in code
 * to avoid using the `findViewById()` method.
 */
public final class HkStockTradeMenuBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. The cast runs only after every lookup succeeds, so a root
   * that is not a LinearLayout throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Separate from the root even though both are LinearLayouts. bind searches only the root's
   * children and their descendants, never the root itself.
   */
  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ImageView ivBuyStock;

  @NonNull
  public final ImageView ivIpoStock;

  @NonNull
  public final ImageView ivMoneyFund;

  @NonNull
  public final ImageView ivMoneyFundRecommend;

  @NonNull
  public final ImageView ivMoreStock;

  @NonNull
  public final RelativeLayout rlBuyStock;

  @NonNull
  public final RelativeLayout rlDepositStock;

  @NonNull
  public final RelativeLayout rlIpoStock;

  @NonNull
  public final RelativeLayout rlMoneyFund;

  @NonNull
  public final RelativeLayout rlMoreStock;

  @NonNull
  public final TextView tvMoneyFund;

  /**
   * Only bind calls this, after confirming that every argument is non-null. The parameter order
   * must match the call at the end of bind.
   */
  private HkStockTradeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ImageView ivBuyStock,
      @NonNull ImageView ivIpoStock, @NonNull ImageView ivMoneyFund,
      @NonNull ImageView ivMoneyFundRecommend, @NonNull ImageView ivMoreStock,
      @NonNull RelativeLayout rlBuyStock, @NonNull RelativeLayout rlDepositStock,
      @NonNull RelativeLayout rlIpoStock, @NonNull RelativeLayout rlMoneyFund,
      @NonNull RelativeLayout rlMoreStock, @NonNull TextView tvMoneyFund) {
    this.root = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.ivBuyStock = ivBuyStock;
    this.ivIpoStock = ivIpoStock;
    this.ivMoneyFund = ivMoneyFund;
    this.ivMoneyFundRecommend = ivMoneyFundRecommend;
    this.ivMoreStock = ivMoreStock;
    this.rlBuyStock = rlBuyStock;
    this.rlDepositStock = rlDepositStock;
    this.rlIpoStock = rlIpoStock;
    this.rlMoneyFund = rlMoneyFund;
    this.rlMoreStock = rlMoreStock;
    this.tvMoneyFund = tvMoneyFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HkStockTradeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container. A later addView without
    // params gives it the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkStockTradeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, not the parent. That is what
    // bind must receive, so adding the view to the parent is done by hand below.
    View root = inflater.inflate(AppResources.LayoutRes.meun_hk_stock_trade, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkStockTradeMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block works like a forward jump. Each failed lookup breaks out with id still set
    // to the ID just searched, and the return inside is reached only if all twelve lookups
    // succeed. ViewBindings.findChildViewById returns null for a root that is not a ViewGroup,
    // which is reported as the first ID missing.
    missingId: {
      id = AppResources.IdRes.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_buy_stock;
      ImageView ivBuyStock = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_ipo_stock;
      ImageView ivIpoStock = ViewBindings.findChildViewById(rootView, id);
      if (ivIpoStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_money_fund;
      ImageView ivMoneyFund = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyFund == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_money_fund_recommend;
      ImageView ivMoneyFundRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyFundRecommend == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_more_stock;
      ImageView ivMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStock == null) {
        break missingId;
      }

      // The container lookups come after all the image lookups. If both iv_buy_stock and
      // rl_buy_stock are absent, iv_buy_stock is the one reported.
      id = AppResources.IdRes.rl_buy_stock;
      RelativeLayout rlBuyStock = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_deposit_stock;
      RelativeLayout rlDepositStock = ViewBindings.findChildViewById(rootView, id);
      if (rlDepositStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_ipo_stock;
      RelativeLayout rlIpoStock = ViewBindings.findChildViewById(rootView, id);
      if (rlIpoStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_money_fund;
      RelativeLayout rlMoneyFund = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneyFund == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_more_stock;
      RelativeLayout rlMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_fund;
      TextView tvMoneyFund = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFund == null) {
        break missingId;
      }

      return new HkStockTradeMenuBinding((LinearLayout) rootView, bottomButtonLayout, ivBuyStock,
          ivIpoStock, ivMoneyFund, ivMoneyFundRecommend, ivMoreStock, rlBuyStock, rlDepositStock,
          rlIpoStock, rlMoneyFund, rlMoreStock, tvMoneyFund);
    }
    // Reached only by a break. For example, when bottom_button_layout and iv_buy_stock are found
    // but iv_ipo_stock is not, the message carries the full resource name ending in iv_ipo_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
