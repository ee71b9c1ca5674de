/*
 * Binds a single line item: a ConstraintLayout root with a content text and a bottom view. inflate
 * produces the view and bind checks the text first, then the bottom view, throwing a
 * NullPointerException with the first absent id's name; a successful call returns a new holder
 * whose fields stay fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final View viewBottom;

  private SimpleLineItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView contentText, @NonNull View viewBottom) {
    this.root = root;
    this.contentText = contentText;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given; adding happens only through the
    // flag below.
    View root = inflater.inflate(AppResources.LayoutRes.item_layout_simple_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_content;
      // The content text must be an AppCompatTextView or subclass; a plain TextView under
      // tv_content fails this assignment with ClassCastException rather than the missing-view
      // error.
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast makes a ConstraintLayout top-level element a precondition of binding.
      return new SimpleLineItemBinding((ConstraintLayout) rootView, contentText, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
