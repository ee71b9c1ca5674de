/*
 * Binds a search-result list item whose root is a ConstraintLayout rather than a LinearLayout, so
 * getRoot returns a ConstraintLayout. Five children are required: a selection ImageView, a
 * StockMarketTipView, two TextViews and a plain View, all exposed as final fields. inflate creates
 * the row and calls bind. bind can also be called on an existing or recycled row, and it returns
 * only once all five children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class SearchStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView voiceContent;

  @NonNull
  public final View viewBottom;

  private SearchStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull StockMarketTipView marketTip, @NonNull TextView content,
      @NonNull TextView voiceContent, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.marketTip = marketTip;
    this.content = content;
    this.voiceContent = voiceContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is list_item_search_stock. It is inflated detached, and attaching is
    // left to addView.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_search_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStockItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Lookups run in this order: img_select, market_tip, tv_content, tv_voice_content,
    // view_bottom. Only the first missing id reaches the exception.
    missingId: {
      id = AppResources.IdRes.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      // Field names drop the tv_ prefix: content comes from tv_content, and voiceContent from
      // tv_voice_content.
      id = AppResources.IdRes.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content;
      TextView voiceContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      // viewBottom is typed as View, so a view of any class carrying this id satisfies the lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SearchStockItemBinding((ConstraintLayout) rootView, imgSelect, marketTip,
          content, voiceContent, viewBottom);
    }
    // For example, if the first three children resolve but tv_voice_content is absent, the message
    // names tv_voice_content and view_bottom is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
