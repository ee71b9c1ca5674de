/*
 * Binds a form layout with a LinearLayout root. It holds text and edit fields for account, broker
 * and bank details, three inner LinearLayouts, three tip text views and a bottom section wrapped
 * in its own BottomBtnBinding. Both inflate overloads pass the inflated tree to bind. bind looks
 * up fourteen child ids in a fixed order and builds the binding only when every one is found,
 * otherwise it throws naming the first missing id. The root is held twice: privately as rootView
 * for getRoot, and publicly as rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * 新的转仓
 *
 */
public final class StockTransferStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is generic, so this declared type sets the cast applied to the view found under
   * et_account_name. A view that is not a TextView would fail with ClassCastException there.
   */
  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText accountOtherName;

  @NonNull
  public final TextView brokerNameText;

  @NonNull
  public final EditText brokerOtherName;

  /**
   * Holds a nested binding rather than a view. It is built inside bind from the view found under
   * layout_bottom.
   */
  @NonNull
  public final BottomBtnBinding bottomLayout;

  /**
   * Refers to the same instance as rootView; bind fills both from the same root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout otherBrokerLayout;

  @NonNull
  public final LinearLayout otherNameLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Distinct from accountNameText: it is found under tv_account_name rather than et_account_name.
   */
  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView transitFeeTips;

  @NonNull
  public final TextView transitTimeTips;

  @NonNull
  public final TextView transitTips;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned non-null.
   */
  private StockTransferStep1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNameText, @NonNull EditText accountNumber,
      @NonNull EditText accountOtherName, @NonNull TextView brokerNameText,
      @NonNull EditText brokerOtherName, @NonNull BottomBtnBinding bottomLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout otherBrokerLayout,
      @NonNull LinearLayout otherNameLayout, @NonNull LinearLayout tipsLayout,
      @NonNull TextView accountNameLabel, @NonNull TextView bankNameText,
      @NonNull TextView transitFeeTips, @NonNull TextView transitTimeTips,
      @NonNull TextView transitTips) {
    this.rootView = rootView;
    this.accountNameText = accountNameText;
    this.accountNumber = accountNumber;
    this.accountOtherName = accountOtherName;
    this.brokerNameText = brokerNameText;
    this.brokerOtherName = brokerOtherName;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.otherBrokerLayout = otherBrokerLayout;
    this.otherNameLayout = otherNameLayout;
    this.tipsLayout = tipsLayout;
    this.accountNameLabel = accountNameLabel;
    this.bankNameText = bankNameText;
    this.transitFeeTips = transitFeeTips;
    this.transitTimeTips = transitTimeTips;
    this.transitTips = transitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransferStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. The addView below
    // attaches the view when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_step1_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if et_broker_other_name is missing, the
      // four views before it are found, id holds et_broker_other_name, and the block is left
      // before layout_bottom is looked up, so the message names et_broker_other_name.
      id = AppResources.IdRes.et_account_name;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_account_number;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_account_other_name;
      EditText accountOtherName = ViewBindings.findChildViewById(rootView, id);
      if (accountOtherName == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_broker_name;
      TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
      if (brokerNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_broker_other_name;
      EditText brokerOtherName = ViewBindings.findChildViewById(rootView, id);
      if (brokerOtherName == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      // Looked up as a plain View because only the nested binding needs a specific type. The null
      // check comes first, so a missing layout_bottom is reported by this method under its own id.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomBtnBinding bindingBottomLayout = BottomBtnBinding.bind(bottomLayout);

      // The cast runs after the bottom binding is built and before the remaining eight lookups. A
      // root that is not a LinearLayout throws ClassCastException at this point, even if later
      // children are missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.ll_other_broker;
      LinearLayout otherBrokerLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherBrokerLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_other_name;
      LinearLayout otherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherNameLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_tips;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_name;
      TextView accountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bank_name;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_transit_fee_tips;
      TextView transitFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (transitFeeTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_transit_time_tips;
      TextView transitTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (transitTimeTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_transit_tips;
      TextView transitTips = ViewBindings.findChildViewById(rootView, id);
      if (transitTips == null) {
        break missingId;
      }

      // The first argument casts rootView again, so rootView and rootLayout are one object.
      return new StockTransferStep1Binding((LinearLayout) rootView, accountNameText, accountNumber,
          accountOtherName, brokerNameText, brokerOtherName, bindingBottomLayout, rootLayout,
          otherBrokerLayout, otherNameLayout, tipsLayout, accountNameLabel, bankNameText,
          transitFeeTips, transitTimeTips, transitTips);
    }
    // Turns the id last stored before the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
