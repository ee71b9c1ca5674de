/*
 * Wraps one inflated LinearLayout-rooted screen in typed view references. inflate expands the
 * layout and hands its root to bind. bind looks up nine child views by id and wraps three of them
 * in nested bindings. It then builds a holder whose fields are final and set once in the private
 * constructor. Callers can get an instance only through inflate or bind, and bind throws unless
 * the root is a LinearLayout and every looked-up child exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivTips;

  /**
   * Nested binding built from the view with id layout_empty_order; the included layout's children
   * are reached through its fields.
   */
  @NonNull
  public final IncludeNoDataCancelOrderBinding layoutEmptyOrder;

  @NonNull
  public final OrderHeaderBinding layoutHead;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root, made public because root itself is private and otherwise reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTips;

  private CancelAllOrderBinding(@NonNull LinearLayout root,
      @NonNull Button btnOk, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivTips,
      @NonNull IncludeNoDataCancelOrderBinding layoutEmptyOrder,
      @NonNull OrderHeaderBinding layoutHead,
      @NonNull CommonTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTips) {
    this.root = root;
    this.btnOk = btnOk;
    this.cbAgree = cbAgree;
    this.ivTips = ivTips;
    this.layoutEmptyOrder = layoutEmptyOrder;
    this.layoutHead = layoutHead;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.container = container;
    this.tvSelectAll = tvSelectAll;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CancelAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the explicit addView below. If attachToParent is true
    // with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_cancel_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAllOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so later ids are never
    // checked once one fails. Success returns from inside the block, so the code after it runs
    // only on a break.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_empty_order;
      View layoutEmptyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyOrder == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind before the next lookup, so this
      // wrapping finishes before layout_head is looked for.
      IncludeNoDataCancelOrderBinding binding_layoutEmptyOrder = IncludeNoDataCancelOrderBinding.bind(layoutEmptyOrder);

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      OrderHeaderBinding binding_layoutHead = OrderHeaderBinding.bind(layoutHead);

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = com.ixsaren.jcstock.AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so id is not reassigned. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and container hold the same
      // instance.
      return new CancelAllOrderBinding((LinearLayout) rootView, btnOk, cbAgree, ivTips,
          binding_layoutEmptyOrder, binding_layoutHead, binding_layoutTitle, recyclerView,
          container, tvSelectAll, tvTips);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a missing
    // tv_tips yields a message ending in ":id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
