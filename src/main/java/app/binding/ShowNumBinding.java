/*
 * Holds typed references to a layout with two TextViews, one under the ID button and one for a
 * phone number, inside a LinearLayout root. inflate creates the root, and bind looks up button
 * first, then tv_phonenumber. The binding is built only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ShowNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under the ID button must be a TextView or a subclass; a view
   * of another type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView tvPhonenumber;

  private ShowNumBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView tvPhonenumber) {
    this.rootView = rootView;
    this.button = button;
    this.tvPhonenumber = tvPhonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView, so a parent must be passed whenever
    // attaching is requested.
    View root = inflater.inflate(R.layout.activity_show_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }
      TextView tvPhonenumber = ViewBindings.findChildViewById(rootView, R.id.tv_phonenumber);
      if (tvPhonenumber == null) {
        id = R.id.tv_phonenumber;
        break missingId;
      }
      return new ShowNumBinding((LinearLayout) rootView, button, tvPhonenumber);
    }
    // Reached only by a break, so id always holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
