/*
 * Wraps layout dialog_loading, whose root LinearLayout holds a text view and a progress bar. bind
 * finds those two children, reuses the root itself as the container field and hands all of them to
 * the private constructor. If a child is missing, the exception names the first id that failed.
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

import com.ixsaren.jcstock.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.alert_content_tv.
   */
  @NonNull
  public final TextView alertContent;

  /**
   * Same object as root: bind assigns the root view cast to LinearLayout, not a child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar webProgressBar;

  private DialogLoadingBinding(@NonNull LinearLayout root, @NonNull TextView alertContent,
      @NonNull LinearLayout container, @NonNull ProgressBar webProgressBar) {
    this.root = root;
    this.alertContent = alertContent;
    this.container = container;
    this.webProgressBar = webProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies LayoutParams; attaching happens just below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_content_tv;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      // The container id belongs to the root view, so the root is reused directly instead of being
      // looked up among its children; this step cannot fail and leaves id unchanged.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, alertContent, container,
          webProgressBar);
    }
    // id holds whichever of the two lookups failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
