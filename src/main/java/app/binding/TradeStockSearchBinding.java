/*
 * Binds the activity_trade_stock_search layout, rooted at a LinearLayout, to eight required
 * children. These are framework views, a RecyclerView and a ViewPager, two custom views, and an
 * included layout wrapped in EmptyLayoutBinding. inflate creates the tree and optionally adds it
 * to a parent. bind then resolves the children in a fixed order and either builds the holder or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.view.SearchEdittextLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeStockSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  /**
   * A nested binding for the included layout, so that layout's children are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final EmptyLayoutBinding layoutNoData;

  @NonNull
  public final SearchEdittextLayout layoutSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final JcTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind builds it, after all eight lookups succeed.
   */
  private TradeStockSearchBinding(@NonNull LinearLayout root, @NonNull FrameLayout commonTitle,
      @NonNull ImageButton ibBack, @NonNull EmptyLayoutBinding layoutNoData,
      @NonNull SearchEdittextLayout layoutSearch, @NonNull LinearLayout llHistory,
      @NonNull RecyclerView recyclerView, @NonNull JcTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.layoutNoData = layoutNoData;
    this.layoutSearch = layoutSearch;
    this.llHistory = llHistory;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TradeStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only shapes LayoutParams and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_trade_stock_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeStockSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is common_title_id while the field is commonTitle.
      id = AppResources.IdRes.common_title_id;
      // Each local assumes the view under that id has the named type. A different type fails with
      // ClassCastException, not the missing-view message.
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_no_data;
      // Found as a plain View and passed whole to EmptyLayoutBinding.bind before layout_search and
      // the later ids are looked up, so an error from that nested bind comes first.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_layoutNoData = EmptyLayoutBinding.bind(layoutNoData);

      id = AppResources.IdRes.layout_search;
      SearchEdittextLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab_layout;
      JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TradeStockSearchBinding((LinearLayout) rootView, commonTitle, ibBack,
          binding_layoutNoData, layoutSearch, llHistory, recyclerView, tabLayout, viewPager);
    }
    // Only reached through a break. With layout_search and view_pager both absent, id holds
    // layout_search, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
