/*
 * Wraps a screen layout whose root is a FrameLayout. It holds three EditText amount and comment
 * fields, five ImageViews, many LinearLayout sections, bank detail TextViews, address and code
 * inputs, and a nested BottomBtnBinding. inflate builds the tree and passes it to bind. bind looks
 * up each required child in one fixed order, breaks out at the first id it cannot find, and throws
 * an exception naming it; otherwise it hands every result to the private constructor. Callers get
 * all views as public final fields and never search the tree themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class WithdrawHkBinding implements ViewBinding {
  @NonNull private final FrameLayout root;

  /**
   * Typed only as View, so any view class under divide_aba passes the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final EditText comment;

  @NonNull public final EditText moneyAmount;

  @NonNull public final FrameLayout bankFrame;

  @NonNull public final ImageView hkDollarIcon;

  @NonNull public final ImageView obtainBrokerIcon;

  @NonNull public final ImageView rmbDollarIcon;

  @NonNull public final ImageView usDollarIcon;

  @NonNull public final ImageView withdrawAmountIcon;

  @NonNull public final LinearLayout abaLayout;

  @NonNull public final LinearLayout amountOfWithdrawLayout;

  /**
   * A nested binding for an included layout rather than a view; its own fields are reached through
   * it.
   */
  @NonNull public final BottomBtnBinding bottomLayout;

  @NonNull public final LinearLayout addBankcardLayout;

  @NonNull public final LinearLayout bankInfoLayout;

  @NonNull public final LinearLayout bankInfoDetailsLayout;

  @NonNull public final LinearLayout hkDollarLayout;

  @NonNull public final LinearLayout hkdWithdrawLayout;

  @NonNull public final LinearLayout rmbDollarLayout;

  @NonNull public final LinearLayout rmbWithdrawLayout;

  @NonNull public final LinearLayout totalWithdrawLayout;

  @NonNull public final LinearLayout usDollarLayout;

  @NonNull public final LinearLayout usdWithdrawLayout;

  /**
   * The same object as root, since bind stores the cast root view here as well.
   */
  @NonNull public final FrameLayout container;

  /**
   * A separate FrameLayout found under the root by the root_view id; it is not the root itself,
   * which is held in container.
   */
  @NonNull public final FrameLayout rootFrame;

  /**
   * Declared as EditText, so the view under tv_aba_no must be an EditText or an EditText subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull public final EditText abaNoInput;

  @NonNull public final TextView bankLocationText;

  @NonNull public final TextView bankNameText;

  @NonNull public final TextView cardNumText;

  @NonNull public final TextView hkdWithdrawText;

  @NonNull public final TextView moneyAllText;

  @NonNull public final TextView payeeNameText;

  @NonNull public final EditText receivingAccountAddressInput;

  @NonNull public final EditText receivingBankAddressInput;

  @NonNull public final TextView rmbWithdrawText;

  @NonNull public final EditText swiftCodeInput;

  @NonNull public final TextView tipsText;

  @NonNull public final TextView totalWithdrawText;

  @NonNull public final TextView usdWithdrawText;

  /**
   * The arguments must arrive in the same order bind passes them. Many neighbouring parameters
   * share a type, such as the runs of LinearLayout and TextView, so swapping two of them still
   * compiles and binds the wrong view.
   */
  private WithdrawHkBinding(@NonNull FrameLayout root, @NonNull View divider,
      @NonNull EditText comment, @NonNull EditText moneyAmount, @NonNull FrameLayout bankFrame,
      @NonNull ImageView hkDollarIcon, @NonNull ImageView obtainBrokerIcon,
      @NonNull ImageView rmbDollarIcon, @NonNull ImageView usDollarIcon,
      @NonNull ImageView withdrawAmountIcon, @NonNull LinearLayout abaLayout,
      @NonNull LinearLayout amountOfWithdrawLayout, @NonNull BottomBtnBinding bottomLayout,
      @NonNull LinearLayout addBankcardLayout, @NonNull LinearLayout bankInfoLayout,
      @NonNull LinearLayout bankInfoDetailsLayout, @NonNull LinearLayout hkDollarLayout,
      @NonNull LinearLayout hkdWithdrawLayout, @NonNull LinearLayout rmbDollarLayout,
      @NonNull LinearLayout rmbWithdrawLayout, @NonNull LinearLayout totalWithdrawLayout,
      @NonNull LinearLayout usDollarLayout, @NonNull LinearLayout usdWithdrawLayout,
      @NonNull FrameLayout container, @NonNull FrameLayout rootFrame, @NonNull EditText abaNoInput,
      @NonNull TextView bankLocationText, @NonNull TextView bankNameText,
      @NonNull TextView cardNumText, @NonNull TextView hkdWithdrawText,
      @NonNull TextView moneyAllText, @NonNull TextView payeeNameText,
      @NonNull EditText receivingAccountAddressInput, @NonNull EditText receivingBankAddressInput,
      @NonNull TextView rmbWithdrawText, @NonNull EditText swiftCodeInput,
      @NonNull TextView tipsText, @NonNull TextView totalWithdrawText,
      @NonNull TextView usdWithdrawText) {
    this.root = root;
    this.divider = divider;
    this.comment = comment;
    this.moneyAmount = moneyAmount;
    this.bankFrame = bankFrame;
    this.hkDollarIcon = hkDollarIcon;
    this.obtainBrokerIcon = obtainBrokerIcon;
    this.rmbDollarIcon = rmbDollarIcon;
    this.usDollarIcon = usDollarIcon;
    this.withdrawAmountIcon = withdrawAmountIcon;
    this.abaLayout = abaLayout;
    this.amountOfWithdrawLayout = amountOfWithdrawLayout;
    this.bottomLayout = bottomLayout;
    this.addBankcardLayout = addBankcardLayout;
    this.bankInfoLayout = bankInfoLayout;
    this.bankInfoDetailsLayout = bankInfoDetailsLayout;
    this.hkDollarLayout = hkDollarLayout;
    this.hkdWithdrawLayout = hkdWithdrawLayout;
    this.rmbDollarLayout = rmbDollarLayout;
    this.rmbWithdrawLayout = rmbWithdrawLayout;
    this.totalWithdrawLayout = totalWithdrawLayout;
    this.usDollarLayout = usDollarLayout;
    this.usdWithdrawLayout = usdWithdrawLayout;
    this.container = container;
    this.rootFrame = rootFrame;
    this.abaNoInput = abaNoInput;
    this.bankLocationText = bankLocationText;
    this.bankNameText = bankNameText;
    this.cardNumText = cardNumText;
    this.hkdWithdrawText = hkdWithdrawText;
    this.moneyAllText = moneyAllText;
    this.payeeNameText = payeeNameText;
    this.receivingAccountAddressInput = receivingAccountAddressInput;
    this.receivingBankAddressInput = receivingBankAddressInput;
    this.rmbWithdrawText = rmbWithdrawText;
    this.swiftCodeInput = swiftCodeInput;
    this.tipsText = tipsText;
    this.totalWithdrawText = totalWithdrawText;
    this.usdWithdrawText = usdWithdrawText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WithdrawHkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while attachToRoot stays
   * false. Attaching happens only in the step below, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static WithdrawHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_with_draw_hk_new2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawHkBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the view that was missing; only the
    // first missing id is reported.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = AppResources.IdRes.divide_aba;
      // With the variable typed as View, this lookup can fail only by returning null, never by a
      // cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_money_amount;
      EditText moneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_bank;
      // FrameLayout here and LinearLayout for the ll_ and layout_ ids: each assignment casts the
      // found view, so a mismatch throws ClassCastException at that line.
      FrameLayout bankFrame = ViewBindings.findChildViewById(rootView, id);
      if (bankFrame == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_HK_dollar;
      ImageView hkDollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (hkDollarIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_obtain_broker;
      ImageView obtainBrokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (obtainBrokerIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_RMB_dollar;
      ImageView rmbDollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (rmbDollarIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_US_dollar;
      ImageView usDollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (usDollarIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_withdraw_amount;
      ImageView withdrawAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_aba;
      LinearLayout abaLayout = ViewBindings.findChildViewById(rootView, id);
      if (abaLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_amount_of_withdraw;
      LinearLayout amountOfWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountOfWithdrawLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      // The included layout is fetched as a plain View and wrapped on the next line.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the later ids are checked. Any exception it
      // throws propagates directly and does not go through the missing-view message below.
      BottomBtnBinding binding_bottomLayout = BottomBtnBinding.bind(bottomLayout);

      id = AppResources.IdRes.ll_add_bankcard;
      LinearLayout addBankcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankcardLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bank_info;
      LinearLayout bankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bank_info_details;
      LinearLayout bankInfoDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoDetailsLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_HK_dollar;
      LinearLayout hkDollarLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkDollarLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_hkd_withdraw;
      LinearLayout hkdWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkdWithdrawLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_RMB_dollar;
      LinearLayout rmbDollarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rmbDollarLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_rmb_withdraw;
      LinearLayout rmbWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (rmbWithdrawLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_total_withdraw;
      LinearLayout totalWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdrawLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_US_dollar;
      LinearLayout usDollarLayout = ViewBindings.findChildViewById(rootView, id);
      if (usDollarLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_usd_withdraw;
      LinearLayout usdWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (usdWithdrawLayout == null) {
        break missingId;
      }

      // The root cast happens midway through the lookups, so a root that is not a FrameLayout is
      // only detected after all the earlier ids were found.
      FrameLayout container = (FrameLayout) rootView;

      id = AppResources.IdRes.root_view;
      // findChildViewById searches under rootView, so this finds a child with the root_view id
      // rather than returning rootView itself.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_aba_no;
      EditText abaNoInput = ViewBindings.findChildViewById(rootView, id);
      if (abaNoInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bank_location;
      TextView bankLocationText = ViewBindings.findChildViewById(rootView, id);
      if (bankLocationText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bank_name;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_card_num;
      TextView cardNumText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hkd_withdraw;
      TextView hkdWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (hkdWithdrawText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_all;
      TextView moneyAllText = ViewBindings.findChildViewById(rootView, id);
      if (moneyAllText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_payee_name;
      TextView payeeNameText = ViewBindings.findChildViewById(rootView, id);
      if (payeeNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_account_address;
      // The ids with the tv_ prefix are typed by their variables: the code expects EditText for
      // tv_receiving_account_address, tv_receiving_bank_address, tv_swift_code and tv_aba_no, and
      // TextView for the rest.
      EditText receivingAccountAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (receivingAccountAddressInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_bank_address;
      EditText receivingBankAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (receivingBankAddressInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rmb_withdraw;
      TextView rmbWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (rmbWithdrawText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_swift_code;
      EditText swiftCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (swiftCodeInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_withdraw;
      TextView totalWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdrawText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_usd_withdraw;
      TextView usdWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (usdWithdrawText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. binding_bottomLayout goes into the
      // bottomLayout field, and rootView is passed both as root and as container.
      return new WithdrawHkBinding((FrameLayout) rootView, divider, comment, moneyAmount, bankFrame,
          hkDollarIcon, obtainBrokerIcon, rmbDollarIcon, usDollarIcon, withdrawAmountIcon,
          abaLayout, amountOfWithdrawLayout, binding_bottomLayout, addBankcardLayout, bankInfoLayout,
          bankInfoDetailsLayout, hkDollarLayout, hkdWithdrawLayout, rmbDollarLayout,
          rmbWithdrawLayout, totalWithdrawLayout, usDollarLayout, usdWithdrawLayout, container,
          rootFrame, abaNoInput, bankLocationText, bankNameText, cardNumText, hkdWithdrawText,
          moneyAllText, payeeNameText, receivingAccountAddressInput, receivingBankAddressInput,
          rmbWithdrawText, swiftCodeInput, tipsText, totalWithdrawText, usdWithdrawText);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
