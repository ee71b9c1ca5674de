/*
 * Landscape stock detail screen that shows either an intraday time chart or a K-line chart for one
 * security, together with header quotes, a handicap panel and, for US level-2 users, a
 * recent-trades list. Data arrives two ways. A PollingTask whose onStarted callback runs
 * loadTabData issues requests, and their answers come back through onSuccessMessage. A Netty push
 * subscription delivers status events, which are re-posted to nettyHandler. The shared
 * stockParameter carries code, exchange, K-line type, range and indicator between tab switches,
 * polling and chart gestures, while loaded flags decide which requests repeat and when
 * checkPushState may subscribe.
 */
package com.ixsaren.jcstock.module.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.develop.utils.other.ColorUtils;
import com.android.base.develop.utils.other.LogUtils;
import com.base.view.MultiSelectTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.HandicapBean;
import com.ixsaren.jcstock.busi.POJO.KLineBean;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.POJO.StockProfile;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.TimeBean;
import com.ixsaren.jcstock.busi.POJO.TrustBean;
import com.ixsaren.jcstock.busi.POJO.klineindex.BOLL;
import com.ixsaren.jcstock.busi.POJO.klineindex.BaseKIndex;
import com.ixsaren.jcstock.busi.POJO.klineindex.KDJ;
import com.ixsaren.jcstock.busi.POJO.klineindex.KLineIndex;
import com.ixsaren.jcstock.busi.POJO.klineindex.MACD;
import com.ixsaren.jcstock.busi.POJO.klineindex.RSI;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.DateUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.PercentFormat;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StockDataConverter;
import com.ixsaren.jcstock.common.StockUtilsKt;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.VibrationHelper;
import com.ixsaren.jcstock.common.pool.PollingTask;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.ixsaren.jcstock.common.userconfig.UserConfig2;
import com.ixsaren.jcstock.event.NettyStatusEvent;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.module.stock.adapter.HandicapAdapter;
import com.ixsaren.jcstock.module.stock.adapter.TransactionAdapter2;
import com.ixsaren.jcstock.module.stock.bean.PricePoints;
import com.ixsaren.jcstock.module.stock.bean.StockParaReq;
import com.ixsaren.jcstock.module.stock.bean.StockParaResp;
import com.ixsaren.jcstock.push.PushManager;
import com.ixsaren.jcstock.push.PushStatusListener;
import com.ixsaren.jcstock.stockchart.ChartEventHandler;
import com.ixsaren.jcstock.stockchart.ChartPoint;
import com.ixsaren.jcstock.stockchart.ChartSeries;
import com.ixsaren.jcstock.stockchart.IndicatorListener;
import com.ixsaren.jcstock.stockchart.KLineEntity;
import com.ixsaren.jcstock.stockchart.KLineListener;
import com.ixsaren.jcstock.stockchart.KlineChartView;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;
import com.ixsaren.jcstock.stockchart.VolumePoint;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.fenletro.pushserver.api.protobuf.TickResClass;
import com.fenletro.pushserver.api.protobuf.TickStockDetail;

import app.binding.StockViewLandscapeBinding;

import fontscale.ChartConfig;
import fontscale.CustomResources;

import app.skin.LunaResourceMapper;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 横屏股票详情页
 */
