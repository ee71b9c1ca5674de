/*
 * Turns the brief title-bar layout into typed references for its back, refresh and star controls,
 * center title block, left and right labels, progress bar and bottom view. inflate builds the tree
 * from the layout resource and always hands the root to bind. bind looks up fifteen child IDs in a
 * fixed order and throws naming the first one it cannot find. A binding is created only with all
 * fifteen present, and its references stay fixed afterwards.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBriefBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the activity_title ID, not an ID named title; renaming either side must keep this
   * mapping.
   */
  @NonNull
  public final TextView title;

  /**
   * A FrameLayout found below the root, bound from common_title_id; it is a separate view from
   * rootView, which is also a FrameLayout.
   */
  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivStar;

  /**
   * Holds a TextView even though the name starts with iv.
   */
  @NonNull
  public final TextView ivTitleCenterTag;

  @NonNull
  public final LinearLayout llTitleCenter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView quickButton;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final TextView tvLeftLabel;

  /**
   * Holds an ImageView despite the tv prefix, while tvLeftLabel is a TextView; tvRightLabel1 is
   * likewise an ImageView.
   */
  @NonNull
  public final ImageView tvLeftLabel2;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final ImageView tvRightLabel1;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewBottom;

  private TitleBriefBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull FrameLayout commonTitle, @NonNull ImageButton ibBack, @NonNull ImageView ivStar,
      @NonNull TextView ivTitleCenterTag, @NonNull LinearLayout llTitleCenter,
      @NonNull ProgressBar progressBar, @NonNull ImageView quickButton,
      @NonNull ImageButton refresh, @NonNull TextView tvLeftLabel, @NonNull ImageView tvLeftLabel2,
      @NonNull TextView tvRightLabel, @NonNull ImageView tvRightLabel1,
      @NonNull TextView tvSubtitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.title = title;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.ivStar = ivStar;
    this.ivTitleCenterTag = ivTitleCenterTag;
    this.llTitleCenter = llTitleCenter;
    this.progressBar = progressBar;
    this.quickButton = quickButton;
    this.refresh = refresh;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftLabel2 = tvLeftLabel2;
    this.tvRightLabel = tvRightLabel;
    this.tvRightLabel1 = tvRightLabel1;
    this.tvSubtitle = tvSubtitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout attributes are not converted into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create matching LayoutParams. Attaching is left to
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_title_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBriefBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, so the
    // code after it runs only for a missing view.
    missingId: {
      id = AppResources.IdRes.activity_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = AppResources.IdRes.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.quick_button;
      ImageView quickButton = ViewBindings.findChildViewById(rootView, id);
      if (quickButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      id = AppResources.IdRes.tv_right_label_1;
      ImageView tvRightLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast needs the root view to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new TitleBriefBinding((FrameLayout) rootView, title, commonTitle, ibBack, ivStar,
          ivTitleCenterTag, llTitleCenter, progressBar, quickButton, refresh, tvLeftLabel,
          tvLeftLabel2, tvRightLabel, tvRightLabel1, tvSubtitle, viewBottom);
    }
    // getResourceName turns the failing numeric ID back into its resource name. E.g. if every view
    // up to refresh exists but tv_left_label does not, the message ends with the name for
    // tv_left_label and the remaining five IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
