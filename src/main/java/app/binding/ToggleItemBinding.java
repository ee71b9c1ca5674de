/*
 * Inflates or wraps toggle_item and exposes its root LinearLayout and one required content
 * TextView. inflate builds the tree and bind resolves the TextView by id, throwing with its name
 * if it is absent.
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

/**
 * Binding for toggle_item, the single clickable line of the watchlist toggle adapter.
 */
public final class ToggleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind constructs this, after tvContent was found.
   */
  private ToggleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params without attaching. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(AppResources.LayoutRes.toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.tv_content;
      // Searches the root's descendants; a non-TextView with this id throws ClassCastException at
      // this assignment.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ToggleItemBinding((LinearLayout) rootView, tvContent);
    }
    // Reached only via the break, with id still holding tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
