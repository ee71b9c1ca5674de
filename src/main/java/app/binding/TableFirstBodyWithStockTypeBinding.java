/*
 * Binds a table's first-column body cell for stock rows: a LinearLayout root that also serves as
 * container, plus code and title text views. inflate creates the layout and passes it to bind.
 * bind casts the root, then looks up the two text views, throwing if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableFirstBodyWithStockTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView code;

  /**
   * container is not looked up by id. It is the root itself, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private TableFirstBodyWithStockTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull TextView code, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.code = code;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TableFirstBodyWithStockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFirstBodyWithStockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_table_first_body_with_stock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFirstBodyWithStockTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException here. No missing-view message is produced in that case.
      LinearLayout container = (LinearLayout) rootView;

      // tv_code is checked before tv_title. If both are absent, the message names tv_code.
      id = AppResources.IdRes.tv_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed as both the root and container.
      return new TableFirstBodyWithStockTypeBinding((LinearLayout) rootView, container, code, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
