/*
 * Binds the activity_trade_setting_order_attachorder screen: a title bar wrapped in its own
 * binding, a RadioGroup, and the default and profit order-type radio buttons. inflate creates the
 * tree and hands it to bind. bind finds each child by id in order and throws naming the first id
 * that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class TradeSettingOrderAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup orderTypeGroup;

  /**
   * This is a binding over the view with id layout_title, so the title's inner views are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final RadioButton profitRadio;

  private TradeSettingOrderAttachBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup orderTypeGroup, @NonNull CommonTitleBinding titleBar,
      @NonNull RadioButton defaultRadio, @NonNull RadioButton profitRadio) {
    this.rootView = rootView;
    this.orderTypeGroup = orderTypeGroup;
    this.titleBar = titleBar;
    this.defaultRadio = defaultRadio;
    this.profitRadio = profitRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSettingOrderAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSettingOrderAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater only takes layout params from parent. A
    // true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.activity_trade_setting_order_attachorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSettingOrderAttachBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout_order_type;
      RadioGroup orderTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeGroup == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only after the null check, so CommonTitleBinding.bind always gets a non-null view.
      // The same layout_title id is bound as CommonTitle2025Binding in the money fund record
      // binding, so the nested type depends on the layout.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.rb_ordertype_default;
      RadioButton defaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadio == null) {
        break missingId;
      }

      id = R.id.rb_ordertype_profit;
      RadioButton profitRadio = ViewBindings.findChildViewById(rootView, id);
      if (profitRadio == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      return new TradeSettingOrderAttachBinding((LinearLayout) rootView, orderTypeGroup,
          binding_titleBar, defaultRadio, profitRadio);
    }
    // For example, if rb_ordertype_profit is missing, the three earlier lookups pass and the
    // message names rb_ordertype_profit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
