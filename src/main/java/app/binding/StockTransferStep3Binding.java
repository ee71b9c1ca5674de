/*
 * Binds a screen layout whose LinearLayout root holds a ScrollView, a SeeAllListView list and an
 * included bottom bar. inflate creates the screen and passes it to bind, which resolves the scroll
 * view, then the bottom bar, then the list, aborting at the first absent id. The bottom bar is not
 * kept as a raw view but wrapped by BottomBtnBinding.bind, so the holder nests a second binding
 * for that part of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.transfer.SeeAllListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockTransferStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BottomBtnBinding bottomBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SeeAllListView listView;

  private StockTransferStep3Binding(@NonNull LinearLayout root,
      @NonNull ScrollView scrollView, @NonNull BottomBtnBinding bottomBar,
      @NonNull LinearLayout container, @NonNull SeeAllListView listView) {
    this.root = root;
    this.scrollView = scrollView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockTransferStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransferStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_transfer_step3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransferStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.content_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The found layout_bottom view is handed to BottomBtnBinding.bind, and the resulting nested
      // binding is what the holder stores; that call runs before lv_container is looked up.
      BottomBtnBinding bottomBar = BottomBtnBinding.bind(bottom);

      // container is the root view itself rather than a looked-up child, so it needs no id check
      // and always refers to the same object as getRoot().
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.IdRes.lv_container;
      SeeAllListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new StockTransferStep3Binding((LinearLayout) rootView, scrollView, bottomBar, root,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
