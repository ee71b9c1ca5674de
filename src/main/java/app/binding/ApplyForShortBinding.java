/*
 * Holds typed references to the views of the activity_apply_for_short layout so callers need no
 * repeated lookups. The inflate methods build the view tree and pass it to bind. bind finds each
 * required child by id, wraps the two included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. Every field is final and set once, so an instance
 * always reflects the exact tree it was bound to. If the layout lacks any required id, bind throws
 * instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;
import com.ixsaren.jcstock.view.support.PullToRefreshOverScrollableScrollView;

public final class ApplyForShortBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to LinearLayout, so the root
   * element of the layout must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradePlusMinusEditView etAmount;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is a binding object for an included sub-layout, not a plain view. bind calls
   * LayoutHeadTipsBinding.bind on the child it found under layout_head_tips.
   */
  @NonNull
  public final LayoutHeadTipsBinding layoutHeadTips;

  /**
   * Also a nested binding, built by TitleBinding.bind from the child found under layout_title.
   */
  @NonNull
  public final TitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llMoretips;

  @NonNull
  public final PullToRefreshOverScrollableScrollView pullToRefreshScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself, not by looking
   * up a child id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableLabel;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeLabel;

  @NonNull
  public final TextView tvLockView;

  @NonNull
  public final TextView tvMoretips;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvStockDetail;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeLabel;

  /**
   * Arguments are matched by position, and long runs of them share the TextView type. Reordering
   * parameters here or in the call inside bind would still compile but would silently assign the
   * wrong views to fields.
   */
  private ApplyForShortBinding(@NonNull LinearLayout rootView, @NonNull TradePlusMinusEditView etAmount,
      @NonNull ImageView ivPop, @NonNull ImageView ivSearch, @NonNull LayoutHeadTipsBinding layoutHeadTips,
      @NonNull TitleBinding layoutTitle, @NonNull LinearLayout llMoretips,
      @NonNull PullToRefreshOverScrollableScrollView pullToRefreshScrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvAvailable, @NonNull TextView tvAvailableLabel,
      @NonNull TextView tvFee, @NonNull TextView tvFeeLabel, @NonNull TextView tvLockView,
      @NonNull TextView tvMoretips, @NonNull TextView tvNoData, @NonNull TextView tvRate,
      @NonNull TextView tvRateLabel, @NonNull TextView tvStockDetail, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalFeeLabel) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivPop = ivPop;
    this.ivSearch = ivSearch;
    this.layoutHeadTips = layoutHeadTips;
    this.layoutTitle = layoutTitle;
    this.llMoretips = llMoretips;
    this.pullToRefreshScrollView = pullToRefreshScrollView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvFee = tvFee;
    this.tvFeeLabel = tvFeeLabel;
    this.tvLockView = tvLockView;
    this.tvMoretips = tvMoretips;
    this.tvNoData = tvNoData;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvStockDetail = tvStockDetail;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeLabel = tvTotalFeeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyForShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  /**
   * The attach decision is kept out of LayoutInflater.inflate, which always receives false. The
   * parent only supplies layout params, and attaching happens separately below.
   */
  @NonNull
  public static ApplyForShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_for_short, parent, false);
    // Attaching needs a real parent. A null parent with attachToParent true fails at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order inside the labeled block. Each step stores the
   * id it is about to search before searching, so the first null result breaks out with id naming
   * exactly that view. For example, if tv_fee is absent, the eleven earlier lookups succeed, id
   * becomes R.id.tv_fee, the lookup returns null, and the exception names the tv_fee resource.
   */
  @NonNull
  public static ApplyForShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_amount;
      TradePlusMinusEditView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_head_tips;
      View layoutHeadTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadTips == null) {
        break missingId;
      }
      // Reached only after the included view was found, so the nested bind is never handed null.
      LayoutHeadTipsBinding binding_layoutHeadTips = LayoutHeadTipsBinding.bind(layoutHeadTips);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      id = R.id.ll_moretips;
      LinearLayout llMoretips = ViewBindings.findChildViewById(rootView, id);
      if (llMoretips == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_scroll_view;
      PullToRefreshOverScrollableScrollView pullToRefreshScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast is unchecked. A root of another type throws ClassCastException here, and only
      // after the eight earlier lookups succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_label;
      TextView tvAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_label;
      TextView tvFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_lock_view;
      TextView tvLockView = ViewBindings.findChildViewById(rootView, id);
      if (tvLockView == null) {
        break missingId;
      }

      id = R.id.tv_moretips;
      TextView tvMoretips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoretips == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_stock_detail;
      TextView tvStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_label;
      TextView tvTotalFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeLabel == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and rootLayout end up
      // referring to one view.
      return new ApplyForShortBinding((LinearLayout) rootView, etAmount, ivPop, ivSearch,
          binding_layoutHeadTips, binding_layoutTitle, llMoretips, pullToRefreshScrollView,
          recyclerView, rootLayout, tvAmount, tvAmountLabel, tvAvailable, tvAvailableLabel, tvFee,
          tvFeeLabel, tvLockView, tvMoretips, tvNoData, tvRate, tvRateLabel, tvStockDetail,
          tvTotalFee, tvTotalFeeLabel);
    }
    // Only the break path reaches this line, so id holds the id of the failed lookup.
    // getResourceName turns that integer into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
