/*
 * Wraps the popwindow_hktrade_venture layout, whose LinearLayout root must contain a LinearLayout
 * with id ll_qa; inflate creates the tree and bind checks for that one child before building the
 * instance.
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

public final class PopwindowHktradeVentureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQa;

  private PopwindowHktradeVentureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQa) {
    this.rootView = rootView;
    this.llQa = llQa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHktradeVentureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHktradeVentureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without receiving the view; it is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_hktrade_venture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowHktradeVentureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required child, reaching the code after this block always means ll_qa was not
    // found.
    missingId: {
      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root class throws ClassCastException here.
      return new PopwindowHktradeVentureBinding((LinearLayout) rootView, llQa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
