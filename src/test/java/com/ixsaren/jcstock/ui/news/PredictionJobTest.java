/*
 * Sends an index prediction of choice 1 with a stake of 50 through StockRequestFactory and waits
 * for the reply, using one AccountFixture server per class. It then adds the user's
 * PredictionListFragment to a bare FragmentActivity and checks that the list shows the rise and
 * the stake. The request must succeed before the list is added, so that the list the fragment
 * loads contains it.
 */
package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.PredictionListFragment;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionParam;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An index prediction is sent and shows in the user's prediction list. */
@RunWith(RobolectricTestRunner.class)
public class PredictionJobTest {

    /**
     * Shared by the class's only test; it is started and stopped around it.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("prediction-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aPredictionOfARiseIsListedWithItsStake() throws Exception {
        app.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexPredictionParam guess = new IndexPredictionParam();
        guess.setChoiceId(1);
        guess.setAmount(50);
        // await blocks until the request's listener is called; arg1 0 is the success that the list
        // check depends on.
        TMessage sent = AccountFixture.await(l -> StockRequestFactory.getInstance(host).buildIndexPredictionRequest(guess, l, "1"));
        assertEquals(0, sent.arg1);

        // commitNow attaches the fragment synchronously, so the 1500 ms settle below covers its
        // loading.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PredictionListFragment(app.user.id)).commitNow();
        AccountFixture.settle(1500);
        String texts = AccountFixture.texts(host);
        // The whole text dump is the message, so a failure shows what the list held.
        assertTrue(texts, texts.contains("Rise\n") && texts.contains("50\n"));
    }
}
