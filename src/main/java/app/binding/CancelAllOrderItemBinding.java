/*
 * Binds the item_cancel_all_order layout, whose root is a FrameLayout, to a holder of its ten
 * required child views, including three Guideline views, a StockMarketTipView and a CheckBox. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each id in a set
 * order and either builds the holder or throws for the first absent id. The holder keeps only
 * these final references, so calling bind again on the same root gives a new holder over the same
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class CancelAllOrderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTradeFlag;

  private CancelAllOrderItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight, @NonNull StockMarketTipView marketTip,
      @NonNull TextView tvAmount, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTradeFlag) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.marketTip = marketTip;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTradeFlag = tvTradeFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAllOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned item must be added to a container by
    // the caller before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAllOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent forced to false in this call, bind always receives the inflated item
    // root rather than the parent, whatever the caller asked for.
    View root = inflater.inflate(R.layout.item_cancel_all_order, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAllOrderItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_agree;
      // Each lookup searches only the descendants of rootView, so an id placed on the root
      // FrameLayout itself would never match here.
      CheckBox cbAgree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so a layout without any one of the three
      // makes bind throw.
      id = R.id.guideline_left;
      Guideline guidelineLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.market_tip;
      // The view at R.id.market_tip must be a StockMarketTipView, or this assignment throws
      // ClassCastException.
      StockMarketTipView marketTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      // This is a narrower type than the TextView ones. The views at tv_code and tv_name must be
      // AppCompatTextView or a subclass.
      AppCompatTextView tvCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_flag;
      TextView tvTradeFlag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFlag == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root that is not a FrameLayout
      // gives ClassCastException rather than the missing-view error.
      return new CancelAllOrderItemBinding((FrameLayout) rootView, cbAgree, guidelineLeft,
          guidelineMiddle, guidelineRight, marketTip, tvAmount, tvCode, tvName, tvPrice,
          tvTradeFlag);
    }
    // id still holds the value set just before the failing break; getResourceName turns it into
    // its package:type/entry name, which ends in id/tv_price when tv_price is the only absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
