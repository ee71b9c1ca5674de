package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.MessagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.mailwechat.MailWechatSettingActivity;
import com.ixsaren.jcstock.module.my.FeatureProposalActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Jobs 53 and 57: statement delivery by mail or WeChat; a feature proposal sent to the back end. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndDeliveryTest {

    private static StubServer server;
    private Store.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
        MessagesTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        user = MessagesTest.signedIn();
    }

    @Test
    public void featureProposalIsSentAndTheScreenCloses() throws Exception {
        Activity proposal = Robolectric.buildActivity(FeatureProposalActivity.class).setup().get();
        ((EditText) proposal.findViewById(R.id.et_count)).setText("行情页希望能加上分时成交量");
        proposal.findViewById(R.id.tv_confirm).performClick();
        waitFor(proposal::isFinishing);
        Store.Message got = user.messages.get(user.messages.size() - 1);
        assertEquals("行情页希望能加上分时成交量", got.content);
    }

    @Test
    public void statementDeliverySwitchesFromWechatToMail() throws Exception {
        user.config.put("notify_notifiedType", "1003");
        user.config.put("wechat", "wx_user");
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        TextView method = setting.findViewById(R.id.tv_info_method);
        waitFor(() -> method.getText().toString().equals(setting.getString(R.string.str_wechat)));

        setting.findViewById(R.id.rl_info).performClick();
        waitFor(() -> setting.findViewById(R.id.rb_mail) != null);
        waitFor(() -> ((TextView) setting.findViewById(R.id.tv_wechat)).getText().toString().equals("wx_user"));
        setting.findViewById(R.id.rl_mail).performClick();
        assertTrue(((CheckBox) setting.findViewById(R.id.rb_mail)).isChecked());
        setting.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "1004".equals(user.config.get("notify_notifiedType")));
        waitFor(() -> method.getText().toString().equals(setting.getString(R.string.str_mail)));
    }

    @Test
    public void deliverySwitchedOffIsTurnedOnFromTheNotificationRow() throws Exception {
        user.config.put("notify_state", "1002");
        FundAccout fund = new FundAccout();
        fund.setFundsAccount(user.account.fundsAccount);
        AppSession.getInstance().setFundAccount(fund);
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        waitFor(() -> setting.findViewById(R.id.rl_info).getVisibility() == View.GONE);
        setting.findViewById(R.id.rl_notification).performClick();
        waitFor(() -> setting.findViewById(R.id.rl_info).getVisibility() == View.VISIBLE);
        assertEquals("1001", user.config.get("notify_state"));
    }
}
