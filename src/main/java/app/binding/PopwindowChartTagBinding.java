/*
 * Binds a popup layout: a LinearLayout root with six required children, namely a ShadowLayout, a
 * JCListView, a ConstraintLayout and three TextViews, all exposed as final fields. The inflate
 * overloads create the view tree and always finish in bind, which can also be called on an
 * existing root. bind resolves each child by id in turn and returns a binding only when all six
 * exist. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;
import com.ixsaren.jcstock.view.ShadowLayout;

public final class PopwindowChartTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout layoutPhoto;

  @NonNull
  public final JCListView listView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvKey;

  private PopwindowChartTagBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layoutPhoto, @NonNull JCListView listView, @NonNull ConstraintLayout topView,
      @NonNull TextView tvCount, @NonNull TextView tvDetails, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.layoutPhoto = layoutPhoto;
    this.listView = listView;
    this.topView = topView;
    this.tvCount = tvCount;
    this.tvDetails = tvDetails;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowChartTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowChartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens once, via addView; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_chart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowChartTagBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The id layout_photoid feeds the field layoutPhoto. Lookups then run in field order:
      // listview, topview, tv_count, tv_details, tv_key.
      id = AppResources.IdRes.layout_photoid;
      ShadowLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      // This uses the lower-case id listview, a different IdRes field from the listView id used by
      // the message-classification binding.
      id = AppResources.IdRes.listview;
      JCListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = AppResources.IdRes.topview;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PopwindowChartTagBinding((LinearLayout) rootView, layoutPhoto, listView, topView,
          tvCount, tvDetails, tvKey);
    }
    // For example, with the first four children found and tv_details missing, id holds tv_details
    // and the message names it. tv_key is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
