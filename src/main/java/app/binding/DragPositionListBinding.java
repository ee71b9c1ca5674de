/*
 * Binds the drag-to-sort position list screen to typed fields: a DragSortListView from the dslv
 * library, two icons, two setting rows, header texts and a nested title bar binding. inflate
 * builds layout_drag_position_list and hands it to bind, which checks ten child ids in declaration
 * order. bind throws with the resource name of the first id that is absent. The title bar is found
 * as a plain View and then bound through TitleLayoutBinding.bind, so that class resolves the title
 * bar's own children.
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

import com.ixsaren.jcstock.AppResources;
import com.mobeta.android.dslv.DragSortListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DragPositionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sortable list view. bind requires it under drag_listview, and the generic lookup casts the
   * result to DragSortListView.
   */
  @NonNull
  public final DragSortListView dragListView;

  @NonNull
  public final ImageView ivClearedToday;

  @NonNull
  public final ImageView ivIntelligentPositionSorting;

  @NonNull
  public final LinearLayout layoutStockCodeSetting;

  @NonNull
  public final LinearLayout layoutStockOtherSetting;

  /**
   * A nested binding built from the view found under layout_top, not a View itself.
   */
  @NonNull
  public final TitleLayoutBinding topLayout;

  @NonNull
  public final TextView tvHead1;

  @NonNull
  public final TextView tvHead3;

  @NonNull
  public final TextView tvIntelligentPositionSorting;

  @NonNull
  public final TextView tvIntelligentPositionSortingTips;

  private DragPositionListBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView dragListView, @NonNull ImageView ivClearedToday,
      @NonNull ImageView ivIntelligentPositionSorting,
      @NonNull LinearLayout layoutStockCodeSetting,
      @NonNull LinearLayout layoutStockOtherSetting, @NonNull TitleLayoutBinding topLayout,
      @NonNull TextView tvHead1, @NonNull TextView tvHead3,
      @NonNull TextView tvIntelligentPositionSorting,
      @NonNull TextView tvIntelligentPositionSortingTips) {
    this.rootView = rootView;
    this.dragListView = dragListView;
    this.ivClearedToday = ivClearedToday;
    this.ivIntelligentPositionSorting = ivIntelligentPositionSorting;
    this.layoutStockCodeSetting = layoutStockCodeSetting;
    this.layoutStockOtherSetting = layoutStockOtherSetting;
    this.topLayout = topLayout;
    this.tvHead1 = tvHead1;
    this.tvHead3 = tvHead3;
    this.tvIntelligentPositionSorting = tvIntelligentPositionSorting;
    this.tvIntelligentPositionSortingTips = tvIntelligentPositionSortingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated LinearLayout root; a given
    // parent contributes only layout params unless attachToParent adds the root below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_drag_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragPositionListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after any break it identifies the first absent child
    // for the exception message.
    int id;
    missingId: {
      id = AppResources.IdRes.drag_listview;
      DragSortListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_cleared_today;
      ImageView ivClearedToday = ViewBindings.findChildViewById(rootView, id);
      if (ivClearedToday == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_intelligent_position_sorting;
      ImageView ivIntelligentPositionSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelligentPositionSorting == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_stock_code_setting;
      LinearLayout layoutStockCodeSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockCodeSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_stock_other_setting;
      LinearLayout layoutStockOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockOtherSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_top;
      // Looked up as a plain View because only TitleLayoutBinding needs its concrete contents. The
      // null check comes first, so an absent include is reported by this class under the
      // layout_top name.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any exception thrown by TitleLayoutBinding.bind propagates unchanged, and the four
      // text-view lookups after this point do not run in that case.
      TitleLayoutBinding topLayout = TitleLayoutBinding.bind(layoutTop);

      id = AppResources.IdRes.tv_head1;
      TextView tvHead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHead1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_head3;
      TextView tvHead3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHead3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_intelligent_position_sorting;
      TextView tvIntelligentPositionSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentPositionSorting == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_intelligent_position_sorting_tips;
      TextView tvIntelligentPositionSortingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentPositionSortingTips == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. An absent child is therefore reported
      // before a wrongly typed root causes ClassCastException.
      return new DragPositionListBinding((LinearLayout) rootView, dragListView, ivClearedToday,
          ivIntelligentPositionSorting, layoutStockCodeSetting, layoutStockOtherSetting, topLayout,
          tvHead1, tvHead3, tvIntelligentPositionSorting, tvIntelligentPositionSortingTips);
    }
    // Runs only after a break, with id set to the first of the ten ids that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
