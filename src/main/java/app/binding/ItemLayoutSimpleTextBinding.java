/*
 * Binds the item_layout_simple_text layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the tv_content and view_bottom children by ID and wraps them,
 * with the root, in one immutable holder. If a child is absent, it throws an exception that names
 * the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ItemLayoutSimpleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewBottom;

  private ItemLayoutSimpleTextBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContent,
      @NonNull View viewBottom) {
    this.root = root;
    this.tvContent = tvContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout params from it, and attaching is
    // left to the next step, so a caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_layout_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSimpleTextBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the child that was missing;
    // lookups stop at the first miss.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemLayoutSimpleTextBinding((ConstraintLayout) rootView, tvContent, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
