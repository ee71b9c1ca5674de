/*
 * Binds a screen made of a drag-sortable list plus three included sub-layouts, each wrapped in its
 * own binding. bind resolves the list first. For each include, it then finds that include's root
 * view by id and passes it to the include's own bind, so a view missing inside an include surfaces
 * as that binding's exception. The finished object holds the list and the three nested bindings,
 * and both inflate overloads only create the view tree and then delegate to bind.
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

import com.ixsaren.jcstock.R;
import com.mobeta.android.dslv.DragSortListView;

public final class DragStockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragSortListView dragListview;

  @NonNull
  public final IncludeLayoutBottomDoubleTextViewBinding layoutBottom;

  @NonNull
  public final LayoutNoDataListBinding layoutEmpty;

  @NonNull
  public final CommonTitleBinding layoutTop;

  /**
   * Private, so every instance passes through bind's checks, including those of the nested
   * bindings.
   */
  private DragStockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragSortListView dragListview,
      @NonNull IncludeLayoutBottomDoubleTextViewBinding layoutBottom,
      @NonNull LayoutNoDataListBinding layoutEmpty, @NonNull CommonTitleBinding layoutTop) {
    this.rootView = rootView;
    this.dragListview = dragListview;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that inflate returns the new root; when attaching is requested,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_drag_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragStockListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.drag_listview;
      DragSortListView dragListview = ViewBindings.findChildViewById(rootView, id);
      if (dragListview == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the next lookup, so
      // an error inside the bottom include is thrown before layout_empty or layout_top is even
      // checked.
      IncludeLayoutBottomDoubleTextViewBinding binding_layoutBottom = IncludeLayoutBottomDoubleTextViewBinding.bind(layoutBottom);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutNoDataListBinding binding_layoutEmpty = LayoutNoDataListBinding.bind(layoutEmpty);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTop = CommonTitleBinding.bind(layoutTop);

      // The cast throws ClassCastException unless the root is a ConstraintLayout; the included
      // views are reached only through the three nested bindings.
      return new DragStockListBinding((ConstraintLayout) rootView, dragListview,
          binding_layoutBottom, binding_layoutEmpty, binding_layoutTop);
    }
    // id names the lookup that came back null; for example, if only layout_top is absent, the
    // message ends with id/layout_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
