/*
 * Gives typed access to a deposit-choice item: a LinearLayout root plus an icon, a
 * ConstraintLayout and three text views. inflate builds the layout from resources and hands it to
 * bind, which also works on views inflated elsewhere. bind returns a binding only when every
 * required child is found, so each public field is non-null once constructed.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseRegionDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView depositDescription;

  @NonNull
  public final TextView depositName;

  @NonNull
  public final ImageView regionIcon;

  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final TextView itemTitle;

  /**
   * Parameter order differs from field order. bind passes arguments by position, so any reorder
   * here must be repeated in its constructor call.
   */
  private ChooseRegionDepositBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView regionIcon, @NonNull ConstraintLayout regionLayout,
      @NonNull TextView depositDescription, @NonNull TextView depositName, @NonNull TextView itemTitle) {
    this.rootLayout = rootLayout;
    this.regionIcon = regionIcon;
    this.regionLayout = regionLayout;
    this.depositDescription = depositDescription;
    this.depositName = depositName;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChooseRegionDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRegionDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens on the next line, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_region_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRegionDepositBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The five lookups run in this order, and the first miss ends the search. For example, a
    // missing tv_deposit_name is reported even when tv_item_title is also absent.
    missingId: {
      id = AppResources.IdRes.iv_region_icon;
      ImageView regionIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_region;
      ConstraintLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_description;
      TextView depositDescription = ViewBindings.findChildViewById(rootView, id);
      if (depositDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_name;
      TextView depositName = ViewBindings.findChildViewById(rootView, id);
      if (depositName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new ChooseRegionDepositBinding((LinearLayout) rootView, regionIcon, regionLayout,
          depositDescription, depositName, itemTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view always ends in an exception, never in a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
