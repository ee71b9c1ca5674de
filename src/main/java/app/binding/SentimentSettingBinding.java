/*
 * Binds the activity_sentiment_setting layout, exposing its pull-to-refresh list and its progress
 * bar as final fields. inflate builds the tree and passes its root to bind, which requires both
 * views and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SentimentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id lv_list_sentiment, not from an id that matches the field name.
   */
  @NonNull
  public final PullToRefreshListView listSentiment;

  @NonNull
  public final ProgressBar progressBarSentiment;

  private SentimentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listSentiment, @NonNull ProgressBar progressBarSentiment) {
    this.rootView = rootView;
    this.listSentiment = listSentiment;
    this.progressBarSentiment = progressBarSentiment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentimentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentimentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not parent, comes back for bind.
    View root = inflater.inflate(AppResources.LayoutRes.activity_sentiment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentimentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.lv_list_sentiment;
      // The list's type comes from the pull-to-refresh library; a view of another type under this
      // id fails the cast rather than counting as missing.
      PullToRefreshListView listSentiment = ViewBindings.findChildViewById(rootView, id);
      if (listSentiment == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar_sentiment;
      ProgressBar progressBarSentiment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSentiment == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast to succeed.
      return new SentimentSettingBinding((LinearLayout) rootView, listSentiment,
          progressBarSentiment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
