/*
 * Binds the dialog_bottom_select_single_button layout, whose root is a ConstraintLayout. bind
 * looks up six children in a fixed order, from group_title to v_divide_top. The first one absent
 * ends bind with a NullPointerException that carries that id's resource name. When all six are
 * found they pass through the private constructor into final fields. Both inflate overloads go
 * through bind, so every instance has passed those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DialogBottomSelectSingleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: a helper that applies visibility to the views it references and
   * draws nothing itself.
   */
  @NonNull
  public final Group groupTitle;

  /**
   * A nested ConstraintLayout inside the root, distinct from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivideTop;

  private DialogBottomSelectSingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTitle, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View vDivideTop) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vDivideTop = vDivideTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout attributes have no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent is used only for layout params; callers passing
    // attachToParent true must also pass a parent.
    View root = inflater.inflate(R.layout.dialog_bottom_select_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectSingleButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    // Example: if tv_cancel is missing, the three lookups before it succeed, id is left at
    // R.id.tv_cancel, and tv_title and v_divide_top are never checked.
    missingId: {
      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divide_top;
      View vDivideTop = ViewBindings.findChildViewById(rootView, id);
      if (vDivideTop == null) {
        break missingId;
      }

      // The cast matches the return type of getRoot; a root of any other class throws
      // ClassCastException.
      return new DialogBottomSelectSingleButtonBinding((ConstraintLayout) rootView, groupTitle,
          layoutContent, recyclerView, tvCancel, tvTitle, vDivideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
