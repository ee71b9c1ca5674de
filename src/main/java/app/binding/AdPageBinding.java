/*
 * Wraps an inflated RelativeLayout and the three child views it must contain (an ImageView, a
 * LinearLayout and a TextView) in final fields. Both inflate overloads end in bind. bind looks
 * each child up by id and fails with the resource name of the first one that is absent. Only when
 * all three are found does it build the binding.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final LinearLayout llSkipAd;

  @NonNull
  public final TextView tvSkipTime;

  private AdPageBinding(@NonNull RelativeLayout root, @NonNull ImageView ivAdPic,
      @NonNull LinearLayout llSkipAd, @NonNull TextView tvSkipTime) {
    this.root = root;
    this.ivAdPic = ivAdPic;
    this.llSkipAd = llSkipAd;
    this.tvSkipTime = tvSkipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // three children were found.
      return new AdPageBinding((RelativeLayout) rootView, ivAdPic, llSkipAd, tvSkipTime);
    }
    // Only a break reaches this point, and getResourceName turns the id into its full resource
    // name for the message. Lookups run in field order, so if ivAdPic is found but llSkipAd is
    // not, the message names ll_skip_ad even when tv_skip_time is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_ad_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
