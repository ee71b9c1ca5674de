/*
 * Binds the layout_openaccount_progress view tree, exposing its root LinearLayout and four
 * TextViews found by ID. inflate creates the tree and hands it to bind. bind looks the four views
 * up in order from 1 to 4, stops at the first one that is absent, and only builds an instance when
 * all four are present.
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

public final class OpenAccountProgressBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView tvProcess1;

  @androidx.annotation.NonNull
  public final TextView tvProcess2;

  @androidx.annotation.NonNull
  public final TextView tvProcess3;

  @androidx.annotation.NonNull
  public final TextView tvProcess4;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private OpenAccountProgressBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView tvProcess1, @androidx.annotation.NonNull TextView tvProcess2,
      @androidx.annotation.NonNull TextView tvProcess3, @androidx.annotation.NonNull TextView tvProcess4) {
    this.root = root;
    this.tvProcess1 = tvProcess1;
    this.tvProcess2 = tvProcess2;
    this.tvProcess3 = tvProcess3;
    this.tvProcess4 = tvProcess4;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OpenAccountProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OpenAccountProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching happens on the next
    // lines, so the result is the inflated root, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_openaccount_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OpenAccountProgressBinding bind(@androidx.annotation.NonNull View rootView) {

    // Assigned before each lookup so that, after a break out of the labeled block, it holds the ID
    // that failed; if tv_process_1 and tv_process_2 are found but tv_process_3 is not, the message
    // names tv_process_3 and tv_process_4 is never searched.
    int id;
    missingId: {
      id = R.id.tv_process_1;
      TextView tvProcess1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess1 == null) {
        break missingId;
      }

      id = R.id.tv_process_2;
      TextView tvProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess2 == null) {
        break missingId;
      }

      id = R.id.tv_process_3;
      TextView tvProcess3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess3 == null) {
        break missingId;
      }

      id = R.id.tv_process_4;
      TextView tvProcess4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new OpenAccountProgressBinding((LinearLayout) rootView, tvProcess1, tvProcess2,
          tvProcess3, tvProcess4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
