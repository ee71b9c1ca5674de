/*
 * Wraps the table body layout, item_table_first_body_with_stock_type_bottom, whose root
 * LinearLayout is the only bound view; inflate builds it and bind performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;

public final class TableFirstBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind assigns both from a single cast.
   */
  @NonNull
  public final LinearLayout tableBody;

  private TableFirstBodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tableBody) {
    this.rootView = rootView;
    this.tableBody = tableBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFirstBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFirstBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root, not the parent, is passed to bind.
    View root = inflater.inflate(AppResources.LayoutRes.item_table_first_body_with_stock_type_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFirstBodyBinding bind(@NonNull View rootView) {
    // With no id lookups, a null root would otherwise fail only at use. The explicit check fails
    // fast with the parameter name as its message. A non-null root of another type still fails the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout tableBody = (LinearLayout) rootView;

    return new TableFirstBodyBinding((LinearLayout) rootView, tableBody);
  }
}
