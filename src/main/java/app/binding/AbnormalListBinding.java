/*
 * Turns the abnormal-list layout into typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind resolves both required children by ID and
 * either returns a binding holding them or throws naming the first child it could not find. All
 * references are fixed in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AbnormalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAbnormal;

  @NonNull
  public final TextView tvContent;

  private AbnormalListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAbnormal,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgAbnormal = imgAbnormal;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbnormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbnormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching stays false here and is done by addView instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_abnormal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbnormalListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = AppResources.IdRes.img_abnormal;
      ImageView imgAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormal == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AbnormalListBinding((ConstraintLayout) rootView, imgAbnormal, tvContent);
    }
    // id still holds the ID whose lookup failed; e.g. with img_abnormal present and tv_content
    // absent, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
