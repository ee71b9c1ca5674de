/*
 * Keeps typed references to the dialog_fingerprint_content layout: its LinearLayout root, an icon
 * and two text views. Both inflate overloads build the tree and pass it to bind. bind looks up the
 * three children in a fixed order and calls the private constructor only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DialogFingerprintContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills it from the root itself
   * rather than by id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView tvFingerprintTips;

  @NonNull
  public final TextView tvFingerprintTitle;

  private DialogFingerprintContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView fingerprintIcon,
      @NonNull TextView tvFingerprintTips, @NonNull TextView tvFingerprintTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.fingerprintIcon = fingerprintIcon;
    this.tvFingerprintTips = tvFingerprintTips;
    this.tvFingerprintTitle = tvFingerprintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies its layout params. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_fingerprint_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintContentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any child is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = AppResources.IdRes.fingerprint_icon;
      // findChildViewById searches the descendants of rootView, so the root's own id is never
      // matched here.
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_fingerprint_tips;
      TextView tvFingerprintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintTips == null) {
        break missingId;
      }

      // Example: if fingerprint_icon and tv_fingerprint_tips are found but tv_fingerprint_title is
      // not, id holds tv_fingerprint_title at the break, and the exception names that resource.
      id = AppResources.IdRes.tv_fingerprint_title;
      TextView tvFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintTitle == null) {
        break missingId;
      }

      return new DialogFingerprintContentBinding((LinearLayout) rootView, layout, fingerprintIcon,
          tvFingerprintTips, tvFingerprintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
