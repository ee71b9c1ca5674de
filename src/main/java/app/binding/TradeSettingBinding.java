/*
 * Binds a settings screen layout whose root is a LinearLayout: four ImageViews, four TextViews and
 * an included title wrapped as a TitleBinding. inflate builds the tree from the layout resource
 * and calls bind. bind resolves the nine children in the order the fields are declared and builds
 * the instance only when all are present. The title lookup sits mid-sequence, so its nested bind
 * runs after the four image lookups and before the four text lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TradeSettingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExtendedHour;

  @NonNull
  public final ImageView ivMarginReminder;

  @NonNull
  public final ImageView ivOrderReconfirm;

  @NonNull
  public final ImageView ivOtherReminder;

  /**
   * A binding built from the layout_title view rather than that view itself.
   */
  @NonNull
  public final TitleBinding layoutTitle;

  @NonNull
  public final TextView tvMarginReminder;

  @NonNull
  public final TextView tvMarginReminderTips;

  @NonNull
  public final TextView tvOtherReminder;

  @NonNull
  public final TextView tvOtherReminderTips;

  private TradeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExtendedHour,
      @NonNull ImageView ivMarginReminder, @NonNull ImageView ivOrderReconfirm,
      @NonNull ImageView ivOtherReminder, @NonNull TitleBinding layoutTitle,
      @NonNull TextView tvMarginReminder, @NonNull TextView tvMarginReminderTips,
      @NonNull TextView tvOtherReminder, @NonNull TextView tvOtherReminderTips) {
    this.rootView = rootView;
    this.ivExtendedHour = ivExtendedHour;
    this.ivMarginReminder = ivMarginReminder;
    this.ivOrderReconfirm = ivOrderReconfirm;
    this.ivOtherReminder = ivOtherReminder;
    this.layoutTitle = layoutTitle;
    this.tvMarginReminder = tvMarginReminder;
    this.tvMarginReminderTips = tvMarginReminderTips;
    this.tvOtherReminder = tvOtherReminder;
    this.tvOtherReminderTips = tvOtherReminderTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params, and
    // addView does the attaching, so true needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.activity_trade_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSettingBinding bind(@NonNull View rootView) {
    // Holds the id under search; if all four image ids are found but layout_title is not, the
    // exception names layout_title and no TextView is looked up.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_extended_hour;
      ImageView ivExtendedHour = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendedHour == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_margin_reminder;
      ImageView ivMarginReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginReminder == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_order_reconfirm;
      ImageView ivOrderReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReconfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_other_reminder;
      ImageView ivOtherReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherReminder == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // TitleBinding.bind runs before tv_margin_reminder is searched, so any exception it throws
      // leaves this method without the missing-id message below.
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      id = AppResources.IdRes.tv_margin_reminder;
      TextView tvMarginReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginReminder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_margin_reminder_tips;
      TextView tvMarginReminderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginReminderTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_other_reminder;
      TextView tvOtherReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReminder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_other_reminder_tips;
      TextView tvOtherReminderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReminderTips == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TradeSettingBinding((LinearLayout) rootView, ivExtendedHour, ivMarginReminder,
          ivOrderReconfirm, ivOtherReminder, binding_layoutTitle, tvMarginReminder,
          tvMarginReminderTips, tvOtherReminder, tvOtherReminderTips);
    }
    // The reported name is that of the last id assigned, which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
