/*
 * Binds the today-hot header layout. Its LinearLayout root holds three row containers for sector
 * name, lead stock and rise/fall rate, each with a text view, plus a rate icon. bind casts the
 * root, then checks the seven descendant ids in order. It builds the holder only when every id
 * resolves; otherwise it throws a NullPointerException naming the first absent one. content and
 * rootLayout are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TodayHotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Alias of rootLayout, assigned from a cast of the root in bind.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView riseFallRateIcon;

  /**
   * A container view kept apart from leadStockText, so callers can act on the whole row and not
   * only on its text.
   */
  @NonNull
  public final LinearLayout leadStockLayout;

  @NonNull
  public final LinearLayout riseFallRateLayout;

  @NonNull
  public final LinearLayout sectorNameLayout;

  @NonNull
  public final TextView leadStockText;

  @NonNull
  public final TextView riseFallRateText;

  @NonNull
  public final TextView sectorNameText;

  private TodayHotHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout content,
      @NonNull ImageView riseFallRateIcon, @NonNull LinearLayout leadStockLayout,
      @NonNull LinearLayout riseFallRateLayout, @NonNull LinearLayout sectorNameLayout,
      @NonNull TextView leadStockText, @NonNull TextView riseFallRateText,
      @NonNull TextView sectorNameText) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.riseFallRateIcon = riseFallRateIcon;
    this.leadStockLayout = leadStockLayout;
    this.riseFallRateLayout = riseFallRateLayout;
    this.sectorNameLayout = sectorNameLayout;
    this.leadStockText = leadStockText;
    this.riseFallRateText = riseFallRateText;
    this.sectorNameText = sectorNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TodayHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_today_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHotHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports the id whose lookup just failed.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any id is checked.
      LinearLayout content = (LinearLayout) rootView;
      id = AppResources.IdRes.iv_rise_fall_rate;
      ImageView riseFallRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_lead_stock;
      // The lookup is typed as LinearLayout, so the view under ll_lead_stock must be one for the
      // assignment to succeed.
      LinearLayout leadStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadStockLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_rise_fall_rate;
      LinearLayout riseFallRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_sector_name;
      LinearLayout sectorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectorNameLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lead_stock;
      TextView leadStockText = ViewBindings.findChildViewById(rootView, id);
      if (leadStockText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rise_fall_rate;
      TextView riseFallRateText = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sector_name;
      TextView sectorNameText = ViewBindings.findChildViewById(rootView, id);
      if (sectorNameText == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views.
      return new TodayHotHeaderBinding((LinearLayout) rootView, content, riseFallRateIcon,
          leadStockLayout, riseFallRateLayout, sectorNameLayout, leadStockText, riseFallRateText,
          sectorNameText);
    }
    // Example: if ll_lead_stock and ll_rise_fall_rate resolve but ll_sector_name does not, id
    // still holds ll_sector_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
