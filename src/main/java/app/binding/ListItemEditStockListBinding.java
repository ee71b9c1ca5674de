/*
 * Binds the list_item_edit_stock_list layout's views to typed fields so callers can use them
 * without their own lookups. Callers either inflate the layout, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. bind finds six descendants by id in
 * a fixed order. It builds the binding only when all six are found; otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemEditStockListBinding implements ViewBinding {
  /**
   * Top view of the layout. It is the same object that was passed to bind, and it is exposed only
   * through getRoot.
   */
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final ImageView dragHandle;

  @androidx.annotation.NonNull
  public final ImageView imgSelect;

  @androidx.annotation.NonNull
  public final ConstraintLayout layoutContent;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  @androidx.annotation.NonNull
  public final TextView tvVoiceContent;

  @androidx.annotation.NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which never reaches this constructor with a null
   * view.
   */
  private ListItemEditStockListBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull ImageView dragHandle,
      @androidx.annotation.NonNull ImageView imgSelect,
      @androidx.annotation.NonNull ConstraintLayout layoutContent,
      @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvVoiceContent,
      @androidx.annotation.NonNull View viewBottom) {
    this.root = root;
    this.dragHandle = dragHandle;
    this.imgSelect = imgSelect;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvVoiceContent = tvVoiceContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ListItemEditStockListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListItemEditStockListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done below with addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_edit_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListItemEditStockListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when all six views exist. If both tv_content and view_bottom were absent, the lookups would
    // stop at tv_content, and that is the id reported.
    missingId: {
      id = AppResources.IdRes.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content;
      TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type fails here with
      // ClassCastException.
      return new ListItemEditStockListBinding((FrameLayout) rootView, dragHandle, imgSelect,
          layoutContent, tvContent, tvVoiceContent, viewBottom);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
