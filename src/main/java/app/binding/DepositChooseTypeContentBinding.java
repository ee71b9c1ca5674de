/*
 * Turns the deposit choose-type item layout into typed view references for its icon, head
 * container and name text. inflate builds the tree from the layout resource and always routes
 * through bind. bind checks the three children in a fixed order and throws naming the first one
 * absent, so only a complete set reaches the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepositChooseTypeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final TextView tvBankName;

  private DepositChooseTypeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBankIcon, @NonNull ConstraintLayout layoutHead,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
    this.layoutHead = layoutHead;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositChooseTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams, so the returned root has none
    // from its layout attributes until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositChooseTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_type_content, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the view is already in the hierarchy if bind then throws for
      // a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositChooseTypeContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_head;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new DepositChooseTypeContentBinding((LinearLayout) rootView, ivBankIcon, layoutHead,
          tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
