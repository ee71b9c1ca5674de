/*
 * Wraps the layout_mycenter_gold view tree, holding its root LinearLayout and two child views
 * found by ID, so callers can use them without their own findViewById calls. Either inflate
 * overload creates the tree and hands it to bind, or bind can be called directly on a view that is
 * already inflated; in both cases bind checks both IDs before building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCenterGoldBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout llSeeDetails;

  @androidx.annotation.NonNull
  public final TextView tvOpenImmediately;

  private MyCenterGoldBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout llSeeDetails,
      @androidx.annotation.NonNull TextView tvOpenImmediately) {
    this.root = root;
    this.llSeeDetails = llSeeDetails;
    this.tvOpenImmediately = tvOpenImmediately;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MyCenterGoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards, so the returned root is
   * always the inflated layout and not the parent; attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @androidx.annotation.NonNull
  public static MyCenterGoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mycenter_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyCenterGoldBinding bind(@androidx.annotation.NonNull View rootView) {

    // Set before each lookup, so after a break it holds the ID that was not found; for example, if
    // tv_open_immediately is absent, id stays at R.id.tv_open_immediately and the message names
    // it.
    int id;
    missingId: {
      id = R.id.ll_see_details;
      LinearLayout llSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_open_immediately;
      TextView tvOpenImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenImmediately == null) {
        break missingId;
      }

      return new MyCenterGoldBinding((LinearLayout) rootView, llSeeDetails, tvOpenImmediately);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
