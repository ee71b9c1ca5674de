/*
 * Binds the item_sliding_drawer_common_item layout, rooted at a ConstraintLayout, to final fields
 * for a title, an action label, three label-and-value text pairs, an apply container, a bottom
 * line and a spacer image. The inflate overloads produce the root and pass it to bind. bind looks
 * up the children by ID one after another and builds the binding only if none are missing. The
 * root appears both as rootView and as the public viewContainer field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ItemSlidingDrawerCommonItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as viewContainer, since bind passes the cast root
   * into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Value;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Value;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Value;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTopName;

  /**
   * Kept as a plain View, so any view class under view_bottom_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Not found by ID: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Held as an ImageView, so the view with ID view_space must be one or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final ImageView viewSpace;

  private ItemSlidingDrawerCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llApply, @NonNull TextView text1, @NonNull TextView text1Value,
      @NonNull TextView text2, @NonNull TextView text2Value, @NonNull TextView text3,
      @NonNull TextView text3Value, @NonNull TextView tvAction, @NonNull TextView tvTopName,
      @NonNull View viewBottomLine, @NonNull ConstraintLayout viewContainer,
      @NonNull ImageView viewSpace) {
    this.rootView = rootView;
    this.llApply = llApply;
    this.text1 = text1;
    this.text1Value = text1Value;
    this.text2 = text2;
    this.text2Value = text2Value;
    this.text3 = text3;
    this.text3Value = text3Value;
    this.tvAction = tvAction;
    this.tvTopName = tvTopName;
    this.viewBottomLine = viewBottomLine;
    this.viewContainer = viewContainer;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlidingDrawerCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container and the root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlidingDrawerCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(AppResources.LayoutRes.item_sliding_drawer_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlidingDrawerCommonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of the block with id naming that view. Only when all
    // eleven lookups succeed does control reach the return.
    missingId: {
      id = AppResources.IdRes.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_1_value;
      TextView text1Value = ViewBindings.findChildViewById(rootView, id);
      if (text1Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_2_value;
      TextView text2Value = ViewBindings.findChildViewById(rootView, id);
      if (text2Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.text_3_value;
      TextView text3Value = ViewBindings.findChildViewById(rootView, id);
      if (text3Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a ConstraintLayout, it throws a
      // ClassCastException only after the ten lookups above succeed, and before view_space is
      // checked.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = AppResources.IdRes.view_space;
      ImageView viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemSlidingDrawerCommonItemBinding((ConstraintLayout) rootView, llApply, text1,
          text1Value, text2, text2Value, text3, text3Value, tvAction, tvTopName, viewBottomLine,
          viewContainer, viewSpace);
    }
    // id holds the ID that failed, converted to its package:type/entry name. For example, a layout
    // without text_2_value yields a message ending in id/text_2_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
