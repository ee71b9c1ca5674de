/*
 * Binds the subject news fragment layout: a PullToRefreshListView and a TextView under a root
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up both children
 * and throws a NullPointerException naming the first missing id, so a returned binding always has
 * both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubjectNewsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvSubjectNews;

  @NonNull
  public final TextView tvEmptyView;

  private SubjectNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvSubjectNews, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.lvSubjectNews = lvSubjectNews;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching is a separate addView.
   * bind therefore sees the fragment root, and attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static SubjectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_subject_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectNewsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The list is checked first. If both views are absent, the message names lv_subject_news.
    missingId: {
      id = AppResources.IdRes.lv_subject_news;
      PullToRefreshListView lvSubjectNews = ViewBindings.findChildViewById(rootView, id);
      if (lvSubjectNews == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast to RelativeLayout. A different root type
      // throws ClassCastException here.
      return new SubjectNewsBinding((RelativeLayout) rootView, lvSubjectNews, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
