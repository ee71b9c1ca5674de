/*
 * Binds the message-classification layout, a LinearLayout root with one required ListView. The
 * root is exposed twice, through getRoot and as contentRoot. inflate builds the tree and delegates
 * to bind, which can also be called on a root that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ActivityMyMessageClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout contentRoot;

  private ActivityMyMessageClassificationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull LinearLayout contentRoot) {
    this.rootView = rootView;
    this.listView = listView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_my_message_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageClassificationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Only listView is looked up, so it is the only id this error path can report.
    missingId: {
      id = AppResources.IdRes.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // contentRoot is not found by lookup: it is the root view cast to LinearLayout, so
      // contentRoot and getRoot() return the same object.
      LinearLayout contentRoot = (LinearLayout) rootView;

      return new ActivityMyMessageClassificationBinding((LinearLayout) rootView, listView,
          contentRoot);
    }
    // The numeric id is resolved to its resource name, so a missing listView produces a message
    // naming listView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
