/*
 * Binds a tip layout with a close ImageView, a detail TextView and a CustomMarqueeView. inflate
 * builds it from R.layout.include_layout_tip, and bind finds each view by id in that order,
 * throwing a NullPointerException named after the first absent one.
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

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.text.CustomMarqueeView;

public final class IncludeLayoutTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final CustomMarqueeView tvMarqueeTip;

  private IncludeLayoutTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTipsClose, @NonNull TextView tvDetail,
      @NonNull CustomMarqueeView tvMarqueeTip) {
    this.root = rootView;
    this.ivTipsClose = ivTipsClose;
    this.tvDetail = tvDetail;
    this.tvMarqueeTip = tvMarqueeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLayoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does that, which keeps the
    // returned view the layout's own root.
    View root = inflater.inflate(R.layout.include_layout_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tips_close;
      // findChildViewById looks only below rootView, so the root itself cannot satisfy any of
      // these ids.
      ImageView ivTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_marquee_tip;
      // The generic result is cast on assignment, so a view of another class at tv_marquee_tip
      // would raise ClassCastException here rather than the missing-view error.
      CustomMarqueeView tvMarqueeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new IncludeLayoutTipBinding((ConstraintLayout) rootView, ivTipsClose, tvDetail,
          tvMarqueeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
