/*
 * Binds a login popup whose LinearLayout root holds a BubbleLayout from the com.daasuu.bl library
 * and a ListView of area information, both required. inflate builds the tree and hands it to bind,
 * which returns a binding only when both children are found and otherwise throws with the missing
 * view's resource name.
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

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

public final class PopwindowPrefixNumberLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ListView lvAreaInfo;

  private PopwindowPrefixNumberLoginBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ListView lvAreaInfo) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.lvAreaInfo = lvAreaInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPrefixNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPrefixNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is handled by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_prefix_number_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPrefixNumberLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // bubblelayout is checked first, so if both children are missing only bubblelayout is
    // reported.
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_areainfo;
      ListView lvAreaInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvAreaInfo == null) {
        break missingId;
      }

      // Both children are non-null here. The root must be a LinearLayout for the cast to succeed.
      return new PopwindowPrefixNumberLoginBinding((LinearLayout) rootView, bubbleLayout,
          lvAreaInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
