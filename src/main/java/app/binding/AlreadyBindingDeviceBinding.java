/*
 * Holds typed references to the views of the activity_already_binding_device layout. inflate
 * builds the view tree and always hands it to bind. bind finds the two required children by id
 * beneath the root and passes them to the private constructor, so every instance has all fields
 * set. The root must be a LinearLayout, since bind casts it, and getRoot returns that same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class AlreadyBindingDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout listBindingLayout;

  private AlreadyBindingDeviceBinding(@NonNull LinearLayout root, @NonNull ListView listView,
      @NonNull RelativeLayout listBindingLayout) {
    this.root = root;
    this.listView = listView;
    this.listBindingLayout = listBindingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlreadyBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters that suit it.
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_already_binding_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyBindingDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_listbinding;
      RelativeLayout listBindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listBindingLayout == null) {
        break missingId;
      }

      return new AlreadyBindingDeviceBinding((LinearLayout) rootView, listView,
          listBindingLayout);
    }
    // This line is reached only through a break, so id still holds the id whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
