/*
 * Holds typed references to a list, a pull-to-refresh scroll view and a RelativeLayout container
 * inside a layout whose root is a LinearLayout. inflate builds the tree without attaching it,
 * attaches it by hand on request, and hands the root to bind. bind checks the three ids in order
 * and either builds the binding or throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;
import com.ixsaren.jcstock.view.JCListView;

public final class ActivityMoneyInoutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final JCListView list;

  @NonNull
  public final PullToRefreshScrollView scrollView;

  @NonNull
  public final RelativeLayout content;

  private ActivityMoneyInoutRecordBinding(@NonNull LinearLayout root, @NonNull JCListView list,
      @NonNull PullToRefreshScrollView scrollView, @NonNull RelativeLayout content) {
    this.root = root;
    this.list = list;
    this.scrollView = scrollView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMoneyInoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyInoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent only
    // supplies the layout parameters here.
    View root = inflater.inflate(LayoutRes.activity_money_inout_record, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyInoutRecordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed. If listview is found but
    // pullToRefreshScrollView is not, the message names pullToRefreshScrollView and rl_content is
    // never checked.
    missingId: {
      id = IdRes.listview;
      JCListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdRes.pullToRefreshScrollView;
      PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.rl_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all three
      // children were found.
      return new ActivityMoneyInoutRecordBinding((LinearLayout) rootView, list, scrollView, content);
    }
    // The resource name of the failed id, not its raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
