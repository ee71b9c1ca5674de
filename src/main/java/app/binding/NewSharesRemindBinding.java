/*
 * Binds the new shares reminder dialog layout to typed fields: a height-capped list view and a
 * text view. inflate builds the layout and passes its root to bind. bind finds both children by id
 * and returns a holder whose getRoot is the LinearLayout root. A missing child ends binding with
 * an exception naming its id.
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
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;

public final class NewSharesRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List typed as ListViewWithMaxHeight, found under id listView.
   */
  @NonNull
  public final ListViewWithMaxHeight listView;

  /**
   * Text view found under id tv_remind_size.
   */
  @NonNull
  public final TextView tvRemindSize;

  private NewSharesRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithMaxHeight listView, @NonNull TextView tvRemindSize) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvRemindSize = tvRemindSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSharesRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSharesRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true, a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.dialog_new_shares_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSharesRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      // A view with this id of another type makes this assignment throw ClassCastException before
      // the null check.
      ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_remind_size;
      TextView tvRemindSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSize == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws.
      return new NewSharesRemindBinding((LinearLayout) rootView, listView, tvRemindSize);
    }
    // id holds the id that failed, e.g. tv_remind_size when the list is present but the text view
    // is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
