/*
 * Binds the skin setting screen: a LinearLayout root with a RadioGroup and three RadioButtons.
 * bind resolves the buttons and then the group by id under the root, so it checks only that each
 * view exists, not that the buttons sit inside the group. Any absent view stops binding with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class SkinSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdSkinBlue;

  @NonNull
  public final RadioButton rdSkinFollowSys;

  @NonNull
  public final RadioButton rdSkinLuna;

  /**
   * Looked up last, after the buttons; a missing group is reported only when all three buttons are
   * present.
   */
  @NonNull
  public final RadioGroup rgSkinType;

  private SkinSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rdSkinBlue,
      @NonNull RadioButton rdSkinFollowSys, @NonNull RadioButton rdSkinLuna,
      @NonNull RadioGroup rgSkinType) {
    this.rootView = rootView;
    this.rdSkinBlue = rdSkinBlue;
    this.rdSkinFollowSys = rdSkinFollowSys;
    this.rdSkinLuna = rdSkinLuna;
    this.rgSkinType = rgSkinType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(LayoutRes.activity_skin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    missingId: {
      id = IdRes.rd_skin_blue;
      RadioButton rdSkinBlue = ViewBindings.findChildViewById(rootView, id);
      if (rdSkinBlue == null) {
        break missingId;
      }

      id = IdRes.rd_skin_follow_sys;
      RadioButton rdSkinFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (rdSkinFollowSys == null) {
        break missingId;
      }

      id = IdRes.rd_skin_luna;
      RadioButton rdSkinLuna = ViewBindings.findChildViewById(rootView, id);
      if (rdSkinLuna == null) {
        break missingId;
      }

      id = IdRes.rg_skin_type;
      RadioGroup rgSkinType = ViewBindings.findChildViewById(rootView, id);
      if (rgSkinType == null) {
        break missingId;
      }

      // Root is cast to LinearLayout; other root types throw ClassCastException.
      return new SkinSettingBinding((LinearLayout) rootView, rdSkinBlue, rdSkinFollowSys, rdSkinLuna,
          rgSkinType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
