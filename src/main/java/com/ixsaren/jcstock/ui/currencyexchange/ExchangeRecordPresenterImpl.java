/*
 * Loads conversion records page by page and handles cancelling one record, sitting between the
 * fragment view and ExchangeModelImpl. Requests go out through the model, whose onMessage passes
 * each reply to onSuccess or onFailure here, where message.what selects the first-page, next-page
 * or cancel branch. The records list is the shared state: the first page sets it, later pages
 * extend it, and its last id is the paging cursor that reload sends.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionRecordInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionRecordList;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.orders.adapter.ExchangeRecordsAdapter;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.AppResources;

import java.util.ArrayList;
import java.util.List;

import messaging.MessageCallback;

public class ExchangeRecordPresenterImpl implements ExchangeRecordsContract.ExchangeRecordsPresenter,MessageCallback {
    /**
     * Registers with both view and model; the model forwards every reply to its callback, so
     * model.setPresenter must run before any request is sent.
     */
    public ExchangeRecordPresenterImpl(ExchangeRecordsContract.ExchangeRecordsView view) {
        this.view = view;
        model = new ExchangeModelImpl();
        this.view.setPresenter(this);
        model.setPresenter(this);
    }

    private ExchangeRecordsContract.ExchangeRecordsView view;
    private ExchangeRecordsContract.ExchangeRecordsModel model;
    /**
     * Null until a non-empty first page arrives; after that it is the same list object the first
     * page returned.
     */
    private List<ConversionRecordInfo> records;


    private void submitDebtRequest(final ConversionRecordInfo record, View view) {
        this.view.showLoadingMessage(this.view.getHostContext().getString(AppResources.StringRes.str_data_post));
        RequestDebtAndRateParam debtParam = new RequestDebtAndRateParam();
        debtParam.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
        debtParam.setId(record.getId());
        // In ExchangeModelImpl this sends a cancelConversion request for the record's id, whose
        // reply is handled by the cancel branch.
        model.queryRecords(debtParam);

    }

    private void showFirstPage(ConversionRecordList body){
        view.showContent();
        // Ends the pull-to-refresh animation as successful before the body is checked, so it stops
        // even when the page is empty.
        view.setEmptyVisible(true);
        if(body==null||body.getConversionlist()==null||body.getConversionlist().size()==0){
            view.showEmpty();
            return;
        }
        // A missing host context means the view is detached, so the page is dropped.
        if(view.getHostContext()==null)
            return;
        records = body.getConversionlist();
        List<DelegateAdapter.Adapter> itemsAdapter = new ArrayList<>();
        // Each page builds a new adapter over the full list and replaces the current adapters with
        // it.
        final ExchangeRecordsAdapter exchangeRecordsAdapter = new ExchangeRecordsAdapter(view.getHostContext(),this);
        exchangeRecordsAdapter.setRecords(records);
        itemsAdapter.add(exchangeRecordsAdapter);
        view.updateAdapters(itemsAdapter);

    }

    private void  appendPage(ConversionRecordList body){
        if(body==null||body.getConversionlist()==null||body.getConversionlist().size()==0){
            // An empty page finishes load-more and tells the layout there is no more data.
            view.setRefreshMoreState(true,true);
            return;
        }
        if(view.getHostContext()==null)
            return;

        // Adds onto the list taken from the first page, then rebuilds the whole list into a fresh
        // adapter.
        records.addAll(body.getConversionlist());
        List<DelegateAdapter.Adapter> itemsAdapter = new ArrayList<>();
        final ExchangeRecordsAdapter exchangeRecordsAdapter = new ExchangeRecordsAdapter(view.getHostContext(),this);
        exchangeRecordsAdapter.setRecords(records);
        itemsAdapter.add(exchangeRecordsAdapter);
        view.updateAdapters(itemsAdapter);
        view.setRefreshMoreState(true,false);

    }

    @Override
    public void onSuccess(TMessage message) {

        switch (message.what){
            case 404://首屏
                showFirstPage((ConversionRecordList)message.obj);
                break;
            case 405://加载更多
                appendPage((ConversionRecordList)message.obj);
                break;
            case 407://取消
                view.finishRefresh();
                // After a successful cancel the first page is requested again so the list shows
                // the record's new state.
                retry();
                break;

        }
    }

    @Override
    public void onFailure(TMessage message) {
        switch (message.what){
            case 404://首屏
                view.showError();
                break;
            case 405://加载更多
                view.setRefreshMoreState(false,false);
                break;
            case 407://取消
                view.finishRefresh();
                // Code 10148 gets a fixed resource message in an alert; other codes show the
                // server's message as a toast, which is skipped when empty.
                if (message.arg1 == 10148)
                    view.showErrorMessage(view.getHostContext().getString(AppResources.StringRes.str_please_refresh_the_status));
                else{
                    view.showTitle(message.getErrorMessage());
                }
                break;

        }
    }

    @Override
    public void retry() {
        // With rows already shown the list stays visible while it refreshes; null asks the model
        // for the first page.
        if (records == null || records.size() == 0)//如果没有数据，就显示loadingLayout吧
            view.showLoading();
        model.loadPage(null);
    }

    @Override
    public void onRecordSelected(ConversionRecordInfo record) {
        final ConversionRecordInfo recordInfo=record;

        DialogHelper2.showCancelConversionTips(view.getHostContext(),
                (view) -> {
                    submitDebtRequest(recordInfo,view);
                }
        );
    }

    @Override
    public void onStart() {

        view.initView();
        retry();
    }

    @Override
    public void reload() {
        // The last loaded record's id is the cursor, e.g. rows ending with id 29 send
        // loadPage(29); with no rows nothing is sent.
        if(records!=null&&records.size()>0)
            model.loadPage(records.get(records.size() - 1).getId());
    }
}
