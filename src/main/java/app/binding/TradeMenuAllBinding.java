/*
 * Binds the full trade menu activity layout: a title bar bound through its own nested binding, a
 * RecyclerView, and the LinearLayout root, which is exposed both as container and through getRoot.
 * Inflate creates the layout and hands the root to bind. Bind resolves the title view, builds the
 * nested binding from it, finds the list, then casts the root. A missing title view or list throws
 * a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TradeMenuAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommonTitle2025Binding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private TradeMenuAllBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle2025Binding layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeMenuAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_trade_menu_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeMenuAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_title;
      // Fetched as a plain View because it is handed to CommonTitle2025Binding.bind, which
      // resolves its children; any exception from that call surfaces before recycler_view is
      // checked.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitle2025Binding binding_layoutTitle = CommonTitle2025Binding.bind(layoutTitle);

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is the root itself, not a separate child, so it is passed as both the rootView
      // and the container argument below.
      LinearLayout container = (LinearLayout) rootView;

      // Argument order is root, title binding, list, container, matching the constructor
      // parameters; the fields are then assigned by name.
      return new TradeMenuAllBinding(container, binding_layoutTitle, recyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
