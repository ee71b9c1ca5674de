/*
 * Holds typed references to the views of the fragment_money_fund layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds that layout and hands the root to
 * bind. bind can also be called directly on a root inflated elsewhere. It finds each required
 * child by id in a fixed order and passes them all to the private constructor. A missing child
 * stops the process with a NullPointerException naming its resource, so a returned binding has
 * every field set. The root must be a LinearLayout, since bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and assigned once in the constructor, so a binding keeps pointing at the same view objects for
 * as long as it exists.
 */
public final class FragmentMoneyFundBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etAmount;

  /**
   * This field is found under the id guideline1, not an id spelled like the field. Renaming that
   * id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llMoretips;

  @NonNull
  public final TextView tv7daysValue;

  @NonNull
  public final TextView tvAgree;

  /**
   * Typed as AppCompatTextView rather than TextView, so code using this field can call
   * AppCompatTextView methods on it without a cast.
   */
  @NonNull
  public final AppCompatTextView tvAnnualizedRate;

  @NonNull
  public final TextView tvBuyAll;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInterestTimeKey;

  @NonNull
  public final TextView tvInterestTimeTips;

  @NonNull
  public final TextView tvIsinCode;

  @NonNull
  public final TextView tvMoneyAmountKey;

  @NonNull
  public final TextView tvMoneyFundName;

  @NonNull
  public final TextView tvMoretips;

  @NonNull
  public final TextView tvMostBuyAmount;

  @NonNull
  public final TextView tvMostBuyAmountKey;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. Arguments map one-to-one onto the fields in declaration order.
   */
  private FragmentMoneyFundBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull CheckBox cbAgree, @NonNull EditText etAmount, @NonNull Guideline guideline,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llMoretips,
      @NonNull TextView tv7daysValue, @NonNull TextView tvAgree,
      @NonNull AppCompatTextView tvAnnualizedRate, @NonNull TextView tvBuyAll,
      @NonNull TextView tvDetail, @NonNull TextView tvInterestTimeKey,
      @NonNull TextView tvInterestTimeTips, @NonNull TextView tvIsinCode,
      @NonNull TextView tvMoneyAmountKey, @NonNull TextView tvMoneyFundName,
      @NonNull TextView tvMoretips, @NonNull TextView tvMostBuyAmount,
      @NonNull TextView tvMostBuyAmountKey) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgree = cbAgree;
    this.etAmount = etAmount;
    this.guideline = guideline;
    this.llAgreement = llAgreement;
    this.llMoretips = llMoretips;
    this.tv7daysValue = tv7daysValue;
    this.tvAgree = tvAgree;
    this.tvAnnualizedRate = tvAnnualizedRate;
    this.tvBuyAll = tvBuyAll;
    this.tvDetail = tvDetail;
    this.tvInterestTimeKey = tvInterestTimeKey;
    this.tvInterestTimeTips = tvInterestTimeTips;
    this.tvIsinCode = tvIsinCode;
    this.tvMoneyAmountKey = tvMoneyAmountKey;
    this.tvMoneyFundName = tvMoneyFundName;
    this.tvMoretips = tvMoretips;
    this.tvMostBuyAmount = tvMostBuyAmount;
    this.tvMostBuyAmountKey = tvMostBuyAmountKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container from which to build layout params for
    // the root. The caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root suited to that parent, while attaching is
    // done separately below.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_money_fund, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      // The root is added as parent's last child.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyFundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives one exit for all failures: any break skips the return below, and id
    // still holds the id of the lookup that failed. For example, if et_amount is absent, id was
    // last set to AppResources.IdRes.et_amount, and that name is reported even if later views are
    // missing too.
    missingId: {
      id = AppResources.IdRes.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_moretips;
      LinearLayout llMoretips = ViewBindings.findChildViewById(rootView, id);
      if (llMoretips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_7days_value;
      TextView tv7daysValue = ViewBindings.findChildViewById(rootView, id);
      if (tv7daysValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_annualized_rate;
      // The view with this id must be an AppCompatTextView, not just any TextView, or this assignment
      // throws ClassCastException.
      AppCompatTextView tvAnnualizedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualizedRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_buy_all;
      TextView tvBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAll == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_interest_time_key;
      TextView tvInterestTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTimeKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_interest_time_tips;
      TextView tvInterestTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTimeTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_isin_code;
      TextView tvIsinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIsinCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_amount_key;
      TextView tvMoneyAmountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAmountKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_fund_name;
      TextView tvMoneyFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFundName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_moretips;
      TextView tvMoretips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoretips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_most_buy_amount;
      TextView tvMostBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMostBuyAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_most_buy_amount_key;
      TextView tvMostBuyAmountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMostBuyAmountKey == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // that has all children present therefore fails here with ClassCastException rather than the
      // missing-view error.
      return new FragmentMoneyFundBinding((LinearLayout) rootView, btnConfirm, cbAgree, etAmount,
          guideline, llAgreement, llMoretips, tv7daysValue, tvAgree, tvAnnualizedRate, tvBuyAll,
          tvDetail, tvInterestTimeKey, tvInterestTimeTips, tvIsinCode, tvMoneyAmountKey,
          tvMoneyFundName, tvMoretips, tvMostBuyAmount, tvMostBuyAmountKey);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
