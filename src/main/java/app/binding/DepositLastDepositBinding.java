/*
 * Binds the last-deposit row layout, item_deposit_choose_region_lastdeposit, to typed fields: a
 * guideline, an icon, a nested LinearLayout and four text views. inflate creates the tree and
 * passes it to bind. bind looks the children up one by one by id and reuses the root itself as the
 * container. It throws a NullPointerException carrying the resource name of the first id it cannot
 * find. The returned object keeps the root for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepositLastDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, but it is looked up like any other child, so the
   * layout must contain it under guideline1 for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView depositAgainIcon;

  @NonNull
  public final LinearLayout lastDepositLayout;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns it by casting the root
   * rather than by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvBtnDepositAgain;

  @NonNull
  public final TextView tvLastDepositCurrency;

  @NonNull
  public final TextView tvLastDepositName;

  @NonNull
  public final TextView tvLastDepositType;

  private DepositLastDepositBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView depositAgainIcon, @NonNull LinearLayout lastDepositLayout,
      @NonNull LinearLayout container, @NonNull TextView tvBtnDepositAgain,
      @NonNull TextView tvLastDepositCurrency, @NonNull TextView tvLastDepositName,
      @NonNull TextView tvLastDepositType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.depositAgainIcon = depositAgainIcon;
    this.lastDepositLayout = lastDepositLayout;
    this.container = container;
    this.tvBtnDepositAgain = tvBtnDepositAgain;
    this.tvLastDepositCurrency = tvLastDepositCurrency;
    this.tvLastDepositName = tvLastDepositName;
    this.tvLastDepositType = tvLastDepositType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositLastDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositLastDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is handed to bind; attaching
    // happens only through the addView below.
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_region_lastdeposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositLastDepositBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. A break leaves it at the failed id, which the error message
    // then resolves to a name.
    int id;
    missingId: {
      id = AppResources.IdRes.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_deposit_again;
      ImageView depositAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositAgainIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_last_deposit;
      LinearLayout lastDepositLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDepositLayout == null) {
        break missingId;
      }

      // This is not an id lookup: the root itself becomes the container. A root that is not a
      // LinearLayout therefore throws ClassCastException here, but only after the first three
      // lookups have passed.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_btn_deposit_again;
      TextView tvBtnDepositAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDepositAgain == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_last_deposit_currency;
      TextView tvLastDepositCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDepositCurrency == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_last_deposit_name;
      TextView tvLastDepositName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDepositName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_last_deposit_type;
      TextView tvLastDepositType = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDepositType == null) {
        break missingId;
      }

      return new DepositLastDepositBinding((LinearLayout) rootView, guideline, depositAgainIcon,
          lastDepositLayout, container, tvBtnDepositAgain, tvLastDepositCurrency, tvLastDepositName,
          tvLastDepositType);
    }
    // Example: if tv_last_deposit_name is absent, the six checks before it pass and id is set to
    // that id. The break then skips the tv_last_deposit_type lookup, and the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
