/*
 * Binds the order_detail_transaction_header_attached layout, whose root must be a LinearLayout.
 * The inflate overloads inflate it without attaching and then pass it to bind, which wraps the
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

/**
 * Binding for order_detail_transaction_header_attached, the transaction header of a crypto order detail.
 */
public final class OrderDetailTransactionHeaderAttachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderDetailTransactionHeaderAttachedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static OrderDetailTransactionHeaderAttachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailTransactionHeaderAttachedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout parameters and adding is done
    // below.
    View root = inflater.inflate(AppResources.LayoutRes.order_detail_transaction_header_attached, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailTransactionHeaderAttachedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new OrderDetailTransactionHeaderAttachedBinding((LinearLayout) rootView);
  }
}
