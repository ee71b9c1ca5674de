/*
 * Binds the activity_setting_fingerprint screen layout. inflate creates the tree and passes the
 * root to bind, which resolves six children by id and builds the binding only when every lookup
 * succeeds. The fields are fixed once constructed. The first missing view stops binding with an
 * exception that names its id.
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

/**
 * Instances come only from bind, either directly or through inflate.
 */
public final class SettingFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ImageView ivFingerprint;

  /**
   * A LinearLayout found by id, separate from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFingerprintTips1;

  @NonNull
  public final TextView tvFingerprintTips2;

  private SettingFingerprintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
      @NonNull ImageView ivFingerprint, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAgreement, @NonNull TextView tvFingerprintTips1,
      @NonNull TextView tvFingerprintTips2) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.ivFingerprint = ivFingerprint;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvFingerprintTips1 = tvFingerprintTips1;
    this.tvFingerprintTips2 = tvFingerprintTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag lets the inflater return the layout's own root. Attaching, if
    // requested, happens just after and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.activity_setting_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFingerprintBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error below.
    int id;
    // The ids are tried in sequence. Only the first one that fails is reported, even when later
    // views are missing too.
    missingId: {
      id = AppResources.IdRes.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_fingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_fingerprint_tips1;
      TextView tvFingerprintTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintTips1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_fingerprint_tips2;
      TextView tvFingerprintTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintTips2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new SettingFingerprintBinding((LinearLayout) rootView, btnAgree, ivFingerprint,
          llAgreement, tvAgreement, tvFingerprintTips1, tvFingerprintTips2);
    }
    // id here is whichever lookup broke out of the block, converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
