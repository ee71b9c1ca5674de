/*
 * Binds the new-stock recall screen, whose LinearLayout root holds two button views, two
 * constraint Groups, a bottom ConstraintLayout, a financing row and eight text fields. inflate
 * builds the view tree from the layout resource and hands it to bind. bind fills every field from
 * one lookup per id before calling the private constructor. container and the root are one object,
 * so the binding exposes that LinearLayout under both names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ActivityNewStockRecallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any kind of view under btn_change_order is accepted; btnRecall
   * likewise.
   */
  @NonNull
  public final View btnChangeOrder;

  @NonNull
  public final View btnRecall;

  /**
   * A constraint Group found by id like any other view; bind checks only that a view with this id
   * exists somewhere under the root, not where it sits.
   */
  @NonNull
  public final Group groupViewBottomLeft;

  @NonNull
  public final Group groupViewBottomRight;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFinancing;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvFinancing;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUpdateTime;

  private ActivityNewStockRecallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View btnChangeOrder, @NonNull View btnRecall,
      @NonNull Group groupViewBottomLeft, @NonNull Group groupViewBottomRight,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutFinancing,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvContentLeft,
      @NonNull TextView tvContentRight, @NonNull TextView tvFinancing, @NonNull TextView tvMethod,
      @NonNull TextView tvStock, @NonNull TextView tvUpdateTime) {
    // Only stores references; all lookups and checks happen in bind, its only caller.
    this.rootView = rootView;
    this.container = container;
    this.btnChangeOrder = btnChangeOrder;
    this.btnRecall = btnRecall;
    this.groupViewBottomLeft = groupViewBottomLeft;
    this.groupViewBottomRight = groupViewBottomRight;
    this.layoutBottom = layoutBottom;
    this.layoutFinancing = layoutFinancing;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvFinancing = tvFinancing;
    this.tvMethod = tvMethod;
    this.tvStock = tvStock;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStockRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself rather than the parent;
    // the manual addView below then attaches it when asked.
    View root = inflater.inflate(AppResources.LayoutRes.activity_new_stock_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing. A child with the
   * right id but the wrong type fails its assignment with ClassCastException instead.
   */
  @NonNull
  public static ActivityNewStockRecallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any lookup, not with the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      // Example: if btn_change_order is found but btn_recall is not, id holds btn_recall's id at
      // the break, and the exception names that id.
      id = AppResources.IdRes.btn_change_order;
      View btnChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_recall;
      View btnRecall = ViewBindings.findChildViewById(rootView, id);
      if (btnRecall == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_view_bottom_left;
      Group groupViewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupViewBottomLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_view_bottom_right;
      Group groupViewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (groupViewBottomRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_financing;
      LinearLayout layoutFinancing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinancing == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_financing;
      TextView tvFinancing = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancing == null) {
        break missingId;
      }

      // The id here is tv_metchod, spelled unlike the field, so search the layout for that
      // spelling when tracing tvMethod.
      id = AppResources.IdRes.tv_metchod;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object as container.
      return new ActivityNewStockRecallBinding((LinearLayout) rootView, container, btnChangeOrder,
          btnRecall, groupViewBottomLeft, groupViewBottomRight, layoutBottom, layoutFinancing,
          tvAccount, tvAmount, tvContentLeft, tvContentRight, tvFinancing, tvMethod, tvStock,
          tvUpdateTime);
    }
    // Reached only through a break, so id always names a child for which findChildViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
