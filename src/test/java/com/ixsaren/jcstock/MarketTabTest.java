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
        Phone phone = new Phone(System.out, new File("target/market-tab"));
        phone.useServer("127.0.0.1:" + server.httpPort());
        Phone.installProviders(System.out);
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(main);
        phone.settle(2000);
        phone.step("tap rd_bottom_stock");
        phone.settle(2000);

        List<String> seen = scrolledTexts(phone.top().getWindow().getDecorView(), phone);
        assertTrue(seen.toString(), seen.contains("Options"));
        // a hot stock board and its name
        assertTrue(seen.toString(), seen.contains("US 蓝筹"));
        // top gainers of the US market: NVDA rises most
        assertTrue(seen.toString(), seen.contains("英伟达"));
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
