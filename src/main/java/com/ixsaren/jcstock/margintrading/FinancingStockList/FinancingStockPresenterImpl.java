/*
 * Shows a paged, searchable list of financing stocks for one market, keeping every loaded row and
 * showing either that list or a sorted copy of it. search and loadMore both send the shared
 * GetFinancingParam through the model: search clears the page cursor, and loadMore sets it to the
 * last loaded row's code. Replies come back through the MessageCallback methods, and only the
 * reply whose uuid matches the latest request is applied. onStart must run first, because the
 * parameters and the row list are created there and not in the constructor.
 */
package com.ixsaren.jcstock.margintrading.FinancingStockList;

import android.text.TextUtils;

import com.android.jcvolley.toolbox.StringRequest;
import com.base.view.SortingTextView;
import com.ixsaren.jcstock.busi.POJO.FinancingStockInfo;
import com.ixsaren.jcstock.busi.POJO.FinancingStockList;
import com.ixsaren.jcstock.busi.POJO.GetFinancingParam;
import com.ixsaren.jcstock.busi.POJO.TMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messaging.MessageCallback;

public class FinancingStockPresenterImpl implements FinancingStockContract.FinancingStockPresenter, MessageCallback {

    private static final int PAGE_SIZE = 50;

    /**
     * Column indexes passed in by sortBy. refreshDisplay maps each one to a comparator key; for
     * example SORT_PRICE (2) becomes key 0.
     */
    private static final int SORT_NONE = -1;
    private static final int SORT_CODE = 0;
    private static final int SORT_IMPAWN_RATE = 1;
    private static final int SORT_PRICE = 2;

    /**
     * Every row loaded since the last search, in arrival order. Sorting only reorders copies, so
     * this order is kept.
     */
    private List<FinancingStockInfo> stockInfos;
    private GetFinancingParam financingParam;
    private final String market;

    private final FinancingStockContract.FinancingStockView view;
    private final FinancingStockContract.FinancingStockModel model;

    /**
     * True from loadMore until its reply or failure arrives. While true, onListLoaded appends
     * instead of replacing, and a second loadMore returns at once.
     */
    private boolean loadingMore = false;
    // 0: unsorted, 1: ascending, 2: descending
    private int sortOrder = 0;
    /**
     * Latest request sent. onListLoaded checks each reply's uuid against it.
     */
    private volatile StringRequest request = null;
    /**
     * Last column passed to sortBy: one of the SORT_ constants, or 3.
     */
    private int sortKey = SORT_NONE;

    /**
     * Registers itself with the view and passes the market on. Nothing is requested until search
     * runs after onStart.
     */
    public FinancingStockPresenterImpl(FinancingStockContract.FinancingStockView view, String market){
        this.view = view;
        this.model = new FinancingStockModelImpl();
        this.market = market;
        this.view.accept(this);
        this.view.setMarket(market);
    }

    /**
     * Creates fresh query parameters and an empty row list, and routes the model's results to this
     * presenter. Calling it again drops the rows already loaded.
     */
    private void initParams() {
        financingParam = new GetFinancingParam();
        financingParam.setMarket(market);
        financingParam.setQueryNum(PAGE_SIZE);
        model.bindView(this);
        stockInfos = new ArrayList<>();
    }

    /**
     * Example: a search returns 50 rows, so the list holds 50. A loadMore that then returns 20
     * appends them for 70 rows, and updateFooter receives 20, the size of the last page.
     */
    private void onListLoaded(FinancingStockList list, String uuid) {
        // A reply to any request other than the latest is ignored, so a late answer to an earlier
        // search cannot overwrite newer rows.
        if (!TextUtils.equals(request.uuid, uuid)) {
            return;
        }
        // A null list keeps the rows already shown and ends load-more mode as a failure does. The
        // no-data state appears only when the view has none.
        if (list == null) {
            if (loadingMore) {
                loadingMore = false;
                view.hideFooterDelayed();
            }
            if (view.isListEmpty())
                view.showNoData();
            return;
        }
        view.hideLoading();
        // Without load-more the reply replaces the rows, as after a new search. With load-more the
        // flag is cleared and the rows are appended.
        if (!loadingMore)
            stockInfos.clear();
        else
            loadingMore = false;
        stockInfos.addAll(list);
        refreshDisplay();
        view.updateFooter(list.size());
    }

