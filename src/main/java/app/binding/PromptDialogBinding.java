/*
 * Binds the dialog_prompt layout, giving typed access to the dialog body, the title row and its
 * title text, the content text, a divider, and the cancel and OK buttons. The inflate overloads
 * create the view tree and pass it to bind. bind resolves seven children by id in a fixed order
 * and returns a binding only when every one is present. Otherwise it throws with the resource name
 * of the first missing id. The root must be a LinearLayout, because bind casts it before building
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class PromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertDialogLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any widget class under divide_line satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Button okButton;

  private PromptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialogLayout, @NonNull Button cancelButton,
      @NonNull TextView contentText, @NonNull TextView titleText, @NonNull View divider,
      @NonNull LinearLayout titleLayout, @NonNull Button okButton) {
    this.rootView = rootView;
    this.alertDialogLayout = alertDialogLayout;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.titleText = titleText;
    this.divider = divider;
    this.titleLayout = titleLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that passes no parent and does not attach. The inflater gets no container for the
    // root, so layout params declared on that root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true keeps the inflater from adding the view
    // itself. The next step adds it once, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_ll;
      LinearLayout alertDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_dialog_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // All seven lookups have passed by this point, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view exception.
      return new PromptDialogBinding((LinearLayout) rootView, alertDialogLayout, cancelButton,
          contentText, titleText, divider, titleLayout, okButton);
    }
    // Only a break reaches this point, so id names the failing lookup. If cancel_btn were missing,
    // alert_dialog_ll would already have passed, and the exception text would end with the
    // cancel_btn entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
