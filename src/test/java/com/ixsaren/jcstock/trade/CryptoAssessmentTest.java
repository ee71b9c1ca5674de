package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.assessment.AssessmentResultFragment;
import com.ixsaren.jcstock.assessment.CryptoAssessmentAcitivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 38: the virtual-asset assessment, answered right, opens crypto trading on the account. */
@RunWith(RobolectricTestRunner.class)
public class CryptoAssessmentTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("crypto-assessment");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void rightAnswersOpenCryptoTrading() throws Exception {
        app.signIn();
        FundAccout account = new FundAccout();
        account.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        TMessage reply = AccountFixture.await(l -> RequestService.getInstance(RuntimeEnvironment.getApplication())
                .request(account, TargetCrypto.class, l, "/account/checkTargetCrypto"));
        TargetCrypto crypto = (TargetCrypto) reply.obj;
        assertEquals("0", crypto.getSign_status());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CryptoAssessmentAcitivity.class)
                .putExtra(CryptoAssessmentAcitivity.INTENT_KEY_STEP, crypto);
        CryptoAssessmentAcitivity screen = Robolectric.buildActivity(CryptoAssessmentAcitivity.class, intent).setup().get();
        AccountFixture.until(() -> screen.getCurrentFragment() != null && screen.getCurrentFragment().getView() != null);
        assertTrue(AccountFixture.texts(screen.getCurrentFragment().getView()).contains("虚拟资产交易风险较高"));

        screen.showStep(CryptoAssessmentAcitivity.STEP_3, true);
        AccountFixture.until(() -> screen.getCurrentFragment().getView() != null);
        for (int answer : new int[]{AppResources.IdRes.group_a, AppResources.IdRes.group_b, AppResources.IdRes.group_c}) {
            View page = screen.getCurrentFragment().getView();
            page.findViewById(answer).performClick();
            page.findViewById(AppResources.IdRes.tv_confirm).performClick();
            AccountFixture.until(() -> true);
        }
        assertTrue(AccountFixture.until(() -> screen.getCurrentFragment() instanceof AssessmentResultFragment));
        assertEquals(Integer.valueOf(1), app.user.account.permissions.get("crypto"));
    }
}
