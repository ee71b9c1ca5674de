/*
 * Binds the coupon menu layout fragment_new_stock_coupon_menu to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up seven required children in a fixed order
 * and stores them with the LinearLayout root. All fields are final, so the object only holds
 * references to views owned by that tree. The first missing child ends binding with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.MaxHeightRecyclerView;

public final class CouponMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivNoCoupon;

  @NonNull
  public final LinearLayout llCouponList;

  @NonNull
  public final LinearLayout llNoCoupon;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  /**
   * Refers to the same LinearLayout object as rootView, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout root;

  private CouponMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnInvite,
      @NonNull Button btnOk, @NonNull ImageView ivNoCoupon, @NonNull LinearLayout llCouponList,
      @NonNull LinearLayout llNoCoupon, @NonNull LinearLayout llTips,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnOk = btnOk;
    this.ivNoCoupon = ivNoCoupon;
    this.llCouponList = llCouponList;
    this.llNoCoupon = llNoCoupon;
    this.llTips = llTips;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root gets layout params from parent without being
    // added to it. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_new_stock_coupon_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponMenuBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the ID of the lookup in progress, so when a lookup fails the message below
    // names that view. For example, if btn_invite is found but btn_ok is not, id is R.id.btn_ok at
    // the break.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_no_coupon;
      ImageView ivNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCoupon == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      LinearLayout llCouponList = ViewBindings.findChildViewById(rootView, id);
      if (llCouponList == null) {
        break missingId;
      }

      id = R.id.ll_no_coupon;
      LinearLayout llNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llNoCoupon == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root view itself, cast to LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new CouponMenuBinding((LinearLayout) rootView, btnInvite, btnOk, ivNoCoupon,
          llCouponList, llNoCoupon, llTips, recyclerView, root);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
