/*
 * Binds the layout_trade_plus_minus_editview layout's views to typed fields. That layout has an
 * EditText flanked by two FrameLayouts named for minus and plus. inflate creates the view tree and
 * passes it to bind. bind finds the three views by id in order and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradePlusMinusEditViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * The minus and plus fields are FrameLayouts despite their tv prefix. Callers use them as
   * containers or click targets, not as TextViews.
   */
  @androidx.annotation.NonNull
  public final EditText editText;

  @androidx.annotation.NonNull
  public final FrameLayout tvMinus;

  @androidx.annotation.NonNull
  public final FrameLayout tvPlus;

  private TradePlusMinusEditViewBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull EditText editText, @androidx.annotation.NonNull FrameLayout tvMinus,
      @androidx.annotation.NonNull FrameLayout tvPlus) {
    this.root = root;
    this.editText = editText;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TradePlusMinusEditViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TradePlusMinusEditViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_plus_minus_editview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TradePlusMinusEditViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // Each lookup that returns null breaks out of this block to the throw. If edit_text exists but
    // tv_minus does not, tv_plus is never looked up and the error names tv_minus.
    missingId: {
      id = AppResources.IdRes.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_minus;
      FrameLayout tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_plus;
      FrameLayout tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TradePlusMinusEditViewBinding((ConstraintLayout) rootView, editText, tvMinus,
          tvPlus);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
