/*
 * Binds the item_stock_transaction_left_fragment_noplace layout, whose LinearLayout root must
 * contain a Guideline, a ConstraintLayout and four text views. inflate builds the view tree and
 * passes its root to bind, which resolves each child in a fixed order and hands them to the
 * private constructor. The first child not found stops the sequence and is named in a
 * NullPointerException, so a binding is either complete or not created at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class StockTransactionLeftBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is guideline1, not guideline, so renaming that id in the layout
   * must be matched in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout llStockDetail;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Must be an AppCompatTextView or a subclass; a plain TextView with id tv_time would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  private StockTransactionLeftBinding2(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout llStockDetail,
      @NonNull TextView tvCount, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llStockDetail = llStockDetail;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransactionLeftBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransactionLeftBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_stock_transaction_left_fragment_noplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransactionLeftBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = IdRes.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.ll_stock_detail;
      ConstraintLayout llStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDetail == null) {
        break missingId;
      }

      id = IdRes.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = IdRes.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new StockTransactionLeftBinding2((LinearLayout) rootView, guideline, llStockDetail,
          tvCount, tvPrice, tvTag, tvTime);
    }
    // id holds the lookup that failed: a missing tv_tag leaves id at IdRes.tv_tag, and tv_time is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
