/*
 * Wraps an inflated list layout so callers reach its root, two included sub-layouts, a
 * RecyclerView and a refresh container through typed fields instead of repeated id lookups. Either
 * inflate overload loads the layout resource and hands the result to bind, which resolves every
 * required child once and builds the immutable holder. bind can also be called directly on a view
 * inflated elsewhere. A missing child stops construction with an exception naming that id, so
 * every instance holds non-null references.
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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.refresh.JcSmartRefreshLayout;

public final class CommonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, not its raw view, so that sub-layout's own children
   * are reached through it.
   */
  @NonNull
  public final AbnormalListBinding layoutAbnormal;

  @NonNull
  public final LayoutNoDataListBinding layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final JcSmartRefreshLayout refreshLayout;

  private CommonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbnormalListBinding layoutAbnormal,
      @NonNull LayoutNoDataListBinding layoutNoData, @NonNull RecyclerView recyclerView,
      @NonNull JcSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutAbnormal = layoutAbnormal;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than parent,
    // which bind needs, while parent still supplies layout params. The manual addView then
    // attaches the root, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in field order, so only the first absent id is reported and later ones are never
    // checked.
    missingId: {
      id = AppResources.IdRes.layout_abnormal;
      View layoutAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbnormal == null) {
        break missingId;
      }
      AbnormalListBinding binding_layoutAbnormal = AbnormalListBinding.bind(layoutAbnormal);

      id = AppResources.IdRes.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoDataListBinding binding_layoutNoData = LayoutNoDataListBinding.bind(layoutNoData);

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.refreshLayout;
      JcSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new CommonListBinding((ConstraintLayout) rootView, binding_layoutAbnormal,
          binding_layoutNoData, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
