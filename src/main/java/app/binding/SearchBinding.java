/*
 * Binds the activity_search screen. It holds a title frame with a back button and a custom search
 * input layout, a result ListView, and separate default, no-data and error views with their image
 * and texts. inflate creates the tree from the layout and passes it to bind. bind resolves nine
 * children by id in a fixed order and takes the root itself as rootLayout. A binding is returned
 * only when every lookup succeeds; the first absent id stops the checks and becomes the message of
 * the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SearchEdittextLayout;
import com.ixsaren.jcstock.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared as SearchEdittextLayout, so the view under layout_search must be of that type.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final SearchEdittextLayout searchLayout;

  @NonNull
  public final ListView resultList;

  /**
   * The same object as rootView, exposed as a public field. It is not looked up by id, so no
   * missing-view check covers it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RelativeLayout defaultView;

  @NonNull
  public final RelativeLayout noDataView;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commonTitle,
      @NonNull ImageView errorImage, @NonNull TextView errorText, @NonNull ImageButton backButton,
      @NonNull SearchEdittextLayout searchLayout, @NonNull ListView resultList,
      @NonNull LinearLayout rootLayout, @NonNull TextView noDataText,
      @NonNull RelativeLayout defaultView, @NonNull RelativeLayout noDataView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.resultList = resultList;
    this.rootLayout = rootLayout;
    this.noDataText = noDataText;
    this.defaultView = defaultView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach. Adding happens on
    // the next step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.errorview_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorview_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_search;
      SearchEdittextLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.lv_result;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // The cast runs in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first six children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.view_default;
      RelativeLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      RelativeLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // rootLayout fills both the private root and the public field, so getRoot() and rootLayout
      // are the same view.
      return new SearchBinding(rootLayout, commonTitle, errorImage, errorText, backButton,
          searchLayout, resultList, rootLayout, noDataText, defaultView, noDataView);
    }
    // id is left at the failed lookup. A layout lacking view_default, for example, produces a
    // message naming view_default after the seven earlier lookups passed; rootLayout is not a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
