/*
 * Gives typed access to the watchlist setting screen's views without repeated id lookups. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds seven required
 * children by id, wraps the included title view in a TitleBinding, and stores everything in final
 * fields through the private constructor. If a child is absent, bind throws a NullPointerException
 * naming that id. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWatchlistSettingBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout layoutStockCodeSetting;

  /**
   * Holds a binding of the included title layout rather than the raw view, so callers reach its
   * children through this object.
   */
  @NonNull
  public final TitleBinding layoutTitle;

  @NonNull
  public final TextView tvAutoSorting;

  @NonNull
  public final TextView tvAutoSortingTips;

  private ActivityWatchlistSettingBinding(@NonNull LinearLayout root, @NonNull ImageView ivAuto,
      @NonNull ImageView ivMini, @NonNull ImageView ivOrder,
      @NonNull LinearLayout layoutStockCodeSetting, @NonNull TitleBinding layoutTitle,
      @NonNull TextView tvAutoSorting, @NonNull TextView tvAutoSortingTips) {
    this.root = root;
    this.ivAuto = ivAuto;
    this.ivMini = ivMini;
    this.ivOrder = ivOrder;
    this.layoutStockCodeSetting = layoutStockCodeSetting;
    this.layoutTitle = layoutTitle;
    this.tvAutoSorting = tvAutoSorting;
    this.tvAutoSortingTips = tvAutoSortingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityWatchlistSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchlistSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params; attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(AppResources.LayoutRes.activity_watchlist_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchlistSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Children are checked in this order, and only the first absent one is reported.
    missingId: {
      id = AppResources.IdRes.iv_auto;
      ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_mini;
      ImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_stock_code_setting;
      LinearLayout layoutStockCodeSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockCodeSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This runs only after the view was found, so TitleBinding.bind never receives null.
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      id = AppResources.IdRes.tv_auto_sorting;
      TextView tvAutoSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSorting == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_auto_sorting_tips;
      TextView tvAutoSortingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSortingTips == null) {
        break missingId;
      }

      return new ActivityWatchlistSettingBinding((LinearLayout) rootView, ivAuto, ivMini, ivOrder,
          layoutStockCodeSetting, binding_layoutTitle, tvAutoSorting, tvAutoSortingTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
