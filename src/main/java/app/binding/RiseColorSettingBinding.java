/*
 * Binds a settings layout whose root is a LinearLayout holding one RadioGroup and two
 * RadioButtons. inflate builds the tree from the layout resource and calls bind, which finds the
 * three views by id in a fixed order and throws naming the first one absent.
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

import com.ixsaren.jcstock.AppResources;

public final class RiseColorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdSkinGreenrise;

  @NonNull
  public final RadioButton rdSkinRedrise;

  @NonNull
  public final RadioGroup rgType;

  private RiseColorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rdSkinGreenrise, @NonNull RadioButton rdSkinRedrise,
      @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.rdSkinGreenrise = rdSkinGreenrise;
    this.rdSkinRedrise = rdSkinRedrise;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiseColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiseColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the addView below does, so a non-null
    // parent is then required.
    View root = inflater.inflate(AppResources.LayoutRes.activity_risecolor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiseColorSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are searched from the root, not from the RadioGroup, so bind succeeds wherever
      // they sit below the root. Because of this order, a missing rg_type is reported only when
      // both buttons were found.
      id = AppResources.IdRes.rd_skin_greenrise;
      RadioButton rdSkinGreenrise = ViewBindings.findChildViewById(rootView, id);
      if (rdSkinGreenrise == null) {
        break missingId;
      }

      id = AppResources.IdRes.rd_skin_redrise;
      RadioButton rdSkinRedrise = ViewBindings.findChildViewById(rootView, id);
      if (rdSkinRedrise == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RiseColorSettingBinding((LinearLayout) rootView, rdSkinGreenrise, rdSkinRedrise,
          rgType);
    }
    // id still holds the value it had at the break, which is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
