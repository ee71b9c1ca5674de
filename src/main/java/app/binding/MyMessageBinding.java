/*
 * Holds typed references to the message screen's views: a pull-to-refresh list, a progress bar, an
 * inner layout and an empty-content text. inflate builds the tree from the message layout and
 * passes it to bind, which finds all four views by id or throws naming the first missing one. The
 * instance then exposes them as public final fields, with the LinearLayout root available through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class MyMessageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final PullToRefreshListView messageList;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * Found by the id named root, it is a RelativeLayout descendant, distinct from the LinearLayout
   * held in rootView.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView emptyContentText;

  private MyMessageBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull PullToRefreshListView messageList,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull TextView emptyContentText) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.emptyContentText = emptyContentText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(AppResources.LayoutRes.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = AppResources.IdRes.lv_my_message;
      PullToRefreshListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar_message;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.root;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_empty_content_message;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new MyMessageBinding((LinearLayout) rootView, messageList, progressBar, rootLayout,
          emptyContentText);
    }
    // Only a failed lookup reaches this line; the exception message carries the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
