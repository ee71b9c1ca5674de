/*
 * Wraps a layout whose LinearLayout root holds one required text view and gives typed access to
 * both. Both inflate overloads finish in bind, and an already inflated view can also be passed to
 * bind directly. bind throws a NullPointerException when the text view is absent.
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

public final class BindBankTipsUsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout containerLayout;

  @NonNull public final TextView tipsText;

  private BindBankTipsUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindBankTipsUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBankTipsUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and
    // attaching stays with the addView below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.LayoutRes.item_bind_bank_tips_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBankTipsUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // containerLayout and rootView are the same object. The cast runs before the lookup, so a
      // root that is not a LinearLayout throws ClassCastException instead of the missing-view
      // error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new BindBankTipsUsBinding((LinearLayout) rootView, containerLayout, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
