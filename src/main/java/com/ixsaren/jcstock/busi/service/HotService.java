/*
 * Sends the hot-list requests. Each method wraps the caller's callback in a response object and
 * builds a request from the inherited requestParams, the caller's parameter and uuid. It then
 * hands the request to RequestManager. Plain calls queue with add, while the Cached variants call
 * request with USE_CACHE_DATA_ONLY. A single static instance is kept, bound to the context of the
 * first getInstance call.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter;
import com.ixsaren.jcstock.busi.POJO.HotsPotParameter;
import com.ixsaren.jcstock.busi.network.hot.HotComponentsRequest;
import com.ixsaren.jcstock.busi.network.hot.HotComponentsResponse;
import com.ixsaren.jcstock.busi.network.hot.HotSubjectRequest;
import com.ixsaren.jcstock.busi.network.hot.HotSubjectResponse;
import com.ixsaren.jcstock.busi.network.hot.HotsPotRequest;
import com.ixsaren.jcstock.busi.network.hot.HotsPotResponse;
import com.ixsaren.jcstock.busi.network.hot.ReceiptsRateRequest;
import com.ixsaren.jcstock.busi.network.hot.ReceiptsRateResponse;
import com.ixsaren.jcstock.network.GzipRequest;
import com.ixsaren.jcstock.network.RequestManager;
import listener.MessageListener;

public class HotService extends RequestService {

    private static HotService instance;

    private HotService(Context context) {
        super(context);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static HotService getInstance(Context context) {
        if (instance == null) {
            instance = new HotService(context);
        }

        return instance;
    }

    /**
     * Each method returns the queued request so the caller keeps a handle to it.
     */
    public GzipRequest requestHotsPot(MessageListener callback, HotsPotParameter param, String uuid) {
        HotsPotResponse hpr = new HotsPotResponse(callback);
        HotsPotRequest hpReq = new HotsPotRequest(hpr, requestParams, param, uuid);
        RequestManager.getInstance(context).add(hpReq);

        return hpReq;
    }

    public GzipRequest requestHotSubject(MessageListener callback, HotSubjectParameter param, String uuid) {
        // HotSubjectResponse is the only response object here that is also given this service.
        HotSubjectResponse hsr = new HotSubjectResponse(this, callback);
        HotSubjectRequest hsReq = new HotSubjectRequest(hsr, requestParams, param, uuid);
        RequestManager.getInstance(context).add(hsReq);

        return hsReq;
    }

    /**
     * Builds and queues exactly what requestHotsPot does; the two calls differ only in name.
     */
    public GzipRequest requestHotsPotFromNetwork(MessageListener callback, HotsPotParameter param, String uuid) {
        HotsPotResponse hpr = new HotsPotResponse(callback);
        HotsPotRequest hpReq = new HotsPotRequest(hpr, requestParams, param, uuid);
        RequestManager.getInstance(context).add(hpReq);

        return hpReq;
    }

    public GzipRequest requestHotsPotCached(MessageListener callback, HotsPotParameter param, String uuid) {
        HotsPotResponse hpr = new HotsPotResponse(callback);
        HotsPotRequest hpReq = new HotsPotRequest(hpr, requestParams, param, uuid);
        // Goes through RequestManager.request with USE_CACHE_DATA_ONLY instead of add. The
        // HotsPotRequest itself is built the same way as in requestHotsPot.
        RequestManager.getInstance(context).request(hpReq, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);

        return hpReq;
    }

    /**
     * Takes the same HotsPotParameter type as the hot-spot calls but sends a ReceiptsRateRequest.
     */
    public GzipRequest requestReceipts(MessageListener callback, HotsPotParameter param, String uuid) {
        ReceiptsRateResponse rrResponse = new ReceiptsRateResponse(callback);
        ReceiptsRateRequest rrRequest = new ReceiptsRateRequest(rrResponse, requestParams, param, uuid);
        RequestManager.getInstance(context).add(rrRequest);

        return rrRequest;
    }

    /**
     * Builds the same ReceiptsRateRequest and response pair as requestReceipts but sends it with
     * USE_CACHE_DATA_ONLY.
     */
    public GzipRequest requestHotsListCached(MessageListener callback, HotsPotParameter param, String uuid) {
        ReceiptsRateResponse rrResponse = new ReceiptsRateResponse(callback);
        ReceiptsRateRequest rrRequest = new ReceiptsRateRequest(rrResponse, requestParams, param, uuid);
        RequestManager.getInstance(context).request(rrRequest, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);

        return rrRequest;
    }

    /** A board's stocks (/hot/getHotComponents, answered as 41). */
    public GzipRequest requestShares(MessageListener callback, HotsPotParameter param, String uuid) {
        HotComponentsResponse hcr = new HotComponentsResponse(callback);
        HotComponentsRequest hcReq = new HotComponentsRequest(hcr, requestParams, param, uuid);
        RequestManager.getInstance(context).add(hcReq);

        return hcReq;
    }
}
