/*
 * Binds the listview_news_collect_thumbnail layout, whose root is a FrameLayout, to nineteen typed
 * child references. They cover a news picture, title and time, headline and hot tag texts, paired
 * sector and stock names, a remove control and the LinearLayout containers around them. Both
 * inflate overloads finish in bind, which resolves every child in a fixed order before calling the
 * constructor, so a binding never holds a null view. A layout that lacks any of these ids fails at
 * bind time with the name of the first absent one, rather than later when a field is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsCollectThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any widget with the id divide_line satisfies the lookup.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final LinearLayout llHeadlineContainer;

  @NonNull
  public final LinearLayout llHotSectorContainer;

  @NonNull
  public final LinearLayout llHotTagContainer;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llNewsTimeContent;

  @NonNull
  public final LinearLayout llRemoveContainer;

  @NonNull
  public final LinearLayout llStockRelation;

  /**
   * sectorName1/2, stockName1/2 and tvHeadTag1/2 are bound in pairs, and bind requires both ids of
   * each pair; the hot tag has only tvHotTag1.
   */
  @NonNull
  public final TextView sectorName1;

  @NonNull
  public final TextView sectorName2;

  @NonNull
  public final TextView stockName1;

  @NonNull
  public final TextView stockName2;

  @NonNull
  public final TextView tvHeadTag1;

  @NonNull
  public final TextView tvHeadTag2;

  @NonNull
  public final TextView tvHotTag1;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Looked up last in bind, by the id tv_remove rather than an id with an iv prefix.
   */
  @NonNull
  public final ImageView ivRemove;

  /**
   * The argument list built at the end of bind must follow this parameter order. Many parameters
   * share the types LinearLayout and TextView, so a swap would still compile and bind views to the
   * wrong fields.
   */
  private NewsCollectThumbnailBinding(@NonNull FrameLayout rootView, @NonNull View divideLine,
      @NonNull ImageView ivNewsPicture, @NonNull LinearLayout llHeadlineContainer,
      @NonNull LinearLayout llHotSectorContainer, @NonNull LinearLayout llHotTagContainer,
      @NonNull LinearLayout llNews, @NonNull LinearLayout llNewsTimeContent,
      @NonNull LinearLayout llRemoveContainer, @NonNull LinearLayout llStockRelation,
      @NonNull TextView sectorName1, @NonNull TextView sectorName2, @NonNull TextView stockName1,
      @NonNull TextView stockName2, @NonNull TextView tvHeadTag1, @NonNull TextView tvHeadTag2,
      @NonNull TextView tvHotTag1, @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle,
      @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivNewsPicture = ivNewsPicture;
    this.llHeadlineContainer = llHeadlineContainer;
    this.llHotSectorContainer = llHotSectorContainer;
    this.llHotTagContainer = llHotTagContainer;
    this.llNews = llNews;
    this.llNewsTimeContent = llNewsTimeContent;
    this.llRemoveContainer = llRemoveContainer;
    this.llStockRelation = llStockRelation;
    this.sectorName1 = sectorName1;
    this.sectorName2 = sectorName2;
    this.stockName1 = stockName1;
    this.stockName2 = stockName2;
    this.tvHeadTag1 = tvHeadTag1;
    this.tvHeadTag2 = tvHeadTag2;
    this.tvHotTag1 = tvHotTag1;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCollectThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCollectThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while the false flag keeps the new
    // tree detached. The explicit addView below is the only attach, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.listview_news_collect_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCollectThumbnailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first one that comes back
      // null breaks out with id still set to it, and the later ones are not attempted.
      id = AppResources.IdRes.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_news_picture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_headline_container;
      LinearLayout llHeadlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlineContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_hot_sector_container;
      LinearLayout llHotSectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotSectorContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_hot_tag_container;
      LinearLayout llHotTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotTagContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_news;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      // The id ends in contentLayout while the field is llNewsTimeContent; binding goes by the id.
      id = AppResources.IdRes.ll_news_time_contentLayout;
      LinearLayout llNewsTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (llNewsTimeContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_remove_container;
      LinearLayout llRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_relation;
      LinearLayout llStockRelation = ViewBindings.findChildViewById(rootView, id);
      if (llStockRelation == null) {
        break missingId;
      }

      id = AppResources.IdRes.sector_name_1;
      TextView sectorName1 = ViewBindings.findChildViewById(rootView, id);
      if (sectorName1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.sector_name_2;
      TextView sectorName2 = ViewBindings.findChildViewById(rootView, id);
      if (sectorName2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.stock_name_1;
      TextView stockName1 = ViewBindings.findChildViewById(rootView, id);
      if (stockName1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.stock_name_2;
      TextView stockName2 = ViewBindings.findChildViewById(rootView, id);
      if (stockName2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_head_tag_1;
      TextView tvHeadTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTag1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_head_tag_2;
      TextView tvHeadTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTag2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hot_tag_1;
      TextView tvHotTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The view with id tv_remove is typed ImageView, so the layout must declare it as one or
      // this throws ClassCastException.
      id = AppResources.IdRes.tv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new NewsCollectThumbnailBinding((FrameLayout) rootView, divideLine, ivNewsPicture,
          llHeadlineContainer, llHotSectorContainer, llHotTagContainer, llNews, llNewsTimeContent,
          llRemoveContainer, llStockRelation, sectorName1, sectorName2, stockName1, stockName2,
          tvHeadTag1, tvHeadTag2, tvHotTag1, tvNewsTime, tvNewsTitle, ivRemove);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // For example, if only tv_news_title is absent, all seventeen earlier lookups succeed and the
    // message names tv_news_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
