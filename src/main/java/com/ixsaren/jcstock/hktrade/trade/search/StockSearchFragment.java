/*
 * Shows one stock list on the trade search screen: either the user's recent stocks from the local
 * database, or a list fetched from the server, limited to the markets in a bit mask. newInstance
 * stores the list type and the mask. onActivityCreated calls initViews, which reads them, sets up
 * the StockSearchAdapter and the loading overlay, and calls loadData. Type 0 queries the database
 * synchronously in loadRecentStocks. Any other type sends a request in loadRemoteStocks, and the
 * reply arrives in onSuccessMessage or onFailMessage, where showStockList filters it. Along each
 * path the overlay on contentView switches between loading, empty, error and hidden, and tapping a
 * row hands the stock to the host TradeStockSearchActivity.
 */
package com.ixsaren.jcstock.hktrade.trade.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.LunaResourceMapper;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.ixsaren.jcstock.AppResources.DrawableRes;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewRes;
import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.POJO.OptionalStockList;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ParameterCopier;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.ArrayList;
import java.util.List;

public class StockSearchFragment extends BaseStockFragment {

    private RecyclerView recyclerView;
    private StockSearchAdapter adapter;
    private FrameLayout contentView;
    /**
     * 0 selects the recent list with its clear-history footer; any other value selects the remote
     * list.
     */
    private int listType;
    private Activity activity;
    /**
     * The default 7 is 1|2|4, so it covers the first three listed markets; the "market" argument
     * replaces it.
     */
    private int marketType = 7;//市场标记位：1港股，2沪深，4美股，8加密货币

