/*
 * Binds the dialog_fingerprint_container layout: its LinearLayout root, a content area, a nested
 * fingerprint section, a button row, and the cancel and OK texts. inflate builds the view tree and
 * hands it to bind. bind resolves each child by id in a fixed order and wraps the fingerprint
 * section in its own binding. It throws with the name of the first id it cannot find.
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

import com.ixsaren.jcstock.R;

public final class FingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a binding over the child with id ll_content_fingerprint rather than a plain view, so
   * that child's inner views are reached through the nested binding.
   */
  @NonNull
  public final DialogFingerprintContentBinding fingerprintContainer;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  private FingerprintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull DialogFingerprintContentBinding fingerprintContainer,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView cancelText,
      @NonNull TextView okText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fingerprintContainer = fingerprintContainer;
    this.buttonsLayout = buttonsLayout;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, because the inflater is told not to
    // attach. Attaching happens on the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fingerprint_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.content_view;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_content_fingerprint;
      View fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainer == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always gets a non-null
      // container view.
      DialogFingerprintContentBinding binding_fingerprintContainer = DialogFingerprintContentBinding.bind(fingerprintContainer);

      id = R.id.rl_jcdialog_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      return new FingerprintDialogBinding((LinearLayout) rootView, contentLayout,
          binding_fingerprintContainer, buttonsLayout, cancelText, okText);
    }
    // Only a break reaches this point, so id holds the lookup that failed. If tv_cancel is
    // missing, for example, the three earlier ids have passed, the message names tv_cancel, and
    // tv_ok is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
