/*
 * Binds the margin bottom dialog layout: a LinearLayout root, a nested LinearLayout and two
 * labels. inflate creates the view and passes it to bind. bind looks up the three children in
 * order, stopping at the first missing one. The binding holds only final references, so it never
 * re-queries the view tree after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarginBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout financingLayout;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * The argument order must match the call at the end of bind, since all three views are passed by
   * position.
   */
  private MarginBottomDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout financingLayout, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel) {
    this.rootLayout = rootLayout;
    this.financingLayout = financingLayout;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MarginBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. When attachToParent
    // is true it is added here, so parent must then be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.layout_dialog_margin_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Checks layout_go_financing, then tv_left_label, then tv_right_label. If the left label is
    // missing, the right label is never looked up.
    missingId: {
      id = AppResources.IdRes.layout_go_financing;
      LinearLayout financingLayout = ViewBindings.findChildViewById(rootView, id);
      if (financingLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new MarginBottomDialogBinding((LinearLayout) rootView, financingLayout, leftLabel,
          rightLabel);
    }
    // id still holds the id checked last, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
