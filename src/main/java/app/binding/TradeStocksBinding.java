package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

/**
 * View Binding for {@link AppResources.LayoutRes#layout_trade_stocks}.
 */
public final class TradeStocksBinding implements ViewBinding {
  /**
   * Holds the view bound by bind. When created through inflate, that view is the parent. It is
   * kept as a plain View and never cast.
   */
  @NonNull
  private final View root;

  /**
   * The {@link TextView} identified by {@link AppResources.IdRes#btn_cancel_all}.
   */
  @NonNull
  public final TextView cancelAllButton;

  /**
   * The {@link ImageButton} identified by {@link AppResources.IdRes#ib_trade_setting}.
   */
  @NonNull
  public final ImageButton tradeSettingButton;

  /**
   * The {@link ViewPager2} that allows the user to flip left and right through pages of data.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * The {@link JcTabLayout} identified by {@link AppResources.IdRes#sliding_tab_layout}.
   */
  @NonNull
  public final JcTabLayout slidingTabLayout;

  /**
   * Private, so instances come only from bind with all four children present.
   */
  private TradeStocksBinding(@NonNull View root, @NonNull TextView cancelAllButton,
      @NonNull ImageButton tradeSettingButton, @NonNull ViewPager2 pager,
      @NonNull JcTabLayout slidingTabLayout) {
    this.root = root;
    this.cancelAllButton = cancelAllButton;
    this.tradeSettingButton = tradeSettingButton;
    this.pager = pager;
    this.slidingTabLayout = slidingTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_trade_stocks} into the parent.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @param parent The {@link ViewGroup} the layout is inflated into
   * @return An instance of {@link TradeStocksBinding}
   */
  @NonNull
  public static TradeStocksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added into parent, and parent is what gets bound, so it cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // not needed.
    inflater.inflate(AppResources.LayoutRes.layout_trade_stocks, parent);
    // Children are looked up under parent, so the binding's root is parent itself, not a view of
    // this layout.
    return bind(parent);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_trade_stocks}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link TradeStocksBinding}
   */
  @NonNull
  public static TradeStocksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // btn_cancel_all is bound as a TextView. A view of another class under that ID throws
      // ClassCastException.
      id = AppResources.IdRes.btn_cancel_all;
      TextView cancelAllButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_trade_setting;
      ImageButton tradeSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeSettingButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Lookups run in field order, so the first missing ID is the one reported.
      id = AppResources.IdRes.sliding_tab_layout;
      JcTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // rootView is stored as it is, with no cast, so any View type is accepted as root.
      return new TradeStocksBinding(rootView, cancelAllButton, tradeSettingButton, pager,
          slidingTabLayout);
    }
    // id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
