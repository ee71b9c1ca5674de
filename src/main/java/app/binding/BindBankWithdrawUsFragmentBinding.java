/*
 * Holds typed references to the views of one withdrawal form layout. The references are filled
 * once by bind and then read through public final fields. Both inflate overloads end in bind,
 * which looks up twelve child views in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. The root view is kept twice, as the
 * private root returned by getRoot and as the public rootContainer, so both always point to the
 * same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindBankWithdrawUsFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView accountDetail;

  @androidx.annotation.NonNull
  public final TextView accountKey;

  @androidx.annotation.NonNull
  public final AppCompatEditText amountEdit;

  @androidx.annotation.NonNull
  public final TradeKeyBoard backupKeyboard;

  @androidx.annotation.NonNull
  public final TextView change;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView currency;

  @androidx.annotation.NonNull
  public final TradeKeyBoard keyboard;

  /**
   * Not a separate child: bind passes the cast root view here as well as to root, so this is the
   * layout's top-level LinearLayout.
   */
  @androidx.annotation.NonNull
  public final LinearLayout rootContainer;

  @androidx.annotation.NonNull
  public final TextView tips;

  /**
   * Wrapper returned by TitleBinding.bind for the view found under layout_title, not that raw view
   * itself.
   */
  @androidx.annotation.NonNull
  public final TitleBinding title;

  @androidx.annotation.NonNull
  public final TextView withdrawAmount;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order follows this
   * signature, not the lookup order.
   */
  private BindBankWithdrawUsFragmentBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull AppCompatEditText amountEdit,
      @androidx.annotation.NonNull TitleBinding title,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull LinearLayout rootContainer,
      @androidx.annotation.NonNull TradeKeyBoard keyboard,
      @androidx.annotation.NonNull TradeKeyBoard backupKeyboard,
      @androidx.annotation.NonNull TextView accountDetail, @androidx.annotation.NonNull TextView accountKey,
      @androidx.annotation.NonNull TextView change, @androidx.annotation.NonNull TextView confirm,
      @androidx.annotation.NonNull TextView currency, @androidx.annotation.NonNull TextView tips,
      @androidx.annotation.NonNull TextView withdrawAmount) {
    this.root = root;
    this.amountEdit = amountEdit;
    this.title = title;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.keyboard = keyboard;
    this.backupKeyboard = backupKeyboard;
    this.accountDetail = accountDetail;
    this.accountKey = accountKey;
    this.change = change;
    this.confirm = confirm;
    this.currency = currency;
    this.tips = tips;
    this.withdrawAmount = withdrawAmount;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root are not turned
   * into layout parameters from a container.
   */
  @androidx.annotation.NonNull
  public static BindBankWithdrawUsFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BindBankWithdrawUsFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, yet passing the parent still lets LayoutInflater build layout
    // parameters that suit it. The view is added by hand below only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_bind_bank_withdraw_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast below throws ClassCastException.
   * ViewBindings.findChildViewById searches only the root's descendants and returns null when none
   * has the id, which drives every break.
   */
  @androidx.annotation.NonNull
  public static BindBankWithdrawUsFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the view not
    // found. For example, if tv_change is absent, the seven lookups before it succeed and the
    // error names tv_change.
    missingId: {
      id = AppResources.IdRes.et_amount;
      AppCompatEditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      // The title is found as a plain View and only wrapped by TitleBinding.bind after the
      // null check passes.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBinding title = TitleBinding.bind(titleView);

      id = AppResources.IdRes.ll_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast happens after three lookups have passed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = AppResources.IdRes.trade_keyboard_view;
      TradeKeyBoard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = AppResources.IdRes.trade_keyboard_view_backup;
      TradeKeyBoard backupKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (backupKeyboard == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_detail;
      TextView accountDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_key;
      TextView accountKey = ViewBindings.findChildViewById(rootView, id);
      if (accountKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_withdraw_amount;
      TextView withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      return new BindBankWithdrawUsFragmentBinding(rootContainer, amountEdit, title, contentLayout,
          rootContainer, keyboard, backupKeyboard, accountDetail, accountKey, change, confirm, currency,
          tips, withdrawAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
