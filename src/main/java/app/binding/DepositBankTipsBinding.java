/*
 * Binds the deposit bank tips popup layout: a LinearLayout root holding a BubbleLayout and a tips
 * TextView. Both inflate overloads funnel into bind, which checks both children and either returns
 * a fully populated binding or throws.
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
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class DepositBankTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView tvTips;

  private DepositBankTipsBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositBankTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; with no parent, the root's layout_* attributes get
    // no params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositBankTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.popwindow_deposit_bank_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositBankTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if bubblelayout is
      // present but tv_tips is absent, id still holds IdRes.tv_tips when the block is left, so the
      // exception names tv_tips.
      id = IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DepositBankTipsBinding((LinearLayout) rootView, bubbleLayout, tvTips);
    }
    // Reached only via break, so id is the view that was not found; getResourceName turns it into
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
