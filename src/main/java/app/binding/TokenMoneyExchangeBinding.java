/*
 * Binds a LinearLayout root to its one required TextView, tvExchange. Both inflate overloads end
 * in bind, which finds tv_exchange by id and either builds the binding or throws a
 * NullPointerException naming that id.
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

/**
 * Binding class for layout {@link AppResources.LayoutRes#item_token_money_exchange}.
 */
public final class TokenMoneyExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvExchange;

  private TokenMoneyExchangeBinding(@NonNull LinearLayout root, @NonNull TextView tvExchange) {
    this.root = root;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TokenMoneyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenMoneyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation and never by the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_token_money_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenMoneyExchangeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // With a single lookup, a break can only mean tv_exchange was not found, so the message always
    // names it.
    missingId: {
      id = AppResources.IdRes.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TokenMoneyExchangeBinding((LinearLayout) rootView, tvExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
