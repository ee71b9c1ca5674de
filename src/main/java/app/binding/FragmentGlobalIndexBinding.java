/*
 * Wraps the fragment_global_index layout, whose LinearLayout root must contain one
 * PullToRefreshListView under expand_list_global_index. With a single required view, bind needs no
 * labeled block. It does one lookup and throws naming the id when it is absent; otherwise it casts
 * the root and builds a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGlobalIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Pull-to-refresh list from com.handmark.pulltorefresh.library. A different widget type under
   * this id throws ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final PullToRefreshListView listView;

  private FragmentGlobalIndexBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_global_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalIndexBinding bind(@NonNull View rootView) {
    int id = R.id.expand_list_global_index;
    PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the list was found, so a missing list is reported before a
    // wrong root type.
    return new FragmentGlobalIndexBinding((LinearLayout) rootView, listView);
  }
}
