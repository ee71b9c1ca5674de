/*
 * Wraps the view tree of the trade_confirm layout and exposes its label text views and value text
 * views as typed fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the eleven children in a fixed order and returns a binding holding all of them, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TradeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Five label fields pair with value fields of the same suffix; tvCurrency is the one value field
   * without a label counterpart.
   */
  @NonNull
  public final TextView labelAccount;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private TradeConfirmBinding(@NonNull LinearLayout root, @NonNull TextView labelAccount,
      @NonNull TextView labelAmount, @NonNull TextView labelCode, @NonNull TextView labelName,
      @NonNull TextView labelPrice, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvCode, @NonNull TextView tvCurrency, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.root = root;
    this.labelAccount = labelAccount;
    this.labelAmount = labelAmount;
    this.labelCode = labelCode;
    this.labelName = labelName;
    this.labelPrice = labelPrice;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it still receives parent's layout params. When
    // attachToParent is true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.trade_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so leaving the block by break carries the failing ID to
    // the error path after it.
    missingId: {
      // The five label lookups run before the value lookups, so a layout missing both label_price
      // and tv_account reports label_price.
      id = AppResources.IdRes.label_account;
      TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.label_amount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.label_code;
      TextView labelCode = ViewBindings.findChildViewById(rootView, id);
      if (labelCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = AppResources.IdRes.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Failing here reports tv_currency only if every earlier lookup, label_account through
      // tv_code, was found.
      id = AppResources.IdRes.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The argument order must match the
      // constructor's parameter order, because every parameter after root is a TextView and a swap
      // would still compile.
      return new TradeConfirmBinding((LinearLayout) rootView, labelAccount, labelAmount, labelCode,
          labelName, labelPrice, tvAccount, tvAmount, tvCode, tvCurrency, tvName, tvPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
