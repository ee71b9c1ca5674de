/*
 * Connects one inflated layout's view tree to typed fields, so callers can reach every widget of
 * the screen without calling findViewById themselves. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing tree to bind. Both paths end in bind, which
 * looks up each required child by id. It then hands all of them to the private constructor, which
 * stores them in public final fields. If any child is absent, no binding object is built and bind
 * throws instead, so a binding that exists always has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.AppResources;

/**
 * Holds references only and has no mutable state; after construction it does nothing but expose
 * the views. Keeping it in step with the layout means that adding or removing a view id requires
 * matching edits to the fields, the constructor parameters, the bind lookups and the final
 * constructor call.
 */
public final class DepositBankInfoBinding implements ViewBinding {
  /**
   * Private because getRoot is the access path the ViewBinding interface defines. This is the view
   * passed to bind, cast to LinearLayout, not a child found by id.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Both buttons are found by id and exposed as-is; click handling is attached by whichever screen
   * owns this binding.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetAccount;

  /**
   * The frame and image are separate lookups, so either can be restyled or moved in the layout as
   * long as its id and widget type stay the same.
   */
  @NonNull
  public final FrameLayout flBankChoose;

  @NonNull
  public final ImageView ivBankChoose;

  /**
   * The sixteen divider fields are plain View, so the layout may use any view class for the line
   * ids without breaking bind. Their declared order (line1, line10 to line16, then line2 to line9)
   * sorts the names as text. The constructor and the call in bind follow that same order, and
   * since all sixteen share one type, swapping two arguments would still compile.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final View line15;

  @NonNull
  public final View line16;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * These containers are looked up like every other field, so each one must exist in the layout
   * even when a screen only ever shows one of them.
   */
  @NonNull
  public final LinearLayout llBankCounterHk;

  @NonNull
  public final LinearLayout llBankHk;

  @NonNull
  public final LinearLayout llBankOnlineHk;

  @NonNull
  public final LinearLayout llBankPrc;

  @NonNull
  public final LinearLayout llEffectDate;

  /**
   * Sixteen group containers, in the same text-sorted order as the line fields. Because they all
   * share the LinearLayout type, a misordered argument in the constructor call compiles without
   * complaint.
   */
  @NonNull
  public final LinearLayout llGroup1;

  @NonNull
  public final LinearLayout llGroup10;

  @NonNull
  public final LinearLayout llGroup11;

  @NonNull
  public final LinearLayout llGroup12;

  @NonNull
  public final LinearLayout llGroup13;

  @NonNull
  public final LinearLayout llGroup14;

  @NonNull
  public final LinearLayout llGroup15;

  @NonNull
  public final LinearLayout llGroup16;

  @NonNull
  public final LinearLayout llGroup2;

  @NonNull
  public final LinearLayout llGroup3;

  @NonNull
  public final LinearLayout llGroup4;

  @NonNull
  public final LinearLayout llGroup5;

  @NonNull
  public final LinearLayout llGroup6;

  @NonNull
  public final LinearLayout llGroup7;

  @NonNull
  public final LinearLayout llGroup8;

  @NonNull
  public final LinearLayout llGroup9;

  /**
   * Filled from the id ll_no_accout, so searching the layout by the field name will not find it;
   * search by that id instead.
   */
  @NonNull
  public final LinearLayout llNoAccount;

