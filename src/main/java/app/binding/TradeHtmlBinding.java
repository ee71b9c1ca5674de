/*
 * Binds the trade page layout: a banner pager, a nested title layout, a progress bar, and a
 * WebView with its RelativeLayout container, all under a LinearLayout root. inflate creates the
 * layout and calls bind. bind finds each child in order, wraps the title view in its own
 * CommonTitle2025Binding, and builds the holder, or throws a NullPointerException naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BannerViewPager bannerViewPager;

  /**
   * Holds a nested binding rather than a view; the view found under layout_title is what gets
   * passed to that binding's bind.
   */
  @NonNull
  public final CommonTitle2025Binding layoutTitle;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final RelativeLayout webViewContainer;

  @NonNull
  public final WebView webView;

  private TradeHtmlBinding(@NonNull LinearLayout root, @NonNull BannerViewPager bannerViewPager,
      @NonNull CommonTitle2025Binding layoutTitle, @NonNull ProgressBar webProgressBar,
      @NonNull RelativeLayout webViewContainer, @NonNull WebView webView) {
    this.root = root;
    this.bannerViewPager = bannerViewPager;
    this.layoutTitle = layoutTitle;
    this.webProgressBar = webProgressBar;
    this.webViewContainer = webViewContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TradeHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeHtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The bannerViewPager field is filled from the id banner_view_bottom, so renaming either
      // side must keep this pairing.
      id = AppResources.IdRes.banner_view_bottom;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is bound before the remaining lookups, so an exception thrown by
      // CommonTitle2025Binding.bind surfaces ahead of any missing-id error for later children.
      CommonTitle2025Binding binding_layoutTitle = CommonTitle2025Binding.bind(layoutTitle);

      id = AppResources.IdRes.web_progress_bar_trade;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.webView_container;
      RelativeLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // bind does not check nesting, so the WebView under wv_trade is found wherever it sits
      // beneath the root, not only inside webViewContainer.
      id = AppResources.IdRes.wv_trade;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TradeHtmlBinding((LinearLayout) rootView, bannerViewPager, binding_layoutTitle,
          webProgressBar, webViewContainer, webView);
    }
    // id is the lookup that failed. layout_title itself is only checked for presence in this
    // method; its children are handled by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
