/*
 * Binds a LinearLayout dialog layout whose single bound child is a ListViewWithMaxHeight, exposed
 * as listView; inflate builds the tree and delegates to bind, which throws if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;

public final class NewSharesRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewWithMaxHeight listView;

  private NewSharesRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithMaxHeight listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSharesRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSharesRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that root is the layout root that bind searches under.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_new_shares_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSharesRequestBinding bind(@NonNull View rootView) {
    // Leaves the block if the child view is missing; id then names it in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.listView;
      ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The list exists here; the cast additionally requires the layout root to be a LinearLayout.
      return new NewSharesRequestBinding((LinearLayout) rootView, listView);
    }
    // id still holds listView's value, the only id checked, so this names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
