/*
 * Binds the layout_adapter_market_prompt layout: a ConstraintLayout root holding the tv_delay text
 * and a divider view. inflate builds the tree and passes its root to bind, which finds both
 * children in that order. bind then returns a holder with fixed references, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class MarketPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDelay;

  /**
   * Looked up under id v_divide and held as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View divide;

  private MarketPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDelay,
      @NonNull View divide) {
    this.rootView = rootView;
    this.tvDelay = tvDelay;
    this.divide = divide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_market_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      // Example: with tv_delay present and v_divide absent, id is reassigned here before the
      // lookup, so the exception reports v_divide, not tv_delay.
      id = AppResources.IdRes.v_divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      return new MarketPromptBinding((ConstraintLayout) rootView, tvDelay, divide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
