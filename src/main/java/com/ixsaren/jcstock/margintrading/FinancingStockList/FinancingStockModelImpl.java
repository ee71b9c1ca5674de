/*
 * Builds the financing-stock request with this model as its listener, routes each response message
 * to the callback bound through bindView, and turns FinancingStockInfo records into the string
 * maps the list adapter shows. A message passes as success only when it exists and its arg1 is 0;
 * null or any other code goes to onFailure. Missing fields become "--" so that every map holds all
 * six keys.
 */
package com.ixsaren.jcstock.margintrading.FinancingStockList;

import android.text.TextUtils;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.FinancingStockInfo;
import com.ixsaren.jcstock.busi.POJO.GetFinancingParam;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.MessageCallback;
import listener.MessageListener;

public class FinancingStockModelImpl implements FinancingStockContract.FinancingStockModel,MessageListener {
    /**
     * Must be bound through bindView before any message arrives; onMessage calls it without a null
     * check.
     */
    private MessageCallback callback;
    @Override
    public StringRequest buildRequest(GetFinancingParam cParam) {
        return StockRequestFactory.getInstance(AppSession
                .getInstance().getContext()).buildFinancingRequest(this, cParam);
    }

    @Override
    public void bindView(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TMessage msg) {

    }

    @Override
    public void onFailure(TMessage msg) {

    }

    @Override
    public void onMessage(TMessage message) {
        if (message != null  && message.arg1 == 0) {
            callback.onSuccess(message);
        } else {
            callback.onFailure(message);
        }
    }

    @Override
    public ArrayList<Map<String, String>> toStockMaps(List<FinancingStockInfo> list) {
        // Each record gives one map, in input order; an empty input gives an empty list.
        ArrayList<Map<String, String>> stock_list = new ArrayList<>();
        stock_list.clear();
        for (int i = 0; i < list.size(); i++) {
            FinancingStockInfo stock = list.get(i);
            Map<String, String> info = new HashMap<>();
            String name = stock.getStockInfo().getName();
            String code = stock.getStockInfo().getCode();
            if (code == null) {
                code = "--";
            }
            if (name == null) {
                name = "--";
            }

            info.put("name",name);
            info.put("code", code);
            info.put("exchange", stock.getStockInfo().getExchange());
            // A null price becomes "--", which colorFor in the adapter treats as neutral; other
            // prices are formatted using the stock's own info.
            Float lastPx = stock.getLastPx();
            if (lastPx == null) {
                info.put("lastPx", "--");
            } else {

                info.put("lastPx",  FormatUtils.formatPriceOf(lastPx.doubleValue(), stock.getStockInfo()));
            }

            String riseRate = stock.getRiseAndFallRate();
            if(TextUtils.isEmpty(riseRate)){
                info.put("riseAndFallRate", "--");
            }else {
                info.put("riseAndFallRate", riseRate);
            }
            if(stock.getFinanceInfo() == null){
                info.put("mortRate", "--");
            }else{
                // The impawn rate gets a percent sign, so "50" becomes "50%"; a missing finance
                // block or missing rate both give "--".
                String rate = stock.getFinanceInfo().getImpawnRate();
                if(rate != null){
                    info.put("mortRate", rate+"%");
                } else {
                    info.put("mortRate", "--");
                }
            }
            stock_list.add(info);
        }

        return stock_list;
    }


}
