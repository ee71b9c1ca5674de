/*
 * Shows warrant and callable bull/bear contract lists for one underlying stock on two ViewPager
 * pages, kept in step with a segment tab bar. onCreate inflates the layout, initViews reads the
 * intent extras and builds the tabs and both fragments, then refreshStock fills the header and
 * starts stock and user requests. Their replies arrive in onSuccessMessage, which picks a handler
 * by message code. The activity also coordinates CHScrollView syncing by routing scroll offsets to
 * the fragment on the visible page. onNewIntent swaps in a new stock and pushes it to both
 * fragments.
 */
package com.ixsaren.jcstock.quotation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SegmentTabLayoutBar;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.SearchActivity;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServiceHotlineHelper;
import com.ixsaren.jcstock.common.StatUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.skin.LunaResourceMapper;

import java.util.ArrayList;
import java.util.List;

public class CbbcWarrantsNewActivity extends JCFragmentActivity implements View.OnClickListener {
    /**
     * Index 0 is the warrants page and index 1 the CBBC page, which matches tabTitles and the page
     * chosen from isCbbc.
     */
    private ArrayList<FragmentCbbcWarrants> fragments;
    private SegmentTabLayout   tabLayout;
    private String[]           tabTitles;
    private ViewPager          viewPager;
    private StockInfo          stockInfo;
    private boolean            isCbbc;
    FragmentPagerAdapter pagerAdapter = null;

    private void loadStockInfo() {
        // Without a stock no request is sent. The request carries only the stock code, set through
        // setZhengCode.
        if (this.stockInfo != null) {
            StockInfo send = new StockInfo();
            send.setZhengCode(this.stockInfo.getCode());
            StockRequestFactory.getInstance(this).buildStockInfoRequest(this, send);
        }
    }

