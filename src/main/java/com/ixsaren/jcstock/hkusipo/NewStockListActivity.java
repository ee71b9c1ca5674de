/*
 * Hosts a three-page tab screen whose pages depend on the boolean "isUS" intent extra. For US it
 * shows two new-stock list fragments and a listed-stock fragment; otherwise it shows a
 * FragmentRecursive page, an HK new-stock list and the listed-stock fragment. onCreate reads the
 * extra before initViews builds the titles and fragments, puts them into a ViewPager through the
 * inner adapter and attaches the SlidingTabLayout. The activity also listens on the default
 * EventBus between onCreate and onDestroy, and it closes when an ActivityFinishEvent arrives.
 */
package com.ixsaren.jcstock.hkusipo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixsaren.jcstock.FragmentRecursive;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.event.ActivityFinishEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewStockListActivity extends JCFragmentActivity implements View.OnClickListener {

    /**
     * The inner adapter takes its page count and titles from this list, so it must stay the same
     * length as fragments.
     */
    List<String> pageTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private StockListPagerAdapter pagerAdapter;
    private boolean isUs;

    @Override
    public String getPageId() {
        return getStringById(R.string.log_hk_newpurchase);
    }

    private void initViews() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.activity_title)).setText(getString(R.string.str_new_stock_purchase));
        SlidingTabLayout slidingTabLayoutMe = findViewById(R.id.sliding_tab_layout);
        viewPager = findViewById(R.id.new_stock_pager);

        // Only the title list is cleared here; initViews runs once, from onCreate, so fragments
        // starts empty and ends with three pages.
        pageTitles.clear();
        if (isUs) {
            pageTitles.add(getString(R.string.str_can_purchase_new_stock));
            pageTitles.add(getString(R.string.str_other_new_stock));
            pageTitles.add(getString(R.string.str_market_already));
            fragments.add(NewStockListFragment.newInstance(false, "US"));
            fragments.add(new NewStockListFragment2());
            fragments.add(ListedNewStockFragment.newInstance(isUs));
        } else {
            pageTitles.add(getString(R.string.str_recursive));
            pageTitles.add(getString(R.string.str_new_stock_list));
            pageTitles.add(getString(R.string.str_market_already));
            fragments.add(new FragmentRecursive());
            fragments.add(NewStockListFragment.newInstance(false, "HK"));
            fragments.add(ListedNewStockFragment.newInstance(isUs));
        }

        // The adapter gets the same fragments list, and getItem indexes it by tab position, so
        // titles and fragments pair up in the order they were added.
        pagerAdapter = new StockListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // The tab layout is attached after setAdapter because it builds its tabs from the pager
        // adapter's titles.
        slidingTabLayoutMe.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_list);
        EventBus.getDefault().register(this);

        // A missing extra defaults to false, which selects the HK pages.
        isUs = getIntent().getBooleanExtra("isUS", false);
        skipPageLog = true;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; any ActivityFinishEvent posted while this screen is registered
     * closes it, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityFinishEvent event) {
        finish();
    }

    class StockListPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public StockListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }
}
