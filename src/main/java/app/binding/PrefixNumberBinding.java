/*
 * Wraps the view tree of the popwindow_prefix_number layout and exposes its single ListView. The
 * inflate overloads feed bind, which fails with a NullPointerException naming lv_areainfo when
 * that child is absent.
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

public final class PrefixNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView lvAreainfo;

  private PrefixNumberBinding(@NonNull LinearLayout root, @NonNull ListView lvAreainfo) {
    this.root = root;
    this.lvAreainfo = lvAreainfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrefixNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefixNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_prefix_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefixNumberBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold lv_areainfo when the block is left by break.
    missingId: {
      id = AppResources.IdRes.lv_areainfo;
      ListView lvAreainfo = ViewBindings.findChildViewById(rootView, id);
      if (lvAreainfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PrefixNumberBinding((LinearLayout) rootView, lvAreainfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
