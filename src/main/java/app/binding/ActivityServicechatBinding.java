/*
 * Turns the activity_servicechat layout into an object whose public final fields hold a WebView, a
 * progress bar, an error image and text, and a retry container. Both inflate overloads build the
 * view tree and pass it to bind. bind checks each required child by ID and builds the instance
 * only when all are present. The root must be a LinearLayout and is also stored as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ActivityServicechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBarBrowser;

  @NonNull
  public final RelativeLayout retryReload;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only path to an instance and every field has passed a non-null check
   * first.
   */
  private ActivityServicechatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView errorImage,
      @NonNull TextView errorText, @NonNull ProgressBar progressBarBrowser,
      @NonNull RelativeLayout retryReload, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.progressBarBrowser = progressBarBrowser;
    this.retryReload = retryReload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_servicechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicechatBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // here. No break can come before the first id assignment, so id is always set when the error
      // path reads it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.errorview_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorview_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress_bar_browser;
      ProgressBar progressBarBrowser = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBrowser == null) {
        break missingId;
      }

      id = R.id.retry_reload;
      RelativeLayout retryReload = ViewBindings.findChildViewById(rootView, id);
      if (retryReload == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view with this ID whose type is not WebView throws ClassCastException on assignment
      // rather than taking the missing-view path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityServicechatBinding((LinearLayout) rootView, contentLayout, errorImage,
          errorText, progressBarBrowser, retryReload, webView);
    }
    // Only the first missing view in lookup order is reported: with errorview_text and web_view
    // both absent, the message names errorview_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
