/*
 * Binds the currency popup layout, whose LinearLayout root holds a bubble container and three text
 * views, and exposes each of them as a field. inflate creates the tree and defers to bind. bind
 * checks the four ids in the order bubblelayout, tv_1, tv_2, tv_all and throws on the first one
 * that is absent.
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

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class CurrencyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final BubbleLayout bubblelayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Parameters follow the lookup order in bind rather than the field order. Because three of them
   * are TextViews, swapping two arguments would still compile but wire the wrong views.
   */
  private CurrencyPopupBinding(@NonNull LinearLayout rootView, @NonNull BubbleLayout bubblelayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.bubblelayout = bubblelayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps the parent's layout
    // params while letting the caller decide whether to attach.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_money_fund_record_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubblelayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblelayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root type is not checked until here, so a root of another type throws
      // ClassCastException.
      return new CurrencyPopupBinding((LinearLayout) rootView, bubblelayout, tv1, tv2, tvAll);
    }
    // If tv_1 and tv_all are both absent, the break at tv_1 happens first, so only tv_1 is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
