/*
 * Binds the message title row layout: a LinearLayout root, a date container with its text, and a
 * nested content section wrapped in its own NewMessageContentBinding. bind looks up the three
 * children by ID in a fixed order and builds the instance only when all are present. Otherwise it
 * throws, naming the first absent ID. Both inflate overloads inflate the layout and then hand it
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewMessageTitleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * The nested section is exposed as its binding object rather than as a raw view, so its own
   * child views are reached through it.
   */
  @androidx.annotation.NonNull
  public final NewMessageContentBinding contentBinding;

  @androidx.annotation.NonNull
  public final RelativeLayout dateLayout;

  @androidx.annotation.NonNull
  public final TextView dateText;

  private NewMessageTitleBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull NewMessageContentBinding contentBinding,
      @androidx.annotation.NonNull RelativeLayout dateLayout, @androidx.annotation.NonNull TextView dateText) {
    this.root = root;
    this.contentBinding = contentBinding;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewMessageTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, no layout params can be generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewMessageTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.listview_new_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewMessageTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_msg_content;
      // Fetched as a plain View because it is passed straight to the nested binding's bind and not
      // stored itself.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The nested bind runs before the date views are searched, so anything it throws propagates
      // from here uncaught and dateLayout and dateText are never looked up.
      NewMessageContentBinding binding_contentBinding = NewMessageContentBinding.bind(contentBinding);

      id = AppResources.IdRes.layout_msg_date;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes a LinearLayout root.
      return new NewMessageTitleBinding((LinearLayout) rootView, binding_contentBinding, dateLayout,
          dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
