/*
 * Binds the item_table_first_body_with_stock_type_new layout, whose LinearLayout root contains a
 * ConstraintLayout, a StockMarketTipView and several text views. inflate builds the tree and hands
 * it to bind. bind looks up six children by id in field order and throws a NullPointerException
 * naming the first one missing. The root is exposed twice, through getRoot and through the public
 * root field, and both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class TableFirstBodyWithStockTypeBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final StockMarketTipView marketTip;

  /**
   * Same LinearLayout as rootView; it is not looked up by id, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * tvCode and tvTitle are typed as AppCompatTextView, so the views with those ids must be that
   * class or a subclass or the assignment from the lookup throws ClassCastException; the other
   * text fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvCoveredOption;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TableFirstBodyWithStockTypeBinding2(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull StockMarketTipView marketTip,
      @NonNull LinearLayout root, @NonNull AppCompatTextView tvCode,
      @NonNull TextView tvCoveredOption, @NonNull TextView tvStatus, @NonNull TextView tvStatus2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.marketTip = marketTip;
    this.root = root;
    this.tvCode = tvCode;
    this.tvCoveredOption = tvCoveredOption;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFirstBodyWithStockTypeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFirstBodyWithStockTypeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation but is not attached to here;
    // only attachToParent true calls addView, which requires parent to be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.item_table_first_body_with_stock_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFirstBodyWithStockTypeBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by id, so id is not changed here; a root that is
      // not a LinearLayout throws ClassCastException at this point, before tv_code and the later
      // views are looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_covered_option;
      TextView tvCoveredOption = ViewBindings.findChildViewById(rootView, id);
      if (tvCoveredOption == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Example: if tv_status is found but tv_status2 is not, id holds tv_status2 at the break and
      // the message ends with that name.
      id = AppResources.IdRes.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TableFirstBodyWithStockTypeBinding2((LinearLayout) rootView, constraint, marketTip,
          root, tvCode, tvCoveredOption, tvStatus, tvStatus2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
