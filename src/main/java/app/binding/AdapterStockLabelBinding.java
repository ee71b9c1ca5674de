/*
 * Binds a layout whose root is a ConstraintLayout to a StockMarketTipView, a RecyclerView and a
 * TextView, each held in a final field. inflate builds the view tree and hands it to bind, which
 * looks up the three children in order and either returns a complete binding or throws, naming the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterStockLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent0;

  private AdapterStockLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockMarketTipView marketTip, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent0) {
    this.rootView = rootView;
    this.marketTip = marketTip;
    this.recyclerView = recyclerView;
    this.tvContent0 = tvContent0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves id on the failed lookup; with market_tip present but recyclerView absent,
    // tv_content0 is never looked up and the message names recyclerView.
    missingId: {
      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }
      id = AppResources.IdRes.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = AppResources.IdRes.tv_content0;
      TextView tvContent0 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent0 == null) {
        break missingId;
      }
      // Casting to ConstraintLayout throws ClassCastException when rootView is of another type.
      return new AdapterStockLabelBinding((ConstraintLayout) rootView, marketTip, recyclerView,
          tvContent0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
