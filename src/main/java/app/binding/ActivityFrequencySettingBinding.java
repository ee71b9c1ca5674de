/*
 * Binds the frequency-setting layout, a LinearLayout root holding two JCListView lists, and
 * exposes those lists as final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind is also the entry point for a root inflated elsewhere, and it returns a binding only
 * after both lists are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;

public final class ActivityFrequencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCListView lvList;

  @NonNull
  public final JCListView lvWifiSetting;

  private ActivityFrequencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull JCListView lvList, @NonNull JCListView lvWifiSetting) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.lvWifiSetting = lvWifiSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView instead. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.activity_frequency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequencySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // lv_list is checked before lv_wifi_setting, so when both are missing the error names lv_list.
    missingId: {
      id = AppResources.IdRes.lv_list;
      JCListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_wifi_setting;
      JCListView lvWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvWifiSetting == null) {
        break missingId;
      }

      // Both lists are non-null at this point. The root must be a LinearLayout or the cast throws.
      return new ActivityFrequencySettingBinding((LinearLayout) rootView, lvList, lvWifiSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
