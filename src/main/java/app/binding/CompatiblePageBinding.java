/*
 * Wraps the inflated compatible-page layout so callers reach its progress bar and web view through
 * typed fields instead of repeated lookups. Either inflate overload loads the layout and hands the
 * root to bind. bind resolves each child by ID in a fixed order and builds the binding only when
 * all of them are found. The first absent ID stops the search and is reported by its resource name
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class CompatiblePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private CompatiblePageBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompatiblePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompatiblePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from the
    // parent without adding the view. attachToParent true requires a non-null parent, or the
    // addView call below fails.
    View root = inflater.inflate(R.layout.activity_compatible_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompatiblePageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup records its ID and breaks out to the throw below, so
    // reaching the return means both views were found.
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView,
          R.id.progress_bar_compatible_page);
      if (progressBar == null) {
        id = R.id.progress_bar_compatible_page;
        break missingId;
      }
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.wv_compatible_page);
      if (webView == null) {
        id = R.id.wv_compatible_page;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CompatiblePageBinding((LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
