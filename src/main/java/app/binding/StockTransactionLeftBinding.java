/*
 * Binds a stock transaction list item whose root is a LinearLayout containing two guidelines, a
 * stock detail ConstraintLayout, four plain text views for count, execution area, price and tag,
 * and an AppCompatTextView for time. inflate builds the item and bind resolves these seven
 * children in a fixed order, aborting at the first absent id with a NullPointerException naming
 * it. The holder keeps them as final public fields, so one binding is tied to exactly the view
 * tree it was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockTransactionLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Both guidelines must be present even though a guideline draws nothing; their ids are looked up
   * below the LinearLayout root, so they are found wherever they sit in that tree.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout stockDetailLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView executionAreaText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final AppCompatTextView timeText;

  private StockTransactionLeftBinding(@NonNull LinearLayout root,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout stockDetailLayout, @NonNull TextView countText,
      @NonNull TextView executionAreaText, @NonNull TextView priceText, @NonNull TextView tagText,
      @NonNull AppCompatTextView timeText) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.stockDetailLayout = stockDetailLayout;
    this.countText = countText;
    this.executionAreaText = executionAreaText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockTransactionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransactionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches; the flag decides, and
    // true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_stock_transaction_left_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransactionLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_detail;
      // The view with id ll_stock_detail is typed ConstraintLayout, so the layout must declare
      // that type under this id or binding throws ClassCastException.
      ConstraintLayout stockDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_execution_area;
      TextView executionAreaText = ViewBindings.findChildViewById(rootView, id);
      if (executionAreaText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // timeText is the only field typed AppCompatTextView, so a tv_time view of another class
      // fails on this assignment with ClassCastException, not through the missing-id path below.
      id = AppResources.IdRes.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast needs the item's root element to be a LinearLayout; a different root throws only
      // after all seven children were found.
      return new StockTransactionLeftBinding((LinearLayout) rootView, guideline1, guideline2,
          stockDetailLayout, countText, executionAreaText, priceText, tagText, timeText);
    }
    // id names the step that failed, for example tv_price when count and execution area were found
    // but price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
