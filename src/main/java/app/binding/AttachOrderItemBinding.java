/*
 * Binds one inflated layout with a ConstraintLayout root to typed references for twenty-six
 * children. Most of these come in pairs, an unsuffixed view and a matching view ending in 2, and
 * bind checks each member of a pair on its own. The inflate overloads create the tree and pass it
 * to bind. bind resolves every id in a fixed order and either returns a fully populated binding or
 * throws naming the first absent id. Callers fill both halves through the public fields and show
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class AttachOrderItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type, which bind produces by casting the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible ConstraintLayout helpers, yet they are required like any other child:
   * a layout without one makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * This and layoutBuysell2 are looked up separately, so a layout that provides only one half of a
   * pair fails in bind.
   */
  @NonNull
  public final LinearLayout layoutBuysell;

  @NonNull
  public final LinearLayout layoutBuysell2;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  /**
   * These fields are typed AppCompatTextView rather than TextView, so the views under these ids
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvNumber2;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPrice2;

  @NonNull
  public final AppCompatTextView tvSellOrBuy;

  @NonNull
  public final AppCompatTextView tvSellOrBuy2;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatus2;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTime2;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMiddleDivide;

  /**
   * Private, so bind is the only caller and calls it only after all twenty-six lookups succeeded,
   * which keeps every field non-null.
   */
  private AttachOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft, @NonNull ImageView ivMaster,
      @NonNull ImageView ivSub, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout layoutBuysell, @NonNull LinearLayout layoutBuysell2,
      @NonNull FrameLayout layoutTop, @NonNull TextView tvCode, @NonNull TextView tvCode2,
      @NonNull TextView tvDate, @NonNull TextView tvDate2, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvNumber2, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPrice2, @NonNull AppCompatTextView tvSellOrBuy,
      @NonNull AppCompatTextView tvSellOrBuy2, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatus2, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTime2, @NonNull View viewBottom,
      @NonNull View viewMiddleDivide) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.ivMaster = ivMaster;
    this.ivSub = ivSub;
    this.layoutBottom = layoutBottom;
    this.layoutBuysell = layoutBuysell;
    this.layoutBuysell2 = layoutBuysell2;
    this.layoutTop = layoutTop;
    this.tvCode = tvCode;
    this.tvCode2 = tvCode2;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNumber = tvNumber;
    this.tvNumber2 = tvNumber2;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvSellOrBuy = tvSellOrBuy;
    this.tvSellOrBuy2 = tvSellOrBuy2;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.viewBottom = viewBottom;
    this.viewMiddleDivide = viewMiddleDivide;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the View that ViewBinding declares, so
   * constraint APIs need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root, not the
    // parent, while a non-null parent still shapes its layout params; attaching, if asked, happens
    // on the next lines.
    View root = inflater.inflate(LayoutRes.list_item_attach_order2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding wraps the same view instance that is now in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AttachOrderItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block past the return, and id is assigned before each
    // lookup, so it still holds the failing id at the throw.
    missingId: {
      id = IdRes.guideline_end;
      // The generic lookup makes this assignment a checked cast: a non-Guideline view under this
      // id throws ClassCastException rather than producing null.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = IdRes.iv_master;
      ImageView ivMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivMaster == null) {
        break missingId;
      }

      id = IdRes.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = IdRes.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = IdRes.layout_buysell;
      LinearLayout layoutBuysell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuysell == null) {
        break missingId;
      }

      id = IdRes.layout_buysell2;
      LinearLayout layoutBuysell2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuysell2 == null) {
        break missingId;
      }

      id = IdRes.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Each suffixed id is checked separately: with tv_code present but tv_code2 absent, the
      // block exits here with id set to IdRes.tv_code2.
      id = IdRes.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = IdRes.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = IdRes.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = IdRes.tv_number2;
      AppCompatTextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = IdRes.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = IdRes.tv_price2;
      AppCompatTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = IdRes.tv_sell_or_buy;
      AppCompatTextView tvSellOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrBuy == null) {
        break missingId;
      }

      id = IdRes.tv_sell_or_buy2;
      AppCompatTextView tvSellOrBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrBuy2 == null) {
        break missingId;
      }

      id = IdRes.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = IdRes.tv_status2;
      AppCompatTextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_time2;
      AppCompatTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Only this id constant decides which view is found; the field name does not matter, so the
      // id must keep matching the layout even if the field is renamed.
      id = IdRes.view_middel_divide;
      View viewMiddleDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleDivide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new AttachOrderItemBinding((ConstraintLayout) rootView, guidelineEnd, guidelineLeft,
          ivMaster, ivSub, layoutBottom, layoutBuysell, layoutBuysell2, layoutTop, tvCode, tvCode2,
          tvDate, tvDate2, tvName, tvName2, tvNumber, tvNumber2, tvPrice, tvPrice2, tvSellOrBuy,
          tvSellOrBuy2, tvStatus, tvStatus2, tvTime, tvTime2, viewBottom, viewMiddleDivide);
    }
    // Example: if view_bottom is the only missing id, every earlier lookup passes, id is
    // IdRes.view_bottom at the break, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
