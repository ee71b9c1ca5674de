/*
 * Inflates the exchange-records layout and keeps typed references to its views, so callers do not
 * have to look them up again. Both inflate overloads end in bind. bind looks up each required
 * child by resource ID in a fixed order and calls the private constructor only after every lookup
 * has succeeded. A missing view stops the lookups at once and throws a NullPointerException naming
 * that ID. The fields are final and set once, so one binding belongs to one inflated view tree,
 * and getRoot returns that tree's top FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ExchangeRecordsBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. It is the same object as frameLayout,
   * because bind casts rootView for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView btnWarning;

  @NonNull
  public final TextView exchangeIn;

  @NonNull
  public final TextView exchangeInValues;

  @NonNull
  public final TextView exchangeOut;

  @NonNull
  public final TextView exchangeOutValues;

  @NonNull
  public final TextView exchangeRate;

  @NonNull
  public final TextView exchangeRateTime;

  @NonNull
  public final TextView exchangeRateTips;

  @NonNull
  public final TextView exchangeRateValues;

  /**
   * This is not a separate child. bind stores the root view itself here, so any change made
   * through this field also affects getRoot().
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * These four fields are typed as plain View, so a view of any class with the matching ID is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewDividerLine1;

  @NonNull
  public final View viewDividerLine2;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ExchangeRecordsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnWarning,
      @NonNull TextView exchangeIn, @NonNull TextView exchangeInValues, @NonNull TextView exchangeOut,
      @NonNull TextView exchangeOutValues, @NonNull TextView exchangeRate,
      @NonNull TextView exchangeRateTime, @NonNull TextView exchangeRateTips,
      @NonNull TextView exchangeRateValues, @NonNull FrameLayout frameLayout,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewDividerLine1, @NonNull View viewDividerLine2,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.root = rootView;
    this.btnWarning = btnWarning;
    this.exchangeIn = exchangeIn;
    this.exchangeInValues = exchangeInValues;
    this.exchangeOut = exchangeOut;
    this.exchangeOutValues = exchangeOutValues;
    this.exchangeRate = exchangeRate;
    this.exchangeRateTime = exchangeRateTime;
    this.exchangeRateTips = exchangeRateTips;
    this.exchangeRateValues = exchangeRateValues;
    this.frameLayout = frameLayout;
    this.tvCancelOrder = tvCancelOrder;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDividerLine1 = viewDividerLine1;
    this.viewDividerLine2 = viewDividerLine2;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that match the
    // parent's type, while attaching is left to the next step. attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.layout_exchange_fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeRecordsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names exactly the missing
    // view. For example, if btn_warning and exchange_in resolve but exchange_in_values does not,
    // the message names exchange_in_values.
    int id;
    // Control can leave this labeled block only through a break, because its last statement
    // returns.
    missingId: {
      id = AppResources.IdRes.btn_warning;
      // The assignment throws ClassCastException if a view with this ID exists but has another type.
      // That failure is separate from the missing-view path.
      ImageView btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_in;
      TextView exchangeIn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIn == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_in_values;
      TextView exchangeInValues = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInValues == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_out;
      TextView exchangeOut = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOut == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_out_values;
      TextView exchangeOutValues = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOutValues == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_rate;
      TextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_rate_time;
      TextView exchangeRateTime = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_rate_tips;
      TextView exchangeRateTips = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchange_rate_values;
      TextView exchangeRateValues = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateValues == null) {
        break missingId;
      }

      // This casts rootView rather than searching for it. If the root is not a FrameLayout, a
      // ClassCastException is thrown here, before tv_cancel_order and the later IDs are checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = AppResources.IdRes.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divider_line_1;
      View viewDividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divider_line_2;
      View viewDividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The first argument repeats the cast used for frameLayout, so root and frameLayout refer to
      // one object.
      return new ExchangeRecordsBinding((FrameLayout) rootView, btnWarning, exchangeIn,
          exchangeInValues, exchangeOut, exchangeOutValues, exchangeRate, exchangeRateTime,
          exchangeRateTips, exchangeRateValues, frameLayout, tvCancelOrder, tvStatus, tvTime,
          tvTitle, viewDividerLine1, viewDividerLine2, viewLine2, viewLine3);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, using the
    // Resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which is kept apart from the
    // ClassCastException raised by a view of the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
