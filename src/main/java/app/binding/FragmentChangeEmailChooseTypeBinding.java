/*
 * Wraps the fragment_change_email_choose_type layout: a LinearLayout root with an email TextView
 * and a message TextView. The inflate overloads build the tree and pass it to bind. bind looks up
 * both texts in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

public final class FragmentChangeEmailChooseTypeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView emailText;

  @androidx.annotation.NonNull
  public final TextView messageText;

  private FragmentChangeEmailChooseTypeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView emailText,
      @androidx.annotation.NonNull TextView messageText) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.messageText = messageText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentChangeEmailChooseTypeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentChangeEmailChooseTypeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_email_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentChangeEmailChooseTypeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Kept outside the labeled block so its last value survives the break and identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.tv_email;
      TextView emailText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Reached only if tv_email was found. If tv_email is absent, the block exits before this
      // point and the error names tv_email even when tv_message is also missing.
      id = R.id.tv_message;
      TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentChangeEmailChooseTypeBinding((LinearLayout) rootView, emailText,
          messageText);
    }
    // Resolves the numeric id to its full resource name, so the message reads like "Missing
    // required view with ID: <package>:id/tv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
