/*
 * Binds the signature capture screen: a SignatureView, clear and save text buttons, tip and
 * statement text views, and the layouts that hold them. The inflate overloads expand the layout
 * and pass its root to bind. bind looks up all nine children by ID beneath that root in a fixed
 * order, stopping at the first missing one. It then throws a NullPointerException that names that
 * resource, so a partly built binding is never returned.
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

import com.ixsaren.jcstock.view.sign.SignatureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignatureNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Unlike root, this is a separate child found through the contentView ID, so it is not the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout layoutSignTips;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The clear and save controls are TextViews, not Buttons; they are bound only by type and ID,
   * with no listeners set here.
   */
  @NonNull
  public final TextView signClear;

  @NonNull
  public final TextView signSave;

  /**
   * The drawing surface; callers reach it through this field once bind has checked it is present.
   */
  @NonNull
  public final SignatureView signView;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvStatement;

  private SignatureNewBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout layoutSignTips,
      @NonNull LinearLayout linearLayout, @NonNull TextView signClear, @NonNull TextView signSave,
      @NonNull SignatureView signView, @NonNull TextView tvSignTips, @NonNull TextView tvStatement) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.relativeLayout = relativeLayout;
    this.layoutSignTips = layoutSignTips;
    this.linearLayout = linearLayout;
    this.signClear = signClear;
    this.signSave = signSave;
    this.signView = signView;
    this.tvSignTips = tvSignTips;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignatureNewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the view that failed.
    // For example, if sign_clear is present but sign_save is absent, the search stops there and
    // the message names sign_save.
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.contentView;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layout_sign_tips;
      LinearLayout layoutSignTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignTips == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.sign_clear;
      TextView signClear = ViewBindings.findChildViewById(rootView, id);
      if (signClear == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.sign_save;
      TextView signSave = ViewBindings.findChildViewById(rootView, id);
      if (signSave == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.signview;
      // The local fixes the type: a view with this ID that is not a SignatureView throws
      // ClassCastException instead of the missing-view error.
      SignatureView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_sign_tips;
      TextView tvSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTips == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // Only here is the root cast, so a non-LinearLayout root passes every lookup and then throws
      // ClassCastException.
      return new SignatureNewBinding((LinearLayout) rootView, contentLayout, relativeLayout,
          layoutSignTips, linearLayout, signClear, signSave, signView, tvSignTips, tvStatement);
    }
    // The message is built from the resource name of the failed ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignatureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by addView below when requested,
    // and that fails on a null parent.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_signature_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
