/*
 * Wraps one inflated row layout so callers reach its drag handle, delete and edit icons, content
 * text and bottom view through typed fields instead of repeated lookups. Callers either inflate
 * the layout through one of the inflate methods or hand an existing root to bind. Both paths end
 * in bind, which resolves every child once and fails fast when any is absent. The binding holds
 * only view references and never changes them after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R.IdRes;
import com.ixsaren.jcstock.R.LayoutRes;

public final class ListItemSortBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. Bind casts it to ConstraintLayout only after all
   * five children are found, so a root of another type fails with ClassCastException only once
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the drag_handle id, not to an id matching the field name.
   */
  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewBottom;

  private ListItemSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDragHandle,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextView tvContent,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivDragHandle = ivDragHandle;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvContent = tvContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while false keeps inflation
    // from attaching. Attachment happens only through the addView below, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(LayoutRes.list_item_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSortBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an exception.
    int id;
    missingId: {
      id = IdRes.drag_handle;
      ImageView ivDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = IdRes.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdRes.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ListItemSortBinding((ConstraintLayout) rootView, ivDragHandle, ivDelete, ivEdit,
          tvContent, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
