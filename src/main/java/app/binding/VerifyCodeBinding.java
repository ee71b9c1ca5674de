/*
 * Inflates or wraps verify_code and exposes its root LinearLayout and seven required children: an
 * EditText, a PromptLayout, a plain View and four TextViews. inflate delegates to inflateInto,
 * which builds the tree and passes it to bind. bind resolves each child by id in a fixed order and
 * throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.base.view.PromptLayout;

/**
 * Binding for verify_code, the verification code step of log-in and registration.
 */
public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  /**
   * Typed as PromptLayout, so the view under error_layout must be that class or a subclass, or its
   * lookup throws ClassCastException.
   */
  @NonNull
  public final PromptLayout errorLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView resendButton;

  /**
   * Held as a plain View, so any view class is accepted for secondary_view.
   */
  @NonNull
  public final View secondaryView;

  @NonNull
  public final TextView titleText;

  private VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull PromptLayout errorLayout, @NonNull TextView hintText, @NonNull TextView nextButton, @NonNull TextView resendButton, @NonNull View secondaryView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.errorLayout = errorLayout;
    this.hintText = hintText;
    this.nextButton = nextButton;
    this.resendButton = resendButton;
    this.secondaryView = secondaryView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-taking overload is named inflateInto here, not inflate, so callers that need a
    // parent must call it by that name.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params; attachment is left to the explicit addView that follows.
    View root = inflater.inflate(AppResources.LayoutRes.verify_code, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = AppResources.IdRes.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = AppResources.IdRes.error_layout;
      PromptLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.IdRes.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.resend_button;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.secondary_view;
      // Example: if code_input through resend_button are present but secondary_view is not, the
      // block breaks here and the message names secondary_view. title_text is then never looked
      // up.
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new VerifyCodeBinding((LinearLayout) rootView, codeInput, errorLayout, hintText, nextButton, resendButton, secondaryView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
