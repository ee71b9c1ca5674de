/*
 * Binds a layout with a LinearLayout root, one Button, six RadioButtons and two RadioGroups into a
 * holder of final typed references. inflate builds the tree from a layout resource and passes its
 * root to bind. bind looks up the nine children by id in a fixed order and throws on the first one
 * missing; only when all nine are found does the private constructor run. Lookups search the whole
 * tree below the root, so bind does not depend on which RadioGroup holds which RadioButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TradesKeepOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnOnlineTimeCancel;

  @NonNull
  public final RadioButton rbOnlineHeighty;

  @NonNull
  public final RadioButton rbOnlineHtwenty;

  @NonNull
  public final RadioButton rbOnlineSixty;

  @NonNull
  public final RadioButton rbOnlineTen;

  @NonNull
  public final RadioButton rbOnlineThirty;

  @NonNull
  public final RadioButton rbOnlineTwenty;

  @NonNull
  public final RadioGroup rgOnlineTime1;

  @NonNull
  public final RadioGroup rgOnlineTime2;

  /**
   * Takes the root and the nine children in the order bind finds them; only bind calls it.
   */
  private TradesKeepOnlineBinding(@NonNull LinearLayout root,
      @NonNull Button btnOnlineTimeCancel, @NonNull RadioButton rbOnlineHeighty,
      @NonNull RadioButton rbOnlineHtwenty, @NonNull RadioButton rbOnlineSixty,
      @NonNull RadioButton rbOnlineTen, @NonNull RadioButton rbOnlineThirty,
      @NonNull RadioButton rbOnlineTwenty, @NonNull RadioGroup rgOnlineTime1,
      @NonNull RadioGroup rgOnlineTime2) {
    this.root = root;
    this.btnOnlineTimeCancel = btnOnlineTimeCancel;
    this.rbOnlineHeighty = rbOnlineHeighty;
    this.rbOnlineHtwenty = rbOnlineHtwenty;
    this.rbOnlineSixty = rbOnlineSixty;
    this.rbOnlineTen = rbOnlineTen;
    this.rbOnlineThirty = rbOnlineThirty;
    this.rbOnlineTwenty = rbOnlineTwenty;
    this.rgOnlineTime1 = rgOnlineTime1;
    this.rgOnlineTime2 = rgOnlineTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TradesKeepOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflate has no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradesKeepOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here, so it returns the new root instead of the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trades_keep_online, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradesKeepOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_online_time_cancel;
      // findChildViewById looks only below rootView, so the root itself never matches an id.
      Button btnOnlineTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineTimeCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_online_heighty;
      RadioButton rbOnlineHeighty = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineHeighty == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_online_htwenty;
      RadioButton rbOnlineHtwenty = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineHtwenty == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_online_sixty;
      RadioButton rbOnlineSixty = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineSixty == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_online_ten;
      RadioButton rbOnlineTen = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineTen == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_online_thirty;
      RadioButton rbOnlineThirty = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineThirty == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_online_twenty;
      RadioButton rbOnlineTwenty = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineTwenty == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_online_time1;
      // The cast to RadioGroup happens at this assignment. A view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      RadioGroup rgOnlineTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rgOnlineTime1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_online_time2;
      RadioGroup rgOnlineTime2 = ViewBindings.findChildViewById(rootView, id);
      if (rgOnlineTime2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all nine lookups have passed.
      return new TradesKeepOnlineBinding((LinearLayout) rootView, btnOnlineTimeCancel,
          rbOnlineHeighty, rbOnlineHtwenty, rbOnlineSixty, rbOnlineTen, rbOnlineThirty,
          rbOnlineTwenty, rgOnlineTime1, rgOnlineTime2);
    }
    // id holds the first absent id. For example, with the Button and rb_online_heighty found but
    // rb_online_htwenty missing, the message names rb_online_htwenty and the six later ids are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
