/*
 * Gives typed access to the connect screen's layout, whose only required child is an image button.
 * inflate expands the layout and hands its root to bind. bind looks up the button by ID beneath
 * that root and throws a NullPointerException naming the resource when the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton connectButton;

  private ConnectActivityBinding(@NonNull LinearLayout root, @NonNull ImageButton connectButton) {
    this.root = root;
    this.connectButton = connectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConnectActivityBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the constructor and reaches the throw, with id still holding connect_button,
    // so the message names that resource.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.connect_button;
      ImageButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ConnectActivityBinding((LinearLayout) rootView, connectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; addView below
    // attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
