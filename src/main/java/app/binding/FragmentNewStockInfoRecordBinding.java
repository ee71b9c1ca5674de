/*
 * Wraps the fragment_new_stock_info_record layout: a RelativeLayout root holding a
 * PullToRefreshRecycleView list. The inflate overloads create the tree and pass it to bind. bind
 * looks up the list by id and stores the root twice, once for getRoot and once as rootLayout. If
 * the list is missing, it throws a NullPointerException naming lv_new_stock_info.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.support.PullToRefreshRecycleView;

public final class FragmentNewStockInfoRecordBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final PullToRefreshRecycleView stockInfoList;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  private FragmentNewStockInfoRecordBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull PullToRefreshRecycleView stockInfoList,
      @androidx.annotation.NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.stockInfoList = stockInfoList;
    this.rootLayout = rootLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentNewStockInfoRecordBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentNewStockInfoRecordBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_stock_info_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentNewStockInfoRecordBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_new_stock_info;
      // This is the only child lookup, and the view with this id must be a
      // PullToRefreshRecycleView.
      PullToRefreshRecycleView stockInfoList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stockInfoList == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      // The root is passed as both the first and third argument, so rootLayout and getRoot return
      // the same object. The cast above throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentNewStockInfoRecordBinding(rootLayout, stockInfoList, rootLayout);
    }
    // Reachable only when lv_new_stock_info was not found, so id always holds that resource at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
