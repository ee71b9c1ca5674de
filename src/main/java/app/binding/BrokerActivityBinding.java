/*
 * Binds a layout whose LinearLayout root holds one required ListView, giving typed access to both.
 * inflate builds the view and passes it to bind, which throws a NullPointerException naming the id
 * when the list is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrokerActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ListView brokerList;

  private BrokerActivityBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ListView brokerList) {
    this.root = root;
    this.brokerList = brokerList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BrokerActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BrokerActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create fitting layout parameters. Attaching
    // is done by hand below and needs a non-null parent when requested.
    View root = inflater.inflate(AppResources.LayoutRes.activity_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BrokerActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResources.IdRes.broker_list;
      // Searches the root's descendants, not the root itself, so the list must sit inside the
      // root.
      ListView brokerList = ViewBindings.findChildViewById(rootView, id);
      if (brokerList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new BrokerActivityBinding((LinearLayout) rootView, brokerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
