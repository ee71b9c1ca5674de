/*
 * Declares the three roles of the currency exchange screen: the view that the presenter updates,
 * the presenter that the view calls, and the model that sends requests and reports back through a
 * MessageCallback. Unlike the records contract, the view does not extend BaseView. It receives its
 * presenter through ValueCallback2's accept and declares its own state methods. The presenter
 * hands out the CurrencyItem type from its implementation.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.content.Context;

import com.ixsaren.jcstock.busi.POJO.exchange.ConversionMessageInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;

import callbacks.ValueCallback2;
import messaging.MessageCallback;

//多币种兑换（协议）
public class CurrencyExchangeContract {

    interface CurrencyExchangeView extends ValueCallback2<CurrencyExchangePresenter> {

        void showErrorMessage(String errorMessage);
        void showLoadingMessage(String loadingMessage);

        void updateCurrencyPair(int currencyInIconRes,
                                String currencyInName,
                                int currencyOutIconRes,
                                String currencyOutName);

        /**
         * Passing null for both arguments clears the shown rate, as the presenter does after a
         * pair change.
         */
        void showRate(Double rate, String direction);

        void showConversionMessage(String message);

        void showBalances(Double currencyInBalance,
                          Double currencyOutBalance,
                          Double rate,
                          String rateDirection);

        void resetInput();

        void onRequestFinished();

        void hideRateLoading();

        /**
         * Returning true tells the presenter that the view has already dealt with this error code,
         * so the presenter shows no generic message.
         */
        boolean hasHandledError(int errorCode);

        void showContent();
        void showError();
        void showLoading();
        void showEmpty();
        void initView();

        Context getHostContext();
    }

    public interface CurrencyExchangePresenter {

        void onStart();

        void refresh();

        CurrencyExchangePresenterImpl.CurrencyItem getCurrencyIn();

        void queryRate();

        void swapCurrencies();

        CurrencyExchangePresenterImpl.CurrencyItem getCurrencyOut();

        void showCurrencyPicker();

        /**
         * The implementation submits only after trade password verification succeeds.
         */
        void confirmExchange(RequestDebtAndRateParam param);

        ConversionMessageInfo getConversionMessage();
    }

    interface CurrencyExchangeModel {

        void setPresenter(MessageCallback callback);

        void loadExchangeInfo();

        void loadAccounts();

        void querySellRate(String baseCurrencyId, String quoteCurrencyId);

        void queryBuyRate(String baseCurrencyId, String quoteCurrencyId);

        void submitExchange(RequestDebtAndRateParam param);
    }
}
