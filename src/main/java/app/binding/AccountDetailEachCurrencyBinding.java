/*
 * Wraps a layout whose root is a LinearLayout and exposes its named child views as final fields,
 * so callers reach them without repeated lookups. Callers either call inflate, which builds the
 * view tree and delegates to bind, or pass an already inflated root straight to bind. bind
 * resolves every child in a fixed order and either returns a fully populated instance or throws,
 * so a returned binding never holds a null field. Three of the children are each wrapped in a
 * NewDividerMargin20Binding instead of being kept as raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountDetailEachCurrencyBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is private, so callers reach it only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the divider child, not the raw view; the other two divider fields
   * follow the same pattern.
   */
  @NonNull
  public final NewDividerMargin20Binding divideDueByCurrency;

  @NonNull
  public final NewDividerMargin20Binding divideMarketValueByCurrency;

  @NonNull
  public final NewDividerMargin20Binding divideWithdrawByCurrency;

  @NonNull
  public final LinearLayout layoutDueByCurrency;

  @NonNull
  public final LinearLayout layoutMarketValueByCurrency;

  @NonNull
  public final LinearLayout layoutWithdrawByCurrency;

  @NonNull
  public final JcTabLayout tabLayout;

  @NonNull
  public final TextView tvAvailableCurrency;

  @NonNull
  public final TextView tvBorrowedCurrency;

  @NonNull
  public final TextView tvFrozenCurrency;

  @NonNull
  public final TextView tvMarketValueCurrency;

  @NonNull
  public final TextView tvNetAssetCurrency;

  @NonNull
  public final TextView tvWithdrawCurrency;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null and each field is assigned once.
   */
  private AccountDetailEachCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull NewDividerMargin20Binding divideDueByCurrency,
      @NonNull NewDividerMargin20Binding divideMarketValueByCurrency,
      @NonNull NewDividerMargin20Binding divideWithdrawByCurrency,
      @NonNull LinearLayout layoutDueByCurrency, @NonNull LinearLayout layoutMarketValueByCurrency,
      @NonNull LinearLayout layoutWithdrawByCurrency, @NonNull JcTabLayout tabLayout,
      @NonNull TextView tvAvailableCurrency, @NonNull TextView tvBorrowedCurrency,
      @NonNull TextView tvFrozenCurrency, @NonNull TextView tvMarketValueCurrency,
      @NonNull TextView tvNetAssetCurrency, @NonNull TextView tvWithdrawCurrency) {
    this.rootView = rootView;
    this.divideDueByCurrency = divideDueByCurrency;
    this.divideMarketValueByCurrency = divideMarketValueByCurrency;
    this.divideWithdrawByCurrency = divideWithdrawByCurrency;
    this.layoutDueByCurrency = layoutDueByCurrency;
    this.layoutMarketValueByCurrency = layoutMarketValueByCurrency;
    this.layoutWithdrawByCurrency = layoutWithdrawByCurrency;
    this.tabLayout = tabLayout;
    this.tvAvailableCurrency = tvAvailableCurrency;
    this.tvBorrowedCurrency = tvBorrowedCurrency;
    this.tvFrozenCurrency = tvFrozenCurrency;
    this.tvMarketValueCurrency = tvMarketValueCurrency;
    this.tvNetAssetCurrency = tvNetAssetCurrency;
    this.tvWithdrawCurrency = tvWithdrawCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static AccountDetailEachCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailEachCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // it from attaching; attaching is done by hand below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_account_detail_eachcurrency, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result takes its type from the variable it is assigned to, so a child whose id
   * matches but whose class differs fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static AccountDetailEachCurrencyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id that failed;
    // e.g. if tv_frozen_currency is absent, the first nine lookups succeed, the later ones are
    // never tried, and the error names tv_frozen_currency.
    missingId: {
      id = AppResources.IdRes.divide_due_by_currency;
      View divideDueByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (divideDueByCurrency == null) {
        break missingId;
      }
      // The child binding is built as soon as its view is found, before later ids are checked, so
      // a failure further down discards it.
      NewDividerMargin20Binding binding_divideDueByCurrency = NewDividerMargin20Binding.bind(divideDueByCurrency);
      id = AppResources.IdRes.divide_market_value_by_currency;
      View divideMarketValueByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (divideMarketValueByCurrency == null) {
        break missingId;
      }
      NewDividerMargin20Binding binding_divideMarketValueByCurrency = NewDividerMargin20Binding.bind(divideMarketValueByCurrency);
      id = AppResources.IdRes.divide_withdraw_by_currency;
      View divideWithdrawByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (divideWithdrawByCurrency == null) {
        break missingId;
      }
      NewDividerMargin20Binding binding_divideWithdrawByCurrency = NewDividerMargin20Binding.bind(divideWithdrawByCurrency);
      id = AppResources.IdRes.layout_due_by_currency;
      LinearLayout layoutDueByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueByCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.layout_market_value_by_currency;
      LinearLayout layoutMarketValueByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketValueByCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.layout_withdraw_by_currency;
      LinearLayout layoutWithdrawByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawByCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.tab_layout;
      JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_available_currency;
      TextView tvAvailableCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_borrowed_currency;
      TextView tvBorrowedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowedCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_frozen_currency;
      TextView tvFrozenCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_market_value_currency;
      TextView tvMarketValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValueCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_net_asset_currency;
      TextView tvNetAssetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAssetCurrency == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_withdraw_currency;
      TextView tvWithdrawCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCurrency == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind throws ClassCastException when it is handed a
      // root of another type.
      return new AccountDetailEachCurrencyBinding((LinearLayout) rootView,
          binding_divideDueByCurrency, binding_divideMarketValueByCurrency,
          binding_divideWithdrawByCurrency, layoutDueByCurrency, layoutMarketValueByCurrency,
          layoutWithdrawByCurrency, tabLayout, tvAvailableCurrency, tvBorrowedCurrency,
          tvFrozenCurrency, tvMarketValueCurrency, tvNetAssetCurrency, tvWithdrawCurrency);
    }
    // getResourceName turns the numeric id into "package:type/entry" form for the message; it
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
