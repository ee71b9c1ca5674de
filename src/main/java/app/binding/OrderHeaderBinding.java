/*
 * Binds the cancel-all-order header layout: a ConstraintLayout with three Guideline views, three
 * LinearLayout cells and three SortingTextView labels for code, direction/amount and price.
 * inflate builds the tree and passes it to bind. bind looks up each child by ID in a fixed order,
 * stops at the first one that is missing and throws a NullPointerException naming it. The finished
 * object exposes every found view as a public field and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.R;

public final class OrderHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Same instance as the root, set by casting rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout dirAmountLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final SortingTextView codeText;

  @NonNull
  public final SortingTextView dirAmountText;

  @NonNull
  public final SortingTextView priceText;

  private OrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout dirAmountLayout,
      @NonNull LinearLayout priceLayout, @NonNull SortingTextView codeText,
      @NonNull SortingTextView dirAmountText, @NonNull SortingTextView priceText) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.containerLayout = containerLayout;
    this.codeLayout = codeLayout;
    this.dirAmountLayout = dirAmountLayout;
    this.priceLayout = priceLayout;
    this.codeText = codeText;
    this.dirAmountText = dirAmountText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; with false, the
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.layout_cancel_all_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHeaderBinding bind(@NonNull View rootView) {
    // Guidelines are looked up first, then the cells, then the labels, and this order decides
    // which ID is reported when several are missing; for example, a layout lacking both ll_price
    // and tv_code reports ll_price.
    int id;
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Taken between the guideline and cell lookups. It needs no ID, so it never causes the early
      // exit, but a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.ll_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ll_dir_amount;
      LinearLayout dirAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dirAmountLayout == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      SortingTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_dir_amount;
      SortingTextView dirAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dirAmountText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SortingTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new OrderHeaderBinding((ConstraintLayout) rootView, guidelineLeft, guidelineMiddle,
          guidelineRight, containerLayout, codeLayout, dirAmountLayout, priceLayout, codeText,
          dirAmountText, priceText);
    }
    // Reached only by a break, so id is the ID of the view that was not found; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
