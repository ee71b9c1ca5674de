/*
 * Shows the day's orders for a brokerage account in a list, with a status filter, three sortable
 * columns and actions on each order. loadOrders or loadMoreOrders sends a list request, and
 * onSuccessMessage passes the reply to onOrdersLoaded. onOrdersLoaded rebuilds allOrders, narrows
 * it into filteredOrders by the chosen state, copies that into shownOrders for the adapter to
 * draw, and reports waiting and total counts to the host activity or parent fragment. Price taps
 * change an order locally, and a 500 ms debounce on resultHandler then sends one update request,
 * while delayHandler polls stock info into marketBeans for the price-jump warning.
 * onActivityCreated must run before any load, because it builds the lists, the adapter and the
 * cancel request.
 */
package com.ixsaren.jcstock.trade.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.develop.ui.ToastUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.base.view.SortingTextView;
import com.daasuu.bl.BubbleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.sort.SortOrder;
import com.ixsaren.jcstock.common.sort.SortPosition;
import com.ixsaren.jcstock.common.timer.PushStateTimer;
import com.ixsaren.jcstock.hktrade.dialog.TradeClickPopup;
import com.ixsaren.jcstock.module.Constant;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.orders.OrderDetailActivity;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.OverScrollableScrollView;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import popup.HeightProvider;

/**
 * 港美股实盘-当日委托
 */
