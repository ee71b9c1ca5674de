/*
 * Binds the landscape watch-list layout, giving typed access to its content, scrolling title,
 * chart and key containers, a pull-to-refresh table, an empty-state section held as its own
 * binding, and eight sorting header labels. inflate loads the layout and passes it to bind, which
 * resolves each child in order and throws NullPointerException on the first missing ID. Unlike a
 * flat lookup, the empty-state view is wrapped by calling EmptyStockListBinding.bind on it. The
 * root view is exposed twice, as the private root returned by getRoot and as the public frameRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.support.PullToRefreshRadioListView;

public final class WatchStockListLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CHScrollView itemScrollTitle;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Holds the nested binding built from the view found under layout_empty_stock, not that view
   * itself.
   */
  @NonNull
  public final EmptyStockListBinding emptyStock;

  @NonNull
  public final LinearLayout keysLayout;

  @NonNull
  public final PullToRefreshRadioListView table;

  /**
   * Same object as root: bind casts rootView itself instead of looking it up, so this public field
   * reaches the root as a FrameLayout without calling getRoot.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final SortingTextView name1;

  @NonNull
  public final SortingTextView name2;

  @NonNull
  public final SortingTextView name3;

  @NonNull
  public final SortingTextView name4;

  @NonNull
  public final SortingTextView name5;

  @NonNull
  public final SortingTextView name6;

  @NonNull
  public final SortingTextView name7;

  @NonNull
  public final SortingTextView name8;

  /**
   * Argument order in bind must match these parameters; the eight SortingTextView labels share a
   * type, so a swap would compile yet bind the wrong header.
   */
  private WatchStockListLandscapeBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout content, @NonNull CHScrollView itemScrollTitle,
      @NonNull FrameLayout chartLayout, @NonNull EmptyStockListBinding emptyStock,
      @NonNull LinearLayout keysLayout, @NonNull PullToRefreshRadioListView table,
      @NonNull FrameLayout frameRoot, @NonNull SortingTextView name1, @NonNull SortingTextView name2,
      @NonNull SortingTextView name3, @NonNull SortingTextView name4, @NonNull SortingTextView name5,
      @NonNull SortingTextView name6, @NonNull SortingTextView name7, @NonNull SortingTextView name8) {
    this.root = root;
    this.content = content;
    this.itemScrollTitle = itemScrollTitle;
    this.chartLayout = chartLayout;
    this.emptyStock = emptyStock;
    this.keysLayout = keysLayout;
    this.table = table;
    this.frameRoot = frameRoot;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WatchStockListLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchStockListLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads the landscape layout with attachToRoot false; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutRes.layout_watch_stock_list_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchStockListLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the content_view ID name, but here the result must be a RelativeLayout; a view of
      // another class throws ClassCastException.
      id = AppResources.IdRes.content_view;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_scroll_title;
      CHScrollView itemScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_chart;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_empty_stock;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View emptyStock = ViewBindings.findChildViewById(rootView, id);
      if (emptyStock == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind call happens even if a later view
      // such as ll_keys is missing and this method then fails; anything EmptyStockListBinding.bind
      // throws propagates from here unchanged.
      EmptyStockListBinding binding_emptyStock = EmptyStockListBinding.bind(emptyStock);

      id = AppResources.IdRes.ll_keys;
      LinearLayout keysLayout = ViewBindings.findChildViewById(rootView, id);
      if (keysLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_table;
      PullToRefreshRadioListView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // No lookup or null check: the root is the view passed in, so only the cast can fail, with
      // ClassCastException for a root that is not a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      // The eight header labels are checked from tv_name_1 to tv_name_8; if, say, tv_name_3 and
      // tv_name_6 are both missing, the exception names tv_name_3.
      id = AppResources.IdRes.tv_name_1;
      SortingTextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_2;
      SortingTextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_3;
      SortingTextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_4;
      SortingTextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_5;
      SortingTextView name5 = ViewBindings.findChildViewById(rootView, id);
      if (name5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_6;
      SortingTextView name6 = ViewBindings.findChildViewById(rootView, id);
      if (name6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_7;
      SortingTextView name7 = ViewBindings.findChildViewById(rootView, id);
      if (name7 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_8;
      SortingTextView name8 = ViewBindings.findChildViewById(rootView, id);
      if (name8 == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and frameRoot hold the same FrameLayout.
      return new WatchStockListLandscapeBinding((FrameLayout) rootView, content, itemScrollTitle,
          chartLayout, binding_emptyStock, keysLayout, table, frameRoot, name1, name2, name3, name4,
          name5, name6, name7, name8);
    }
    // Resolves the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
