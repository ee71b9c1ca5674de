/*
 * Binds the guide screen layout: a RelativeLayout root with a ViewPager, a start image, a
 * LinearLayout of points and a separate red point view. inflate hands the root to bind, which
 * resolves the four children in a fixed order and stops at the first one missing, throwing with
 * its resource name. A returned binding therefore holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llPointGroup;

  /**
   * Typed as plain View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View viewRedPoint;

  @NonNull
  public final ViewPager vpGuide;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStart,
      @NonNull LinearLayout llPointGroup, @NonNull View viewRedPoint,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.llPointGroup = llPointGroup;
    this.viewRedPoint = viewRedPoint;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params for the root; attachToParent true
    // then calls addView, which throws on a null parent.
    View root = inflater.inflate(LayoutRes.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    missingId: {
      // Order matters only for the error. With ll_point_group missing, ivStart is found, id
      // becomes IdRes.ll_point_group, the break skips the other two lookups and the message names
      // ll_point_group.
      id = IdRes.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = IdRes.ll_point_group;
      LinearLayout llPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPointGroup == null) {
        break missingId;
      }

      id = IdRes.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      id = IdRes.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type fails here with
      // ClassCastException even when every child exists.
      return new GuideBinding((RelativeLayout) rootView, ivStart, llPointGroup, viewRedPoint,
          vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
