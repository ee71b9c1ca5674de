/*
 * Binds layout_update_app_item, a LinearLayout root with one describing TextView. inflate creates
 * the view, and bind looks up that single child by tv_udpate_decribe_item, throwing a
 * NullPointerException with its resource name if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class UpdateAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView describeText;

  private UpdateAppItemBinding(@NonNull LinearLayout root, @NonNull TextView describeText) {
    this.root = root;
    this.describeText = describeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_update_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_udpate_decribe_item;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      // The root cast runs only after the child is found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new UpdateAppItemBinding((LinearLayout) rootView, describeText);
    }
    // Reached only by the break, with id still holding the child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
