/*
 * Binds a money-fund record item: a FrameLayout root with a warning icon, exchange text views,
 * status, time and title texts, and four plain divider views. inflate creates the layout and
 * passes it to bind. bind resolves each child in a fixed order and builds the binding only when
 * all sixteen are present. The root is also exposed a second time as contentFrame.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoneyFundRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView warningButton;

  /**
   * bind passes the root here, so contentFrame and getRoot() return the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView cancelOrder;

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
   * line2, line3 and the two divider fields are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  /**
   * The parameter order follows neither the field order nor a single grouping: contentFrame sits
   * eleventh, between exchangeRateValues and cancelOrder. bind's call must keep this exact order.
   */
  private MoneyFundRecordBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView warningButton,
      @NonNull TextView exchangeIn, @NonNull TextView exchangeInValues,
      @NonNull TextView exchangeOut, @NonNull TextView exchangeOutValues,
      @NonNull TextView exchangeRate, @NonNull TextView exchangeRateTime,
      @NonNull TextView exchangeRateTips, @NonNull TextView exchangeRateValues,
      @NonNull FrameLayout contentFrame, @NonNull TextView cancelOrder, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView title, @NonNull View dividerLine1,
      @NonNull View dividerLine2, @NonNull View line2, @NonNull View line3) {
    this.rootLayout = rootLayout;
    this.warningButton = warningButton;
    this.exchangeIn = exchangeIn;
    this.exchangeInValues = exchangeInValues;
    this.exchangeOut = exchangeOut;
    this.exchangeOutValues = exchangeOutValues;
    this.exchangeRate = exchangeRate;
    this.exchangeRateTime = exchangeRateTime;
    this.exchangeRateTips = exchangeRateTips;
    this.exchangeRateValues = exchangeRateValues;
    this.contentFrame = contentFrame;
    this.cancelOrder = cancelOrder;
    this.status = status;
    this.time = time;
    this.title = title;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoneyFundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached on the next line when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_money_fund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFundRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Sixteen lookups run in this order, and the first miss stops the rest. For example, if
    // exchange_out and tv_time are both absent, the message names only exchange_out.
    missingId: {
      id = AppResources.IdRes.btn_warning;
      ImageView warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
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

      // The cast sits between lookups. A non-FrameLayout root therefore passes the first nine
      // checks and then fails here with ClassCastException, not with the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = AppResources.IdRes.tv_cancel_order;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divider_line_2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // rootLayout is passed twice, first as the root and again as contentFrame in the eleventh
      // position.
      return new MoneyFundRecordBinding(rootLayout, warningButton, exchangeIn, exchangeInValues,
          exchangeOut, exchangeOutValues, exchangeRate, exchangeRateTime, exchangeRateTips,
          exchangeRateValues, rootLayout, cancelOrder, status, time, title, dividerLine1,
          dividerLine2, line2, line3);
    }
    // When the loop breaks, id holds the resource id that was not found. getResourceName turns it
    // into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
