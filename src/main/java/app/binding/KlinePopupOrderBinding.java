/*
 * Binds a popup layout whose root is a LinearLayout holding a BubbleLayout and five TextViews,
 * tv1min through tv60min. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up the six children in order and throws a NullPointerException naming the first
 * one not found. The fields give callers typed access to these views without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class KlinePopupOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Library view type; the lookup below casts whatever view carries this ID to it, throwing
   * ClassCastException on a mismatch.
   */
  @NonNull
  public final BubbleLayout bubblelayout;

  @NonNull
  public final TextView tv15min;

  @NonNull
  public final TextView tv1min;

  @NonNull
  public final TextView tv30min;

  @NonNull
  public final TextView tv5min;

  @NonNull
  public final TextView tv60min;

  private KlinePopupOrderBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubblelayout, @NonNull TextView tv15min, @NonNull TextView tv1min,
      @NonNull TextView tv30min, @NonNull TextView tv5min, @NonNull TextView tv60min) {
    this.rootView = rootView;
    this.bubblelayout = bubblelayout;
    this.tv15min = tv15min;
    this.tv1min = tv1min;
    this.tv30min = tv30min;
    this.tv5min = tv5min;
    this.tv60min = tv60min;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlinePopupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlinePopupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.popwindow_kline_orderlist, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlinePopupOrderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here and falls through to the throw, with id still holding the
    // missing view's ID.
    missingId: {
      id = R.id.bubblelayout;
      BubbleLayout bubblelayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblelayout == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported;
      // for example, tv_15min is reported before tv_1min.
      id = R.id.tv_15min;
      TextView tv15min = ViewBindings.findChildViewById(rootView, id);
      if (tv15min == null) {
        break missingId;
      }

      id = R.id.tv_1min;
      TextView tv1min = ViewBindings.findChildViewById(rootView, id);
      if (tv1min == null) {
        break missingId;
      }

      id = R.id.tv_30min;
      TextView tv30min = ViewBindings.findChildViewById(rootView, id);
      if (tv30min == null) {
        break missingId;
      }

      id = R.id.tv_5min;
      TextView tv5min = ViewBindings.findChildViewById(rootView, id);
      if (tv5min == null) {
        break missingId;
      }

      id = R.id.tv_60min;
      TextView tv60min = ViewBindings.findChildViewById(rootView, id);
      if (tv60min == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new KlinePopupOrderBinding((LinearLayout) rootView, bubblelayout, tv15min, tv1min,
          tv30min, tv5min, tv60min);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
