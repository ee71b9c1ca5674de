/*
 * Binds the option rank total layout to typed fields. These are five TextView and ImageView pairs,
 * a CHScrollView, a RelativeLayout, a PullToRefreshRadioListView and an included tip section.
 * inflate builds the tree and passes its root to bind. bind resolves the children in a fixed order
 * and throws a NullPointerException naming the first missing id. Two fields take no lookup of
 * their own. container is the root cast to LinearLayout. tip holds the result of
 * QuotationTipBinding.bind on the view found at tip_container, so callers get a nested binding
 * rather than a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.support.PullToRefreshRadioListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionRankTotalBinding implements ViewBinding {
  /**
   * Private root; getRoot narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final CHScrollView itemScrollTitle;

  @NonNull
  public final ImageView cpRatioIcon;

  @NonNull
  public final ImageView lastPxIcon;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView riseAndFallRateIcon;

  @NonNull
  public final ImageView totalVolumeTradeIcon;

  @NonNull
  public final PullToRefreshRadioListView table;

  /**
   * Same object as rootView, offered as a public field.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding, built from the view with id tip_container rather than stored as that view.
   */
  @NonNull
  public final QuotationTipBinding tip;

  @NonNull
  public final TextView cpRatioText;

  @NonNull
  public final TextView lastPxText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView riseAndFallRateText;

  @NonNull
  public final TextView totalVolumeTradeText;

  /**
   * Private, so instances only come from bind, after each plain child and the tip view passed a
   * null check.
   */
  private OptionRankTotalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull CHScrollView itemScrollTitle,
      @NonNull ImageView cpRatioIcon, @NonNull ImageView lastPxIcon, @NonNull ImageView nameIcon,
      @NonNull ImageView riseAndFallRateIcon, @NonNull ImageView totalVolumeTradeIcon,
      @NonNull PullToRefreshRadioListView table, @NonNull LinearLayout container,
      @NonNull QuotationTipBinding tip, @NonNull TextView cpRatioText,
      @NonNull TextView lastPxText, @NonNull TextView nameText, @NonNull TextView riseAndFallRateText,
      @NonNull TextView totalVolumeTradeText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.itemScrollTitle = itemScrollTitle;
    this.cpRatioIcon = cpRatioIcon;
    this.lastPxIcon = lastPxIcon;
    this.nameIcon = nameIcon;
    this.riseAndFallRateIcon = riseAndFallRateIcon;
    this.totalVolumeTradeIcon = totalVolumeTradeIcon;
    this.table = table;
    this.container = container;
    this.tip = tip;
    this.cpRatioText = cpRatioText;
    this.lastPxText = lastPxText;
    this.nameText = nameText;
    this.riseAndFallRateText = riseAndFallRateText;
    this.totalVolumeTradeText = totalVolumeTradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRankTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only so the inflater can produce layout params; attach stays false. The optional
   * addView keeps bind working on the layout's own root. A null parent with attachToParent true
   * throws NullPointerException.
   */
  @NonNull
  public static OptionRankTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_option_rank_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRankTotalBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Icons are checked before texts. For example, if both iv_lastPx and tv_cpratio are missing,
    // the error names iv_lastPx.
    missingId: {
      id = AppResources.IdRes.content_view;
      // The locals' types follow the layout's view classes. A mismatch throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_scroll_title;
      CHScrollView itemScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_cpratio;
      ImageView cpRatioIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpRatioIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_lastPx;
      ImageView lastPxIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastPxIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_name_1;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_riseAndFallRate;
      ImageView riseAndFallRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (riseAndFallRateIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_totalVolumeTrade;
      ImageView totalVolumeTradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeTradeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_table;
      PullToRefreshRadioListView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // No lookup here: the root is reused directly. A non-LinearLayout root throws
      // ClassCastException at this point, after the eight earlier children were found.
      LinearLayout container = (LinearLayout) rootView;

      // Only the tip_container view itself is null-checked here. Its contents are left to
      // QuotationTipBinding.bind.
      id = AppResources.IdRes.tip_container;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }
      // Called before the five tv_ lookups, so anything thrown while binding the tip comes before
      // a missing tv_cpratio could be reported.
      QuotationTipBinding binding_tip = QuotationTipBinding.bind(tip);

      id = AppResources.IdRes.tv_cpratio;
      TextView cpRatioText = ViewBindings.findChildViewById(rootView, id);
      if (cpRatioText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lastPx;
      TextView lastPxText = ViewBindings.findChildViewById(rootView, id);
      if (lastPxText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_1;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_riseAndFallRate;
      TextView riseAndFallRateText = ViewBindings.findChildViewById(rootView, id);
      if (riseAndFallRateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_totalVolumeTrade;
      TextView totalVolumeTradeText = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeTradeText == null) {
        break missingId;
      }

      // binding_tip fills the tip field, and the second cast of rootView gives the same object
      // already held in container.
      return new OptionRankTotalBinding((LinearLayout) rootView, contentView, itemScrollTitle,
          cpRatioIcon, lastPxIcon, nameIcon, riseAndFallRateIcon, totalVolumeTradeIcon, table,
          container, binding_tip, cpRatioText, lastPxText, nameText, riseAndFallRateText,
          totalVolumeTradeText);
    }
    // id holds the first id whose findChildViewById result was null; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
