/*
 * Holds typed references to the views of fragment_transaction_left under a ConstraintLayout root:
 * two Guidelines, a RecyclerView, five TextViews and a plain View. inflate builds the tree and
 * always delegates to bind. bind searches for the nine children by id in a fixed order and
 * constructs the instance only after every search succeeds. The references are final and set once
 * in the private constructor, so a binding stays tied to the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class TransactionLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView executionAreaKey;

  @NonNull
  public final TextView priceKey;

  @NonNull
  public final TextView timeKey;

  @NonNull
  public final TextView volKey;

  @NonNull
  public final View divider;

  private TransactionLeftBinding(@NonNull ConstraintLayout root, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull RecyclerView recyclerView,
      @NonNull TextView bottomTips, @NonNull TextView executionAreaKey, @NonNull TextView priceKey,
      @NonNull TextView timeKey, @NonNull TextView volKey, @NonNull View divider) {
    this.root = root;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.recyclerView = recyclerView;
    this.bottomTips = bottomTips;
    this.executionAreaKey = executionAreaKey;
    this.priceKey = priceKey;
    this.timeKey = timeKey;
    this.volKey = volKey;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to resolve against, and
    // nothing is attached. The caller must place getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below does that, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionLeftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup breaks to the error path with id set to that view. The nine lookups
    // run in the order listed, so an earlier missing view masks a later one.
    missingId: {
      id = R.id.guideline1;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.tv_execution_area_key;
      TextView executionAreaKey = ViewBindings.findChildViewById(rootView, id);
      if (executionAreaKey == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView priceKey = ViewBindings.findChildViewById(rootView, id);
      if (priceKey == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      TextView timeKey = ViewBindings.findChildViewById(rootView, id);
      if (timeKey == null) {
        break missingId;
      }

      id = R.id.tv_vol_key;
      TextView volKey = ViewBindings.findChildViewById(rootView, id);
      if (volKey == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets past all nine lookups and fails on this cast
      // with ClassCastException.
      return new TransactionLeftBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, recyclerView, bottomTips, executionAreaKey, priceKey, timeKey, volKey,
          divider);
    }
    // For example, if guideline1 is found but guideline2 is not, id is R.id.guideline2 here, and
    // its resource name follows the fixed prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
