/*
 * Binds the fund transfer record fragment. The layout has a refreshable RecyclerView, a data
 * frame, and two included sub-layouts, for an empty state and a list header, each wrapped in its
 * own binding. The inflate overloads inflate the layout and call bind. bind resolves five children
 * by id in order and throws a NullPointerException naming the first absent one. The root
 * LinearLayout is exposed both through getRoot and as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFundTransferRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout layoutData;

  /**
   * Wraps the included empty-state layout so callers use its binding rather than a raw view.
   */
  @NonNull
  public final LayoutNoDataListBinding layoutEmpty;

  @NonNull
  public final FundTransferRecordHeaderBinding layoutListHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same object as root; bind assigns both from rootView, so it adds no lookup and
   * cannot fail.
   */
  @NonNull
  public final LinearLayout container;

  private FragmentFundTransferRecordBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout layoutData, @NonNull LayoutNoDataListBinding layoutEmpty,
      @NonNull FundTransferRecordHeaderBinding layoutListHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout container) {
    this.root = root;
    this.layoutData = layoutData;
    this.layoutEmpty = layoutEmpty;
    this.layoutListHeader = layoutListHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFundTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_fund_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundTransferRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // Each id is stored before its lookup, so a break reports the first absent child in the order
    // layout_data, layout_empty, layout_list_header, recyclerView, refreshLayout.
    missingId: {
      id = AppResources.IdRes.layout_data;
      FrameLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutNoDataListBinding.bind never receives null.
      LayoutNoDataListBinding binding_layoutEmpty = LayoutNoDataListBinding.bind(layoutEmpty);

      id = AppResources.IdRes.layout_list_header;
      View layoutListHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHeader == null) {
        break missingId;
      }
      // Same pattern for the header: the raw view must exist before its binding is built.
      FundTransferRecordHeaderBinding binding_layoutListHeader = FundTransferRecordHeaderBinding.bind(layoutListHeader);

      id = AppResources.IdRes.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast directly from rootView with no id lookup, so this step never triggers the
      // missing-view path, but a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentFundTransferRecordBinding((LinearLayout) rootView, layoutData,
          binding_layoutEmpty, binding_layoutListHeader, recyclerView, refreshLayout, container);
    }
    // Reached only by a break; getResourceName converts the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
