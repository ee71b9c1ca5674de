/*
 * Binds the activity_trade_setting_order_hkdetail layout: a radio group, two radio buttons and an
 * included title layout that gets its own nested binding. inflate produces the view tree, and bind
 * resolves the four ids in order. It builds the nested binding as soon as the title view is found,
 * so a failure inside that nested bind comes up before the radio buttons are checked. All fields
 * are final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeSettingOrderHkdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup layoutOrderType;

  /**
   * Holds the binding built for the included title view rather than the raw view.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final RadioButton rbOrdertypeDefault;

  @NonNull
  public final RadioButton rbOrdertypeEnhanced;

  private TradeSettingOrderHkdetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup layoutOrderType, @NonNull CommonTitleBinding layoutTitle,
      @NonNull RadioButton rbOrdertypeDefault, @NonNull RadioButton rbOrdertypeEnhanced) {
    this.rootView = rootView;
    this.layoutOrderType = layoutOrderType;
    this.layoutTitle = layoutTitle;
    this.rbOrdertypeDefault = rbOrdertypeDefault;
    this.rbOrdertypeEnhanced = rbOrdertypeEnhanced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSettingOrderHkdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSettingOrderHkdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_trade_setting_order_hkdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSettingOrderHkdetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.layout_order_type;
      RadioGroup layoutOrderType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      // Looked up as a plain View because it is wrapped in a binding below, not used as a widget
      // type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups; any exception it throws leaves this method without
      // reaching the missing-id message below.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = AppResources.IdRes.rb_ordertype_default;
      RadioButton rbOrdertypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdertypeDefault == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_ordertype_enhanced;
      RadioButton rbOrdertypeEnhanced = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdertypeEnhanced == null) {
        break missingId;
      }

      // The constructor takes the nested binding, not layoutTitle, and the cast requires the root
      // to be a LinearLayout.
      return new TradeSettingOrderHkdetailBinding((LinearLayout) rootView, layoutOrderType,
          binding_layoutTitle, rbOrdertypeDefault, rbOrdertypeEnhanced);
    }
    // Only the four ids checked directly in this method reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
