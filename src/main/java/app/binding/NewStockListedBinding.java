/*
 * Binds the listed new-stock position layout: a LinearLayout root with two LinearLayout children
 * found under the btn_one and btn_two IDs. inflate builds the tree and delegates to bind, which
 * throws a NullPointerException naming the first missing ID.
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

public final class NewStockListedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout oneButton;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final LinearLayout container;

  private NewStockListedBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout oneButton,
      @NonNull LinearLayout twoLayout, @NonNull LinearLayout container) {
    this.rootLayout = rootLayout;
    this.oneButton = oneButton;
    this.twoLayout = twoLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewStockListedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_postion_newstock_listed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockListedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last ID tried, and breaking out of this block sends control to the message
    // built from it.
    missingId: {
      id = R.id.btn_one;
      LinearLayout oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.btn_two;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      // container is the root itself, not a lookup, so it and getRoot() return the same
      // LinearLayout. ViewBindings.findChildViewById searches only beneath the root, so the root's
      // own ID could not be found that way.
      LinearLayout container = (LinearLayout) rootView;

      return new NewStockListedBinding((LinearLayout) rootView, oneButton, twoLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
