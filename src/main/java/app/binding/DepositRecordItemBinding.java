/*
 * Holds typed references to the views of the list_item_deposit_record_list row so callers can
 * reach them without searching the tree again. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up the seven
 * required children by ID, in order, and passes them to the private constructor. The fields are
 * final and set once, so the binding never changes after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout `list_item_deposit_record_list`.
 * A view binding is a class that holds direct references to all views with a valid ID
 * inside a specific layout. You use a view binding in code
 * to avoid using the `findViewById()` method.
 */
public final class DepositRecordItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a tree with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellOrBuy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVoiceDate;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DepositRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCurrency,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvSellOrBuy,
      @NonNull TextView tvStatus, @NonNull TextView tvVoiceDate, @NonNull View viewBottom) {
    this.root = rootView;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvSellOrBuy = tvSellOrBuy;
    this.tvStatus = tvStatus;
    this.tvVoiceDate = tvVoiceDate;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DepositRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // returned view is the row root. Attaching happens separately below. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_deposit_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositRecordItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the missing view. If
    // tv_currency is found but tv_date is not, id holds tv_date when the block exits.
    missingId: {
      id = AppResources.IdRes.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sell_or_buy;
      TextView tvSellOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_date;
      TextView tvVoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DepositRecordItemBinding((ConstraintLayout) rootView, tvCurrency, tvDate, tvPrice,
          tvSellOrBuy, tvStatus, tvVoiceDate, viewBottom);
    }
    // getResourceName gives the full package:type/entry name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
