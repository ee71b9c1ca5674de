/*
 * Binds the activity_currency_exchange_confirm layout. inflate loads the layout and hands its top
 * view to bind. bind finds each named child, wraps the bottom and title children in their own
 * bindings, and passes everything to the private constructor. Because only bind calls that
 * constructor, every instance holds all eight children non-null in final fields. If any id is
 * absent, bind stops at the first one and throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ActivityCurrencyExchangeConfirmBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated top view to it; a layout whose top
   * view is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that BottomBtnBinding.bind built from the layout_bottom child, not the child
   * view itself.
   */
  @NonNull
  public final BottomBtnBinding layoutBottom;

  @NonNull
  public final CommonTitle2025Binding layoutTitle;

  @NonNull
  public final TextView tvLine1Key;

  @NonNull
  public final TextView tvLine1Value;

  @NonNull
  public final TextView tvLine2Key;

  @NonNull
  public final TextView tvLine2Value;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTips;

  private ActivityCurrencyExchangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBtnBinding layoutBottom, @NonNull CommonTitle2025Binding layoutTitle,
      @NonNull TextView tvLine1Key, @NonNull TextView tvLine1Value, @NonNull TextView tvLine2Key,
      @NonNull TextView tvLine2Value, @NonNull TextView tvRate, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.tvLine1Key = tvLine1Key;
    this.tvLine1Value = tvLine1Value;
    this.tvLine2Key = tvLine2Key;
    this.tvLine2Value = tvLine2Value;
    this.tvRate = tvRate;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the inflated view, and bind needs the layout's own top view; parent still
    // supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.activity_currency_exchange_confirm, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyExchangeConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // An exception thrown inside BottomBtnBinding.bind propagates out of this method rather than
      // reaching the missing-id report below.
      BottomBtnBinding binding_layoutBottom = BottomBtnBinding.bind(layoutBottom);

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitle2025Binding binding_layoutTitle = CommonTitle2025Binding.bind(layoutTitle);

      id = AppResources.IdRes.tv_line1_key;
      TextView tvLine1Key = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value;
      TextView tvLine1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line2_key;
      TextView tvLine2Key = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Key == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line2_value;
      TextView tvLine2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityCurrencyExchangeConfirmBinding((ConstraintLayout) rootView,
          binding_layoutBottom, binding_layoutTitle, tvLine1Key, tvLine1Value, tvLine2Key,
          tvLine2Value, tvRate, tvTips);
    }
    // Runs only after a break, when id still holds the lookup that returned null, e.g. tv_rate if
    // the first six were found; getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
