/*
 * Binds the account-choice popup: a BubbleLayout and two TextViews, one for crypto and one for
 * securities, under a LinearLayout root. inflate creates the view tree and optionally attaches it.
 * bind then resolves bubblelayout, tv_crypto and tv_security in that order. Construction happens
 * only after all three are found, so every public field is non-null.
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
import com.ixsaren.jcstock.R;

public final class TradeChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView tvCrypto;

  @NonNull
  public final TextView tvSecurity;

  /**
   * Private; only bind calls it.
   */
  private TradeChooseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView tvCrypto, @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.tvCrypto = tvCrypto;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only informs layout params; attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.popwindow_trade_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeChooseAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same bubblelayout ID as the conditional-record popup, but the lookup is confined to this
      // root, so the two never collide.
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, R.id.bubblelayout);
      if (bubbleLayout == null) {
        id = R.id.bubblelayout;
        break missingId;
      }
      TextView tvCrypto = ViewBindings.findChildViewById(rootView, R.id.tv_crypto);
      if (tvCrypto == null) {
        id = R.id.tv_crypto;
        break missingId;
      }
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, R.id.tv_security);
      if (tvSecurity == null) {
        id = R.id.tv_security;
        break missingId;
      }
      return new TradeChooseAccountBinding((LinearLayout) rootView, bubbleLayout, tvCrypto,
          tvSecurity);
    }
    // Example: a layout lacking tv_security passes the first two checks, sets id to
    // R.id.tv_security, and ends here with a message built from that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
