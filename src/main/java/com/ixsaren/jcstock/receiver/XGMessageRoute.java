/*
 * Acts as an entry activity for links carried by push messages: it reads type, url, page, msg_type
 * and aid from the launching intent's data URI, opens the matching screen and finishes itself.
 * Users who are not logged in are sent to the login page instead. Target intents are collected in
 * pendingIntents and started together with startActivities, so when the session is not active a
 * MainActivity intent added first sits underneath the target and back navigation lands on it.
 */
package com.ixsaren.jcstock.receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsaren.jcstock.CompatiblePageActivity;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.MyMessageListPagerActivity;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageClassificationInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.AppResources;

import java.util.ArrayList;
import java.util.List;

public class XGMessageRoute extends AppCompatActivity {
    /**
     * Intents launched as one back stack; index 0 ends up at the bottom and the last entry is the
     * one shown.
     */
    private List<Intent> pendingIntents = new ArrayList<Intent>();

    /**
     * A non-empty page goes to PageNavigator.openAdsPage, which bypasses pendingIntents, so a
     * MainActivity queued in onCreate is not started on this path.
     */
    void openPage(String page,String aid,String msg_type){
        if(page == null){
            openMessageList(msg_type);
        }else{
            PageNavigator.openAdsPage(this,page,aid);
        }
    }

    private void openUrl(String url) {
        try {
            // Any URL containing "miningopt" opens GuessMarketActivity with the raw URL; every
            // other URL opens NewsActivity through a NewsThumbnail with its loop flag off.
            if (url.contains("miningopt")) {
                Intent intent = new Intent(this, GuessMarketActivity.class);
                intent.putExtra("type","url");
                intent.putExtra("url",url);

                pendingIntents.add(intent);

                Intent[] vips = new Intent[pendingIntents.size()];

                startActivities(pendingIntents.toArray(vips));
            }else{
                Intent intent = new Intent(this, NewsActivity.class);
                NewsThumbnail newsthumbnail = new NewsThumbnail();
                newsthumbnail.setDetails_url(url);
                newsthumbnail.setIsLoopHref(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newsthumbnail", newsthumbnail);
                intent.putExtras(bundle);

                pendingIntents.add(intent);

                Intent[] vips = new Intent[pendingIntents.size()];

                startActivities(pendingIntents.toArray(vips));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openCompatiblePage() {
        try {
            Intent intent = new Intent(this, CompatiblePageActivity.class);
            pendingIntents.add(intent);

            Intent[] vips = new Intent[pendingIntents.size()];

            startActivities(pendingIntents.toArray(vips));

        } catch (Exception e) {

        }
    }

    private void openMessageList(String msg_type) {

        Intent intent = new Intent(this,MyMessageListPagerActivity.class);
        MyMessageClassificationInfo info = new MyMessageClassificationInfo();
        // Integer.valueOf throws NumberFormatException for non-numeric msg_type, and nothing here
        // catches it; types 1 to 4 get a title string and other numbers get none.
        info.setType(Integer.valueOf(msg_type));
        if (1 == info.getType()) {
            info.setTypeStr(getString(AppResources.StringRes.str_message_title_1));
        } else if (2 == info.getType()) {
            info.setTypeStr(getString(AppResources.StringRes.str_message_title_2));
        } else if (3 == info.getType()) {
            info.setTypeStr(getString(AppResources.StringRes.str_message_title_3));
        } else if (4 == info.getType()) {
            info.setTypeStr(getString(AppResources.StringRes.str_message_title_4));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);

        pendingIntents.add(intent);

        Intent[] vips = new Intent[pendingIntents.size()];

        startActivities(pendingIntents.toArray(vips));

    }

    /**
     * Uses startActivity directly, so anything queued in pendingIntents is not started here.
     */
    private void openMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * An empty type opens the main page; types 01, 02 and 03 take the first non-empty of url, page
     * and msg_type in that order, falling back to the compatible page; any other type opens the
     * compatible page. For example type=02&page=&msg_type=3 skips the empty page and opens the
     * message list for type 3.
     */
    private void routeByParams(String type,String url,String page,String aid,String msg_type) {
        if (TextUtils.isEmpty(type)) {
            openMainPage();
        } else if (TextUtils.equals("01", type) || TextUtils.equals("02", type)|| TextUtils.equals("03", type)) {
            if (!TextUtils.isEmpty(url)) {
                openUrl(url);
            } else if(!TextUtils.isEmpty(page)){
                openPage(page,aid,msg_type);
            }else if (!TextUtils.isEmpty(msg_type)) {
                openMessageList(msg_type);
            } else {
                openCompatiblePage();
            }

        } else {
            openCompatiblePage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();

        // The login page replaces the whole task through NEW_TASK and CLEAR_TASK, and this
        // activity finishes before the URI is read.
        if (!AppSession.getInstance().isLoggedIn()){

            Intent intent = new Intent(this,LoginBootPageActivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        if(data !=null) {
            String type = data.getQueryParameter("type");
            String url = data.getQueryParameter("url");
            String page = data.getQueryParameter("page");
            String msg_type = data.getQueryParameter("msg_type");
            String aid = data.getQueryParameter("aid");
            // When the session is not active MainActivity is queued first, so it ends up below the
            // routed screen.
            if (!ViewUtils.isSessionActive(this)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                pendingIntents.add(mainIntent);
            }
            routeByParams(type,url,page,aid,msg_type);
        }else{
            openMainPage();
        }
        // Finishing after routing leaves the started activities in place of this one.
        finish();
    }
}
