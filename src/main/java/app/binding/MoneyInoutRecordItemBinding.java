/*
 * Gives typed, non-null access to the four text views of the listitem_money_inout_record layout,
 * so callers avoid repeated id lookups. Both inflate overloads hand the new view tree to bind.
 * bind resolves every child by id and throws before any instance exists if one is absent, so a
 * returned binding never holds a null field. The root view must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.AutoSizeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoneyInoutRecordItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AutoSizeTextView amount;

  @androidx.annotation.NonNull
  public final TextView control;

  @androidx.annotation.NonNull
  public final TextView datetime;

  @androidx.annotation.NonNull
  public final TextView moneyType;

  /**
   * Private, so bind is the only way to build one, and each argument has already passed its null
   * check there.
   */
  private MoneyInoutRecordItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AutoSizeTextView amount,
      @androidx.annotation.NonNull TextView control, @androidx.annotation.NonNull TextView datetime,
      @androidx.annotation.NonNull TextView moneyType) {
    this.rootView = rootView;
    this.amount = amount;
    this.control = control;
    this.datetime = datetime;
    this.moneyType = moneyType;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MoneyInoutRecordItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the inflater gets no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MoneyInoutRecordItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's layout params for that
    // parent without attaching it; attaching then happens only by hand below. A true
    // attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.listitem_money_inout_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MoneyInoutRecordItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always holds the id that was just tried. For
      // example, if tv_control and tv_datetime are both absent, the break happens at tv_control,
      // tv_datetime is never tried, and the message names tv_control.
      id = R.id.tv_amount;
      AutoSizeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.tv_moneytype;
      TextView moneyType = ViewBindings.findChildViewById(rootView, id);
      if (moneyType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all four lookups succeed.
      return new MoneyInoutRecordItemBinding((LinearLayout) rootView, amount, control, datetime,
          moneyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
