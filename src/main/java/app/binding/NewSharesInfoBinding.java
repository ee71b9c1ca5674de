/*
 * Binds the new shares info screen: a confirm text button, a progress bar, an error text view and
 * a WebView under a LinearLayout root. The inflate overloads expand the layout and pass its root
 * to bind. bind resolves the four children by ID in a fixed order and builds the holder only when
 * all are present. If any child is missing, it throws a NullPointerException naming the first
 * absent resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewSharesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept as a separate view from webView, so callers can show text in place of page content.
   */
  @NonNull
  public final TextView tvErrorView;

  @NonNull
  public final WebView webView;

  private NewSharesInfoBinding(@NonNull LinearLayout root, @NonNull TextView btnOk,
      @NonNull ProgressBar progressBar, @NonNull TextView tvErrorView, @NonNull WebView webView) {
    this.root = root;
    this.btnOk = btnOk;
    this.progressBar = progressBar;
    this.tvErrorView = tvErrorView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewSharesInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the failed view. For example, if
    // progress_bar is missing, tv_error_view and webView are never searched and the message names
    // progress_bar.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_error_view;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new NewSharesInfoBinding((LinearLayout) rootView, btnOk, progressBar, tvErrorView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewSharesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSharesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params without attaching. The
    // attach happens below only on request, which then needs a non-null parent.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_new_shares_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
