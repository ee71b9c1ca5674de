/*
 * These Robolectric tests check the app's web-backed screens: account opening, help, customer
 * chat, about, the in-app browser, the H5 container with its page bridge, the activity centre, the
 * crypto account quiz, the index guess and the picture viewer. One AccountFixture server is
 * started for the whole class, and each test gets a new phone on it. Some tests build an activity
 * directly and read the last URL its WebView loaded. Others drive the fixture's Phone with text
 * steps such as "tap X" or "type X", then read the records the fixture's user keeps. findWebView
 * searches a view tree for the first WebView, for screens whose WebView is not found by id.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.opt.GuessMarketActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Account opening, help, about and H5 container pages load the right addresses; the help
 * centre's questions and answers; the activity centre's events; a guess on the index prediction page; the crypto
 * account's opening page; the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {

    /**
     * Shared by every test in the class: it is created once in startServer and stopped once in
     * stopServer. State on its user, such as the predictions list, carries over from earlier
     * tests, so assertions on that state compare against a count taken first.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("h5-pages");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Before
    public void startApp() throws Exception {
        // Runs before every test and ahead of newPhone, so each test starts on a fresh phone that
        // talks to the same running server.
        Phone.installProviders(System.out);
        app.newPhone();
    }

    @Test
    public void accountOpeningPagesLoadTheContinueOpeningAndHelpAddresses() {
        // The user type is set on the shared session before the broker activity is built; the
        // assertion below expects the continue-opening address for this type.
        AppSession.getInstance().getUser().setUserType(1);
        Activity broker = Robolectric.buildActivity(HKBrokerLoginActivity.class).setup().get();
        // Lets posted work on the main looper run first, so the WebView's last loaded URL is read
        // only after the page load has been issued.
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf((WebView) broker.findViewById(R.id.wv_trade)).getLastLoadedUrl();
        // The check is on the prefix, so query parameters added after the base address do not fail
        // it; the URL is given as the message so a failure shows it.
        assertTrue(loaded, loaded.startsWith(ServerUrls2.getContinueOpenAccountUrl()));

        Activity open = Robolectric.buildActivity(OpenHKUSAccountActivity.class).setup().get();
        // This activity shows no page of its own: it starts BrowserActivity with the help address
        // in the "url" extra and finishes, which the three assertions check in turn.
        Intent browser = shadowOf(open).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(ServerUrls2.getHelpUrl(), browser.getStringExtra("url"));
        assertTrue(open.isFinishing());
    }

    @Test
    public void helpCentreCustomerChatAndAboutShowTheirPages() {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        String loaded = shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerUrls2.getHelpUrl()));

        PageNavigator.openCustomerChat(help);
        // The chat activity is built from the intent that openCustomerChat started, so it gets the
        // same extras the navigator put in.
        Activity chat = Robolectric.buildActivity(ServiceChatActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        String chatUrl = shadowOf(findWebView(chat.getWindow().getDecorView())).getLastLoadedUrl();
        // Only the address's prefix and the presence of a partnerId parameter are checked, not the
        // parameter's value.
        assertTrue(chatUrl, chatUrl.startsWith("https://sobot.com/chat/h5/v2/") && chatUrl.contains("partnerId="));

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String product = ((TextView) about.findViewById(R.id.tv_product_name)).getText().toString();
        // The product name must begin with the app name followed directly by the version name,
        // with nothing between them.
        assertTrue(product, product.startsWith(about.getString(R.string.app_name) + AboutActivity.getVersionName(about)));
    }

    @Test
    public void helpCentreListsItsQuestionsEachWithItsAnswer() throws Exception {
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The fixture's phone is replaced by one that prints into a buffer, so the text print()
        // writes can be searched; its files go under target/h5-pages.
        app.phone = new Phone(new PrintStream(seen, true, StandardCharsets.UTF_8), new File("target/h5-pages"));
        app.phone.useServer("127.0.0.1:" + app.server.httpPort() + "," + app.server.pushPort());
        app.open(HelpCenterActivity.class);
        app.phone.print();
        String screen = seen.toString(StandardCharsets.UTF_8);
        // The printed screen joins the section, the question and its answer with " | ", so one
        // contains check proves that the answer sits under its own question.
        assertTrue(screen, screen.contains("Deposits and withdrawals | How do I deposit money? | On the Trade tab choose Deposit"));
    }

    @Test
    public void activityCentreOpensTheHotBoardItLists() throws Exception {
        // A bare activity serves only as the context for the navigator; the intent it starts is
        // then opened on the fixture's phone.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openActivityCenter(me);
        app.open(shadowOf(me).getNextStartedActivity());
        app.phone.step("tap Hot board: HK blue chips");
        // The top activity is matched by its simple class name only.
        assertEquals("HotSectorActivity2022", app.phone.top().getClass().getSimpleName());
    }

    @Test
    public void cryptoAccountOpensOnItsPageOnceTheDisclosureIsAgreedAndTheQuizPassed() throws Exception {
        // signIn returns the fixture itself, so open can be chained; the trade menu intent is
        // built with both flags false.
        app.signIn().open(com.ixsaren.jcstock.trade.pages.TradeMenuAllActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), false, false));
        AccountFixture.until(() -> app.shows("Open a crypto account"));
        app.phone.step("tap Open a crypto account");
        app.phone.step("tap Next"); // the disclosure not agreed: refused
        // The fixture's account still records step 0, which shows the refused Next did not move
        // the opening on.
        assertEquals(0, app.user.account.cryptoStep);
        app.phone.step("type agree 1");
        app.phone.step("tap Next");
        // Each quiz answer is typed as a question label followed by the chosen letter.
        for (String answer : new String[]{"q1 A", "q2 B", "q3 C"}) {
            app.phone.step("type " + answer);
        }
        app.phone.step("tap Submit");
        // After Submit, the account's permission map holds 1 under "crypto"; Integer.valueOf is
        // needed because the map holds boxed values.
        assertEquals(Integer.valueOf(1), app.user.account.permissions.get("crypto"));
    }

    @Test
    public void browserShowsTheH5PageItIsOpenedWith() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openBrowser(me, "http://127.0.0.1:" + app.server.httpPort() + "/h5/bill?account=8000001");
        Intent opened = shadowOf(me).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(findWebView(browser.getWindow().getDecorView())).getLastLoadedUrl();
        // The prefix check shows that the address, with its account query, reached the WebView
        // unchanged.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:" + app.server.httpPort() + "/h5/bill?account=8000001"));
    }

    @Test
    public void h5ContainerLoadsItsPageAndOpensWhatThePageAsksFor() throws Exception {
        String page = "http://127.0.0.1:" + app.server.httpPort() + "/miningopt/mining_fe/activity";
        // The "url" type makes the container load the page given in the "url" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuessMarketActivity.class)
                .putExtra("type", "url").putExtra("url", page);
        Activity h5 = Robolectric.buildActivity(GuessMarketActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = findWebView(h5.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(page));
        // The page bridge is registered under the name "JSObject" and is only held as an Object
        // here, so showBigImage is looked up by reflection with one String argument.
        Object js = shadowOf(web).getJavascriptInterface("JSObject");
        js.getClass().getMethod("showBigImage", String.class).invoke(js, "{\"url\":\"" + page + "/poster.png\"}");
        Intent opened = shadowOf(h5).getNextStartedActivity();
        assertEquals(FullScreenImageNewActivity.class.getName(), opened.getComponent().getClassName());
        // The image address reaches the full-screen viewer unchanged in its "imgUrl" extra.
        assertEquals(page + "/poster.png", opened.getStringExtra("imgUrl"));
    }

    @Test
    public void aGuessOnThePredictionPageIsKeptOnceARiseOrFallIsChosen() throws Exception {
        AccountFixture signedIn = app.signIn();
        signedIn.open(new Intent(RuntimeEnvironment.getApplication(), GuessMarketActivity.class).putExtra("type", "indexprediction"));
        // The count is taken first because the shared user may already hold predictions from
        // earlier tests.
        int before = app.user.predictions.size();
        app.phone.step("type index 恒生指数");
        app.phone.step("tap Guess"); // neither rise nor fall chosen: refused
        assertEquals(before, app.user.predictions.size());
        app.phone.step("type index 恒生指数");
        app.phone.step("type choice Fall");
        app.phone.step("tap Guess");
        assertEquals(before + 1, app.user.predictions.size());
        // The new guess is appended at index before, and choosing Fall records option 2.
        assertEquals(2, app.user.predictions.get(before).get("option"));
    }

    @Test
    public void pictureViewerPagesThroughTheDownloadedPictures() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 bitmap is compressed to PNG once, and the same bytes serve both files.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ArrayList<String> urls = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            urls.add("http://127.0.0.1:" + app.server.httpPort() + "/files/" + name);
            // The fixture server's file store maps each path to the Base64 text of that file's
            // bytes.
            app.server.store().files.put("/files/" + name, Base64.getEncoder().encodeToString(png.toByteArray()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureViewActivity.class)
                .putExtra("images", urls).putExtra("selected", 1);
        Activity viewer = Robolectric.buildActivity(PictureViewActivity.class, intent).setup().get();
        // The view tree is given a layout first; until then polls until the counter line and the
        // photo's drawable both appear.
        AccountFixture.laidOut(viewer.getWindow().getDecorView());
        // The trailing newline ends the counter's line, so a text such as "2/20" does not match.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(viewer.getWindow().getDecorView()).contains("2/2\n")
                && ((ImageView) viewer.findViewById(R.id.iv_photo)).getDrawable() != null));
    }

    /**
     * Searches depth-first in child order and returns the view itself when it is a WebView; it
     * returns null when no WebView is found.
     */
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
