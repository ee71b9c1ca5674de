/*
 * Sends IPO and new-stock requests. Each method wraps the caller's callback in a handler, builds a
 * request from the inherited requestParams and its own argument, queues it on RequestManager and
 * returns it. Every method that takes a baseUrl returns an EncryptedRequest, and the listing calls
 * return GzipRequest. The Cached variants use request with USE_CACHE_DATA_ONLY instead of add.
 * Several request classes are reused with different handlers, so for calls like requestIpoList and
 * requestIpoStatus the handler chosen is the only thing that tells them apart. A single static
 * instance is kept, bound to the first context given.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.IPO.DailyRecordInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;
import com.ixsaren.jcstock.busi.network.ipo.HkIpoOrderHandler;
import com.ixsaren.jcstock.busi.network.ipo.HkNewStockDetailHandler;
import com.ixsaren.jcstock.busi.network.ipo.HkNowNewStockListHandler;
import com.ixsaren.jcstock.busi.network.ipo.HkPurchaseHandler;
import com.ixsaren.jcstock.busi.network.ipo.NewStockHitHandler;
import com.ixsaren.jcstock.busi.network.ipo.NewStockHitRequest;
import com.ixsaren.jcstock.busi.network.ipo.NewStockListHandler;
import com.ixsaren.jcstock.busi.network.ipo.NewStockListRequest;
import com.ixsaren.jcstock.busi.network.ipo.NewStockListsHandler;
import com.ixsaren.jcstock.busi.network.ipo.NewStockMatchHandler;
import com.ixsaren.jcstock.busi.network.ipo.NewStockMatchRequest;
import com.ixsaren.jcstock.busi.network.ipo.NewStockNotiHandler;
import com.ixsaren.jcstock.busi.network.ipo.NewStockNotiRequest;
import com.ixsaren.jcstock.busi.network.ipo.NewStockQuotaRequest;
import com.ixsaren.jcstock.busi.network.ipo.NewStockQuotaResponse;
import com.ixsaren.jcstock.busi.network.ipo.NowNewStockListResponse;
import com.ixsaren.jcstock.busi.network.ipo.StockNewStockListRequest;
import com.ixsaren.jcstock.busi.network.ipo.USNowNewStockListResponse;
import com.ixsaren.jcstock.busi.network.ipo.USStockListedResponse;
import com.ixsaren.jcstock.network.EncryptedRequest;
import com.ixsaren.jcstock.network.GzipRequest;
import com.ixsaren.jcstock.network.RequestManager;
import listener.MessageListener;

public class IpoService extends RequestService {

    /**
     * Set by the first getInstance call and never replaced afterwards.
     */
    private static IpoService instance;

    private IpoService(Context context) {
        super(context);
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static IpoService getInstance(Context context) {
        if (instance == null) {
            instance = new IpoService(context);
        }

        return instance;
    }

    /**
     * Goes through request with message type 412. The callback receives the body read
     * as a String.
     */
    public StringRequest addUserNewStockMessage(MessageListener callback, DailyRecordInfo param) {
        return request(param, String.class, callback, 412, "/user/addUserNewStockMessage");
    }

    /**
     * Pairs HkIpoOrderHandler with NewStockHitRequest, the same request class that
     * requestBrokerBalance uses with NewStockHitHandler.
     */
    public EncryptedRequest requestHkIpoOrder(MessageListener callback, BrokerAccount param, String baseUrl) {
        HkIpoOrderHandler hipoHandler = new HkIpoOrderHandler(callback);
        NewStockHitRequest ipoRequest = new NewStockHitRequest(hipoHandler, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(ipoRequest);
        return ipoRequest;
    }

    public EncryptedRequest requestHkIpo(MessageListener callback, HKIPORequestParam param, String baseUrl) {
        HkPurchaseHandler hipoHandler = new HkPurchaseHandler(callback);
        // NewStockListRequest takes an HKIPORequestParam here, while requestBrokerAccountInfo and
        // requestBrokerPosition pass it a BrokerAccount. Each of the three uses a different
        // handler.
        NewStockListRequest ipoRequest = new NewStockListRequest(hipoHandler, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(ipoRequest);
        return ipoRequest;
    }

    public GzipRequest requestStock(MessageListener callback, StockParameter param) {
        HkNewStockDetailHandler hipoHandler = new HkNewStockDetailHandler(callback);
        // StockNewStockListRequest is built with a StockParameter here, with an int in
        // requestIpoById, and with no argument in the list calls.
        StockNewStockListRequest ipoRequest = new StockNewStockListRequest(hipoHandler, requestParams, param);
        RequestManager.getInstance(context).add(ipoRequest);
        return ipoRequest;
    }

    /**
     * The int is passed straight to the request constructor, and no range check is made here.
     */
    public GzipRequest requestIpoById(MessageListener callback, int param) {
        NewStockListHandler newHandler = new NewStockListHandler(callback);

        StockNewStockListRequest newRequest = new StockNewStockListRequest(newHandler, requestParams, param);
        RequestManager.getInstance(context).add(newRequest);
        return newRequest;
    }

    /**
     * Uses the same request class and argument types as requestBrokerPosition;
     * HkNowNewStockListHandler is what differs.
     */
    public EncryptedRequest requestBrokerAccountInfo(MessageListener callback, BrokerAccount param, String baseUrl) {
        HkNowNewStockListHandler hipoHandler = new HkNowNewStockListHandler(callback);
        NewStockListRequest ipoRequest = new NewStockListRequest(hipoHandler, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(ipoRequest);
        return ipoRequest;
    }

    public EncryptedRequest requestBrokerBalance(MessageListener callback, BrokerAccount param, String baseUrl) {
        NewStockHitHandler hipoHandler = new NewStockHitHandler(callback);
        NewStockHitRequest ipoRequest = new NewStockHitRequest(hipoHandler, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(ipoRequest);
        return ipoRequest;
    }

    /**
     * Builds the same NewStockListsHandler and request pair as requestIpoSummary.
     */
    public GzipRequest requestIpoList(MessageListener callback) {
        NewStockListsHandler newHandler = new NewStockListsHandler(callback);
        StockNewStockListRequest newRequest = new StockNewStockListRequest(newHandler, requestParams);
        RequestManager.getInstance(context).add(newRequest);
        return newRequest;
    }

    public GzipRequest requestIpoListCached(MessageListener callback) {
        NewStockListsHandler newHandler = new NewStockListsHandler(callback);
        StockNewStockListRequest newRequest = new StockNewStockListRequest(newHandler, requestParams);
        // Uses the same pair as requestIpoList, but sends it with request and USE_CACHE_DATA_ONLY
        // in place of add.
        RequestManager.getInstance(context).request(newRequest, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return newRequest;
    }

    /**
     * This is the only caller of NewStockMatchRequest. Like the other baseUrl calls, it returns
     * the request typed as EncryptedRequest.
     */
    public EncryptedRequest requestStockOrders(MessageListener callback, BrokerAccount param, String baseUrl) {
        NewStockMatchHandler newHandler = new NewStockMatchHandler(callback);
        NewStockMatchRequest matchRequest = new NewStockMatchRequest(newHandler, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(matchRequest);
        return matchRequest;
    }

    public GzipRequest requestIpoRecords(MessageListener callback) {
        // The record calls take no parameter, so the request is built from requestParams alone.
        NewStockNotiHandler newHandler = new NewStockNotiHandler(callback);
        NewStockNotiRequest notiRequest = new NewStockNotiRequest(newHandler, requestParams);
        RequestManager.getInstance(context).add(notiRequest);
        return notiRequest;
    }

    /**
     * Identical to requestIpoRecords except that RequestManager.request with USE_CACHE_DATA_ONLY
     * replaces add.
     */
    public GzipRequest requestIpoRecordsCached(MessageListener callback) {
        NewStockNotiHandler newHandler = new NewStockNotiHandler(callback);
        NewStockNotiRequest notiRequest = new NewStockNotiRequest(newHandler, requestParams);
        RequestManager.getInstance(context).request(notiRequest, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return notiRequest;
    }

    /**
     * This is the only call that sends a StockOrder, and its reply is read by
     * NewStockQuotaResponse.
     */
    public EncryptedRequest submitStockOrder(MessageListener callback, StockOrder param, String baseUrl) {
        NewStockQuotaResponse quotaResponse = new NewStockQuotaResponse(callback);
        NewStockQuotaRequest quotaRequest = new NewStockQuotaRequest(quotaResponse, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(quotaRequest);
        return quotaRequest;
    }

    /**
     * Shares NewStockListRequest with requestHkIpo and requestBrokerAccountInfo, and reads the
     * reply with NowNewStockListResponse.
     */
    public EncryptedRequest requestBrokerPosition(MessageListener callback, BrokerAccount param, String baseUrl) {
        NowNewStockListResponse newHandler = new NowNewStockListResponse(callback);
        NewStockListRequest ipoRequest = new NewStockListRequest(newHandler, requestParams, param, baseUrl);
        RequestManager.getInstance(context).add(ipoRequest);
        return ipoRequest;
    }

    public GzipRequest requestIpoRecordsByStatus(MessageListener callback) {
        // Uses the no-argument StockNewStockListRequest like requestIpoList, so
        // USNowNewStockListResponse is the only thing that sets this call apart.
        USNowNewStockListResponse newHandler = new USNowNewStockListResponse(callback);
        StockNewStockListRequest newRequest = new StockNewStockListRequest(newHandler, requestParams);
        RequestManager.getInstance(context).add(newRequest);
        return newRequest;
    }

    public GzipRequest requestIpoStatus(MessageListener callback) {
        // Builds the same no-argument request again; USStockListedResponse is the only difference.
        USStockListedResponse newHandler = new USStockListedResponse(callback);
        StockNewStockListRequest newRequest = new StockNewStockListRequest(newHandler, requestParams);
        RequestManager.getInstance(context).add(newRequest);
        return newRequest;
    }

    public GzipRequest requestIpoSummary(MessageListener callback) {
        // Builds exactly what requestIpoList builds.
        NewStockListsHandler newHandler = new NewStockListsHandler(callback);
        StockNewStockListRequest newRequest = new StockNewStockListRequest(newHandler, requestParams);
        RequestManager.getInstance(context).add(newRequest);
        return newRequest;
    }

    public GzipRequest requestToBuyList(MessageListener callback, int param) {
        // Delegates to requestIpoById, so the int is read the same way and the same handler and
        // request are used.
        return requestIpoById(callback, param);
    }
}
