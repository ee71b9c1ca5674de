/*
 * Binds the copy popup layout, a FrameLayout root with one required button. inflate builds the
 * view tree and hands it to bind. bind looks up btn_copy and throws a NullPointerException naming
 * that id if it is absent, so copyButton is never null on a built instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PopupWindowCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button copyButton;

  private PopupWindowCopyBinding(@NonNull FrameLayout rootLayout, @NonNull Button copyButton) {
    this.rootLayout = rootLayout;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupWindowCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_popup_window_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.btn_copy;
      // The search covers descendants only, so btn_copy must be below the FrameLayout root, not on
      // it.
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws.
      return new PopupWindowCopyBinding((FrameLayout) rootView, copyButton);
    }
    // id can only be btn_copy here, because it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
