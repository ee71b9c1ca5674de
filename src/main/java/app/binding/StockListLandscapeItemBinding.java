/*
 * Binds the landscape stock list item layout to public final view fields, so one lookup pass
 * serves every later update of the row. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id in a fixed order and either returns a fully populated instance or
 * throws an exception naming the first missing id. The root must be a ConstraintLayout because
 * both the private root and the public container field are cast from it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.mikephil.charting.charts.LineChart;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances only hold views: every field is final and is set once in the private constructor, from
 * views that bind has already checked for null.
 */
public final class StockListLandscapeItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which meets the ViewBinding contract while returning the
   * concrete ConstraintLayout type.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a child view of the ConstraintLayout, so it is looked up and required like any
   * other child.
   */
  @androidx.annotation.NonNull
  public final Guideline leftGuideline;

  @androidx.annotation.NonNull
  public final ImageView tableImage;

  @androidx.annotation.NonNull
  public final CHScrollView itemScroll;

  @androidx.annotation.NonNull
  public final ConstraintLayout layout0;

  @androidx.annotation.NonNull
  public final ConstraintLayout layout1;

  @androidx.annotation.NonNull
  public final ConstraintLayout layout2;

  @androidx.annotation.NonNull
  public final ConstraintLayout layout3;

  @androidx.annotation.NonNull
  public final ConstraintLayout layoutTop;

  @androidx.annotation.NonNull
  public final LineChart lineChart;

  /**
   * The same object as rootView, not a child. bind takes it from the cast root instead of a
   * lookup, so it can never be the view an exception names.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final StockMarketTipView marketTip;

  @androidx.annotation.NonNull
  public final TextView content;

  @androidx.annotation.NonNull
  public final TextView marketStatus;

  @androidx.annotation.NonNull
  public final AppCompatTextView price;

  @androidx.annotation.NonNull
  public final AppCompatTextView riseRate;

  @androidx.annotation.NonNull
  public final AppCompatTextView riseValue;

  @androidx.annotation.NonNull
  public final AppCompatTextView riseValueVice;

  @androidx.annotation.NonNull
  public final TextView turnoverRate;

  @androidx.annotation.NonNull
  public final TextView voiceContent;

  @androidx.annotation.NonNull
  public final AppCompatTextView voicePrice;

  @androidx.annotation.NonNull
  public final AppCompatTextView voiceRiseRate;

  @androidx.annotation.NonNull
  public final TextView volValue;

  @androidx.annotation.NonNull
  public final TextView volume;

  @androidx.annotation.NonNull
  public final TextView yearBeginRate;

  /**
   * Private, so bind is the only caller and the null checks there are what back every NonNull
   * annotation on the fields.
   */
  private StockListLandscapeItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Guideline leftGuideline,
      @androidx.annotation.NonNull ImageView tableImage,
      @androidx.annotation.NonNull CHScrollView itemScroll,
      @androidx.annotation.NonNull ConstraintLayout layout0,
      @androidx.annotation.NonNull ConstraintLayout layout1,
      @androidx.annotation.NonNull ConstraintLayout layout2,
      @androidx.annotation.NonNull ConstraintLayout layout3,
      @androidx.annotation.NonNull ConstraintLayout layoutTop,
      @androidx.annotation.NonNull LineChart lineChart,
      @androidx.annotation.NonNull ConstraintLayout container,
      @androidx.annotation.NonNull StockMarketTipView marketTip,
      @androidx.annotation.NonNull TextView content,
      @androidx.annotation.NonNull TextView marketStatus,
      @androidx.annotation.NonNull AppCompatTextView price,
      @androidx.annotation.NonNull AppCompatTextView riseRate,
      @androidx.annotation.NonNull AppCompatTextView riseValue,
      @androidx.annotation.NonNull AppCompatTextView riseValueVice,
      @androidx.annotation.NonNull TextView turnoverRate,
      @androidx.annotation.NonNull TextView voiceContent,
      @androidx.annotation.NonNull AppCompatTextView voicePrice,
      @androidx.annotation.NonNull AppCompatTextView voiceRiseRate,
      @androidx.annotation.NonNull TextView volValue, @androidx.annotation.NonNull TextView volume,
      @androidx.annotation.NonNull TextView yearBeginRate) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.tableImage = tableImage;
    this.itemScroll = itemScroll;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutTop = layoutTop;
    this.lineChart = lineChart;
    this.container = container;
    this.marketTip = marketTip;
    this.content = content;
    this.marketStatus = marketStatus;
    this.price = price;
    this.riseRate = riseRate;
    this.riseValue = riseValue;
    this.riseValueVice = riseValueVice;
    this.turnoverRate = turnoverRate;
    this.voiceContent = voiceContent;
    this.voicePrice = voicePrice;
    this.voiceRiseRate = voiceRiseRate;
    this.volValue = volValue;
    this.volume = volume;
    this.yearBeginRate = yearBeginRate;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StockListLandscapeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StockListLandscapeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // adding the root is done below so that bind always receives the inflated root itself. A true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.list_item_stock_list_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StockListLandscapeItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first null stops the block. If line_chart and
      // market_tip were both absent, the break at line_chart comes first, market_tip is never
      // tried, and the exception names line_chart.
      id = R.id.guideline_left;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.img_table;
      ImageView tableImage = ViewBindings.findChildViewById(rootView, id);
      if (tableImage == null) {
        break missingId;
      }

      id = R.id.item_scroll;
      // findChildViewById is generic, so the result is cast to CHScrollView at this assignment. A
      // view with this id but another class throws ClassCastException here instead of breaking
      // out.
      CHScrollView itemScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemScroll == null) {
        break missingId;
      }

      id = R.id.layout_0;
      ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // There is no lookup and id is left unchanged. A root of the wrong class still gets the
      // NullPointerException if one of the nine lookups above failed; otherwise it throws
      // ClassCastException at this cast, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.market_tip;
      // Custom view types are checked the same way as platform ones. Only absence leads to the
      // break; a wrong class fails at the assignment.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_market_status;
      TextView marketStatus = ViewBindings.findChildViewById(rootView, id);
      if (marketStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // AppCompatTextView and TextView fields come from the same kind of lookup; only the declared
      // type, and so the cast, differs.
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_rise_rate;
      AppCompatTextView riseRate = ViewBindings.findChildViewById(rootView, id);
      if (riseRate == null) {
        break missingId;
      }

      id = R.id.tv_rise_value;
      AppCompatTextView riseValue = ViewBindings.findChildViewById(rootView, id);
      if (riseValue == null) {
        break missingId;
      }

      id = R.id.tv_rise_value_vice;
      AppCompatTextView riseValueVice = ViewBindings.findChildViewById(rootView, id);
      if (riseValueVice == null) {
        break missingId;
      }

      id = R.id.tv_turnoverrate;
      TextView turnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_voice_content;
      TextView voiceContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_price;
      AppCompatTextView voicePrice = ViewBindings.findChildViewById(rootView, id);
      if (voicePrice == null) {
        break missingId;
      }

      id = R.id.tv_voice_rise_rate;
      AppCompatTextView voiceRiseRate = ViewBindings.findChildViewById(rootView, id);
      if (voiceRiseRate == null) {
        break missingId;
      }

      id = R.id.tv_vol_value;
      TextView volValue = ViewBindings.findChildViewById(rootView, id);
      if (volValue == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.tv_year_begin_rate;
      TextView yearBeginRate = ViewBindings.findChildViewById(rootView, id);
      if (yearBeginRate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root behind getRoot and once as container
      // through its cast, so both refer to one object.
      return new StockListLandscapeItemBinding((ConstraintLayout) rootView, leftGuideline,
          tableImage, itemScroll, layout0, layout1, layout2, layout3, layoutTop, lineChart,
          container, marketTip, content, marketStatus, price, riseRate, riseValue, riseValueVice,
          turnoverRate, voiceContent, voicePrice, voiceRiseRate, volValue, volume, yearBeginRate);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable. id holds the lookup that broke out, because each id was assigned just before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
