/*
 * Binds the trade record dialog layout to typed fields: a height-capped list view and a title
 * text. inflate builds the layout and passes its root to bind. bind finds both children by id and
 * returns a holder whose getRoot is the LinearLayout root. The first missing child ends binding
 * with an exception naming its id.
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

public final class TradeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List typed as ListViewWithMaxHeight, found under id listView.
   */
  @NonNull
  public final ListViewWithMaxHeight listView;

  /**
   * Title text view found under id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  private TradeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithMaxHeight listView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.dialog_trade_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      // If the view with this id is of another type, the assignment throws ClassCastException
      // before the null check.
      ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws.
      return new TradeRecordBinding((LinearLayout) rootView, listView, tvTitle);
    }
    // id holds the id that failed, e.g. tv_title when the list is found but the title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
