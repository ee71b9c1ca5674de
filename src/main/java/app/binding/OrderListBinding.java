/*
 * Binds a list screen whose root is a ConstraintLayout. Six children are included sub-layouts:
 * each is found by id as a plain View and then handed to its own binding class. A RecyclerView and
 * a SmartRefreshLayout are found directly. The inflate overloads build the tree and call bind.
 * bind walks the ids in a fixed order, so a failure reports the first missing id in that order.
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

import com.ixsaren.jcstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include found at layout_abnormal; that sub-layout's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final AbnormalListBinding abnormal;

  @NonNull
  public final LayoutNoDataListBinding emptyStock;

  /**
   * Holds the layout_header include bound with OrderListHeaderBinding2, while header2 holds
   * layout_header2 bound with OrderListHeaderBinding. The numeric suffixes of the field and type
   * names do not pair up.
   */
  @NonNull
  public final OrderListHeaderBinding2 header;

  @NonNull
  public final OrderListHeaderBinding header2;

  @NonNull
  public final IncludeLayoutOrderListHeaderTopBinding headerTop;

  @NonNull
  public final OrderSelectCodeBinding search;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller, once every include and direct child has been found.
   */
  private OrderListBinding(@NonNull ConstraintLayout rootView, @NonNull AbnormalListBinding abnormal,
      @NonNull LayoutNoDataListBinding emptyStock, @NonNull OrderListHeaderBinding2 header,
      @NonNull OrderListHeaderBinding header2, @NonNull IncludeLayoutOrderListHeaderTopBinding headerTop,
      @NonNull OrderSelectCodeBinding search, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.abnormal = abnormal;
    this.emptyStock = emptyStock;
    this.header = header;
    this.header2 = header2;
    this.headerTop = headerTop;
    this.search = search;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent for layout params. attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_order_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_abnormal;
      // Looked up as a plain View; AbnormalListBinding.bind then takes it as the root of the
      // nested binding.
      View layoutAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbnormal == null) {
        break missingId;
      }
      // Runs before layout_empty_stock is looked up, so a failure raised inside the nested bind
      // surfaces ahead of any missing-id message for the later ids here.
      AbnormalListBinding abnormal = AbnormalListBinding.bind(layoutAbnormal);

      id = R.id.layout_empty_stock;
      View layoutEmptyStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyStock == null) {
        break missingId;
      }
      LayoutNoDataListBinding emptyStock = LayoutNoDataListBinding.bind(layoutEmptyStock);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      OrderListHeaderBinding2 header = OrderListHeaderBinding2.bind(layoutHeader);

      id = R.id.layout_header2;
      View layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }
      OrderListHeaderBinding header2 = OrderListHeaderBinding.bind(layoutHeader2);

      id = R.id.layout_header_top;
      View layoutHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTop == null) {
        break missingId;
      }
      IncludeLayoutOrderListHeaderTopBinding headerTop = IncludeLayoutOrderListHeaderTopBinding.bind(layoutHeaderTop);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      OrderSelectCodeBinding search = OrderSelectCodeBinding.bind(layoutSearch);

      // recycler_view and refresh_layout are searched among all descendants of the root, not only
      // its direct children.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a ConstraintLayout fails only after
      // every include has been bound.
      return new OrderListBinding((ConstraintLayout) rootView, abnormal, emptyStock, header, header2,
          headerTop, search, recyclerView, refreshLayout);
    }
    // id is the last one assigned before the break, which is the include or child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
