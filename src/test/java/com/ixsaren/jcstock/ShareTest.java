package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.share.ShareUtils;
import com.ixsaren.jcstock.share.SocialShareActivity;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openSocialShare(from, bean);
        Intent opened = shadowOf(from).getNextStartedActivity();
        SocialShareActivity share = Robolectric.buildActivity(SocialShareActivity.class, opened).setup().get();
        AccountFixture.laidOut(share.getWindow().getDecorView());
        // the name beside the code, the exchange in the market badge
        assertTrue(AccountFixture.texts(share), AccountFixture.texts(share).contains("腾讯控股"));

        share.findViewById(R.id.iv_friend).performClick();
        assertTrue(until(share::isFinishing));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        File picture = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture + " holds the card", picture.length() > 0);
    }

    @Test
    public void aChatFriendTagSharesToAWeChatChat() throws Exception {
        app.signIn();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareUtils.toShareMedia(ShareUtils.WECHAT_FRIEND));
    }
}
