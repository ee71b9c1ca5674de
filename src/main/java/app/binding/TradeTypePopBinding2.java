/*
 * Binds the trade type popup item layout: a FrameLayout root holding a selection ImageView, a
 * ConstraintLayout item container, a TextView and a divider View. Field names differ from the IDs
 * they come from: selectImage from img_select, contentText from tv_content and divideView from
 * view_divide. bind checks img_select, layout_item, tv_content and view_divide in that order and
 * throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TradeTypePopBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final ImageView selectImage;

  /**
   * Arguments follow bind's lookup order rather than the field declaration order.
   */
  private TradeTypePopBinding2(@NonNull FrameLayout rootView, @NonNull ImageView selectImage,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView contentText,
      @NonNull View divideView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.divideView = divideView;
    this.layoutItem = layoutItem;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTypePopBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTypePopBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(AppResources.LayoutRes.item_layout_tradetype_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTypePopBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.img_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The view found here is stored as contentText.
      id = AppResources.IdRes.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divide;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; anything else throws a
      // ClassCastException.
      return new TradeTypePopBinding2((FrameLayout) rootView, selectImage, layoutItem, contentText,
          divideView);
    }
    // For example, a layout lacking only view_divide passes three checks and leaves id at
    // view_divide, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
