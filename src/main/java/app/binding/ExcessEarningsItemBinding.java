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

/**
 * A view binding for the layout `listitem_excess_earnings_problems`.
 * A view binding is a class that holds direct references to all views with a valid ID
 * inside a specific layout. You use a view binding in code
 * to avoid using the `findViewById()` method.
 */
public final class ExcessEarningsItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. Changing the layout's top element
   * means changing this type and the cast together.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvExcessEarningsA;

  @NonNull
  public final TextView tvExcessEarningsQ;

  private ExcessEarningsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExcessEarningsA, @NonNull TextView tvExcessEarningsQ) {
    this.root = rootView;
    this.tvExcessEarningsA = tvExcessEarningsA;
    this.tvExcessEarningsQ = tvExcessEarningsQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExcessEarningsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcessEarningsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so the view returned is
    // the layout root.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_excess_earnings_problems, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcessEarningsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing, the A view's ID is the one
      // reported.
      id = AppResources.IdRes.tv_excess_earnings_a;
      TextView tvExcessEarningsA = ViewBindings.findChildViewById(rootView, id);
      if (tvExcessEarningsA == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_excess_earnings_q;
      TextView tvExcessEarningsQ = ViewBindings.findChildViewById(rootView, id);
      if (tvExcessEarningsQ == null) {
        break missingId;
      }

      return new ExcessEarningsItemBinding((LinearLayout) rootView, tvExcessEarningsA,
          tvExcessEarningsQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
