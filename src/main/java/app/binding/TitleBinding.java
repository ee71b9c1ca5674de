/*
 * Binds the fragment_title layout, whose FrameLayout root holds nineteen required views: eight
 * text views, three image buttons, three progress bars, two image views, two linear layouts and a
 * nested FrameLayout. Both inflate overloads inflate the layout detached, attach it to the parent
 * only when asked, and pass the root to bind. bind resolves every child by id in the same order as
 * the constructor's parameters and builds one holder from them. The first id it fails to find
 * becomes a NullPointerException, so a layout lacking any one of these views cannot be bound at
 * all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView choose;

  /**
   * Found by the lookup of id common_title_id, whose name differs from this field's; the root
   * FrameLayout is reached through getRoot instead.
   */
  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Held as a TextView, so the view with id iv_title_center_tag must be a TextView or subclass,
   * otherwise the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView ivTitleCenterTag;

  @NonNull
  public final LinearLayout llTitleCenter;

  /**
   * The three progress bars map to ids progress_bar, progress_bar2 and progress_bar3, and each one
   * must exist for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageButton quickButton;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final ImageView titleOrderMenuIv;

  @NonNull
  public final LinearLayout titleOrderMenuLl;

  @NonNull
  public final TextView titleOrderMenuTv;

  @NonNull
  public final TextView tvLeftLabel;

  /**
   * Typed as ImageView although tvLeftLabel is a TextView; the view with id tv_left_label2 must be
   * an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvLeftLabel2;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightLabelConcern;

  @NonNull
  public final TextView tvSubtitle;

  private TitleBinding(@NonNull FrameLayout rootView, @NonNull TextView activityTitle,
      @NonNull TextView choose, @NonNull FrameLayout commonTitle, @NonNull ImageButton ibBack,
      @NonNull TextView ivTitleCenterTag, @NonNull LinearLayout llTitleCenter,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ImageButton quickButton,
      @NonNull ImageButton refresh, @NonNull ImageView titleOrderMenuIv,
      @NonNull LinearLayout titleOrderMenuLl, @NonNull TextView titleOrderMenuTv,
      @NonNull TextView tvLeftLabel, @NonNull ImageView tvLeftLabel2,
      @NonNull TextView tvRightLabel, @NonNull TextView tvRightLabelConcern,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.choose = choose;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.ivTitleCenterTag = ivTitleCenterTag;
    this.llTitleCenter = llTitleCenter;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.quickButton = quickButton;
    this.refresh = refresh;
    this.titleOrderMenuIv = titleOrderMenuIv;
    this.titleOrderMenuLl = titleOrderMenuLl;
    this.titleOrderMenuTv = titleOrderMenuTv;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftLabel2 = tvLeftLabel2;
    this.tvRightLabel = tvRightLabel;
    this.tvRightLabelConcern = tvRightLabelConcern;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own FrameLayout, which bind casts;
    // passing parent still lets its layout params be applied.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_title, parent, false);
    // addView runs on parent, so attachToParent true with a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id first and then looks it up, so at any break id names the view that
    // was missing; a layout lacking both refresh and tv_subtitle reports only refresh, because
    // refresh is checked earlier.
    missingId: {
      id = AppResources.IdRes.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = AppResources.IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_title_center_tag;
      TextView ivTitleCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCenterTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_title_center;
      LinearLayout llTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCenter == null) {
        break missingId;
      }

      // The progress bars are checked in numeric order, so a layout missing only progress_bar3
      // passes the first two lookups and reports progress_bar3.
      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.quick_button;
      ImageButton quickButton = ViewBindings.findChildViewById(rootView, id);
      if (quickButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_order_menu_iv;
      ImageView titleOrderMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderMenuIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_order_menu_ll;
      LinearLayout titleOrderMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderMenuLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_order_menu_tv;
      TextView titleOrderMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderMenuTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_label;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_label2;
      ImageView tvLeftLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right_label_concern;
      TextView tvRightLabelConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabelConcern == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; the arguments follow the constructor's parameter
      // order, so adding a view means updating the field, constructor, lookup and this call
      // together.
      return new TitleBinding((FrameLayout) rootView, activityTitle, choose, commonTitle, ibBack,
          ivTitleCenterTag, llTitleCenter, progressBar, progressBar2, progressBar3, quickButton,
          refresh, titleOrderMenuIv, titleOrderMenuLl, titleOrderMenuTv, tvLeftLabel, tvLeftLabel2,
          tvRightLabel, tvRightLabelConcern, tvSubtitle);
    }
    // getResourceName yields the full package:type/name form of the id, so the message identifies
    // the exact resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
