/*
 * Holds typed references to nine views under a LinearLayout root: a RelativeLayout container, a
 * drag-sort list, a delete-all row and six text labels. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then hands it to bind. bind looks each child up
 * by id in a fixed order and stops at the first one that is absent, so the object is built only
 * once every field can be filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.mobeta.android.dslv.DragSortListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code layout/activity_edit_stock_list.xml}.
 *
 */
public final class EditStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final DragSortListView dragListView;

  @NonNull
  public final LinearLayout deleteAllLayout;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView topName1Text;

  @NonNull
  public final TextView topName2Text;

  @NonNull
  public final TextView topName3Text;

  @NonNull
  public final TextView topName4Text;

  /**
   * Private, and called only from bind after every lookup succeeded, so no field is ever null.
   */
  private EditStockListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull DragSortListView dragListView,
      @NonNull LinearLayout deleteAllLayout, @NonNull TextView allText,
      @NonNull TextView deleteText, @NonNull TextView topName1Text,
      @NonNull TextView topName2Text, @NonNull TextView topName3Text,
      @NonNull TextView topName4Text) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dragListView = dragListView;
    this.deleteAllLayout = deleteAllLayout;
    this.allText = allText;
    this.deleteText = deleteText;
    this.topName1Text = topName1Text;
    this.topName2Text = topName2Text;
    this.topName3Text = topName3Text;
    this.topName4Text = topName4Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create layout params
    // suited to that parent; attaching, if wanted, happens separately below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_edit_stock_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStockListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // A break out of this labeled block skips the return and lands on the exception code after it,
    // so one throw site serves all nine lookups.
    missingId: {
      id = AppResources.IdRes.content_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent; the assignment also casts, so a view of another type throws
      // ClassCastException instead.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.drag_listview;
      DragSortListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_delete_all;
      LinearLayout deleteAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_name_1;
      TextView topName1Text = ViewBindings.findChildViewById(rootView, id);
      if (topName1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_name_2;
      TextView topName2Text = ViewBindings.findChildViewById(rootView, id);
      if (topName2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_name_3;
      TextView topName3Text = ViewBindings.findChildViewById(rootView, id);
      if (topName3Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_name_4;
      TextView topName4Text = ViewBindings.findChildViewById(rootView, id);
      if (topName4Text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every child was found.
      return new EditStockListBinding((LinearLayout) rootView, contentView, dragListView,
          deleteAllLayout, allText, deleteText, topName1Text, topName2Text, topName3Text,
          topName4Text);
    }
    // Example: if tv_all is absent after the first three lookups succeed, id still holds tv_all,
    // getResourceName gives its full package:type/entry name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
