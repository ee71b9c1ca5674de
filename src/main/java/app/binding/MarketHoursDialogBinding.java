/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds five text views and two children
 * typed only as View. bind checks seven ids in a set order and either returns a binding with all
 * of them or throws a NullPointerException naming the first one missing. inflate only creates the
 * view hierarchy and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketHoursDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, and bind requires rootView to be one.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class under view_background satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View background;

  @androidx.annotation.NonNull
  public final TextView content1;

  @androidx.annotation.NonNull
  public final TextView content2;

  @androidx.annotation.NonNull
  public final TextView content2Prompt;

  @androidx.annotation.NonNull
  public final TextView knowButton;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final View topLine;

  /**
   * Parameter order differs from field order: the two plain Views come last, after title, and bind
   * passes them in that order.
   */
  private MarketHoursDialogBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TextView content1, @androidx.annotation.NonNull TextView content2,
      @androidx.annotation.NonNull TextView content2Prompt, @androidx.annotation.NonNull TextView knowButton,
      @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull View background,
      @androidx.annotation.NonNull View topLine) {
    this.root = root;
    this.content1 = content1;
    this.content2 = content2;
    this.content2Prompt = content2Prompt;
    this.knowButton = knowButton;
    this.title = title;
    this.background = background;
    this.topLine = topLine;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MarketHoursDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent still guides how layout parameters are created. With
   * true, parent is required because addView is called on it directly.
   */
  @androidx.annotation.NonNull
  public static MarketHoursDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.dialog_market_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MarketHoursDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run from tv_content1 to view_top_line. For example, if only view_top_line is missing,
    // six views are found and dropped before the exception names view_top_line.
    missingId: {
      id = AppResources.IdRes.tv_content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content2_prompt;
      TextView content2Prompt = ViewBindings.findChildViewById(rootView, id);
      if (content2Prompt == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_i_know;
      TextView knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // If every child exists but the root is not a ConstraintLayout, a ClassCastException results
      // rather than the missing-view error.
      return new MarketHoursDialogBinding((ConstraintLayout) rootView, content1, content2,
          content2Prompt, knowButton, title, background, topLine);
    }
    // getResourceName returns package:type/entry text and throws Resources.NotFoundException for
    // an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
