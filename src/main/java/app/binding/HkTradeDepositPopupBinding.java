/*
 * Binds the popwindow_hktrade_deposit_two_cn layout and exposes its root LinearLayout, the two
 * LinearLayout containers ll_hk and ll_us, and the two header TextViews as final fields. Both
 * inflate overloads funnel into bind. bind looks up the four children in a fixed order, then
 * either builds the binding or throws with the name of the first id it could not find.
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

public final class HkTradeDepositPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHk;

  @NonNull
  public final LinearLayout llUs;

  @NonNull
  public final TextView tvDepositHeadHk;

  @NonNull
  public final TextView tvDepositHeadUs;

  private HkTradeDepositPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHk,
      @NonNull LinearLayout llUs, @NonNull TextView tvDepositHeadHk,
      @NonNull TextView tvDepositHeadUs) {
    this.rootView = rootView;
    this.llHk = llHk;
    this.llUs = llUs;
    this.tvDepositHeadHk = tvDepositHeadHk;
    this.tvDepositHeadUs = tvDepositHeadUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkTradeDepositPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkTradeDepositPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching is done manually below, so
    // bind always receives the inflated root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_hktrade_deposit_two_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkTradeDepositPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.ll_hk;
      LinearLayout llHk = ViewBindings.findChildViewById(rootView, id);
      if (llHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_us;
      LinearLayout llUs = ViewBindings.findChildViewById(rootView, id);
      if (llUs == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_head_hk;
      TextView tvDepositHeadHk = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositHeadHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deposit_head_us;
      TextView tvDepositHeadUs = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositHeadUs == null) {
        break missingId;
      }

      return new HkTradeDepositPopupBinding((LinearLayout) rootView, llHk, llUs, tvDepositHeadHk,
          tvDepositHeadUs);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, if ll_hk and ll_us are found but tv_deposit_head_hk is not, the message names
    // tv_deposit_head_hk. An id that is not a known resource makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
