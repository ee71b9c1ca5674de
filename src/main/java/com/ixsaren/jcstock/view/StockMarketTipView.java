/*
 * Shows a small rounded badge naming a stock market, built on a TextView. init sets the fixed
 * look, while setText maps each market name to a short label and a background colour, or hides the
 * view when the text is empty.
 */
package com.ixsaren.jcstock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.DensityUtils;

@SuppressLint({"AppCompatCustomView"})
public class StockMarketTipView extends TextView {
    // Rounded drawable reused for every market, with only its colour changing. It is created
    // lazily because setText can run from the TextView constructor before init.
    private GradientDrawable background;

    public StockMarketTipView(Context context) {
        super(context);
        this.init();
    }

    public StockMarketTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public StockMarketTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        if(this.background == null) {
            this.background = new GradientDrawable();
        }
        this.background.setCornerRadius(DensityUtils.dpToPx(this.getContext(), 2.0F));
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.0F);
        this.setTextColor(this.getResources().getColor(AppResources.ColorRes.white));
        // Centres the label both ways.
        this.setGravity(Gravity.CENTER);
        this.setIncludeFontPadding(false);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text hides the view with GONE, so it takes no layout space, and the text
        // is still passed to the superclass.
        if(TextUtils.isEmpty(text)) {
            this.setVisibility(GONE);
            super.setText(text, type);
        } else {
            this.setVisibility(VISIBLE);
            if(this.background == null) {
                this.background = new GradientDrawable();
            }
            String marketName = text.toString();
            String marketText;
            // Matching is exact and case-sensitive: HKEX or HK give HK; NASDAQ, NYSE, US or USOTC
            // give US; CRYPTO or CC give CC; anything else falls to the A-share branch.
            if(!TextUtils.equals(marketName, "HKEX") && !TextUtils.equals(marketName, "HK")) {
                if(!TextUtils.equals(marketName, "NASDAQ") && !TextUtils.equals(marketName, "NYSE") && !TextUtils.equals(marketName, "US") && !TextUtils.equals(marketName, "USOTC")) {
                    if(!TextUtils.equals(marketName, "CRYPTO") && !TextUtils.equals(marketName, "CC")) {
                        this.background.setColor(this.getResources().getColor(AppResources.ColorRes.cor_market_A_bg));
                        this.setBackgroundDrawable(this.background);
                        // Every SE substring is removed, so SSE becomes S and SZSE becomes SZ,
                        // while a name without SE is shown unchanged.
                        marketText = marketName.replaceAll("SE", "");
                    } else {
                        this.background.setColor(this.getResources().getColor(AppResources.ColorRes.cor_market_CC_bg));
                        this.setBackgroundDrawable(this.background);
                        marketText = "CC";
                    }
                } else {
                    this.background.setColor(this.getResources().getColor(AppResources.ColorRes.cor_market_US_bg));
                    this.setBackgroundDrawable(this.background);
                    marketText = "US";
                }
            } else {
                this.background.setColor(this.getResources().getColor(AppResources.ColorRes.cor_market_HK_bg));
                this.setBackgroundDrawable(this.background);
                marketText = "HK";
            }

            // The short label, not the name passed in, is what gets stored, so getText returns the
            // label afterwards.
            super.setText(marketText, type);
        }

    }
}
