/*
 * Holds typed references to the views of fragment_friends_posts: a PullToRefreshListView and a
 * ProgressBar under a RelativeLayout root. inflate builds the tree and delegates to bind, which
 * requires both children and throws NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.R;

public final class FriendsPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final PullToRefreshListView friendPostsList;

  @NonNull
  public final ProgressBar progressBar;

  private FriendsPostsBinding(@NonNull RelativeLayout root,
      @NonNull PullToRefreshListView friendPostsList, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.friendPostsList = friendPostsList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FriendsPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_friends_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsPostsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_friendposts_list;
      PullToRefreshListView friendPostsList = ViewBindings.findChildViewById(rootView, id);
      if (friendPostsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root passes both lookups and then fails this
      // cast with ClassCastException.
      return new FriendsPostsBinding((RelativeLayout) rootView, friendPostsList, progressBar);
    }
    // id still holds lv_friendposts_list or progress_bar, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
