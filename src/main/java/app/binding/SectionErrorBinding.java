package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for {@link AppResources.LayoutRes#layout_section_error}.
 */
public final class SectionErrorBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. contentLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The root {@link LinearLayout} of this layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private SectionErrorBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_section_error}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link SectionErrorBinding}
   */
  @NonNull
  public static SectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static SectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, it is added below and needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_section_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_section_error}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link SectionErrorBinding}
   */
  @NonNull
  public static SectionErrorBinding bind(@NonNull View rootView) {
    // This check is needed because nothing else here dereferences rootView. Casting null succeeds,
    // so without it a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups: the root is the only view bound. A root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout contentLayout = (LinearLayout) rootView;
    return new SectionErrorBinding((LinearLayout) rootView, contentLayout);
  }
}
