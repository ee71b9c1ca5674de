/*
 * Binds the views of the conditional order list item layout to typed fields so callers can reach
 * them without doing their own lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each required child by id, casts it to the declared widget type, and
 * builds the holder through the private constructor. A missing child stops bind with a
 * NullPointerException naming the first absent id, so every field of a returned holder is set. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConditionalOrderListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type fixes what bind accepts as
   * rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Guidelines carry no content. They are held here because bind requires both ids to exist, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final LinearLayout layoutBuysell;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSellOrBuy;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that holders come only from bind, which has already checked every argument for
   * null.
   */
  private ConditionalOrderListItemBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft,
      @NonNull LinearLayout layoutBuysell, @NonNull TextView tvCode, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSellOrBuy,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime,
      @NonNull View viewBottom) {
    this.root = root;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.layoutBuysell = layoutBuysell;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSellOrBuy = tvSellOrBuy;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. It behaves the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ConditionalOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionalOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so inflate returns the layout root itself rather than
    // the parent. A given parent still supplies the layout params for the root.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_conditional_order_list, parent, false);
    // With a true flag and a null parent, addView is called on null and throws
    // NullPointerException, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as a recycled item view. Lookups run in field order,
   * so when several ids are absent the error names the earliest one, starting with guideline_end.
   */
  @NonNull
  public static ConditionalOrderListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell;
      LinearLayout layoutBuysell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuysell == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      // tv_number, tv_price, tv_sell_or_buy, tv_status and tv_time must be AppCompatTextView or a
      // subclass, otherwise these assignments throw ClassCastException.
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sell_or_buy;
      AppCompatTextView tvSellOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ConditionalOrderListItemBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineLeft, layoutBuysell, tvCode, tvDate, tvName, tvNumber, tvPrice, tvSellOrBuy,
          tvStatus, tvTime, viewBottom);
    }
    // Reached only through a break, where id still holds the value of the failed lookup.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
