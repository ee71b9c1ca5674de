/*
 * Binds the layout_hk_account_detail_date_choose layout, whose root is a LinearLayout, into
 * sixteen typed fields. The fields are four image views, four numbered inner layouts, four
 * numbered text views and three more text views, plus container, which refers to the root itself.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the fifteen
 * children in a fixed order and builds the binding only when every one exists. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LayoutHkAccountDetailDateChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that container refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView trickImage1;

  @NonNull
  public final ImageView trickImage2;

  @NonNull
  public final ImageView trickImage3;

  @NonNull
  public final ImageView trickImage4;

  @NonNull
  public final LinearLayout view1Layout;

  @NonNull
  public final LinearLayout view2Layout;

  @NonNull
  public final LinearLayout view3Layout;

  @NonNull
  public final LinearLayout view4Layout;

  @NonNull
  public final TextView view1Text;

  @NonNull
  public final TextView view2Text;

  @NonNull
  public final TextView view3Text;

  @NonNull
  public final TextView view4Text;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView stopDateText;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as container.
   */
  private LayoutHkAccountDetailDateChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView trickImage1,
      @NonNull ImageView trickImage2, @NonNull ImageView trickImage3,
      @NonNull ImageView trickImage4, @NonNull LinearLayout view1Layout,
      @NonNull LinearLayout view2Layout, @NonNull LinearLayout view3Layout,
      @NonNull LinearLayout view4Layout, @NonNull TextView view1Text, @NonNull TextView view2Text,
      @NonNull TextView view3Text, @NonNull TextView view4Text, @NonNull TextView searchText,
      @NonNull TextView startDateText, @NonNull TextView stopDateText) {
    this.rootView = rootView;
    this.container = container;
    this.trickImage1 = trickImage1;
    this.trickImage2 = trickImage2;
    this.trickImage3 = trickImage3;
    this.trickImage4 = trickImage4;
    this.view1Layout = view1Layout;
    this.view2Layout = view2Layout;
    this.view3Layout = view3Layout;
    this.view4Layout = view4Layout;
    this.view1Text = view1Text;
    this.view2Text = view2Text;
    this.view3Text = view3Text;
    this.view4Text = view4Text;
    this.searchText = searchText;
    this.startDateText = startDateText;
    this.stopDateText = stopDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHkAccountDetailDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView. Inflation always uses attach
   * false, so bind receives the inflated root rather than the parent.
   */
  @NonNull
  public static LayoutHkAccountDetailDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_hk_account_detail_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHkAccountDetailDateChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException here, not with the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      // The four img_trick IDs are bound to trickImage1 through trickImage4 in matching order.
      id = AppResources.IdRes.img_trick_1;
      ImageView trickImage1 = ViewBindings.findChildViewById(rootView, id);
      if (trickImage1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_trick_2;
      ImageView trickImage2 = ViewBindings.findChildViewById(rootView, id);
      if (trickImage2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_trick_3;
      ImageView trickImage3 = ViewBindings.findChildViewById(rootView, id);
      if (trickImage3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_trick_4;
      ImageView trickImage4 = ViewBindings.findChildViewById(rootView, id);
      if (trickImage4 == null) {
        break missingId;
      }

      // ll_view_1 to ll_view_4 map to view1Layout to view4Layout. The index in each field name
      // matches the index in its ID, which code pairing a layout with its text or image relies on.
      id = AppResources.IdRes.ll_view_1;
      LinearLayout view1Layout = ViewBindings.findChildViewById(rootView, id);
      if (view1Layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_view_2;
      LinearLayout view2Layout = ViewBindings.findChildViewById(rootView, id);
      if (view2Layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_view_3;
      LinearLayout view3Layout = ViewBindings.findChildViewById(rootView, id);
      if (view3Layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_view_4;
      LinearLayout view4Layout = ViewBindings.findChildViewById(rootView, id);
      if (view4Layout == null) {
        break missingId;
      }

      // text_view_1 to text_view_4 map to view1Text to view4Text, following the same numbering as
      // the layouts and images above.
      id = AppResources.IdRes.text_view_1;
      TextView view1Text = ViewBindings.findChildViewById(rootView, id);
      if (view1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_view_2;
      TextView view2Text = ViewBindings.findChildViewById(rootView, id);
      if (view2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_view_3;
      TextView view3Text = ViewBindings.findChildViewById(rootView, id);
      if (view3Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_view_4;
      TextView view4Text = ViewBindings.findChildViewById(rootView, id);
      if (view4Text == null) {
        break missingId;
      }

      // The last three lookups, tv_search, tv_start_date and tv_stop_date, run only after all
      // twelve numbered views were found.
      id = AppResources.IdRes.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_start_date;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stop_date;
      TextView stopDateText = ViewBindings.findChildViewById(rootView, id);
      if (stopDateText == null) {
        break missingId;
      }

      // container and rootView receive the same cast root. Every other argument was checked as
      // non-null above.
      return new LayoutHkAccountDetailDateChooseBinding((LinearLayout) rootView, container,
          trickImage1, trickImage2, trickImage3, trickImage4, view1Layout, view2Layout, view3Layout,
          view4Layout, view1Text, view2Text, view3Text, view4Text, searchText, startDateText,
          stopDateText);
    }
    // Example: if img_trick_1 through ll_view_2 are found but ll_view_3 is missing, id is
    // ll_view_3 and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