  /**
   * Separate from root: this is a descendant carrying the id root_view. Because the child lookup
   * never matches the view it starts from, this field and root are different objects.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * The generic textView names come straight from the layout ids of the same spelling, so renaming
   * one means changing the id there as well.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * All text fields are TextView. A layout view under one of these ids that is not a TextView or a
   * subclass of it makes bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView tvAccountNameHk;

  @NonNull
  public final TextView tvBankAccountWarning;

  @NonNull
  public final TextView tvBankCounterHk;

  @NonNull
  public final TextView tvBankOnlineHk;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvEffectDate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvReceivingAccountAddressHk;

  @NonNull
  public final TextView tvReceivingAccountChineseName;

  @NonNull
  public final TextView tvReceivingAccountEnglishName;

  @NonNull
  public final TextView tvReceivingAccountName;

  @NonNull
  public final TextView tvReceivingAccountNumber;

  @NonNull
  public final TextView tvReceivingAccountNumberHk;

  @NonNull
  public final TextView tvReceivingBankAddress;

  @NonNull
  public final TextView tvReceivingBankAddressHk;

  @NonNull
  public final TextView tvReceivingBankHk;

  @NonNull
  public final TextView tvReceivingEnBankHk;

  @NonNull
  public final TextView tvStrReceivingAccountAddress;

  @NonNull
  public final TextView tvSwiftCode;

  @NonNull
  public final TextView tvSwiftCodeHk;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees that no
   * argument is null. The parameter order is the contract with the single call in bind.
   */
  private DepositBankInfoBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull Button btnGetAccount, @NonNull FrameLayout flBankChoose,
      @NonNull ImageView ivBankChoose, @NonNull View line1, @NonNull View line10,
      @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line14,
      @NonNull View line15, @NonNull View line16, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull View line9, @NonNull LinearLayout llBankCounterHk,
      @NonNull LinearLayout llBankHk, @NonNull LinearLayout llBankOnlineHk,
      @NonNull LinearLayout llBankPrc, @NonNull LinearLayout llEffectDate,
      @NonNull LinearLayout llGroup1, @NonNull LinearLayout llGroup10,
      @NonNull LinearLayout llGroup11, @NonNull LinearLayout llGroup12,
      @NonNull LinearLayout llGroup13, @NonNull LinearLayout llGroup14,
      @NonNull LinearLayout llGroup15, @NonNull LinearLayout llGroup16,
      @NonNull LinearLayout llGroup2, @NonNull LinearLayout llGroup3,
      @NonNull LinearLayout llGroup4, @NonNull LinearLayout llGroup5,
      @NonNull LinearLayout llGroup6, @NonNull LinearLayout llGroup7,
      @NonNull LinearLayout llGroup8, @NonNull LinearLayout llGroup9,
      @NonNull LinearLayout llNoAccount, @NonNull LinearLayout llRootView,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView tvAccountNameHk,
      @NonNull TextView tvBankAccountWarning, @NonNull TextView tvBankCounterHk,
      @NonNull TextView tvBankOnlineHk, @NonNull TextView tvBankName,
      @NonNull TextView tvCurrency, @NonNull TextView tvEffectDate, @NonNull TextView tvFee,
      @NonNull TextView tvReceivingAccountAddressHk,
      @NonNull TextView tvReceivingAccountChineseName,
      @NonNull TextView tvReceivingAccountEnglishName,
      @NonNull TextView tvReceivingAccountName, @NonNull TextView tvReceivingAccountNumber,
      @NonNull TextView tvReceivingAccountNumberHk, @NonNull TextView tvReceivingBankAddress,
      @NonNull TextView tvReceivingBankAddressHk, @NonNull TextView tvReceivingBankHk,
      @NonNull TextView tvReceivingEnBankHk, @NonNull TextView tvStrReceivingAccountAddress,
      @NonNull TextView tvSwiftCode, @NonNull TextView tvSwiftCodeHk, @NonNull TextView tvTime) {
    // Plain field copies with no checks; the null checks have already been done in bind before
    // this runs.
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.btnGetAccount = btnGetAccount;
    this.flBankChoose = flBankChoose;
    this.ivBankChoose = ivBankChoose;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.llBankCounterHk = llBankCounterHk;
    this.llBankHk = llBankHk;
    this.llBankOnlineHk = llBankOnlineHk;
    this.llBankPrc = llBankPrc;
    this.llEffectDate = llEffectDate;
    this.llGroup1 = llGroup1;
    this.llGroup10 = llGroup10;
    this.llGroup11 = llGroup11;
    this.llGroup12 = llGroup12;
    this.llGroup13 = llGroup13;
    this.llGroup14 = llGroup14;
    this.llGroup15 = llGroup15;
    this.llGroup16 = llGroup16;
    this.llGroup2 = llGroup2;
    this.llGroup3 = llGroup3;
    this.llGroup4 = llGroup4;
    this.llGroup5 = llGroup5;
    this.llGroup6 = llGroup6;
    this.llGroup7 = llGroup7;
    this.llGroup8 = llGroup8;
    this.llGroup9 = llGroup9;
    this.llNoAccount = llNoAccount;
    this.llRootView = llRootView;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvAccountNameHk = tvAccountNameHk;
    this.tvBankAccountWarning = tvBankAccountWarning;
    this.tvBankCounterHk = tvBankCounterHk;
    this.tvBankOnlineHk = tvBankOnlineHk;
    this.tvBankName = tvBankName;
    this.tvCurrency = tvCurrency;
    this.tvEffectDate = tvEffectDate;
    this.tvFee = tvFee;
    this.tvReceivingAccountAddressHk = tvReceivingAccountAddressHk;
    this.tvReceivingAccountChineseName = tvReceivingAccountChineseName;
    this.tvReceivingAccountEnglishName = tvReceivingAccountEnglishName;
    this.tvReceivingAccountName = tvReceivingAccountName;
    this.tvReceivingAccountNumber = tvReceivingAccountNumber;
    this.tvReceivingAccountNumberHk = tvReceivingAccountNumberHk;
    this.tvReceivingBankAddress = tvReceivingBankAddress;
    this.tvReceivingBankAddressHk = tvReceivingBankAddressHk;
    this.tvReceivingBankHk = tvReceivingBankHk;
    this.tvReceivingEnBankHk = tvReceivingEnBankHk;
    this.tvStrReceivingAccountAddress = tvStrReceivingAccountAddress;
    this.tvSwiftCode = tvSwiftCode;
    this.tvSwiftCodeHk = tvSwiftCodeHk;
    this.tvTime = tvTime;
  }

  /**
   * Returns the outer LinearLayout, narrowing the View return type of the ViewBinding interface.
   * This is the view a fragment or activity hands to the system as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, LayoutInflater does not turn the
   * root element's layout attributes into layout params, so the caller must supply sizing when
   * adding the view.
   */
  @NonNull
  public static DepositBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. A non-null parent
    // is still passed so LayoutInflater can build matching layout params for the root. Passing
    // true here would make inflate return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_deposit_bank_info, parent, false);
    // Attaching by hand keeps root equal to the layout's own top view. When attachToParent is
    // true, parent must be non-null for this call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether the tree came from inflating or from the caller, so both entry
    // points fail in the same way on a layout that lacks an id.
    return bind(root);
  }

  /**
   * Accepts a tree that is already built, for example one inflated by a fragment. The view must be
   * a LinearLayout: the cast in the final constructor call runs only after every lookup succeeds,
   * so a wrong root type surfaces as a ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static DepositBankInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends the lookup and is reported by id.
    int id;
    // Any break leaves this block and skips the return, falling through to the error code below.
    // At that point id still holds the last id tried, which is exactly the one that was not found.
    missingId: {
      // Lookups run in a fixed order, and only the first failure is reported. If both btn_confirm
      // and tv_time were absent, the message would name btn_confirm. After adding that view, the
      // next run would report tv_time.
      id = AppResources.IdRes.btn_confirm;
      // ViewBindings.findChildViewById searches only beneath rootView, never rootView itself. If
      // rootView is not a ViewGroup, it has no children, so this first lookup already returns null
      // and btn_confirm is reported. The generic result is cast to Button on assignment, so a view
      // of another type under this id throws ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_get_account;
      Button btnGetAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_bank_choose;
      FrameLayout flBankChoose = ViewBindings.findChildViewById(rootView, id);
      if (flBankChoose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_bank_choose;
      ImageView ivBankChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivBankChoose == null) {
        break missingId;
      }

      // Looked up as plain View, so only presence is checked here, not the widget class.
      id = AppResources.IdRes.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_15;
      View line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_16;
      View line16 = ViewBindings.findChildViewById(rootView, id);
      if (line16 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // The containers and text views below are each required individually. A layout variant that
      // omits one of them for a particular case still fails bind as a whole.
      id = AppResources.IdRes.ll_bank_counter_hk;
      LinearLayout llBankCounterHk = ViewBindings.findChildViewById(rootView, id);
      if (llBankCounterHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bank_hk;
      LinearLayout llBankHk = ViewBindings.findChildViewById(rootView, id);
      if (llBankHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bank_online_hk;
      LinearLayout llBankOnlineHk = ViewBindings.findChildViewById(rootView, id);
      if (llBankOnlineHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_bank_prc;
      LinearLayout llBankPrc = ViewBindings.findChildViewById(rootView, id);
      if (llBankPrc == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_effect_date;
      LinearLayout llEffectDate = ViewBindings.findChildViewById(rootView, id);
      if (llEffectDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_1;
      LinearLayout llGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_10;
      LinearLayout llGroup10 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup10 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_11;
      LinearLayout llGroup11 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup11 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_12;
      LinearLayout llGroup12 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup12 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_13;
      LinearLayout llGroup13 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup13 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_14;
      LinearLayout llGroup14 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup14 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_15;
      LinearLayout llGroup15 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup15 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_16;
      LinearLayout llGroup16 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup16 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_2;
      LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_3;
      LinearLayout llGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_4;
      LinearLayout llGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_5;
      LinearLayout llGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_6;
      LinearLayout llGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_7;
      LinearLayout llGroup7 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup7 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_8;
      LinearLayout llGroup8 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup8 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_group_9;
      LinearLayout llGroup9 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup9 == null) {
        break missingId;
      }

      // The id spelling differs from the field name llNoAccount. The message would name
      // ll_no_accout if this view is absent.
      id = AppResources.IdRes.ll_no_accout;
      LinearLayout llNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (llNoAccount == null) {
        break missingId;
      }

      // Searching for root_view starts at the children of rootView. If the id were placed on the
      // outermost element itself, this lookup would return null and bind would throw.
      id = AppResources.IdRes.root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      // Four text views with generic ids, needed like the named ones. Only textView12 and
      // textView14 to textView16 are looked up, so no field exists for any other textView id in
      // the layout.
      id = AppResources.IdRes.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = AppResources.IdRes.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = AppResources.IdRes.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = AppResources.IdRes.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_name_hk;
      TextView tvAccountNameHk = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameHk == null) {
        break missingId;
      }

      // The warning text is a required child like the rest, so it must be present in the tree even
      // while hidden.
      id = AppResources.IdRes.tv_bank_account_warning;
      TextView tvBankAccountWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountWarning == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bank_counter_hk;
      TextView tvBankCounterHk = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCounterHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bank_online_hk;
      TextView tvBankOnlineHk = ViewBindings.findChildViewById(rootView, id);
      if (tvBankOnlineHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bankname;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_effect_date;
      TextView tvEffectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // Each name ending in Hk sits beside a similar name without that ending, such as
      // tv_swift_code and tv_swift_code_hk. Bind requires both members of every such pair,
      // whichever one the screen fills in.
      id = AppResources.IdRes.tv_receiving_account_address_hk;
      TextView tvReceivingAccountAddressHk = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountAddressHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_account_chinese_name;
      TextView tvReceivingAccountChineseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountChineseName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_account_english_name;
      TextView tvReceivingAccountEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountEnglishName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_account_name;
      TextView tvReceivingAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_account_number;
      TextView tvReceivingAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_account_number_hk;
      TextView tvReceivingAccountNumberHk = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountNumberHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_bank_address;
      TextView tvReceivingBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingBankAddress == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_bank_address_hk;
      TextView tvReceivingBankAddressHk = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingBankAddressHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_bank_hk;
      TextView tvReceivingBankHk = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingBankHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_receiving_en_bank_hk;
      TextView tvReceivingEnBankHk = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingEnBankHk == null) {
        break missingId;
      }

      // The id keeps the str segment, and the field name follows it as
      // tvStrReceivingAccountAddress.
      id = AppResources.IdRes.tv_str_receiving_account_address;
      TextView tvStrReceivingAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStrReceivingAccountAddress == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_swift_code;
      TextView tvSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_swift_code_hk;
      TextView tvSwiftCodeHk = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftCodeHk == null) {
        break missingId;
      }

      // The last lookup; getting past it means every required child was found, so the block
      // reaches the return and the error code below is never run.
      id = AppResources.IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so a swap here would bind the wrong view to a field without any compile error. The
      // LinearLayout cast is the only check on the root's type.
      return new DepositBankInfoBinding((LinearLayout) rootView, btnConfirm, btnGetAccount,
          flBankChoose, ivBankChoose, line1, line10, line11, line12, line13, line14, line15, line16,
          line2, line3, line4, line5, line6, line7, line8, line9, llBankCounterHk, llBankHk,
          llBankOnlineHk, llBankPrc, llEffectDate, llGroup1, llGroup10, llGroup11, llGroup12,
          llGroup13, llGroup14, llGroup15, llGroup16, llGroup2, llGroup3, llGroup4, llGroup5,
          llGroup6, llGroup7, llGroup8, llGroup9, llNoAccount, llRootView, textView12, textView14,
          textView15, textView16, tvAccountNameHk, tvBankAccountWarning, tvBankCounterHk,
          tvBankOnlineHk, tvBankName, tvCurrency, tvEffectDate, tvFee, tvReceivingAccountAddressHk,
          tvReceivingAccountChineseName, tvReceivingAccountEnglishName, tvReceivingAccountName,
          tvReceivingAccountNumber, tvReceivingAccountNumberHk, tvReceivingBankAddress,
          tvReceivingBankAddressHk, tvReceivingBankHk, tvReceivingEnBankHk,
          tvStrReceivingAccountAddress, tvSwiftCode, tvSwiftCodeHk, tvTime);
    }
    // Converts the numeric id back to its full resource name in the form package:id/entry. For
    // example, a missing tv_fee yields a name ending in id/tv_fee, which is easier to trace than
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of inflate and bind see it right away, at binding
    // time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
