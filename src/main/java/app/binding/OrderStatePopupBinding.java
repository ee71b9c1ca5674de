/*
 * Holds typed references to the views of a popup whose root is a LinearLayout: a BubbleLayout plus
 * four state labels for all, dealt, unfilled and withdrawn orders. inflate builds the popup's view
 * tree and hands it to bind. bind looks up the bubble and then each label in order, and creates
 * the binding only when all five are present; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubblelayout;

  @NonNull
  public final TextView tvStateAll;

  @NonNull
  public final TextView tvStateDealdone;

  @NonNull
  public final TextView tvStateUnfilled;

  @NonNull
  public final TextView tvStateWithdrawn;

  private OrderStatePopupBinding(@NonNull LinearLayout rootView, @NonNull BubbleLayout bubblelayout,
      @NonNull TextView tvStateAll, @NonNull TextView tvStateDealdone,
      @NonNull TextView tvStateUnfilled, @NonNull TextView tvStateWithdrawn) {
    this.rootView = rootView;
    this.bubblelayout = bubblelayout;
    this.tvStateAll = tvStateAll;
    this.tvStateDealdone = tvStateDealdone;
    this.tvStateUnfilled = tvStateUnfilled;
    this.tvStateWithdrawn = tvStateWithdrawn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the popup root itself, which bind needs;
    // manual attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_hktrade_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bubblelayout;
      // The bubble is searched for beneath rootView like the labels, so rootView must be its
      // ancestor and not the BubbleLayout itself.
      BubbleLayout bubblelayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblelayout == null) {
        break missingId;
      }

      id = R.id.tv_state_all;
      TextView tvStateAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAll == null) {
        break missingId;
      }

      id = R.id.tv_state_dealdone;
      TextView tvStateDealdone = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDealdone == null) {
        break missingId;
      }

      id = R.id.tv_state_unfilled;
      TextView tvStateUnfilled = ViewBindings.findChildViewById(rootView, id);
      if (tvStateUnfilled == null) {
        break missingId;
      }

      id = R.id.tv_state_withdrawn;
      TextView tvStateWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvStateWithdrawn == null) {
        break missingId;
      }

      // The cast requires the popup root to be a LinearLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new OrderStatePopupBinding((LinearLayout) rootView, bubblelayout, tvStateAll,
          tvStateDealdone, tvStateUnfilled, tvStateWithdrawn);
    }
    // Converts the id of the failed lookup into its resource name for the message; later missing
    // ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
