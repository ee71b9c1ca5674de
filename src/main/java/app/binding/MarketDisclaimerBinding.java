/*
 * Binds the market disclaimer adapter layout, a LinearLayout root with one required TextView.
 * Whether reached through inflate or bind, it returns both views or throws a NullPointerException
 * naming the ID that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The disclaimer TextView, located by tv_disclaimer beneath the root.
   */
  @NonNull
  public final TextView tvDisclaimer;

  private MarketDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller has to add the root view wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_market_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDisclaimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      return new MarketDisclaimerBinding((LinearLayout) rootView, tvDisclaimer);
    }
    // Runs only after a break, and with a single lookup id can only be tv_disclaimer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
