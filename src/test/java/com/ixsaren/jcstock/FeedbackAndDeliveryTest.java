/*
 * Statement-delivery settings and the feature-proposal screen, each run against one stub server. A
 * user is signed in before each test. Activities are built directly with Robolectric instead of
 * reached through the app's navigation. Back-end answers arrive asynchronously, so results are
 * polled with until. The test reads and writes the server's user record (its messages and config)
 * directly to set up and check each case.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/** Statement delivery by mail or WeChat; a feature proposal sent to the back end. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndDeliveryTest {

    /**
     * Started once for the class, so the server and its store live across all tests.
     */
    private static AccountFixture app;
    /**
     * Reassigned before each test. Tests edit its config to set a case and read its messages to
     * see what the app sent.
     */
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
        // Finishing follows the send asynchronously, so the condition is polled rather than
        // checked once.
        assertTrue(until(proposal::isFinishing));
        // The proposal is expected as the newest message on the user's record.
        Store.Message got = user.messages.get(user.messages.size() - 1);
        assertEquals("行情页希望能加上分时成交量", got.content);
    }

    @Test
    public void aQuickSecondTapOnSubmitSendsTheProposalOnce() throws Exception {
        Thread.sleep(1100); // the submit button drops a second tap within a second of the last one
        // Counted before, so the check is relative to whatever earlier tests added.
        int before = user.messages.size();
        Activity proposal = Robolectric.buildActivity(FeatureProposalActivity.class).setup().get();
        ((EditText) proposal.findViewById(R.id.et_count)).setText("自选股希望能按行业分组");
        proposal.findViewById(R.id.tv_confirm).performClick();
        proposal.findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(proposal::isFinishing));
        // Waiting past the one-second window and idling the main looper lets any late second send
        // run before counting, so the count proves exactly one went out.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, user.messages.size());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsDeletedAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and granted permissions keep the camera choice from being stopped by
        // storage or permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity proposal = Robolectric.buildActivity(FeatureProposalActivity.class).setup().get();
        RecyclerView pics = proposal.findViewById(R.id.recyclerview);
        // The list lays out asynchronously, so the first holder is polled for.
        assertTrue(until(() -> pics.findViewHolderForAdapterPosition(0) != null));
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_memu).performClick(); // the add slot
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_take_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(proposal).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Robolectric starts no camera, so the test writes the photo file itself into the screen's
        // Pic folder under the name it uses.
        File photo = new File(proposal.getExternalFilesDir("Pic"), "user_deposit_proof_0.bmp");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(proposal).receiveResult(camera, Activity.RESULT_OK, null); // the camera gives no data back
        // One item more than the lone add slot means the photo was read from the file.
        assertTrue(until(() -> pics.getAdapter().getItemCount() == 2 && pics.findViewHolderForAdapterPosition(1) != null));

        // The photo now takes position 0, with its delete button. Deleting it leaves only the add
        // slot, hence a count of 1.
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pics.getAdapter().getItemCount());
    }

    @Test
    public void statementDeliverySwitchesFromWechatToMail() throws Exception {
        // The test pairs "1003" with the WeChat label and "1004" with mail, as the checks below
        // show.
        user.config.put("notify_notifiedType", "1003");
        // A linked WeChat name, which the choice shows in its WeChat row.
        user.config.put("wechat", "wx_user");
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        TextView method = setting.findViewById(R.id.tv_info_method);
        assertTrue(until(() -> method.getText().toString().equals(setting.getString(R.string.str_wechat))));

        // The row opens the choice only after the settings have come, which the poll above
        // ensures.
        setting.findViewById(R.id.rl_info).performClick();
        assertTrue(until(() -> setting.findViewById(R.id.rb_mail) != null));
        assertTrue(until(() -> ((TextView) setting.findViewById(R.id.tv_wechat)).getText().toString().equals("wx_user")));
        setting.findViewById(R.id.rl_mail).performClick();
        // Checked without polling: the tap takes effect at once.
        assertTrue(((CheckBox) setting.findViewById(R.id.rb_mail)).isChecked());
        setting.findViewById(R.id.btn_ok).performClick();
        // Saving writes the mail code to the server record, and the screen's label follows.
        assertTrue(until(() -> "1004".equals(user.config.get("notify_notifiedType"))));
        assertTrue(until(() -> method.getText().toString().equals(setting.getString(R.string.str_mail))));
    }

    @Test
    public void choosingWechatUnlinkedTellsToLinkItFirstAndKeepsMail() throws Exception {
        // With no linked WeChat, choosing WeChat must be refused.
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
        // Tapping WeChat leaves mail checked and WeChat unchecked.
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
        // Once the settings are shown, the same row opens the choice. The taps made earlier had no
        // lasting effect.
        setting.findViewById(R.id.rl_user).performClick();
        assertTrue(until(() -> setting.findViewById(R.id.rb_mail) != null));
    }

    @Test
    public void deliverySwitchedOffIsTurnedOnFromTheNotificationRow() throws Exception {
        // "1002" marks delivery off. The tap below is expected to write "1001".
        user.config.put("notify_state", "1002");
        FundAccout fund = new FundAccout();
        fund.setFundsAccount(user.account.fundsAccount);
        // The session's fund account is given the user's funds account number before the screen is
        // built.
        AppSession.getInstance().setFundAccount(fund);
        Activity setting = Robolectric.buildActivity(MailWechatSettingActivity.class).setup().get();
        // With delivery off, the info row is hidden until the notification row turns delivery back
        // on.
        assertTrue(until(() -> setting.findViewById(R.id.rl_info).getVisibility() == View.GONE));
        setting.findViewById(R.id.rl_notification).performClick();
        assertTrue(until(() -> setting.findViewById(R.id.rl_info).getVisibility() == View.VISIBLE));
        assertEquals("1001", user.config.get("notify_state"));
    }
}
