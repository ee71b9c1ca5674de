/*
 * Binds a bank-list item layout with a LinearLayout root, a LinearLayout named mBindNewBank and a
 * TextView for the bank name. bind checks the two children in order, mBindNewBank first. The id
 * variable holds the ID being checked, so an item missing both views reports only mBindNewBank.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepositBankBindLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mBindNewBank;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DepositBankBindLastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mBindNewBank, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.mBindNewBank = mBindNewBank;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositBankBindLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositBankBindLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater gets false and addView is called separately, passing attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_bank_bind_last_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositBankBindLastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.mBindNewBank;
      LinearLayout mBindNewBank = ViewBindings.findChildViewById(rootView, id);
      if (mBindNewBank == null) {
        break missingId;
      }

      // Overwriting id before each lookup is what makes the error after the block name this view
      // when it alone is missing.
      id = AppResources.IdRes.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new DepositBankBindLastBinding((LinearLayout) rootView, mBindNewBank, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
