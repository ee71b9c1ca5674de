/*
 * Binds a list item laid out as a LinearLayout root with an ImageView, a nested LinearLayout and a
 * TextView, so the item is created and its views are found once rather than looked up on each use.
 * inflate inflates AppResources.LayoutRes.listitem_hot_search and passes the root to bind. bind
 * checks the three children in a fixed order and calls the private constructor only when all three
 * are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class HotSearchItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView btnAdd;

  @androidx.annotation.NonNull
  public final LinearLayout llBtnAdd;

  @androidx.annotation.NonNull
  public final TextView tvStocknamecode;

  private HotSearchItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView btnAdd, @androidx.annotation.NonNull LinearLayout llBtnAdd,
      @androidx.annotation.NonNull TextView tvStocknamecode) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llBtnAdd = llBtnAdd;
    this.tvStocknamecode = tvStocknamecode;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HotSearchItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HotSearchItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens through addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HotSearchItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run btn_add, ll_btn_add, tv_stocknamecode. With btn_add present and ll_btn_add
    // absent, the block is left with id set to IdRes.ll_btn_add, and tv_stocknamecode is never
    // searched.
    missingId: {
      id = AppResources.IdRes.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_btn_add;
      LinearLayout llBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAdd == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stocknamecode;
      TextView tvStocknamecode = ViewBindings.findChildViewById(rootView, id);
      if (tvStocknamecode == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other type
      // throws ClassCastException.
      return new HotSearchItemBinding((LinearLayout) rootView, btnAdd, llBtnAdd, tvStocknamecode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