    private void initViews() {

        // stockInfo is null when the extra is absent; the header then shows the search prompt.
        this.stockInfo = (StockInfo) getIntent().getSerializableExtra("stockInfo");
        // The extra defaults to true, so a missing flag opens the CBBC page at index 1.
        this.isCbbc = getIntent().getBooleanExtra("isCBBC", true);

        findViewById(ViewResIds.ib_back).setOnClickListener(this);

        // The title order must match the fragments order added below.
        this.tabTitles = new String[]{getString(StringRes.str_warrants), getString(StringRes.str_callable_bull_and_bear_contract)};

        this.tabLayout = findViewById(ViewResIds.tab_layout);
        this.tabLayout.setTabData(this.tabTitles);
        this.tabLayout.setIndicatorColor(this.getResources().getColor(LunaResourceMapper.Companion.mapColor(ColorRes.cor_tab_toggle_selected)));
        this.tabLayout.setTextSelectColor(this.getResources().getColor(LunaResourceMapper.Companion.mapColor(ColorRes.c0)));

        // Only skin 95533 skips the bar fill and stroke colours. Other skins also get a
        // stroke matching the indicator and an explicit redraw.
        if (ResourceUtils.skinMode == ResourceUtils.SKIN_DEFAULT){
            this.tabLayout.setTextUnselectColor(this.getResources().getColor(ColorRes.cor_8993A9));
        }else {
            this.tabLayout.setTextUnselectColor(this.getResources().getColor(ColorRes.cor_8993A9_luna));
            SegmentTabLayoutBar.setmBarColor(this.tabLayout, this.getResources().getColor(ColorRes.cor_segment_tablayout_luna));
            SegmentTabLayoutBar.setmBarStrokeColor(this.tabLayout, this.tabLayout.getIndicatorColor());
            this.tabLayout.postInvalidate();
        }
        // The tab listener and the page-change listener below drive each other, so either a tap or
        // a swipe updates both widgets.
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                CbbcWarrantsNewActivity.this.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        fragments = new ArrayList<FragmentCbbcWarrants>();
        // Both fragments receive the same stockInfo, which may be null.
        fragments.add(FragmentCbbcWarrants.Companion.newInstance("WARRANTS", this.stockInfo));
        fragments.add(FragmentCbbcWarrants.Companion.newInstance("CBBC", this.stockInfo));
        pagerAdapter = new CbbcPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager = findViewById(ViewResIds.new_stock_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CbbcWarrantsNewActivity.this.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        findViewById(ViewResIds.ll_search).setOnClickListener(this);
        findViewById(ViewResIds.ll_add).setOnClickListener(this);
        // This is bound again in onUserUpdated once fresh user data has been saved.
        ServiceHotlineHelper.bindRegionVisibility(findViewById(ViewResIds.layout_delay), "HK", this);
        if (this.isCbbc) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    private void updateQuote(OptionalStockBasicInfo stock) {
        // Nothing changes until both the quote and a stock exist.
        if (stock != null && this.stockInfo != null) {
            TextView lastPx = findViewById(ViewResIds.tv_price);
            TextView riseAndFallValue = findViewById(ViewResIds.tv_change);
            TextView riseAndFallRate = findViewById(ViewResIds.tv_rate);
            if (stock.getLastPx() != null) {
                lastPx.setText(FormatUtils.formatPrice(stock.getLastPx(), "F"));
            } else {
                lastPx.setText("- -");
            }
            if (stock.getRiseAndFallRate() != null) {
                riseAndFallRate.setText(stock.getRiseAndFallRate());
            } else {
                riseAndFallRate.setText("- -");
            }
            if (stock.getRiseAndFallValue() != null) {
                riseAndFallValue.setText(FormatUtils.formatPrice(stock.getRiseAndFallValue(), "F"));
                // One colour from the rise/fall value is applied to all three fields. When that
                // value is null the colours keep whatever they were set to before.
                int colorId = FormatUtils.getDoubleChangeColorMiddle(stock.getRiseAndFallValue());
                lastPx.setTextColor(getResources().getColor(colorId));
                riseAndFallValue.setTextColor(getResources().getColor(colorId));
                riseAndFallRate.setTextColor(getResources().getColor(colorId));
            } else {
                riseAndFallValue.setText("- -");
            }
            // The add button's visibility depends only on whether isOptional is non-null, not on
            // its value.
            if (stock.getIsOptional() != null) {
                findViewById(ViewResIds.ll_add).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewResIds.ll_add).setVisibility(View.GONE);
            }
        }
    }

    private void refreshStock() {
        // The header toggles between the stock code/name view and the search prompt.
        if (this.stockInfo != null) {
            findViewById(ViewResIds.ll_search).setVisibility(View.GONE);
            findViewById(ViewResIds.view_stock).setVisibility(View.VISIBLE);
            setTextOrDash((TextView) findViewById(ViewResIds.tv_stockcode), this.stockInfo.getCode());
            setTextOrDash((TextView) findViewById(ViewResIds.tv_stockname), this.stockInfo.getName());
        } else {
            findViewById(ViewResIds.view_stock).setVisibility(View.GONE);
            findViewById(ViewResIds.ll_search).setVisibility(View.VISIBLE);
        }
        // Both requests are issued on every refresh; loadStockInfo itself does nothing without a
        // stock.
        loadStockInfo();
        UserService3.getInstance(this).fetchUserById(0, this);
    }

    private void setTextOrDash(TextView dstView, String sourceString) {
        if (sourceString == null) {
            dstView.setText("- -");
        } else {
            dstView.setText(sourceString);
        }
    }

    private void onUserUpdated(User message) {
        // Replies that arrive while the activity is finishing are dropped.
        if (!isFinishing() && message != null) {
            AppSession.getInstance().saveUser(message);
            ServiceHotlineHelper.bindRegionVisibility(findViewById(ViewResIds.layout_delay), "HK", this);
        }
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Message code 8 carries a User and 390 carries an OptionalStockBasicInfo; each cast
        // depends on that pairing.
        switch (msg.what) {
            case 8:
                onUserUpdated((User) msg.obj);
                break;
            case 390:
                updateQuote((OptionalStockBasicInfo) msg.obj);
                break;
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
    }

    public HorizontalScrollView getCurrentScrollView() {
        // CHScrollView compares itself with this view to decide whether its scroll changes should
        // be forwarded.
        return fragments.get(viewPager.getCurrentItem()).getHeaderScroll();
    }

    public void syncScrollPosition(int l, int t, int oldl, int oldt) {
        // Only the fragment on the visible page is told of the new offset.
        this.fragments.get(this.viewPager.getCurrentItem()).syncScroll(l, t, oldl, oldt);
    }

    void refreshFragments() {
        // Used after onNewIntent so both pages follow the new stock, not only the visible one.
        for (FragmentCbbcWarrants fragment : this.fragments) {
            fragment.setStock(this.stockInfo);
        }
    }

    public void onScrollTouched(HorizontalScrollView scrollView) {
        // The touched row becomes the current fragment's header scroll, so its later scroll
        // changes pass the check in CHScrollView and are forwarded.
        this.fragments.get(this.viewPager.getCurrentItem()).setHeaderScroll(scrollView);
    }

    @Override
    public String getPageId() {
        return getStringById(StringRes.log_hk_bullbear);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewResIds.ib_back) {
            finish();
        } else if (id == ViewResIds.ll_search || id == ViewResIds.ll_add) {
            StatUtils.reportBatch(getPageId(), null, "搜索正股查看衍生品按钮");
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("isCBBC", this.viewPager.getCurrentItem() == 1);
            intent.putExtra("isWarrant", this.viewPager.getCurrentItem() == 0);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initViews must run before
        // refreshStock, which reads stockInfo.
        setContentView(Layout2.activity_cbbc_warrants_new);
        initViews();
        refreshStock();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra sets stockInfo to null, so the header switches to the search
        // prompt.
        this.stockInfo = (StockInfo) intent.getSerializableExtra("stockInfo");
        refreshStock();
        refreshFragments();
    }

    /**
     * getCount reads the activity's list and getItem() reads the constructor's list. They must be the
     * same instance. Titles wrap by modulo.
     */
    class CbbcPagerAdapter extends FragmentPagerAdapter {
        private List<FragmentCbbcWarrants> fragments;

        public CbbcPagerAdapter(FragmentManager fm, ArrayList<FragmentCbbcWarrants> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // getItem indexes the list passed in, while this reads the activity's field; in this
            // activity both are the same list.
            return CbbcWarrantsNewActivity.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CbbcWarrantsNewActivity.this.tabTitles[position % CbbcWarrantsNewActivity.this.tabTitles.length];
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
