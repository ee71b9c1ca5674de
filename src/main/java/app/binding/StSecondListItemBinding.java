/*
 * Binds a LinearLayout list item with two ImageViews, three TextViews, an EditText and a divider
 * View, exposing each through a final field. bind checks seven child ids in order and throws a
 * NullPointerException naming the first one that is absent. The container field is not looked up;
 * it is the root itself, so container and getRoot return the same object. The inflate overloads
 * inflate fragment_st_second_list_item and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StSecondListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivReset;

  /**
   * This is the same object as root. It is set from rootView rather than found by id, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText tvStockAmount;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final View vDivide;

  private StSecondListItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivDel,
      @NonNull ImageView ivReset, @NonNull LinearLayout container,
      @NonNull TextView stockCode, @NonNull TextView tvName,
      @NonNull EditText tvStockAmount, @NonNull TextView tvStockCode,
      @NonNull View vDivide) {
    this.root = root;
    this.ivDel = ivDel;
    this.ivReset = ivReset;
    this.container = container;
    this.stockCode = stockCode;
    this.tvName = tvName;
    this.tvStockAmount = tvStockAmount;
    this.tvStockCode = tvStockCode;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StSecondListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      // There is no lookup and no null check here; the root view is used directly. If rootView is
      // not a LinearLayout, this cast throws ClassCastException before stock_code is even
      // searched.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.stock_code;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_amount;
      // The local requires an EditText at this id, not just any TextView.
      EditText tvStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      return new StSecondListItemBinding((LinearLayout) rootView, ivDel, ivReset, container,
          stockCode, tvName, tvStockAmount, tvStockCode, vDivide);
    }
    // id is left at the failed lookup. If iv_del and iv_reset are found but stock_code is not, the
    // message gives stock_code's resource name. The container step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StSecondListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StSecondListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_st_second_list_item, parent, false);
    // The view is attached here instead of by the inflater. If attachToParent is true and parent
    // is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
