/*
 * Binds the IPO list screen layout, whose ConstraintLayout root holds a content FrameLayout, a
 * custom two-button toggle and two included layouts. bind finds each child by id in a fixed order.
 * For each of the two includes, it passes the found view to that nested binding's own bind, so
 * this binding also gives typed access to the included views. The first lookup that returns null
 * stops the sequence, and its id is turned into the error message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.TwoToggleButtonLayout;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final IncludeLayoutTipBinding tipBinding;

  @NonNull
  public final CommonTitle2025Binding titleBinding;

  @NonNull
  public final TwoToggleButtonLayout toggleLayout;

  private IpoListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull IncludeLayoutTipBinding tipBinding, @NonNull CommonTitle2025Binding titleBinding,
      @NonNull TwoToggleButtonLayout toggleLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tipBinding = tipBinding;
    this.titleBinding = titleBinding;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_ipo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpoListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_tip;
      View layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }
      // The nested bind runs before layout_title is looked up. A missing view inside the tip
      // include therefore fails with that binding's error first, even if layout_title is also
      // absent.
      IncludeLayoutTipBinding tipBinding = IncludeLayoutTipBinding.bind(layoutTip);

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // As with the tip include, the title include is bound only after its container view was
      // found, so the nested bind never receives null.
      CommonTitle2025Binding titleBinding = CommonTitle2025Binding.bind(layoutTitle);

      id = AppResources.IdRes.layout_toggle;
      // This assignment throws ClassCastException if the view at layout_toggle is not a
      // TwoToggleButtonLayout.
      TwoToggleButtonLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      return new IpoListBinding((ConstraintLayout) rootView, contentLayout, tipBinding, titleBinding,
          toggleLayout);
    }
    // id holds the last lookup attempted, which is the one that failed, because every break comes
    // right after the assignment for its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
