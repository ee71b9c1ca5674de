/*
 * Binds a two-choice toggle layout, exposing two RadioButtons and their RadioGroup beneath a
 * ConstraintLayout root. inflate loads the include layout and forwards it to bind. bind finds the
 * buttons and the group in that order and returns a holder whose fields are all non-null, or
 * throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TwoToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnA;

  @NonNull
  public final RadioButton btnB;

  /**
   * A RadioGroup keeps its RadioButton children mutually exclusive, so if both buttons are its
   * children, checking one clears the other. The binding only stores references and does not check
   * that nesting.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private TwoToggleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnA,
      @NonNull RadioButton btnB, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; addView attaches it afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_two_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoToggleButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = AppResources.IdRes.btn_A;
      RadioButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_B;
      RadioButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = AppResources.IdRes.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new TwoToggleButtonBinding((ConstraintLayout) rootView, btnA, btnB, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
