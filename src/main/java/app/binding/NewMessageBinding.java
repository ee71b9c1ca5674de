/*
 * Holds a typed reference to the one text view, which shows a message count, inside a layout whose
 * root is a LinearLayout. inflate builds the tree, attaches it to parent only on request, and
 * calls bind, which checks that single id or throws.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class NewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView messageCount;

  private NewMessageBinding(@NonNull LinearLayout root, @NonNull TextView messageCount) {
    this.root = root;
    this.messageCount = messageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(LayoutRes.popwindow_new_message2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed: a miss is reported right here, naming the
    // resource of tv_message_count.
    int id = IdRes.tv_message_count;
    TextView messageCount = ViewBindings.findChildViewById(rootView, id);
    if (messageCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a different root type fails with ClassCastException.
    return new NewMessageBinding((LinearLayout) rootView, messageCount);
  }
}
