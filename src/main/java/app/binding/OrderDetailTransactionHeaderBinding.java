package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for {@link AppResources.LayoutRes#layout_order_detail_transaction_header}.
 */
public final class OrderDetailTransactionHeaderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which casts it to ConstraintLayout after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The {@link Guideline} identified by {@link AppResources.IdRes#guideline_m1}.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * The {@link Guideline} identified by {@link AppResources.IdRes#guideline_m2}.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * A View that represents a closing date.
   */
  @NonNull
  public final TextView tvClosingDate;

  /**
   * Text view identified by {@link AppResources.IdRes#tv_opponent_key}.
   */
  @NonNull
  public final TextView tvOpponentKey;

  /**
   * Text view identified by {@link AppResources.IdRes#tv_traded}.
   */
  @NonNull
  public final TextView tvTraded;

  /**
   * A View that represents traded price for a transaction.
   */
  @NonNull
  public final TextView tvTradedPrice;

  /**
   * Private, so every instance comes from bind with all six children present.
   */
  private OrderDetailTransactionHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull TextView tvClosingDate, @NonNull TextView tvOpponentKey,
      @NonNull TextView tvTraded, @NonNull TextView tvTradedPrice) {
    this.root = root;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.tvClosingDate = tvClosingDate;
    this.tvOpponentKey = tvOpponentKey;
    this.tvTraded = tvTraded;
    this.tvTradedPrice = tvTradedPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_order_detail_transaction_header}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link OrderDetailTransactionHeaderBinding}
   */
  @NonNull
  public static OrderDetailTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static OrderDetailTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout's own root. parent only supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_order_detail_transaction_header, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_order_detail_transaction_header}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link OrderDetailTransactionHeaderBinding}
   */
  @NonNull
  public static OrderDetailTransactionHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // Guidelines are required like any other view. Field names do not follow the IDs:
      // guideline_m1 fills guidelineStart and guideline_m2 fills guidelineEnd.
      id = AppResources.IdRes.guideline_m1;
      // A view found under this ID that is not a Guideline throws ClassCastException rather than
      // being reported as missing.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_m2;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Lookups continue in field order, so with several views absent only the first is named.
      id = AppResources.IdRes.tv_closing_date;
      TextView tvClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_opponent_key;
      TextView tvOpponentKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_traded;
      TextView tvTraded = ViewBindings.findChildViewById(rootView, id);
      if (tvTraded == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_traded_price;
      TextView tvTradedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradedPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new OrderDetailTransactionHeaderBinding((ConstraintLayout) rootView, guidelineStart,
          guidelineEnd, tvClosingDate, tvOpponentKey, tvTraded, tvTradedPrice);
    }
    // id still holds the ID that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
