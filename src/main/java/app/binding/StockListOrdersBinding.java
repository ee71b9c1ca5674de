/*
 * Wraps the activity_stocklist_orders layout, whose root is a LinearLayout, exposing its list,
 * progress bar, error image and text, pull-to-refresh scroll view and retry container as typed
 * fields. Both inflate overloads end in bind. bind checks six ids in field order and builds the
 * binding only when all resolve. The first missing id halts the search and is reported by resource
 * name in a NullPointerException.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of activity_stocklist_orders. */
public final class StockListOrdersBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  /**
   * JCListView and PullToRefreshScrollView are custom classes, so the views under these ids in the
   * layout must be of those types for the fields to be filled.
   */
  @NonNull public final JCListView listView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ImageView errorImage;
  @NonNull public final TextView errorText;
  @NonNull public final PullToRefreshScrollView scrollView;
  @NonNull public final RelativeLayout retryReload;

  private StockListOrdersBinding(@NonNull LinearLayout root, @NonNull JCListView listView,
      @NonNull ProgressBar progressBar, @NonNull ImageView errorImage, @NonNull TextView errorText,
      @NonNull PullToRefreshScrollView scrollView, @NonNull RelativeLayout retryReload) {
    this.root = root;
    this.listView = listView;
    this.progressBar = progressBar;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.scrollView = scrollView;
    this.retryReload = retryReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockListOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually keeps the return value the inflated
    // root instead of the parent.
    View root = inflater.inflate(AppResources.LayoutRes.activity_stocklist_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListOrdersBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first two ids carry the activity_stocklist_orders prefix while the error, scroll and
      // retry ids do not; the field names differ from the ids, so search by id when editing the
      // layout.
      id = AppResources.IdRes.activity_stocklist_orders_lv_stock_list;
      // The generic lookup casts at this assignment, so a plain ListView under this id throws
      // ClassCastException instead of reaching the missing-view path.
      JCListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = AppResources.IdRes.activity_stocklist_orders_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.errorview_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.errorview_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_scroll_view;
      // The scroll view is checked after the error views, so a layout missing both errorview_text
      // and the scroll view reports only errorview_text.
      PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.retry_reload;
      RelativeLayout retryReload = ViewBindings.findChildViewById(rootView, id);
      if (retryReload == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, and the arguments must keep the constructor's
      // order to land in the right fields.
      return new StockListOrdersBinding((LinearLayout) rootView, listView, progressBar, errorImage,
          errorText, scrollView, retryReload);
    }
    // The name comes from the id that failed the null check, giving its full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
