/*
 * Inflates or wraps a three-step status layout and exposes its views as final fields: three step
 * icons, three step labels and two views between the steps. Both inflate overloads lead into bind.
 * bind looks each view up by id under the root and builds the binding only once all eight are
 * found; otherwise it throws before any instance exists. Nothing is reassigned after construction,
 * so callers simply read the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class BindBankStatusUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final View vStep1to2;

  @NonNull
  public final View vStep2to3;

  /**
   * Private, so instances come only from bind, and every field is non-null by the time a caller
   * sees it.
   */
  private BindBankStatusUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull View vStep1to2,
      @NonNull View vStep2to3) {
    this.rootView = rootView;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.vStep1to2 = vStep1to2;
    this.vStep2to3 = vStep2to3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindBankStatusUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBankStatusUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are generated, while attachToParent is
    // always false, so inflate returns this layout's root rather than the parent. Attaching is
    // done by hand below; if attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_bind_bank_status_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBankStatusUsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_step1;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at the assignment rather than with the missing-view error.
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.v_step1to2;
      View vStep1to2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1to2 == null) {
        break missingId;
      }

      id = R.id.v_step2to3;
      View vStep2to3 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2to3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new BindBankStatusUsBinding((LinearLayout) rootView, ivStep1, ivStep2, ivStep3,
          tvStep1, tvStep2, tvStep3, vStep1to2, vStep2to3);
    }
    // id still holds the lookup that failed. For example, if iv_step1 and iv_step2 are found but
    // iv_step3 is not, the message ends with the resource name id/iv_step3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
