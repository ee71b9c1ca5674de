/*
 * Holds typed references into a tab layout rooted at a LinearLayout: a content frame, a selector
 * icon, three radio buttons and their radio group. Inflation always goes through bind, which
 * checks the six children in a fixed order. It stops at the first one absent, so the error names
 * that id even when later ones are also missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class BuySellMarginTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout marginContent;

  @NonNull
  public final ImageView selectorIcon;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * The radio buttons and this group are each located independently by id under the root, and bind
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup operationGroup;

  private BuySellMarginTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout marginContent, @NonNull ImageView selectorIcon,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioButton thirdRadio, @NonNull RadioGroup operationGroup) {
    this.rootView = rootView;
    this.marginContent = marginContent;
    this.selectorIcon = selectorIcon;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.operationGroup = operationGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySellMarginTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellMarginTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and, when attachToParent is true, adds the view afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_buysell_margin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySellMarginTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.buy_sell_margin_content;
      FrameLayout marginContent = ViewBindings.findChildViewById(rootView, id);
      if (marginContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_selector_trade;
      ImageView selectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectorIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_first;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_second;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_third;
      RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_operation_buy_sell_order;
      RadioGroup operationGroup = ViewBindings.findChildViewById(rootView, id);
      if (operationGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a bound view of another type raises
      // ClassCastException here, after all six lookups have succeeded.
      return new BuySellMarginTabBinding((LinearLayout) rootView, marginContent, selectorIcon,
          firstRadio, secondRadio, thirdRadio, operationGroup);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // for example, an absent rb_second yields a name ending in id/rb_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
