/*
 * Sends tag subscription requests through a singleton service. It fetches tags, optionally with a
 * filter parameter, and saves an updated tag set. Each call pairs a tag response handler with a
 * tag request and queues it through RequestManager.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.GetSubScribeTagParam;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.network.tag.SaveSubscribeTagRequest;
import com.ixsaren.jcstock.busi.network.tag.SaveSubscribeTagResponseHandler;
import com.ixsaren.jcstock.busi.network.tag.SubscribeTagRequest;
import com.ixsaren.jcstock.busi.network.tag.SubscribeTagResponseHandler;
import com.ixsaren.jcstock.network.RequestManager;

import listener.MessageListener;

/**
 * Tag subscription calls. Its constructor builds requestParams on first use like any RequestService,
 * and each request sends that shared object.
 */
public class SubscribeService extends RequestService {

    /**
     * Hides RequestService.instance, so this singleton is separate from the base one. The
     * inherited from, create and getService still return the base object.
     */
    private static SubscribeService instance;

    private SubscribeService(Context context) {
        super(context);
    }

    /**
     * The first call's context is kept. A null first context leaves context null for every later
     * request.
     */
    public static SubscribeService getInstance(Context context) {
        if (instance == null) {
            instance = new SubscribeService(context);
        }
        return instance;
    }

    public StringRequest requestSubscribeTags(MessageListener messageListener) {
        SubscribeTagResponseHandler responseHandler = new SubscribeTagResponseHandler(messageListener);
        SubscribeTagRequest request = new SubscribeTagRequest(responseHandler, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Same handler and request class as requestSubscribeTags; the only difference is the tagParam
     * passed to the request.
     */
    public StringRequest getSubscribeTags(MessageListener messageListener, GetSubScribeTagParam tagParam) {
        SubscribeTagResponseHandler responseHandler = new SubscribeTagResponseHandler(messageListener);
        SubscribeTagRequest request = new SubscribeTagRequest(responseHandler, requestParams, tagParam);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest updateSubscribeTags(MessageListener messageListener, SubscribeTagReqest tagReqest) {
        // Uses the save handler and request pair, unlike the two fetch methods, and sends
        // tagReqest together with requestParams.
        SaveSubscribeTagResponseHandler responseHandler = new SaveSubscribeTagResponseHandler(messageListener);
        SaveSubscribeTagRequest request = new SaveSubscribeTagRequest(responseHandler, requestParams, tagReqest);
        RequestManager.getInstance(context).add(request);
        return request;
    }
}
