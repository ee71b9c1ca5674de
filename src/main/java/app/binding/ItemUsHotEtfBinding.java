/*
 * Binds the item_us_hot_etf layout, a LinearLayout root with one market tip view and three text
 * views, to typed final fields. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up the four children in order. It throws a NullPointerException naming the
 * first ID it cannot find, so no binding with null fields is ever returned.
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

public final class ItemUsHotEtfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView industryNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateText;

  /**
   * Private, so instances exist only once bind has found every child.
   */
  private ItemUsHotEtfBinding(@NonNull LinearLayout rootView,
      @NonNull StockMarketTipView marketTip, @NonNull TextView industryNameText,
      @NonNull TextView nameText, @NonNull TextView rateText) {
    this.rootView = rootView;
    this.marketTip = marketTip;
    this.industryNameText = industryNameText;
    this.nameText = nameText;
    this.rateText = rateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsHotEtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsHotEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind gets the
    // inflated root and not the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.item_us_hot_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsHotEtfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    // Lookup order is market_tip, tv_industryname, tv_name, tv_rate; id keeps the last one tried,
    // which is the one reported on failure.
    missingId: {
      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_industryname;
      TextView industryNameText = ViewBindings.findChildViewById(rootView, id);
      if (industryNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // The cast means a root other than a LinearLayout throws ClassCastException even when all
      // four children exist.
      return new ItemUsHotEtfBinding((LinearLayout) rootView, marketTip, industryNameText, nameText,
          rateText);
    }
    // For example, if only tv_rate is absent, id is tv_rate here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
