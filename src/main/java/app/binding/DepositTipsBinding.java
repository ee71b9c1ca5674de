/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes eight child views as public final
 * fields: a RelativeLayout, two images, a nested LinearLayout and four text views. Callers get an
 * instance from inflate or bind. inflate only builds the tree from the layout resource and
 * delegates to bind, which checks eight ids in order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DepositTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView notRemindImage;

  @NonNull
  public final LinearLayout notRemindLayout;

  @NonNull
  public final TextView notRemindText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Private constructor: bind is the only path, so every field is set to a view already found in
   * the tree.
   */
  private DepositTipsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentView,
      @NonNull ImageView closeImage, @NonNull ImageView notRemindImage,
      @NonNull LinearLayout notRemindLayout, @NonNull TextView notRemindText,
      @NonNull TextView okText, @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.closeImage = closeImage;
    this.notRemindImage = notRemindImage;
    this.notRemindLayout = notRemindLayout;
    this.notRemindText = notRemindText;
    this.okText = okText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below so root
    // stays the layout root that bind expects.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_deposit_tips_cn, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.content_view;
      // content_view must be a RelativeLayout in this layout; another class at this id throws
      // ClassCastException on assignment instead of taking the null branch.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_not_remind_again;
      ImageView notRemindImage = ViewBindings.findChildViewById(rootView, id);
      if (notRemindImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_not_remind_again;
      LinearLayout notRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (notRemindLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_not_remind_again;
      TextView notRemindText = ViewBindings.findChildViewById(rootView, id);
      if (notRemindText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Last of eight checks. For example, if only tv_title is absent, id ends as tv_title's value
      // and the message names it.
      id = AppResources.IdRes.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast needs the layout's root element itself to be a
      // LinearLayout.
      return new DepositTipsBinding((LinearLayout) rootView, contentView, closeImage, notRemindImage,
          notRemindLayout, notRemindText, okText, tipsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
