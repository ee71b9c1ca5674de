/*
 * Shows a ranked list of hot sectors or industries for the US, HK or A market chosen by the
 * launching intent; in HK and A the isHotPot extra picks concept mode or industry mode. onCreate
 * reads the extras, binds the views and builds one request parameter object. It then sends an
 * untracked request at once, and 500 ms later a cached request whose StringRequest is kept in
 * pendingRequests. Every success arrives in onSuccessMessage, and a what code of 39 goes to
 * handleHotList, which copies the rows into mAllHotBeans, sorts them by rise rate in the current
 * direction and gives the adapter either that list or its first 30 rows. Tapping the rise/fall
 * header re-sorts the same list the other way, while pull-to-refresh and the loading view's retry
 * re-send the untracked request.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jcvolley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.adapter.HotIndustryAdapter;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.HotService;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServiceHotlineHelper;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TodayHotActivity2025 extends JCFragmentActivity {

    /**
     * Sort directions stored in mSortState; that field only ever holds one of these same boxed
     * constants or null, so the == and != comparisons below match by object identity.
     */
    private static final Integer SORT_ASC = 1;
    private static final Integer SORT_DESC = 2;
    /**
     * SORT_NONE never enters mSortState; it only marks mPreviousSortState once the header has been
     * tapped.
     */
    private static final Integer SORT_NONE = 3;
    /**
     * Base of every request tag; requestHotData and requestHotDataTracked append the same
     * two-character suffix for a given market and mode, so both requests for one screen share a
     * tag.
     */
    private String mRequestTag = TodayHotActivity2025.class.getName();
    private FrameLayout mContentView;
    private ListView mListView = null;
    private HotIndustryAdapter mAdapter = null;
    private TextView mTitleView;
    private TextView mSectorNameView;
    private TextView mRiseRateView;
    private ImageView mRiseFallArrow;
    private TextView mLeadStockView;
    /**
     * Full response rows, sorted in place by handleHotList and by the header click.
     */
    private List<HotBean> mAllHotBeans;
    /**
     * After a load this is the same list object as mAllHotBeans, or a subList view of its first
     * mMaxDisplayCount rows, so sorting mAllHotBeans changes what it holds too.
     */
    private List<HotBean> mDisplayedHotBeans;
    /**
     * Cap applied only to HK and A hot-concept lists; US lists and industry lists show every row
     * returned.
     */
    private final int mMaxDisplayCount = 30; // 热门概念列表最多展示的条数
    /**
     * Null until a direction is chosen; when a response is sorted, null is treated like SORT_DESC.
     */
    private Integer mSortState = null;
    /**
     * buildRequestParams builds only one of these two, picked by market and isHotPot; the request
     * methods pick it through the same branches, so the other stays null.
     */
    private HotsPotParameter mRankParameter;
    private HotsPotParameter mDailyParameter;
    /**
     * Null until the header is first tapped, which makes the first tap discard mSortState and
     * always sort ascending.
     */
    private Integer mPreviousSortState = null;
    /**
     * Overwritten in onCreate from the required isHotPot extra, so this default never takes
     * effect.
     */
    private boolean isHotPot = true; //是否是热门概念
    /**
     * Empty unless the intent supplies a market; with any value other than US, HK or A no request
     * is sent and the header texts keep their layout values.
     */
    private String market = "";
    /**
     * StringRequests from requestHotDataTracked that have not been answered yet; onSuccessMessage
     * matches responses to them by uuid.
     */
    private List<StringRequest> pendingRequests = new ArrayList();
    /**
     * Posts the delayed tracked request; onDestroy clears it so nothing is sent after the activity
     * is gone.
     */
    private final Handler mDelayHandler = new Handler();
    /**
     * True while handling a response that matched a tracked request; finishRequestUi reads it and
     * then leaves the pull-to-refresh indicator alone.
     */
    private boolean responded = false;
    /**
     * Null when the layout's refresh container is not a PullToRefreshScrollView.
     */
    PullToRefreshScrollView refreshView;
    private View refreshContainerView;


    /**
     * Called by pull-to-refresh and retry; re-sends the untracked request with the parameters
     * built in onCreate, so pendingRequests is not touched.
     */
    private void refreshHotData() {
        requestHotData();
    }

    private void stopPullRefresh() {
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    /**
     * Arrow shown while sorted descending, which is the direction a load uses when none was
     * chosen.
     */
    private void setSortDownIcon(ImageView imageView) {
        imageView.setImageResource(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_sorting_down));
    }

    /**
     * Precondition: the intent must carry extras and an isHotPot Boolean. A null Bundle, or a
     * missing isHotPot unboxed into the boolean field, throws NullPointerException.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // 获得传过来的参数
        if (extras.containsKey("market")) {
            market = extras.getString("market");
        }
        isHotPot = (Boolean) extras.getSerializable("isHotPot");
    }

    /**
     * Needs market and isHotPot already read, because the adapter is created with market and the
     * header texts depend on both.
     */
    private void initViews() {
        mTitleView = findViewById(AppResources.ViewResIds.activity_title);
        // listview初始化
        mListView = findViewById(AppResources.ViewResIds.activity_today_hot_list);
        // 列表项点击后的监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes mDisplayedHotBeans, the list the adapter shows, including the
                // 30-row view for hot concepts.
                if (mDisplayedHotBeans != null) {
                    // US rows open the HK/US stock list with the row's name and key, type IC and
                    // market US, whatever isHotPot says.
                    if ("US".equals(market)) {
                        StatUtils.reportBatch(getPageId(), null, getStringById(AppResources.StringRes.log_hot_industry_list));
                        Intent intent = new Intent(
                                TodayHotActivity2025.this,
                                HKUSStockListOrderActivity2022.class);
                        String title = mDisplayedHotBeans.get(position).getHotName();
                        String hotKey = mDisplayedHotBeans.get(position).getHotKey();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TITLE", title);
                        bundle.putSerializable("TYPE", "IC");
                        bundle.putSerializable("HOTKEY", hotKey);
                        bundle.putSerializable("market", "US");
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else if ("HK".equals(market) || "A".equals(market)) {
                        // HK and A hot concepts pass the whole HotBean to the sector screen and
                        // start it for a result with request code 15.
                        if (isHotPot) {
                            StatUtils.reportBatch(getPageId(), null,getStringById(AppResources.StringRes.log_remengainian_list));
                            Intent intent = new Intent(
                                    TodayHotActivity2025.this,
                                    HotSectorActivity2022.class);
                            HotBean curHotBean = mDisplayedHotBeans.get(position);
                            Bundle bundle = new Bundle();

                            bundle.putSerializable("hotsector", curHotBean);
                            bundle.putString("market", market);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 15);

                        } else {
                            // HK and A industries open a stock list by hot key: HK uses the HK/US
                            // list activity and A uses StocklistOrderActivity. No market extra is
                            // put in this bundle.
                            StatUtils.reportBatch(getPageId(), null, getStringById(AppResources.StringRes.log_hot_industry_list));
                            Intent intent;
                            if ("HK".equals(market)) {
                                intent = new Intent(
                                        TodayHotActivity2025.this,
                                        HKUSStockListOrderActivity2022.class);
                            } else {
                                intent = new Intent(
                                        TodayHotActivity2025.this,
                                        StocklistOrderActivity.class);
                            }
                            String title = mDisplayedHotBeans.get(position).getHotName();
                            String hotKey = mDisplayedHotBeans.get(position).getHotKey();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("TITLE", title);
                            bundle.putSerializable("TYPE", "IC");
                            bundle.putSerializable("HOTKEY", hotKey);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                }
            }
        });

        // Fresh empty lists; the adapter starts bound to mDisplayedHotBeans, and handleHotList
        // later replaces that list through setHotList.
        mDisplayedHotBeans = new ArrayList();
        mAllHotBeans = new ArrayList();
        mAdapter = new HotIndustryAdapter(TodayHotActivity2025.this,
                mDisplayedHotBeans, market);
        mListView.setAdapter(mAdapter);


        ImageButton backBtn = findViewById(AppResources.ViewResIds.ib_back);
        if (backBtn != null) {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


        // Taps on the rise/fall header row toggle the sort direction, and this arrow image shows
        // the current one.
        mRiseFallArrow = findViewById(AppResources.ViewResIds.iv_rise_fall_rate);
        LinearLayout mRiseFallRateArrowLayout = findViewById(AppResources.ViewResIds.ll_rise_fall_rate);
        RiseFallRateClickListener riseFallRateClickListener = new RiseFallRateClickListener();
        mRiseFallRateArrowLayout.setOnClickListener(riseFallRateClickListener);


        // The pull gesture is set up only when the container really is a PullToRefreshScrollView;
        // otherwise refreshView stays null and stopPullRefresh does nothing.
        refreshContainerView = findViewById(AppResources.ViewResIds.pull_to_refresh_scroll_view);
        if (refreshContainerView != null
                && refreshContainerView instanceof PullToRefreshScrollView) {
            refreshView = (PullToRefreshScrollView) refreshContainerView;
            // Only pulling down from the top starts a refresh.
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    refreshHotData();
                }
            });
            setPullScrollTouchListener(refreshView);

        }

        mListView.setFocusable(false);
        mSectorNameView = findViewById(AppResources.ViewResIds.tv_sector_name);
        mRiseRateView = findViewById(AppResources.ViewResIds.tv_rise_fall_rate);
        mLeadStockView = findViewById(AppResources.ViewResIds.tv_lead_stock);
        // 根据市场变更对应的文字
        if ("US".equals(market)) {
            mTitleView.setText(getString(AppResources.StringRes.str_classify_industry));
            mSectorNameView.setText(getString(AppResources.StringRes.str_industry_name));
            mRiseRateView.setText(getString(AppResources.StringRes.str_rise_rate));
            mLeadStockView.setText(getString(AppResources.StringRes.str_lead_stock));
        } else if ("HK".equals(market) || "A".equals(market)) {
            if (isHotPot) {
                mTitleView.setText(getString(AppResources.StringRes.str_hot_sector));
                mSectorNameView.setText(getString(AppResources.StringRes.str_sector_name));
                mRiseRateView.setText(getString(AppResources.StringRes.str_stock_header_volume));
                mLeadStockView.setText(getString(AppResources.StringRes.str_lead_stock));
            } else {
                mTitleView.setText(getString(AppResources.StringRes.str_classify_industry));
                mSectorNameView.setText(getString(AppResources.StringRes.str_industry_name));
                mRiseRateView.setText(getString(AppResources.StringRes.str_rise_rate));
                mLeadStockView.setText(getString(AppResources.StringRes.str_lead_stock));
            }

        }
        mContentView = ((FrameLayout) findViewById(AppResources.ViewResIds.content_view));
        // Puts the loading overlay on the content frame with its no-data text and image; retry
        // shows the spinner again and re-sends the untracked request.
        LoadingViewManager.getInstance()
                .addSkinnedLoadingView(mContentView, null)
                .setEmptyTextResId(AppResources.StringRes.str_no_data)// 设置空数据时的文字
                .setEmptyImage(getResources().getDrawable(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_book_nodata))) // 设置空数据时的图片
                .setRetryListener(new BaseLoadingView.OnRetryListener() {// 设置重试的回调方法
                    @Override
                    public void onRetry() {
                        LoadingViewManager.getInstance()
                                .setLoadingType(mContentView, BaseLoadingView.LoadingType.Loading);
                        refreshHotData();
                    }
                });

        // Starts in the loading state; handleHotList or handleRequestError replaces it.
        LoadingViewManager.getInstance().setLoadingType(mContentView,
                BaseLoadingView.LoadingType.Loading);
        View delayView = findViewById(AppResources.ViewResIds.layout_delay);
        // ServiceHotlineHelper sets the visibility of the delay notice layout from the market.
        ServiceHotlineHelper.bindRegionVisibility(delayView,market,this);
    }


    /**
     * Clears the adapter, then builds the one parameter object for this screen. It must run after
     * initViews, which creates mAdapter, and before either request. US and the industry modes ask
     * for dimension R, type 3; HK and A hot concepts ask for dimension D, type 2; every branch
     * asks for 1000 rows.
     */
    private void buildRequestParams() {
        if ("US".equals(market)) {
            mAdapter.clear();
            mRankParameter = new HotsPotParameter();
            mRankParameter.setAmount(1000);// 正常取1000
            mRankParameter.setDimension("R");
            mRankParameter.setType(3);
            mRankParameter.setMarket("US");
        } else if ("HK".equals(market)) {
            if (isHotPot) {
                mAdapter.clear();
                mDailyParameter = new HotsPotParameter();
                mDailyParameter.setAmount(1000);// 正常取1000
                mDailyParameter.setDimension("D");
                mDailyParameter.setType(2);
                mDailyParameter.setMarket("HK");
            } else {
                mAdapter.clear();
                mRankParameter = new HotsPotParameter();
                mRankParameter.setAmount(1000);// 正常取1000
                mRankParameter.setDimension("R");
                mRankParameter.setType(3);
                mRankParameter.setMarket("HK");
            }
        } else if ("A".equals(market)) {
            if (isHotPot) {
                mAdapter.clear();
                mDailyParameter = new HotsPotParameter();
                mDailyParameter.setAmount(1000);// 正常取1000
                mDailyParameter.setDimension("D");
                mDailyParameter.setType(2);
            } else {
                mAdapter.clear();
                mRankParameter = new HotsPotParameter();
                mRankParameter.setAmount(1000);// 正常取1000
                mRankParameter.setDimension("R");
                mRankParameter.setType(3);
            }
        }
    }

    private void setSortNormalIcon(ImageView imageView) {
        imageView.setImageResource(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_sorting_normal));
    }

    /**
     * Sends without tracking, so its response leaves responded false and finishRequestUi also ends
     * a running pull-to-refresh. Tag suffix per branch: US 93, HK concept 11, HK industry 12, A
     * concept 01, A industry 02.
     */
    private void requestHotData() {
        if ("US".equals(market)) {

            HotService.getInstance(this)
                    .requestHotsPot(this, mRankParameter, mRequestTag + "93");
        } else if ("HK".equals(market)) {
            if (isHotPot) {
                HotService.getInstance(this)
                        .requestHotsPot(this, mDailyParameter, mRequestTag + "11");
            } else {
                HotService.getInstance(this)
                        .requestHotsPot(this, mRankParameter, mRequestTag + "12");
            }
        } else if ("A".equals(market)) {
            if (isHotPot) {
                HotService.getInstance(this)
                        .requestHotsPot(this, mDailyParameter, mRequestTag + "01");
            } else {
                HotService.getInstance(this)
                        .requestHotsPot(this, mRankParameter, mRequestTag + "02");
            }
        }
    }

    // 发起请求并记录到 pendingRequests，以便识别对应的响应
    private void requestHotDataTracked() {
        // Same branches and tags as requestHotData, but requestHotsPotCached returns the
        // StringRequest whose uuid onSuccessMessage later matches.
        if ("US".equals(market)) {
            pendingRequests.add(HotService.getInstance(this)
                    .requestHotsPotCached(this, mRankParameter, mRequestTag + "93"));
        } else if ("HK".equals(market)) {
            if (isHotPot) {
                pendingRequests.add(HotService.getInstance(this)
                        .requestHotsPotCached(this, mDailyParameter, mRequestTag + "11"));
            } else {
                pendingRequests.add(HotService.getInstance(this).requestHotsPotCached(this, mRankParameter, mRequestTag + "12"));
            }
        } else if ("A".equals(market)) {
            if (isHotPot) {
                pendingRequests.add(HotService.getInstance(this).requestHotsPotCached(
                        this, mDailyParameter, mRequestTag + "01"));
            } else {
                pendingRequests.add(HotService.getInstance(this).requestHotsPotCached(
                        this, mRankParameter, mRequestTag + "02"));
            }
        }
    }

    private void setSortUpIcon(ImageView imageView) {
        imageView.setImageResource(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_sorting_up));
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Reset for each message so a true left over from an earlier response cannot carry over.
        responded = false;
        // Finds the first pending request with this uuid and removes only that one; responses to
        // untracked requests match nothing and leave responded false.
        for (int i = 0; i < pendingRequests.size(); i++) {
            if (pendingRequests.get(i).uuid.equals(msg.uuid)) {
                responded = true;
                pendingRequests.remove(i);
                break;
            }
        }
        // Only what 39 is handled; any other code is dropped after the pending-request
        // bookkeeping.
        switch (msg.what) {
            case 39:
                handleHotList((HotBean.HotList) msg.obj);
                break;
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
        // A kick-off is treated like a failed request.
        handleRequestError();
    }

    @Override
    public String getPageId() {
        // Page id used by the statistics calls in the item click handler. US gives the same id in
        // both modes, and an unknown market gives null.
        if (isHotPot) {
            if ("US".equals(market)) {
                return getStringById(AppResources.StringRes.log_us_hot_industry);
            } else if ("HK".equals(market)) {
                return getStringById(AppResources.StringRes.log_remengainian_hk);
            } else if ("A".equals(market)) {
                return "沪深-热门概念";
            }
        } else {
            if ("US".equals(market)) {
                return getStringById(AppResources.StringRes.log_us_hot_industry);
            } else if ("HK".equals(market)) {
                return getStringById(AppResources.StringRes.log_hk_hot_industry);
            } else if ("A".equals(market)) {
                return "沪深-热门行业";
            }
        }
        return null;
    }

    void hideLoading2() {
        LoadingViewManager.getInstance().hideLoadingView(mContentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views.
        setContentView(AppResources.Layout2.activity_hk_today_hot);
        // Order matters: the extras feed initViews, and initViews creates the adapter that
        // buildRequestParams clears.
        readIntentExtras();
        skipPageLog = false;
        initViews();
        buildRequestParams();
        // Besides the immediate request below, a cached, tracked request is sent 500 ms later;
        // when it answers, responded is true and finishRequestUi leaves pull-to-refresh running.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestHotDataTracked();
            }
        }, 500);
        requestHotData();

    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed request so it cannot fire against a destroyed activity.
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on each success with what 39, whichever request it answers. A null list shows the
     * no-data view. Otherwise the rows replace mAllHotBeans and are sorted descending unless
     * mSortState is SORT_ASC, and the arrow is set to match.
     */
    public void handleHotList(HotBean.HotList hotList) {
        finishRequestUi();
        if (hotList == null) {
            showNoDataView();
            return;
        }

        // Clearing first means a second response replaces the rows instead of adding to them.
        mAllHotBeans.clear();
        mAllHotBeans.addAll(hotList);

        if ("US".equals(market)) {
            // 按照涨跌幅排序
            if (mSortState == null || mSortState == SORT_DESC) {
                Collections.sort(mAllHotBeans, new RiseRateDescComparator());
                // 更改箭头图片
                setSortDownIcon(mRiseFallArrow);

            } else if (mSortState == SORT_ASC) {
                Collections.sort(mAllHotBeans, new RiseRateAscComparator());
                setSortUpIcon(mRiseFallArrow);
            }

            mDisplayedHotBeans = mAllHotBeans;
            mAdapter.setHotList(mDisplayedHotBeans);
            // 通知listview去更新
            mAdapter.notifyDataSetChanged();
        } else if ("HK".equals(market) || "A".equals(market)) {
            if (isHotPot) {
                if (mSortState == null || mSortState == SORT_DESC) {
                    Collections.sort(mAllHotBeans, new RiseRateDescComparator());

                    // 更改箭头图片
                    setSortDownIcon(mRiseFallArrow);
                } else if (mSortState == SORT_ASC) {
                    Collections.sort(mAllHotBeans, new RiseRateAscComparator());
                    setSortUpIcon(mRiseFallArrow);
                }

                // Example: 45 concepts sorted descending show the 30 highest rise rates, and after
                // an ascending sort the 30 lowest; subList is a view of mAllHotBeans, not a copy.
                if (mAllHotBeans.size() > mMaxDisplayCount) {
                    mDisplayedHotBeans = mAllHotBeans.subList(0, mMaxDisplayCount);
                } else {
                    mDisplayedHotBeans = mAllHotBeans;
                }
                mAdapter.setHotList(mDisplayedHotBeans);

                mAdapter.notifyDataSetChanged();
            } else {
                if (mSortState == null || mSortState == SORT_DESC) {
                    Collections.sort(mAllHotBeans, new RiseRateDescComparator());

                    // 更改箭头图片
                    setSortDownIcon(mRiseFallArrow);
                } else if (mSortState == SORT_ASC) {
                    Collections.sort(mAllHotBeans, new RiseRateAscComparator());
                    setSortUpIcon(mRiseFallArrow);
                }
                mDisplayedHotBeans = mAllHotBeans;
                mAdapter.setHotList(mDisplayedHotBeans);
                mAdapter.notifyDataSetChanged();
            }
        }


        // An empty, non-null list also ends in the no-data view. A market other than US, HK or A
        // still reaches this check, with the adapter untouched.
        if (mAllHotBeans.size() == 0) {
            showNoDataView();
        } else {
            hideLoading2();
        }
    }

    /**
     * 展示加载失败页面
     */
    void showErrorView() {
        // Used by handleRequestError only when no rows have been loaded, so the retry button
        // replaces an empty screen.
        LoadingViewManager.getInstance().setLoadingType(mContentView, BaseLoadingView.LoadingType.ErrorView);
    }

    /**
     * 展示暂无数据页面
     */
    void showNoDataView() {
        LoadingViewManager.getInstance().setLoadingType(mContentView, BaseLoadingView.LoadingType.NoDataView);
    }


    /**
     * 展示加载中页面
     */
    void showLoadingView() {
        LoadingViewManager.getInstance().setLoadingType(mContentView, BaseLoadingView.LoadingType.Loading);
    }


    /**
     * Ends the loading state after each handled response; the pull-to-refresh indicator is stopped
     * only when the response matched no tracked request.
     */
    public void finishRequestUi() {
        if (!responded) {
            stopPullRefresh();
        }
        hideLoading2();
    }

    /**
     * Stops any running pull-to-refresh and hides the spinner. Rows already loaded stay on screen,
     * and the error view with its retry appears only when mAllHotBeans is empty.
     */
    public void handleRequestError() {
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        hideLoading2();
        if (mAllHotBeans.size() == 0) {
            showErrorView();
        }
    }

    /**
     * Each tap flips the direction, sorts mAllHotBeans in place and rebuilds the displayed list
     * the same way handleHotList does. Trace: the first tap resets to null and sorts ascending,
     * the second sorts descending, and the third sorts ascending again.
     */
    public class RiseFallRateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int nId = v.getId();
            if (nId == AppResources.ViewResIds.ll_rise_fall_rate) {
                // Before the first tap mPreviousSortState is null, so the direction a load left is
                // discarded and the first tap always goes ascending; after that it is SORT_NONE
                // and the stored direction is kept.
                if (mPreviousSortState != SORT_NONE) {
                    mSortState = null;
                }
                if (null == mSortState || mSortState == SORT_DESC) {
                    if (mAllHotBeans != null) {
                        Collections.sort(mAllHotBeans, new RiseRateAscComparator());
                        if ("US".equals(market)) {
                            mDisplayedHotBeans = mAllHotBeans;
                            mAdapter.setHotList(mDisplayedHotBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if ("HK".equals(market) || "A".equals(market)) {
                            if (isHotPot) {

                                // The 30-row view is taken again after the sort so it holds the
                                // new first rows.
                                if (mAllHotBeans.size() > mMaxDisplayCount) {
                                    mDisplayedHotBeans = mAllHotBeans.subList(0, mMaxDisplayCount);
                                } else {
                                    mDisplayedHotBeans = mAllHotBeans;
                                }
                                mAdapter.setHotList(mDisplayedHotBeans);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mDisplayedHotBeans = mAllHotBeans;
                                mAdapter.setHotList(mDisplayedHotBeans);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // State and arrow change even for a market outside US, HK and A, where the
                        // list is sorted but the adapter is not told.
                        mSortState = SORT_ASC;
                        setSortUpIcon(mRiseFallArrow);
                    }
                } else if (mSortState == SORT_ASC) {
                    if (mAllHotBeans != null) {
                        Collections.sort(mAllHotBeans, new RiseRateDescComparator());
                        if ("US".equals(market)) {
                            mDisplayedHotBeans = mAllHotBeans;
                            mAdapter.setHotList(mDisplayedHotBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if ("HK".equals(market) || "A".equals(market)) {
                            if (isHotPot) {
                                if (mAllHotBeans.size() > mMaxDisplayCount) {
                                    mDisplayedHotBeans = mAllHotBeans.subList(0, mMaxDisplayCount);
                                } else {
                                    mDisplayedHotBeans = mAllHotBeans;
                                }
                                mAdapter.setHotList(mDisplayedHotBeans);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mDisplayedHotBeans = mAllHotBeans;
                                mAdapter.setHotList(mDisplayedHotBeans);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        mSortState = SORT_DESC;
                        setSortDownIcon(mRiseFallArrow);
                    }
                }
                // From here on, taps toggle from the stored direction.
                mPreviousSortState = SORT_NONE;
            }
        }
    }

    /**
     * Orders rows by numeric rise rate, lowest first. Percent signs and commas are stripped and a
     * null rate counts as 0, so "1,234.5%" becomes 1234.5 and sorts after "-3.2%". A rate that is
     * still not a number after stripping makes Float.valueOf throw NumberFormatException out of
     * the sort.
     */
    class RiseRateAscComparator implements Comparator<HotBean> {
        @Override
        public int compare(HotBean item1, HotBean item2) {
            float aNow = Float
                    .valueOf((item1.getRiseRate() != null ? item1.getRiseRate()
                            .replace("%", "").replace(",", "") : "0"));
            float bNow = Float
                    .valueOf((item2.getRiseRate() != null ? item2.getRiseRate()
                            .replace("%", "").replace(",", "") : "0"));
            return Float.compare(aNow, bNow);
        }
    }

    /**
     * Same parsing as the ascending comparator, but the arguments to Float.compare are swapped, so
     * "2.5%" sorts before "-1.0%".
     */
    class RiseRateDescComparator implements Comparator<HotBean> {
        @Override
        public int compare(HotBean item1, HotBean item2) {
            float aNow = Float
                    .valueOf((item1.getRiseRate() != null ? item1.getRiseRate()
                            .replace("%", "").replace(",", "") : "0"));
            float bNow = Float
                    .valueOf((item2.getRiseRate() != null ? item2.getRiseRate()
                            .replace("%", "").replace(",", "") : "0"));
            return Float.compare(bNow, aNow);
        }
    }

}
