/*
 * Collects typed references to the views of the buy-repurchase layout so the screen can reach them
 * without repeated searches. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind looks up each required id in a fixed order and builds the instance through the
 * private constructor. A lookup that returns null stops the chain and raises NullPointerException
 * naming that id, so an instance exists only when every view was found. All fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.OverScrollableScrollView;
import com.ixsaren.jcstock.view.PagingEnabledViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBuyRepurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in container as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once from a lookup in bind, which has already
   * rejected null, so callers can use them without null checks.
   */
  @NonNull
  public final EditText edEarningsRatePrice;

  @NonNull
  public final EditText edLoanPrice;

  @NonNull
  public final ImageView ivSelectorStockMarket;

  @NonNull
  public final ListView lvFiveRange;

  /**
   * Declared as the project's pager subclass, so callers reach its own methods directly without a
   * cast.
   */
  @NonNull
  public final PagingEnabledViewPager pagerPosition;

  @NonNull
  public final RadioButton rbShStockMarket;

  @NonNull
  public final RadioButton rbSzStockMarket;

  @NonNull
  public final RadioGroup rgRepurchase;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OverScrollableScrollView scrollView;

  @NonNull
  public final TextView tvConfirmLoan;

  @NonNull
  public final TextView tvEarningsRateDown;

  @NonNull
  public final TextView tvEarningsRateUp;

  @NonNull
  public final TextView tvExpectEarnings;

  @NonNull
  public final TextView tvFactorage;

  @NonNull
  public final TextView tvLoan;

  @NonNull
  public final TextView tvLoanTime;

  @NonNull
  public final TextView tvMaxLoan;

  @NonNull
  public final TextView tvMoneyHoldUp;

  @NonNull
  public final TextView tvPriceDown;

  @NonNull
  public final TextView tvPriceUp;

  @NonNull
  public final TextView tvTakeOut;

  @NonNull
  public final TextView tvTakeOutTime;

  @NonNull
  public final TextView tvUsable;

  @NonNull
  public final TextView tvUsableTime;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private ActivityBuyRepurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edEarningsRatePrice, @NonNull EditText edLoanPrice,
      @NonNull ImageView ivSelectorStockMarket, @NonNull ListView lvFiveRange,
      @NonNull PagingEnabledViewPager pagerPosition, @NonNull RadioButton rbShStockMarket,
      @NonNull RadioButton rbSzStockMarket, @NonNull RadioGroup rgRepurchase,
      @NonNull LinearLayout container, @NonNull OverScrollableScrollView scrollView,
      @NonNull TextView tvConfirmLoan, @NonNull TextView tvEarningsRateDown,
      @NonNull TextView tvEarningsRateUp, @NonNull TextView tvExpectEarnings,
      @NonNull TextView tvFactorage, @NonNull TextView tvLoan, @NonNull TextView tvLoanTime,
      @NonNull TextView tvMaxLoan, @NonNull TextView tvMoneyHoldUp, @NonNull TextView tvPriceDown,
      @NonNull TextView tvPriceUp, @NonNull TextView tvTakeOut, @NonNull TextView tvTakeOutTime,
      @NonNull TextView tvUsable, @NonNull TextView tvUsableTime) {
    this.rootView = rootView;
    this.edEarningsRatePrice = edEarningsRatePrice;
    this.edLoanPrice = edLoanPrice;
    this.ivSelectorStockMarket = ivSelectorStockMarket;
    this.lvFiveRange = lvFiveRange;
    this.pagerPosition = pagerPosition;
    this.rbShStockMarket = rbShStockMarket;
    this.rbSzStockMarket = rbSzStockMarket;
    this.rgRepurchase = rgRepurchase;
    this.container = container;
    this.scrollView = scrollView;
    this.tvConfirmLoan = tvConfirmLoan;
    this.tvEarningsRateDown = tvEarningsRateDown;
    this.tvEarningsRateUp = tvEarningsRateUp;
    this.tvExpectEarnings = tvExpectEarnings;
    this.tvFactorage = tvFactorage;
    this.tvLoan = tvLoan;
    this.tvLoanTime = tvLoanTime;
    this.tvMaxLoan = tvMaxLoan;
    this.tvMoneyHoldUp = tvMoneyHoldUp;
    this.tvPriceDown = tvPriceDown;
    this.tvPriceUp = tvPriceUp;
    this.tvTakeOut = tvTakeOut;
    this.tvTakeOutTime = tvTakeOutTime;
    this.tvUsable = tvUsable;
    this.tvUsableTime = tvUsableTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Fixed at construction, so repeated calls return the same root.
    return rootView;
  }

  @NonNull
  public static ActivityBuyRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the view goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated for that container, but never
    // attaches here; attaching is done below so bind always receives the inflated root itself.
    View root = inflater.inflate(AppResources.LayoutRes.activity_buy_repurchase, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyRepurchaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Labeled block: each break skips the return and falls through to the throw below, with id
    // still holding the lookup that failed. Example: if ed_earnings_rate_price and tv_loan are
    // both absent, the message names ed_earnings_rate_price, because lookups run top to bottom and
    // stop at the first miss.
    missingId: {
      id = AppResources.IdRes.ed_earnings_rate_price;
      // findChildViewById searches beneath the root, not the root itself; the result type is
      // inferred from the variable it is assigned to.
      EditText edEarningsRatePrice = ViewBindings.findChildViewById(rootView, id);
      if (edEarningsRatePrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.ed_loan_price;
      EditText edLoanPrice = ViewBindings.findChildViewById(rootView, id);
      if (edLoanPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_selector_stock_market;
      ImageView ivSelectorStockMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorStockMarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_five_range;
      ListView lvFiveRange = ViewBindings.findChildViewById(rootView, id);
      if (lvFiveRange == null) {
        break missingId;
      }

      id = AppResources.IdRes.pager_position;
      // Typed as the custom pager, so a plain ViewPager with this id throws
      // ClassCastException, not the missing-view error.
      PagingEnabledViewPager pagerPosition = ViewBindings.findChildViewById(rootView, id);
      if (pagerPosition == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_sh_stock_market;
      RadioButton rbShStockMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbShStockMarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_sz_stock_market;
      RadioButton rbSzStockMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbSzStockMarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_repurchase;
      RadioGroup rgRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (rgRepurchase == null) {
        break missingId;
      }

      // The root itself is the container, so there is no id lookup; a root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.scrollview;
      OverScrollableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_confirm_loan;
      TextView tvConfirmLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLoan == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_earnings_rate_down;
      TextView tvEarningsRateDown = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsRateDown == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_earnings_rate_up;
      TextView tvEarningsRateUp = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsRateUp == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_expect_earnings;
      TextView tvExpectEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectEarnings == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_factorage;
      TextView tvFactorage = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_loan;
      TextView tvLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvLoan == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_loan_time;
      TextView tvLoanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_max_loan;
      TextView tvMaxLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLoan == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_hold_up;
      TextView tvMoneyHoldUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyHoldUp == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_down;
      TextView tvPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDown == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_up;
      TextView tvPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUp == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_take_out;
      TextView tvTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOut == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_take_out_time;
      TextView tvTakeOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOutTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_usable;
      TextView tvUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvUsable == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_usable_time;
      TextView tvUsableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableTime == null) {
        break missingId;
      }

      // Reached only when all 24 id lookups succeeded; the root is cast again for the rootView
      // slot and the already-cast container is passed alongside it.
      return new ActivityBuyRepurchaseBinding((LinearLayout) rootView, edEarningsRatePrice,
          edLoanPrice, ivSelectorStockMarket, lvFiveRange, pagerPosition, rbShStockMarket,
          rbSzStockMarket, rgRepurchase, container, scrollView, tvConfirmLoan, tvEarningsRateDown,
          tvEarningsRateUp, tvExpectEarnings, tvFactorage, tvLoan, tvLoanTime, tvMaxLoan,
          tvMoneyHoldUp, tvPriceDown, tvPriceUp, tvTakeOut, tvTakeOutTime, tvUsable, tvUsableTime);
    }
    // Turns the numeric id into its full resource name for the message; runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view rather than returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
