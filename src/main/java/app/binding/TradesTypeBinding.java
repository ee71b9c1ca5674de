/*
 * Binds a layout rooted in a LinearLayout that holds a cancel Button, two RadioButtons and a
 * RadioGroup, and exposes all four as public fields. inflate produces the tree, adds it to the
 * parent only on request, and passes it to bind. bind looks up the four ids in a fixed order and
 * throws naming the first missing one, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code layout/layout_trades_type.xml}.
 *
 */
public final class TradesTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton assetSecurityRadio;

  @NonNull
  public final RadioButton normalTradesRadio;

  @NonNull
  public final RadioGroup tradesTypeGroup;

  /**
   * Private; reached only from bind after all four lookups succeed.
   */
  private TradesTypeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull RadioButton assetSecurityRadio, @NonNull RadioButton normalTradesRadio,
      @NonNull RadioGroup tradesTypeGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.assetSecurityRadio = assetSecurityRadio;
    this.normalTradesRadio = normalTradesRadio;
    this.tradesTypeGroup = tradesTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater pick layout params for that parent
    // without adding the view yet.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trades_type, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradesTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    missingId: {
      // The radio buttons are resolved before the group; lookup order only decides which missing
      // id the error reports.
      id = AppResources.IdRes.btn_trade_type_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_asset_security_trades;
      RadioButton assetSecurityRadio = ViewBindings.findChildViewById(rootView, id);
      if (assetSecurityRadio == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_normal_trades;
      RadioButton normalTradesRadio = ViewBindings.findChildViewById(rootView, id);
      if (normalTradesRadio == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_trades_type;
      RadioGroup tradesTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradesTypeGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TradesTypeBinding((LinearLayout) rootView, cancelButton, assetSecurityRadio,
          normalTradesRadio, tradesTypeGroup);
    }
    // Example: if rg_trades_type is absent, the three earlier views were found, id holds
    // rg_trades_type, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
