/*
 * Wraps the activity_order_detail layout, exposing its header, line rows, list, refresh container,
 * text views, dividers and two included sub-layouts as typed fields under a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass the root to bind. bind resolves twenty-four
 * ids in a fixed order and stops at the first one that is absent. For the two included layouts it
 * finds the include's root view and wraps it in that layout's own binding, so their children are
 * checked as well. A complete lookup yields one immutable binding. Otherwise a
 * NullPointerException names the absent id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of activity_order_detail. */
public final class OrderDetailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  @NonNull public final LinearLayout header;
  /**
   * Holds the binding of the included grid layout rather than its view, giving access to the
   * grid's own children.
   */
  @NonNull public final OrderDetailGridBinding includeGrid;
  @NonNull public final ImageView headerArrow;
  @NonNull public final CommonLineLayout layout1;
  @NonNull public final CommonLineLayout layout2;
  @NonNull public final CommonLineLayout layout3;
  @NonNull public final CommonLineLayout layout3a;
  @NonNull public final CommonLineLayout layout4;
  @NonNull public final CommonLineLayout layout5;
  @NonNull public final CommonLineLayout layout6;
  @NonNull public final CommonLineLayout layout61;
  @NonNull public final CommonLineLayout layout7;
  @NonNull public final CommonLineLayout layout8;
  @NonNull public final ConstraintLayout layoutCommon;
  @NonNull public final ConstraintLayout layoutDetail;
  /**
   * Like includeGrid, this holds a nested binding built from the included title layout's root
   * view.
   */
  @NonNull public final StockViewTitleBinding layoutTitle;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final TextView tvCancelOrder;
  @NonNull public final TextView tvOrderName;
  @NonNull public final TextView tvShare;
  @NonNull public final TextView tvTips;
  @NonNull public final TextView tvVoiceOrderName;
  @NonNull public final View viewDetailDivider;
  @NonNull public final View viewDivide;

  private OrderDetailBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
      @NonNull OrderDetailGridBinding includeGrid, @NonNull ImageView headerArrow,
      @NonNull CommonLineLayout layout1, @NonNull CommonLineLayout layout2,
      @NonNull CommonLineLayout layout3, @NonNull CommonLineLayout layout3a,
      @NonNull CommonLineLayout layout4, @NonNull CommonLineLayout layout5,
      @NonNull CommonLineLayout layout6, @NonNull CommonLineLayout layout61,
      @NonNull CommonLineLayout layout7, @NonNull CommonLineLayout layout8,
      @NonNull ConstraintLayout layoutCommon, @NonNull ConstraintLayout layoutDetail,
      @NonNull StockViewTitleBinding layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvOrderName, @NonNull TextView tvShare, @NonNull TextView tvTips,
      @NonNull TextView tvVoiceOrderName, @NonNull View viewDetailDivider,
      @NonNull View viewDivide) {
    this.root = root;
    this.header = header;
    this.includeGrid = includeGrid;
    this.headerArrow = headerArrow;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout3a = layout3a;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout61 = layout61;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layoutCommon = layoutCommon;
    this.layoutDetail = layoutDetail;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrderName = tvOrderName;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
    this.tvVoiceOrderName = tvVoiceOrderName;
    this.viewDetailDivider = viewDetailDivider;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; when attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.LayoutRes.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing; only the
      // first absent one reaches the exception.
      id = AppResources.IdRes.header_detail;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_grid;
      // The include is looked up as a plain View because only its root is needed here; its
      // children are resolved by the nested bind.
      View includeGrid = ViewBindings.findChildViewById(rootView, id);
      if (includeGrid == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing view inside the grid
      // throws from OrderDetailGridBinding before header arrow or later ids are checked. That
      // exception names the grid's missing id, not one of this layout's.
      OrderDetailGridBinding binding_includeGrid = OrderDetailGridBinding.bind(includeGrid);

      id = AppResources.IdRes.iv_header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      // The ten CommonLineLayout rows from layout_1 to layout_8, including layout_3a and
      // layout_61, are checked one by one in this order.
      id = AppResources.IdRes.layout_1;
      CommonLineLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_2;
      CommonLineLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_3;
      CommonLineLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_3a;
      CommonLineLayout layout3a = ViewBindings.findChildViewById(rootView, id);
      if (layout3a == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_4;
      CommonLineLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_5;
      CommonLineLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_6;
      CommonLineLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_61;
      CommonLineLayout layout61 = ViewBindings.findChildViewById(rootView, id);
      if (layout61 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_7;
      CommonLineLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_8;
      CommonLineLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_common;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment;
      // a view of another class under this id throws ClassCastException rather than breaking out.
      ConstraintLayout layoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // As with the grid, a missing child inside the title layout throws from
      // StockViewTitleBinding.bind and skips every lookup that follows.
      StockViewTitleBinding binding_layoutTitle = StockViewTitleBinding.bind(layoutTitle);

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The field tvCancelOrder is filled from the id tv_cancle_order, so a search by field name
      // will not find the layout id.
      id = AppResources.IdRes.tv_cancle_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_order_name;
      TextView tvVoiceOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceOrderName == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_detail_divider;
      View viewDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailDivider == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the ten CommonLineLayout rows and five TextViews, so a swap would still
      // compile but bind the wrong view to a field.
      return new OrderDetailBinding((ConstraintLayout) rootView, header, binding_includeGrid,
          headerArrow, layout1, layout2, layout3, layout3a, layout4, layout5, layout6, layout61,
          layout7, layout8, layoutCommon, layoutDetail, binding_layoutTitle, recyclerView,
          refreshLayout, tvCancelOrder, tvOrderName, tvShare, tvTips, tvVoiceOrderName,
          viewDetailDivider, viewDivide);
    }
    // id still holds the lookup that failed, so getResourceName yields its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
