/*
 * Holds typed references to a ShadowBubbleView and five text views inside a layout whose root is a
 * RelativeLayout. inflate builds the tree without attaching it, adds it to parent when asked, and
 * hands the root to bind. bind checks the six ids in a fixed order, building the binding only when
 * all are present and otherwise throwing, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;
import com.ixsaren.jcstock.view.ShadowBubbleView;

public final class PopupwindowEditStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShadowBubbleView bubbleLayout;

  @NonNull
  public final TextView bulkEdit;

  /**
   * Declared as AppCompatTextView, narrower than the other text fields, so the view under tv_del
   * must be that class or a subclass or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final TextView fixedTop;

  @NonNull
  public final TextView gotoTop;

  @NonNull
  public final TextView grouping;

  private PopupwindowEditStockBinding(@NonNull RelativeLayout root,
      @NonNull ShadowBubbleView bubbleLayout, @NonNull TextView bulkEdit,
      @NonNull AppCompatTextView delete, @NonNull TextView fixedTop, @NonNull TextView gotoTop,
      @NonNull TextView grouping) {
    this.root = root;
    this.bubbleLayout = bubbleLayout;
    this.bulkEdit = bulkEdit;
    this.delete = delete;
    this.fixedTop = fixedTop;
    this.gotoTop = gotoTop;
    this.grouping = grouping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupwindowEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root that bind casts; parent
    // only informs the layout parameters.
    View root = inflater.inflate(LayoutRes.popupwindow_edit_stock, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowEditStockBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Each miss breaks out with id left at that lookup. If bubblelayout and tv_bulk_edit are found
    // but tv_del is not, the message names tv_del and the last three ids are never checked.
    missingId: {
      id = IdRes.bubblelayout;
      ShadowBubbleView bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = IdRes.tv_bulk_edit;
      TextView bulkEdit = ViewBindings.findChildViewById(rootView, id);
      if (bulkEdit == null) {
        break missingId;
      }

      id = IdRes.tv_del;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = IdRes.tv_fixed_top;
      TextView fixedTop = ViewBindings.findChildViewById(rootView, id);
      if (fixedTop == null) {
        break missingId;
      }

      id = IdRes.tv_goto_top;
      TextView gotoTop = ViewBindings.findChildViewById(rootView, id);
      if (gotoTop == null) {
        break missingId;
      }

      id = IdRes.tv_grouping;
      TextView grouping = ViewBindings.findChildViewById(rootView, id);
      if (grouping == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to RelativeLayout, so a layout with
      // another root type throws ClassCastException at this point.
      return new PopupwindowEditStockBinding((RelativeLayout) rootView, bubbleLayout, bulkEdit,
          delete, fixedTop, gotoTop, grouping);
    }
    // The failed id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
