package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 49, 58, 60: the web pages of account opening, help, about and the H5 container load the right addresses. */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {

    @Before
    public void startApp() throws Exception {
        Phone.installProviders(System.out);
        new Phone(System.out, null).useServer("127.0.0.1:18099");
    }

    @Test
    public void accountOpeningPagesLoadTheContinueOpeningAndHelpAddresses() {
        AppSession.getInstance().getUser().setUserType(1);
        Activity broker = Robolectric.buildActivity(HKBrokerLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf((WebView) broker.findViewById(R.id.wv_trade)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerUrls2.getContinueOpenAccountUrl()));

        Activity open = Robolectric.buildActivity(OpenHKUSAccountActivity.class).setup().get();
        Intent browser = shadowOf(open).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(ServerUrls2.getHelpUrl(), browser.getStringExtra("url"));
        assertTrue(open.isFinishing());
    }

    @Test
    public void helpCentreLoadsTheHelpPageAndAboutShowsTheVersion() {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        String loaded = shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerUrls2.getHelpUrl()));

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String product = ((TextView) about.findViewById(R.id.tv_product_name)).getText().toString();
        assertTrue(product, product.startsWith(about.getString(R.string.app_name) + AboutActivity.getVersionName(about)));
    }

    @Test
    public void browserShowsTheH5PageItIsOpenedWith() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openBrowser(me, "http://127.0.0.1:18099/h5/bill?account=8000001");
        Intent opened = shadowOf(me).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(findWebView(browser.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18099/h5/bill?account=8000001"));
    }

    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
