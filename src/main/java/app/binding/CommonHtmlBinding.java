/*
 * Binds the common HTML fragment layout, whose root is a FrameLayout holding one required WebView.
 * Inflating goes through bind, which either returns both views or throws an exception naming the
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonHtmlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the wv_f10 ID under the root; bind throws rather than leave it null.
   */
  @NonNull
  public final WebView wvF10;

  private CommonHtmlBinding(@NonNull FrameLayout rootView, @NonNull WebView wvF10) {
    this.rootView = rootView;
    this.wvF10 = wvF10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_common_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHtmlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.wv_f10;
      WebView wvF10 = ViewBindings.findChildViewById(rootView, id);
      if (wvF10 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with a
      // ClassCastException.
      return new CommonHtmlBinding((FrameLayout) rootView, wvF10);
    }
    // getResourceName turns the failing ID into its full resource name, in package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
