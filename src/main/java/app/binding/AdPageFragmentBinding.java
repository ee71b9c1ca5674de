/*
 * Wraps the ad-page layout so callers reach its image, skip row and countdown text through typed
 * fields rather than repeated lookups. A caller either inflates the layout, and both inflate
 * methods end in bind, or calls bind directly on a view tree it already holds. bind checks all
 * three child IDs before it builds the object. If any child is absent, it throws a
 * NullPointerException naming that ID, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class AdPageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final LinearLayout llSkipAd;

  @NonNull
  public final TextView tvSkipTime;

  private AdPageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdPic,
      @NonNull LinearLayout llSkipAd, @NonNull TextView tvSkipTime) {
    this.rootView = rootView;
    this.ivAdPic = ivAdPic;
    this.llSkipAd = llSkipAd;
    this.tvSkipTime = tvSkipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_ad_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_ad_pic;
      ImageView ivAdPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPic == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_skip_ad;
      LinearLayout llSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (llSkipAd == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_skip_time;
      TextView tvSkipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTime == null) {
        break missingId;
      }

      return new AdPageFragmentBinding((RelativeLayout) rootView, ivAdPic, llSkipAd, tvSkipTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
