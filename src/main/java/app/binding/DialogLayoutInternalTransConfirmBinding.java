/*
 * Binds the confirmation dialog for an internal transfer. It exposes four text views, for account
 * type, amount, currency and transfer direction, under a LinearLayout root. The inflate overloads
 * inflate the layout and call bind. bind resolves each text view by id in a fixed order and stops
 * at the first one not found, throwing a NullPointerException that names its resource.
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

public final class DialogLayoutInternalTransConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTransferDir;

  private DialogLayoutInternalTransConfirmBinding(@NonNull LinearLayout root,
      @NonNull TextView tvAccountType, @NonNull TextView tvAmount, @NonNull TextView tvCurrency,
      @NonNull TextView tvTransferDir) {
    this.root = root;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvTransferDir = tvTransferDir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutInternalTransConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutInternalTransConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params because the inflater is told not to attach;
    // the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_layout_internal_trans_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutInternalTransConfirmBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // For example, if tv_account_type is found but tv_amount is not, id still equals tv_amount
    // when the break lands. The message then names tv_amount, and tv_currency and tv_transfer_dir
    // are never looked up.
    missingId: {
      id = AppResources.IdRes.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_transfer_dir;
      TextView tvTransferDir = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDir == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new DialogLayoutInternalTransConfirmBinding((LinearLayout) rootView, tvAccountType,
          tvAmount, tvCurrency, tvTransferDir);
    }
    // Runs only on a break, when id holds the absent view's id; getResourceName supplies its
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
