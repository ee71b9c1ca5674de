/*
 * Binds the hot-ETF screen: a list, a progress bar, an error image and text, a retry area, a
 * pull-to-refresh scroll view, and an included layout wrapped in its own MarketPromptBinding.
 * inflate loads the layout and calls bind, which checks each child in a fixed order and builds the
 * binding once all are present. The included layout is found as a plain View and handed to
 * MarketPromptBinding.bind, so this binding holds a nested binding rather than the raw view. Any
 * missing ID ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.JCListView;

public final class UsHotEtfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the ID activity_today_hot_list; bind requires it before anything else.
   */
  @NonNull
  public final JCListView todayHotList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  /**
   * Nested binding for the view with ID layout_delay; that view's children are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final MarketPromptBinding layoutDelay;

  @NonNull
  public final PullToRefreshScrollView scrollView;

  @NonNull
  public final RelativeLayout retryReload;

  /**
   * Parameter order matches field order, and bind passes its arguments in that same order.
   */
  private UsHotEtfBinding(@NonNull LinearLayout rootView, @NonNull JCListView todayHotList,
      @NonNull ProgressBar progressBar, @NonNull ImageView errorImage, @NonNull TextView errorText,
      @NonNull MarketPromptBinding layoutDelay, @NonNull PullToRefreshScrollView scrollView,
      @NonNull RelativeLayout retryReload) {
    this.rootView = rootView;
    this.todayHotList = todayHotList;
    this.progressBar = progressBar;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.layoutDelay = layoutDelay;
    this.scrollView = scrollView;
    this.retryReload = retryReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsHotEtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsHotEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_us_hot_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsHotEtfBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order listed, and the first absent one decides which ID is
    // reported.
    missingId: {
      JCListView todayHotList = ViewBindings.findChildViewById(rootView,
          R.id.activity_today_hot_list);
      if (todayHotList == null) {
        id = R.id.activity_today_hot_list;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView,
          R.id.activity_today_hot_progressbar);
      if (progressBar == null) {
        id = R.id.activity_today_hot_progressbar;
        break missingId;
      }
      ImageView errorImage = ViewBindings.findChildViewById(rootView, R.id.errorview_image);
      if (errorImage == null) {
        id = R.id.errorview_image;
        break missingId;
      }
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorview_text);
      if (errorText == null) {
        id = R.id.errorview_text;
        break missingId;
      }
      // Fetched as a plain View because its typed children are resolved by the nested binding on
      // the next step.
      View layoutDelay = ViewBindings.findChildViewById(rootView, R.id.layout_delay);
      if (layoutDelay == null) {
        id = R.id.layout_delay;
        break missingId;
      }
      // Runs before scrollView and retryReload are searched, so anything thrown here propagates
      // and those two are never checked.
      MarketPromptBinding binding_layoutDelay = MarketPromptBinding.bind(layoutDelay);
      PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(rootView,
          R.id.pull_to_refresh_scroll_view);
      if (scrollView == null) {
        id = R.id.pull_to_refresh_scroll_view;
        break missingId;
      }
      RelativeLayout retryReload = ViewBindings.findChildViewById(rootView, R.id.retry_reload);
      if (retryReload == null) {
        id = R.id.retry_reload;
        break missingId;
      }
      // Receives the nested binding, not the raw layoutDelay view, so callers never see that view
      // through this class.
      return new UsHotEtfBinding((LinearLayout) rootView, todayHotList, progressBar, errorImage,
          errorText, binding_layoutDelay, scrollView, retryReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
