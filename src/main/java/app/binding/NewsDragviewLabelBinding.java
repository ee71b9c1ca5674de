/*
 * Binds a layout whose RelativeLayout root contains the iv_edit_subscribe ImageView and the
 * text_item TextView. Either inflate overload inflates it and passes the root to bind. bind finds
 * the two children, throwing on the first one missing. It also exposes the root itself a second
 * time as the layout field, so layout, rootView and getRoot all refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsDragviewLabelBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivEditSubscribe;

  @androidx.annotation.NonNull
  public final RelativeLayout layout;

  @androidx.annotation.NonNull
  public final TextView textItem;

  private NewsDragviewLabelBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivEditSubscribe,
      @androidx.annotation.NonNull RelativeLayout layout, @androidx.annotation.NonNull TextView textItem) {
    this.rootView = rootView;
    this.ivEditSubscribe = ivEditSubscribe;
    this.layout = layout;
    this.textItem = textItem;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewsDragviewLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsDragviewLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and never by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_news_dragview_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsDragviewLabelBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_edit_subscribe;
      ImageView ivEditSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSubscribe == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for. findChildViewById searches only below
      // the root, so the root could not be found that way. No null check is needed here, but a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = AppResources.IdRes.text_item;
      // Reached only after iv_edit_subscribe was found; if text_item is missing, id names it in
      // the message.
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new NewsDragviewLabelBinding((RelativeLayout) rootView, ivEditSubscribe, layout,
          textItem);
    }
    // Converts the last assigned ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
