/*
 * Turns the root of one list-item layout into a holder of direct references to its two child
 * views. Both inflate overloads end in bind, which looks up each child by ID, casts the root to
 * LinearLayout and returns a holder whose fields are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for the item_auto_complete_email layout.
 */
public final class AutoCompleteEmailItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view that bind received as rootView, returned unchanged by getRoot.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView tvListItem;

  @androidx.annotation.NonNull
  public final View vLine;

  private AutoCompleteEmailItemBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView tvListItem, @androidx.annotation.NonNull View vLine) {
    this.rootLayout = rootLayout;
    this.tvListItem = tvListItem;
    this.vLine = vLine;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static AutoCompleteEmailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AutoCompleteEmailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below. That way the inflater returns the
    // layout's own root rather than the parent, and bind gets the view it expects, while the
    // parent still supplies the root's layout params.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.item_auto_complete_email, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AutoCompleteEmailItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.tv_list_item;
      TextView tvListItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvListItem == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.v_line;
      View vLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new AutoCompleteEmailItemBinding((LinearLayout) rootView, tvListItem, vLine);
    }
    // id still holds the last ID tried, so if tv_list_item resolves but v_line does not, the
    // message names v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
