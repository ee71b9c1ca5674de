/*
 * Binds a ConstraintLayout-rooted layout and exposes eleven child views as final fields. Among
 * them are a Guideline, a Group, a nested ConstraintLayout, a RecyclerView, five TextViews, an
 * ImageView and a plain divider view. Both inflate overloads inflate the layout and delegate to
 * bind. bind looks each child up in declaration order and aborts with an exception naming the
 * first absent one. Only when all eleven are present does it call the private constructor, so no
 * public field is null on a constructed binding. getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionLeftNoplaceBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the ID guideline1, not from an ID matching the field name.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline;

  @androidx.annotation.NonNull
  public final ImageView ivLeftNodata;

  @androidx.annotation.NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * A ConstraintLayout Group is itself a view, so it is looked up like any other child. Setting
   * its visibility applies to the views it references.
   */
  @androidx.annotation.NonNull
  public final Group layoutBottomGroup;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView tvBottomTips;

  @androidx.annotation.NonNull
  public final TextView tvLeftNodata;

  @androidx.annotation.NonNull
  public final TextView tvPriceKey;

  @androidx.annotation.NonNull
  public final TextView tvTimeKey;

  @androidx.annotation.NonNull
  public final TextView tvVolKey;

  @androidx.annotation.NonNull
  public final View viewDivide;

  /**
   * Receives the eleven children in the same order bind resolves them. It is private, so bind is
   * the only way in and its null checks guard every argument.
   */
  private TransactionLeftNoplaceBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Guideline guideline,
      @androidx.annotation.NonNull ImageView ivLeftNodata,
      @androidx.annotation.NonNull ConstraintLayout layoutBottom,
      @androidx.annotation.NonNull Group layoutBottomGroup,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView tvBottomTips,
      @androidx.annotation.NonNull TextView tvLeftNodata,
      @androidx.annotation.NonNull TextView tvPriceKey,
      @androidx.annotation.NonNull TextView tvTimeKey,
      @androidx.annotation.NonNull TextView tvVolKey,
      @androidx.annotation.NonNull View viewDivide) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivLeftNodata = ivLeftNodata;
    this.layoutBottom = layoutBottom;
    this.layoutBottomGroup = layoutBottomGroup;
    this.recyclerView = recyclerView;
    this.tvBottomTips = tvBottomTips;
    this.tvLeftNodata = tvLeftNodata;
    this.tvPriceKey = tvPriceKey;
    this.tvTimeKey = tvTimeKey;
    this.tvVolKey = tvVolKey;
    this.viewDivide = viewDivide;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TransactionLeftNoplaceBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TransactionLeftNoplaceBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the returned root is always the inflated view and not
    // the parent. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_transaction_left_noplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TransactionLeftNoplaceBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      // The field is named guideline but the ID is guideline1. A missing guideline1 is reported
      // under that resource name.
      id = AppResources.IdRes.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_left_nodata;
      ImageView ivLeftNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftNodata == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      // A nested ConstraintLayout found among the root's descendants. It is separate from the
      // outer root returned by getRoot.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom_group;
      // Group and Guideline are views in the hierarchy, so findChildViewById returns them the same
      // way as the visible widgets.
      Group layoutBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_nodata;
      TextView tvLeftNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNodata == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_key;
      // Each lookup runs only after all earlier ones succeeded. Example: if tv_price_key is
      // missing, tv_time_key, tv_vol_key and view_divide are never searched for.
      TextView tvPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time_key;
      TextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vol_key;
      TextView tvVolKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVolKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divide;
      // The final check; passing it means all eleven children exist and construction can proceed.
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before the
      // instance is created.
      return new TransactionLeftNoplaceBinding((ConstraintLayout) rootView, guideline, ivLeftNodata,
          layoutBottom, layoutBottomGroup, recyclerView, tvBottomTips, tvLeftNodata, tvPriceKey,
          tvTimeKey, tvVolKey, viewDivide);
    }
    // Example: every view up to tv_vol_key is found but view_divide is missing. id then holds
    // view_divide's ID, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
