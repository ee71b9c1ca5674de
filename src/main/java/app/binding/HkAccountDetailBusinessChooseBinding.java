/*
 * Binds a layout made of a LinearLayout root that contains one ListView with the ID list_view.
 * Either inflate overload inflates the layout and calls bind. bind checks that single child and
 * throws if it is absent, otherwise it wraps it. The listView field is therefore never null on an
 * instance.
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

public final class HkAccountDetailBusinessChooseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ListView listView;

  private HkAccountDetailBusinessChooseBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HkAccountDetailBusinessChooseBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HkAccountDetailBusinessChooseBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_hk_account_detail_business_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HkAccountDetailBusinessChooseBinding bind(@androidx.annotation.NonNull View rootView) {
    // With only one child to find, no labeled block is needed; the check and the failure path sit
    // inline.
    int id = AppResources.IdRes.list_view;
    ListView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      // Reports the ID's package:type/entry resource name in a NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires the root to be a LinearLayout; a different root type throws
    // ClassCastException.
    return new HkAccountDetailBusinessChooseBinding((LinearLayout) rootView, listView);
  }
}
