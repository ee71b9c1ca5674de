/*
 * Binds a list row rooted in a FrameLayout to a selection ImageView, an inner LinearLayout and a
 * content TextView. Both inflate overloads end in bind, which resolves the three ids in order and
 * returns a binding only when all are present; otherwise it throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code layout/listitem_setting.xml}.
 *
 */
public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Private, so bind is the only place a binding is created, and its null checks always run first.
   */
  private SettingItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView selectImage,
      @NonNull LinearLayout settingLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.settingLayout = settingLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false keeps the row detached until the
    // optional addView.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    missingId: {
      // Searches the views below rootView but not rootView itself, so the root's own id would not
      // satisfy this lookup.
      id = AppResources.IdRes.img_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_item_setting;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new SettingItemBinding((FrameLayout) rootView, selectImage, settingLayout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
