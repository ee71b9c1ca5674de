/*
 * Binds the message-list layout: a PullToRefreshListView found by ID, plus a container field that
 * refers to the root LinearLayout itself. inflate yields the root, and bind resolves the list,
 * then reuses the root for both rootView and container. Only listView can be reported missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.R;

public final class NewMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  /**
   * Same object as the value getRoot returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout container;

  private NewMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.listView = listView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sole required lookup; a miss breaks to the throw with R.id.listView.
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        id = R.id.listView;
        break missingId;
      }

      // The root layout itself doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // The root and container arguments both come from a cast of the same view, so a root that is
      // not a LinearLayout throws ClassCastException before construction.
      return new NewMessageListBinding((LinearLayout) rootView, listView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
