/*
 * Binds a marker view layout with a ShadowLayout root and, below it, a ConstraintLayout, a
 * Barrier, an image and five text views. inflate builds the tree and passes the root to bind. bind
 * resolves eight children by ID and takes the root itself for the layout field. The binding is
 * built only when every lookup succeeds; otherwise a NullPointerException names the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivQa1;

  /**
   * layout and rootView hold the same ShadowLayout instance, since bind fills both from the root.
   */
  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final TextView tvNetAssetKey;

  @NonNull
  public final TextView tvNetAssetValue;

  @NonNull
  public final TextView tvResultKey;

  @NonNull
  public final TextView tvResultValue;

  @NonNull
  public final TextView tvTime;

  private TradeMarkerViewBinding(@NonNull ShadowLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivQa1, @NonNull ShadowLayout layout,
      @NonNull ConstraintLayout layoutView, @NonNull TextView tvNetAssetKey,
      @NonNull TextView tvNetAssetValue, @NonNull TextView tvResultKey,
      @NonNull TextView tvResultValue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivQa1 = ivQa1;
    this.layout = layout;
    this.layoutView = layoutView;
    this.tvNetAssetKey = tvNetAssetKey;
    this.tvNetAssetValue = tvNetAssetValue;
    this.tvResultKey = tvResultKey;
    this.tvResultValue = tvResultValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the view when asked and needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeMarkerViewBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The field is named barrier but its ID is barrier_1, so searching the layout for the field
      // name will not find it.
      id = AppResources.IdRes.barrier_1;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_qa1;
      ImageView ivQa1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQa1 == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because ViewBindings.findChildViewById
      // searches only below the given view and never matches the view itself. This step cannot
      // produce a missing-view error, so id is left unchanged. A root that is not a ShadowLayout
      // throws ClassCastException here, once barrier_1 and iv_qa1 have been found.
      ShadowLayout layout = (ShadowLayout) rootView;

      id = AppResources.IdRes.layout_view;
      // The ConstraintLayout and the text views are typed lookups. A view of another class under
      // one of these IDs fails with ClassCastException, not the missing-view error.
      ConstraintLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_net_asset_key;
      TextView tvNetAssetKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAssetKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_net_asset_value;
      TextView tvNetAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAssetValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_result_key;
      TextView tvResultKey = ViewBindings.findChildViewById(rootView, id);
      if (tvResultKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_result_value;
      TextView tvResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResultValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new TradeMarkerViewBinding((ShadowLayout) rootView, barrier, ivQa1, layout, layoutView,
          tvNetAssetKey, tvNetAssetValue, tvResultKey, tvResultValue, tvTime);
    }
    // If the ID is not a resource known to rootView's resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
