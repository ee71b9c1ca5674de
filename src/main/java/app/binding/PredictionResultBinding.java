/*
 * Binds the prediction result activity layout: its LinearLayout root and one required FrameLayout
 * child. Inflate builds the layout, attaches it by hand when asked, and calls bind. Bind finds the
 * child and throws a NullPointerException naming the ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PredictionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout realContent;

  private PredictionResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout realContent) {
    this.rootView = rootView;
    this.realContent = realContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_prediction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The FrameLayout is the only required child, so any missing-view error from this binding
      // names real_content.
      id = AppResources.IdRes.real_content;
      FrameLayout realContent = ViewBindings.findChildViewById(rootView, id);
      if (realContent == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type.
      return new PredictionResultBinding((LinearLayout) rootView, realContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
