/*
 * Holds typed references to the views of the item_option_rank_other layout, whose root is a
 * LinearLayout, so callers avoid repeated ID lookups. An instance comes from either inflate
 * overload, which inflates the layout and hands its root to bind, or from calling bind directly on
 * a view that is already inflated. bind looks up fifteen child views in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws, naming the first ID in that
 * order that could not be found. The fields are final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class ItemOptionRankOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout nameLine2Layout;

  @NonNull
  public final LinearLayout cpRatioLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout riseFallRateLayout;

  @NonNull
  public final LinearLayout volLayout;

  @NonNull
  public final LinearLayout volValueLayout;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView cpRatioText;

  @NonNull
  public final TextView lastPriceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatTextView riseFallRateText;

  @NonNull
  public final TextView volText;

  @NonNull
  public final TextView volValueText;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so every field is
   * non-null from the moment the object exists.
   */
  private ItemOptionRankOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout nameLine2Layout,
      @NonNull LinearLayout cpRatioLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout riseFallRateLayout, @NonNull LinearLayout volLayout,
      @NonNull LinearLayout volValueLayout, @NonNull StockMarketTipView marketTip,
      @NonNull TextView codeText, @NonNull TextView cpRatioText, @NonNull TextView lastPriceText,
      @NonNull TextView nameText, @NonNull AppCompatTextView riseFallRateText,
      @NonNull TextView volText, @NonNull TextView volValueText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameLine2Layout = nameLine2Layout;
    this.cpRatioLayout = cpRatioLayout;
    this.nameLayout = nameLayout;
    this.riseFallRateLayout = riseFallRateLayout;
    this.volLayout = volLayout;
    this.volValueLayout = volValueLayout;
    this.marketTip = marketTip;
    this.codeText = codeText;
    this.cpRatioText = cpRatioText;
    this.lastPriceText = lastPriceText;
    this.nameText = nameText;
    this.riseFallRateText = riseFallRateText;
    this.volText = volText;
    this.volValueText = volValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes have no parent to
   * be resolved against; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static ItemOptionRankOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static ItemOptionRankOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root rather than the parent, so bind
    // always receives the layout's own root; parent is still passed so the root gets layout params
    // built for it.
    View root = inflater.inflate(AppResources.LayoutRes.item_option_rank_other, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which appends the root as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout carrying all fifteen IDs below, or this throws; there is no
   * partial binding.
   */
  @NonNull
  public static ItemOptionRankOtherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. The lookups run in field order, and the first miss stops the rest.
    missingId: {
      id = AppResources.IdRes.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_name_line2;
      LinearLayout nameLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (nameLine2Layout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_cpratio;
      LinearLayout cpRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpRatioLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_rise_fall_rate;
      LinearLayout riseFallRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_vol;
      LinearLayout volLayout = ViewBindings.findChildViewById(rootView, id);
      if (volLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_vol_value;
      LinearLayout volValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (volValueLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_cpratio;
      TextView cpRatioText = ViewBindings.findChildViewById(rootView, id);
      if (cpRatioText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lastprice;
      TextView lastPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rise_fall_rate;
      // The found view is assigned to the declared AppCompatTextView type, so a view of another
      // class under this ID fails with a ClassCastException instead of the missing-view path.
      AppCompatTextView riseFallRateText = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vol;
      TextView volText = ViewBindings.findChildViewById(rootView, id);
      if (volText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vol_value;
      TextView volValueText = ViewBindings.findChildViewById(rootView, id);
      if (volValueText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast requires the root to be
      // a LinearLayout.
      return new ItemOptionRankOtherBinding((LinearLayout) rootView, headerLayout, nameLine2Layout,
          cpRatioLayout, nameLayout, riseFallRateLayout, volLayout, volValueLayout, marketTip,
          codeText, cpRatioText, lastPriceText, nameText, riseFallRateText, volText, volValueText);
    }
    // Example: if header through market_tip are found but tv_code is not, the break happens with
    // id set to tv_code. The message then carries that ID's full resource name from
    // Resources.getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
