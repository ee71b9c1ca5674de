/*
 * Shows a two-page subscription manager: a title bar with a back button, and a ViewPager with a
 * sliding tab strip whose pages are NewsListFragment2 instances, each built with its own
 * SubscribePresenter. The pager adapter records which page is primary so onResume can call
 * onShowTab on the visible page, and updateSubscribedCount writes a formatted count into a header
 * text view.
 */
package com.ixsaren.jcstock.ui.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.JCFragmentActivity;

public class SubscribeManagerActivity extends JCFragmentActivity {

    private SubscribePagerAdapter pagerAdapter;
    /**
     * Found in initViewPager, so updateSubscribedCount needs onCreate to have run.
     */
    private TextView subscribedCountView;

    private void initTitleBar() {
        TextView titleView = findViewById(ViewResIds.tv_title);
        titleView.setText(StringRes.str_subscribe_channel);

        //返回按钮
        findViewById(ViewResIds.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeManagerActivity.this.finish();
            }
        });
    }

    private void initViewPager() {
        subscribedCountView = findViewById(ViewResIds.tv_subscribed_num);

        SlidingTabLayout tabLayout = findViewById(ViewResIds.sliding_tab_layout);
        ViewPager viewPager = findViewById(ViewResIds.viewpager);
        pagerAdapter = new SubscribePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    public void updateSubscribedCount(int count) {
        // E.g. count 3 is filled into the str_subscribed_count_1 format.
        subscribedCountView.setText(String.format(getString(StringRes.str_subscribed_count_1), count));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_subscribe_manager);

        // Both set-up steps need the content view set just above, since they look up views in it.
        initTitleBar();

        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // currentFragment stays null until the ViewPager first sets a primary page, hence the
        // check.
        if (pagerAdapter != null && pagerAdapter.getCurrentFragment() != null) {
            pagerAdapter.getCurrentFragment().onShowTab();
        }
    }

    class SubscribePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Updated in setPrimaryItem to the page the ViewPager currently shows.
         */
        private NewsListFragment2 currentFragment;

        public SubscribePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public NewsListFragment2 getItem(int position) {
            NewsListFragment2 f = new NewsListFragment2();
            // The presenter gets the fragment and a 1-based page number, so page 0 gives 1 and
            // page 1 gives 2; only the fragment is returned.
            new SubscribePresenter(f, position + 1);
            return f;
        }

        public NewsListFragment2 getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            //调notifyDataSetChanged时，viewpager会重新加载对应页面
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the special-column title; any other position gets the hot-topic
            // title.
            return position == 0 ? getString(StringRes.str_special_column) : getString(StringRes.str_hot_topic);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before the superclass call so getCurrentFragment reflects the newly shown
            // page.
            currentFragment = (NewsListFragment2) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Fixed at two pages. getPageTitle and getItem() both assume exactly this count.
            return 2;
        }
    }
}
