/*
 * Binds the view_percent_3_color layout, a LinearLayout root that contains a LinearLayout with id
 * view_precent and four plain views with ids view_1, view_2, view_3 and view_other. inflate builds
 * the tree, and bind resolves these children, failing with the first missing id. It then stores
 * them in one instance whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.R;

public final class ViewPercent3ColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewOther;

  /**
   * Taken from the id view_precent; the field name and the id are spelled differently, so a search
   * for one spelling will not match the other.
   */
  @NonNull
  public final LinearLayout viewPercent;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  private ViewPercent3ColorBinding(@NonNull LinearLayout rootView, @NonNull View viewOne,
      @NonNull View viewOther, @NonNull LinearLayout viewPercent, @NonNull View viewThree,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.viewOther = viewOther;
    this.viewPercent = viewPercent;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercent3ColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPercent3ColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params; the view is added below only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_percent_3_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPercent3ColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run view_1, view_2, view_3, view_other, view_precent; if view_2 and view_other are
    // both absent, the exception names view_2.
    missingId: {
      id = R.id.view_1;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_2;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view_3;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }

      id = R.id.view_precent;
      LinearLayout viewPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent == null) {
        break missingId;
      }

      // The constructor takes its arguments in alphabetical order of field name, not lookup order,
      // so viewThree comes before viewTwo here. All four plain children are typed View, so a
      // misordered argument would compile unnoticed.
      return new ViewPercent3ColorBinding((LinearLayout) rootView, viewOne, viewOther, viewPercent,
          viewThree, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
