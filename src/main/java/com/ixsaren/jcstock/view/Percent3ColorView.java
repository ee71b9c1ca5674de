/*
 * Draws a horizontal bar whose parts are sized by LinearLayout weights: one part and its remainder
 * come from a single percentage, and three colored blocks come from their own values. The
 * constructors inflate the layout into this view and keep references to its five child views.
 * setPercent then turns the numbers into weights and hides any child whose value is zero or less.
 * Until setPercent is called, the bar shows whatever the inflated layout defines.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import java.math.BigDecimal;

/**
 * 各占百分比多彩显示，公用控件
 */
public class Percent3ColorView extends LinearLayout {

    public Percent3ColorView(Context context) {
        this(context, null);
    }

    public Percent3ColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Percent3ColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All constructors end here, so the five child references are set before any call to
        // setPercent.
        initViews(context, attrs);
    }

    private View percentView;
    private View firstView;
    private View secondView;
    
    private View thirdView;
    private View otherView;

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this view and returns this
        // view, so each findViewById below searches this view's own children.
        View view = inflater.inflate(LayoutRes.view_percent_3_color, this);
        percentView = view.findViewById(IdRes.view_precent);
        firstView = view.findViewById(IdRes.view_1);
        secondView = view.findViewById(IdRes.view_2);
        thirdView = view.findViewById(IdRes.view_3);
        otherView = view.findViewById(IdRes.view_other);
        
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates; sizing comes entirely from the child weights set in setPercent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /***
     * 
     * @param percent    百分比数字(实现宽度由此百分比决定)
     * @param firstValue  第一个色块所占宽度比重
     * @param secondValue  第二个色块所占宽度比重
     * @param thirdvalue  第三个色块所占宽度比重
     */
    public void setPercent(Double percent, Double firstValue, Double secondValue, Double thirdvalue) {
        // BigDecimal.valueOf goes through the double's decimal string, so 100 minus 33.3 gives
        // exactly 66.7 rather than a binary rounding error.
        BigDecimal d1 = BigDecimal.valueOf(percent);
        BigDecimal d2 = BigDecimal.valueOf(firstValue);
        BigDecimal d3 = BigDecimal.valueOf(secondValue);
        BigDecimal d4 = BigDecimal.valueOf(thirdvalue);
        // Only percent is clamped to the range 0 to 100; the three block values are used as given.
        if (percent > 100)
            d1 = BigDecimal.valueOf(100);
        else if (percent < 0)
            d1 = BigDecimal.valueOf(0);

        // The remainder always pairs with the clamped percent to total 100. For example, percent
        // 30 gives weights 30 and 70, and percent 120 gives 100 and 0.
        BigDecimal d5 = BigDecimal.valueOf(100).subtract(d1);

        // A weight of 0 would still leave the view in the layout, so a zero part is set to GONE
        // instead. Its weight is still written below.
        if (d1.doubleValue() <= 0f) {
            percentView.setVisibility(View.GONE);
        } else {
            percentView.setVisibility(View.VISIBLE);
        }
        if (d5.doubleValue() <= 0f) {
            otherView.setVisibility(View.GONE);
        } else {
            otherView.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams paramsTrue = (LinearLayout.LayoutParams) percentView
                .getLayoutParams();
        paramsTrue.weight = d1.floatValue();
        percentView.setLayoutParams(paramsTrue);
        LinearLayout.LayoutParams paramsFalse = (LinearLayout.LayoutParams) otherView
                .getLayoutParams();
        paramsFalse.weight = d5.floatValue();
        otherView.setLayoutParams(paramsFalse);

        // A block with a value of zero or less is hidden and keeps its previous weight. Only
        // positive values replace the weight, so only their ratios matter; for example, 2, 1 and 1
        // split the space one half, one quarter and one quarter.
        if (d2.doubleValue() <= 0f) {
            firstView.setVisibility(View.GONE);
        } else {
        	 firstView.setVisibility(View.VISIBLE);
             LinearLayout.LayoutParams paramsTrue1 = (LinearLayout.LayoutParams) firstView
                     .getLayoutParams();
             paramsTrue1.weight = d2.floatValue();
             firstView.setLayoutParams(paramsTrue1);
        }
        if (d3.doubleValue() <= 0f) {
        	secondView.setVisibility(View.GONE);
        } else {
        	secondView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams paramsFalse1 = (LinearLayout.LayoutParams) secondView
                    .getLayoutParams();
            paramsFalse1.weight = d3.floatValue();
            secondView.setLayoutParams(paramsFalse1);
        }
        if(d4.doubleValue() <= 0f){
            thirdView.setVisibility(View.GONE);
        }else{
            thirdView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams paramsFalse1 = (LinearLayout.LayoutParams) thirdView
                    .getLayoutParams();
            paramsFalse1.weight = d4.floatValue();
            thirdView.setLayoutParams(paramsFalse1);
        }

        // The setLayoutParams calls already request a new layout; postInvalidate also queues a
        // redraw and may be called from any thread.
        this.postInvalidate();
    }
}
