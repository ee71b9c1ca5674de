/*
 * Keeps one shared poller that requests market index data on the main thread while at least one
 * RefreshTarget is registered. Adding or removing a target restarts the cycle with an immediate
 * tick. Each tick stops when no targets remain; otherwise it asks StockRequestFactory for an index
 * request with this object as listener when AppSession.refreshEnabled is set, then schedules the
 * next tick. Replies come back through onMessage and set the trading flag and the 15 or 30 second
 * interval used by later ticks.
 */
package com.ixsaren.jcstock.common.pool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo;
import com.ixsaren.jcstock.busi.POJO.StockTime;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;

import listener.MessageListener;

import java.util.WeakHashMap;

/**
 * 轮询刷新 算法
 *
 */
public class MarketIndexPoller  implements MessageListener {

    private static MarketIndexPoller instance;

    private MarketIndexInfo marketIndexInfo;
    /**
     * 刷新标志
     */
    private final int refreshMessageWhat = 10001;
    /**
     * 时间间隔（不是交易时间为30秒，为交易时间为15秒）
     */
    private  final int shortIntervalMillis = 1000 * 15;
    private  final int longIntervalMillis = 1000 * 30;
    private int intervalMillis = shortIntervalMillis;
    /**
     * 上下文
     */
    private Context appContext;
    /**
     * 是否自动刷新（根据是否为交易时间得出结果）
     */
    private boolean autoRefresh;
    /**
     * 市场code
     */
    private String market;
    private String code;

    private MarketIndexPoller() {
        appContext = AppSession.getInstance().getContext().getApplicationContext();
        // Targets are weak keys, so a collected target drops out without removeListener, and the
        // loop stops once the map is empty.
        listeners = new WeakHashMap<>();
        marketIndexInfo = new MarketIndexInfo();
    }

    public static MarketIndexPoller getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MarketIndexPoller.class) {
            if (instance == null) {
                instance = new MarketIndexPoller();
            }
            return instance;
        }
    }

    public void addListener(RefreshTarget target) {
        listeners.put(target, target.toString());

        // Each registration clears pending ticks and fires one at once, so it causes an immediate
        // request.
        startPolling();
    }

    public void removeListener(RefreshTarget target) {
        listeners.remove(target);

        startPolling();
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * 根据实际情况判定刷新间隔和此时是否刷新，并进行设置
     */
    public void updateRefreshState(final StockTime stockTime) {

        if (stockTime == null) {
            return;
        }

        // For market ALL, refreshing stays on and the interval is left as it was, whatever the
        // flags say.
        if ("ALL".equalsIgnoreCase(market)) {
            autoRefresh = true;
            return;
        }

        Integer isStockdate = stockTime.getIsStockdate();
        Integer isStocktime = stockTime.getIsStocktime();

        // Non-trading only when both flags are present and isStocktime is not 1. For example,
        // isStockdate 1 with isStocktime 0 gives no auto refresh and 30 s, while a missing flag or
        // isStocktime 1 gives auto refresh and 15 s.
        if (isStockdate != null && isStocktime != null && isStocktime.intValue() != 1) {
            autoRefresh = false;
            intervalMillis = longIntervalMillis;
            return;
        }
        autoRefresh = true;
        intervalMillis = shortIntervalMillis;
    }

    /**
     * 订阅指数信息
     */
    private void subscribeMarketIndex(final Context context) {
        try {
            final StockRequestFactory factory =
                    StockRequestFactory.getInstance(context);

            // Exceptions are printed and swallowed, so the handler still schedules the next tick.
            factory.buildMarketIndexRequest(this, marketIndexInfo); //轮询获取
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setMarketCode(String market, String code) {
        this.market = market;
        this.code = code;

        // For ALL the code is cleared, but the market held in marketIndexInfo is not updated.
        if ("ALL".equalsIgnoreCase(market)) {
            autoRefresh = true;
            marketIndexInfo.setCode(null);
            return;
        }
        marketIndexInfo.setMarket(market);
        marketIndexInfo.setCode(code);
    }

    /**
     * 启动轮询
     */
    private void startPolling() {
        // A null token removes every pending message and callback, so only one tick chain exists.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(refreshMessageWhat);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 刷新任务管理监听
     */
    private WeakHashMap<RefreshTarget, String> listeners;

    /**
     * 更新指数刷新状态
     *
     * @param message
     */
    @Override
    public void onStockTimeUpdate(final TMessage message) {
        // Only messages whose what is 31 are read as StockTime; other successful messages change
        // nothing.
        if (31 == message.what) {
            updateRefreshState((StockTime) message.obj);
        }
    }

    /**
     * 请求失败时按非交易时间处理
     * @param message
     */
    @Override
    public void onNoStockTime(TMessage message) {
        autoRefresh = false;
        intervalMillis = longIntervalMillis;
    }

    /**
     * 处理消息
     * @param message
     */
    @Override
    public void onMessage(final TMessage message) {
        // A null message or a nonzero arg1 is handled as a failed request.
        if(null != message && message.arg1 == 0) {
            onStockTimeUpdate(message);
        } else {
            onNoStockTime(message);
        }
    }

    final  Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // autoRefresh does not stop the loop: ticks go on every intervalMillis, and only
            // refreshEnabled decides whether a request is sent.
            if(listeners.isEmpty()) {
                stopPolling();
            } else {
                if(AppSession.refreshEnabled) {
                    //设置网络请求订阅
                    subscribeMarketIndex(appContext);
                }

                handler.sendEmptyMessageDelayed(refreshMessageWhat, intervalMillis);
            }

        }
    };
}
