/*
 * Binds the dialog_group_edit_stock layout. inflate creates the tree from the layout resource and
 * delegates to bind, which finds seven child views by id and keeps them, with the root, in final
 * fields. The checks run in a fixed sequence, and the first missing view aborts binding with an
 * exception naming its id. No binding object exists unless every lookup succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class GroupEditStockDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAddNew;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View vDividerTop;

  private GroupEditStockDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAddNew, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvBottom, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.layoutAddNew = layoutAddNew;
    this.layoutContent = layoutContent;
    this.recyclerview = recyclerview;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupEditStockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The caller must place
    // the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupEditStockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned and passed to bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_group_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupEditStockDialogBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error below.
    int id;
    // Each id is assigned before its lookup, so whichever check breaks out leaves that exact id
    // for the error message.
    missingId: {
      id = AppResources.IdRes.layout_add_new;
      LinearLayout layoutAddNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNew == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divider_top;
      // Declared as plain View, so a widget of any type with this id satisfies the lookup, and no
      // narrowing cast can fail on it.
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      // layoutContent is a separate ConstraintLayout found by id, not the root itself.
      return new GroupEditStockDialogBinding((ConstraintLayout) rootView, layoutAddNew,
          layoutContent, recyclerview, tvBottom, tvTitle, tvTop, vDividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
