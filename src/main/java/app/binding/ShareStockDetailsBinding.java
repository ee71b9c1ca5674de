/*
 * Binds the share stock details layout, a LinearLayout root with one required slogan image. bind
 * checks the image first and then exposes the root twice, as rootLayout and as content. Both names
 * therefore point to the same container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ShareStockDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView sloganImage;

  /**
   * Same LinearLayout as rootLayout, taken from a cast of rootView in bind.
   */
  @NonNull
  public final LinearLayout content;

  private ShareStockDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView sloganImage,
      @NonNull LinearLayout content) {
    this.rootLayout = rootLayout;
    this.sloganImage = sloganImage;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShareStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_share_stock_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareStockDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.iv_app_slogan;
      ImageView sloganImage = ViewBindings.findChildViewById(rootView, id);
      if (sloganImage == null) {
        break missingId;
      }

      // This cast comes after the image check, so a missing iv_app_slogan is reported before a
      // wrong root type would be.
      LinearLayout content = (LinearLayout) rootView;

      return new ShareStockDetailsBinding((LinearLayout) rootView, sloganImage, content);
    }
    // id is always iv_app_slogan at this point, because it is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
