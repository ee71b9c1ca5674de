/*
 * Binds a trade action popup layout with a LinearLayout root. Its children are a name and code
 * text, a three-by-three grid of key and value texts, and icon, row and text views for trade,
 * change, cancel, order detail and stock detail, plus a lone share icon. Both inflate methods end
 * in bind, which resolves thirty-six child views by id in a fixed order and throws on the first
 * one absent. The resulting object only holds references, with the root stored both as rootView
 * and as contentLayout.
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

import com.ixsaren.jcstock.R.IdRes;
import com.ixsaren.jcstock.R.LayoutRes;

public final class TradeClickPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind fills it by a LinearLayout cast of the root it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six image fields from here to ivTrade come from the iv_cancel through iv_trade ids, each
   * searched for under the root view.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivOrderdetail;

  /**
   * Unlike the other icons, ivShare has no matching row or text field in this binding; only the
   * image view is bound.
   */
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStockdetail;

  @NonNull
  public final ImageView ivTrade;

  /**
   * Rows named for cancel, change, order detail, stock detail and trade, bound from the layout_*
   * ids.
   */
  @NonNull
  public final ConstraintLayout layoutCancel;

  @NonNull
  public final ConstraintLayout layoutChange;

  @NonNull
  public final ConstraintLayout layoutOrderdetail;

  @NonNull
  public final ConstraintLayout layoutStockdetail;

  @NonNull
  public final ConstraintLayout layoutTrade;

  /**
   * Not a separate child: bind fills it from the root cast, so it and rootView refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCode;

  /**
   * The eighteen tvLineNKeyM and tvLineNValueM fields form three lines of three key and value
   * texts. Here N is the line and M the position, and each field is bound to the tv_lineN_keyM or
   * tv_lineN_valueM id.
   */
  @NonNull
  public final TextView tvLine1Key1;

  @NonNull
  public final TextView tvLine1Key2;

  @NonNull
  public final TextView tvLine1Key3;

  /**
   * Each value field pairs by name with the key field of the same line and position, for example
   * tvLine1Value2 with tvLine1Key2. The binding itself sets no text on either.
   */
  @NonNull
  public final TextView tvLine1Value1;

  @NonNull
  public final TextView tvLine1Value2;

  @NonNull
  public final TextView tvLine1Value3;

  @NonNull
  public final TextView tvLine2Key1;

  @NonNull
  public final TextView tvLine2Key2;

  @NonNull
  public final TextView tvLine2Key3;

  @NonNull
  public final TextView tvLine2Value1;

  @NonNull
  public final TextView tvLine2Value2;

  @NonNull
  public final TextView tvLine2Value3;

  @NonNull
  public final TextView tvLine3Key1;

  @NonNull
  public final TextView tvLine3Key2;

  @NonNull
  public final TextView tvLine3Key3;

  @NonNull
  public final TextView tvLine3Value1;

  @NonNull
  public final TextView tvLine3Value2;

  @NonNull
  public final TextView tvLine3Value3;

  /**
   * tvName and tvCode come from the tv_name and tv_code ids. This binding sets no text on them.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The text fields for order detail, stock detail and trade share a suffix with the icon and row
   * fields. This class attaches no listeners to any of them.
   */
  @NonNull
  public final TextView tvOrderdetail;

  @NonNull
  public final TextView tvStockdetail;

  @NonNull
  public final TextView tvTrade;

  /**
   * Private, and reached only from bind after all thirty-six lookups return non-null views.
   * Parameter order must match the call in bind, because many parameters share the TextView type
   * and a swap would still compile.
   */
  private TradeClickPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivChange, @NonNull ImageView ivOrderdetail, @NonNull ImageView ivShare,
      @NonNull ImageView ivStockdetail, @NonNull ImageView ivTrade,
      @NonNull ConstraintLayout layoutCancel, @NonNull ConstraintLayout layoutChange,
      @NonNull ConstraintLayout layoutOrderdetail, @NonNull ConstraintLayout layoutStockdetail,
      @NonNull ConstraintLayout layoutTrade, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvChange, @NonNull TextView tvCode,
      @NonNull TextView tvLine1Key1, @NonNull TextView tvLine1Key2, @NonNull TextView tvLine1Key3,
      @NonNull TextView tvLine1Value1, @NonNull TextView tvLine1Value2,
      @NonNull TextView tvLine1Value3, @NonNull TextView tvLine2Key1, @NonNull TextView tvLine2Key2,
      @NonNull TextView tvLine2Key3, @NonNull TextView tvLine2Value1,
      @NonNull TextView tvLine2Value2, @NonNull TextView tvLine2Value3,
      @NonNull TextView tvLine3Key1, @NonNull TextView tvLine3Key2, @NonNull TextView tvLine3Key3,
      @NonNull TextView tvLine3Value1, @NonNull TextView tvLine3Value2,
      @NonNull TextView tvLine3Value3, @NonNull TextView tvName, @NonNull TextView tvOrderdetail,
      @NonNull TextView tvStockdetail, @NonNull TextView tvTrade) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivChange = ivChange;
    this.ivOrderdetail = ivOrderdetail;
    this.ivShare = ivShare;
    this.ivStockdetail = ivStockdetail;
    this.ivTrade = ivTrade;
    this.layoutCancel = layoutCancel;
    this.layoutChange = layoutChange;
    this.layoutOrderdetail = layoutOrderdetail;
    this.layoutStockdetail = layoutStockdetail;
    this.layoutTrade = layoutTrade;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvCode = tvCode;
    this.tvLine1Key1 = tvLine1Key1;
    this.tvLine1Key2 = tvLine1Key2;
    this.tvLine1Key3 = tvLine1Key3;
    this.tvLine1Value1 = tvLine1Value1;
    this.tvLine1Value2 = tvLine1Value2;
    this.tvLine1Value3 = tvLine1Value3;
    this.tvLine2Key1 = tvLine2Key1;
    this.tvLine2Key2 = tvLine2Key2;
    this.tvLine2Key3 = tvLine2Key3;
    this.tvLine2Value1 = tvLine2Value1;
    this.tvLine2Value2 = tvLine2Value2;
    this.tvLine2Value3 = tvLine2Value3;
    this.tvLine3Key1 = tvLine3Key1;
    this.tvLine3Key2 = tvLine3Key2;
    this.tvLine3Key3 = tvLine3Key3;
    this.tvLine3Value1 = tvLine3Value1;
    this.tvLine3Value2 = tvLine3Value2;
    this.tvLine3Value3 = tvLine3Value3;
    this.tvName = tvName;
    this.tvOrderdetail = tvOrderdetail;
    this.tvStockdetail = tvStockdetail;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, leaving the root detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static TradeClickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeClickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so parent only shapes layout
    // params; attaching is left to the addView below.
    View root = inflater.inflate(LayoutRes.layout_trade_click_popupwindow, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all thirty-six ids. Lookups run in field order, so the
   * first absent id in that order is the one reported.
   */
  @NonNull
  public static TradeClickPopupBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an exception.
    int id;
    // Every successful lookup falls through to the return at the end of the block. Any break skips
    // that return and lands on the error code after the block.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that was not
      // found.
      id = IdRes.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = IdRes.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = IdRes.iv_orderdetail;
      ImageView ivOrderdetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderdetail == null) {
        break missingId;
      }

      id = IdRes.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = IdRes.iv_stockdetail;
      ImageView ivStockdetail = ViewBindings.findChildViewById(rootView, id);
      if (ivStockdetail == null) {
        break missingId;
      }

      id = IdRes.iv_trade;
      ImageView ivTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTrade == null) {
        break missingId;
      }

      // Assignment to a ConstraintLayout variable casts the lookup result. A view of another type
      // carrying one of these ids throws ClassCastException instead of the missing-view error.
      id = IdRes.layout_cancel;
      ConstraintLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = IdRes.layout_change;
      ConstraintLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = IdRes.layout_orderdetail;
      ConstraintLayout layoutOrderdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderdetail == null) {
        break missingId;
      }

      id = IdRes.layout_stockdetail;
      ConstraintLayout layoutStockdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockdetail == null) {
        break missingId;
      }

      id = IdRes.layout_trade;
      ConstraintLayout layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }

      // The root is cast here, after the eleven icon and row lookups. A root that is not a
      // LinearLayout throws ClassCastException only when those lookups have all succeeded;
      // otherwise the missing-view error comes first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = IdRes.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = IdRes.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Within each grid line the lookups run key1, key2, key3, then value1, value2, value3. So
      // with tv_line1_key3 absent, the error names it before any value view is checked.
      id = IdRes.tv_line1_key1;
      TextView tvLine1Key1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key1 == null) {
        break missingId;
      }

      id = IdRes.tv_line1_key2;
      TextView tvLine1Key2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key2 == null) {
        break missingId;
      }

      id = IdRes.tv_line1_key3;
      TextView tvLine1Key3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key3 == null) {
        break missingId;
      }

      id = IdRes.tv_line1_value1;
      TextView tvLine1Value1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value1 == null) {
        break missingId;
      }

      id = IdRes.tv_line1_value2;
      TextView tvLine1Value2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value2 == null) {
        break missingId;
      }

      id = IdRes.tv_line1_value3;
      TextView tvLine1Value3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value3 == null) {
        break missingId;
      }

      id = IdRes.tv_line2_key1;
      TextView tvLine2Key1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Key1 == null) {
        break missingId;
      }

      id = IdRes.tv_line2_key2;
      TextView tvLine2Key2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Key2 == null) {
        break missingId;
      }

      id = IdRes.tv_line2_key3;
      TextView tvLine2Key3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Key3 == null) {
        break missingId;
      }

      id = IdRes.tv_line2_value1;
      TextView tvLine2Value1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Value1 == null) {
        break missingId;
      }

      id = IdRes.tv_line2_value2;
      TextView tvLine2Value2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Value2 == null) {
        break missingId;
      }

      id = IdRes.tv_line2_value3;
      TextView tvLine2Value3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Value3 == null) {
        break missingId;
      }

      id = IdRes.tv_line3_key1;
      TextView tvLine3Key1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Key1 == null) {
        break missingId;
      }

      id = IdRes.tv_line3_key2;
      TextView tvLine3Key2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Key2 == null) {
        break missingId;
      }

      id = IdRes.tv_line3_key3;
      TextView tvLine3Key3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Key3 == null) {
        break missingId;
      }

      id = IdRes.tv_line3_value1;
      TextView tvLine3Value1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Value1 == null) {
        break missingId;
      }

      id = IdRes.tv_line3_value2;
      TextView tvLine3Value2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Value2 == null) {
        break missingId;
      }

      id = IdRes.tv_line3_value3;
      TextView tvLine3Value3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3Value3 == null) {
        break missingId;
      }

      // The remaining lookups fill the name text and the three text views for order detail, stock
      // detail and trade.
      id = IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.tv_orderdetail;
      TextView tvOrderdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderdetail == null) {
        break missingId;
      }

      id = IdRes.tv_stockdetail;
      TextView tvStockdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStockdetail == null) {
        break missingId;
      }

      id = IdRes.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast again to LinearLayout for rootView, the same
      // object already held in contentLayout.
      return new TradeClickPopupBinding((LinearLayout) rootView, ivCancel, ivChange, ivOrderdetail,
          ivShare, ivStockdetail, ivTrade, layoutCancel, layoutChange, layoutOrderdetail,
          layoutStockdetail, layoutTrade, contentLayout, tvCancel, tvChange, tvCode, tvLine1Key1,
          tvLine1Key2, tvLine1Key3, tvLine1Value1, tvLine1Value2, tvLine1Value3, tvLine2Key1,
          tvLine2Key2, tvLine2Key3, tvLine2Value1, tvLine2Value2, tvLine2Value3, tvLine3Key1,
          tvLine3Key2, tvLine3Key3, tvLine3Value1, tvLine3Value2, tvLine3Value3, tvName,
          tvOrderdetail, tvStockdetail, tvTrade);
    }
    // getResourceName turns the id into its full package:id/name string. For example, a missing
    // tv_code yields a message ending in :id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, not a null return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
