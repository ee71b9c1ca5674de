/*
 * Binds the fragment_identity_authentication_result layout, whose root is a LinearLayout: a
 * confirm text view, a result image, result and reason text views, and two inner LinearLayouts.
 * bind looks up six children by id and takes the seventh reference, rlContainer, straight from the
 * root. It then either builds the binding or throws a NullPointerException naming the first absent
 * id.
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

public final class IdentityAuthenticationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutFail;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  private IdentityAuthenticationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivResult, @NonNull LinearLayout layoutFail,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvReason, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivResult = ivResult;
    this.layoutFail = layoutFail;
    this.llContent = llContent;
    this.rlContainer = rlContainer;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_identity_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityAuthenticationResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_fail;
      LinearLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // rlContainer is the root view itself, not a looked-up child, so it has no missing-id check,
      // and rlContainer and getRoot() return the same object. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rlContainer = (LinearLayout) rootView;

      // id still holds ll_content's value from before rlContainer, but it is overwritten here
      // before any further break, so a missing tv_reason is reported correctly.
      id = AppResources.IdRes.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new IdentityAuthenticationResultBinding((LinearLayout) rootView, btnConfirm, ivResult,
          layoutFail, llContent, rlContainer, tvReason, tvResult);
    }
    // Only a break reaches this line, so id is the failed lookup's id, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
