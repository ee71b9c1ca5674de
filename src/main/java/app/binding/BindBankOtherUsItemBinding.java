/*
 * Wraps a row layout whose root is a LinearLayout holding one required TextView, and gives typed
 * access to both. The inflate overloads build the view tree and pass it to bind. bind checks that
 * the text view is present and either returns the wrapper or throws an exception naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class BindBankOtherUsItemBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  /**
   * Holds the same object as root, because bind stores the cast root view in both fields.
   */
  @NonNull public final LinearLayout otherLayout;

  @NonNull public final TextView addOtherText;

  private BindBankOtherUsItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout otherLayout, @NonNull TextView addOtherText) {
    this.root = root;
    this.otherLayout = otherLayout;
    this.addOtherText = addOtherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BindBankOtherUsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBankOtherUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for the root's layout
    // params; attaching is done by hand below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_bind_bank_other_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBankOtherUsItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // This cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout otherLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_add_other;
      TextView addOtherText = ViewBindings.findChildViewById(rootView, id);
      if (addOtherText == null) {
        break missingId;
      }

      return new BindBankOtherUsItemBinding((LinearLayout) rootView, otherLayout, addOtherText);
    }
    // Only one id is ever tried, so id still holds tv_add_other and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
