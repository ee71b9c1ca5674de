/*
 * Binds the pulldown_menu_sorttype layout: a radio group and two radio buttons under a
 * LinearLayout root. inflate builds the views, and bind looks up the two buttons first and then
 * the group. It throws with the first id it fails to find, so no instance is ever built with a
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsaren.jcstock.R;

public final class PulldownMenuSorttypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rdSort1 and rdSort2 are found on their own, separately from rgSorttype; bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final RadioButton rdSort1;

  @NonNull
  public final RadioButton rdSort2;

  @NonNull
  public final RadioGroup rgSorttype;

  private PulldownMenuSorttypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rdSort1, @NonNull RadioButton rdSort2,
      @NonNull RadioGroup rgSorttype) {
    this.rootView = rootView;
    this.rdSort1 = rdSort1;
    this.rdSort2 = rdSort2;
    this.rgSorttype = rgSorttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulldownMenuSorttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulldownMenuSorttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view joins it below just when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.pulldown_menu_sorttype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulldownMenuSorttypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rd_sort1;
      RadioButton rdSort1 = ViewBindings.findChildViewById(rootView, id);
      if (rdSort1 == null) {
        break missingId;
      }

      id = R.id.rd_sort2;
      RadioButton rdSort2 = ViewBindings.findChildViewById(rootView, id);
      if (rdSort2 == null) {
        break missingId;
      }

      id = R.id.rg_sorttype;
      RadioGroup rgSorttype = ViewBindings.findChildViewById(rootView, id);
      if (rgSorttype == null) {
        break missingId;
      }

      // Both buttons are RadioButtons, so passing them swapped would still compile; rdSort1 must
      // come before rdSort2 to match the constructor.
      return new PulldownMenuSorttypeBinding((LinearLayout) rootView, rdSort1, rdSort2, rgSorttype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
