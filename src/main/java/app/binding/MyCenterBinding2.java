/*
 * Binds the views of LayoutRes.layout_mycenter_new into public final fields, so callers can reach
 * 26 child views without their own findViewById calls. Both inflate overloads end in bind. bind
 * looks up every required id under the root in a fixed order and hands the results to the private
 * constructor. If any id is absent, no binding is built and a NullPointerException naming the
 * first missing resource is thrown. The root view must be a LinearLayout, because bind casts it to
 * that type when it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCenterBinding2 implements ViewBinding {
  /**
   * The inflated or supplied root view, returned by getRoot; bind casts it to LinearLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft1;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgLeft3;

  @NonNull
  public final ImageView imgLeft4;

  @NonNull
  public final ImageView imgLeft41;

  @NonNull
  public final ImageView imgLeft5;

  @NonNull
  public final ImageView imgLeft6;

  @NonNull
  public final ImageView imgLeft8;

  @NonNull
  public final ImageView imgLeftAccountStatements;

  @NonNull
  public final ImageView imgLeftMessage;

  @NonNull
  public final ImageView imgLeftSetting;

  /**
   * findChildViewById is generic, so a view that has the right id but is not a ConstraintLayout
   * fails with a ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout llAccountStatements;

  @NonNull
  public final ConstraintLayout llAdvanceLevel2;

  @NonNull
  public final ConstraintLayout llBusinessIntroduction;

  @NonNull
  public final ConstraintLayout llContactUs;

  @NonNull
  public final ConstraintLayout llMyBookmark;

  @NonNull
  public final ConstraintLayout llMyCardcoupon;

  @NonNull
  public final ConstraintLayout llMyFee;

  @NonNull
  public final ConstraintLayout llMyMessage;

  @NonNull
  public final ConstraintLayout llMyOnlineService;

  @NonNull
  public final ConstraintLayout llMySetting;

  @NonNull
  public final ConstraintLayout llSuggestion;

  @NonNull
  public final ConstraintLayout llOpenAccount;

  @NonNull
  public final ConstraintLayout llProfessionalInvestor;

  @NonNull
  public final ConstraintLayout llHkAccount;

  @NonNull
  public final ConstraintLayout llUsAccount;

  /**
   * Only bind calls this, after all lookups succeed. Many parameters share a type, so swapping two
   * ConstraintLayout arguments here or in bind still compiles but wires fields to the wrong views;
   * keep the order identical in both places.
   */
  private MyCenterBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft1,
      @NonNull ImageView imgLeft2, @NonNull ImageView imgLeft3, @NonNull ImageView imgLeft4,
      @NonNull ImageView imgLeft41, @NonNull ImageView imgLeft5, @NonNull ImageView imgLeft6,
      @NonNull ImageView imgLeft8, @NonNull ImageView imgLeftAccountStatements,
      @NonNull ImageView imgLeftMessage, @NonNull ImageView imgLeftSetting,
      @NonNull ConstraintLayout llAccountStatements, @NonNull ConstraintLayout llAdvanceLevel2,
      @NonNull ConstraintLayout llBusinessIntroduction, @NonNull ConstraintLayout llContactUs,
      @NonNull ConstraintLayout llMyBookmark, @NonNull ConstraintLayout llMyCardcoupon,
      @NonNull ConstraintLayout llMyFee, @NonNull ConstraintLayout llMyMessage,
      @NonNull ConstraintLayout llMyOnlineService, @NonNull ConstraintLayout llMySetting,
      @NonNull ConstraintLayout llSuggestion, @NonNull ConstraintLayout llOpenAccount, @NonNull ConstraintLayout llProfessionalInvestor, @NonNull ConstraintLayout llHkAccount, @NonNull ConstraintLayout llUsAccount) {
    this.rootView = rootView;
    this.imgLeft1 = imgLeft1;
    this.imgLeft2 = imgLeft2;
    this.imgLeft3 = imgLeft3;
    this.imgLeft4 = imgLeft4;
    this.imgLeft41 = imgLeft41;
    this.imgLeft5 = imgLeft5;
    this.imgLeft6 = imgLeft6;
    this.imgLeft8 = imgLeft8;
    this.imgLeftAccountStatements = imgLeftAccountStatements;
    this.imgLeftMessage = imgLeftMessage;
    this.imgLeftSetting = imgLeftSetting;
    this.llAccountStatements = llAccountStatements;
    this.llAdvanceLevel2 = llAdvanceLevel2;
    this.llBusinessIntroduction = llBusinessIntroduction;
    this.llContactUs = llContactUs;
    this.llMyBookmark = llMyBookmark;
    this.llMyCardcoupon = llMyCardcoupon;
    this.llMyFee = llMyFee;
    this.llMyMessage = llMyMessage;
    this.llMyOnlineService = llMyOnlineService;
    this.llMySetting = llMySetting;
    this.llSuggestion = llSuggestion;
    this.llOpenAccount = llOpenAccount;
    this.llProfessionalInvestor = llProfessionalInvestor;
    this.llHkAccount = llHkAccount;
    this.llUsAccount = llUsAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MyCenterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, and the result
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCenterBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams suited
    // to the parent's type; attaching is done by hand below.
    View root = inflater.inflate(LayoutRes.layout_mycenter_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child view throws while the root is already attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static MyCenterBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. Lookups
    // run in a fixed order and only the first failure is reported: if both img_left_3 and
    // ll_my_fee are absent, the message names img_left_3.
    missingId: {
      id = IdRes.img_left_1;
      ImageView imgLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft1 == null) {
        break missingId;
      }

      id = IdRes.img_left_2;
      ImageView imgLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft2 == null) {
        break missingId;
      }

      id = IdRes.img_left_3;
      ImageView imgLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft3 == null) {
        break missingId;
      }

      id = IdRes.img_left_4;
      ImageView imgLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft4 == null) {
        break missingId;
      }

      id = IdRes.img_left_41;
      ImageView imgLeft41 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft41 == null) {
        break missingId;
      }

      id = IdRes.img_left_5;
      ImageView imgLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft5 == null) {
        break missingId;
      }

      id = IdRes.img_left_6;
      ImageView imgLeft6 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft6 == null) {
        break missingId;
      }

      id = IdRes.img_left_8;
      ImageView imgLeft8 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft8 == null) {
        break missingId;
      }

      id = IdRes.img_left_account_statements;
      ImageView imgLeftAccountStatements = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftAccountStatements == null) {
        break missingId;
      }

      id = IdRes.img_left_message;
      ImageView imgLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftMessage == null) {
        break missingId;
      }

      id = IdRes.img_left_setting;
      ImageView imgLeftSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftSetting == null) {
        break missingId;
      }

      id = IdRes.ll_account_statements;
      ConstraintLayout llAccountStatements = ViewBindings.findChildViewById(rootView, id);
      if (llAccountStatements == null) {
        break missingId;
      }

      id = IdRes.ll_advance_level2;
      ConstraintLayout llAdvanceLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceLevel2 == null) {
        break missingId;
      }

      id = IdRes.ll_business_introduction;
      ConstraintLayout llBusinessIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessIntroduction == null) {
        break missingId;
      }

      id = IdRes.ll_contact_us;
      ConstraintLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = IdRes.ll_my_bookmark;
      ConstraintLayout llMyBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llMyBookmark == null) {
        break missingId;
      }

      id = IdRes.ll_my_cardcoupon;
      ConstraintLayout llMyCardcoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMyCardcoupon == null) {
        break missingId;
      }

      id = IdRes.ll_my_fee;
      ConstraintLayout llMyFee = ViewBindings.findChildViewById(rootView, id);
      if (llMyFee == null) {
        break missingId;
      }

      id = IdRes.ll_my_message;
      ConstraintLayout llMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMyMessage == null) {
        break missingId;
      }

      id = IdRes.ll_my_online_service;
      ConstraintLayout llMyOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (llMyOnlineService == null) {
        break missingId;
      }

      id = IdRes.ll_my_setting;
      ConstraintLayout llMySetting = ViewBindings.findChildViewById(rootView, id);
      if (llMySetting == null) {
        break missingId;
      }

      id = IdRes.ll_suggesttion;
      ConstraintLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = IdRes.ll_open_account;
      ConstraintLayout llOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (llOpenAccount == null) {
        break missingId;
      }

      id = IdRes.ll_professional_investor;
      ConstraintLayout llProfessionalInvestor = ViewBindings.findChildViewById(rootView, id);
      if (llProfessionalInvestor == null) {
        break missingId;
      }

      id = IdRes.ll_hk_account;
      ConstraintLayout llHkAccount = ViewBindings.findChildViewById(rootView, id);
      if (llHkAccount == null) {
        break missingId;
      }

      id = IdRes.ll_us_account;
      ConstraintLayout llUsAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUsAccount == null) {
        break missingId;
      }

      // Reached only when all 26 lookups (11 ImageViews, 15 ConstraintLayouts) returned non-null.
      // A root that is not a LinearLayout fails only here, with a ClassCastException.
      return new MyCenterBinding2((LinearLayout) rootView, imgLeft1, imgLeft2, imgLeft3, imgLeft4,
          imgLeft41, imgLeft5, imgLeft6, imgLeft8, imgLeftAccountStatements, imgLeftMessage,
          imgLeftSetting, llAccountStatements, llAdvanceLevel2, llBusinessIntroduction, llContactUs,
          llMyBookmark, llMyCardcoupon, llMyFee, llMyMessage, llMyOnlineService, llMySetting,
          llSuggestion, llOpenAccount, llProfessionalInvestor, llHkAccount, llUsAccount);
    }
    // Reached only through a break. getResourceName returns the name in the form
    // package:type/entry, so the message shows the id's entry name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches the callers of bind and of both inflate overloads
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
