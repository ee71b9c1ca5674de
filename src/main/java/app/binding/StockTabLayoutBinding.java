/*
 * Binds the include_layout_stock_tab_layout layout: a ConstraintLayout root with an ImageView and
 * a Material TabLayout. inflate builds the tree, attaches it only when asked, and hands the root
 * to bind. bind looks up img_setting and tab_layout in that order and returns a holder, or throws
 * a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.AppResources;

public final class StockTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name btnQuotaMapSetting differs from its id, img_setting, so searching layout files
   * for the field name will not find this view.
   */
  @NonNull
  public final ImageView btnQuotaMapSetting;

  @NonNull
  public final TabLayout tabLayout;

  private StockTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnQuotaMapSetting, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnQuotaMapSetting = btnQuotaMapSetting;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout; the later addView needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_stock_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.img_setting;
      ImageView btnQuotaMapSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotaMapSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new StockTabLayoutBinding((ConstraintLayout) rootView, btnQuotaMapSetting, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
