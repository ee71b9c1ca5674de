/*
 * Holds the views of a buying-power layout rooted in a LinearLayout and gives callers final
 * references to three TextViews. Both inflate overloads end in bind, which also accepts a view
 * tree inflated elsewhere. bind looks up each child by id and throws on the first one that is
 * absent, so every field of a built binding is non-null.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class AccountDetailBuyingPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxCreditValue;

  @NonNull
  public final TextView usableBuyingPower;

  @NonNull
  public final TextView withdrawalFund;

  private AccountDetailBuyingPowerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maxCreditValue, @NonNull TextView usableBuyingPower,
      @NonNull TextView withdrawalFund) {
    this.rootView = rootView;
    this.maxCreditValue = maxCreditValue;
    this.usableBuyingPower = usableBuyingPower;
    this.withdrawalFund = withdrawalFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailBuyingPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailBuyingPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by addView instead, so bind receives the inflated root
    // rather than the parent. The parent only supplies layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.layout_account_detail_buyingpower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailBuyingPowerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, if tv_usable_buying_power is absent, tv_withdrawal_fund is never searched and the
    // message names tv_usable_buying_power.
    missingId: {
      id = IdRes.tv_margin_max_credit_value;
      TextView maxCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (maxCreditValue == null) {
        break missingId;
      }

      id = IdRes.tv_usable_buying_power;
      TextView usableBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (usableBuyingPower == null) {
        break missingId;
      }

      id = IdRes.tv_withdrawal_fund;
      TextView withdrawalFund = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFund == null) {
        break missingId;
      }

      return new AccountDetailBuyingPowerBinding((LinearLayout) rootView, maxCreditValue,
          usableBuyingPower, withdrawalFund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
