/*
 * Binds a settings layout with a RadioGroup and two RadioButtons, resolving them by ID from the
 * root LinearLayout and throwing a NullPointerException that names the first missing one. Field
 * names differ from their resource IDs: rd_language_en becomes languageEn and rg_laguage_typee
 * becomes languageGroup. Search by the ID when tracing a field back to the layout.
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

import com.ixsaren.jcstock.R;

public final class LanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton languageEn;

  @NonNull
  public final RadioButton languageZh;

  /**
   * Only stored here; bind searches the whole tree, so each button is found wherever it sits,
   * whether inside this group or not.
   */
  @NonNull
  public final RadioGroup languageGroup;

  private LanguageSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton languageEn,
      @NonNull RadioButton languageZh, @NonNull RadioGroup languageGroup) {
    this.rootView = rootView;
    this.languageEn = languageEn;
    this.languageZh = languageZh;
    this.languageGroup = languageGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false; the lines below attach explicitly, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, with id still set to the missing view's ID.
    missingId: {
      id = R.id.rd_language_en;
      RadioButton languageEn = ViewBindings.findChildViewById(rootView, id);
      if (languageEn == null) {
        break missingId;
      }

      id = R.id.rd_language_zh;
      RadioButton languageZh = ViewBindings.findChildViewById(rootView, id);
      if (languageZh == null) {
        break missingId;
      }

      // This ID must match the layout resource's spelling exactly; renaming it there requires
      // changing this reference too.
      id = R.id.rg_laguage_typee;
      RadioGroup languageGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LanguageSettingBinding((LinearLayout) rootView, languageEn, languageZh,
          languageGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
