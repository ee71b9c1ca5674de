/*
 * Exposes a LinearLayout-rooted layout through two typed TextViews, btnChange and tvEmail. inflate
 * expands the layout and passes its root to bind. bind finds btn_change, then tv_email, and throws
 * a NullPointerException naming the first one that is absent.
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

public final class ChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView tvEmail;

  private ChangeEmailBinding(@NonNull LinearLayout root,
      @NonNull TextView btnChange, @NonNull TextView tvEmail) {
    this.root = root;
    this.btnChange = btnChange;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent only supplies layout params
    // here, and the addView below does the attaching.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.fragment_change_email_cur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // btn_change is checked before tv_email, so when both are missing the exception names
    // btn_change.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast fails with ClassCastException rather
      // than the missing-view error.
      return new ChangeEmailBinding((LinearLayout) rootView, btnChange, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
