/*
 * Binds a small layout with a LinearLayout root to typed references for its two text views.
 * inflate creates the tree and passes it to bind. bind resolves both ids in order and either
 * returns a populated binding or throws naming the absent id, so a binding never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class MyNewsFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsFavoriteBottomDate;

  @NonNull
  public final TextView tvNewsFavoriteTitle;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private MyNewsFavoriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewsFavoriteBottomDate, @NonNull TextView tvNewsFavoriteTitle) {
    this.rootView = rootView;
    this.tvNewsFavoriteBottomDate = tvNewsFavoriteBottomDate;
    this.tvNewsFavoriteTitle = tvNewsFavoriteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewsFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewsFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind expects, with any
    // requested attach done next.
    View root = inflater.inflate(LayoutRes.listitem_my_news_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewsFavoriteItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Example: if tv_news_favorite_bottom_date is absent, the block breaks at once with id still
    // set to it, and the title lookup never runs.
    missingId: {
      id = IdRes.tv_news_favorite_bottom_date;
      TextView tvNewsFavoriteBottomDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsFavoriteBottomDate == null) {
        break missingId;
      }

      id = IdRes.tv_news_favorite_title;
      TextView tvNewsFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsFavoriteTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new MyNewsFavoriteItemBinding((LinearLayout) rootView, tvNewsFavoriteBottomDate,
          tvNewsFavoriteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
