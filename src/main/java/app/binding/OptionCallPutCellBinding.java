/*
 * Gives typed access to the FrameLayout root of one inflated cell layout and its four required
 * children: a LinearLayout, two TextViews and a plain View. inflate inflates the layout and hands
 * it to bind. bind finds each child by id and builds the holder through the private constructor
 * only when all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class OptionCallPutCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout optionTypeLayout;

  @NonNull
  public final TextView optionType1Text;

  @NonNull
  public final TextView optionType2Text;

  /**
   * Typed as a plain View, so a widget of any class with this id passes the lookup.
   */
  @NonNull
  public final View dividerView;

  private OptionCallPutCellBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout optionTypeLayout, @NonNull TextView optionType1Text,
      @NonNull TextView optionType2Text, @NonNull View dividerView) {
    this.root = root;
    this.optionTypeLayout = optionTypeLayout;
    this.optionType1Text = optionType1Text;
    this.optionType2Text = optionType2Text;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionCallPutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionCallPutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params size the cell. When attachToParent
    // is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_cell_option_callput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionCallPutCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.ll_option_type;
      LinearLayout optionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_option_type1;
      TextView optionType1Text = ViewBindings.findChildViewById(rootView, id);
      if (optionType1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_option_type2;
      TextView optionType2Text = ViewBindings.findChildViewById(rootView, id);
      if (optionType2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_option_type_divider;
      // This is the last check. If only v_option_type_divider is missing, the three earlier
      // lookups pass and id still holds the divider's id when the break leaves the block.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OptionCallPutCellBinding((FrameLayout) rootView, optionTypeLayout, optionType1Text,
          optionType2Text, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
