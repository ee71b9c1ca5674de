/*
 * Declares the roles of the records screen on top of the base MVP interfaces. The view adds
 * messages, the empty and title display and refresh state; the presenter adds reload and record
 * selection; and the model queries records and loads pages, reporting back through a
 * MessageCallback.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import com.ixsaren.jcstock.busi.POJO.exchange.ConversionRecordInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.ui.basemvp.BasePresenter;
import com.ixsaren.jcstock.ui.basemvp.BaseView;

import messaging.MessageCallback;

public class ExchangeRecordsContract {

    public interface ExchangeRecordsView extends BaseView<ExchangeRecordsPresenter> {

        void showErrorMessage(String errorMessage);
        void showLoadingMessage(String loadingMessage);

        void setEmptyVisible(boolean b);
        void showTitle(String title);
        void finishRefresh();

        void setRefreshMoreState(boolean noMoreData, boolean refresh);
    }

    public interface ExchangeRecordsPresenter extends BasePresenter {

        void reload();

        void onRecordSelected(ConversionRecordInfo item);
    }

    interface ExchangeRecordsModel {

        void setPresenter(MessageCallback presenter);

        void queryRecords(RequestDebtAndRateParam param);

        void loadPage(Integer pageNumber);
    }
}
