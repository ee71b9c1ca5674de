/*
 * Binds the include_layout_search layout, whose root is a ConstraintLayout holding a ClearEditText
 * and an AppCompatImageView. inflate builds the tree and delegates to bind, which finds both
 * children by id and builds the holder. If a child is missing, bind throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.ClearEditText;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final AppCompatImageView imageSearch;

  private IncludeLayoutSearchBinding(@NonNull ConstraintLayout root,
      @NonNull ClearEditText edtSearch, @NonNull AppCompatImageView imageSearch) {
    this.root = root;
    this.edtSearch = edtSearch;
    this.imageSearch = imageSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies only LayoutParams here; passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutSearchBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported below.
    int id;
    // edt_search is checked before image_search, so when both are missing only edt_search is
    // named.
    missingId: {
      id = AppResources.IdRes.edt_search;
      ClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.IdRes.image_search;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast fails otherwise, after both lookups have
      // passed.
      return new IncludeLayoutSearchBinding((ConstraintLayout) rootView, edtSearch, imageSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
