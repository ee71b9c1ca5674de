/*
 * Wraps the views of the activity_account_detail_us layout so callers reach them through typed
 * final fields instead of repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each required child in a fixed order and wraps the included
 * title view in CommonTitle2025Binding, then either builds the instance or throws naming the first
 * missing id. Once built, every field stays fixed for the life of the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ActivityAccountDetailUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBuyingPower;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an id lookup, so it
   * cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the binding that CommonTitle2025Binding.bind returned for the view with id layout_title,
   * not the raw view itself.
   */
  @NonNull
  public final CommonTitle2025Binding titleLayout;

  @NonNull
  public final TextView tvAvailableTransfer;

  @NonNull
  public final TextView tvAvailableUse;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalFrozen;

  @NonNull
  public final TextView tvUsableBuyingPower;

  @NonNull
  public final TextView tvWithdrawalFund;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * order puts titleLayout before rootLayout, unlike the field order, so arguments must follow the
   * parameter list.
   */
  private ActivityAccountDetailUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBuyingPower, @NonNull CommonTitle2025Binding titleLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAvailableTransfer,
      @NonNull TextView tvAvailableUse, @NonNull TextView tvMarketValue,
      @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalFrozen,
      @NonNull TextView tvUsableBuyingPower, @NonNull TextView tvWithdrawalFund) {
    this.rootView = rootView;
    this.layoutBuyingPower = layoutBuyingPower;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.tvAvailableTransfer = tvAvailableTransfer;
    this.tvAvailableUse = tvAvailableUse;
    this.tvMarketValue = tvMarketValue;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalFrozen = tvTotalFrozen;
    this.tvUsableBuyingPower = tvUsableBuyingPower;
    this.tvWithdrawalFund = tvWithdrawalFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the layout's own root rather than the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_detail_us, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView, so true must
    // come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the next id before its lookup, so on a break id names the failed view; for
    // example, if tv_total_frozen is absent while the lookups before it succeed, id still holds
    // R.id.tv_total_frozen and that name goes into the exception.
    missingId: {
      id = R.id.layout_buying_power_cash4margin;
      LinearLayout layoutBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyingPower == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after layout_title was found; nothing here catches an exception from the nested
      // bind, so it propagates out of this method.
      CommonTitle2025Binding titleLayout = CommonTitle2025Binding.bind(layoutTitle);

      // A root that is not a LinearLayout throws ClassCastException here, after the two earlier
      // lookups have already run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_aviliable_transfer_money;
      TextView tvAvailableTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTransfer == null) {
        break missingId;
      }

      id = R.id.tv_aviliable_use_money;
      TextView tvAvailableUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableUse == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_total_frozen;
      TextView tvTotalFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFrozen == null) {
        break missingId;
      }

      id = R.id.tv_usable_buying_power;
      TextView tvUsableBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableBuyingPower == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_fund;
      TextView tvWithdrawalFund = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalFund == null) {
        break missingId;
      }

      return new ActivityAccountDetailUsBinding((LinearLayout) rootView, layoutBuyingPower,
          titleLayout, rootLayout, tvAvailableTransfer, tvAvailableUse, tvMarketValue,
          tvTotalAsset, tvTotalFrozen, tvUsableBuyingPower, tvWithdrawalFund);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
