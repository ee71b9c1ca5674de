/*
 * Shows a list of hot US ETFs loaded through HotService and lets the user pull to refresh or
 * retry. onCreate builds the views, fills hotParams once and queues a cached request. Half a
 * second later it puts the pull-to-refresh view into its refreshing state. Network refreshes go
 * through refreshData to requestHotData with the same parameters and tag. Replies arrive in
 * onSuccessMessage, where a successful code-39 reply feeds showHotList and the adapter. onKickOff
 * ends loading and shows the retry view. The loading bar, the refresh state and the retry view are
 * the shared state these callbacks switch.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jcvolley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.adapter.HotEtfAdapter;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.HotService;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServiceHotlineHelper;

import java.util.ArrayList;
import java.util.List;

public class USHotETFActivity extends JCFragmentActivity {

    private HotEtfAdapter adapter;
    /**
     * The class name forms the base of the request tag; every request here appends "04" to it.
     */
    private String tag = USHotETFActivity.class.getName();
    private ListView hotListView = null;
    private TextView titleView9;

    // 是否加载数据
    private boolean shouldLoad=true;
    //拉升股票请求参数
    private HotsPotParameter hotParams;
    //加载过程中显示的进度条
    private ProgressBar loadingBar;
    private View retryView;
    // 请求队列
    private List<StringRequest> requests = new ArrayList<>();
    //  是否一直刷新
    private boolean keepRefreshing = false;
    PullToRefreshScrollView pullToRefresh;
    private View refreshContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_us_hot_etf);
        readIntentExtras();
        skipPageLog=false;
        initViews();
        initParams();
        addHotRequest();
        // The refreshing state is set 500 ms after onCreate. The null check covers layouts where
        // the container is not a PullToRefreshScrollView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pullToRefresh != null) {
                    pullToRefresh.setRefreshing();
                }
            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches fresh data from the network with hotParams; the reply arrives later in
     * onSuccessMessage, not as a return value.
     */
    private void requestHotData() {

        HotService.getInstance(this).requestHotsPotFromNetwork(this, hotParams, tag + "04");
    }

    private void stopRefreshing() {
        if (pullToRefresh != null) {
            pullToRefresh.onRefreshComplete();
        }
    }

    private void readIntentExtras() {
        getIntent().getExtras();
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        titleView9 = findViewById(AppResources.IdRes.activity_title);
        hotListView = findViewById(AppResources.IdRes.activity_today_hot_list);
        adapter = new  HotEtfAdapter(this);
        hotListView.setAdapter(adapter);
        loadingBar = findViewById(AppResources.IdRes.activity_today_hot_progressbar);

        //返回
        ImageButton ibBack = findViewById(AppResources.IdRes.ib_back);
        if (ibBack != null) {
            ibBack.setVisibility(View.VISIBLE);
            ibBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   USHotETFActivity.this.finish();
                }
            });

        }

        //设置下拉刷新事件
        refreshContainer = findViewById(AppResources.IdRes.pull_to_refresh_scroll_view);
        // Pull-to-refresh is wired only when the found view is a PullToRefreshScrollView;
        // otherwise pullToRefresh stays null and stopRefreshing does nothing.
        if (refreshContainer != null) {
            View container = refreshContainer;
            if (container instanceof PullToRefreshScrollView) {
                pullToRefresh = (PullToRefreshScrollView) container;
                // Only the top-down pull is enabled, and each pull calls refreshData, which issues
                // a network request.
                pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        refreshData(USHotETFActivity.this);
                    }
                });

                setPullScrollTouchListener(pullToRefresh);
            }
        }
        // The list is made non-focusable so it does not take focus inside the scroll container.
        hotListView.setFocusable(false);


        titleView9.setText(getString(AppResources.StringRes.str_hot_etf));


        retryView = findViewById(AppResources.IdRes.retry_reload);
        ((ImageView)findViewById(AppResources.IdRes.errorview_image)).setImageDrawable(getResources().getDrawable(ResourceUtils.getDrawableId(AppResources.DrawableRes.jc_icon_radar_error)));
        // Retry shows the loading bar, starts a network request and hides itself; finishLoading or
        // finishLoadingWithError hides the bar again when a reply or a kick-off arrives.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                USHotETFActivity.this.getLoadingBar().setVisibility(View.VISIBLE);
                refreshData(USHotETFActivity.this);
                USHotETFActivity.this.getRetryView().setVisibility(View.GONE);
            }
        });

        View layoutDelay9 = findViewById(AppResources.IdRes.layout_delay);
        ServiceHotlineHelper.bindRegionVisibility(layoutDelay9,"US",USHotETFActivity.this);

    }

    /**
     * 初始化参数
     */
    private void initParams() {

        // 添加热点数据
        {
            // Built once in onCreate before any request is made. The cached and the network
            // requests share this object, so changing a field here changes every later request.
            hotParams = new HotsPotParameter();
            hotParams.setAmount(1000);
            hotParams.setDimension("R");
            hotParams.setType(4);
            hotParams.setMarket("US");
        }

    }

    /**
     * 再次刷新
     *
     */
    private void refreshHotData() {

        // Same call, parameters and tag as requestHotData.
        HotService.getInstance(this).requestHotsPotFromNetwork
                (this, hotParams, tag + "04");

    }

    /**
     * 添加请求
     */
    private void addHotRequest(){
        // Cached variant of the same request with the same tag; the returned request is kept in
        // requests.
        if(this.shouldLoad) {

            {
                StringRequest rq = HotService.getInstance(this).requestHotsPotCached
                        (this, hotParams, tag + "04");
                requests.add(rq);
            }

        }
    }

    /**
     * 完成消息
     *
     * @param msg 返回结果
     */
    @Override
    public void onSuccessMessage(final TMessage msg) {
        // Handles only successful replies (arg1 == 0), and among them only code 39, whose obj is
        // cast to HotBean.HotList.
        if (msg.arg1 == 0) {
            switch (msg.what) {
                case 39:
                    showHotList((HotBean.HotList) msg.obj);
            }
        }


    }

    /**
     * 被踢
     *
     * @param msg 消息
     */
    @Override
    public void onKickOff(final TMessage msg) {
        // A kick-off stops the spinner and the loading bar and leaves the retry view visible.
        finishLoadingWithError();
        retryView.setVisibility(View.VISIBLE);
    }

    /**
     * 热点列表
     *
     * @param list HotList 热点列表
     */
    public void showHotList(HotBean.HotList list) {
        // Loading ends before the null check, so a null list still stops the spinner and leaves
        // the previous rows on screen.
        this.finishLoading();
        if(list==null){
            return;
        }

        // initViews already creates the adapter, so the update branch is the usual path; the else
        // branch attaches a new adapter without the received list.
        if ( adapter!= null) {
            adapter.setHotList(list);
            adapter.notifyDataSetChanged();
        } else {
             adapter = new HotEtfAdapter(this);
            hotListView.setAdapter(adapter);

        }
    }

    /**
     * 刷新消失
     */
    public void finishLoading() {
        // Unlike finishLoadingWithError, this path honours keepRefreshing and goes through
        // stopRefreshing's null check.
        if (!this.keepRefreshing) {
            this.stopRefreshing();
        }
        if (loadingBar != null) {

            loadingBar.setVisibility(View.GONE);
        }
    }

    public void finishLoadingWithError() {
        // The refresh is ended only while it is in progress.
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.onRefreshComplete();
        }

        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }

    }


     /**
      * Static helper used by the pull and retry listeners; it forwards to requestHotData on the
      * given activity.
      */
     private static void refreshData(USHotETFActivity ac) {
            ac.requestHotData();
    }

    private ProgressBar getLoadingBar(){
        return USHotETFActivity.this.loadingBar;
    }

    private View getRetryView(){
        return  USHotETFActivity.this.retryView;

    }

    @Override
    public String getPageId() {
        // The page id is two string resources joined by "-".
        return  getStringById(AppResources.StringRes.log_us_market)+"-"+getStringById(AppResources.StringRes.log_hot_etf);
    }

}
