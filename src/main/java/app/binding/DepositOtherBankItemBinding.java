/*
 * Binds a LinearLayout item that must contain two ImageViews and a ConstraintLayout, checking them
 * in field order and exposing them as final fields. bind either returns a binding with all three
 * views set or throws a NullPointerException carrying the resource name of the first id it could
 * not find. Inflating goes through item_deposit_choose_type_otherbank and then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepositOtherBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBankDownarrow;

  @NonNull
  public final ImageView ivBankOther;

  @NonNull
  public final ConstraintLayout layoutHead;

  private DepositOtherBankItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivBankDownarrow, @NonNull ImageView ivBankOther,
      @NonNull ConstraintLayout layoutHead) {
    this.root = root;
    this.ivBankDownarrow = ivBankDownarrow;
    this.ivBankOther = ivBankOther;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DepositOtherBankItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_bank_downarrow;
      ImageView ivBankDownarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBankDownarrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_bank_other;
      ImageView ivBankOther = ViewBindings.findChildViewById(rootView, id);
      if (ivBankOther == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_head;
      // The assignment throws ClassCastException if the view at this id is not a ConstraintLayout.
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DepositOtherBankItemBinding((LinearLayout) rootView, ivBankDownarrow, ivBankOther,
          layoutHead);
    }
    // getResourceName puts the package, type and entry of the absent id in the message rather than
    // its number. If only layout_head is absent, that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DepositOtherBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositOtherBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_type_otherbank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
