/*
 * Wraps the include_layout_no_data_list layout, a ConstraintLayout root holding an ImageView and a
 * TextView, in a holder. inflate creates the tree and defers to bind, which returns a holder only
 * after both ids are found.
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

import com.ixsaren.jcstock.R;

public final class LayoutNoDataListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAbnormal;

  @NonNull
  public final TextView tvContent;

  private LayoutNoDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAbnormal, @NonNull TextView tvContent) {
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
  public static LayoutNoDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflated root as the value passed to bind; attaching, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_layout_no_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_abnormal;
      ImageView imgAbnormal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout gives
      // ClassCastException instead of the missing-view error.
      return new LayoutNoDataListBinding((ConstraintLayout) rootView, imgAbnormal, tvContent);
    }
    // img_abnormal is checked first, so when both views are absent the message names img_abnormal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
