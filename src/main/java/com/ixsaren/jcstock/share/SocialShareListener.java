/*
 * Captures the share screen's binding, activity, share text and profit values when constructed, so
 * that a later radio group callback can pass them, together with the group and checked id, to a
 * static handler on the activity. Because the fields are final, the handler always gets the
 * references and amount fixed at construction.
 */
package com.ixsaren.jcstock.share;

import android.widget.RadioGroup;

import app.binding.SharePositionHoldBinding;

import com.ixsaren.jcstock.trade.ShareUtilHK;

/** Forwards radio group selection changes to the share activity with the captured share state. */
public final class SocialShareListener implements RadioGroup.OnCheckedChangeListener {
    public final SharePositionHoldBinding container;
    public final SocialShareActivity activity;
    public final double amount;
    public final String shareText;
    public final ShareUtilHK.ShareProfitBean profitBean;
    /**
     * Boxed, so it may be null.
     */
    public final Double targetPrice;

    public SocialShareListener(SharePositionHoldBinding container, SocialShareActivity activity, double amount, String shareText, ShareUtilHK.ShareProfitBean profitBean, Double targetPrice) {
        this.container = container;
        this.activity = activity;
        this.amount = amount;
        this.shareText = shareText;
        this.profitBean = profitBean;
        this.targetPrice = targetPrice;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The argument order must match the static handler's parameter list.
        SocialShareActivity.applyProfitCheckState1(this.container, this.activity, this.amount, this.shareText, this.profitBean, this.targetPrice, group, checkedId);
    }
}
