/*
 * Declares the three roles of the financing-stock list screen. The model builds the network
 * request, reports the outcome to the bound callback and converts stock records into display maps.
 * The presenter takes search, sort, paging and start events from the view. The view receives the
 * presenter through accept and shows rows, the paging footer, toasts, loading, error and empty
 * states.
 */
package com.ixsaren.jcstock.margintrading.FinancingStockList;

import com.android.jcvolley.toolbox.StringRequest;
import com.base.view.SortingTextView;
import com.ixsaren.jcstock.busi.POJO.FinancingStockInfo;
import com.ixsaren.jcstock.busi.POJO.GetFinancingParam;

import callbacks.ValueCallback2;
import messaging.MessageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinancingStockContract {
    interface FinancingStockModel{
        /*查询融资股票信息请求*/
        StringRequest buildRequest(GetFinancingParam cParam);
        void bindView(MessageCallback callback);
        /**
         * Each map uses the keys name, code, exchange, lastPx, riseAndFallRate and mortRate, which
         * the adapter reads.
         */
        ArrayList<Map<String, String>> toStockMaps(List<FinancingStockInfo> list);
    }
    interface FinancingStockPresenter{
        void onStart();
        void setSearchKeyword(String query);
        void search(String query);
        void sortBy(SortingTextView.SortingType type, int position);
        List<FinancingStockInfo> getData();
        void loadMore();
    }
    public interface FinancingStockView extends ValueCallback2<FinancingStockPresenter> {
        void showToast(String toast);
        void showFooter();
        void hideFooterDelayed();
        /**
         * The implementing view treats counts below 50 as the last page.
         */
        void updateFooter(int itemCount);
        void showStocks(ArrayList<Map<String, String>> staticMaps);
        boolean isListEmpty();
        void showError();
        void showNoData();
        void showLoading();
        void hideLoading();
        void setMarket(String market);
    }

}
