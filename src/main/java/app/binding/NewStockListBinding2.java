/*
 * Binds a RelativeLayout-rooted list layout to two references: the root itself as container, and
 * its recycler_view child. It uses the same inflate-then-bind flow as the other bindings in this
 * package. With only one required child, bind checks that child directly instead of using a
 * labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private NewStockListBinding2(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewStockListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.fragment_new_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockListBinding2 bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a non-RelativeLayout root throws ClassCastException even
    // when recycler_view is present.
    RelativeLayout container = (RelativeLayout) rootView;

    // The id constant is used directly in both the lookup and the error message, because there is
    // no second lookup that would need a shared id variable.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.ixsaren.jcstock.AppResources.IdRes.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(com.ixsaren.jcstock.AppResources.IdRes.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // root and container end up as the same instance.
    return new NewStockListBinding2((RelativeLayout) rootView, container, recyclerView);
  }
}
