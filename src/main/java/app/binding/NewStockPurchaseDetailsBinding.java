/*
 * Holds typed references to every view that bind requires from the
 * activity_new_stock_purchase_details_us layout, so callers read views as fields instead of
 * searching by id. Both inflate methods build the tree from that layout and pass its root to bind,
 * and bind can also wrap a tree that already exists. bind looks up each id below the root in a
 * fixed order and wraps the title and tips views in their own bindings. It then hands everything
 * to the private constructor, so an instance exists only with all fields set. If any id is absent,
 * no binding is built and a NullPointerException names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.AutoKeyboardConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockPurchaseDetailsBinding implements ViewBinding {
  /**
   * The root keeps its concrete type, and bind casts the passed view to it. A root of any other
   * type therefore fails with a ClassCastException, even when every child was found.
   */
  @NonNull
  private final AutoKeyboardConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivMargin;

  /**
   * This is not a plain view: bind finds the view with id layout_title and passes it to
   * CommonTitleBinding.bind, so the title's own children are reached through this nested binding.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final LinearLayout llMarginAccountView;

  @NonNull
  public final LinearLayout llMarginView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmountTips;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMoretips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderFee2;

  @NonNull
  public final TextView tvOrderFee3;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvPurchaseTypeName;

  @NonNull
  public final TextView tvUsable;

  /**
   * This nested binding wraps the view with id view_tips and is built the same way as layoutTitle.
   */
  @NonNull
  public final IncludeLayoutTipBinding viewTips;

  /**
   * The constructor is private, so bind is the only way to build an instance; bind passes the
   * views in the same order as the fields are declared.
   */
  private NewStockPurchaseDetailsBinding(@NonNull AutoKeyboardConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout contentView, @NonNull EditText etAmount,
      @NonNull ImageView imgArrowRight, @NonNull ImageView ivCash, @NonNull ImageView ivMargin,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llMargin, @NonNull LinearLayout llMarginAccountView,
      @NonNull LinearLayout llMarginView, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAccountType, @NonNull TextView tvAmountTips, @NonNull TextView tvCode,
      @NonNull TextView tvMoretips, @NonNull TextView tvName, @NonNull TextView tvOrderFee2,
      @NonNull TextView tvOrderFee3, @NonNull TextView tvPercent, @NonNull TextView tvProtocol,
      @NonNull TextView tvPurchaseTypeName, @NonNull TextView tvUsable,
      @NonNull IncludeLayoutTipBinding viewTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.contentView = contentView;
    this.etAmount = etAmount;
    this.imgArrowRight = imgArrowRight;
    this.ivCash = ivCash;
    this.ivMargin = ivMargin;
    this.layoutTitle = layoutTitle;
    this.llCash = llCash;
    this.llMargin = llMargin;
    this.llMarginAccountView = llMarginAccountView;
    this.llMarginView = llMarginView;
    this.rlHeader = rlHeader;
    this.tvAccountType = tvAccountType;
    this.tvAmountTips = tvAmountTips;
    this.tvCode = tvCode;
    this.tvMoretips = tvMoretips;
    this.tvName = tvName;
    this.tvOrderFee2 = tvOrderFee2;
    this.tvOrderFee3 = tvOrderFee3;
    this.tvPercent = tvPercent;
    this.tvProtocol = tvProtocol;
    this.tvPurchaseTypeName = tvPurchaseTypeName;
    this.tvUsable = tvUsable;
    this.viewTips = viewTips;
  }

  /**
   * Returns the root with its narrower type, so callers need no cast to use the
   * AutoKeyboardConstraintLayout.
   */
  @Override
  @NonNull
  public AutoKeyboardConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached and its layout_ attributes are not turned into
   * layout params, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static NewStockPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false. That keeps the return value as the layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(AppResources.LayoutRes.activity_new_stock_purchase_details_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent a missing view throws while the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * The lookups stop at the first id that is not found, so only that id is reported even when
   * several are missing. Each failed check breaks straight out of the labeled block to the throw,
   * skipping the return.
   */
  @NonNull
  public static NewStockPurchaseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_ok;
      // findChildViewById searches below rootView and yields null when no view carries the id. The
      // type is checked only by the cast on assignment, so a view of another type under this id
      // throws a ClassCastException instead.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.IdRes.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_margin;
      ImageView ivMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      // Kept as a plain View because only the nested binding below uses it.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from CommonTitleBinding.bind passes through unchanged, before the ids after
      // this point are checked.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = AppResources.IdRes.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_margin;
      LinearLayout llMargin = ViewBindings.findChildViewById(rootView, id);
      if (llMargin == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_margin_account_view;
      LinearLayout llMarginAccountView = ViewBindings.findChildViewById(rootView, id);
      if (llMarginAccountView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_margin_view;
      LinearLayout llMarginView = ViewBindings.findChildViewById(rootView, id);
      if (llMarginView == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount_tips;
      TextView tvAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_moretips;
      TextView tvMoretips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoretips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_fee2;
      TextView tvOrderFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFee2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_fee3;
      TextView tvOrderFee3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFee3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_type_name;
      TextView tvPurchaseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTypeName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_usable;
      TextView tvUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvUsable == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }
      // As with the title, a view missing inside the tips layout is reported by IncludeLayoutTipBinding.bind.
      IncludeLayoutTipBinding binding_viewTips = IncludeLayoutTipBinding.bind(viewTips);

      // This line is reached only when every lookup above succeeded; the root cast is the last
      // check.
      return new NewStockPurchaseDetailsBinding((AutoKeyboardConstraintLayout) rootView, btnOk,
          contentView, etAmount, imgArrowRight, ivCash, ivMargin, binding_layoutTitle, llCash,
          llMargin, llMarginAccountView, llMarginView, rlHeader, tvAccountType, tvAmountTips, tvCode,
          tvMoretips, tvName, tvOrderFee2, tvOrderFee3, tvPercent, tvProtocol, tvPurchaseTypeName,
          tvUsable, binding_viewTips);
    }
    // id still holds the value from the failed lookup. getResourceName expands it to the full
    // package:type/entry form, so a missing tv_code gives a name ending in id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception for a layout that lacks a required id, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
