/*
 * Binds a country-selection layout whose root is a ConstraintLayout, holding a
 * SearchEdittextLayout, a nested title binding and a RecyclerView. The inflate overloads build the
 * tree and pass its root to bind. bind looks up the three ids in order and stops at the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SearchEdittextLayout;
import com.ixsaren.jcstock.R;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found directly by the layout_search id and used as the view itself, unlike top, which wraps an
   * included layout.
   */
  @NonNull
  public final SearchEdittextLayout searchLayout;

  @NonNull
  public final CommonTitleBinding top;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private SelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEdittextLayout searchLayout, @NonNull CommonTitleBinding top,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.top = top;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_search;
      SearchEdittextLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include root found at layout_top is passed to CommonTitleBinding.bind before
      // recycler_view is looked up.
      CommonTitleBinding top = CommonTitleBinding.bind(layoutTop);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new SelectCountryBinding((ConstraintLayout) rootView, searchLayout, top, recyclerView);
    }
    // id still holds the lookup that broke out of the block, so the message names the missing
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
