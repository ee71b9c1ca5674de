/*
 * Sends viewpoint requests: like, detail, publish, comment and list. It is a lazily created
 * singleton that keeps the first Context it is given. Each method wraps the caller's listener in a
 * response handler and builds a request with the shared requestParams. It then adds the request to
 * the RequestManager singleton and returns it as a GzipRequest handle. The detail and list
 * handlers also get this service, so their replies can reach it as well as the caller.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.busi.POJO.ViewpointComment;
import com.ixsaren.jcstock.busi.network.AgreeViewPointRequest;
import com.ixsaren.jcstock.busi.network.AgreeViewPointResponse;
import com.ixsaren.jcstock.busi.network.GetViewPointListResponse;
import com.ixsaren.jcstock.busi.network.NewViewpointRequest;
import com.ixsaren.jcstock.busi.network.NewViewpointResponseHandler;
import com.ixsaren.jcstock.busi.network.StatusMessageResponse15;
import com.ixsaren.jcstock.busi.network.ViewpointCommentRequest;
import com.ixsaren.jcstock.busi.network.ViewpointDetailRequest;
import com.ixsaren.jcstock.busi.network.ViewpointDetailResponse;
import com.ixsaren.jcstock.busi.network.ViewpointListRequest;
import com.ixsaren.jcstock.network.GzipRequest;
import com.ixsaren.jcstock.network.RequestManager;

import listener.MessageListener;

public class ViewpointService extends RequestService {

	private static ViewpointService instance;

	private ViewpointService(Context context) {
		super(context);
	}

	public static ViewpointService getInstance(Context context) {
		if (instance == null) {
			instance = new ViewpointService(context);
		}
		return instance;
	}

	/**
	 * The type and id are passed to the request unchanged, along with the shared parameters.
	 */
	public GzipRequest agreeViewpoint(int type, int id,
			MessageListener messageListener) {

		AgreeViewPointResponse agreeViewPointResopnse = new AgreeViewPointResponse(
				messageListener);
		AgreeViewPointRequest agreeViewPointRequest = new AgreeViewPointRequest(
				agreeViewPointResopnse, type, id, requestParams);

		RequestManager.getInstance(context).add(agreeViewPointRequest);

		return agreeViewPointRequest;
	}

	public GzipRequest fetchViewpointDetail(int viewpointId,
			MessageListener messageListener) {

		// This service is passed to the handler along with the listener, so the reply can reach
		// both.
		ViewpointDetailResponse viewpointDetailResponse = new ViewpointDetailResponse(
				this, messageListener);
		ViewpointDetailRequest viewpointDetailRequest = new ViewpointDetailRequest(
				viewpointDetailResponse, viewpointId, requestParams);

		RequestManager.getInstance(context).add(viewpointDetailRequest);

		return viewpointDetailRequest;
	}

	public GzipRequest publishViewpoint(Viewpoint viewpoint,
			MessageListener messageListener) {

		NewViewpointResponseHandler newResponse = new NewViewpointResponseHandler(
				messageListener);
		NewViewpointRequest request = new NewViewpointRequest(newResponse,
				viewpoint, requestParams);

		RequestManager.getInstance(context).add(request);

		return request;
	}

	public GzipRequest postViewpointComment(ViewpointComment comment,
			MessageListener messageListener) {

		StatusMessageResponse15 mStatusMessageResponse = new StatusMessageResponse15(
				messageListener);
		ViewpointCommentRequest request = new ViewpointCommentRequest(
				mStatusMessageResponse, comment, requestParams);

		RequestManager.getInstance(context).add(request);

		return request;
	}

	public GzipRequest fetchViewpointList(InfoGetParameter infoGetParameter,
			MessageListener messageListener) {

		// Like the detail handler, this one is given the service as well as the caller's listener.
		GetViewPointListResponse getViewPointListResponse = new GetViewPointListResponse(
				this, messageListener);
		
		ViewpointListRequest request = new ViewpointListRequest(
				getViewPointListResponse, infoGetParameter, requestParams);

		RequestManager.getInstance(context).add(request);

		return request;
	}
}
