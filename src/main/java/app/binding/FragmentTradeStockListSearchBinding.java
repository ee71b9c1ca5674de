/*
 * Binds the trade stock search layout, whose FrameLayout root holds a RecyclerView; bind requires
 * that view and throws a NullPointerException naming recycler_view when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class FragmentTradeStockListSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTradeStockListSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTradeStockListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeStockListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trade_stock_list_search, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeStockListSearchBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // the RecyclerView is looked up.
    FrameLayout rootView_ = (FrameLayout) rootView;

    // With only one required child, the check is done inline instead of in a labeled block.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same FrameLayout fills both root and rootLayout, so getRoot() and rootLayout refer to
    // one view.
    return new FragmentTradeStockListSearchBinding(rootView_, rootView_, recyclerView);
  }
}
