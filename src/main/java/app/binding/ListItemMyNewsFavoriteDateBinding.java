/*
 * Binds a list row whose root is a LinearLayout holding a single favourite-date text view. inflate
 * creates the row from its layout and delegates to bind, which looks up that one child and either
 * returns the wrapper or throws NullPointerException naming the missing ID.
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

import com.ixsaren.jcstock.AppResources;

public final class ListItemMyNewsFavoriteDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView favoriteDate;

  private ListItemMyNewsFavoriteDateBinding(@NonNull LinearLayout root,
      @NonNull TextView favoriteDate) {
    this.root = root;
    this.favoriteDate = favoriteDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemMyNewsFavoriteDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyNewsFavoriteDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout parameters while
    // attaching at most once; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_my_news_favorite_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyNewsFavoriteDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.tv_my_news_favorite_date;
      TextView favoriteDate = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDate == null) {
        break missingId;
      }

      // A row root that is not a LinearLayout fails this cast with ClassCastException.
      return new ListItemMyNewsFavoriteDateBinding((LinearLayout) rootView, favoriteDate);
    }
    // Only reached after the lookup above fails, so id is always tv_my_news_favorite_date here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
