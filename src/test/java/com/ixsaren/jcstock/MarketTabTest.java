package com.ixsaren.jcstock;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Job 12: the market tab of the main screen, filled from the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class MarketTabTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void marketTabShowsEntriesHotBoardsAndTopGainers() throws Exception {
        server = StubServer.start(0, 0);
        Phone phone = phone(server, "market-tab");
        open(phone, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.step("tap rd_bottom_stock");
        phone.settle(2000);

        List<String> seen = scrolledTexts(phone.top().getWindow().getDecorView(), phone);
        assertTrue(seen.toString(), seen.contains("Options") && seen.contains("纳斯达克综合指数"));
        // stock boards under the industry title, ETF boards under the ETF title
        int industry = seen.indexOf("Industries"), etf = seen.indexOf("Hot ETFs");
        assertTrue(seen.toString(), 0 <= industry && industry < seen.indexOf("US 蓝筹") && seen.indexOf("US 蓝筹") < etf && etf < seen.indexOf("US ETF"));
        // top gainers of the US market: NVDA rises most
        assertTrue(seen.toString(), seen.contains("英伟达"));

        phone.step("tap US 蓝筹");
        phone.settle(2000);
        List<String> board = scrolledTexts(phone.top().getWindow().getDecorView(), phone);
        assertTrue(board.toString(), board.contains("特斯拉") && !board.contains("腾讯控股"));
    }

    /** A phone on the stand-in back end, with the app's providers up (as at process start). */
    static Phone phone(StubServer server, String name) throws Exception {
        Phone phone = new Phone(System.out, new File("target/" + name));
        phone.useServer("127.0.0.1:" + server.httpPort());
        Phone.installProviders(System.out);
        return phone;
    }

    /** Opens a screen as another screen of the app does, and lets it load. */
    static void open(Phone phone, Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
    }

    /** Lets the app run until the screen on top shows the text (at most 10 s). */
    static void waitFor(Phone phone, String text) {
        for (int i = 0; i < 50; i++) {
            List<String> texts = new ArrayList<>();
            collect(phone.top().getWindow().getDecorView(), texts, new ArrayList<>());
            if (texts.contains(text)) {
                return;
            }
            phone.settle(200);
        }
    }

    /** The texts shown while each list is scrolled from top to bottom. */
    static List<String> scrolledTexts(View root, Phone phone) {
        List<String> out = new ArrayList<>();
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, out, lists);
        for (RecyclerView list : lists) {
            if (!list.isShown() || list.getAdapter() == null) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i += 4) {
                list.scrollToPosition(i);
                phone.settle(100);
                collect(list, out, new ArrayList<>());
            }
            list.scrollToPosition(0);
            phone.settle(100);
        }
        return out;
    }

    private static void collect(View view, List<String> texts, List<RecyclerView> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, lists);
            }
        }
    }
}
