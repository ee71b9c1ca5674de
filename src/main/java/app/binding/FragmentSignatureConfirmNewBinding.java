/*
 * Binds the signature confirmation layout. inflate builds it from
 * R.layout.fragment_signature_confirm_new, and bind collects a confirm TextView, a signature
 * ImageView and a statement TextView from below the root LinearLayout. If any lookup fails, bind
 * throws a NullPointerException naming the missing id.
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

import com.ixsaren.jcstock.R;

public final class FragmentSignatureConfirmNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final TextView tvStatement;

  private FragmentSignatureConfirmNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView imgSignature, @NonNull TextView tvStatement) {
    this.root = rootView;
    this.btnConfirm = btnConfirm;
    this.imgSignature = imgSignature;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignatureConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureConfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; the parent only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.fragment_signature_confirm_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureConfirmNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so a break leaves it on the view that failed. For
    // example, if img_signature is absent, the message names img_signature and tv_statement is not
    // searched.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // The cast happens here, after all three lookups, so a missing child is reported before a
      // non-LinearLayout root would fail.
      return new FragmentSignatureConfirmNewBinding((LinearLayout) rootView, btnConfirm,
          imgSignature, tvStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
