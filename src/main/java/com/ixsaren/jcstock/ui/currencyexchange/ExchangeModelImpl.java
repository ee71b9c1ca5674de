package com.ixsaren.jcstock.ui.currencyexchange;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;

import messaging.MessageCallback;
import listener.MessageListener;

/**
 * Model for the exchange records screen. Requests pass this object as the listener, and
 * onMessage routes each reply to the callback given in setPresenter, which must be set
 * first.
 */
public class ExchangeModelImpl implements ExchangeRecordsContract.ExchangeRecordsModel,MessageListener{
    public ExchangeModelImpl() {

    }

    private MessageCallback callback;

    @Override
    public void onSuccessMessage(TMessage message) {

    }

    @Override
    public void onKickOff(TMessage message) {

    }

    @Override
    public void onMessage(TMessage message) {
        // arg1 of zero means success. Every other code goes to onKickOff.
        if (message != null && message.arg1==0)
            callback.onSuccess(message);
        else {//these error codes reset the trade session
            // Codes 10151, 10152 and 10153 also clear the trade session before the failure is
            // passed on.
            if(message.arg1==10151
                    ||message.arg1==10152
                    ||message.arg1==10153){
                AppSession.getInstance().resetTradeSession();
            }
            callback.onFailure(message);
        }
    }


    @Override
    public void setPresenter(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void queryRecords(RequestDebtAndRateParam debtParam) {
        // Sends a cancelConversion request for the id and fund account in debtParam.
        BusinessRequestService.getInstance(AppSession.getInstance().getContext()).cancelConversion(debtParam,this);

    }

    @Override
    public void loadPage(Integer id) {
        // A null id requests the first page. A record id, which reload passes as the last loaded
        // one, requests the page after it.
        BusinessRequestService.getInstance(AppSession.getInstance().getContext())
                .getConversionRecord(AppSession.getInstance().getFundAccount().getFundsAccount(),id, this);
    }


}
