/*
 * Binds item_stock_transaction: a LinearLayout root with an inner LinearLayout ll_stock_detail,
 * the AppCompatTextViews tv_count and tv_time, and the TextViews tv_price and tv_tag. inflate
 * builds the tree and bind checks the five children in order, storing them in final fields that
 * point into that tree. The first child that cannot be found stops binding and raises an exception
 * with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class StockTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStockDetail;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final AppCompatTextView tvTime;

  private StockTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStockDetail, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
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
  public static StockTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the item root. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransactionItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before every lookup, so after a break it holds the failing one. For example, with
    // ll_stock_detail and tv_count present but tv_price absent, the message names tv_price.
    missingId: {
      id = R.id.ll_stock_detail;
      LinearLayout llStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDetail == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic lookup result is cast to AppCompatTextView on assignment, so a plain TextView
      // under this ID would throw ClassCastException here.
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new StockTransactionItemBinding((LinearLayout) rootView, llStockDetail, tvCount,
          tvPrice, tvTag, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
