/*
 * Collects the views of the stock-transfer add-detail layout into one object, including a nested
 * binding for an included bottom section. inflate creates the layout and hands the root to bind,
 * which looks up each id in a fixed order. The bottom section is found as a plain View and passed
 * to LayoutBottomBinding.bind before the remaining ids are checked. Any absent id ends the chain
 * with a NullPointerException naming it, so a constructed instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStockTransferAddStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStockAmount;

  /**
   * Typed as AutoCompleteTextView, so the view under et_stock_code must be one or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etStockCode;

  /**
   * A child binding rather than a view; its own root is the view found under layout_bottom.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvHkToptips;

  private FragmentStockTransferAddStockDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStockAmount, @NonNull AutoCompleteTextView etStockCode,
      @NonNull LayoutBottomBinding layoutBottom, @NonNull LinearLayout container,
      @NonNull LinearLayout llTips, @NonNull TextView tvHkToptips) {
    this.rootView = rootView;
    this.etStockAmount = etStockAmount;
    this.etStockCode = etStockCode;
    this.layoutBottom = layoutBottom;
    this.container = container;
    this.llTips = llTips;
    this.tvHkToptips = tvHkToptips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTransferAddStockDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTransferAddStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, if requested, is done separately so bind
    // always gets the inflated root.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_add_stock_detail, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTransferAddStockDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Each break leaves id at the failed lookup and falls through to the throw below.
    missingId: {
      id = AppResources.IdRes.et_stock_amount;
      EditText etStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (etStockAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_stock_code;
      AutoCompleteTextView etStockCode = ViewBindings.findChildViewById(rootView, id);
      if (etStockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      // Typed only as View because only its presence is checked here; the views inside it are
      // resolved by LayoutBottomBinding.bind.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs before ll_tips and tv_hk_toptips are checked, so anything this call raises surfaces
      // ahead of those two lookups.
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

      // Root cast instead of a lookup, since findChildViewById searches only beneath the root; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hk_toptips;
      TextView tvHkToptips = ViewBindings.findChildViewById(rootView, id);
      if (tvHkToptips == null) {
        break missingId;
      }

      return new FragmentStockTransferAddStockDetailBinding((LinearLayout) rootView, etStockAmount,
          etStockCode, binding_layoutBottom, container, llTips, tvHkToptips);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
