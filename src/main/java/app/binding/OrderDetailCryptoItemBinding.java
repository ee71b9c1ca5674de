/*
 * Binds an order-detail row whose root is a ConstraintLayout. Its nine children are required: a
 * Group, three Guidelines, four TextViews and a plain View. Because every child is mandatory,
 * removing any of them from the layout, even a guideline or group that only shapes the layout,
 * makes bind fail. inflate inflates AppResources.LayoutRes.list_item_order_detail_crypto and
 * passes it to bind. bind fills the fields through the private constructor only after all nine
 * lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class OrderDetailCryptoItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility and elevation on the views it references together, so
   * changing groupAllBg can affect more than one view.
   */
  @androidx.annotation.NonNull
  public final Group groupAllBg;

  /**
   * The three Guideline fields are layout helpers that draw nothing; code moves them by changing
   * their guide position rather than by setting content.
   */
  @androidx.annotation.NonNull
  public final Guideline guidelineEnd;

  @androidx.annotation.NonNull
  public final Guideline guidelineM1;

  @androidx.annotation.NonNull
  public final Guideline guidelineStart;

  @androidx.annotation.NonNull
  public final TextView tvDate;

  @androidx.annotation.NonNull
  public final TextView tvNumber;

  @androidx.annotation.NonNull
  public final TextView tvPrice;

  @androidx.annotation.NonNull
  public final TextView tvVoiceDate;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @androidx.annotation.NonNull
  public final View viewBottom;

  private OrderDetailCryptoItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Group groupAllBg, @androidx.annotation.NonNull Guideline guidelineEnd,
      @androidx.annotation.NonNull Guideline guidelineM1,
      @androidx.annotation.NonNull Guideline guidelineStart, @androidx.annotation.NonNull TextView tvDate,
      @androidx.annotation.NonNull TextView tvNumber, @androidx.annotation.NonNull TextView tvPrice,
      @androidx.annotation.NonNull TextView tvVoiceDate, @androidx.annotation.NonNull View viewBottom) {
    this.rootView = rootView;
    this.groupAllBg = groupAllBg;
    this.guidelineEnd = guidelineEnd;
    this.guidelineM1 = guidelineM1;
    this.guidelineStart = guidelineStart;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvVoiceDate = tvVoiceDate;
    this.viewBottom = viewBottom;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OrderDetailCryptoItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderDetailCryptoItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only for its layout params. Attaching happens in the
    // next step, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_order_detail_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderDetailCryptoItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in a fixed order, group_all_bg through view_bottom. If the first four
    // are found but tv_date is not, the block is left with id equal to IdRes.tv_date, and the
    // later five are never searched.
    missingId: {
      id = AppResources.IdRes.group_all_bg;
      Group groupAllBg = ViewBindings.findChildViewById(rootView, id);
      if (groupAllBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_m1;
      Guideline guidelineM1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineM1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_date;
      TextView tvVoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new OrderDetailCryptoItemBinding((ConstraintLayout) rootView, groupAllBg, guidelineEnd,
          guidelineM1, guidelineStart, tvDate, tvNumber, tvPrice, tvVoiceDate, viewBottom);
    }
    // getResourceName turns the id left by the block into its resource name; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
