package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Jobs 53 and 57: statement delivery by mail or WeChat; a feature proposal sent to the back end. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndDeliveryTest {

    private static AccountFixture app;
    private Store.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("feedback-and-delivery");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Before
    public void signIn() throws Exception {
        user = app.signIn().user;
    }

    @Test
    public void featureProposalIsSentAndTheScreenCloses() throws Exception {
        Activity proposal = Robolectric.buildActivity(FeatureProposalActivity.class).setup().get();
        ((EditText) proposal.findViewById(R.id.et_count)).setText("行情页希望能加上分时成交量");
        proposal.findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(proposal::isFinishing));
        Store.Message got = user.messages.get(user.messages.size() - 1);
        assertEquals("行情页希望能加上分时成交量", got.content);
    }

    @Test
    public void statementDeliverySwitchesFromWechatToMail() throws Exception {
        user.config.put("notify_notifiedType", "1003");
        user.config.put("wechat", "wx_user");
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        TextView method = setting.findViewById(R.id.tv_info_method);
        assertTrue(until(() -> method.getText().toString().equals(setting.getString(R.string.str_wechat))));

        setting.findViewById(R.id.rl_info).performClick();
        assertTrue(until(() -> setting.findViewById(R.id.rb_mail) != null));
        assertTrue(until(() -> ((TextView) setting.findViewById(R.id.tv_wechat)).getText().toString().equals("wx_user")));
        setting.findViewById(R.id.rl_mail).performClick();
        assertTrue(((CheckBox) setting.findViewById(R.id.rb_mail)).isChecked());
        setting.findViewById(R.id.btn_ok).performClick();
        assertTrue(until(() -> "1004".equals(user.config.get("notify_notifiedType"))));
        assertTrue(until(() -> method.getText().toString().equals(setting.getString(R.string.str_mail))));
    }

    @Test
    public void choosingWechatUnlinkedTellsToLinkItFirstAndKeepsMail() throws Exception {
        user.config.remove("wechat");
        user.config.put("language", "en_US");
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        // the row opens the choice once the settings have come; tapped before, it only says the request is being reviewed
        TextView method = setting.findViewById(R.id.tv_info_method);
        assertTrue(until(() -> method.getText().toString().equals(setting.getString(R.string.str_mail))));
        setting.findViewById(R.id.rl_info).performClick();
        // the row shows the state's value in place of the layout's "WeChat"
        assertTrue(until(() -> setting.findViewById(R.id.tv_wechat) != null
                && !((TextView) setting.findViewById(R.id.tv_wechat)).getText().toString().equals(setting.getString(R.string.str_wechat))));
        setting.findViewById(R.id.rl_wechat).performClick();
        assertTrue(((CheckBox) setting.findViewById(R.id.rb_mail)).isChecked());
        assertFalse(((CheckBox) setting.findViewById(R.id.rb_wechat)).isChecked());
    }

    @Test
    public void rowsTappedBeforeTheSettingsComeDoNothingAndOpenOnceTheyHave() throws Exception {
        Activity setting;
        // the back end answers the settings' request only after the rows are tapped
        synchronized (app.server.store()) {
            setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
            setting.findViewById(R.id.rl_user).performClick();
            setting.findViewById(R.id.rl_password).performClick();
            setting.findViewById(R.id.rl_login).performClick();
        }
        TextView method = setting.findViewById(R.id.tv_user_method);
        assertTrue(until(() -> method.getText().toString().equals(setting.getString(R.string.str_mail))));
        setting.findViewById(R.id.rl_user).performClick();
        assertTrue(until(() -> setting.findViewById(R.id.rb_mail) != null));
    }

    @Test
    public void deliverySwitchedOffIsTurnedOnFromTheNotificationRow() throws Exception {
        user.config.put("notify_state", "1002");
        FundAccout fund = new FundAccout();
        fund.setFundsAccount(user.account.fundsAccount);
        AppSession.getInstance().setFundAccount(fund);
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        assertTrue(until(() -> setting.findViewById(R.id.rl_info).getVisibility() == View.GONE));
        setting.findViewById(R.id.rl_notification).performClick();
        assertTrue(until(() -> setting.findViewById(R.id.rl_info).getVisibility() == View.VISIBLE));
        assertEquals("1001", user.config.get("notify_state"));
    }
}
