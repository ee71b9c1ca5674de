/*
 * Binds a confirmation popup layout whose root is a LinearLayout holding six text views for
 * account, amount, fee, stock code, stock name and way. Inflate builds the layout, optionally
 * attaches it, then hands the root to bind. Bind looks up every text view and throws if one is
 * absent. The same root object is stored twice, as rootView and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R.IdRes;
import com.ixsaren.jcstock.R.LayoutRes;

public final class ShortConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvWay;

  private ShortConfirmPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvFee, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here, since attachToRoot is false. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.layout_short_confirm_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortConfirmPopupBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all six children exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = IdRes.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = IdRes.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = IdRes.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = IdRes.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = IdRes.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      return new ShortConfirmPopupBinding((LinearLayout) rootView, contentLayout, tvAccount,
          tvAmount, tvFee, tvStockCode, tvStockName, tvWay);
    }
    // id still holds the last id tried. For example, if tv_account and tv_amount were found but
    // tv_fee was not, the message names tv_fee in the resource's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
