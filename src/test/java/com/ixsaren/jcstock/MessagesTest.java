package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** Job 55: the message centre's categories, one category's list, from the back end's messages; a tapped message opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void categoriesShowUnreadCountsAndACategoryListsItsMessages() throws Exception {
        Store.User user = signedIn();
        server.store().message(user, "trade", "委托成交", "腾讯控股 100 股已成交");
        server.store().message(user, "trade", "委托撤销", "苹果 10 股已撤单").page = "1002";
        server.store().message(user, "fund", "入金到账", "HKD 1000 已到账");

        Activity kinds = Robolectric.buildActivity(MyMessageClassificationActivity.class).setup().get();
        ListView list = kinds.findViewById(com.ixsaren.jcstock.R.id.listView);
        waitFor(() -> texts(laidOut(list)).contains("资金动态"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("交易提醒", "2", "资金动态", "1")));

        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(kinds).getNextStartedActivity();
        assertEquals(MyMessageListPagerActivity.class.getName(), opened.getComponent().getClassName());
        Activity trade = Robolectric.buildActivity(MyMessageListPagerActivity.class, opened).setup().get();
        ListView messages = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                trade.findViewById(com.ixsaren.jcstock.R.id.listView)).getRefreshableView();
        waitFor(() -> texts(laidOut(messages)).contains("委托成交"));
        List<String> shown = texts(messages);
        assertTrue(shown.toString(), shown.contains("委托撤销") && shown.contains("委托成交") && !shown.contains("入金到账"));
        assertTrue(shown.toString(), shown.contains("腾讯控股 100 股已成交"));
        // the row tapped (under the list's header row) opens its own message's page
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains("委托撤销")) {
                messages.performItemClick(messages.getChildAt(i), messages.getPositionForView(messages.getChildAt(i)), 0);
            }
        }
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(trade).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(AccountInfoActivity.class.getName()));
    }

    /** A user with an account, signed in on this device as the back end keeps sessions. */
    static Store.User signedIn() throws Exception {
        Phone.installProviders(System.out);
        new Phone(System.out, null).useServer("127.0.0.1:" + server.httpPort());
        Store.User u = server.store().newUser();
        u.userName = "13800001111";
        SignedIn.openAccount(server, u);
        server.store().sessions.put(AppSession.getInstance().getDeviceId(), u.id);
        return u;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
