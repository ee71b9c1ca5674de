/*
 * Wraps the item_group_edit_stock layout in one object that holds its LinearLayout root and four
 * typed children. inflate builds the tree and hands it to bind, which can also be called on a tree
 * inflated elsewhere. bind either returns a complete instance or throws, so every field is set
 * once and is never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class GroupEditStockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vDividerTop;

  /**
   * Private, so bind is the only source of instances; the parameter order follows the alphabetical
   * ID order that bind uses.
   */
  private GroupEditStockItemBinding(@NonNull LinearLayout root, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvTip, @NonNull View vDividerTop) {
    this.root = root;
    this.cbAgree = cbAgree;
    this.layoutContent = layoutContent;
    this.tvTip = tvTip;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupEditStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupEditStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the inflater returns the item root rather than the parent, while
    // the parent still supplies layout params; with attachToParent true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_group_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupEditStockItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // IDs are tried alphabetically from cb_agree to v_divider_top, so when several are absent
      // the first in that order is named.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_divider_top;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new GroupEditStockItemBinding((LinearLayout) rootView, cbAgree, layoutContent, tvTip,
          vDividerTop);
    }
    // id still holds the lookup that failed; e.g. if cb_agree is found but layout_content is not,
    // getResourceName yields a package:id/layout_content name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
