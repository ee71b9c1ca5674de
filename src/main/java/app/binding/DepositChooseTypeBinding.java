/*
 * Binds the item_deposit_choose_type_edda_content layout, which shows a bank icon, bank name, user
 * name and user account inside a LinearLayout with a header ConstraintLayout. inflate produces the
 * view tree and bind fills the final fields, so every instance carries non-null references for all
 * five children. A missing id stops bind with a NullPointerException that names it.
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

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and public, so callers set texts and images directly on them; no state is kept
 * besides the views.
 */
public final class DepositChooseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvUserName;

  private DepositChooseTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBankIcon,
      @NonNull ConstraintLayout layoutHead, @NonNull TextView tvBankName,
      @NonNull TextView tvUserAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
    this.layoutHead = layoutHead;
    this.tvBankName = tvBankName;
    this.tvUserAccount = tvUserAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachment off, the inflater builds the root's layout parameters
    // for parent but does not add the root; adding happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deposit_choose_type_edda_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositChooseTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order: iv_bank_icon, layout_head, tv_bank_name, tv_user_account,
    // tv_user_name. The first one that is absent decides which id the error shows.
    missingId: {
      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups pass; any other root type
      // fails with ClassCastException.
      return new DepositChooseTypeBinding((LinearLayout) rootView, ivBankIcon, layoutHead,
          tvBankName, tvUserAccount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
