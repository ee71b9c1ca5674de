/*
 * Holds typed references to a RelativeLayout root and its two required children, an ImageView and
 * a TextView. Callers either inflate the layout through one of the inflate overloads, both of
 * which end in bind, or pass an already inflated view straight to bind. bind resolves every child
 * before it builds the object, so a returned binding holds no null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DepositAgreeEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose90;

  @NonNull
  public final TextView tvFreeBorrowingFunds;

  private DepositAgreeEndBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose90, @NonNull TextView tvFreeBorrowingFunds) {
    this.rootView = rootView;
    this.ivChoose90 = ivChoose90;
    this.tvFreeBorrowingFunds = tvFreeBorrowingFunds;
  }

  @NonNull
  public static DepositAgreeEndBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failed lookup leaves its own id in place for the
    // message: if iv_choose90 is found but tv_free_borrowing_funds is not, the exception names
    // tv_free_borrowing_funds.
    int id = R.IdRes.iv_choose90;
    ImageView ivChoose90 = ViewBindings.findChildViewById(rootView, id);
    if (ivChoose90 != null) {
      id = R.IdRes.tv_free_borrowing_funds;
      TextView tvFreeBorrowingFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBorrowingFunds != null)
        return new DepositAgreeEndBinding((RelativeLayout)rootView, ivChoose90, tvFreeBorrowingFunds); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static DepositAgreeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositAgreeEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params for the root; attaching is
    // done separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.LayoutRes.layout_deposit90_agree_end, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
