/*
 * Holds the views of the dialog_repay_confirm layout. inflate builds the layout and passes its
 * root to bind, which looks up six children by id in a fixed order. The binding is constructed
 * only when all six are present. The first absent one ends binding with an exception carrying its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class RepayConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as AutoCompleteTextView rather than a plain TextView, so callers can use its completion
   * features directly.
   */
  @NonNull
  public final AutoCompleteTextView stockCode;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final EditText tradeAmount;

  @NonNull
  public final TextView tvAvailableCount;

  @NonNull
  public final TextView tvDebtCount;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private RepayConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull AutoCompleteTextView stockCode, @NonNull TextView stockName,
      @NonNull EditText tradeAmount, @NonNull TextView tvAvailableCount,
      @NonNull TextView tvDebtCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.stockCode = stockCode;
    this.stockName = stockName;
    this.tradeAmount = tradeAmount;
    this.tvAvailableCount = tvAvailableCount;
    this.tvDebtCount = tvDebtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then optionally adds the root to parent, so the returned binding
    // always wraps the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_repay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayConfirmDialogBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The field names drop the id_ prefix of these ids: stockCode, stockName and tradeAmount
      // come from id_stockcode, id_stockname and id_trade_amount.
      id = AppResources.IdRes.id_stockcode;
      // The generic lookup's result is cast to the declared type at this assignment, so a view
      // with this id of a different class fails here with a ClassCastException, not through the
      // missing-id path.
      AutoCompleteTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_stockname;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_trade_amount;
      EditText tradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_available_count;
      TextView tvAvailableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_debt_count;
      TextView tvDebtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtCount == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, because of the cast on rootView.
      return new RepayConfirmDialogBinding((LinearLayout) rootView, btnConfirm, stockCode,
          stockName, tradeAmount, tvAvailableCount, tvDebtCount);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
