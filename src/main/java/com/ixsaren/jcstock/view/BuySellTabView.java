/*
 * Builds two equal-width tabs side by side and keeps exactly one of them selected. Taps go through
 * select with notify on, which restyles both tabs and calls the listener only when the side
 * actually changed. setBuySelected takes the same path without notifying. All styling comes from
 * the four-entry colour array, which refresh reads on each call, so replacing the array restyles
 * the tabs at once.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

/**
 * The buy / sell switch of the order pages. The chosen side takes its colour (buy the rise
 * colour, sell the fall colour); the other side is drawn in the neutral colours.
 */
public class BuySellTabView extends LinearLayout {

    public interface OnChangeListener {
        void onChange(boolean buy);
    }

    private final TextView buyView;
    private final TextView sellView;
    private OnChangeListener listener;
    /**
     * Starts on buy, and the constructor's refresh draws that state before any listener exists.
     */
    private boolean buySelected = true;
    /** Buy colour, sell colour, unselected background, unselected text. */
    private int[] colors = {Color.RED, Color.GREEN, Color.LTGRAY, Color.DKGRAY};

    public BuySellTabView(Context context) {
        this(context, null);
    }

    public BuySellTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buyView = newTab(context, R.string.str_buy);
        sellView = newTab(context, R.string.str_sell);
        buyView.setOnClickListener(v -> select(true, true));
        sellView.setOnClickListener(v -> select(false, true));
        refresh();
    }

    private TextView newTab(Context context, int text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 splits the row evenly between the two tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /** Selects a side without telling the listener. */
    public void setBuySelected(boolean buy) {
        select(buy, false);
    }

    public void setBgAndTextColor(int[] colors) {
        // Arrays shorter than four entries are ignored, because refresh and style read indexes 0
        // to 3.
        if (colors != null && colors.length >= 4) {
            this.colors = colors;
            refresh();
        }
    }

    private void select(boolean buy, boolean notify) {
        // changed is computed before the assignment, so tapping the already selected side restyles
        // the tabs but does not notify.
        boolean changed = buy != buySelected;
        buySelected = buy;
        refresh();
        if (notify && changed && listener != null) {
            listener.onChange(buy);
        }
    }

    private void refresh() {
        style(buyView, buySelected, colors[0]);
        style(sellView, !buySelected, colors[1]);
    }

    private void style(TextView tab, boolean selected, int color) {
        tab.setBackgroundColor(selected ? color : colors[2]);
        tab.setTextColor(selected ? Color.WHITE : colors[3]);
    }
}
