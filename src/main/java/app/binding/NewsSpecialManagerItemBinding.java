/*
 * Inflates the special-manager news item and binds two rounded image views, an inner
 * ConstraintLayout and a tag text view under a RelativeLayout root. inflate always routes through
 * bind. bind resolves the four IDs in a fixed order and builds the holder only when all are
 * present, otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.RoundRectangleImageView;

public final class NewsSpecialManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * image and ivSubscribed share the library's RoundRectangleImageView type, so both IDs must
   * point at that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundRectangleImageView image;

  @NonNull
  public final RoundRectangleImageView ivSubscribed;

  /**
   * Despite its name, this is not the binding's root. It is a ConstraintLayout child found by the
   * root_view ID, while getRoot returns the RelativeLayout at the top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * rootView2 carries the child ConstraintLayout. The separate name keeps it apart from rootView,
   * the parameter that becomes root.
   */
  private NewsSpecialManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectangleImageView image, @NonNull RoundRectangleImageView ivSubscribed,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView tvTag) {
    this.root = rootView;
    this.image = image;
    this.ivSubscribed = ivSubscribed;
    this.rootView = rootView2;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsSpecialManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSpecialManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. When
    // attachToParent is true the view is added right after, and a null parent then fails with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_special_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSpecialManagerItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the first missing view in the order
    // image, iv_subscribed, root_view, tv_tag.
    int id;
    missingId: {
      id = AppResources.IdRes.image;
      RoundRectangleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_subscribed;
      RoundRectangleImageView ivSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribed == null) {
        break missingId;
      }

      id = AppResources.IdRes.root_view;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A different top element raises a ClassCastException
      // here after all children were found.
      return new NewsSpecialManagerItemBinding((RelativeLayout) rootView, image, ivSubscribed,
          rootView2, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
