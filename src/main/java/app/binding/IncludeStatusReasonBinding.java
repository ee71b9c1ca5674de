/*
 * Binds the status-reason include layout, a ConstraintLayout holding left, reason and right text
 * views plus a bottom view. inflate builds include_layout_status_reason and calls bind. bind
 * resolves the four ids in order and throws a NullPointerException naming the first id not found.
 * On success it wraps the cast root and the four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeStatusReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed only as View, so any view class under view_bottom satisfies bind, and callers get only
   * View methods through this field.
   */
  @NonNull
  public final View viewBottom;

  private IncludeStatusReasonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvReason, @NonNull TextView tvRight, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvReason = tvReason;
    this.tvRight = tvRight;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; any attaching is done
    // explicitly afterwards.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_status_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusReasonBinding bind(@NonNull View rootView) {
    // After a break, id holds the first of tv_left, tv_reason, tv_right and view_bottom that
    // returned null.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so ClassCastException for a wrongly typed root can
      // only arise once all four children have been found.
      return new IncludeStatusReasonBinding((ConstraintLayout) rootView, tvLeft, tvReason,
          tvRight, viewBottom);
    }
    // Converts the failed id to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