@SuppressLint("Instantiatable")
public class DailyOrdersFragment extends BaseFragment
        implements View.OnClickListener, OverScrollableScrollView.OnOverScrollListener,
        TradeClickPopup.OrderActionListener, HeightProvider {

    private TextView errorText;
    private boolean lazyLoad;
    private TextView seeMoreText;
    private ProgressBar progressBar;
    private ImageView titleArrow;
    private TextView stateText;
    RecyclerView orderList = null;
    private View emptyView;
    private PullToRefreshScrollView pullToRefreshView;

    /**
     * Sequence of the newest order from the previous load. When a new load starts with a different
     * order, the adapter's selection is cleared so a highlighted row does not slide onto another
     * order.
     */
    private String lastOrderSeq;
    /**
     * Set by reloadAfterSubmit. It makes the next onOrdersLoaded show the error message of the
     * newest order when that order has status "9", and it is cleared once that dialog is shown.
     */
    private boolean pendingErrorCheck;

    /**
     * State filter index: 0 is all, 1 submitted, 2 dealt and 3 withdrawn, matching the labels in
     * switchOrderState. Any other value falls into the all branch of every switch that reads it.
     */
    private int orderState;
    /**
     * The current state filter popup, or null. dismissStatePopup nulls it only when it is showing.
     */
    private PopupWindow statePopup;
    private Handler uiHandler = new Handler();

    /**
     * Template for cancel requests. Its login is set once in onActivityCreated, and its seqs are
     * replaced on each cancel.
     */
    private OrderRequest orderRequest = null;
    private Activity activity = null;
    OrderListAdapter orderAdapter = null;
    /**
     * The adapter's backing list. The same instance is handed to OrderListAdapter and is only
     * cleared and refilled, never reassigned, so the adapter always draws its current contents.
     */
    List<OrderStatus> shownOrders = null;
    /**
     * Every order from the last list reply, in server order. It is also the lock object for price
     * changes.
     */
    List<OrderStatus> allOrders = null;
    /**
     * allOrders narrowed by orderState. With orderState 0 it is the allOrders instance itself,
     * because filterByState then returns its source unchanged.
     */
    List<OrderStatus> filteredOrders = null;

    private SortingTextView stockSortView;
    private SortingTextView amountSortView;
    private SortingTextView orderPriceSortView;

    /**
     * Current sort column and direction. Both are reapplied after each reload and status update,
     * so the user's sort survives new data.
     */
    private SortOrder.SortType sortType = SortOrder.SortType.STOCK;
    private SortingTextView.SortingType sortingType = SortingTextView.SortingType.NORMAL;
    private List<SortingTextView> sortViews = new ArrayList<>();
    /**
     * Latest stock basic info for each stock, keyed by code followed by exchange. changeOrderPrice
     * reads it for the price-jump warning.
     */
    HashMap<String, MarketBean> marketBeans = new HashMap<>();
    /**
     * True while a burst of price taps is in progress. Only the first tap of a burst restarts
     * stock info polling, and the timer task clears the flag 3 seconds after the last tap.
     */
    boolean actionLocked = false;
    Timer timer = new Timer();
    TimerTask refreshTask;
    /**
     * Action popup opened by a row tap outside the buy-sell activity. Each action handler closes
     * it when one is open.
     */
    TradeClickPopup actionDialog;
    String searchKey;
    private boolean selectable = false;
    private Constant.StockTradeType tradeType = Constant.StockTradeType.STOCK;
    /**
     * Orders per request. When the shown list reaches this size, the see-more link appears.
     */
    private final int pageSize = 300;

    public DailyOrdersFragment() {
        lazyLoad = true;
    }

    /**
     * The empty text depends on the filter. A state filter shows the generic no-data text, and the
     * all filter shows the no-orders-today hint.
     */
    private void updateEmptyView(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            if (this.orderState > 0) {
                errorText.setText(ResourceUtils.getString2(AppResources.StringRes.str_no_data));
            } else {
                errorText.setText(ResourceUtils.getString2(AppResources.StringRes.str_noorder_today_tips));
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the popup, stores the index, sets the header label and saves the choice through
     * TradeFormatUtils, so bindViews can restore it when the fragment is next created. It does not
     * reload, so callers follow it with loadOrders.
     */
    private void switchOrderState(int index) {
        dismissStatePopup();
        this.orderState = index;
        switch (index) {
            case 1:
                stateText.setText(AppResources.StringRes.str_submitted);
                break;
            case 2:
                stateText.setText(AppResources.StringRes.str_state_dealdone);
                break;
            case 3:
                stateText.setText(AppResources.StringRes.str_state_withdrawn);
                break;
            default:
                stateText.setText(AppResources.StringRes.str_deout_state);
                break;
        }
        TradeFormatUtils.saveDailyOrderChoice(index);
    }

    /**
     * Returns early when the activity is finishing, because a dialog cannot be shown on a
     * finishing activity's window. Otherwise it shows a one-button dialog that ignores touches
     * outside it.
     */
    private void showErrorDialog(String errorMessage) {
        if (activity.isFinishing()) {
            return;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.withCanceledOnTouchOutside(false);
        builder.withTitle(activity.getString(AppResources.StringRes.str_tips));
        builder.withContent(errorMessage);
        builder.withConfirmText(activity.getString(AppResources.StringRes.str_i_know));
        builder.withConfirmListener(dialog12 -> {
            dismissInfoDialog(dialog12);
        });
        final ConfirmDialog dialog = builder.create();
        dialog.show();
    }

    private void dismissStatePopup() {
        if (this.statePopup != null && this.statePopup.isShowing()) {
            this.statePopup.dismiss();
            this.statePopup = null;
        }
    }

    /**
     * Builds a new list for states 1 to 3, but for 0 or any other value it returns the source list
     * itself. Example: statuses ["0","7","6","8"] give ["0"] for state 1, ["7","8"] for state 2
     * and ["6"] for state 3.
     */
    private List<OrderStatus> filterByState(final List<OrderStatus> source) {
        List<OrderStatus> result = new ArrayList<>();
        switch (this.orderState) {
            case 1:
                for (OrderStatus status : source) {
                    if (!TextUtils.equals(status.getOrderstatusval(), "8")
                            && !TextUtils.equals(status.getOrderstatusval(), "7")
                            && !TextUtils.equals(status.getOrderstatusval(), "6")) {
                        result.add(status);
                    }
                }
                break;
            case 2:
                for (OrderStatus status : source) {
                    if (TextUtils.equals(status.getOrderstatusval(), "8")
                            || TextUtils.equals(status.getOrderstatusval(), "7")) {
                        result.add(status);
                    }
                }
                break;
            case 3:
                for (OrderStatus status : source) {
                    if (TextUtils.equals(status.getOrderstatusval(), "6")) {
                        result.add(status);
                    }
                }
                break;
            default:
                // Same instance as the source, not a copy, so clearing the result also clears the
                // source.
                return source;
        }
        return result;
    }

    /**
     * Decides which broker account every request in this fragment uses: the fund account for
     * crypto trades, another account otherwise.
     */
    private boolean isCryptoTrade() {
        return tradeType == Constant.StockTradeType.CRYPTO;
    }

    /**
     * Clears every pending resultHandler message before posting the new one, so a burst of price
     * taps sends a single update carrying the last price. Example: taps at 0, 200 and 400 ms leave
     * only the 400 ms message, which fires at 900 ms.
     */
    void scheduleOrderUpdate(OrderStatus order) {
        resultHandler.removeCallbacksAndMessages(null);
        Message msg = resultHandler.obtainMessage();
        msg.what = 2;
        msg.obj = order;
        resultHandler.sendMessageDelayed(msg, 500L);
    }

    /**
     * The first tap after the lock is released restarts stock info polling. Each tap cancels the
     * previous task and schedules a new one, so the lock clears 3 seconds after the last tap.
     */
    void startActionDebounce(OrderStatus order) {
        if (!actionLocked) {
            requestStockBasicInfo(order);
        }
        actionLocked = true;
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                actionLocked = false;
            }
        };
        // The task repeats every 3 seconds after its first run, setting the flag to false each
        // time. It runs on the Timer's own thread, not the main thread.
        timer.schedule(refreshTask, 3000L, 3000L);
    }

    /**
     * Moves the order price by one step taken from TradeFormatUtils.formatOrderPrice, using
     * BigDecimal so the arithmetic is decimal-exact before the result becomes a double. Unless
     * force is true, a cached MarketBean that trips the price-jump check shows a warning instead,
     * and choosing continue runs the change again with force set.
     */
    void changeOrderPrice(boolean increase, OrderStatus order, boolean force) {
        synchronized (allOrders) {
            String currentPriceText = FormatUtils.formatPriceByOrder(order.getOrderprice(), order);
            // Parses the price after formatting it for this order, so the step applies to the
            // value the user sees. Example: 10.00 with a step of 0.05 becomes 9.95 going down or
            // 10.05 going up.
            BigDecimal currentPrice = new BigDecimal(currentPriceText);
            String priceStepText = TradeFormatUtils.formatOrderPrice(increase, order);
            BigDecimal step = new BigDecimal(priceStepText);
            Double newPrice;
            if (!increase) {
                BigDecimal newPriceBD = currentPrice.subtract(step);
                // Clamps at zero. A price of 0.03 with a step of 0.05 would give -0.02, so it
                // becomes 0.
                if (newPriceBD.doubleValue() < 0.0) {
                    newPriceBD = new BigDecimal(0.0);
                }
                newPrice = newPriceBD.doubleValue();
            } else {
                newPrice = currentPrice.add(step).doubleValue();
            }
            if (!force) {
                // With no cached info for this stock there is no jump check, and the change goes
                // ahead.
                MarketBean marketBean = marketBeans.get(order.getCode() + order.getExchange());
                if (marketBean != null && TradeFormatUtils.isPriceJumpAlert(newPrice, marketBean, false)) {
                    DialogHelper2.DialogParams param = new DialogHelper2.DialogParams();
                    param.title = "";
                    param.message = getString(AppResources.StringRes.str_fast_changeorder_limit_tips);
                    param.positiveText = getString(AppResources.StringRes.str_continue_changeorder);
                    param.negativeText = getString(AppResources.StringRes.str_cancel);
                    DialogHelper2
                            .showParamsDialogWithCancel(
                                    activity,
                                    param,
                                    (dialog) -> retryChangeOrder(increase, order, dialog),
                                    (dialog) -> dismissConfirmDialog(dialog));
                    // Leaves the order's price untouched. The continue button repeats the same
                    // step through retryChangeOrder.
                    return;
                }
            }
            // The new price is shown at once, and the server request follows after the 500 ms
            // debounce.
            order.setOrderprice(newPrice);
            orderAdapter.updateOrder(order);
            scheduleOrderUpdate(order);
        }
    }

    /**
     * Closes the warning and reapplies the same step with the jump check skipped.
     */
    private void retryChangeOrder(boolean increase, OrderStatus order, ConfirmDialog dialog) {
        dialog.dismiss();
        changeOrderPrice(increase, order, true);
    }

    private static void dismissConfirmDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Each column handler records the column and direction, sorts shownOrders, then resets the
     * other two headers and pushes the list to the adapter.
     */
    private void onStockSort(SortingTextView.SortingType type) {
        sortType = SortOrder.SortType.STOCK;
        sortingType = type;
        sortOrders(sortType, sortingType);
        refreshSortHeaders(stockSortView);
    }

    private void onAmountSort(SortingTextView.SortingType type) {
        sortType = SortOrder.SortType.AMOUNT;
        sortingType = type;
        sortOrders(sortType, sortingType);
        refreshSortHeaders(amountSortView);
    }

    private void onOrderPriceSort(SortingTextView.SortingType type) {
        sortType = SortOrder.SortType.ORDER_PRICE;
        sortingType = type;
        sortOrders(sortType, sortingType);
        refreshSortHeaders(orderPriceSortView);
    }

    /**
     * Retry action of the loading view's error state.
     */
    private void reloadOrders() {
        loadOrders();
    }

    private static void dismissInfoDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Key example: code "ABC" with exchange "X" is stored as "ABCX". A later reply for the same
     * stock replaces the earlier entry, and null replies are ignored.
     */
    private void cacheMarketBean(MarketBean marketBean) {
        if (marketBean != null) {
            marketBeans.put(marketBean.getCode() + marketBean.getExchange(), marketBean);
        }
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment. Messages 1 and 2 turn
     * the order's current fields into an update request, and message 10 requests stock info once
     * without rescheduling.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                    StockOrderNew stockOrder = new StockOrderNew();
                    OrderStatus order = (OrderStatus) msg.obj;
                    stockOrder.setCode(order.getCode());
                    stockOrder.setExchange(order.getExchange());
                    stockOrder.setType(order.getType());
                    stockOrder.setDir(order.getDir());
                    stockOrder.setQty(order.getOrderqty());
                    stockOrder.setPrice(order.getOrderprice());
                    stockOrder.setIsUpdate(0);
                    stockOrder.setOrderSeq(order.getOrderSeq());
                    // The price goes out both as a number and as the string formatted for this
                    // order.
                    stockOrder.setPriceStr(FormatUtils.formatPriceByOrder(order.getOrderprice(), order));
                    stockOrder.setOpen_close_flag(order.getOpen_close_flag());
                    stockOrder.setExtraType(order.getExtraType());
                    // The reply returns through onSuccessMessage or onFailMessage, where it is
                    // matched by the update url.
                    if (isCryptoTrade()) {
                        stockOrder.setLogin(AppSession.getInstance().getFundBrokerAccount());
                    } else {
                        stockOrder.setLogin(AppSession.getInstance().getLocalBrokerAccount(false));
                    }
                    RequestService.getInstance(AppSession.getInstance().getContext()).requestTrade(stockOrder,
                            OrderInfo.class, DailyOrdersFragment.this, "/exchange/updateOrder");
                    break;
                case 10:
                    OrderStatus order2 = (OrderStatus) msg.obj;
                    StockParameter param2 = new StockParameter();
                    param2.setExchange(order2.getExchange());
                    param2.setCode(order2.getCode());
                    param2.setForce(1);
                    RequestService.getInstance(AppSession.getInstance().getContext()).requestMarket(param2,
                            MarketBean.class, DailyOrdersFragment.this, "/stock/getStockBasicInfo");
                    break;
                default:
                    break;
            }
        }
    };

    // Polls the stock basic info every 3 seconds once started
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 10:
                    OrderStatus order = (OrderStatus) msg.obj;
                    StockParameter param = new StockParameter();
                    param.setExchange(order.getExchange());
                    param.setCode(order.getCode());
                    param.setForce(1);
                    RequestService.getInstance(AppSession.getInstance().getContext()).requestMarket(param,
                            MarketBean.class, DailyOrdersFragment.this, "/stock/getStockBasicInfo");
                    // Re-posts the same order, so the loop runs until removeCallbacksAndMessages
                    // clears it in requestStockBasicInfo or onDestroy.
                    Message msgNew = obtainMessage();
                    msgNew.what = msg.what;
                    msgNew.obj = msg.obj;
                    sendMessageDelayed(msgNew, 3000L);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onOverScroll() {
    }

    /**
     * Drops any earlier polling loop first, so only one order's stock is polled at a time. The
     * first request goes out at once, and later ones every 3 seconds.
     */
    public void requestStockBasicInfo(OrderStatus order) {
        delayHandler.removeCallbacksAndMessages(null);
        Handler handler = delayHandler;
        handler.sendMessage(handler.obtainMessage(10, order));
    }

    /**
     * Routes by message code first: 48 shows the submit-success toast and reloads with the error
     * check armed, and 100 reloads through loadMoreOrders. Any other code is routed by its url.
     */
    @Override
    public void onSuccessMessage(TMessage result) {
        switch (result.what) {
            case 48:
                ToastUtils.show(getString(AppResources.StringRes.str_order_submit_successful));
                reloadAfterSubmit(true);
                break;
            case 100:
                dismissProgressDialog();
                loadMoreOrders();
                ToastUtils.show(getString(AppResources.StringRes.str_order_submit_successful));
                break;
            default:
                String url = result.url;
                int urlIndex = -1;
                // The switch compares hash values first, and each case then confirms with equals.
                // An unrelated url with the same hash keeps index -1 and is ignored.
                switch (url.hashCode()) {
                    case 113063889:
                        if (url.equals("/exchange/getDeputeAll")) {
                            urlIndex = 0;
                            break;
                        }
                        break;
                    case 872009908:
                        if (url.equals("/stock/getStockBasicInfo")) {
                            urlIndex = 1;
                            break;
                        }
                        break;
                    case 960517320:
                        if (url.equals("/exchange/updateOrder")) {
                            urlIndex = 2;
                            break;
                        }
                        break;
                }
                switch (urlIndex) {
                    case 0:
                        onOrdersLoaded((OrderStatus[]) result.obj);
                        break;
                    case 1:
                        cacheMarketBean((MarketBean) result.obj);
                        break;
                    // A successful update reply needs nothing more here, because the new price is
                    // already shown from the local change.
                    case 2:
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Failures are routed by url first, and only then by message code.
     */
    @Override
    public void onFailMessage(TMessage result) {
        if (StringUtils.isEqual(result.url, "/exchange/getDeputeAll")) {
            // Shows the error view only when nothing is on screen. With orders already shown, the
            // old list stays and the loading view is hidden.
            if (shownOrders.isEmpty()) {
                LoadingViewManager.getInstance().setLoadingType((ViewGroup) getView().findViewById(AppResources.IdRes.rl_content_view),
                        BaseLoadingView.LoadingType.ErrorView);
            } else {
                LoadingViewManager.getInstance().hideLoadingView((ViewGroup) getView().findViewById(AppResources.IdRes.rl_content_view));
            }
            if (pullToRefreshView != null) {
                pullToRefreshView.onRefreshComplete();
            }
        } else if (StringUtils.isEqual(result.url, "/exchange/updateOrder")) {
            showErrorDialog(result.getErrorMessage());
        } else {
            switch (result.what) {
                case 48:
                    dismissProgressDialog();
                    // Code 10151 with a message shows a short toast. Any other failure with a
                    // message gets a dialog.
                    if (result.arg1 == 10151 && !TextUtils.isEmpty(result.getErrorMessage())) {
                        ToastUtils.show(result.getErrorMessage());
                    } else if (result.getErrorMessage() != null) {
                        showErrorDialog(result.getErrorMessage());
                    } else {
                        ToastUtils.show(result.getErrorMessage());
                    }
                    break;
                // A failed 100 still reloads, so the list reflects the server after the alert.
                // Without a message, the alert shows the numeric code.
                case 100:
                    if (!TextUtils.isEmpty(result.getErrorMessage())) {
                        DialogHelper2.showSimpleAlert(activity, result.getErrorMessage());
                    } else {
                        DialogHelper2.showSimpleAlert(activity, result.arg1 + "");
                    }
                    loadMoreOrders();
                    break;
            }
        }
    }

    @NonNull
    @Override
    public Constant.StockTradeType getStockTradeType() {
        return tradeType;
    }

    /**
     * Arms or disarms the newest-order error check, then reloads. The check runs on the next
     * onOrdersLoaded.
     */
    public void reloadAfterSubmit(boolean tradeSuccess) {
        pendingErrorCheck = tradeSuccess;
        loadOrders();
    }

    /**
     * Resets every header except the chosen one, then rebinds shownOrders. This makes a sort
     * visible, since sortOrders itself does not tell the adapter.
     */
    public void refreshSortHeaders(SortingTextView header) {
        for (SortingTextView sortingTextView : sortViews) {
            if (sortingTextView == header) {
                continue;
            }
            sortingTextView.reset();
        }
        orderAdapter.setOrders(shownOrders);
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    /**
     * After the trade password check, opens the order change page only when the status is not 8, 6
     * or 9 and the exchange is neither a China market nor crypto. Otherwise the tap does nothing.
     */
    @Override
    public void onChangeOrder(OrderStatus order) {
        TradePwdDialogHelper.getInstance().verify(activity, new TradePwdCallback() {
            @Override
            public void onSuccess() {
                if (!TextUtils.equals("8", order.getOrderstatusval())
                        && !TextUtils.equals("6", order.getOrderstatusval())
                        && !TextUtils.equals("9", order.getOrderstatusval())
                        && !AppSession.isChinaMarketCode(order.getExchange())
                        && !AppSession.isCryptoCode(order.getExchange())) {
                    if (activity instanceof BuySellActivity2021) {
                        PageNavigator.openOrderStatusTrade(activity, order);
                    } else {
                        PageNavigator.openOrderStatusTrade(activity, order);
                    }
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }
                }
            }

            @Override
            public void onCancel2() {
            }
        });
    }

    @Override
    public void setStockTradeType(@NonNull Constant.StockTradeType type) {
        tradeType = type;
    }

    /**
     * Builds a new popup each time. Each option switches state and reloads, the active state is
     * shown in red, and the host window stays dimmed until the popup closes.
     */
    protected void showStateFilterPopup(View anchor) {
        dismissStatePopup();
        if (anchor == null) {
            return;
        }

        View contentView = LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes.popwindow_hktrade_order_state, null);
        // Applies the current skin to the inflated view before it is shown.
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(contentView);
        statePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BubbleLayout bubbleLayout = contentView.findViewById(AppResources.IdRes.bubblelayout);
        bubbleLayout.setBubbleColor(getResources().getColor(
                com.ixsaren.jcstock.common.ResourceUtils.getSkinColor(AppResources.ColorRes.cor_pop_bg_white)));

        contentView.findViewById(AppResources.IdRes.tv_state_all).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissStatePopup();
                switchOrderState(0);
                loadOrders();
            }
        });
        contentView.findViewById(AppResources.IdRes.tv_state_unfilled).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissStatePopup();
                switchOrderState(1);
                loadOrders();
            }
        });
        contentView.findViewById(AppResources.IdRes.tv_state_dealdone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissStatePopup();
                switchOrderState(2);
                loadOrders();
            }
        });
        contentView.findViewById(AppResources.IdRes.tv_state_withdrawn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissStatePopup();
                switchOrderState(3);
                loadOrders();
            }
        });

        // Highlights the option matching orderState, with any unknown value highlighting all, the
        // same fallback switchOrderState uses.
        switch (this.orderState) {
            case 1:
                TextView unfilledText = contentView.findViewById(AppResources.IdRes.tv_state_unfilled);
                unfilledText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_EE2F21));
                break;
            case 2:
                TextView dealDoneText = contentView.findViewById(AppResources.IdRes.tv_state_dealdone);
                dealDoneText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_EE2F21));
                break;
            case 3:
                TextView withdrawnText = contentView.findViewById(AppResources.IdRes.tv_state_withdrawn);
                withdrawnText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_EE2F21));
                break;
            default:
                TextView allText = contentView.findViewById(AppResources.IdRes.tv_state_all);
                allText.setTextColor(getResources().getColor(AppResources.ColorRes.cor_EE2F21));
                break;
        }
        statePopup.setTouchable(true);
        // Returning false passes every touch on to the popup's normal handling.
        statePopup.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable lets the focusable popup close on an outside touch or the back
        // key.
        statePopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Window alpha 0.8 plus the dim flag. The dismiss listener sets alpha back to 1 and clears
        // the flag.
        lp.alpha = 0.8F;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        // Shifts the popup left by a third of the anchor width. Example: a 300 px anchor gives an
        // x offset of -100.
        statePopup.showAsDropDown(anchor, -anchor.getWidth() / 3, 0);
        statePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0F;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * NORMAL restores the filtered order by refilling shownOrders from filteredOrders. UP and DOWN
     * sort shownOrders in place with SortOrder, and the adapter is not notified here.
     */
    public void sortOrders(SortOrder.SortType type, SortingTextView.SortingType sort) {
        if (sort.equals(SortingTextView.SortingType.NORMAL)) {
            shownOrders.clear();
            shownOrders.addAll(filteredOrders);
        } else if (sort.equals(SortingTextView.SortingType.UP)) {
            Collections.sort(shownOrders, new SortOrder(SortPosition.ASCENDING, type));
        } else if (sort.equals(SortingTextView.SortingType.DOWN)) {
            Collections.sort(shownOrders, new SortOrder(SortPosition.DESCENDING, type));
        }
    }

    @Override
    public String getLogKey() {
        return "当日委托";
    }

    /**
     * Copies the status fields onto the first order with the same sequence, then rebuilds
     * filteredOrders and shownOrders and reapplies the current sort. Null input is ignored, and if
     * no order matches, the push state timer is restarted and the list stays as it is.
     */
    public void updateOrderStatus(OrderStatus updated) {
        if (updated == null) {
            return;
        }
        for (OrderStatus order : allOrders) {
            if (StringUtils.isEqual(order.getOrderSeq(), updated.getOrderSeq())) {
                order.setOrderstatus(updated.getOrderstatus());
                order.setOrderstatusval(updated.getOrderstatusval());
                if (orderAdapter != null) {
                    // When filteredOrders is the allOrders instance (state 0), clearing it would
                    // empty allOrders, so it is cleared only when it is a separate list.
                    if (filteredOrders != allOrders) {
                        filteredOrders.clear();
                    }
                    filteredOrders = filterByState(allOrders);
                    shownOrders.clear();
                    shownOrders.addAll(filteredOrders);
                    sortOrders(sortType, sortingType);
                    orderAdapter.setOrders(shownOrders);
                }
                // Returns after the first match, so only one order is updated per call.
                return;
            }
        }
        PushStateTimer.getInstance().restart();
    }

    @Override
    public void onOrderDetail(OrderStatus order, Boolean tradable) {
        startActivity(OrderDetailActivity.createIntent(activity, order));
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    /**
     * Height for the trade popup: at least 300 dp, growing with the number of rows. It is capped
     * at the screen height minus the status bar, the navigation bar, the title bar and a further
     * 81 dp.
     */
    @Override
    public int getPopupHeight() {
        int result = DensityUtils.dp2px(activity, 300.0F);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int total = metrics.heightPixels;
        int statusId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = statusId > 0 ? getResources().getDimensionPixelSize(statusId) : 0;
        int navId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int available = total - statusHeight - (navId > 0 ? getResources().getDimensionPixelSize(navId) : 0)
                - (int) ResourceUtils.getDimension2(AppResources.DimenRes.activity_title_height)
                - (DensityUtils.dp2px(activity, 80.0F) + DensityUtils.dp2px(activity, 1.0F));
        if (shownOrders != null && shownOrders.size() > 0) {
            // Example at 3 px per dp with 5 orders: 84 + 6 × 198 + 60 = 1332 px. That beats the
            // 900 px minimum, so 1332 is returned unless the available height is smaller.
            int contentHeight =
                    DensityUtils.dp2px(activity, 28.0F) +
                            (shownOrders.size() + 1) * DensityUtils.dp2px(activity, 66.0F)
                            + DensityUtils.dp2px(activity, 20.0F);
            if (contentHeight > result) {
                result = contentHeight;
            }
            if (result < available) {
                return result;
            }
            return available;
        } else {
            // With no orders, the 300 dp minimum is returned without the cap.
            return result;
        }
    }

    /**
     * Inside BuySellActivity2021 the current stock is switched in place; elsewhere a buy-sell page
     * is opened. Either way the action popup is closed.
     */
    @Override
    public void onTrade(OrderStatus order) {
        MarketBean marketBean = new MarketBean();
        marketBean.setCode(order.getCode());
        marketBean.setExchange(order.getExchange());
        if (activity instanceof BuySellActivity2021) {
            ((BuySellActivity2021) activity).switchStock(marketBean);
        } else {
            PageNavigator.openBuySell(activity, marketBean);
        }
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    @Override
    public void onConditionalStockDetail(OrderStatus order, boolean plus) {
    }

    /**
     * Opens the share page with type 4 and the order as its payload.
     */
    @Override
    public void onShare(OrderStatus order) {
        SocialShareBean share = new SocialShareBean();
        share.setType(4);
        share.setBean(order);
        PageNavigator.openSocialShare(requireActivity(), share);
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    public String getQueryName() {
        return "实盘普通查询";
    }

    /**
     * The page id reuses the query label.
     */
    @Override
    public String getPageId() {
        return getQueryName();
    }

    /**
     * Cancels one order by reusing orderRequest, so onActivityCreated must have run first. Each
     * request carries order type 0 and a single sequence.
     */
    public void cancelOrderRequest(OrderStatus order) {
        ArrayList<OrderInfo> seqs = new ArrayList<>(1);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrderSeq(order.getOrderSeq());
        seqs.add(orderInfo);
        orderRequest.setSeqs(seqs);
        orderRequest.setOrderType(0);
        BusinessRequestService.getInstance(activity).placeOrder(this, orderRequest, AppSession.getInstance().getServerUrl(false));
    }

    /**
     * After the trade password check, orders with status 8, 6 or 9 are ignored. Other orders get a
     * confirmation dialog whose confirm button sends the cancel.
     */
    @Override
    public void onCancel(OrderStatus order) {
        TradePwdDialogHelper.getInstance().verify(activity, new TradePwdCallback() {
            @Override
            public void onSuccess() {
                if (!TextUtils.equals("8", order.getOrderstatusval())
                        && !TextUtils.equals("6", order.getOrderstatusval())
                        && !TextUtils.equals("9", order.getOrderstatusval())) {
                    DialogHelper2.showCancelOrderTips(activity, (dialog) -> {
                        onConfirmCancel(order, dialog);
                    });
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }
                }
            }

            private void onConfirmCancel(OrderStatus order, ConfirmDialog dialog) {
                cancelOrderRequest(order);
            }

            @Override
            public void onCancel2() {
            }
        });
    }

    /**
     * Closes the state popup and clears the row selection. The stored filter index is kept.
     */
    public void resetStateFilter() {
        dismissStatePopup();
        if (this.orderAdapter != null) {
            this.orderAdapter.selectPosition(-1);
        }
    }

    /**
     * Opens the stock page using only the order's name, exchange and code.
     */
    @Override
    public void onStockSelected(OrderStatus order) {
        StockInfo stockInfo = new StockInfo();
        stockInfo.setName(order.getName());
        stockInfo.setExchange(order.getExchange());
        stockInfo.setCode(order.getCode());
        OptionalStockBasicInfo optionalStockBasicInfo = new OptionalStockBasicInfo();
        optionalStockBasicInfo.setStockInfo(stockInfo);
        startActivity(StockViewNewActivity.createIntent(activity, optionalStockBasicInfo));
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    @Override
    public void hideSoftInput() {
        super.hideSoftInput();
    }

    /**
     * Does nothing without a view. Header 4 opens the state filter, and headers 1 to 3 become the
     * sort columns, while the last saved state filter is restored at the end.
     */
    void bindViews() {
        if (getView() == null) {
            return;
        }

        this.progressBar = getView().findViewById(AppResources.IdRes.progress_bar);
        this.emptyView = getView().findViewById(AppResources.IdRes.layout_empty_order);
        this.errorText = getView().findViewById(AppResources.IdRes.tv_error);
        this.orderList = getView().findViewById(AppResources.IdRes.lv_order_list);
        this.titleArrow = getView().findViewById(AppResources.IdRes.iv_title_arrow);
        this.stateText = getView().findViewById(AppResources.IdRes.tv_header_key4);
        getView().findViewById(AppResources.IdRes.layout_header4).setOnClickListener(this);

        this.stockSortView = getView().findViewById(AppResources.IdRes.tv_header_key1);
        this.amountSortView = getView().findViewById(AppResources.IdRes.tv_header_key2);
        this.orderPriceSortView = getView().findViewById(AppResources.IdRes.tv_header_key3);
        this.stockSortView.setSortingLister(type -> {
            onStockSort(type);
        });
        this.amountSortView.setSortingLister(type -> {
            onAmountSort(type);
        });
        this.orderPriceSortView.setSortingLister(type -> {
            onOrderPriceSort(type);
        });
        // Cleared first so that a repeated call does not leave duplicate headers in the list.
        sortViews.clear();
        sortViews.add(stockSortView);
        sortViews.add(amountSortView);
        sortViews.add(orderPriceSortView);

        this.seeMoreText = getView().findViewById(AppResources.IdRes.tv_see_more);
        seeMoreText.setOnClickListener(this);

        // Must come after stateText is bound, since switchOrderState writes its label.
        switchOrderState(TradeFormatUtils.getDailyOrderLastChoose());
    }

    /**
     * Order matters here. Views are bound before the adapter is attached to orderList, and the
     * three lists exist before loadOrders, because the reply handlers read them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LoadingViewManager.getInstance()
                .addLoadingView((ViewGroup) getView().findViewById(AppResources.IdRes.rl_content_view), params)
                .setRetryListener(() -> {
                    reloadOrders();
                });
        bindViews();

        this.orderRequest = new OrderRequest();
        if (isCryptoTrade()) {
            this.orderRequest.setLogin(AppSession.getInstance().getFundBrokerAccount());
        } else {
            this.orderRequest.setLogin(AppSession.getInstance().getBrokerAccount());
        }

        shownOrders = new ArrayList<>();
        allOrders = new ArrayList<>();
        filteredOrders = new ArrayList<>();
        orderAdapter = new OrderListAdapter(activity, shownOrders);
        // Outside BuySellActivity2021 the adapter is read-only. All callbacks below except the row
        // tap and the two price taps check for that activity before acting.
        if (activity instanceof BuySellActivity2021) {
            orderAdapter.setReadOnly(false);
        } else {
            orderAdapter.setReadOnly(true);
        }
        orderList.setLayoutManager(new LinearLayoutManager(activity));
        orderList.setAdapter(orderAdapter);
        // No item animator, so rebinding the whole list does not animate each row.
        orderList.setItemAnimator(null);
        orderList.setNestedScrollingEnabled(true);

        orderAdapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onItemClick(OrderStatus order) {
                // Inside BuySellActivity2021 a tap switches the trading stock. Elsewhere it opens
                // the action popup at the bottom of the root view, replacing any earlier popup.
                if (activity instanceof BuySellActivity2021) {
                    MarketBean marketBean = new MarketBean();
                    marketBean.setCode(order.getCode());
                    marketBean.setExchange(order.getExchange());
                    ((BuySellActivity2021) activity).switchStock(marketBean);
                    return;
                }
                if (actionDialog != null) {
                    actionDialog.dismiss();
                }
                actionDialog = new TradeClickPopup(activity, order, Boolean.valueOf(true), DailyOrdersFragment.this);
                actionDialog.showAtLocation((View) getView().findViewById(AppResources.IdRes.root_view), Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onStockDetailClick(OrderStatus order) {
                if (activity instanceof BuySellActivity2021) {
                    DailyOrdersFragment.this.onStockSelected(order);
                }
            }

            @Override
            public void onCancelOrder(OrderStatus order) {
                if (activity instanceof BuySellActivity2021) {
                    DailyOrdersFragment.this.onCancel(order);
                }
            }

            @Override
            public void onChangeOrder(OrderStatus order) {
                if (activity instanceof BuySellActivity2021) {
                    DailyOrdersFragment.this.onChangeOrder(order);
                }
            }

            @Override
            public void onOrderDetailClick(OrderStatus order) {
                if (activity instanceof BuySellActivity2021) {
                    DailyOrdersFragment.this.onOrderDetail(order, null);
                }
            }

            @Override
            public void onPlusClick(OrderStatus order) {
                DailyOrdersFragment fragment = DailyOrdersFragment.this;
                // Each price tap needs the trade password check. On success the price moves one
                // step and the debounce is refreshed.
                TradePwdDialogHelper.getInstance().verify(activity, new TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        fragment.changeOrderPrice(true, order, false);
                        fragment.startActionDebounce(order);
                    }

                    @Override
                    public void onCancel2() {
                    }
                });
            }

            @Override
            public void onMinusClick(OrderStatus order) {
                DailyOrdersFragment fragment = DailyOrdersFragment.this;
                TradePwdDialogHelper.getInstance().verify(activity, new TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        fragment.changeOrderPrice(false, order, false);
                        fragment.startActionDebounce(order);
                    }

                    @Override
                    public void onCancel2() {
                    }
                });
            }
        });
        loadOrders();
    }

    /**
     * Keeps the activity for later requests, dialogs and instanceof checks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Header 4 logs a stat event and opens the filter popup; see-more opens the full order list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.layout_header4) {
            StatUtils.reportBatch("港美股实盘", "当日委托", "状态按钮");
            showStateFilterPopup(v);
        } else if (id == AppResources.IdRes.tv_see_more) {
            startActivity(OrderListActivity.createIntent(getActivity(), 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.activity_daily_orders_2021, container, false);
    }

    /**
     * Stops all three handlers and the timer, so no queued update, poll or unlock runs after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * Clears the row selection when the page is left.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (orderAdapter != null) {
            orderAdapter.selectPosition(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissStatePopup();
    }

    /**
     * Skips without a sound until both the adapter and the view exist. It requests the first page
     * with empty sequence bounds, and the reply reaches onOrdersLoaded through onSuccessMessage.
     */
    public void loadOrders() {
        if (this.orderAdapter == null || getView() == null) {
            return;
        }

        // With rows already showing, the loading view is hidden so the refresh runs behind the
        // current list.
        if (this.orderAdapter.getItemCount() != 0) {
            LoadingViewManager.getInstance()
                    .hideLoadingView((ViewGroup) getView().findViewById(AppResources.IdRes.rl_content_view));
        }
        DeputeRequestInfo info = new DeputeRequestInfo();
        info.setOrderType(1);
        info.setType("0");
        info.setPageSize(pageSize);
        info.setMinOrderSeq("");
        info.setMaxOrderSeq("");
        if (isCryptoTrade()) {
            info.setLogin(AppSession.getInstance().getFundBrokerAccount());
        } else {
            info.setLogin(AppSession.getInstance().getLocalBrokerAccount(false));
        }
        RequestService.getInstance(activity).requestTrade(info, OrderStatus[].class, this, "/exchange/getDeputeAll");
    }

    /**
     * Rebuilds all three lists from the reply, reapplies the filter and sort, updates the empty
     * view and selection, reports counts, sets the see-more link and asks the host to refresh. Any
     * exception is printed and the remaining steps are skipped.
     */
    public void onOrdersLoaded(final OrderStatus[] infos) {
        try {
            progressBar.setVisibility(View.GONE);
            if (pullToRefreshView != null) {
                pullToRefreshView.onRefreshComplete();
            }
            allOrders.clear();
            filteredOrders.clear();
            shownOrders.clear();
            if (infos != null) {
                allOrders.addAll(Arrays.asList(infos));
            }

            // Reassigns filteredOrders, which may now be allOrders itself. shownOrders stays the
            // adapter's instance and is only refilled.
            filteredOrders = filterByState(allOrders);
            shownOrders.addAll(filteredOrders);
            sortOrders(sortType, sortingType);

            if (allOrders != null && allOrders.size() > 0) {
                OrderStatus firstOrder = allOrders.get(0);
                if (lastOrderSeq != null && !TextUtils.equals(lastOrderSeq, firstOrder.getOrderSeq())) {
                    orderAdapter.selectPosition(-1);
                }
                lastOrderSeq = firstOrder.getOrderSeq();
                // The error dialog needs an armed check and a newest order with status 9 and a
                // message. The flag is cleared only then, so without a match it stays armed for
                // the next load.
                if (pendingErrorCheck && TextUtils.equals("9", firstOrder.getOrderstatusval()) && firstOrder.getErrormsg() != null) {
                    showErrorDialog(allOrders.get(0).getErrormsg());
                    pendingErrorCheck = false;
                }
                updateEmptyView(false);
            } else if (infos == null || infos.length == 0) {
                allOrders.clear();
            }
            orderAdapter.setOrders(shownOrders);

            // The empty text also appears when orders were loaded but the state filter removed all
            // of them.
            if (orderAdapter != null && orderAdapter.getItemCount() <= 0) {
                updateEmptyView(true);
                LoadingViewManager.getInstance().hideLoadingView((ViewGroup) getView().findViewById(AppResources.IdRes.rl_content_view));
            } else {
                LoadingViewManager.getInstance().hideLoadingView((ViewGroup) getView().findViewById(AppResources.IdRes.rl_content_view));
            }
            if (allOrders.size() == 0) {
                if (activity instanceof BuySellActivity2021) {
                    ((BuySellActivity2021) activity).updateOrderCount(0, 0);
                } else {
                    // With no orders, both parent types are checked separately and each is given
                    // zero counts.
                    if (getParentFragment() != null && getParentFragment() instanceof FragmentHKTrade2021) {
                        ((FragmentHKTrade2021) getParentFragment()).updateOrderCount(0, 0);
                    }
                    if (getParentFragment() != null && getParentFragment() instanceof FragmentCryptoTrade) {
                        ((FragmentCryptoTrade) getParentFragment()).updateOrderCount(0, 0);
                    }
                }
            } else {
                // Waiting orders are those with status 0, 1, 2 or 7. Example: statuses [0, 7, 8,
                // 6] give 2 waiting out of 4 in total.
                int myWaitTaskCount = 0;
                for (OrderStatus order : allOrders) {
                    if (StringUtils.isEqual(order.getOrderstatusval(), "0")
                            || StringUtils.isEqual(order.getOrderstatusval(), "1")
                            || StringUtils.isEqual(order.getOrderstatusval(), "2")
                            || StringUtils.isEqual(order.getOrderstatusval(), "7")) {
                        ++myWaitTaskCount;
                    }
                }
                if (activity instanceof BuySellActivity2021) {
                    ((BuySellActivity2021) activity).updateOrderCount(myWaitTaskCount, allOrders.size());
                } else {
                    if (getParentFragment() != null && getParentFragment() instanceof FragmentHKTrade2021) {
                        ((FragmentHKTrade2021) getParentFragment()).updateOrderCount(myWaitTaskCount, allOrders.size());
                    } else if (getParentFragment() != null && getParentFragment() instanceof FragmentCryptoTrade) {
                        ((FragmentCryptoTrade) getParentFragment()).updateOrderCount(myWaitTaskCount, allOrders.size());
                    }
                }
            }
            // The count is taken from the filtered and shown rows, so a filter can hide the link
            // even when a full page came back.
            if (orderAdapter.getItemCount() >= pageSize) {
                seeMoreText.setVisibility(View.VISIBLE);
            } else {
                seeMoreText.setVisibility(View.GONE);
            }
            // The host refreshes its current page or tab after every load that gets this far.
            if (activity instanceof BuySellActivity2021) {
                ((BuySellActivity2021) activity).reloadCurrentPage();
            } else {
                if (getParentFragment() != null && getParentFragment() instanceof FragmentHKTrade2021) {
                    ((FragmentHKTrade2021) getParentFragment()).refreshCurrentTab();
                } else if (getParentFragment() != null && getParentFragment() instanceof FragmentCryptoTrade) {
                    ((FragmentCryptoTrade) getParentFragment()).refreshCurrentTab();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadOrders, it has no view guard, bounds the request by the first and last sequences
     * in allOrders when there are any, and sets both dates to 0. Its reply goes to the same
     * onOrdersLoaded, which replaces the whole list.
     */
    public void loadMoreOrders() {
        DeputeRequestInfo info = new DeputeRequestInfo();
        info.setOrderType(1);
        info.setType("0");
        info.setPageSize(pageSize);
        info.setMinOrderSeq("");
        info.setMaxOrderSeq("");
        if (allOrders != null && allOrders.size() > 0) {
            OrderStatus topOrder = allOrders.get(0);
            OrderStatus bottomOrder = allOrders.get(allOrders.size() - 1);
            info.setMaxOrderSeq(topOrder.getOrderSeq());
            info.setMinOrderSeq(bottomOrder.getOrderSeq());
        }
        if (isCryptoTrade()) {
            info.setLogin(AppSession.getInstance().getFundBrokerAccount());
        } else {
            info.setLogin(AppSession.getInstance().getLocalBrokerAccount(false));
        }
        info.setStrdate(0);
        info.setEnddate(0);
        RequestService.getInstance(activity).requestTrade(info, OrderStatus[].class, this, "/exchange/getDeputeAll");
        // Tells BuySellActivity2021 that an order list request went out.
        if (activity instanceof BuySellActivity2021) {
            ((BuySellActivity2021) activity).onOrderListRequested();
        }
    }
}
