/*
 * Binds a search row in a ConstraintLayout root made of a ClearEditText, an AppCompatImageView and
 * a plain View. bind resolves edt_search, image_search and view_bg in that order before building
 * the object, so each public field is non-null once bind returns. inflate builds the layout from
 * its resource and hands the root to bind, which is also the entry point for an already inflated
 * view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class OrderSelectCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final AppCompatImageView imageSearch;

  /**
   * Typed only as View, so any view class under view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private OrderSelectCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText edtSearch, @NonNull AppCompatImageView imageSearch, @NonNull View viewBg) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imageSearch = imageSearch;
    this.viewBg = viewBg;
  }

  @NonNull
  public static OrderSelectCodeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup; on failure it still holds that lookup's id, which
    // getResourceName turns into the resource name shown in the NullPointerException message.
    int id = R.IdRes.edt_search;
    ClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
    if (edtSearch != null) {
      id = R.IdRes.image_search;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch != null) {
        id = R.IdRes.view_bg;
        View view = ViewBindings.findChildViewById(rootView, id);
        // The root is cast only after all three children are found, so a root of another type
        // throws ClassCastException here rather than at the start.
        if (view != null)
          return new OrderSelectCodeBinding((ConstraintLayout)rootView, edtSearch, imageSearch, view); 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static OrderSelectCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSelectCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true,
    // addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.LayoutRes.layout_order_select_code_view, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
