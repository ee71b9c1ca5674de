/*
 * Gives typed access to a ConstraintLayout root and twenty-four required views under it: five
 * LinearLayouts, an ImageView, a ConstraintLayout, ten CommonLineLayout rows, a plain View and six
 * TextViews. inflate inflates the layout and passes its root to bind, the only caller of the
 * private constructor. bind checks the children in a fixed order and stops at the first absent
 * one, so a holder exists only when all were found. gridLayout is not looked up; it is the root
 * itself, so gridLayout and getRoot return the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources;

public final class OrderDetailGridBinding implements ViewBinding {
  /**
   * The same object as gridLayout; both come from casts of the one rootView in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout cancelOrderButton;

  @NonNull
  public final LinearLayout changeOrderButton;

  @NonNull
  public final LinearLayout pauseOrderButton;

  @NonNull
  public final LinearLayout resumeOrderButton;

  @NonNull
  public final ImageView changeOrderIcon;

  /**
   * Not a looked-up child. bind assigns the root itself here, because findChildViewById searches
   * only below rootView and never returns it.
   */
  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final CommonLineLayout basePriceLayout;

  @NonNull
  public final CommonLineLayout basePriceNewLayout;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View bottomGapView;

  @NonNull
  public final CommonLineLayout buyAmountLayout;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final CommonLineLayout expirationLayout;

  @NonNull
  public final CommonLineLayout orderSeqLayout;

  @NonNull
  public final ConstraintLayout priceGapLayout;

  @NonNull
  public final CommonLineLayout sellAmountLayout;

  @NonNull
  public final CommonLineLayout statusLayout;

  @NonNull
  public final CommonLineLayout timeLayout;

  @NonNull
  public final CommonLineLayout time2Layout;

  @NonNull
  public final CommonLineLayout validRangeLayout;

  @NonNull
  public final TextView changeOrderText;

  @NonNull
  public final TextView buyGapText;

  @NonNull
  public final TextView gapText;

  @NonNull
  public final TextView sellGapText;

  @NonNull
  public final TextView orderNameGridText;

  @NonNull
  public final TextView voiceOrderNameGridText;

  /**
   * Only stores references; all checks happen in bind before this runs.
   */
  private OrderDetailGridBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout cancelOrderButton, @NonNull LinearLayout changeOrderButton,
      @NonNull LinearLayout pauseOrderButton, @NonNull LinearLayout resumeOrderButton,
      @NonNull ImageView changeOrderIcon, @NonNull ConstraintLayout gridLayout,
      @NonNull CommonLineLayout basePriceLayout, @NonNull CommonLineLayout basePriceNewLayout,
      @NonNull View bottomGapView, @NonNull CommonLineLayout buyAmountLayout,
      @NonNull LinearLayout controlLayout, @NonNull CommonLineLayout expirationLayout,
      @NonNull CommonLineLayout orderSeqLayout, @NonNull ConstraintLayout priceGapLayout,
      @NonNull CommonLineLayout sellAmountLayout, @NonNull CommonLineLayout statusLayout,
      @NonNull CommonLineLayout timeLayout, @NonNull CommonLineLayout time2Layout,
      @NonNull CommonLineLayout validRangeLayout, @NonNull TextView changeOrderText,
      @NonNull TextView buyGapText, @NonNull TextView gapText, @NonNull TextView sellGapText,
      @NonNull TextView orderNameGridText, @NonNull TextView voiceOrderNameGridText) {
    this.root = root;
    this.cancelOrderButton = cancelOrderButton;
    this.changeOrderButton = changeOrderButton;
    this.pauseOrderButton = pauseOrderButton;
    this.resumeOrderButton = resumeOrderButton;
    this.changeOrderIcon = changeOrderIcon;
    this.gridLayout = gridLayout;
    this.basePriceLayout = basePriceLayout;
    this.basePriceNewLayout = basePriceNewLayout;
    this.bottomGapView = bottomGapView;
    this.buyAmountLayout = buyAmountLayout;
    this.controlLayout = controlLayout;
    this.expirationLayout = expirationLayout;
    this.orderSeqLayout = orderSeqLayout;
    this.priceGapLayout = priceGapLayout;
    this.sellAmountLayout = sellAmountLayout;
    this.statusLayout = statusLayout;
    this.timeLayout = timeLayout;
    this.time2Layout = time2Layout;
    this.validRangeLayout = validRangeLayout;
    this.changeOrderText = changeOrderText;
    this.buyGapText = buyGapText;
    this.gapText = gapText;
    this.sellGapText = sellGapText;
    this.orderNameGridText = orderNameGridText;
    this.voiceOrderNameGridText = voiceOrderNameGridText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDetailGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the root is added
    // afterwards, so a null parent then fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_order_detail_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This is the first of twenty-four lookups. If rootView is not a ViewGroup,
      // findChildViewById yields null, and the error reports btn_grid_cancel_order as missing.
      id = AppResources.IdRes.btn_grid_cancel_order;
      LinearLayout cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_grid_change_order;
      LinearLayout changeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_grid_pause_order;
      LinearLayout pauseOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseOrderButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_grid_resume_order;
      LinearLayout resumeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeOrderButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_change_order;
      ImageView changeOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderIcon == null) {
        break missingId;
      }

      // The root is cast only after the first five lookups pass. A missing view among those five
      // is still reported as missing. A root of the wrong type with those five present throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout gridLayout = (ConstraintLayout) rootView;

      id = AppResources.IdRes.layout_grid_base_price;
      CommonLineLayout basePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (basePriceLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_base_price_new;
      CommonLineLayout basePriceNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (basePriceNewLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_bottom_gap;
      View bottomGapView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGapView == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_buy_amount;
      CommonLineLayout buyAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyAmountLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_control;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_expiration;
      CommonLineLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_orderseq;
      CommonLineLayout orderSeqLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSeqLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_price_gap;
      // The generic lookup is assigned to ConstraintLayout. A view with this id of some other
      // class therefore throws ClassCastException here rather than being reported as missing.
      ConstraintLayout priceGapLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceGapLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_sell_amount;
      CommonLineLayout sellAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellAmountLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_status;
      CommonLineLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_time;
      CommonLineLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_time2;
      CommonLineLayout time2Layout = ViewBindings.findChildViewById(rootView, id);
      if (time2Layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_valid_range;
      CommonLineLayout validRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (validRangeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_change_order;
      TextView changeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_grid_buy_gap;
      TextView buyGapText = ViewBindings.findChildViewById(rootView, id);
      if (buyGapText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_grid_gap;
      TextView gapText = ViewBindings.findChildViewById(rootView, id);
      if (gapText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_grid_sell_gap;
      TextView sellGapText = ViewBindings.findChildViewById(rootView, id);
      if (sellGapText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_name_grid;
      TextView orderNameGridText = ViewBindings.findChildViewById(rootView, id);
      if (orderNameGridText == null) {
        break missingId;
      }

      // This is the last check. When only this view is absent, the other twenty-three pass and the
      // message names tv_voice_order_name_grid.
      id = AppResources.IdRes.tv_voice_order_name_grid;
      TextView voiceOrderNameGridText = ViewBindings.findChildViewById(rootView, id);
      if (voiceOrderNameGridText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail here, since the same cast already succeeded for
      // gridLayout.
      return new OrderDetailGridBinding((ConstraintLayout) rootView, cancelOrderButton,
          changeOrderButton, pauseOrderButton, resumeOrderButton, changeOrderIcon, gridLayout,
          basePriceLayout, basePriceNewLayout, bottomGapView, buyAmountLayout, controlLayout,
          expirationLayout, orderSeqLayout, priceGapLayout, sellAmountLayout, statusLayout,
          timeLayout, time2Layout, validRangeLayout, changeOrderText, buyGapText, gapText,
          sellGapText, orderNameGridText, voiceOrderNameGridText);
    }
    // id holds whichever lookup broke out of the block. getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
