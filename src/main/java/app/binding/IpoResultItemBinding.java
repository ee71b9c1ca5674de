/*
 * Wraps a LinearLayout row holding a StockMarketTipView and three TextViews. inflate only builds
 * the tree and hands it to bind. bind looks the four views up in a fixed order, stops at the first
 * one that is missing, and throws an exception naming that id; when all are found it returns the
 * wrapper.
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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class IpoResultItemBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final StockMarketTipView marketTip;

  @NonNull public final TextView amountText;

  @NonNull public final TextView nameText;

  @NonNull public final TextView stockCodeText;

  private IpoResultItemBinding(@NonNull LinearLayout root,
      @NonNull StockMarketTipView marketTip, @NonNull TextView amountText,
      @NonNull TextView nameText, @NonNull TextView stockCodeText) {
    this.root = root;
    this.marketTip = marketTip;
    this.amountText = amountText;
    this.nameText = nameText;
    this.stockCodeText = stockCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IpoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpoResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_ipo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpoResultItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left it holds the id that failed.
    // For example, if tv_amount and tv_name are both missing, the break happens at tv_amount, and
    // the message names only tv_amount.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = AppResources.IdRes.market_tip;
      // findChildViewById is generic, and its result is cast at this assignment. A view of another
      // class under this id therefore raises ClassCastException instead of reaching the null
      // check.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_code;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups have succeeded, so a
      // wrong root type is reported after the id checks.
      return new IpoResultItemBinding((LinearLayout) rootView, marketTip, amountText, nameText,
          stockCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
