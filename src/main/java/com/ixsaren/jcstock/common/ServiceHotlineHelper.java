/*
 * Wires two kinds of view. One is an option entry whose visibility depends on the current market
 * and whose click opens GuessMarketActivity with a "level_2_advance" type extra. The other is a
 * hotline text view whose click opens the phone dialer with the number it shows.
 */
package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.opt.GuessMarketActivity;

public class ServiceHotlineHelper {

    private static void startLevel2Advance(Activity activity, View v) {
        Intent intent = new Intent(activity, GuessMarketActivity.class);
        intent.putExtra("type", "level_2_advance");
        activity.startActivity(intent);
    }

    /**
     * ACTION_DIAL only fills the dialer with the number; the user still places the call. Any
     * failure, such as no app to handle the intent, is printed and ignored.
     */
    private static void dialPhone(TextView textView, Activity activity, View v) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + textView.getText());
            intent.setData(data);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For HK and US, the view is hidden when that market's feature check passes. Any other market,
     * including null, leaves visibility as it was, but the click listener is set in every case.
     */
    public static void bindRegionVisibility(View optionView, String currentMarket, Activity activity) {
        if (optionView == null) {
            return;
        }
        if (TextUtils.equals("HK", currentMarket)) {
            if (AppState.isStockTradingAvailable()) {
                optionView.setVisibility(View.GONE);
            } else {
                optionView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("US", currentMarket)) {
            if (AppState.isOptionAvailable()) {
                optionView.setVisibility(View.GONE);
            } else {
                optionView.setVisibility(View.VISIBLE);
            }
        }
        optionView.setOnClickListener(v -> {
            startLevel2Advance(activity, v);
        });
    }

    public static void bindServiceHotline(Activity activity, View rootView) {
        if (rootView == null) {
            return;
        }
        TextView textView = rootView.findViewById(AppResources.ViewResIds.tv_phonenumber);
        if (textView == null) {
            return;
        }
        textView.setText(ResourceUtils.getString(AppResources.StringRes.str_service_hotline_value));
        // The number is read from the view at click time, so if the text is changed later, the new
        // number is what gets dialled.
        textView.setOnClickListener(v -> dialPhone(textView, activity, v));
    }

}
