/*
 * Binds a three-cell row layout whose root is a FrameLayout, giving callers typed access to its
 * three text cells. The inflate overloads build the view and hand it to bind, which resolves the
 * cells in order one, two, three; the first absent id ends the lookup and becomes the message of a
 * NullPointerException, so later cells are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommissionCalculatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView cell1Text;

  @NonNull
  public final TextView cell2Text;

  @NonNull
  public final TextView cell3Text;

  private CommissionCalculatorItemBinding(@NonNull FrameLayout root,
      @NonNull AppCompatTextView cell1Text, @NonNull TextView cell2Text, @NonNull TextView cell3Text) {
    this.root = root;
    this.cell1Text = cell1Text;
    this.cell2Text = cell2Text;
    this.cell3Text = cell3Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommissionCalculatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not derived from any
    // container; use the three-argument form when the row's size attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionCalculatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_commission_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionCalculatorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_cell1;
      // Cell one is typed AppCompatTextView, not TextView, so the layout must produce that class
      // or a subclass here; a plain TextView throws ClassCastException.
      AppCompatTextView cell1Text = ViewBindings.findChildViewById(rootView, id);
      if (cell1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_cell2;
      TextView cell2Text = ViewBindings.findChildViewById(rootView, id);
      if (cell2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_cell3;
      TextView cell3Text = ViewBindings.findChildViewById(rootView, id);
      if (cell3Text == null) {
        break missingId;
      }

      // The root cast assumes the item layout's top-level element is a FrameLayout; any other root
      // type fails here with ClassCastException after all three cells were found.
      return new CommissionCalculatorItemBinding((FrameLayout) rootView, cell1Text, cell2Text,
          cell3Text);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/tv_cell2 when
    // cell two was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
