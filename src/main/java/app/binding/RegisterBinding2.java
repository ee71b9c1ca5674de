/*
 * Binds the layout_register view tree, whose root is a ConstraintLayout. It exposes the
 * FrameLayout with ID fragment_content and the included layout_top view, which is wrapped in its
 * own TitleLayoutBinding. bind finds both views in turn and only then builds the instance;
 * otherwise it throws with the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.R;

public final class RegisterBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Holds a nested binding instead of a plain View, so the included title layout's own views are
   * reached through it.
   */
  @NonNull
  public final TitleLayoutBinding layoutTop;

  private RegisterBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull TitleLayoutBinding layoutTop) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View and then passed to TitleLayoutBinding.bind; any exception that
      // call throws goes straight to the caller, because it is outside the missing-ID path below.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      TitleLayoutBinding binding_layoutTop = TitleLayoutBinding.bind(layoutTop);

      return new RegisterBinding2((ConstraintLayout) rootView, fragmentContent, binding_layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
