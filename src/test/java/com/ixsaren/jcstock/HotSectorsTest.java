/*
 * Two tests cover the hot board pages. The first starts the main screen, clears the opening
 * dialogs, goes to the Me tab and swipes its ad banner to the board's page. It then taps the ad,
 * checks that the theme page's list is wired to its sections, and opens a listed stock's quote.
 * The second adds a SubjectNewsFragment made for one board, recreates the host activity, and
 * checks that the fragment still has that board.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;

import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The Me tab's ad for the HK board (page 1003) opens its theme page, which lists the board's stocks; a stock opens its quote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HotSectorsTest {

    /**
     * Made inside each test and stopped by stop after it.
     */
    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void boardAdOpensTheThemePageWithItsStocks() throws Exception {
        app = new AccountFixture("hot-sectors").newPhone();
        Phone phone = app.phone;
        app.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.settle(1000);
        // Each dialog is answered by the text or the view id given, in this order.
        app.answerDialogs("Later", "iv_cancel"); // the newer release offered, the pop-up ad
        phone.step("tap rd_bottom_me");
        phone.settle(1000);
        // the Me tab shows the banner whose ads came last, top or bottom; the board's ad is the last page of each
        View banner = phone.top().findViewById(phone.top().findViewById(R.id.banner_view).isShown() ? R.id.banner_view : R.id.banner_view_bottom);
        // The pager inside the banner that is showing; its current item tells how far the swipes
        // have gone.
        ViewPager2 pages = AccountFixture.find(banner, ViewPager2.class);
        // Swipes left at most four times, stopping once the third page (index 2) is current. The
        // step names the banner by its resource entry name, for example "swipe banner_view left".
        for (int i = 0; i < 4 && pages.getCurrentItem() < 2; i++) {
            phone.step("swipe " + banner.getResources().getResourceEntryName(banner.getId()) + " left");
        }
        phone.step("tap banner_image");
        phone.settle(2000);
        assertEquals(HotSectorActivity2022.class, phone.top().getClass());
        assertTrue(app.waitFor("HK blue chips"));
        // the list's layout manager is the one its sections' layout helpers were given to
        HotSectorActivity2022 screen = (HotSectorActivity2022) phone.top();
        assertEquals(screen.getAdapters().size(), ((VirtualLayoutManager) screen.getBinding().recyclerView.getLayoutManager()).getLayoutHelpers().size());

        List<String> rows = app.scrolledTexts();
        // Picks the first of these stock names that the list shows; orElse(null) makes the
        // assertion below fail, with the rows as its message, when none of them appears.
        String stock = Stream.of("腾讯控股", "阿里巴巴-W", "美团-W", "汇丰控股", "小米集团-W", "中国移动").filter(rows::contains).findFirst().orElse(null);
        // The other name checked must not appear in the board's list.
        assertTrue(rows.toString(), stock != null && !rows.contains("苹果"));
        phone.step("tap " + stock);
        phone.settle(1000);
        assertEquals(StockViewNewActivity.class, phone.top().getClass());
        // The quote page must show the same stock name that was tapped.
        assertTrue(app.waitFor(stock));
    }

    @Test
    public void subjectNewsKeepsItsBoardWhenTheScreenIsRecreated() throws Exception {
        app = new AccountFixture("hot-sectors").newPhone();
        HotBean board = new HotBean();
        board.setHotKey("HK-stock");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment under the tag "news" at once, so it exists before the
        // activity is recreated.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SubjectNewsFragment(board), "news").commitNow();
        // Destroys the activity and builds a new one from its saved state, together with the
        // fragment manager's fragments.
        screen.recreate();
        SubjectNewsFragment news = (SubjectNewsFragment) screen.get().getSupportFragmentManager().findFragmentByTag("news");
        // The recreated fragment still carries the hot key, so the board survives recreation and
        // is not kept only through the constructor.
        assertEquals("HK-stock", news.parameter.getHotKey());
    }
}
