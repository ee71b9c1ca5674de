/*
 * Checks sharing. Each test signs in through a class-wide fixture. The first test builds an order,
 * wraps it in a SocialShareBean and lets PageNavigator produce the intent that opens
 * SocialShareActivity. Tapping the friend button finishes that screen with a chooser whose inner
 * ACTION_SEND carries a non-empty picture file. The second test opens a share board over a cached
 * PNG. Its Save item both starts a send of that file and writes the same number of bytes to the
 * gallery's content Uri. The rest pin ShareUtils' mapping of tags to platforms and how a timeline
 * row handles a null tag.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.share.ShareUtils;
import com.ixsaren.jcstock.share.SocialShareActivity;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** An order card shared to WeChat as a picture of the card. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("share");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void orderCardIsSharedAsAPicture() throws Exception {
        app.signIn();
        OrderStatus order = new OrderStatus();
        order.setDir(1);
        order.setName("腾讯控股");
        order.setCode("00700");
        order.setExchange("HKEX");
        order.setCurrency("HKD");
        SocialShareBean bean = new SocialShareBean();
        bean.setType(4);
        bean.setBean(order);
        // A plain Activity is the launching context, so the navigator's start is caught by its
        // shadow rather than run.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openSocialShare(from, bean);
        Intent opened = shadowOf(from).getNextStartedActivity();
        SocialShareActivity share = Robolectric.buildActivity(SocialShareActivity.class, opened).setup().get();
        // The texts list doubles as the failure message, showing what the card held.
        AccountFixture.laidOut(share.getWindow().getDecorView());
        // the name beside the code, the exchange in the market badge
        assertTrue(AccountFixture.texts(share), AccountFixture.texts(share).contains("腾讯控股"));

        share.findViewById(R.id.iv_friend).performClick();
        assertTrue(until(share::isFinishing));
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // Uri path names a file on disk.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        File picture = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture + " holds the card", picture.length() > 0);
    }

    @Test
    public void theSaveButtonOfAPictureBoardSharesThePictureAndSavesIt() throws Exception {
        app.signIn();
        JCBaseShareActivity screen = Robolectric.buildActivity(JCBaseShareActivity.class).setup().get();
        // A 4x4 PNG written to the cache dir is the picture the board is opened with.
        File picture = new File(screen.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream(); // the gallery's first new picture
        // With this registration, whatever the screen writes to that content Uri lands in the byte
        // array.
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        screen.openShareBoardWithImage("Title", "Words", null, new UMImage(screen, picture), 2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // Save, after the three platforms

        // Save also starts a send through a chooser, of the original file path.
        Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(picture.getPath(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The gallery copy has the same number of bytes as the file.
        assertEquals(picture.length(), gallery.size());
    }

    @Test
    public void aChatFriendTagSharesToAWeChatChat() throws Exception {
        app.signIn();
        // The names cross over: WECHAT_FRIEND maps to a WeChat chat (WEIXIN).
        assertEquals(SHARE_MEDIA.WEIXIN, ShareUtils.toShareMedia(ShareUtils.WECHAT_FRIEND));
    }

    @Test
    public void theMomentsTagSharesToWeChatMoments() throws Exception {
        app.signIn();
        // Plain WECHAT maps to Moments (WEIXIN_CIRCLE).
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareUtils.toShareMedia(ShareUtils.WECHAT));
    }

    @Test
    public void aTimelineRowWithANullTagStillShowsItsSummary() throws Exception {
        app.signIn();
        TextView row = new TextView(RuntimeEnvironment.getApplication());
        ShareUtils.setHandStatusText(row.getContext(), row, null, "Markets open higher");
        // Even with a null tag, the summary follows a space at the end of the row's text.
        assertTrue(row.getText().toString().endsWith(" Markets open higher"));
    }
}
