/*
 * Holds references to eight child views of a LinearLayout dialog layout: an AutoCompleteTextView
 * and an EditText for input, and six text views. inflate builds the view tree and always delegates
 * to bind. bind looks up the eight ids in a fixed order and returns an instance only when every
 * one resolves. Otherwise it throws with the first missing id's name.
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

public final class TransferIntoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass, such as a Button, at
   * btn_confirm.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final AutoCompleteTextView stockCodeInput;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final EditText tradeAmountInput;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView halfText;

  @NonNull
  public final TextView maxRepayText;

  @NonNull
  public final TextView quarterText;

  /**
   * Called only from bind once all eight lookups succeeded.
   */
  private TransferIntoBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull AutoCompleteTextView stockCodeInput, @NonNull TextView stockNameText,
      @NonNull EditText tradeAmountInput, @NonNull TextView allText, @NonNull TextView halfText,
      @NonNull TextView maxRepayText, @NonNull TextView quarterText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.stockCodeInput = stockCodeInput;
    this.stockNameText = stockNameText;
    this.tradeAmountInput = tradeAmountInput;
    this.allText = allText;
    this.halfText = halfText;
    this.maxRepayText = maxRepayText;
    this.quarterText = quarterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout root, not parent; attaching
    // happens explicitly after.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_transfer_into, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferIntoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_stockcode;
      // Needs an AutoCompleteTextView or subclass at id_stockcode; a plain TextView there fails
      // the assignment with ClassCastException.
      AutoCompleteTextView stockCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_stockname;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.id_trade_amount;
      // Likewise needs an EditText at id_trade_amount for the cast to hold.
      EditText tradeAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_half;
      TextView halfText = ViewBindings.findChildViewById(rootView, id);
      if (halfText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_max_repay;
      TextView maxRepayText = ViewBindings.findChildViewById(rootView, id);
      if (maxRepayText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_quarter;
      // Eighth lookup; if only tv_quarter is missing, id holds its value and the error names
      // tv_quarter.
      TextView quarterText = ViewBindings.findChildViewById(rootView, id);
      if (quarterText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast applies to rootView
      // itself.
      return new TransferIntoBinding((LinearLayout) rootView, confirmButton, stockCodeInput,
          stockNameText, tradeAmountInput, allText, halfText, maxRepayText, quarterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
