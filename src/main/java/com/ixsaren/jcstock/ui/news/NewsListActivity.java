/*
 * Hosts a single news list for one channel: onCreate takes the channel from the launching intent's
 * "NewsChannel" extra, or falls back to channel "21" with a default name, shows its name in the
 * title bar and places a NewsListFragment in the content frame. A fragment is created and given
 * the channel only when the fragment manager does not already hold one, and onShowTab is called on
 * the fragment at creation and on each resume.
 */
package com.ixsaren.jcstock.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.JCBaseShareActivity;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;

public class NewsListActivity extends JCBaseShareActivity {

    /**
     * Set in onCreate before initViews reads its name for the title.
     */
    NewsChannel channel;
    NewsListFragment newsFragment;

    private void initViews(){

        //返回按钮
        findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsListActivity.this.finish();
            }
        });

        //标题
        TextView titleView = findViewById(AppResources.ViewResIds.tv_title);
        titleView.setText(channel.getChannelName());

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_common_fragment_with_title);

        Bundle bundle = getIntent().getExtras();
        // A fresh NewsChannel is made first so the fallback branch has an object to fill; when the
        // extra is present it is replaced by the deserialized one.
        channel = new NewsChannel();
        if(bundle != null && bundle.containsKey("NewsChannel")){
           channel = (NewsChannel)getIntent().getExtras().getSerializable("NewsChannel");
        }else{
            channel.setChannel("21");
            channel.setChannelName(getString(AppResources.StringRes.str_news_tag1));
        }


        // Must run after channel is set, since the title comes from the channel name.
        initViews();

        // After recreation the fragment manager already holds the fragment in contentFrame, so it
        // is reused rather than added a second time.
        newsFragment = (NewsListFragment) getSupportFragmentManager().findFragmentById(ViewResIds.contentFrame);
        if(newsFragment == null){
            newsFragment = new NewsListFragment();
            // The channel goes in before the add, because the fragment chooses its empty-state
            // view and header by channel id when its views are set up.
            newsFragment.setChannel(channel);
            // 将fragment添加到activity当中
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(ViewResIds.contentFrame, newsFragment);
            ft.commit();

        }



        // commit only schedules the add, so the fragment may not be attached yet; onShowTab still
        // records it as shown, and the fragment acts on that once added.
        newsFragment.onShowTab();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (newsFragment != null) {
            newsFragment.onShowTab();
        }
    }

}
