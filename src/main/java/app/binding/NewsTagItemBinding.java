/*
 * Binds a grid item for a news tag: a RelativeLayout root holding a check icon and the tag's text.
 * inflate creates the view and calls bind, which requires both children; callers then read
 * checkIcon and tagText directly from the returned holder, which keeps them as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView tagText;

  private NewsTagItemBinding(@NonNull RelativeLayout root, @NonNull ImageView checkIcon,
      @NonNull TextView tagText) {
    this.root = root;
    this.checkIcon = checkIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately: the inflater never attaches, and when the flag is true
    // the root is added to a parent that must then be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.griditem_news_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast requires the layout's outer element to be
      // a RelativeLayout.
      return new NewsTagItemBinding((RelativeLayout) rootView, checkIcon, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
