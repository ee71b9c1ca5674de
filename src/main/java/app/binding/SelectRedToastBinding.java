/*
 * Binds a toast layout with a RelativeLayout root, an ImageView, a TextView and a plain View.
 * inflate inflates AppResources.LayoutRes.toast_layout_select_red and gives the root to bind. bind
 * looks up the three children in order and only then creates the binding; a missing child or a
 * root of another type ends in an exception instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class SelectRedToastBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgSelect;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View viewBg;

  private SelectRedToastBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imgSelect, @androidx.annotation.NonNull TextView tvContent,
      @androidx.annotation.NonNull View viewBg) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SelectRedToastBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and false: the root comes back detached, and any layout params it declares in XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SelectRedToastBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to the check
    // below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.toast_layout_select_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SelectRedToastBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is img_select, tv_content, view_bg. If img_select and tv_content are found and view_bg
    // is not, id holds IdRes.view_bg when the block is left.
    missingId: {
      id = AppResources.IdRes.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SelectRedToastBinding((RelativeLayout) rootView, imgSelect, tvContent, viewBg);
    }
    // The resource name of the id that failed becomes part of the NullPointerException message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
