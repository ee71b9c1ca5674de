/*
 * Binds the activity_new_stock_order_details layout, whose top view is a LinearLayout, and exposes
 * fourteen children found beneath it. inflate loads the layout and forwards the top view to bind.
 * bind looks each id up in a fixed order and casts every result to its field's type. Only when all
 * fourteen are present does it call the private constructor. The first absent id ends the lookups
 * and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.NewStockOrderStatusLayout;

public final class ActivityNewStockOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id contentView, whose name does not match the field.
   */
  @NonNull
  public final ScrollView svContent;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references;
   * which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group groupViewBottomLeft;

  @NonNull
  public final Group groupViewBottomRight;

  /**
   * Here the bottom area is a plain ConstraintLayout, not a nested binding.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * The lookup's generic result is cast to NewStockOrderStatusLayout, so any other view type under
   * layout_step fails with ClassCastException.
   */
  @NonNull
  public final NewStockOrderStatusLayout layoutStep;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Typed as plain View, so any view class under view_bottom_left satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLeft;

  @NonNull
  public final View viewBottomRight;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the argument order must
   * match the call there.
   */
  private ActivityNewStockOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView svContent, @NonNull Group groupViewBottomLeft,
      @NonNull Group groupViewBottomRight, @NonNull ConstraintLayout layoutBottom,
      @NonNull NewStockOrderStatusLayout layoutStep, @NonNull LinearLayout llContent2,
      @NonNull TextView tvContentLeft, @NonNull TextView tvContentRight,
      @NonNull TextView tvPhonenumber, @NonNull TextView tvProtocol, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull View viewBottomLeft, @NonNull View viewBottomRight) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.groupViewBottomLeft = groupViewBottomLeft;
    this.groupViewBottomRight = groupViewBottomRight;
    this.layoutBottom = layoutBottom;
    this.layoutStep = layoutStep;
    this.llContent2 = llContent2;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvPhonenumber = tvPhonenumber;
    this.tvProtocol = tvProtocol;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomRight = viewBottomRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStockOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated top view, not parent, comes back for bind; parent only
    // provides layout params.
    View root = inflater.inflate(AppResources.LayoutRes.activity_new_stock_order_details, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStockOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of lookups below decides which id is reported when several are missing: the
      // earliest one listed.
      id = AppResources.IdRes.contentView;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_view_bottom_left;
      Group groupViewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupViewBottomLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_view_bottom_right;
      Group groupViewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (groupViewBottomRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_step;
      NewStockOrderStatusLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_phonenumber;
      TextView tvPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom_left;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom_right;
      View viewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast requires a LinearLayout
      // top view.
      return new ActivityNewStockOrderDetailsBinding((LinearLayout) rootView, svContent,
          groupViewBottomLeft, groupViewBottomRight, layoutBottom, layoutStep, llContent2,
          tvContentLeft, tvContentRight, tvPhonenumber, tvProtocol, tvTips1, tvTips2,
          viewBottomLeft, viewBottomRight);
    }
    // id is the last value assigned before the break, e.g. tv_protocol when everything up to
    // tv_phonenumber was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
