/*
 * Binds a RelativeLayout root to eleven required children: four ImageViews in the ivProof series,
 * three in the ivProofCancel series and four RelativeLayouts in the rlProof series, plus
 * rootLayout. Both inflate overloads end in bind, which looks up each id in a fixed order, stops
 * at the first one missing and reports its resource name in a NullPointerException. Only a lookup
 * that resolves every child reaches the private constructor, so every public field of a returned
 * binding is non-null and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * Binding class for layout {@link AppResources.LayoutRes#layout_edda_upload_info}.
 */
public final class EddaUploadInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Four ivProof views are bound but only three ivProofCancel views, so ivProof4 has no
   * ivProofCancel4 field.
   */
  @NonNull
  public final ImageView ivProof1;

  @NonNull
  public final ImageView ivProof2;

  @NonNull
  public final ImageView ivProof3;

  @NonNull
  public final ImageView ivProof4;

  @NonNull
  public final ImageView ivProofCancel1;

  @NonNull
  public final ImageView ivProofCancel2;

  @NonNull
  public final ImageView ivProofCancel3;

  @NonNull
  public final RelativeLayout rlProof1;

  @NonNull
  public final RelativeLayout rlProof2;

  @NonNull
  public final RelativeLayout rlProof3;

  @NonNull
  public final RelativeLayout rlProof4;

  /**
   * Holds the same object as root, because bind casts rootView twice and passes it in both places.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private EddaUploadInfoBinding(@NonNull RelativeLayout root, @NonNull ImageView ivProof1,
      @NonNull ImageView ivProof2, @NonNull ImageView ivProof3, @NonNull ImageView ivProof4,
      @NonNull ImageView ivProofCancel1, @NonNull ImageView ivProofCancel2,
      @NonNull ImageView ivProofCancel3, @NonNull RelativeLayout rlProof1,
      @NonNull RelativeLayout rlProof2, @NonNull RelativeLayout rlProof3,
      @NonNull RelativeLayout rlProof4, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.ivProof1 = ivProof1;
    this.ivProof2 = ivProof2;
    this.ivProof3 = ivProof3;
    this.ivProof4 = ivProof4;
    this.ivProofCancel1 = ivProofCancel1;
    this.ivProofCancel2 = ivProofCancel2;
    this.ivProofCancel3 = ivProofCancel3;
    this.rlProof1 = rlProof1;
    this.rlProof2 = rlProof2;
    this.rlProof3 = rlProof3;
    this.rlProof4 = rlProof4;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EddaUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EddaUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching happens on the next lines,
    // so the binding is built from the inflated root in either case, and a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.LayoutRes.layout_edda_upload_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EddaUploadInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
    // With iv_proof_1 and iv_proof_2 present but iv_proof_3 missing, the error names iv_proof_3
    // and no later ids are checked.
    missingId: {
      id = AppResources.IdRes.iv_proof_1;
      ImageView ivProof1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProof1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_proof_2;
      ImageView ivProof2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProof2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_proof_3;
      ImageView ivProof3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProof3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_proof_4;
      ImageView ivProof4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProof4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_proof_cancel_1;
      ImageView ivProofCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProofCancel1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_proof_cancel_2;
      ImageView ivProofCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProofCancel2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_proof_cancel_3;
      ImageView ivProofCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProofCancel3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_proof_1;
      RelativeLayout rlProof1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProof1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_proof_2;
      RelativeLayout rlProof2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProof2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_proof_3;
      RelativeLayout rlProof3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProof3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_proof_4;
      RelativeLayout rlProof4 = ViewBindings.findChildViewById(rootView, id);
      if (rlProof4 == null) {
        break missingId;
      }

      // The root itself is not looked up: rootView is reused as rootLayout, and the cast fails
      // with ClassCastException if it is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new EddaUploadInfoBinding((RelativeLayout) rootView, ivProof1, ivProof2, ivProof3,
          ivProof4, ivProofCancel1, ivProofCancel2, ivProofCancel3, rlProof1, rlProof2, rlProof3,
          rlProof4, rootLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
