/*
 * Binds a region-choice item layout: a LinearLayout root holding an icon, a ConstraintLayout
 * container and a name label. inflate loads the item and hands its root to bind. bind resolves the
 * three children in order and returns a holder, or throws on the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TransferChooseRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: icon comes from iv_icon, regionLayout from layout_region
   * and name from tv_name.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final TextView name;

  private TransferChooseRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout regionLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.regionLayout = regionLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root rather than parent. Since addView is called
    // on parent, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_transfer_choose_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferChooseRegionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = AppResources.IdRes.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_region;
      ConstraintLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new TransferChooseRegionBinding((LinearLayout) rootView, icon, regionLayout, name);
    }
    // id here is whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
