/*
 * Binds the fragment_stock_hk_trade_2021 layout, whose root is a RelativeLayout, to typed fields.
 * inflate creates the tree and passes it to bind. bind finds each required child id in turn, wraps
 * the four included sub-layouts (dialog_photoid, layout_trade_charts, layout_trade_total,
 * view_tips) in their own bindings, and hands the results to the private constructor in a fixed
 * order. Field names do not always match the ids they come from; for example, ib_gift fills
 * giftButton and view_bottom fills bottomView. A missing id stops bind with an exception naming
 * that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StockHkTradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included dialog_photoid layout. The separate plain ConstraintLayout in
   * layoutPhotoidDialog comes from a different id, layout_photoid_dialog.
   */
  @NonNull
  public final PhotoidDialogBinding dialogPhotoid;

  /**
   * A plain View taken from view_bottom. bind looks it up as View, so it carries no narrower type.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageButton giftButton;

  @NonNull
  public final TradeChartsBinding layoutTradeCharts;

  @NonNull
  public final ConstraintLayout layoutPhotoidDialog;

  @NonNull
  public final LayoutTradeTotalBinding layoutTradeTotal;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView multiAccountDesImage;

  @NonNull
  public final LinearLayout multiAccountLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageButton searchButton;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView multiAccountTypeText;

  @NonNull
  public final TextView photoidButton;

  @NonNull
  public final ShadowLayout photoidLayout;

  @NonNull
  public final TextView photoidTipsText;

  @NonNull
  public final IncludeLayoutTipBinding viewTips;

  /**
   * The parameters follow a different order from the field declarations, and the call in bind
   * relies on this exact order. Three ImageButton parameters and three TextView parameters sit
   * side by side, so swapping any two would compile and silently misassign buttons or texts.
   */
  private StockHkTradeBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoidDialogBinding dialogPhotoid, @NonNull ImageButton giftButton,
      @NonNull ImageButton menuButton, @NonNull ImageButton searchButton,
      @NonNull ImageView multiAccountDesImage, @NonNull LinearLayout multiAccountLayout,
      @NonNull ShadowLayout photoidLayout, @NonNull ConstraintLayout layoutPhotoidDialog,
      @NonNull TradeChartsBinding layoutTradeCharts, @NonNull LayoutTradeTotalBinding layoutTradeTotal,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView multiAccountTypeText,
      @NonNull TextView photoidButton, @NonNull TextView photoidTipsText,
      @NonNull View bottomView, @NonNull IncludeLayoutTipBinding viewTips) {
    this.rootView = rootView;
    this.dialogPhotoid = dialogPhotoid;
    this.giftButton = giftButton;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.multiAccountDesImage = multiAccountDesImage;
    this.multiAccountLayout = multiAccountLayout;
    this.photoidLayout = photoidLayout;
    this.layoutPhotoidDialog = layoutPhotoidDialog;
    this.layoutTradeCharts = layoutTradeCharts;
    this.layoutTradeTotal = layoutTradeTotal;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.multiAccountTypeText = multiAccountTypeText;
    this.photoidButton = photoidButton;
    this.photoidTipsText = photoidTipsText;
    this.bottomView = bottomView;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. The tree is built unattached and added afterwards only
    // when requested, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_stock_hk_trade_2021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, then leaves the labeled block at the first null result,
   * which skips the constructor call entirely. For example, if every view exists except
   * scrollview, id is R.id.scrollview when the break happens, and the exception names that
   * resource. Each nested bind call runs as soon as its container view is found, before the later
   * lookups here.
   */
  @NonNull
  public static StockHkTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_photoid;
      View dialogPhotoid = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoid == null) {
        break missingId;
      }
      // Reached only after the dialog_photoid view was found, so the nested bind always gets a
      // non-null view.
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

      id = R.id.layout_trade_charts;
      View layoutTradeCharts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeCharts == null) {
        break missingId;
      }
      TradeChartsBinding binding_layoutTradeCharts = TradeChartsBinding.bind(layoutTradeCharts);

      id = R.id.layout_trade_total;
      View layoutTradeTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeTotal == null) {
        break missingId;
      }
      LayoutTradeTotalBinding binding_layoutTradeTotal = LayoutTradeTotalBinding.bind(layoutTradeTotal);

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

      // The cast runs mid-sequence, after relativeLayout is found. A root of any other type throws
      // ClassCastException before the remaining four lookups run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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
      IncludeLayoutTipBinding binding_viewTips = IncludeLayoutTipBinding.bind(viewTips);

      // rootView is cast a second time for the private field. rootView_ is the same view and is
      // passed in the rootLayout position.
      return new StockHkTradeBinding((RelativeLayout) rootView, binding_dialogPhotoid, ibGift,
          ibMenu, ibSearch, ivMultiAccountDes, layoutMultiAccount, layoutPhotoid,
          layoutPhotoidDialog, binding_layoutTradeCharts, binding_layoutTradeTotal, recyclerView,
          refreshLayout, relativeLayout, rootView_, scrollview, tvMultiAccountType, tvPhotoidBtn,
          tvPhotoidTips, viewBottom, binding_viewTips);
    }
    // Only the break path reaches this line, so id is the failed lookup's id. getResourceName
    // renders it into the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
