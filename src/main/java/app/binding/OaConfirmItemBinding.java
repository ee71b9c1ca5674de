/*
 * Binds the row inflated from listitem_oa_confirm_1: a step image, a description text, and two
 * plain views, vDownline and vUpperline. inflate builds the row and passes its root to bind, which
 * resolves the four children by ID in a fixed order. The binding is built only when all four are
 * present. A missing child makes bind throw with that child's resource name, so a layout that
 * drops or renames one of these IDs fails at bind time rather than later, when a field is used.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OaConfirmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vDownline;

  @NonNull
  public final View vUpperline;

  private OaConfirmItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep,
      @NonNull TextView tvDesc, @NonNull View vDownline, @NonNull View vUpperline) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.tvDesc = tvDesc;
    this.vDownline = vDownline;
    this.vUpperline = vUpperline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OaConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching, when requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_oa_confirm_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaConfirmItemBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in the order iv_step, tv_desc, v_downline, v_upperline. When two IDs are
    // missing, only the earlier one is reported; for example, tv_desc is reported ahead of
    // v_upperline.
    missingId: {
      id = AppResources.IdRes.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_downline;
      // Both line views are bound as plain View, so the layout may use any widget class under
      // these IDs.
      View vDownline = ViewBindings.findChildViewById(rootView, id);
      if (vDownline == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_upperline;
      View vUpperline = ViewBindings.findChildViewById(rootView, id);
      if (vUpperline == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root, or it throws ClassCastException.
      return new OaConfirmItemBinding((LinearLayout) rootView, ivStep, tvDesc, vDownline,
          vUpperline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