public class StockViewLandscapeActivity extends JCFragmentActivity
        implements PushStatusListener {

    /**
     * Holds this activity itself; set in onCreate and passed wherever requests, adapters and
     * dialogs need a Context.
     */
    private Context context;
    private StockViewLandscapeBinding binding;
    private MultiSelectTabLayout tabLayout;
    /**
     * Shared request parameters reused by every polling request; setupTabs, switchKtype, the
     * crosshair listener and switchIndexType change it in place, so any change here shapes the
     * next poll.
     */
    private StockParameter stockParameter = new StockParameter();
    /**
     * Set by the first market update or intraday response; the time chart's onStop gesture closes
     * the page only once this is true.
     */
    private boolean dataReady = false; // 行情数据是否已返回
    /**
     * 0 is the intraday tab; values 1 to 8 select K-line periods through ktypeForTabIndex. Read
     * from the launch extras and returned in the result intent.
     */
    private int currentTabIndex = 0;
    /**
     * Taken when the views are built; stop and clear gestures arriving within 1000 ms of it are
     * ignored instead of closing the page.
     */
    private long lastTouchTime = 0l;
    /**
     * Refreshed from marketBean each time the trade list is rebuilt and handed to the transaction
     * adapter.
     */
    private StockInfo currentStockInfo = null;
    private int klineCount = 60;
    /**
     * Returned unchanged in the result intent as page_select_index.
     */
    private int pageSelectIndex = -1;

    @Override
    public boolean isPortrait() {
        return true;
    }

    /**
     * Intraday session on tab 0: NOWPRE, NOW or NOWAFTER. It selects the marketSession of the
     * intraday request and filters pushed points in updatePricePoint; null until the extras or
     * setupTabs set it.
     */
    private StockUtilsKt.Type currentType = null;

    /**
     * 为true时暂停K线轮询请求
     */
    private boolean klineLoading = false;
    /**
     * Only one container is visible at a time: showTimeChart shows the time chart container,
     * switchKtype the K-line one.
     */
    private View timeChartContainer, klineChartContainer;
    private TimeChartViewPush timeChartView;
    private KlineChartView klineChartView;
    private ProgressBar timerProgressBar, klineProgressBar;

    private View handicapLayout;
    private View stockDetailDivider;
    private RecyclerView handicapRecycler;
    private HandicapAdapter handicapAdapter;
    private ListView handicapTimeList;
    /**
     * Fed by updateTransactionList with at most the 15 newest trades.
     */
    private TransactionAdapter2 trustAdapter;

    /**
     * K-line
     */
    private View klineDataLayout;
    private TextView klineOpenText;
    private TextView klineCloseText;
    private TextView klineHighText;
    private TextView klineLowText;
    private TextView klineRateText;
    private TextView klineRiseValueText;
    private TextView klineVolText;
    private TextView klineVolValueText;
    /**
     * k线周期
     * "dk": 日K，"wk": 周K，"mk": 月K，"1k"、"5k"、"15k"、"30k"、"60k": 分钟K
     */
    private String klineKtype = "dk";

    /**
     * Current quote snapshot. onMarketUpdate replaces it, and push status 4 mutates it in place
     * through dataParser.mapBasicInfo. It stays null until the first market update when the page
     * was opened with only optionalInfo.
     */
    private MarketBean marketBean;
    /**
     * Fallback source of code and exchange when the extras carry no MarketBean.
     */
    private OptionalStockBasicInfo optionalInfo;
    private StockProfile stockProfile;
    /**
     * Scratch reference reused by the loop in onKlineDataLoaded; after a load it points at the
     * last bar processed.
     */
    private KLineBean currentKLine;
    /**
     * Intraday points keyed by scale time in epoch milliseconds, so iteration follows chart time
     * and a repeated scale time replaces the earlier point.
     */
    private TreeMap<Long, PricePoints> pricePointMap;
    /**
     * Every bar received for the current period, keyed by DateUtils.toKey of date and time;
     * merging pages here drops duplicates and keeps date order. Cleared on period change.
     */
    private TreeMap<Long, KLineBean> klineMap;
    /**
     * One TreeMap per indicator name ("MACD", "KDJ", "RSI", "BOLL"), keyed like klineMap,
     * accumulating values across responses for the current period.
     */
    private HashMap<String, TreeMap> indexDataMap;
    /**
     * Latest kick text received with handicap data; handleLevel2Kick falls back to a string
     * resource while this is null.
     */
    private String level2KickText = null;
    /**
     * Built lazily by getPriceFormat and then kept for the life of the page.
     */
    private JcDecimalFormat priceFormat = null;
    /**
     * Created with the activity; moves K-line readout updates onto its thread and is given to the
     * transaction adapter.
     */
    private Handler uiHandler = new Handler();
    /**
     * Repeating task whose start triggers loadTabData; it is stopped and restarted whenever the
     * tab, period, indicator or exchange changes.
     */
    private PollingTask pushPool = null;
    private CustomResources customResources;
    /**
     * True only while a push subscription is confirmed. It is written by the channel future
     * callback as well as by nettyHandler, hence volatile, and pushed stock data is dropped while
     * it is false.
     */
    private volatile boolean nettyPushing = false;
    /**
     * Set by onMarketUpdate to ask for a push subscription; cleared by resetPushState and when the
     * push connection is down. While true, loadTabData stops issuing the Alt request.
     */
    private boolean pendingKlineLoad = false;
    /**
     * Set when the intraday response arrives; on tab 0 checkPushState waits for it, and
     * loadTabData stops re-requesting intraday data.
     */
    private boolean intradayLoaded = false;
    /**
     * Set by every onHandicapUpdate call, null included; while false the intraday tab re-issues
     * the D request on each poll.
     */
    private boolean handicapLoaded = false;
    /**
     * Set once setStockProfile runs; until then every poll re-issues the H request.
     */
    private boolean profileLoaded = false;

    /**
     * 页面数据准备完成后发 Netty 推送订阅
     */
    public void checkPushState() {
        // Subscribing needs three things: a market update has armed pendingKlineLoad, intraday
        // data is in when tab 0 is showing (K-line tabs skip that wait), and no subscription is
        // active yet. Example: on tab 0, with the market update in but intraday still loading, the
        // method returns at the second check, and onIntradayDataLoaded calls it again.
        LogUtils.infoTagged("checkCanGetPush", pendingKlineLoad + ";" + intradayLoaded);
        if (!pendingKlineLoad) {
            return;
        }
        // 分时tab需等待分时数据返回
        if (intradayLoaded && currentTabIndex == 0
        || currentTabIndex > 0) {
        } else {
            return;
        }
        if (nettyPushing == true) {
            return;
        }
        // With the push connection down, the attempt is dropped and pendingKlineLoad is cleared,
        // so loadTabData resumes the Alt request until the next onMarketUpdate re-arms it.
        if (PushManager.getInstance().isConnected()) {
            startPush(false);
        } else {
            pendingKlineLoad = false;
        }
    }
    /**
     * 数据转换
     */
    StockDataConverter dataParser = new StockDataConverter();

    @Override
    public String getPageId() {
        // A stock-info type of "I" (any case) is reported under the index page id; every other
        // case, including a missing marketBean, uses the single-stock id. The same id names the
        // polling task.
        if (marketBean != null && marketBean.getStockInfo() != null && marketBean.getStockInfo().getType() != null &&
                marketBean.getStockInfo().getType().equalsIgnoreCase("I")) {
            return "指数横屏页面";
        }
        return "个股横屏页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        skipPageLog = false;
        pricePointMap = new TreeMap<>();
        klineMap = new TreeMap<>();
        indexDataMap = new HashMap<>();
        binding = StockViewLandscapeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras: an optional currentTabIndex, the MarketBean under "stockinfo", the
        // OptionalStockBasicInfo, and a StockUtilsKt.Type ordinal under "currentType".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Integer page = (Integer) bundle.getSerializable("currentTabIndex");
            if (page != null) {
                this.currentTabIndex = page;
            }
            marketBean = (MarketBean) bundle
                    .getSerializable("stockinfo");
            optionalInfo = (OptionalStockBasicInfo) bundle.getSerializable("optionalStockBasicInfo");
            // The stored int is used directly as an index into Type.values(), so it stays
            // meaningful only while the enum order matches the sender's.
            if (bundle.containsKey("currentType"))
                this.currentType = StockUtilsKt.Type.values()[bundle.getInt("currentType")];

        }
        // finish does not leave onCreate, so the setup below still runs; setupTabs and
        // updateStockHeader return early when marketBean is null.
        if (marketBean == null && optionalInfo == null) {
            finish();
        }
        tabLayout = findViewById(R.id.tab_layout);
        LunaResourceMapper.Companion mapper = LunaResourceMapper.Companion;
        // Unselected and selected tab text colors, each passed through the skin mapper first.
        tabLayout.setTabTextColors(ColorUtils.getColor(mapper.mapColor(R.color.c1)),
                ColorUtils.getColor(mapper.mapColor(R.color.c0)));

        // Created before onDataPlaceholder because initViews ends in setupTabs, whose
        // showTimeChart and refreshExchangeViews stop and restart this task.
        pushPool = new PollingTask(getPageId(), tabLayout) {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onStarted() {
                // Each start reloads whatever the current tab needs.
                loadTabData();
            }
        };
        // Views and stockParameter are filled in before launch, since loadTabData reads the code,
        // exchange and tab state.
        onDataPlaceholder();
        pushPool.launch();

    }

    /**
     * Runs once per page because of tabsInitialized, and only after marketBean with stock info is
     * known; it is called from initViews and again from onMarketUpdate for pages opened with only
     * optionalInfo.
     */
    private void setupTabs() {
        if (null == marketBean || marketBean.getStockInfo() == null || tabsInitialized) {
            return;
        }
        // Code and exchange are copied into the shared parameters that every later request uses.
        stockParameter.setCode(marketBean.getCode());
        stockParameter.setExchange(marketBean.getExchange());
        tabLayout.removeAllTabs();
        String[] tabs = this.getResources().getStringArray(R.array.array_stockview_landscape_tab); // 横屏页面
        // 期权没有分时tab
        if (StockViewUtils.isOption(marketBean)) {
            // Options use the tab array without the minute tab.
            tabs = this.getResources().getStringArray(R.array.array_stockview_landscape_tab_no_minute);
        }
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabs[i]);
            tabLayout.addTab(tab);
        }
        // US stocks that are neither options nor stock type "I" get a drop-down on tab 0 for
        // pre-market, the regular session and after-hours; this label order matches the item
        // numbers the menu listener maps.
        if (AppSession.isUsExchange(marketBean.getExchange()) && !StockViewUtils.isOption(marketBean)
                && !StringUtils.equals("I", marketBean.getStockInfo().getStockType())) {
            tabLayout.setTabAsMultiSelect(0,
                    Arrays.asList(intradayTabLabels),
                    Arrays.asList(indexTabLabels), tabs[0]);
        }
        // The chosen item sets the session: 0 gives NOWPRE, 2 gives NOWAFTER and any other item
        // NOW. onTabChanged then reloads the tab.
        tabLayout.setMenuSelectedListener((pos, item, label) -> {
            Log.e("onMenuSelected", "pos=$tabPosition;item=$itemPosition");
            currentTabIndex = pos;
            if (item == 0) {
                currentType = StockUtilsKt.Type.NOWPRE;
            } else if (item == 2) {
                currentType = StockUtilsKt.Type.NOWAFTER;
            } else {
                currentType = StockUtilsKt.Type.NOW;
            }
            onTabChanged(currentTabIndex, item);
        });
        // Restores the launch tab. A K-line tab only sets its ktype. For tab 0 with no session
        // passed in, options use NOW, while for others a timeStatus of 8 gives NOWPRE, 9 gives
        // NOWAFTER and any other value NOW.
        if (tabLayout.getTabAt(currentTabIndex) != null) {
            tabLayout.getTabAt(currentTabIndex).select();
            if (currentTabIndex > 0) {
                stockParameter.setKtype(ktypeForTabIndex(currentTabIndex));
            } else {
                if (currentType == null) {
                    if (StockViewUtils.isOption(marketBean)) { // 期权没有盘前盘后
                        currentType = StockUtilsKt.Type.NOW;
                    } else
                        currentType = marketBean.getStockInfo().getTimeStatus() == 8 ? StockUtilsKt.Type.NOWPRE :
                                marketBean.getStockInfo().getTimeStatus() == 9 ? StockUtilsKt.Type.NOWAFTER : StockUtilsKt.Type.NOW;
                }
                // The drop-down's preselected item mirrors the session: 0 for NOWPRE, 2 for
                // NOWAFTER; NOW leaves the widget's own default.
                if (currentType != StockUtilsKt.Type.NOW) {
                    if (currentType == StockUtilsKt.Type.NOWPRE) {
                        tabLayout.setDefaultMultiSelectIndex(0);
                    } else if (currentType == StockUtilsKt.Type.NOWAFTER) {
                        tabLayout.setDefaultMultiSelectIndex(2);
                    }
                }
            }
        }
        tabLayout.setDynamicSpacing(true, 5, 10, 5);
        if (marketBean != null && marketBean.getStockInfo() != null) {
            timeChartView.setExchangeType(marketBean.getStockInfo().getExchange());
            timeChartView.setStockInfo(marketBean);
        }
        timeChartView.setStockInfo(marketBean);
        // Both charts format prices with the same cached format.
        timeChartView.setPriceFormat(getPriceFormat());
        timeChartView.setLevel2(isLevel2Enabled());
        timeChartView.setShowAvgPrice(UserConfig2.getInstance().getAvgFlag());

        // The K-line chart gets the listener that tracks crosshair, selection and gesture events.
        klineChartView.setType(klineFormatAssist());
        klineChartView.setPriceFormat(getPriceFormat());
        klineChartView.setListener(new KlineChartListener());
        klineChartView.setLevel2(isLevel2Enabled());
        if (marketBean != null && marketBean.getStockInfo() != null) {
            klineChartView.setExchangeType(marketBean.getStockInfo().getExchange());
        }
        // stockRight: stock type "I" on an HK or US exchange sends 0; every other case sends
        // AppState.statusCode.
        if (marketBean.getStockInfo().getType() != null && marketBean.getStockInfo().getType().equalsIgnoreCase("I")) {
            if (AppSession.isHkExchange(marketBean.getStockInfo().getExchange()) ||
                    AppSession.isUsExchange(marketBean.getStockInfo().getExchange())) {
                stockParameter.setStockRight(0);
            } else {
                stockParameter.setStockRight(AppState.statusCode);
            }
        } else {
            stockParameter.setStockRight(AppState.statusCode);
        }
        // Only tab 0 loads here; K-line tabs are loaded by the polling restart inside
        // refreshExchangeViews, using the ktype set above.
        if (currentTabIndex == 0) {
            // 分时tab：请求分时数据
            showTimeChart();
        }
        // Applies panel visibility for the exchange and restarts polling with it.
        refreshExchangeViews(klineFormatAssist(), currentExchange(), getLastTime());
        tabsInitialized = true;
    }

    // ========== Utility helpers ==========
    private String ktypeForTabIndex(int idx) {
        // Tab index to K-line type: 1 daily, 2 weekly, 3 monthly, 4 to 8 minute bars of 1, 5, 15,
        // 30 and 60. Any other index, 0 included, gives an empty string.
        if (idx == 1) return "dk";
        if (idx == 2) return "wk";
        if (idx == 3) return "mk";
        if (idx == 4) return "1k";
        if (idx == 5) return "5k";
        if (idx == 6) return "15k";
        if (idx == 7) return "30k";
        if (idx == 8) return "60k";
        return "";
    }

    private void loadTabData() {
        // Runs on every polling start. Requests stop repeating once their flag shows the data
        // arrived, and responses return through onSuccessMessage.
        Log.e("onTabSelected", "re：pos=" + currentTabIndex);
        // The Alt request repeats on each poll until onMarketUpdate sets pendingKlineLoad.
        if (!pendingKlineLoad) {
            StockRequestFactory.getInstance(context).buildStockParamAltRequest(this, stockParameter);
        }
        if (!profileLoaded) {
            StockRequestFactory.getInstance(context).buildStockParamHRequest(this, stockParameter);
        }
        if (currentTabIndex == 0) {
            // The handicap request waits for stock info and repeats only until a handicap update
            // arrives.
            if (handicapLoaded == false && getStockInfo() != null) {
                StockRequestFactory.getInstance(context).buildStockParamDRequest(this, stockParameter);
            }
            if (AppSession.isUsExchange(stockParameter.getExchange()) && AppState.hasUsLevel2()) {
                stockParameter.setKcount(klineCount);
                stockParameter.setOrder(null);
                StockRequestFactory.getInstance(context).buildStockParamIRequest(this, stockParameter);
            }
            if (!intradayLoaded) {
                requestIntradayData();
            }
        } else if (currentTabIndex > 0 && !klineLoading) {
            // K-line tabs poll only while klineLoading is false; a long press during touch sets it
            // to pause refreshes. The buy/sell flag setting is sent as "1" or "0".
            stockParameter.setShow_buy_sell_flag(UserConfig2.getInstance().getBsFlag().booleanValue() ? "1" : "0");
            StockRequestFactory.getInstance(context).buildStockParamGRequest(this, stockParameter);
            // Indicator data is requested only once an indicator type has been chosen; null and
            // the empty string both count as none.
            if (stockParameter.getIndexType() != null && !stockParameter.getIndexType().equals("")) {
                StockRequestFactory.getInstance(context).buildStockParamERequest(this, stockParameter);
            }
        }
    }

    private String currentExchange() {
        // Exchange held in the shared request parameters; filled by onDataPlaceholder and
        // setupTabs.
        return stockParameter != null ? stockParameter.getExchange() :null;
    }

    /**
     * 成交表排序key
     *
     * @param order 成交序号
     * @param time  成交时间
     * @return 成交时间数字拼接（序号+1亿）得到的key，无法解析时为null
     */
    private Long buildTradeSortKey(Integer order, String time) {
        // Either part missing yields null, and the caller skips that trade.
        if (order == null || time == null) return null;
        // Offsetting the order by 100000000 gives it exactly nine digits for any order from 0 to
        // 899999999, so the time stays the leading part of the key.
        Long e = 100000000 + order.intValue() + 0l;
        Long i;
        try {
            // Colons (ASCII or full-width) are stripped, the time is parsed as an integer, and its
            // digits are joined with e's digits, not added. Example: "10:15:30" with order 7 gives
            // "101530" + "100000007", key 101530100000007. "09:30:15" loses its leading zero,
            // giving 93015100000005, one digit shorter and therefore smaller. A non-numeric time
            // returns null.
            i = Long.valueOf(String.valueOf(Integer.valueOf(time.replaceAll(":", "").replaceAll("：", "")).intValue()) + e);
        } catch (Exception ex) {
            return null;
        }
        return i;
    }

    /**
     * The two label sets given to setTabAsMultiSelect; both list pre-market, the middle session
     * and after-hours, matching menu items 0, 1 and 2.
     */
    private static final Integer[] intradayTabLabels = new Integer[]{
            R.string.str_premarket, R.string.str_intraday_time,
            R.string.str_aftermarket};
    private static final Integer[] indexTabLabels = new Integer[]{
            R.string.str_premarket, R.string.str_time_index,
            R.string.str_aftermarket};
    /**
     * Guards setupTabs so tabs, listeners and chart setup run once.
     */
    private boolean tabsInitialized = false;

    private void updateHighLowLabels() {
        // Only 24-hour exchanges swap the high, low, volume and turnover captions for their
        // 24-hour versions; other exchanges keep the layout text.
        if (isSpecialExchange()) {
            binding.highKeyText.setText(getString(R.string.str_24hour_high));
            binding.lowKeyText.setText(getString(R.string.str_24hour_low));
            binding.timerVolKeyText.setText(getString(R.string.str_24hour_qty));
            binding.timerVolValueKeyText.setText(getString(R.string.str_24hour_turnover));
        }
    }

    /**
     * Allows a single automatic scroll of the handicap list to its middle.
     */
    private boolean firstHandicapScroll = true;

    private boolean isSpecialExchange() {
        // Without a marketBean, the exchange in the request parameters decides.
        if (marketBean == null) {
            return AppSession.is24HourExchange(currentExchange());
        }
        return AppSession.is24HourExchange(marketBean.getExchange());
    }

    private boolean isCurrentStock(TickStockDetail.TPMarketInfo info) {
        // Matches on code only, not exchange; callers drop pushed messages for any other code.
        if (info != null && marketBean != null && marketBean.getStockInfo() != null
                && StringUtils.equals(marketBean.getStockInfo().getCode(), info.getCode())) {
            return true;
        }
        return false;
    }

    private void handleLevel2Kick(TickStockDetail.TPMarketInfo info) {
        // The kick flag arrives as a string; a missing, unparseable or non-1 value shows nothing.
        if (info == null || info.getLevel2Kick() == null) return;
        Integer kick = null;
        try {
            kick = Integer.valueOf(info.getLevel2Kick());
        } catch (Exception ignored) {
        }
        // Shown once per app session: the shared kickShown flag is set before showing, and
        // onHandicapUpdate checks the same flag.
        if (kick == null || kick != 1 || AppSession.getInstance().isKickShown()) return;
        AppSession.getInstance().setKickShown(true);
        Context ctx = context;
        // Prefers the text last received with handicap data.
        String textStr = level2KickText == null ? getString(R.string.str_level2_kick_tips) : level2KickText;
        DialogHelper2.getOrCreateCachedDialog(ctx, textStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also clears the cached dialog so a later call builds a new one, and
                // it refreshes the exchange views, which restarts polling with the current level-2
                // state.
                DialogHelper2.cachedDialog.dismiss();
                DialogHelper2.cachedDialog = null;
                refreshExchangeViews(klineFormatAssist(), currentExchange(), getLastTime());
            }
        });
    }

    private void onIntradayDataLoaded(StockParaResp mResData) {
        // Marks the page ready and hides the intraday progress bar.
        dataReady = true;
        timerProgressBar.setVisibility(View.GONE);
        intradayLoaded = true;
        if (mResData != null) {
            applyPricePoints(mResData);
            // Stored so updatePricePoint can accept pushed points and reuse the response's trade
            // points.
            intradayResp = mResData;
        }
        // On tab 0, this is the event that lets checkPushState subscribe.
        checkPushState();
    }

    /**
     * Position in the stock_seconddiagram_label array; 0 means no indicator, and other values pick
     * the label sent as indexType.
     */
    private int secondDiagramIndex = 0;
    private Map<String, Integer> labelIndexMap = new HashMap<>();

    private void onIndexDataLoaded(KLineIndex mResData) {
        if (mResData == null) return;
        // Each indicator list is merged into its own map, and the chart receives the whole merged
        // series, not just this page. Example: a MACD map of 60 values merged with 30 new ones, 10
        // sharing date-time keys, ends with 80 values in date order.
        if (mResData.getMacd() != null && mResData.getMacd().size() > 0) {
            LogUtils.debugTagged("onGetStockIndexBack", "count:" + mResData.getMacd().size());
            TreeMap MD;
            if (indexDataMap.containsKey("MACD")) MD = indexDataMap.get("MACD");
            else MD = new TreeMap<>();
            for (BaseKIndex macd : mResData.getMacd()) {
                MD.put(DateUtils.toKey(macd.getDate(), macd.getTime()), macd);
            }
            indexDataMap.put("MACD", MD);
            klineChartView.setMACDData(new ArrayList<MACD>(MD.values()), false);
        }
        // KDJ, RSI and BOLL follow the same merge, each under its own key.
        if (mResData.getKdj() != null && mResData.getKdj().size() > 0) {
            TreeMap KDJ;
            if (indexDataMap.containsKey("KDJ")) KDJ = indexDataMap.get("KDJ");
            else KDJ = new TreeMap<>();
            for (BaseKIndex kdj : mResData.getKdj()) {
                KDJ.put(DateUtils.toKey(kdj.getDate(), kdj.getTime()), kdj);
            }
            indexDataMap.put("KDJ", KDJ);
            klineChartView.setKDJData(new ArrayList<KDJ>(KDJ.values()), false);
        }
        if (mResData.getRsi() != null && mResData.getRsi().size() > 0) {
            TreeMap RSI;
            if (indexDataMap.containsKey("RSI")) RSI = indexDataMap.get("RSI");
            else RSI = new TreeMap<>();
            for (BaseKIndex rsi : mResData.getRsi()) {
                RSI.put(DateUtils.toKey(rsi.getDate(), rsi.getTime()), rsi);
            }
            indexDataMap.put("RSI", RSI);
            klineChartView.setRSIData(new ArrayList<RSI>(RSI.values()), false);
        }
        if (mResData.getBoll() != null && mResData.getBoll().size() > 0) {
            TreeMap BOLL;
            if (indexDataMap.containsKey("BOLL")) BOLL = indexDataMap.get("BOLL");
            else BOLL = new TreeMap<>();
            for (BaseKIndex boll : mResData.getBoll()) {
                BOLL.put(DateUtils.toKey(boll.getDate(), boll.getTime()), boll);
            }
            indexDataMap.put("BOLL", BOLL);
            klineChartView.setBOLLData(new ArrayList<BOLL>(BOLL.values()), false);
        }
    }

    private void setStockProfile(StockProfile mResData) {
        // profileLoaded is set after the views refresh, which stops loadTabData from asking again.
        stockProfile = mResData;
        updateStockProfileViews();
        profileLoaded = true;
    }


    /**
     * Trades keyed by buildTradeSortKey, so ascending keys run oldest to newest; created in
     * initViews and trimmed to 15 entries.
     */
    private TreeMap<Long, TrustBean> trustTimeMap;

    private void updateTrustList(TrustBean.StockTransactionList mResData) {
        // Polled trade lists take the same merge path as pushed ones.
        updateTransactionList(mResData, true);
    }

    /**
     * 更新成交表
     *
     * @param mResData 成交数据
     * @param visible
     */
    private void updateTransactionList(TrustBean.StockTransactionList mResData, boolean visible) {
        TrustBean.StockTransactionList tsList = new TrustBean.StockTransactionList();
        // preClose is 0.0 when marketBean or its previous close is missing.
        Double preClose = marketBean != null ? marketBean.getPreClosePx() != null ? marketBean.getPreClosePx() : 0.0 : 0.0;
        if (marketBean != null) {
            currentStockInfo = marketBean.getStockInfo();
        }
        // Only US stocks with level-2 access keep and show a trade list; for others this method
        // only refreshes currentStockInfo.
        if (AppSession.isUsExchange(stockParameter.getExchange()) && isLevel2Enabled()) {
            // 按序号和时间组成的key保存成交数据，保持有序
            if (mResData != null) {
                // A null list adds nothing but still re-renders the current map; resetTimeChart
                // relies on this after clearing it.
                for (int i = 0; i < mResData.size(); i++) {
                    Long key = buildTradeSortKey(mResData.get(i).getOrder(), mResData.get(i).getTime());
                    if (key != null) {
                        trustTimeMap.put(key, mResData.get(i));
                    }
                }
            }
            tsList.clear();
            // 横屏只展示最近15条成交
            int index = trustTimeMap.size() < 15 ? 0 : trustTimeMap.size() - 15;
            // Drops the oldest entries beyond 15. Example: with 22 stored, index is 7, so the
            // seven smallest keys go and 15 remain.
            for (int i = 0; i < index; i++) {
                Long key = trustTimeMap.firstKey();
                trustTimeMap.remove(key);
            }
            // 倒序还原为列表
            for (Map.Entry<Long, TrustBean> entry : trustTimeMap.entrySet()) {
                // Inserting each entry at position 0 while walking ascending keys leaves the
                // newest trade first.
                tsList.add(0, entry.getValue());
            }
            trustAdapter.update(currentStockInfo, preClose, tsList, getPriceFormat());
        }
    }

    // ========== Tab switching and navigation ==========
    private void onTabChanged(int pos, int item) {
        // Tab 0 shows the intraday chart; any other tab clears the K-line chart and reloads with
        // that tab's period.
        if (pos == 0) {
            showTimeChart();
        } else {
            klineChartView.resetAll();
            switchKtype(ktypeForTabIndex(pos));
        }
    }

    private void finishWithResult() {
        // Polling stops first. The result intent (code, exchange, page_select_index, tab) and
        // finish follow only when marketBean has stock info.
        pushPool.stop();
        if (marketBean != null && marketBean.getStockInfo() != null) {
            Intent intentResult = new Intent();
            intentResult.putExtra("code", marketBean.getStockInfo().getCode());
            intentResult.putExtra("exchange", marketBean.getStockInfo().getExchange());
            intentResult.putExtra("page_select_index", pageSelectIndex);
            intentResult.putExtra("currentTabIndex", currentTabIndex);
            setResult(103, intentResult);
            finish();
        }
    }

    private void resetPushState() {
        // Clears every loaded flag and the trade and price maps, then calls loadTabData directly
        // so all data is requested again without waiting for a poll. With nettyPushing false,
        // pushed stock data is dropped until a new subscription succeeds.
        nettyPushing = false;
        pendingKlineLoad = false;
        intradayLoaded = false;
        handicapLoaded = false;
        profileLoaded = false;
        trustTimeMap.clear();
        pricePointMap.clear();
        loadTabData();
    }

    private void resetTimeChart() {
        resetPushState();
        if (null != timeChartView) {
            // The chart is emptied and redrawn before new intraday data arrives.
            timeChartView.clearData();
            timeChartView.postInvalidate();
        }
        // The null handicap call only sets handicapLoaded back to true, and the null trade list
        // re-renders the just-cleared trade map.
        onHandicapUpdate(null);
        updateTransactionList(null, false);
    }

    private void updateTimeChart(List<TimeBean> stockDataList) {
        // With no points, the chart gets only the previous close; with points, its line color
        // follows the overall change from StockUtilsKt.getChangeValue.
        if (stockDataList == null || stockDataList.size() == 0) {
            if (marketBean != null && marketBean.getPreClosePx() != null && timeChartView != null) {
                timeChartView.setPrecloseValue(marketBean.getPreClosePx());
                timeChartView.postInvalidate();
            }
        } else {
            if (null != timeChartView) {
                timeChartView.setStockInfo(marketBean);
                timeChartView.setPriceFormat(getPriceFormat());
                timeChartView.setStockData(stockDataList);
                // 根据涨跌设置线条颜色
                Double baseValue = StockUtilsKt.getChangeValue(stockDataList);
                int colorCurve = ColorUtils.getColor(StockViewUtils.getLineColorRes(baseValue));
                timeChartView.setLineColor(colorCurve);
                timeChartView.postInvalidate();
            }
        }
    }

    /**
     * 按交易所切换盘口区域显示，并更新图表和轮询的交易所
     */
    private void refreshExchangeViews(String formatAssist, String exchangeType, Integer lastTime) {
        // Checks run in this order. Index type "I" hides the handicap panel whatever the exchange.
        // HK (with or without level-2), handicap-only and 24-hour exchanges show the panel without
        // divider or trade list. US with level-2 shows panel, divider and trade list. US without
        // level-2, and any other exchange, hide the panel.
        if ("I".equals(formatAssist)) {
            // 指数：隐藏盘口区域
            handicapLayout.setVisibility(View.GONE);
        } else if (AppState.hasHkLevel2() && AppSession.isHkExchange(exchangeType)) {
            handicapLayout.setVisibility(View.VISIBLE);
            stockDetailDivider.setVisibility(View.GONE);
            handicapTimeList.setVisibility(View.GONE);
        } else if (!AppState.hasHkLevel2() && AppSession.isHkExchange(exchangeType)) {
            handicapLayout.setVisibility(View.VISIBLE);
            stockDetailDivider.setVisibility(View.GONE);
            handicapTimeList.setVisibility(View.GONE);
        } else if (AppState.hasUsLevel2() && AppSession.isUsExchange(exchangeType)) {
            handicapLayout.setVisibility(View.VISIBLE);
            stockDetailDivider.setVisibility(View.VISIBLE);
            handicapTimeList.setVisibility(View.VISIBLE);
        } else if (!AppState.hasUsLevel2() && AppSession.isUsExchange(exchangeType)) {
            handicapLayout.setVisibility(View.GONE);
        } else if (AppSession.isHandicapOnlyExchange(exchangeType)) {
            handicapLayout.setVisibility(View.VISIBLE);
            stockDetailDivider.setVisibility(View.GONE);
            handicapTimeList.setVisibility(View.GONE);
        } else if (AppSession.is24HourExchange(exchangeType)) {
            handicapLayout.setVisibility(View.VISIBLE);
            stockDetailDivider.setVisibility(View.GONE);
            handicapTimeList.setVisibility(View.GONE);
        } else {
            // 其他：隐藏盘口区域
            handicapLayout.setVisibility(View.GONE);
        }
        // Then both charts take the exchange, and polling restarts with the stock and current
        // level-2 state.
        if (timeChartView != null) {
            timeChartView.setExchangeType(exchangeType, lastTime);
        }
        if (klineChartView != null) {
            klineChartView.setExchangeType(exchangeType);
        }
        if (pushPool != null) {
            pushPool.stop();
            pushPool.setStock(exchangeType, stockParameter.getCode());
            pushPool.setLevel2(isLevel2Enabled());
            pushPool.start();
        }
    }

    /**
     * Settings used to build the CustomResources returned by getResources.
     */
    private ChartConfig createChartConfig() {
        float fontScale = -370f;
        return new ChartConfig(fontScale, true);
    }

    private JcDecimalFormat getPriceFormat() {
        // Derived once from the close price known at the first call (null without marketBean) and
        // reused even after later market updates.
        if (priceFormat == null) {
            if (marketBean == null) {
                priceFormat = FormatUtils.createPriceFormat(null, marketBean);
            } else {
                priceFormat = FormatUtils.createPriceFormat(marketBean.getClosePx(), marketBean);
            }
        }
        return priceFormat;
    }

    private boolean isLevel2Enabled() {
        // Level-2 access: HK uses the HK permission; US uses the option permission for options and
        // the stock permission otherwise; every other exchange uses the general one.
        if (AppSession.isHkExchange(currentExchange())) {
            return AppState.hasHkLevel2();
        } else if (AppSession.isUsExchange(currentExchange())) {
            if (StockViewUtils.isOption(marketBean)) {
                return AppState.hasUsOptionLevel2();
            } else {
                return AppState.hasUsLevel2();
            }
        } else {
            return AppState.hasOtherLevel2();
        }
    }

    /**
     * 切换K线周期
     */
    void switchKtype(String ktype) {
        // Drops all bars and indicators of the old period and clears count, start and end dates,
        // so the next request fetches the default range for the new ktype.
        this.klineKtype = ktype;
        klineChartView.resetView();
        // Polling is stopped while the parameters change and started again at the end, which sends
        // the request for the new period.
        pushPool.stop();
        klineMap.clear();
        indexDataMap.clear();
        klineLoading = false;
        // Hides the intraday progress bar and swaps to the K-line container.
        timerProgressBar.setVisibility(View.GONE);
        timeChartContainer.setVisibility(View.GONE);
        klineChartContainer.setVisibility(View.VISIBLE);
        stockParameter.setKtype(ktype);
        stockParameter.setKcount(null);
        stockParameter.setStrdate(null);
        stockParameter.setEnddate(null);
        pushPool.start();
        Log.e("onTabSelected", "startRe：pos=" + currentTabIndex);

    }

    /**
     * 指标切换
     *
     * @param INDEX_TYPE
     */
    void switchIndexType(String INDEX_TYPE) {
        // Clears the chart's indicator drawing; indexDataMap keeps earlier values, and the new
        // response is merged into them.
        klineChartView.clearIndicators();
        pushPool.stop();
        klineLoading = false;
        // Uses separate parameters so the shared polling parameters change only in indexType. The
        // range starts at the first loaded K-line and spans the chart's count. With no K-lines
        // loaded, nothing is requested here, and polling restarts either way.
        StockParameter sp = new StockParameter();
        sp.setCode(stockParameter.getCode());
        sp.setExchange(stockParameter.getExchange());
        sp.setKtype(stockParameter.getKtype());
        sp.setStockRight(stockParameter.getStockRight());

        if (klineChartView.getmKline().size() > 0) {
            sp.setStrdate(klineChartView.getmKline().getEntity(0).getDateTime());
            sp.setKcount(klineChartView.getCount());

            sp.setIndexType(INDEX_TYPE);
            // The shared parameters keep the indicator, so later polls and entity clicks go on
            // requesting it.
            stockParameter.setIndexType(INDEX_TYPE);
            StockRequestFactory.getInstance(context).buildStockParamERequest(this, sp);
        }
        pushPool.start();
    }

    void clearIndexData() {
        // Used when the choice returns to none; with indexType already cleared, the restarted
        // polling no longer asks for indicators.
        klineChartView.clearIndicators();
        pushPool.stop();
        pushPool.start();
    }

    @Override
    public void onKickOff(TMessage resMsg) {
        // Message code 34 carries a K-line list here, exactly as in onSuccessMessage.
        if (resMsg.what == 34) onKlineDataLoaded((KLineBean.KLineList) resMsg.obj, resMsg.uuid);
    }

    void findTextViews() {
        // Header views; the market tip text size is fixed at 10 dip.
        stockNameText = findViewById(R.id.tv_stock_name);
        lastPriceText = binding.priceText;
        riseRateText = findViewById(R.id.tv_rate);
        marketTipText = findViewById(R.id.market_tip);
        marketTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        contentText = findViewById(R.id.tv_content0);
        riseValueText = findViewById(R.id.tv_risefall_value);
        highText = findViewById(R.id.tv_high_value);
        lowText = findViewById(R.id.tv_low_value);
        openText = findViewById(R.id.tv_open_value);
        precloseText = findViewById(R.id.tv_preclose_value);
        volumeText = findViewById(R.id.tv_timer_vol);
        volumeValueText = findViewById(R.id.tv_timer_volvalue);

    }


    TextView stockNameText;
    TextView lastPriceText;
    TextView riseRateText;
    TextView marketTipText;
    TextView contentText, highText, lowText, openText, precloseText, volumeText, riseValueText, volumeValueText;

    public void onKlineDataLoaded(KLineBean.KLineList mResData, String uuid) {
        // The loading state ends even for an empty response, which leaves the chart as it was.
        klineChartView.setFinishLoading();
        klineProgressBar.setVisibility(View.GONE);
        if (mResData == null || mResData.size() == 0) {
            return;
        }
        // K-line touch is enabled only once bars exist.
        klineChartView.setEnableTouch(true);
        // New bars are merged into klineMap, and every series is rebuilt from the whole map in
        // date order, so the chart always receives the full history rather than only this page.
        for (KLineBean bean : mResData) {
            klineMap.put(DateUtils.toKey(bean.getDate(), bean.getTime()), bean);
        }
        double maxPrice = 0;
        Double minPrice = null;
        LogUtils.debugTagged("onGetKLineDataBack", "count:" + mResData.size());

        // 均线 MA
        ArrayList<ChartPoint> MA5List = new ArrayList<>();
        ArrayList<ChartPoint> MA10List = new ArrayList<>();
        ArrayList<ChartPoint> MA20List = new ArrayList<>();
        ArrayList<VolumePoint> data7PersonList = new ArrayList<>();
        ArrayList<KLineEntity> entities = new ArrayList<>();

        List<KLineBean> mTempList = new ArrayList<>();

        mTempList.addAll(klineMap.values());
        for (int i = 0; i < mTempList.size(); i++) {
            currentKLine = mTempList.get(i);
            // Null prices become 0.0 and a null date becomes "" before the entity is built; this
            // changes the beans stored in klineMap.
            if (currentKLine.getOpenPx() == null) {
                currentKLine.setOpenPx(0.0);
            }
            if (currentKLine.getHighPx() == null) {
                currentKLine.setHighPx(0.0);
            }
            if (currentKLine.getLowPx() == null) {
                currentKLine.setLowPx(0.0);
            }
            if (currentKLine.getClosePx() == null) {
                currentKLine.setClosePx(0.0);
            }
            if (currentKLine.getDate() == null) {
                currentKLine.setDate("");
            }
            // A missing average adds a zero point, so each MA list stays index-aligned with the
            // entities built at the same i.
            if (currentKLine.getAvg5() != null) {
                MA5List.add(new ChartPoint(currentKLine.getAvg5(), currentKLine.getDate(), currentKLine.getRiseAndFallRate()));
            } else {
                MA5List.add(new ChartPoint(0f));
            }

            if (currentKLine.getAvg10() != null) {
                MA10List.add(new ChartPoint(currentKLine.getAvg10(), currentKLine.getDate(), currentKLine.getRiseAndFallRate()));
            } else {
                MA10List.add(new ChartPoint(0f));
            }

            if (currentKLine.getAvg20() != null) {
                MA20List.add(new ChartPoint(currentKLine.getAvg20(), currentKLine.getDate(), currentKLine.getRiseAndFallRate()));
            } else {
                MA20List.add(new ChartPoint(0f));
            }
            // Volume text is parsed with PercentFormat; unparseable text becomes a zero bar,
            // keeping one volume point per bar.
            if (PercentFormat.parse(currentKLine.getTotalVolumeTradeStr()) != null) {
                data7PersonList.add(new VolumePoint(PercentFormat.parse(currentKLine.getTotalVolumeTradeStr()).doubleValue(), i, currentKLine.getPreClosePx()));
            } else {
                data7PersonList.add(new VolumePoint(0.0, i, currentKLine.getPreClosePx()));
            }

            if (currentKLine.getHighPx() > maxPrice) {
                maxPrice = currentKLine.getHighPx();
            }

            if (minPrice != null && currentKLine.getLowPx() < minPrice) {
                minPrice = currentKLine.getLowPx();
            } else if (minPrice == null) {
                minPrice = currentKLine.getLowPx();
            }

            // The entity's index is the bar's position in the merged map, so indexes shift
            // whenever older bars are merged in.
            KLineEntity entity = new KLineEntity(i, currentKLine.getHighPx(), currentKLine.getLowPx(), currentKLine.getOpenPx(),
                    currentKLine.getClosePx(), currentKLine.getPreClosePx(), currentKLine.getDate(), currentKLine.getTime());
            if (currentKLine.getRiseAndFallRate() != null) {
                entity.setRiseAndFallRate(currentKLine.getRiseAndFallRate());
            }
            if (currentKLine.getRiseAndFallValue() != null) {
                entity.setRiseAndFallValue(currentKLine.getRiseAndFallValue());
            }
            if (PercentFormat.parse(currentKLine.getTotalVolumeTradeStr()) != null) {
                entity.setTotalVolumeTrade(PercentFormat.parse(currentKLine.getTotalVolumeTradeStr()));
            }
            // Turnover, trade list and the bs date range and count ride on the entity;
            // onEntityChanged later reads tagA and tagB as the order list's date range.
            entity.setTotalValueTrade(currentKLine.getTotalValueTrade());
            entity.setTradings(currentKLine.getStock_trading_list());
            entity.setTagA(currentKLine.getBs_start_date());
            entity.setTagB(currentKLine.getBs_end_date());
            entity.setTagC(currentKLine.getBs_count());
            entity.setExtraCount(currentKLine.getStock_trading_flag());
            entities.add(entity);
        }

        // MA5, MA10 and MA20 get fixed colors and names; lines, volume and entities share one bar
        // ordering.
        List<ChartSeries> series = new ArrayList<>();
        ChartSeries MA5ListChartSeries = new ChartSeries();
        MA5ListChartSeries.setData(MA5List, this.getResources().getColor(R.color.auxi_blue));//MA5
        MA5ListChartSeries.setName("MA5");
        series.add(MA5ListChartSeries);
        ChartSeries MA10ListChartSeries = new ChartSeries();
        MA10ListChartSeries.setData(MA10List, this.getResources().getColor(R.color.cor_public_equal));//MA10
        MA10ListChartSeries.setName("MA10");
        series.add(MA10ListChartSeries);
        klineChartView.setKlineType(getKtypeLabel());
        ChartSeries MA20ListChartSeries = new ChartSeries();
        MA20ListChartSeries.setData(MA20List, this.getResources().getColor(R.color.auxi_violet)); // MA20
        MA20ListChartSeries.setName("MA20");
        series.add(MA20ListChartSeries);

        klineChartView.addStockLines(series);
        klineChartView.addVolumeData(data7PersonList);
        // All entities are handed over at once, together with the lines and volume set just
        // before.
        klineChartView.prependKlines(entities);
    }

    /**
     * Called once from onDataPlaceholder. Because it ends with setupTabs, every view, adapter and
     * trustTimeMap must be created before that last call.
     */
    void initViews() {
        findTextViews();
        View tvImage = findViewById(R.id.tv_close);
        // The close button logs the click and leaves through finishWithResult.
        tvImage.setOnClickListener(v -> {
            StatUtils.logClick(StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_landscape_stock_detail), null,
                    StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_close_btn));
            finishWithResult();
        });
        timeChartContainer = findViewById(R.id.time_chart_container);
        klineChartContainer = findViewById(R.id.kline_chart_container);
        // 时分Progress
        timerProgressBar = findViewById(R.id.progress_bar_timer);
        // K线Progress
        klineProgressBar = findViewById(R.id.progress_bar_kline);

        klineDataLayout = findViewById(R.id.layout_kline_data);
        klineOpenText = findViewById(R.id.tv_kline_open);
        klineCloseText = findViewById(R.id.tv_kline_close);
        klineHighText = findViewById(R.id.tv_kline_high);
        klineLowText = findViewById(R.id.tv_kline_low);
        klineRateText = findViewById(R.id.tv_kline_rate);
        klineRiseValueText = findViewById(R.id.tv_kline_risevalue);
        klineVolText = findViewById(R.id.tv_kline_vol);
        klineVolValueText = findViewById(R.id.tv_kline_volvalue);

        // 时分图
        timeChartView = findViewById(R.id.time_chart);
        // Rise colors follow the user's red-for-rise setting; touch stays off until
        // applyPricePoints enables it.
        timeChartView.setRiseColorRed(AppSession.getInstance().isRiseColorRed());
        timeChartView.setDrawAxisLabelOutSide(false);
        timeChartView.setEnableTouch(false);
        timeChartView.setShowHandicapButton(false);
        timeChartView.setShowHandicap(false);
        timeChartView.setContentPadding(DensityUtils.dp2px(this, 20)
                , DensityUtils.dp2px(this, 10)
                , DensityUtils.dp2px(this, 10)
                , DensityUtils.dp2px(this, 10)
        );
        lastTouchTime = System.currentTimeMillis();
        timeChartView.setListener(new ChartEventHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                // A finished range gesture is logged and then closes the page, unless it comes
                // within 1000 ms of view setup or before any data has arrived.
                StatUtils.logRange(StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_landscape_stock_detail),
                        StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_time_index),
                        StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_timechart_range), 1);
                if (System.currentTimeMillis() - lastTouchTime < 1000) {
                    return;
                }
                if (!dataReady) {
                    return;
                }
                finishWithResult();
            }

            @Override
            public void onDataUpdate(TimeBean entity, double preClose) {
                // Crosshair values are written into the header through updateTimeInfo.
                updateTimeInfo(entity, preClose);
            }

            @Override
            public void onTimeChanged(TimeBean entity) {
                // The point's bs_start_date and bs_end_date, parsed as numbers, open the order
                // list from the start date through the day after the end date; a non-numeric value
                // throws from Long.valueOf.
                Intent intent = OrderListActivity.createIntent(
                        context, 0, marketBean.getCode()
                        , DateUtils.formatDate(Long.valueOf(entity.getBs_start_date()))
                        , DateUtils.formatNextDay(Long.valueOf(entity.getBs_end_date())), true);
                startActivity(intent);
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onFlagChanged(boolean flag) {
                // While touching, header refreshes are skipped so crosshair values stay; the
                // device vibrates on touch, and releasing restores the header from marketBean.
                isTouching = flag;
                if (!isTouching) {
                    updateStockHeader();
                } else {
                    VibrationHelper.vibrate(context);
                }
            }
        });

        // stock handicap and its time list
        handicapLayout = findViewById(R.id.ll_stock_handicap);
        stockDetailDivider = findViewById(R.id.stock_detail_divide);
        handicapRecycler = findViewById(R.id.recyclerview_handicap);
        handicapRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the exchange that onDataPlaceholder has already copied into
        // stockParameter.
        handicapAdapter = new HandicapAdapter(context, stockParameter.getExchange());
        handicapRecycler.setAdapter(handicapAdapter);
        handicapTimeList = findViewById(R.id.lv_stock_handicap_time);
        // Returning true for ACTION_MOVE consumes drag moves, so the trade list does not scroll by
        // dragging; other actions pass through.
        handicapTimeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        // k线图
        klineChartView = findViewById(R.id.kline_chart);
        // Like the time chart, the K-line chart starts with touch off; onKlineDataLoaded turns it
        // on.
        klineChartView.setRiseColorRed(AppSession.getInstance().isRiseColorRed());
        klineChartView.setChartLabel(true);
        klineChartView.setDrawAxisLabelOutSide(false);
        klineChartView.setEnableTouch(false);
        klineChartView.setContentPadding(DensityUtils.dp2px(this, 20)
                , DensityUtils.dp2px(this, 10)
                , DensityUtils.dp2px(this, 10)
                , DensityUtils.dp2px(this, 10));
        klineChartView.setOnClickListener(new IndicatorListener() {
            @Override
            public void onPositionChanged(int pos) {
                // Tapping position 1 cycles the indicator: the index advances modulo the label
                // count, so with five labels 4 wraps to 0. Index 0 shows diagram 11 and drops the
                // indicator; indexes 1 to 4 show diagrams 12 to 15 and request the label at that
                // index.
                if (pos == 1) {
                    secondDiagramIndex++;
                    secondDiagramIndex %= context.getResources().getStringArray(R.array.stock_seconddiagram_label).length;

                    if (secondDiagramIndex == 0) {
                        klineChartView.setSecondDiagram(11);
                        stockParameter.setIndexType(null);
                        clearIndexData();
                    } else {
                        if (secondDiagramIndex == 1) {
                            klineChartView.setSecondDiagram(12);
                        } else if (secondDiagramIndex == 2) {
                            klineChartView.setSecondDiagram(13);
                        } else if (secondDiagramIndex == 3) {
                            klineChartView.setSecondDiagram(14);
                        } else if (secondDiagramIndex == 4) {
                            klineChartView.setSecondDiagram(15);
                        }
                        stockParameter.setIndexType(context.getResources().getStringArray(R.array.stock_seconddiagram_label)[secondDiagramIndex]);

                        switchIndexType(stockParameter.getIndexType());
                    }


                }
            }

            @Override
            public void onEntityChanged(KLineEntity entity) {
                // Same as the time chart's onTimeChanged, with the entity's tagA and tagB as the
                // date range.
                Intent intent = OrderListActivity.createIntent(
                        context, 0, marketBean.getCode()
                        , DateUtils.formatDate(Long.valueOf(entity.getTagA()))
                        , DateUtils.formatNextDay(Long.valueOf(entity.getTagB())), true);
                startActivity(intent);

            }
        });
        // 成交列表
        trustTimeMap = new TreeMap<>();
        trustAdapter = new TransactionAdapter2(context, uiHandler);
        handicapTimeList.setAdapter(trustAdapter);
        // 设置Tab页
        setupTabs();

    }

    /**
     * Receives K-line chart gestures; pendingEntity and pendingAppend keep the last append event
     * so onEntityRemove can report it.
     */
    class KlineChartListener extends KLineListener {

        private KLineEntity pendingEntity;
        private boolean pendingAppend;

        @Override
        public void onRefresh() {
            FormatUtils.reportPageEvent(getPageId(), getPageTitle2(), null
                    , 6);
        }

        @Override
        public void onCrosshairMove(KLineEntity entity) {
            // Moving the crosshair points the shared start date at that bar and clears the end
            // date, so later polls request from there.
            if (entity == null) return;

            stockParameter.setStrdate(entity.getDateTime());
            stockParameter.setEnddate(null);
        }

        @Override
        public void onEntityLongPress(KLineEntity entity) {
            // A long press while touching pauses K-line polling; onEntityRemove resumes it.
            if (!klineLoading) {
                if (isTouching) {
                    klineLoading = true;
                }
            }
        }

        @Override
        public void onEntityClick(KLineEntity entity) {
            if (entity == null) return;
            // Built on separate parameters so the shared polling range is untouched: it asks for
            // 300 bars ending at the clicked bar, plus indicator data when one is set.
            StockParameter sp = new StockParameter();
            sp.setCode(stockParameter.getCode());
            sp.setExchange(stockParameter.getExchange());
            sp.setKtype(stockParameter.getKtype());
            sp.setStockRight(stockParameter.getStockRight());
            sp.setEnddate(entity.getDateTime());
            sp.setKcount(300);
            sp.setIndexType(stockParameter.getIndexType());
            sp.setShow_buy_sell_flag(stockParameter.getShow_buy_sell_flag());
            StockRequestFactory.getInstance(context).buildStockParamGRequest(StockViewLandscapeActivity.this, sp);
            if (!StringUtils.isEmpty(stockParameter.getIndexType()))
                StockRequestFactory.getInstance(context).buildStockParamERequest(StockViewLandscapeActivity.this, sp);
        }

        @Override
        public void onClear() {
            // Ignored within 1000 ms of view setup; otherwise the range is logged and the page
            // closes.
            if (System.currentTimeMillis() - lastTouchTime < 1000) {
                return;
            }
            StatUtils.logRange(StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_landscape_stock_detail),
                    getKtypeLabel(), StatUtils.getLogText(StockViewLandscapeActivity.this, R.string.log_kline_range), 1);
            finishWithResult();
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onEntityInsert(KLineEntity entity, boolean flag) {
            // isTouching is shared with the time chart; header refreshes pause while it is true,
            // and the device vibrates when touch begins.
            isTouching = flag;
            if (isTouching) {
                VibrationHelper.vibrate(context);
            } else updateStockHeader();
        }

        @Override
        public void onEntityAppend(KLineEntity entity, boolean flag) {
            this.pendingAppend = flag;
            this.pendingEntity = entity;
        }

        @Override
        public void onEntityRemove(KLineEntity entity) {
            // Resumes polling. When an append was recorded, its date-time is reported with each
            // '/' turned into '-', as event 1 if pendingAppend was true and 2 otherwise.
            klineLoading = false;
            if (pendingEntity != null) {
                if (pendingAppend)
                    FormatUtils.reportPageEvent(getPageId(), getPageTitle2(), "date_" + pendingEntity.getDateTime().replaceAll("/", "-")
                            , 1);
                else
                    FormatUtils.reportPageEvent(getPageId(), getPageTitle2(), "date_" + pendingEntity.getDateTime().replaceAll("/", "-")
                            , 2);
            }
        }

        @Override
        public void onEntityUpdate(KLineEntity entity) {
            // The readout is updated through uiHandler, on the thread that created it.
            uiHandler.post(() -> updateKlineInfo(entity));
        }

    }

    void updateKlineInfo(KLineEntity entity) {
        // A null entity hides the readout.
        if (entity == null) {
            klineDataLayout.setVisibility(View.GONE);
            return;
        }
        klineDataLayout.setVisibility(View.VISIBLE);
        klineOpenText.setText(getPriceFormat().format(entity.getOpen()));
        // Each price is colored by its comparison with the bar's previous close; getChangeColor
        // maps a negative, zero or positive result to a color.
        int color = entity.compareToPreClose((float) entity.getOpen());
        klineOpenText.setTextColor(getChangeColor(color));

        klineHighText.setText(getPriceFormat().format(entity.getHigh()));
        color = entity.compareToPreClose((float) entity.getHigh());
        klineHighText.setTextColor(getChangeColor(color));

        klineLowText.setText(getPriceFormat().format(entity.getLow()));
        color = entity.compareToPreClose((float) entity.getLow());
        klineLowText.setTextColor(getChangeColor(color));

        klineCloseText.setText(getPriceFormat().format(entity.getClose()));
        color = entity.compareToPreClose((float) entity.getClose());
        klineCloseText.setTextColor(getChangeColor(color));

        // 涨跌值
        klineRiseValueText.setText(getPriceFormat().format(entity.getRiseAndFallValue()));
        // The change value and rate reuse the close price's color.
        klineRiseValueText.setTextColor(getChangeColor(color));
        if (entity.getRiseAndFallRate() != null) {
            klineRateText.setText(entity.getRiseAndFallRate());
            klineRateText.setTextColor(getChangeColor(color));
        } else {
            klineRateText.setText(getString(R.string.str_no_value));
            // A missing rate shows the placeholder in the zero-change color.
            klineRateText.setTextColor(getResources().getColor(FormatUtils.getRiseFallColorRes(0.0)));
        }
        // For US and HK exchanges the volume gets an option or share unit suffix; every other
        // exchange shows the plain formatted volume.
        if (AppSession.isUsExchange(marketBean.getExchange()) || AppSession.isHkExchange(marketBean.getExchange())) {
            double vol = entity.getTotalVolumeTrade();
            if (StockViewUtils.isOption(marketBean)) {
                klineVolText.setText(NumberFormatUtils.formatVolume(vol) + context.getString(R.string.str_option_unit));
            } else {
                klineVolText.setText(NumberFormatUtils.formatVolume(vol) + context.getString(R.string.str_stock_amount_unit));
            }
        } else if (AppSession.isHkExchange(marketBean.getExchange())) {
            double vol = entity.getTotalVolumeTrade();
            vol = vol / 100;
            klineVolText.setText(NumberFormatUtils.formatVolume(vol) + context.getString(R.string.str_hand_1));
        } else {
            // 成交量
            klineVolText.setText(NumberFormatUtils.formatVolume(entity.getTotalVolumeTrade()));
        }
        // 成交值
        klineVolValueText.setText(NumberFormatUtils.formatAmount(entity.getTotalValueTrade()));
    }

    @Override
    protected int getTitleViewId() {
        return R.id.common_title_id;
    }

    void updateTimeInfo(TimeBean rt, double preClose) {
        // With no point, price, rate and change show "- -" in the zero-change color.
        if (rt == null) {
            lastPriceText.setText("- -");
            riseRateText.setText("- -");
            riseValueText.setText("- -");
            lastPriceText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
            riseRateText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
            riseValueText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
            return;
        }
        if (preClose == 0) {
            // A zero previous close falls back to marketBean's, or stays 0.
            preClose = (marketBean != null && marketBean.getPreClosePx() != null) ? marketBean.getPreClosePx() : 0d;
        }
        // The color uses lastPx minus preClose, or 0 when either is missing. Example: last 10.5
        // against previous close 10.0 gives 0.5 and the rise color.
        Double hqr = rt.getLastPx() != null && preClose != 0
                ? rt.getLastPx() - preClose : 0d;
        int color = FormatUtils.getRiseFallColorRes(hqr);
        if (rt.getLastPx() == null) {
            lastPriceText.setText("- -");
        } else {
            lastPriceText.setText(getPriceFormat().format(rt.getLastPx()));
        }
        lastPriceText.setTextColor(getResources().getColor(color));

        riseRateText.setText(rt.getRiseAndFallRate() == null ? "- -" : rt.getRiseAndFallRate());
        riseRateText.setTextColor(getResources().getColor(color));

        // Positive change values get an explicit "+"; zero and negative values print as formatted,
        // and null shows "- -".
        if (rt.getChgValue() != null && rt.getChgValue() > 0) {
            riseValueText.setText("+" + getPriceFormat().format(rt.getChgValue()));
        } else {
            riseValueText.setText(rt.getChgValue() != null ? getPriceFormat().format(rt.getChgValue()) : "- -");
        }
        riseValueText.setTextColor(getResources().getColor(color));
    }

    String getKtypeLabel() {
        // Display label for klineKtype, used as the chart's type label and in stats logging; null
        // and unknown codes give null.
        if (klineKtype == null) {
            return null;
        } else if (klineKtype.equals("dk")) {
            return "日K";
        } else if (klineKtype.equals("wk")) {
            return "周K";
        } else if (klineKtype.equals("mk")) {
            return "月K";
        } else if (klineKtype.equals("1k")) {
            return "1分";
        } else if (klineKtype.equals("5k")) {
            return "5分";
        } else if (klineKtype.equals("15k")) {
            return "15分";
        } else if (klineKtype.equals("30k")) {
            return "30分";
        } else if (klineKtype.equals("60k")) {
            return "60分";
        } else {
            return null;
        }
    }

    StockInfo getStockInfo() {
        if (marketBean == null) {
            return null;
        }
        if (marketBean.getStockInfo() == null) {
            return null;
        }
        return marketBean.getStockInfo();
    }

    Integer getLastTime() {
        // Null without marketBean; startPush then leaves lastTime out of the subscription.
        if (marketBean != null) {
            return marketBean.getLastTime();
        } else {
            return null;
        }
    }

    /**
     * Last intraday response; its trade points are reused each time pushed points redraw the
     * chart.
     */
    private StockParaResp intradayResp;
    /**
     * A single request object reused for every intraday request; each call overwrites its fields.
     */
    private StockParaReq intradayRequest = new StockParaReq();

    @Override
    public void onStatusBatch(Integer mWorkMode, List<NettyStatusEvent> events) {
        // The batch is posted as message 1, with the work mode in arg1 and the events as obj.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = mWorkMode;
        msg.obj = events;
        nettyHandler.sendMessage(msg);
    }

    /**
     * 请求当日分时数据（/stock/getIntradayData）
     */
    void requestIntradayData() {
        // Needs a marketBean; code and exchange come from the shared parameters.
        if (marketBean == null) return;
        intradayRequest.setSymbol(stockParameter.getCode());
        intradayRequest.setExchange(stockParameter.getExchange());
        intradayRequest.setIncludeTradePoints(UserConfig2.getInstance().getBsFlag());
        // currentType picks the session: NOWPRE sends "pre", NOWAFTER "after", anything else (null
        // included) "reg". onSuccessMessage recognizes the reply by this path.
        if (currentType == StockUtilsKt.Type.NOWPRE) {
            intradayRequest.setMarketSession("pre");
        } else if (currentType == StockUtilsKt.Type.NOWAFTER) {
            intradayRequest.setMarketSession("after");
        } else {
            intradayRequest.setMarketSession("reg");
        }
        RequestService.getInstance(AppSession.getInstance().getAppContext())
                .request(intradayRequest, StockParaResp.class, this, "/stock/getIntradayData");
    }

    String klineFormatAssist() {
        return marketBean != null && marketBean.getStockInfo() != null
                ? marketBean.getStockInfo().getFormatAssist() : null;
    }

    /**
     * 显示分时图并请求当日分时数据
     */
    void showTimeChart() {
        if (marketBean == null) return;
        // Both maps are cleared before the request, so the reply rebuilds the chart from scratch
        // instead of merging with earlier points.
        trustTimeMap.clear();
        pricePointMap.clear();

        requestIntradayData();
        timeChartContainer.setVisibility(View.VISIBLE);
        klineChartContainer.setVisibility(View.GONE);

        // Restarting polling runs loadTabData for tab 0.
        pushPool.stop();
        pushPool.start();
    }

    void onDataPlaceholder() {
        // Code and exchange come from marketBean when it has stock info, otherwise from
        // optionalInfo. They must be set before initViews, since the handicap adapter and the
        // first polling run read them. Calling getPriceFormat here fixes the format to this bean's
        // close price.
        if (null != marketBean && marketBean.getStockInfo() != null) {
            stockParameter.setExchange(marketBean.getStockInfo().getExchange());
            stockParameter.setCode(marketBean.getStockInfo().getCode());
            getPriceFormat();
        } else {
            if (optionalInfo != null && optionalInfo.getStockInfo() != null) {
                stockParameter.setExchange(optionalInfo.getStockInfo().getExchange());
                stockParameter.setCode(optionalInfo.getStockInfo().getCode());
            }
        }
        initViews();
        updateHighLowLabels();
        updateStockHeader();
    }


    @Override
    public void onSuccessMessage(TMessage resMsg) {

        // Replies are routed by message code; anything else is matched by request URL, which is
        // how the intraday reply is recognized.
        switch (resMsg.what) {
            case 32:
                onHandicapUpdate((HandicapBean) resMsg.obj);
                break;
            case 30:
                onMarketUpdate((MarketBean) resMsg.obj);
                break;
            case 33:
                updateTrustList((TrustBean.StockTransactionList) resMsg.obj);
                break;
            case 127:
                onIndexDataLoaded((KLineIndex) resMsg.obj);
                break;
            case 128:
                setStockProfile((StockProfile) resMsg.obj);
                break;
            case 34:
                onKlineDataLoaded((KLineBean.KLineList) resMsg.obj, resMsg.uuid);
                break;
            default:
                switch (resMsg.url) {
                    case "/stock/getIntradayData":
                        onIntradayDataLoaded((StockParaResp) resMsg.obj);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    public void onMarketUpdate(MarketBean mResData) {
        // Null updates are ignored. Otherwise the snapshot is replaced, tabs are built if not done
        // yet, both charts take the exchange and level-2 state, and checkPushState is armed before
        // the header redraws. Pushed basic info (status 4) reaches this method with the mutated
        // bean.
        if (mResData == null) return;
        dataReady = true;
        marketBean = mResData;
        setupTabs();
        if (timeChartView != null) {
            timeChartView.setExchangeType(currentExchange(), getLastTime());
            timeChartView.setLevel2(StockDisplayUtils.isLevel2(mResData.getStockInfo()));
        }
        if (klineChartView != null) {
            klineChartView.setExchangeType(currentExchange());
            klineChartView.setLevel2(StockDisplayUtils.isLevel2(mResData.getStockInfo()));
        }
        pendingKlineLoad = true;
        checkPushState();
        updateStockHeader();
    }

    public void onHandicapUpdate(HandicapBean curData) {
        if (curData != null) {
            // Same once-per-session kick dialog as handleLevel2Kick, but with the handicap's own
            // text.
            if (curData.getLevel2_kick() == 1 && !AppSession.getInstance().isKickShown()) {
                AppSession.getInstance().setKickShown(true);
                DialogHelper2.getOrCreateCachedDialog(context, curData.getLevel2_kick_num_str(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper2.cachedDialog.dismiss();
                        DialogHelper2.cachedDialog = null;
                        refreshExchangeViews(klineFormatAssist(), currentExchange(), getLastTime());
                    }
                });
            }
            // Cached for handleLevel2Kick to show.
            if (curData.getLevel2_kick_num_str() != null) {
                level2KickText = curData.getLevel2_kick_num_str();
            }
            handicapAdapter.setData(curData, marketBean);
            // 首次数据返回并滚动到中间
            if (firstHandicapScroll && timeChartContainer.getVisibility() == View.VISIBLE) {
                // Posted so the recycler has been laid out and has a height; the middle row is
                // placed half the view height from the top. Example: 20 rows in a 400 px list put
                // row 10 at 200 px. This happens once, and only while the time chart is showing.
                handicapRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        int count = handicapAdapter.getItemCount();
                        if (count > 0) {
                            int mid = count / 2;
                            int offset = handicapRecycler.getHeight() / 2;
                            LinearLayoutManager lm = (LinearLayoutManager) handicapRecycler.getLayoutManager();
                            if (lm != null) {
                                lm.scrollToPositionWithOffset(mid, offset);
                            }
                        }
                    }
                });
                firstHandicapScroll = false;
            }
        }
        // Set even for null, so resetTimeChart's null call also marks the handicap as loaded.
        handicapLoaded = true;
    }


    @Override
    public void onStatusEvent(NettyStatusEvent event) {
        // Each push callback is re-posted as message 0, so the handling below runs on
        // nettyHandler's thread.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = event;
        nettyHandler.sendMessage(msg);
    }

    /**
     * Handles pushed events: 0 clears nettyPushing, 2 reloads everything through resetPushState,
     * and 3 with a result other than "0" marks the subscription failed. Stock data (4, 5, 6, 7,
     * 24, 25) and 10 are processed only while nettyPushing is true.
     */
    private Handler nettyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                NettyStatusEvent event = (NettyStatusEvent) msg.obj;
                if (event.getStatusCode() == 0) {
                    nettyPushing = false;
                    LogUtils.infoTagged("nettyPush", "NettyStatus0:" + nettyPushing);
                } else if (event.getStatusCode() == 1) {
                    // 状态1不处理
                } else if (event.getStatusCode() == 2) {
                    LogUtils.debugTagged("resetpush", "getNettyStatus=2");
                    resetPushState();
                } else {
                    // Events without a message are dropped.
                    if (event.getMessage() == null) return;
                    if (event.getStatusCode() == 3 && event.getMessage() instanceof TickResClass.TPReqRes) {
                        TickResClass.TPReqRes reqRes = (TickResClass.TPReqRes) event.getMessage();
                        if (reqRes == null || !"0".equals(reqRes.getResResult())) {
                            nettyPushing = false;
                            LogUtils.infoTagged("nettyPush", "infoType3+Reqresult:" + nettyPushing);
                        }
                    }
                    if (!nettyPushing) return;
                    if (event.getStatusCode() == 4) {
                        // Basic info is mapped into marketBean before the code check; only when
                        // basiext is "0" and the code matches is it passed through onMarketUpdate.
                        TickStockDetail.TPBasiInfo info = (TickStockDetail.TPBasiInfo) event.getMessage();
                        handleLevel2Kick(info.getMarketInfo());
                        dataParser.mapBasicInfo(marketBean, null, info);
                        if (StringUtils.equals("0", info.getBasiext())) {
                            if (!isCurrentStock(info.getMarketInfo())) return;
                            onMarketUpdate(marketBean);
                        }
                    } else {
                        if (event.getStatusCode() == 5 || event.getStatusCode() == 6 || event.getStatusCode() == 7 || event.getStatusCode() == 24 || event.getStatusCode() == 25) {
                            //个股：5全日；24盘前；25盘后；
                            if (event.getStatusCode() == 5 || event.getStatusCode() == 24 || event.getStatusCode() == 25) {
                                // 5, 24 and 25 carry intraday points for NOW, NOWPRE and NOWAFTER;
                                // updatePricePoint drops those not matching currentType.
                                TickStockDetail.TPTimerInfo info = (TickStockDetail.TPTimerInfo) event.getMessage();
                                handleLevel2Kick(info.getMarketInfo());
                                if (!isCurrentStock(info.getMarketInfo())) return;
                                if (event.getStatusCode() == 5) {
                                    updatePricePoint(dataParser.toPricePoints(info), StockUtilsKt.Type.NOW);
                                } else if (event.getStatusCode() == 24) {
                                    updatePricePoint(dataParser.toPricePoints(info), StockUtilsKt.Type.NOWPRE);
                                } else if (event.getStatusCode() == 25) {
                                    updatePricePoint(dataParser.toPricePoints(info), StockUtilsKt.Type.NOWAFTER);
                                }
                            }
                            if (event.getStatusCode() == 6) {
                                // Pushed handicap data takes the same path as polled data.
                                TickStockDetail.TPHandicapInfo info = (TickStockDetail.TPHandicapInfo) event.getMessage();
                                handleLevel2Kick(info.getMarketInfo());
                                if (!isCurrentStock(info.getMarketInfo())) return;
                                onHandicapUpdate(dataParser.toHandicap(info));
                            }
                            if (event.getStatusCode() == 7) {
                                TickStockDetail.TPTrustInfoLst infoLst = (TickStockDetail.TPTrustInfoLst) event.getMessage();
                                handleLevel2Kick(infoLst.getMarketInfo());
                                if (!isCurrentStock(infoLst.getMarketInfo())) return;
                                // Pushed trades join the 15-entry trade map.
                                updateTransactionList(dataParser.toTransactionList(infoLst), false);
                            }
                        }
                        if (event.getStatusCode() == 10) {
                            // resType "1" clears the time chart and reloads all data.
                            TickStockDetail.TPResOper resOper = (TickStockDetail.TPResOper) event.getMessage();
                            if (StringUtils.equals(resOper.getResType(), "1"))
                                resetTimeChart();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // finishWithResult sets the result and finishes when marketBean has stock info, before the
        // default back handling runs.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for push events, then resetPushState reloads everything; a new subscription
        // follows once the market update arrives.
        PushManager.getInstance().addListener(this);
        resetPushState();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends an unsubscribe, which also removes this listener.
        startPush(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued push messages so none are handled after destruction.
        nettyHandler.removeCallbacksAndMessages(null);
    }

    public void startPush(boolean isDelete) {
        // isDelete true unsubscribes with reqType "1"; false subscribes with reqType "0". Both use
        // info type "3" and this page's code and exchange.
        TickResClass.ResMsgStock.Builder req = TickResClass.ResMsgStock.newBuilder();
        req.setInfoType("3");
        TickResClass.TPReqMarketMsg.Builder req1 = TickResClass.TPReqMarketMsg.newBuilder();
        if (isDelete) {
            req1.setReqType("1");
        } else {
            req1.setReqType("0");
        }
        req1.setRequserInfo(PushManager.getInstance().buildUserInfo());
        TickResClass.TPStockInfo.Builder info = TickResClass.TPStockInfo.newBuilder();
        info.setCode(stockParameter.getCode());
        info.setExchange(stockParameter.getExchange());
        Integer lastTime = getLastTime();
        // lastTime is included only when marketBean supplies one.
        if (lastTime != null) {
            info.setLastTime(String.valueOf(lastTime));
        }

        // The requested info types are the stock-data codes nettyHandler processes.
        List<String> reqList = Arrays.asList(new String[]{"4", "5", "6", "7", "24", "25"});
        for (int i = 0; i < reqList.size(); i++) {
            info.addReqinfo(reqList.get(i));
        }
        req1.addStockLst(info);
        req.setContent(req1.build().toByteString());
        TickResClass.ResMsgStock reqData = req.build();
        // On unsubscribe the listener is removed before sending, so no further events reach this
        // page.
        if (isDelete) {
            PushManager.getInstance().removeListener(this);
        }
        PushManager.getInstance().sendWithListener(reqData, new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) throws Exception {
                // nettyPushing changes only after a successful send. After a failed subscribe it
                // stays false while pendingKlineLoad stays set, so the next checkPushState call
                // tries again.
                if (channelFuture.isSuccess()) {
                    if (isDelete) {
                        nettyPushing = false;
                    } else {
                        nettyPushing = true;
                    }
                    LogUtils.infoTagged("nettyPush", "operationComplete:" + nettyPushing);
                }
            }
        });
    }

    @Override
    public Resources getResources() {
        // Base resources are wrapped once in CustomResources built from createChartConfig, and the
        // wrapper is returned from then on; colors and string arrays read in this class go through
        // it.
        if (customResources == null) {
            ChartConfig chartConfig = createChartConfig();
            if (chartConfig != null) {
                customResources = new CustomResources(super.getResources(), chartConfig);
            }
        }
        return customResources == null ? super.getResources() : customResources;
    }

    /**
     * 涨跌文字颜色
     *
     * @param color 与前收比较的结果
     * @return
     */
    int getChangeColor(int color) {
        // The comparison's sign picks the color. When rise is shown in red, positive gives the
        // rise color and negative the mapped fall color; otherwise the two swap. Zero gives the
        // suspension color.
        if (color < 0) {
            return AppSession.getInstance().isRiseColorRed()?getResources().getColor(ResourceUtils.mapColorRes(R.color.cor_public_fall)):getResources().getColor(R.color.cor_public_rise);
        } else if (color > 0) {
            return AppSession.getInstance().isRiseColorRed()?getResources().getColor(R.color.cor_public_rise):getResources().getColor(ResourceUtils.mapColorRes(R.color.cor_public_fall));
        } else {
            return getResources().getColor(R.color.cor_public_text_suspension);//平
        }
    }

    /**
     * 刷新顶部数据
     */
    void updateStockHeader() {
        // Skipped while a chart is touched so crosshair readouts stay, and skipped until
        // marketBean exists; it hides the K-line readout in favor of live values.
        if (isTouching || marketBean == null) return;

        klineDataLayout.setVisibility(View.GONE);
        String stockName = marketBean.getName();
        String code = marketBean.getCode();

        setFittedText(stockNameText, stockName, code);
        marketTipText.setText(marketBean.getExchange());
        contentText.setText(StockUtilsKt.getStatusText(marketBean));

        // A missing change counts as 0.0 and is colored through FormatUtils with the market bean.
        // A positive change gets "+", so 0.35 prints as "+0.35" in the price format.
        Double riseValue = marketBean.getRiseAndFallValue() == null ? 0.0 : marketBean.getRiseAndFallValue();
        int color = FormatUtils.getMarketRiseFallColorRes(riseValue, marketBean);
        //--
        if (marketBean.getLastPx() == null) {
            lastPriceText.setText("- -");
            riseValueText.setText("- -");
        } else {
            lastPriceText.setText(getPriceFormat().format(marketBean.getLastPx()));
            if (riseValue > 0) {
                riseValueText.setText("+" + getPriceFormat().format(riseValue));
            } else {
                riseValueText.setText(getPriceFormat().format(riseValue));
            }
        }
        lastPriceText.setTextColor(getResources().getColor(color));
        riseValueText.setTextColor(getResources().getColor(color));
        //--
        riseRateText.setText(marketBean.getRiseAndFallRate() != null ? marketBean.getRiseAndFallRate() : "- -");
        riseRateText.setTextColor(getResources().getColor(color));
        // Profile fields refresh together with the header.
        updateStockProfileViews();
    }

    private void updateStockProfileViews() {
        // Nothing changes until a profile has arrived.
        if (stockProfile == null) return;
        if (stockProfile.getOpenPx() == null) {
            openText.setText("- -");
            openText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
        } else {
            openText.setText(getPriceFormat().format(stockProfile.getOpenPx()));
            // Open, low and high are colored by their difference from the profile's previous
            // close; a missing value or previous close uses the zero-change color. Example: open
            // 10.2 with previous close 10.0 gives 0.2 and the rise color.
            if (stockProfile.getPreClosePx() != null) {
                openText.setTextColor(getResources().getColor(
                        FormatUtils.getRiseFallColorRes(stockProfile.getOpenPx() - stockProfile.getPreClosePx())));
            } else {
                openText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
            }
        }

        // 24-hour exchanges show 24-hour high and low instead of session values.
        Double lowVal = isSpecialExchange() ? stockProfile.getLow24hPx() : stockProfile.getLowPx();
        if (lowVal == null) {
            lowText.setText("- -");
            lowText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
        } else {
            lowText.setText(getPriceFormat().format(lowVal));
            if (stockProfile.getPreClosePx() != null) {
                lowText.setTextColor(getResources().getColor(
                        FormatUtils.getRiseFallColorRes(lowVal - stockProfile.getPreClosePx())));
            } else {
                lowText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
            }
        }

        Double highVal = isSpecialExchange() ? stockProfile.getHigh24hPx() : stockProfile.getHighPx();
        if (highVal == null) {
            highText.setText("- -");
            highText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
        } else {
            highText.setText(getPriceFormat().format(highVal));
            if (stockProfile.getPreClosePx() != null) {
                highText.setTextColor(getResources().getColor(
                        FormatUtils.getRiseFallColorRes(highVal - stockProfile.getPreClosePx())));
            } else {
                highText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));
            }
        }

        if (stockProfile.getPreClosePx() == null) {
            precloseText.setText("- -");
        } else {
            precloseText.setText(getPriceFormat().format(stockProfile.getPreClosePx()));
        }
        // The previous close always uses the zero-change color.
        precloseText.setTextColor(getResources().getColor(FormatUtils.getFloatRiseFallColorRes(0f)));

        String volStr = StockUtilsKt.getVolumeText(stockProfile, marketBean);
        volumeText.setText(volStr);
        volumeValueText.setText(NumberFormatUtils.formatAmount(stockProfile.getTotalValueTrade()));
    }

    private boolean isTouching = false;

    private void setFittedText(TextView tv, String stockName, String code) {
        if (tv == null) return;
        // Fits "code name" into the view's max width: first at 16 sp, then at 12 sp, then with the
        // name cut.
        float defaultSize = 16f, minSize = 12f;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
        Paint p = tv.getPaint();
        float fullWidth = p.measureText(stockName + code);
        float tvWidth = tv.getMaxWidth();
        boolean ellipsize = false;
        if (fullWidth > tvWidth) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, minSize);
            p = tv.getPaint();
            // breakText counts the name characters that fit in the width left after the code, and
            // three are dropped to make room for "...". Example: 9 fit, so the first 6 characters
            // plus "..." are shown. Names of three characters or fewer are shown whole. Widths are
            // measured without the space placed between code and name.
            if (p.measureText(stockName + code) > tvWidth) {
                float codeWidth = p.measureText(code);
                int chars = p.breakText(stockName, false, tvWidth - codeWidth, null);
                int charsForName = Math.max(chars - 3, 0);
                if (stockName.length() > 3) {
                    tv.setText(code + " " + stockName.substring(0, charsForName) + "...");
                    ellipsize = true;
                }
            }
        }
        if (!ellipsize) {
            tv.setText(code + " " + stockName);
        }
    }

    /**
     * resReportを保存して更新
     */
    private void applyPricePoints(@NonNull StockParaResp mResData) {
        // Enables touch once intraday data exists and passes the whole response to the chart.
        if (timeChartView != null) {
            timeChartView.setEnableTouch(true);
            timeChartView.setChartPara(mResData);
        }
        if (null != mResData && null != mResData.getPricePoints() && mResData.getPricePoints().length > 0) {
            // 以刻度时间为key保存分时点
            for (int i = 0; i < mResData.getPricePoints().length; i++) {
                // Points are keyed by scale time in milliseconds; a repeated scale time replaces
                // the earlier point.
                long scaleTime = DateUtils.parseCompactToMillis(mResData.getPricePoints()[i].getScaleTime());
                pricePointMap.put(scaleTime, mResData.getPricePoints()[i]);
            }
        }
        // The chart is redrawn from the whole map plus the response's trade points.
        updateTimeChart(StockViewUtils.toTimeBeans(pricePointMap, mResData.getTradePoints()));
    }

    private void updatePricePoint(PricePoints pricePoint, StockUtilsKt.Type type) {
        // Pushed points are ignored until the intraday response is stored.
        if (intradayResp == null || pricePoint == null) {
            return;
        }
        // Points for a session other than the one displayed are dropped.
        if(type != currentType)return;
        long scaleTime = DateUtils.parseCompactToMillis(pricePoint.getScaleTime());//String => Long
        // lastEntry holds the latest scale time. An incoming point whose timestamp is earlier than
        // that entry's is stale and dropped.
        Map.Entry<Long, PricePoints> maxTime = pricePointMap.lastEntry();
        // 比已有最近的时间还要早的推送数据不画
        if (maxTime != null && maxTime.getValue() != null
                && DateUtils.parseCompactTimestamp(pricePoint.getTimestamp())
                < DateUtils.parseCompactTimestamp(maxTime.getValue().getTimestamp())) {
            return;
        }
        // 已有该刻度就更新值，没有就添加
        PricePoints pricePointPrev = pricePointMap.get(scaleTime);
        // For a known scale time, the fields are copied into the stored object so the map entry
        // stays the same; otherwise the point is inserted. Two pushes with the same scale time
        // update one point, and a new scale time adds a point.
        if (pricePointPrev != null) {
            pricePointPrev.setCurrTime(pricePoint.getCurrTime());
            pricePointPrev.setPrice(pricePoint.getPrice());
            pricePointPrev.setChgRate(pricePoint.getChgRate());
            pricePointPrev.setChgValue(pricePoint.getChgValue());
            pricePointPrev.setVolumeStr(pricePoint.getVolumeStr());
            pricePointPrev.setAvgPrice(pricePoint.getAvgPrice());
            pricePointPrev.setScaleTime(pricePoint.getScaleTime());
            pricePointPrev.setTimestamp(pricePoint.getTimestamp());
        } else {
            pricePointMap.put(scaleTime, pricePoint);
        }
        // Redraws with the stored response's trade points, since pushes carry none.
        updateTimeChart(StockViewUtils.toTimeBeans(pricePointMap, intradayResp.getTradePoints()));
    }
}
