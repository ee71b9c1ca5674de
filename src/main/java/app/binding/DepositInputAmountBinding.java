/*
 * Wraps the inflated deposit-amount layout in one object whose public fields point straight at its
 * child views, so callers need no repeated lookups. Both inflate overloads build the view tree
 * without attaching it, add it to the parent only on request, and pass it to bind. bind can also
 * take a tree inflated elsewhere. It looks up each required child in turn and, on the first miss,
 * throws a NullPointerException naming that view's resource, so a returned binding never has a
 * null field. The nested title section is held as its own TitleBinding rather than as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;

public final class DepositInputAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final TitleBinding layoutTitle;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TradeKeyBoard tradeKeyboard;

  /**
   * A second keyboard, found under its own id, trade_keyboard_view_backup; bind requires it
   * exactly like the main keyboard.
   */
  @NonNull
  public final TradeKeyBoard tradeKeyboardBackup;

  /**
   * Parameter order differs from field order, and three parameters are TextViews, so a swapped
   * argument in bind's call would still compile; keep the two in step.
   */
  private DepositInputAmountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAmount,
      @NonNull TitleBinding layoutTitle, @NonNull ConstraintLayout content,
      @NonNull TradeKeyBoard tradeKeyboard, @NonNull TradeKeyBoard tradeKeyboardBackup,
      @NonNull TextView confirm, @NonNull TextView currency, @NonNull TextView tips) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.etAmount = etAmount;
    this.layoutTitle = layoutTitle;
    this.currency = currency;
    this.tips = tips;
    this.tradeKeyboard = tradeKeyboard;
    this.tradeKeyboardBackup = tradeKeyboardBackup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no LayoutParams until something adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root the parent's LayoutParams, while
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_deposit_input_amount, parent, false);
    // A null parent with attachToParent true fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositInputAmountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path after it, skipping
    // construction; a full pass returns from inside.
    missingId: {
      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The field stores this TitleBinding, not the raw title view found above.
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      id = R.id.ll_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.trade_keyboard_view;
      TradeKeyBoard tradeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tradeKeyboard == null) {
        break missingId;
      }

      id = R.id.trade_keyboard_view_backup;
      TradeKeyBoard tradeKeyboardBackup = ViewBindings.findChildViewById(rootView, id);
      if (tradeKeyboardBackup == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DepositInputAmountBinding((LinearLayout) rootView, etAmount,
          binding_layoutTitle, content, tradeKeyboard, tradeKeyboardBackup, confirm, currency,
          tips);
    }
    // id still holds the lookup that failed; for example, if tv_confirm is absent, every lookup
    // before it succeeded and the message names tv_confirm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
