/*
 * Binds a progress dialog layout to one ProgressBar and three TextViews under a LinearLayout root.
 * inflate expands the layout and passes its root to bind. bind finds progress, progress_message,
 * progress_number and progress_percent in that order. It throws a NullPointerException naming the
 * first absent view, and builds the immutable holder only when all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound to progress_message, not to an id named message; number and percent likewise map to
   * progress_number and progress_percent.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView percent;

  private ProgressDialogBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar progress, @NonNull TextView message,
      @NonNull TextView number, @NonNull TextView percent) {
    this.root = root;
    this.progress = progress;
    this.message = message;
    this.number = number;
    this.percent = percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the addView below attaches it, and a null
    // parent there throws.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // Failure at any step leaves id naming that step's view. For example, if progress_number is
    // missing, progress and message were already found, and progress_percent is never looked up.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.progress_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.progress_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.progress_percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ProgressDialogBinding((LinearLayout) rootView, progress, message, number,
          percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
