/*
 * Binds an image pager page: a zoomable PhotoView, a save text view and a description text under a
 * LinearLayout root. inflate builds the page and bind finds the three ids in the order iv_photo,
 * save_image_to_local, textViewIndicator. bind throws with the name of the first missing one or
 * returns the filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import uk.co.senab.photoview.PhotoView;

public final class PhotoPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final TextView photoDesc;

  /**
   * Parameters come in lookup order, imgView before imgSave, unlike the field order. The two
   * TextViews could be swapped without a compile error.
   */
  private PhotoPagerItemBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imgView,
      @NonNull TextView imgSave, @NonNull TextView photoDesc) {
    this.rootView = rootView;
    this.imgSave = imgSave;
    this.imgView = imgView;
    this.photoDesc = photoDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise the parent only supplies
    // layout params.
    View root = inflater.inflate(AppResources.LayoutRes.pageritem_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_photo;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResources.IdRes.save_image_to_local;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = AppResources.IdRes.textViewIndicator;
      TextView photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      // The root's type is checked only here, so a root that is not a LinearLayout passes all
      // lookups and then throws ClassCastException.
      return new PhotoPagerItemBinding((LinearLayout) rootView, imgView, imgSave, photoDesc);
    }
    // Example: if only textViewIndicator is absent, the first two lookups succeed and the message
    // names textViewIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