    public static StockSearchFragment newInstance(int type, int market) {
        StockSearchFragment stockSearchFragment = new StockSearchFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("market", market);
        stockSearchFragment.setArguments(args);
        return stockSearchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Layout.fragment_trade_stock_list_search, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    private void loadData() {

        // The overlay shows loading before either path runs; each path later hides it or swaps it
        // for the empty or error view.
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
        if (listType == 0) {
            loadRecentStocks();
        } else {
            loadRemoteStocks();
        }
    }

    private void loadRemoteStocks() {
        InfoGetParameter parameter = new InfoGetParameter();
        // Requests the "ALL" label with this fragment as the callback, so the reply comes back
        // through its message handlers.
        parameter.setLabel("ALL");
        StockRequestFactory.getInstance(activity)
                .buildParameterizedRequest(ParameterCopier.copy(parameter), this, null);
    }

    private void initViews() {
        // Arguments must have been set, as newInstance does, or getArguments() returns null here.
        this.listType = this.getArguments().getInt("type", 0);
        this.marketType = this.getArguments().getInt("market",marketType);
        recyclerView = getView().findViewById(ViewRes.recycler_view);
        // The footer is enabled only for type 0, so only the recent list gets the clear-history
        // row.
        adapter = new StockSearchAdapter(this.getContext(), this.listType == 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);

        contentView = getView().findViewById(ViewRes.content_view);
        // Retry from the overlay reloads through the same path that listType chose.
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .setEmptyImage( getResources().getDrawable(LunaResourceMapper.Companion.mapShape(DrawableRes.jc_icon_new_nodata)) )
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
                        loadData();
                    }
                });

        adapter.setOnStockSelectListener(new StockSearchAdapter.OnStockSelectListener() {
            @Override
            public void onStockSelected(OptionalStockWithFlag ostock) {

                // Both branches report the same event name and differ only in the third argument,
                // which is chosen by listType.
                if(listType == 0) {
                    StatUtils.reportBatch("\u6e2f\u7f8e\u80a1\u5b9e\u76d8-\u80a1\u7968\u641c\u7d22", null, "\u6700\u8fd1\u80a1\u7968\u5217\u8868");
                } else {
                    StatUtils.reportBatch("\u6e2f\u7f8e\u80a1\u5b9e\u76d8-\u80a1\u7968\u641c\u7d22", null, "\u81ea\u9009\u80a1\u7968\u5217\u8868");
                }

                ((TradeStockSearchActivity) activity).openStock(ostock,false);
            }


            //已清除历史记录
            @Override
            public void onHistoryCleared() {
                // After the footer has cleared the history the list is empty, so the empty view
                // takes its place.
                LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);

            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the keyboard. Returning false lets the RecyclerView
                // still scroll and deliver clicks.
                hideSoftInput();
                return false;
            }
        });

        loadData();
    }

    private void loadRecentStocks() {

        try {
            // Builds a single query on the runtime table: the current user's rows, narrowed by
            // exchange according to marketType, newest first.
            QueryBuilder<OptionalStockWithFlag, Integer> builder = AppSession.getInstance().getDbHelper().getOptionalStockRuntimeDao().queryBuilder();
            Where<OptionalStockWithFlag, Integer> whereExpr = builder.where();
            whereExpr.eq("userid", AppSession.getInstance().getUserId2());
            // The values 4, 1, 2 and 8 map to fixed exchange names; every other value is treated
            // as a bit mask in the last branch.
            if(marketType == 4){
                // and(2) joins the userid clause with the exchange clause built before it.
                whereExpr.or(whereExpr.eq("exchange", "NASDAQ"),whereExpr.eq("exchange", "US"),whereExpr.eq("exchange", "NYSE"));
                whereExpr.and(2);
            }else if(marketType == 1){
                // and() with no count joins the userid clause with the clause that follows it.
                whereExpr.and();
                whereExpr.eq("exchange", "HKEX");
            }else if(marketType == 2){
                whereExpr.or(whereExpr.eq("exchange", "SESH"),whereExpr.eq("exchange", "SESZ"));
                whereExpr.and(2);
            }else if(marketType == 8){
                // Crypto adds a third clause, so only rows whose isTrading equals 1 are returned.
                whereExpr.and();
                whereExpr.eq("exchange", "CRYPTO");
                //仅加载交易中的币种
                whereExpr.and();
                whereExpr.eq("isTrading",1);
            }else{
                // For a mask such as 5 (1|4) the list is HKEX, NASDAQ, NYSE and US; the default 7
                // also adds SESH and SESZ.
                List<Object> idsList = new ArrayList<>();
                if ((1 & marketType) != 0) {
                    idsList.add("HKEX");
                }
                if ((4 & marketType) != 0) {
                    idsList.add("NASDAQ");
                    idsList.add("NYSE");
                    idsList.add("US");
                }
                if ((2 & marketType) != 0) {
                    idsList.add("SESH");
                    idsList.add("SESZ");
                }
                if ((8 & marketType) != 0) {
                    idsList.add("CRYPTO");
                }
                // When no known bit is set, for example with 0 or 16, no exchange filter is added
                // and all of the user's rows match.
                if (!idsList.isEmpty()) {
                    whereExpr.and();
                    whereExpr.in("exchange", idsList);
                }
            }

            // Sorting by id in descending order with a limit of 20 keeps the 20 rows with the
            // highest ids.
            builder.orderBy("id", false).limit(20L);

            List<OptionalStockWithFlag> stocks = builder.query();
            // A null or empty result shows the empty view instead of the list.
            if (stocks != null && stocks.size() != 0) {
                LoadingViewManager.getInstance().hideLoadingView(contentView);
                adapter.setItems(stocks);
            } else {
                LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);
            }
        } catch (Exception e) {
            // A database exception is only printed, and the overlay is left in the loading state
            // set by loadData.
            e.printStackTrace();
        }
    }

    private void showStockList(OptionalStockList result){

        // The overlay is hidden first, and only an empty filtered list brings back the empty view
        // below. A null result leaves the adapter unchanged.
        LoadingViewManager.getInstance().hideLoadingView(contentView);
        if (result != null){
            List<OptionalStockWithFlag> optionalStocks = new ArrayList<>();
            for (int i = 0; i< result.getOptional().size();i++){
                String exchange = result.getOptional().get(i).getStockInfo().getExchange();
                //不展示非交易中的股票
                if(!(result.getOptional().get(i).getIsTrading()==null || result.getOptional().get(i).getIsTrading().intValue()!=0
                        || AppSession.isCryptoCode(exchange) && result.getOptional().get(i).getCryptoInfo()!=null
                        && (result.getOptional().get(i).getCryptoInfo().getRelateTrading()==null || result.getOptional().get(i).getCryptoInfo().getRelateTrading().intValue()!=0))) {
                    // Items whose isTrading is 0 are skipped, unless they are crypto with a
                    // cryptoInfo whose relateTrading is null or non-zero. An item with a null
                    // isTrading is kept.
                    continue;
                }
                // With 4, 1, 2 or 8 a single market test applies. Any other value accepts an
                // exchange whose market bit is set; for example, 3 accepts exchanges passing
                // isHkCode or isChinaMarketCode.
                boolean isCurMarket = false;
                if(marketType == 4){
                    isCurMarket = AppSession.isUsCode(exchange);
                }else if(marketType == 1){
                    isCurMarket = AppSession.isHkCode(exchange);
                }else if(marketType == 2){
                    isCurMarket = AppSession.isChinaMarketCode(exchange);
                }else if(marketType == 8){
                    isCurMarket = AppSession.isCryptoCode(exchange);
                }else{
                    if (((4 & marketType) != 0) && AppSession.isUsCode(exchange)) {
                        isCurMarket = true;
                    } else if (((1 & marketType) != 0) && AppSession.isHkCode(exchange)) {
                        isCurMarket = true;
                    } else if (((2 & marketType) != 0) && AppSession.isChinaMarketCode(exchange)) {
                        isCurMarket = true;

                    }else if (((8 & marketType) != 0) && AppSession.isCryptoCode(exchange)) {
                        isCurMarket = true;

                    }
                }
                if(!isCurMarket) continue;
                OptionalStockWithFlag osf = new OptionalStockWithFlag();
                osf.setCode(result.getOptional().get(i).getStockInfo().getCode());
                osf.setExchange(result.getOptional().get(i).getStockInfo().getExchange());
                osf.setName(result.getOptional().get(i).getStockInfo().getName());
                // A crypto item that passed the filter with isTrading 0 takes its trading flag
                // from cryptoInfo's relateTrading instead.
                if(result.getOptional().get(i).getIsTrading()!=null && result.getOptional().get(i).getIsTrading()==0 && AppSession.isCryptoCode(exchange)&&result.getOptional().get(i).getCryptoInfo()!=null){
                    osf.setIsTrading(result.getOptional().get(i).getCryptoInfo().getRelateTrading());
                }else{
                    osf.setIsTrading(result.getOptional().get(i).getIsTrading());

                }
                osf.setType(result.getOptional().get(i).getStockInfo().getType());
                optionalStocks.add(osf);
            }
            // The adapter receives new OptionalStockWithFlag objects that carry only code,
            // exchange, name, trading flag and type.
            adapter.setItems(optionalStocks);
            if(optionalStocks.size()==0) {
                LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);
            }
        }
    }

    /**
     * Returns the activity stored in onAttach, which the adapter, the request factory and
     * returnSelectedStock use.
     */
    @Override
    public Activity getContext() {
        return activity;
    }

    /**
     * 获得列表的高度，根据子view的高度算
     */
    public float measureListHeight() {
        // Sums the measured heights of the children currently attached to the RecyclerView, not of
        // every item in the adapter. Any exception returns -1.
        try {
            float listViewHeight = 0;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                listViewHeight += child.getMeasuredHeight();
            }
            return listViewHeight;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获得列表可用的剩余的高度
     */
    public float getRemainingHeight(){

        try {
            // The RecyclerView's measured height minus the summed child heights; -1 if this
            // subtraction throws.
            return recyclerView.getMeasuredHeight() - measureListHeight();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Wraps code, exchange and name in a new item, returns it as the "StockInfo" extra with
     * RESULT_OK, and finishes the host activity.
     */
    private void returnSelectedStock(String code, String exchange, String name) {
        hideSoftInput();
        Intent intent = new Intent();

        OptionalStockWithFlag ostock = new OptionalStockWithFlag();
        ostock.setCode(code);
        ostock.setExchange(exchange);
        ostock.setName(name);

        intent.putExtra("StockInfo", ostock);
        getContext().setResult(Activity.RESULT_OK, intent);
        getContext().finish();
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Messages whose what is 355 carry an OptionalStockList, which is filtered and shown;
        // every message is then passed to the superclass.
        if (message.what == 355){


            showStockList((OptionalStockList) message.obj);

        }
        super.onSuccessMessage(message);
    }

    @Override
    public void onFailMessage(TMessage message) {
        super.onFailMessage(message);
        // A failed message with what 355 shows the error view, whose retry listener runs loadData
        // again.
        if (message.what == 355) {
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
        }
    }

}
