/*
 * Wires the views of one fragment layout into typed fields so calling code can reach them without
 * repeated lookups. Control enters through inflate, which builds the view tree from the layout
 * resource, or directly through bind when a tree already exists. bind looks up each required child
 * by ID, hands the root of each included sub-layout to that sub-layout's own binding class, and
 * passes every result to the private constructor. The resulting object only holds references:
 * every field points into the one view tree rooted at getRoot(), which stays owned by whoever
 * holds that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.ShadowLayout;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only inside bind, because the constructor is private and inflate goes
 * through bind, so every field is set once and is non-null when construction succeeds.
 */
public final class FragmentStockHkTradeBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; the same object is also stored in rl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnCancelAll;

  /**
   * Holds a nested binding rather than a View, because this ID marks an included sub-layout whose
   * own views are reached through this object.
   */
  @NonNull
  public final PhotoidDialogBinding dialogPhotoid;

  @NonNull
  public final ImageButton ibGift;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageButton ibTradeSetting;

  @NonNull
  public final ImageView ivMultiAccountDes;

  @NonNull
  public final LinearLayout layoutMultiAccount;

  @NonNull
  public final ShadowLayout layoutPhotoid;

  @NonNull
  public final ConstraintLayout layoutPhotoidDialog;

  @NonNull
  public final LinearLayout layoutRightButtons;

  @NonNull
  public final TradeChartsBinding layoutTradeCharts;

  /**
   * Another nested binding, built from the included total layout's root by its own bind method.
   */
  @NonNull
  public final LayoutTradeTotalBinding layoutTradeTotal;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not a separate child: bind fills it by casting the root itself, so rl and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CoordinatorLayout scrollview;

  @NonNull
  public final JcTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvMultiAccountType;

  @NonNull
  public final TextView tvPhotoidBtn;

  @NonNull
  public final TextView tvPhotoidTips;

  @NonNull
  public final View viewBottom;

  /**
   * Nested binding for the included tip layout, the last view looked up in bind.
   */
  @NonNull
  public final IncludeLayoutTipBinding viewTips;

  /**
   * Stores each argument unchanged with no checks, since bind has already confirmed that every
   * required view was found before calling.
   */
  private FragmentStockHkTradeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnCancelAll,
      @NonNull PhotoidDialogBinding dialogPhotoid, @NonNull ImageButton ibGift,
      @NonNull ImageButton ibMenu, @NonNull ImageButton ibSearch,
      @NonNull ImageButton ibTradeSetting, @NonNull ImageView ivMultiAccountDes,
      @NonNull LinearLayout layoutMultiAccount, @NonNull ShadowLayout layoutPhotoid,
      @NonNull ConstraintLayout layoutPhotoidDialog, @NonNull LinearLayout layoutRightButtons,
      @NonNull TradeChartsBinding layoutTradeCharts,
      @NonNull LayoutTradeTotalBinding layoutTradeTotal, @NonNull ViewPager2 pager,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rl,
      @NonNull CoordinatorLayout scrollview, @NonNull JcTabLayout slidingTabLayout,
      @NonNull TextView tvMultiAccountType, @NonNull TextView tvPhotoidBtn,
      @NonNull TextView tvPhotoidTips, @NonNull View viewBottom,
      @NonNull IncludeLayoutTipBinding viewTips) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancelAll = btnCancelAll;
    this.dialogPhotoid = dialogPhotoid;
    this.ibGift = ibGift;
    this.ibMenu = ibMenu;
    this.ibSearch = ibSearch;
    this.ibTradeSetting = ibTradeSetting;
    this.ivMultiAccountDes = ivMultiAccountDes;
    this.layoutMultiAccount = layoutMultiAccount;
    this.layoutPhotoid = layoutPhotoid;
    this.layoutPhotoidDialog = layoutPhotoidDialog;
    this.layoutRightButtons = layoutRightButtons;
    this.layoutTradeCharts = layoutTradeCharts;
    this.layoutTradeTotal = layoutTradeTotal;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rl = rl;
    this.scrollview = scrollview;
    this.slidingTabLayout = slidingTabLayout;
    this.tvMultiAccountType = tvMultiAccountType;
    this.tvPhotoidBtn = tvPhotoidBtn;
    this.tvPhotoidTips = tvPhotoidTips;
    this.viewBottom = viewBottom;
    this.viewTips = viewTips;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View type declared by the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStockHkTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentStockHkTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.fragment_stock_hk_trade_2025, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the same tree that may now sit in the parent; a missing required view throws
    // from bind, after any attach has already happened.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID not found, and ClassCastException if
   * the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentStockHkTradeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and reaching
    // the return means all lookups succeeded. Lookups run in the order written, so with two
    // missing views only the earlier one is reported.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel_all;
      TextView btnCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAll == null) {
        break missingId;
      }

      id = R.id.dialog_photoid;
      // Found as a plain View because it is the root of an included layout; its concrete type is
      // set by that layout, not by this one.
      View dialogPhotoid = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoid == null) {
        break missingId;
      }
      // The nested bind performs its own required-child checks and may throw with an ID from the
      // included layout rather than from this one.
      PhotoidDialogBinding binding_dialogPhotoid = PhotoidDialogBinding.bind(dialogPhotoid);

      id = R.id.ib_gift;
      ImageButton ibGift = ViewBindings.findChildViewById(rootView, id);
      if (ibGift == null) {
        break missingId;
      }

      id = R.id.ib_menu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ib_trade_setting;
      ImageButton ibTradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibTradeSetting == null) {
        break missingId;
      }

      id = R.id.iv_multi_account_des;
      ImageView ivMultiAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiAccountDes == null) {
        break missingId;
      }

      id = R.id.layout_multi_account;
      LinearLayout layoutMultiAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiAccount == null) {
        break missingId;
      }

      id = R.id.layout_photoid;
      ShadowLayout layoutPhotoid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoid == null) {
        break missingId;
      }

      id = R.id.layout_photoid_dialog;
      ConstraintLayout layoutPhotoidDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoidDialog == null) {
        break missingId;
      }

      id = R.id.layout_right_buttons;
      LinearLayout layoutRightButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightButtons == null) {
        break missingId;
      }

      id = R.id.layout_trade_charts;
      View layoutTradeCharts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeCharts == null) {
        break missingId;
      }
      // Same pattern as dialogPhotoid: the included chart layout is bound through its own class,
      // which can throw for its own missing children.
      TradeChartsBinding binding_layoutTradeCharts = TradeChartsBinding.bind(layoutTradeCharts);

      id = R.id.layout_trade_total;
      View layoutTradeTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeTotal == null) {
        break missingId;
      }
      LayoutTradeTotalBinding binding_layoutTradeTotal = LayoutTradeTotalBinding.bind(layoutTradeTotal);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // No lookup for rl: the cast reuses the root, so it cannot be missing, but a root of another
      // type fails here with ClassCastException.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.scrollview;
      CoordinatorLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      JcTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_multi_account_type;
      TextView tvMultiAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiAccountType == null) {
        break missingId;
      }

      id = R.id.tv_photoid_btn;
      TextView tvPhotoidBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoidBtn == null) {
        break missingId;
      }

      id = R.id.tv_photoid_tips;
      TextView tvPhotoidTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoidTips == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }
      // Last lookup; once this nested bind returns, every value the constructor needs is ready.
      IncludeLayoutTipBinding binding_viewTips = IncludeLayoutTipBinding.bind(viewTips);

      // The root is cast again for the rootView field; it is the same object as rl, so both fields
      // hold one reference.
      return new FragmentStockHkTradeBinding((RelativeLayout) rootView, appBarLayout, btnCancelAll,
          binding_dialogPhotoid, ibGift, ibMenu, ibSearch, ibTradeSetting, ivMultiAccountDes,
          layoutMultiAccount, layoutPhotoid, layoutPhotoidDialog, layoutRightButtons,
          binding_layoutTradeCharts, binding_layoutTradeTotal, pager, recyclerView, refreshLayout,
          relativeLayout, rl, scrollview, slidingTabLayout, tvMultiAccountType, tvPhotoidBtn,
          tvPhotoidTips, viewBottom, binding_viewTips);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // readable ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, meaning the layout lacks a view this binding requires, named
    // by the ID held in id when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
