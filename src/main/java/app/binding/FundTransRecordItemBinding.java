/*
 * Binds a fund transfer record row whose ConstraintLayout root holds amount, currency, direction,
 * status, date and secondary date texts, a status container and a bottom view. inflate produces
 * the tree and bind resolves the eight child ids in order. If any is absent, bind throws with the
 * resource name of the first one; otherwise it returns a binding with every field filled.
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

public final class FundTransRecordItemBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout; getRoot returns it with that type, and bind casts the inflated
   * root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView dirText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView viceDateText;

  /**
   * Arguments arrive in the lookup order of bind, with bottomView last even though its field is
   * declared first. Six of them are text views, so a reordering mistake among them would still
   * compile.
   */
  private FundTransRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout statusLayout, @NonNull TextView amountText,
      @NonNull TextView currencyText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView dirText, @NonNull TextView statusText,
      @NonNull TextView viceDateText, @NonNull View bottomView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.dateText = dateText;
    this.dirText = dirText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.viceDateText = viceDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundTransRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundTransRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_fund_trans_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundTransRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      // dateText and dirText are requested as AppCompatTextView. A plain TextView under these ids
      // would throw ClassCastException here instead of taking the missing-id path.
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dir;
      AppCompatTextView dirText = ViewBindings.findChildViewById(rootView, id);
      if (dirText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vice_date;
      TextView viceDateText = ViewBindings.findChildViewById(rootView, id);
      if (viceDateText == null) {
        break missingId;
      }

      // This is the last lookup, so view_bottom is reported only when all seven earlier views
      // exist.
      id = AppResources.IdRes.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new FundTransRecordItemBinding((ConstraintLayout) rootView, statusLayout, amountText,
          currencyText, dateText, dirText, statusText, viceDateText, bottomView);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
