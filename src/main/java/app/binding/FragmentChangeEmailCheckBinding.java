/*
 * Gives typed access to the five views of the change-email verification screen: the confirm
 * control, send button, code field, error text and top text. Inflate creates the layout without
 * attaching it, attaches it by hand if asked, then calls bind. Bind resolves each ID in order and
 * returns a binding only when all five are found. Otherwise it throws a NullPointerException
 * naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class FragmentChangeEmailCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView topContentText;

  private FragmentChangeEmailCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView okText, @NonNull Button sendButton,
      @NonNull EditText verifyCodeEdit, @NonNull TextView errorText,
      @NonNull TextView topContentText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.verifyCodeEdit = verifyCodeEdit;
    this.okText = okText;
    this.errorText = errorText;
    this.topContentText = topContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the parent is only used
    // there and for layout parameters.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_change_email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The view under btn_ok is bound as an AppCompatTextView, not a Button, so the layout
      // element with this ID must be a text view of that type.
      id = AppResources.IdRes.btn_ok;
      AppCompatTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_send;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.edt_verify_code;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      // The error and top texts are looked up last, so if several IDs are missing the message
      // names the earliest in this order.
      id = AppResources.IdRes.tv_error_message;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_content;
      TextView topContentText = ViewBindings.findChildViewById(rootView, id);
      if (topContentText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; other types throw ClassCastException
      // here after every lookup has succeeded.
      return new FragmentChangeEmailCheckBinding((LinearLayout) rootView, okText, sendButton,
          verifyCodeEdit, errorText, topContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