    private void refreshDisplay() {
        // The stored list itself is never sorted, so its last element stays the last loaded row
        // that loadMore uses as its cursor.
        if(sortOrder != 0){
            List<FinancingStockInfo> stocks = new ArrayList<>();
            stocks.addAll(stockInfos);
            if(sortKey == SORT_CODE){
                Collections.sort(stocks, new StockInfoComparator(sortOrder, -1));
            }else if(sortKey == SORT_IMPAWN_RATE){
                Collections.sort(stocks, new StockInfoComparator(sortOrder, 2));
            }else if(sortKey == SORT_PRICE){
                Collections.sort(stocks, new StockInfoComparator(sortOrder, 0));
            }else if(sortKey == 3){
                Collections.sort(stocks, new StockInfoComparator(sortOrder, 1));
            }
            view.showStocks(model.toStockMaps(stocks));
        }else{
            view.showStocks(model.toStockMaps(stockInfos));
        }
    }

    @Override
    public void onStart() {
        initParams();
    }

    @Override
    public void onSuccess(TMessage tMessage) {
        // Only message code 344 is handled, and replies with any other code are ignored.
        switch (tMessage.what) {
            case 344:
                onListLoaded((FinancingStockList) tMessage.obj, tMessage.uuid);
                break;
        }
    }

    @Override
    public void onFailure(TMessage tMessage) {
        switch (tMessage.what) {
            case 344:
                // With no rows the error state is shown. Otherwise the rows stay and only the
                // loading indicator is hidden.
                if (stockInfos == null || stockInfos.size() == 0)
                    view.showError();
                else
                    view.hideLoading();
                if (loadingMore)
                    loadingMore = false;
                view.hideFooterDelayed();
                view.showToast(tMessage.getErrorMessage());
                break;
        }
    }

    @Override
    public void loadMore() {
        if (loadingMore)
            return;
        loadingMore = true;
        // The code of the last loaded row becomes the cursor for the next page. At least one row
        // must already be loaded.
        financingParam.setMinOrderSeq(stockInfos.get(stockInfos.size() -1).getCode());
        view.showFooter();
        request = model.buildRequest(financingParam);
    }

    @Override
    public void setSearchKeyword(String keyword) {
        // Before onStart there are no parameters, so the keyword is dropped. This only stores the
        // code and sends nothing.
        if(financingParam != null){
            financingParam.setCode(keyword);
        }
    }

    @Override
    public void sortBy(SortingTextView.SortingType way, int type) {
        // UP sets order 2, which the comparator treats as descending, and DOWN sets 1, ascending.
        // Any other type steps through 0, 1, 2 and back to 0. The display updates at once, without
        // a new request.
        if(way == SortingTextView.SortingType.NORMAL){
            sortOrder = 0;
        }else if(way == SortingTextView.SortingType.UP){
            sortOrder = 2;
        }else if(way == SortingTextView.SortingType.DOWN){
            sortOrder = 1;
        }else {
            sortOrder = (sortOrder + 1) % 3;
        }
        sortKey = type;
        refreshDisplay();
    }

    @Override
    public void search(String code) {
        // The loading state appears only when the list is empty, so existing rows stay visible
        // during a new search.
        if (stockInfos == null || stockInfos.size() == 0)
            view.showLoading();
        loadingMore = false;
        // Clearing the cursor and the load-more flag makes the reply replace the rows, starting
        // again from the first page.
        financingParam.setMinOrderSeq(null);
        financingParam.setCode(code);
        request = model.buildRequest(financingParam);
    }

    @Override
    public List<FinancingStockInfo> getData(){
        return  stockInfos;
    }
}
