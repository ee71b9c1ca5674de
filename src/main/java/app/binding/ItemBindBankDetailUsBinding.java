/*
 * Holds typed references to the views of the item_bind_bank_detail_us_new layout, whose root is a
 * SwipeLayout, so callers can reach its text, image and menu views without repeated lookups. Both
 * inflate overloads lead to bind, which looks up each child by resource ID in a fixed order. It
 * either builds the instance or throws on the first view that is absent. The root is stored twice,
 * as rootView for getRoot and as the public swipeLayout field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.ixsaren.jcstock.AppResources;

public final class ItemBindBankDetailUsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as swipeLayout, because bind passes the root cast to
   * SwipeLayout for both.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Looked up with the ID guideline1, so it does not follow the field-name pattern of the other
   * lookups.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Not found by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvAbaNo;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewItem;

  @NonNull
  public final LinearLayout viewMenu;

  private ItemBindBankDetailUsBinding(@NonNull SwipeLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivItemBg, @NonNull ImageView ivMenu, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatus, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvAbaNo,
      @NonNull TextView tvAccountNo, @NonNull TextView tvAccountType, @NonNull TextView tvMenu,
      @NonNull TextView tvStatus, @NonNull LinearLayout viewItem, @NonNull LinearLayout viewMenu) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivItemBg = ivItemBg;
    this.ivMenu = ivMenu;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.swipeLayout = swipeLayout;
    this.tvAbaNo = tvAbaNo;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountType = tvAccountType;
    this.tvMenu = tvMenu;
    this.tvStatus = tvStatus;
    this.viewItem = viewItem;
    this.viewMenu = viewMenu;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindBankDetailUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindBankDetailUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from the parent while leaving attaching to the step below. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(AppResources.LayoutRes.item_bind_bank_detail_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindBankDetailUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of the labeled block. The return at its end is the only success
    // exit, so below the block id still holds the ID that failed.
    missingId: {
      id = AppResources.IdRes.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // If the root is not a SwipeLayout, this throws a ClassCastException instead of the
      // missing-view exception, and only after the five lookups above succeed.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = AppResources.IdRes.tv_aba_no;
      TextView tvAbaNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbaNo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_item;
      LinearLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_menu;
      LinearLayout viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      return new ItemBindBankDetailUsBinding((SwipeLayout) rootView, guideline, ivItemBg, ivMenu,
          ivStatus, llStatus, swipeLayout, tvAbaNo, tvAccountNo, tvAccountType, tvMenu, tvStatus,
          viewItem, viewMenu);
    }
    // getResourceName gives the failed ID in package:type/entry form. For example, a layout
    // lacking iv_menu stops at that lookup, and the message ends in id/iv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
