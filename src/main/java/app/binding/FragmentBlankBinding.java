/*
 * Binds ten text views of the fragment_blank layout, whose root is a FrameLayout. Each value field
 * is paired with a description field ending in Des. inflate builds the tree and bind resolves each
 * view by id in a fixed order. Any absent view stops the lookup and raises a NullPointerException
 * carrying that view's resource name; otherwise the private constructor stores all ten references
 * together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dailyProfitDes;

  @NonNull
  public final TextView tvAviliableTransferMoney;

  @NonNull
  public final TextView tvAviliableTransferMoneyDes;

  @NonNull
  public final TextView tvBlockFundValue;

  @NonNull
  public final TextView tvBlockFundValueDes;

  @NonNull
  public final TextView tvDailyProfit;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvMarketValueDes;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetDes;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private FragmentBlankBinding(@NonNull FrameLayout rootView, @NonNull TextView dailyProfitDes,
      @NonNull TextView tvAviliableTransferMoney, @NonNull TextView tvAviliableTransferMoneyDes,
      @NonNull TextView tvBlockFundValue, @NonNull TextView tvBlockFundValueDes,
      @NonNull TextView tvDailyProfit, @NonNull TextView tvMarketValue,
      @NonNull TextView tvMarketValueDes, @NonNull TextView tvTotalAsset,
      @NonNull TextView tvTotalAssetDes) {
    this.rootView = rootView;
    this.dailyProfitDes = dailyProfitDes;
    this.tvAviliableTransferMoney = tvAviliableTransferMoney;
    this.tvAviliableTransferMoneyDes = tvAviliableTransferMoneyDes;
    this.tvBlockFundValue = tvBlockFundValue;
    this.tvBlockFundValueDes = tvBlockFundValueDes;
    this.tvDailyProfit = tvDailyProfit;
    this.tvMarketValue = tvMarketValue;
    this.tvMarketValueDes = tvMarketValueDes;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetDes = tvTotalAssetDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params; the root is added to
    // it separately below.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_blank, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error. If daily_profit_des and tv_aviliable_transfer_money are found
      // but tv_aviliable_transfer_money_des is not, id holds that third id when the block is left.
      // The message names it, and the remaining seven lookups never run.
      id = AppResources.IdRes.daily_profit_des;
      // Each result is assigned to a TextView, so a view with a matching id that is not a TextView
      // fails with ClassCastException instead of the missing-view exception.
      TextView dailyProfitDes = ViewBindings.findChildViewById(rootView, id);
      if (dailyProfitDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_aviliable_transfer_money;
      TextView tvAviliableTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAviliableTransferMoney == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_aviliable_transfer_money_des;
      TextView tvAviliableTransferMoneyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAviliableTransferMoneyDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_block_fund_value;
      TextView tvBlockFundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockFundValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_block_fund_value_des;
      TextView tvBlockFundValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockFundValueDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_daily_profit;
      TextView tvDailyProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyProfit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_market_value_des;
      TextView tvMarketValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValueDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_asset_des;
      TextView tvTotalAssetDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetDes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new FragmentBlankBinding((FrameLayout) rootView, dailyProfitDes,
          tvAviliableTransferMoney, tvAviliableTransferMoneyDes, tvBlockFundValue,
          tvBlockFundValueDes, tvDailyProfit, tvMarketValue, tvMarketValueDes, tvTotalAsset,
          tvTotalAssetDes);
    }
    // Runs only after a break, so id is the failed lookup's id, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
