/*
 * Inflates the mail-receiver layout and binds its reset and corner images, a ShadowLayout, two
 * key/value text rows and a divider under a LinearLayout root. inflate always ends in bind. bind
 * checks the IDs in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. The root is exposed twice, through getRoot and through the
 * linearLayout field. All fields are final and fixed at construction.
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
import com.ixsaren.jcstock.view.ShadowLayout;

public final class StMailReceiverBinding implements ViewBinding {
  /**
   * The top of the bound tree and the same object as linearLayout, since bind casts rootView for
   * both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivRightTop;

  /**
   * Typed as the app's ShadowLayout. A view with this ID of any other type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ShadowLayout layoutPhotoid;

  /**
   * Not a looked-up child: bind assigns the root view itself, so this is another handle on
   * getRoot().
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvLine1Key;

  @NonNull
  public final TextView tvLine1Value;

  @NonNull
  public final TextView tvLine2Key;

  @NonNull
  public final TextView tvLine2Value;

  /**
   * Typed as plain View, so whatever class carries the v_divide ID is accepted.
   */
  @NonNull
  public final View vDivide;

  /**
   * Private: only bind constructs instances, after every required lookup has returned non-null.
   */
  private StMailReceiverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReset,
      @NonNull ImageView ivRightTop, @NonNull ShadowLayout layoutPhotoid,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvLine1Key,
      @NonNull TextView tvLine1Value, @NonNull TextView tvLine2Key,
      @NonNull TextView tvLine2Value, @NonNull View vDivide) {
    this.root = rootView;
    this.ivReset = ivReset;
    this.ivRightTop = ivRightTop;
    this.layoutPhotoid = layoutPhotoid;
    this.linearLayout = linearLayout;
    this.tvLine1Key = tvLine1Key;
    this.tvLine1Value = tvLine1Value;
    this.tvLine2Key = tvLine2Key;
    this.tvLine2Value = tvLine2Value;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StMailReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be turned into
    // LayoutParams; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StMailReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, even when attachToParent is true, so the view is added by the explicit
    // addView below. That call needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_st_mail_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StMailReceiverBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // iv_reset and iv_right_top resolve but layout_photoid does not, the message names
    // layout_photoid.
    missingId: {
      id = AppResources.IdRes.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_right_top;
      ImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_photoid;
      ShadowLayout layoutPhotoid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoid == null) {
        break missingId;
      }

      // This cast happens before the text views are looked up. A root of another type throws a
      // ClassCastException here, and the tv_line and v_divide IDs are then never checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_line1_key;
      TextView tvLine1Key = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value;
      TextView tvLine1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line2_key;
      TextView tvLine2Key = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Key == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line2_value;
      TextView tvLine2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Value == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The same cast as linearLayout, so root and linearLayout are one object.
      return new StMailReceiverBinding((LinearLayout) rootView, ivReset, ivRightTop, layoutPhotoid,
          linearLayout, tvLine1Key, tvLine1Value, tvLine2Key, tvLine2Value, vDivide);
    }
    // Builds the message from the full resource name of the last ID tried, looked up through the
    // bound view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
