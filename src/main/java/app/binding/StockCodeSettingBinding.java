/*
 * Connects the views of one inflated layout to typed final fields, so callers reach its thirty-one
 * child views through a single object instead of repeated id lookups. Both inflate overloads end
 * in bind. Bind looks up every child by resource id in a fixed order and calls the private
 * constructor only when all of them are found. Otherwise it throws, naming the first id that had
 * no view. Once built, the binding never changes and holds no other state, so it can be kept for
 * as long as its root view is in use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private and bind builds one only after
 * every lookup has succeeded; so every public field refers to a view that really exists in the
 * hierarchy.
 */
public final class StockCodeSettingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it, and it is
   * the view callers add to a parent or set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six Guideline children, numbered by field suffix; the first has none. Each is filled from its
   * own id in bind, and all six must be present.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeft2;

  @NonNull
  public final Guideline guidelineLeft3;

  @NonNull
  public final Guideline guidelineLeft4;

  @NonNull
  public final Guideline guidelineLeft5;

  @NonNull
  public final Guideline guidelineLeft6;

  /**
   * Six ConstraintLayout children, one for each crypto, hk and us pairing of code-name and
   * name-code. Bind requires each of them to be present.
   */
  @NonNull
  public final ConstraintLayout cryptoCodeNameLayout;

  @NonNull
  public final ConstraintLayout cryptoNameCodeLayout;

  @NonNull
  public final ConstraintLayout hkCodeNameLayout;

  @NonNull
  public final ConstraintLayout hkNameCodeLayout;

  @NonNull
  public final ConstraintLayout usCodeNameLayout;

  @NonNull
  public final ConstraintLayout usNameCodeLayout;

  /**
   * Six StockMarketTipView children that share the same numbering scheme as the guidelines, so
   * marketTip without a suffix is the first of the six.
   */
  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final StockMarketTipView marketTip2;

  @NonNull
  public final StockMarketTipView marketTip3;

  @NonNull
  public final StockMarketTipView marketTip4;

  @NonNull
  public final StockMarketTipView marketTip5;

  @NonNull
  public final StockMarketTipView marketTip6;

  /**
   * Six TextViews numbered like the fields above. They are separate from the tvVoiceContent set,
   * and each one has its own id in bind.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContent6;

  /**
   * This is the only header TextView bound here, and it has no numbered siblings, so adding a
   * second one would need a new field, a constructor parameter and a lookup.
   */
  @NonNull
  public final TextView tvHead2;

  /**
   * Six more TextViews with the same suffix scheme. If a view is added to or removed from the
   * layout, its field, its constructor parameter and its lookup in bind must change together.
   */
  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceContent2;

  @NonNull
  public final TextView tvVoiceContent3;

  @NonNull
  public final TextView tvVoiceContent4;

  @NonNull
  public final TextView tvVoiceContent5;

  @NonNull
  public final TextView tvVoiceContent6;

  /**
   * The parameters follow the same order as the field declarations and the argument list in bind,
   * so reordering any one of the three silently swaps views of the same type.
   */
  private StockCodeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeft2,
      @NonNull Guideline guidelineLeft3, @NonNull Guideline guidelineLeft4,
      @NonNull Guideline guidelineLeft5, @NonNull Guideline guidelineLeft6,
      @NonNull ConstraintLayout cryptoCodeNameLayout,
      @NonNull ConstraintLayout cryptoNameCodeLayout,
      @NonNull ConstraintLayout hkCodeNameLayout, @NonNull ConstraintLayout hkNameCodeLayout,
      @NonNull ConstraintLayout usCodeNameLayout, @NonNull ConstraintLayout usNameCodeLayout,
      @NonNull StockMarketTipView marketTip, @NonNull StockMarketTipView marketTip2,
      @NonNull StockMarketTipView marketTip3, @NonNull StockMarketTipView marketTip4,
      @NonNull StockMarketTipView marketTip5, @NonNull StockMarketTipView marketTip6,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5, @NonNull TextView tvContent6,
      @NonNull TextView tvHead2, @NonNull TextView tvVoiceContent, @NonNull TextView tvVoiceContent2,
      @NonNull TextView tvVoiceContent3, @NonNull TextView tvVoiceContent4,
      @NonNull TextView tvVoiceContent5, @NonNull TextView tvVoiceContent6) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeft2 = guidelineLeft2;
    this.guidelineLeft3 = guidelineLeft3;
    this.guidelineLeft4 = guidelineLeft4;
    this.guidelineLeft5 = guidelineLeft5;
    this.guidelineLeft6 = guidelineLeft6;
    this.cryptoCodeNameLayout = cryptoCodeNameLayout;
    this.cryptoNameCodeLayout = cryptoNameCodeLayout;
    this.hkCodeNameLayout = hkCodeNameLayout;
    this.hkNameCodeLayout = hkNameCodeLayout;
    this.usCodeNameLayout = usCodeNameLayout;
    this.usNameCodeLayout = usNameCodeLayout;
    this.marketTip = marketTip;
    this.marketTip2 = marketTip2;
    this.marketTip3 = marketTip3;
    this.marketTip4 = marketTip4;
    this.marketTip5 = marketTip5;
    this.marketTip6 = marketTip6;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvHead2 = tvHead2;
    this.tvVoiceContent = tvVoiceContent;
    this.tvVoiceContent2 = tvVoiceContent2;
    this.tvVoiceContent3 = tvVoiceContent3;
    this.tvVoiceContent4 = tvVoiceContent4;
    this.tvVoiceContent5 = tvVoiceContent5;
    this.tvVoiceContent6 = tvVoiceContent6;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers that need LinearLayout
   * methods on the root need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is given, the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static StockCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it does not attach the root itself; a non-null parent is
    // still used to build the root's layout params, and attaching happens once, below, only when
    // asked.
    View root = inflater.inflate(AppResources.LayoutRes.layout_stock_code_setting, parent, false);
    // A caller that passes attachToParent true must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding takes place after any attaching, so a missing child still throws even when the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * This method can also bind a root that was inflated elsewhere, but it must be this layout's
   * LinearLayout root, because the cast at construction needs it.
   */
  @NonNull
  public static StockCodeSettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    // Each break leaves this labeled block, skips the return below and lands at the resource-name
    // lookup with id still set, so the lookup order decides which missing view gets reported.
    missingId: {
      id = AppResources.IdRes.guideline_left;
      // The result type is inferred from the local variable, so a view found under this id that is
      // not a Guideline causes a ClassCastException here instead of a null.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left2;
      Guideline guidelineLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left3;
      Guideline guidelineLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left4;
      Guideline guidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left5;
      Guideline guidelineLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left6;
      Guideline guidelineLeft6 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_crypto_code_name;
      ConstraintLayout cryptoCodeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCodeNameLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_crypto_name_code;
      ConstraintLayout cryptoNameCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoNameCodeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_hk_code_name;
      ConstraintLayout hkCodeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkCodeNameLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_hk_name_code;
      ConstraintLayout hkNameCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkNameCodeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_us_code_name;
      ConstraintLayout usCodeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usCodeNameLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_us_name_code;
      ConstraintLayout usNameCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (usNameCodeLayout == null) {
        break missingId;
      }

      // For example, if every view up to usNameCodeLayout is found but market_tip is missing, id
      // holds market_tip's value when the break runs, and the later twenty-five views are never
      // looked up.
      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip2;
      StockMarketTipView marketTip2 = ViewBindings.findChildViewById(rootView, id);
      if (marketTip2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip3;
      StockMarketTipView marketTip3 = ViewBindings.findChildViewById(rootView, id);
      if (marketTip3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip4;
      StockMarketTipView marketTip4 = ViewBindings.findChildViewById(rootView, id);
      if (marketTip4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip5;
      StockMarketTipView marketTip5 = ViewBindings.findChildViewById(rootView, id);
      if (marketTip5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip6;
      StockMarketTipView marketTip6 = ViewBindings.findChildViewById(rootView, id);
      if (marketTip6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content6;
      TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_head2;
      TextView tvHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHead2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content;
      TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content2;
      TextView tvVoiceContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content3;
      TextView tvVoiceContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content4;
      TextView tvVoiceContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content5;
      TextView tvVoiceContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent5 == null) {
        break missingId;
      }

      // Only after this last lookup succeeds is control allowed to reach the return; so a binding
      // that is missing any of the thirty-one views can never be returned.
      id = AppResources.IdRes.tv_voice_content6;
      TextView tvVoiceContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent6 == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported before a root of
      // the wrong type, which would throw ClassCastException here.
      return new StockCodeSettingBinding((LinearLayout) rootView, guidelineLeft, guidelineLeft2,
          guidelineLeft3, guidelineLeft4, guidelineLeft5, guidelineLeft6, cryptoCodeNameLayout,
          cryptoNameCodeLayout, hkCodeNameLayout, hkNameCodeLayout, usCodeNameLayout,
          usNameCodeLayout, marketTip, marketTip2, marketTip3, marketTip4, marketTip5, marketTip6,
          tvContent, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvHead2,
          tvVoiceContent, tvVoiceContent2, tvVoiceContent3, tvVoiceContent4, tvVoiceContent5,
          tvVoiceContent6);
    }
    // Resources.getResourceName turns the numeric id into a readable package:type/entry name, such
    // as one ending in id/market_tip, so the message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception in place of a binding, so no binding with partly
    // filled fields can ever escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
