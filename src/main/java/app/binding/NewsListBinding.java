/*
 * Binds a news list screen whose ConstraintLayout root holds two included layouts, a content area
 * and a title area. bind finds the root of each include by id and hands it to the matching nested
 * binding's own bind. The returned object gives typed access to both sub-layouts through
 * contentLayout and titleLayout instead of single views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonListBinding contentLayout;

  @NonNull
  public final StockViewTitleBinding titleLayout;

  private NewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonListBinding contentLayout, @NonNull StockViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_news_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Content is looked up and bound before the title is searched; if layout_content is missing,
    // id stays at layout_content and layout_title is never checked.
    missingId: {
      id = AppResources.IdRes.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The nested binding is built from the include's root before the title lookup, so whatever
      // CommonListBinding.bind does with that view runs first.
      CommonListBinding contentLayout = CommonListBinding.bind(layoutContent);

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      StockViewTitleBinding titleLayout = StockViewTitleBinding.bind(layoutTitle);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewsListBinding((ConstraintLayout) rootView, contentLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
