/*
 * Collects the views of the result layout into one object so code can reach them without repeated
 * searches. inflate creates the layout and hands the root to bind. bind checks six ids in order
 * and throws NullPointerException naming the first absent one. The root is cast rather than looked
 * up and is stored as both rootView and container.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any view class extending TextView under this id passes the lookup's
   * cast.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutFail;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  /**
   * Private so only bind can create instances, after all six lookups succeed.
   */
  private CaResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivResult, @NonNull LinearLayout layoutFail,
      @NonNull LinearLayout llContent, @NonNull LinearLayout container,
      @NonNull TextView tvReason, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivResult = ivResult;
    this.layoutFail = layoutFail;
    this.llContent = llContent;
    this.container = container;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to generate layout params; attach is always false here and handled by
    // the addView step below.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_ca_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Any break jumps to the throw below with id left at the failed lookup, so only the first
    // missing view in this order is reported.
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

      // No lookup for the root, since findChildViewById searches only beneath it; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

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

      return new CaResultBinding((LinearLayout) rootView, btnConfirm, ivResult, layoutFail,
          llContent, container, tvReason, tvResult);
    }
    // Runs only after a break and resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
