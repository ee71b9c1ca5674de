/*
 * Binds the list_item layout, exposing its root LinearLayout, an ImageView and a TextView. Both
 * inflate overloads end in bind, which checks delete and then tv_list_item. It builds the binding
 * only when both exist, and otherwise throws with the resource name of the first missing id.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView tvListItem;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButton,
      @NonNull TextView tvListItem) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.tvListItem = tvListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does, so the
    // returned root is always the item view. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The field is named deleteButton but the lookup goes by the id delete alone, so that id is
      // what the layout must provide.
      id = AppResources.IdRes.delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_list_item;
      TextView tvListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvListItem == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; otherwise a
      // ClassCastException is thrown even though both children were found.
      return new ListItemBinding((LinearLayout) rootView, deleteButton, tvListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
