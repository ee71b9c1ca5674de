/*
 * Sends the currency exchange requests through BusinessRequestService with itself as the listener,
 * and forwards each response to the presenter's MessageCallback. A response whose arg1 is 0 goes
 * to onSuccess. Any other response goes to onFailure, after the trade session is reset for three
 * specific codes. setPresenter must be called before any request is sent, because responses are
 * forwarded to that field.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;

import messaging.MessageCallback;
import listener.MessageListener;

public class CurrencyExchangeModelImpl implements CurrencyExchangeContract.CurrencyExchangeModel, MessageListener {

    private MessageCallback presenter;

    public CurrencyExchangeModelImpl() { }

    @Override
    public void onMessage(TMessage msg) {
        if(msg != null && msg.arg1 == 0){
            presenter.onSuccess(msg);
        }else{
            int code = msg.arg1;
            // 以下错误码需重置交易会话
            if(code == 10151 ||
                    code == 10152 ||
                    code == 10153) {

                AppSession.getInstance().resetTradeSession();
            }
            presenter.onFailure(msg);
        }
    }

    @Override
    public void setPresenter(MessageCallback presenter) {

        this.presenter = presenter;
    }

    /**
     * Empty, like onFailMessage below; this class forwards responses from onMessage.
     */
    @Override
    public void onSuccessMessage(TMessage msgObj) {

    }

    @Override
    public void onFailMessage(TMessage msgObj) {

    }

    /**
     * Zeroes the amount on the side not chosen as the benchmark: benchmark 2 sets moneyIn to "0",
     * and any other value sets moneyOut to "0". The param is changed in place, then the funds
     * account from the session is added to it.
     */
    @Override
    public void submitExchange(RequestDebtAndRateParam param) {

        if (param.getBenchmark() == 2) {

            param.setMoneyIn("0");
        } else {

            param.setMoneyOut("0");
        }
        param.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());

        BusinessRequestService.getInstance(AppSession.getInstance().getContext()).applyConversion(param, this);
    }

    @Override
    public void queryBuyRate(String baseCurrencyId, String quoteCurrencyId) {

        // When either code is empty, no request is sent and so no response follows. Apart from
        // reqType, this builds the same request as querySellRate.
        if (TextUtils.isEmpty(baseCurrencyId) || TextUtils.isEmpty(quoteCurrencyId)) {
            return;
        }
        RequestDebtAndRateParam param = new RequestDebtAndRateParam();

        param.setCurrencyIn(baseCurrencyId);
        param.setCurrencyOut(quoteCurrencyId);
        param.setReqType("2");

        BusinessRequestService.getInstance(AppSession.getInstance().getContext()).getDebtAndRate(this, param);
    }

    @Override
    public void loadAccounts() {

        BusinessRequestService.getInstance(AppSession.getInstance().getContext()).getConversionMessage(this);
    }

    @Override
    public void loadExchangeInfo() {

        // The request uses the session's broker account and its server base URL.
        BusinessRequestService.getInstance(AppSession.getInstance().getContext()).queryTransferList(this,
                AppSession.getInstance().getBrokerAccount(),
                AppSession.getInstance().getServerBaseUrl(false));
    }

    @Override
    public void querySellRate(String baseCurrencyId, String quoteCurrencyId) {

        if (TextUtils.isEmpty(baseCurrencyId) || TextUtils.isEmpty(quoteCurrencyId)) {
            return;
        }
        RequestDebtAndRateParam param = new RequestDebtAndRateParam();

        param.setCurrencyIn(baseCurrencyId);
        param.setCurrencyOut(quoteCurrencyId);
        param.setReqType("1");

        BusinessRequestService.getInstance(AppSession.getInstance().getContext()).getDebtAndRate(this, param);
    }
}
