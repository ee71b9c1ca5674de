/*
 * Signs in and hosts the trade tab so that it stores the account's page URLs in AppState, then
 * opens the P&L screen and gathers the URL each WebView last loaded. The URLs must point at the
 * stub server's profit and asset pages for the user's funds account. The pager's first page must
 * hold the asset page.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.hktrade.trade.pms.TradeAccountPmsActivity;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The P&L screen opens the account's profit and asset pages the trade tab got from the back end, assets under its first tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfitAnalysisTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("profit-analysis");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void profitPagesOfTheAccountLoaded() throws Exception {
        app.signIn();
        app.unlock();
        // The trade tab is hosted to fetch the page URLs, and the wait ends once AppState holds
        // the assets URL.
        AccountFixture.host(FragmentHKTrade2021.getInstance());
        assertTrue(AccountFixture.until(() -> AppState.assetsUrl != null));

        TradeAccountPmsActivity pms = Robolectric.buildActivity(TradeAccountPmsActivity.class).setup().get();
        List<String> urls = new ArrayList<>();
        collect(pms.getWindow().getDecorView(), urls);
        String account = app.user.account.fundsAccount;
        // The stub server's local HTTP address, under whose /h5/ path both pages sit.
        String base = "http://127.0.0.1:" + app.server.httpPort() + "/h5/";
        // The trailing & requires the account to be followed by further query parameters.
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.startsWith(base + "profit?account=" + account + "&")));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.startsWith(base + "assets?account=" + account + "&")));
        // the first tab, Assets, shows the asset page
        View assets = pms.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        urls.clear();
        collect(assets, urls);
        // The first WebView found in that page must load the asset page.
        assertTrue(urls.toString(), urls.get(0).startsWith(base + "assets?account=" + account + "&"));
    }

    private static void collect(View view, List<String> urls) {
        // WebView is itself a ViewGroup, so it is checked first and its children are never walked.
        if (view instanceof WebView) {
            urls.add(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), urls);
            }
        }
    }
}
