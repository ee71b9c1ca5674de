/*
 * Binds a layout whose RelativeLayout root contains one required PullToRefreshRecycleView. bind
 * casts the root first, then looks for the list, and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.support.PullToRefreshRecycleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockListTemporaryFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * The same object as root: bind passes the cast root view for both, so container is not a
   * separate child.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final PullToRefreshRecycleView recyclerView;

  private StockListTemporaryFragmentBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull PullToRefreshRecycleView recyclerView) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static StockListTemporaryFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent only for layout parameters. When attachToParent is true, a
   * non-null parent is needed for the addView call.
   */
  @androidx.annotation.NonNull
  public static StockListTemporaryFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_list_temporary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StockListTemporaryFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException even when
    // the list is present.
    RelativeLayout container = (RelativeLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResources.IdRes.recyclerView;
      // findChildViewById searches only the root's descendants and returns null when none has this
      // id, which sends control to the error path.
      PullToRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new StockListTemporaryFragmentBinding((RelativeLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
