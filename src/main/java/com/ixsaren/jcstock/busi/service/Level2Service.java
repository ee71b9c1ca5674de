/*
 * Builds and queues Level 2 requests through one shared service object. Each request method wraps
 * the caller's MessageListener in a matching response handler and builds a GzipRequest from that
 * handler plus the requestParams inherited from RequestService. It then adds the request to the
 * RequestManager for the stored context and returns it, so the caller can keep hold of the request
 * object. The only way to obtain the object is getInstance, so it has to be called before any
 * request method.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import listener.MessageListener;

import com.ixsaren.jcstock.busi.POJO.Lv2BuyType;
import com.ixsaren.jcstock.busi.POJO.SaveBuyLv2;
import com.ixsaren.jcstock.busi.network.stock.GetLevel2RecordRequest;
import com.ixsaren.jcstock.busi.network.stock.GetMyLevel2Request;
import com.ixsaren.jcstock.busi.network.stock.Level2RecordResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.Level2StatusResponse;
import com.ixsaren.jcstock.busi.network.stock.GoldCoinQAHandler;
import com.ixsaren.jcstock.busi.network.stock.GoldCoinQARequest;
import com.ixsaren.jcstock.busi.network.stock.Lv2BuyInfoRequest;
import com.ixsaren.jcstock.busi.network.stock.Lv2BuyInfoResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.Lv2OrderEditRequest;
import com.ixsaren.jcstock.busi.network.stock.Lv2OrderEditResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.SaveBuyLv2Request;
import com.ixsaren.jcstock.busi.network.stock.SaveBuyLv2ResponseHandler;
import com.ixsaren.jcstock.network.GzipRequest;
import com.ixsaren.jcstock.network.RequestManager;

public class Level2Service extends RequestService{
	/**
	 * Created lazily by getInstance and then reused. The Context it was built with stays for the
	 * object's whole life, because this class has no method that replaces it.
	 */
	private static Level2Service instance;
	private Level2Service(Context context) {
		super(context);
	}
	/**
	 * The first call decides the context. For example, a call with context A and then one with
	 * context B both return the object built with A.
	 */
	public static Level2Service getInstance(Context ctx){
		if(instance==null){
			instance = new Level2Service(ctx);
		}
		return instance;
	}
	
	public GzipRequest requestLevel2Quotes(MessageListener listener) {
		GoldCoinQAHandler handler = new GoldCoinQAHandler(listener);
		GzipRequest request =new GoldCoinQARequest(handler, requestParams);
		// The request is built around its handler before it is queued, so the handler is attached
		// by the time RequestManager receives it. The returned object is the same one that was
		// queued.
		RequestManager.getInstance(context).add(request);		
		return request;
	}

	public GzipRequest requestLevel2Records(MessageListener listener) {
		Level2RecordResponseHandler handler = new Level2RecordResponseHandler(listener);
		GzipRequest request =new GetLevel2RecordRequest(handler, requestParams);
		RequestManager.getInstance(context).add(request);		
		return request;
	}
	
	/**
	 * The Lv2BuyType is the first argument to the request constructor, ahead of the handler and
	 * requestParams.
	 */
	public GzipRequest requestLv2BuyOrders(MessageListener listener,Lv2BuyType type) {
		Lv2BuyInfoResponseHandler handler = new Lv2BuyInfoResponseHandler(listener);
		GzipRequest request =new Lv2BuyInfoRequest(type,handler, requestParams);
		RequestManager.getInstance(context).add(request);		
		return request;
	}
	
	public GzipRequest requestLv2SellOrders(MessageListener listener,Lv2BuyType type) {
		Lv2OrderEditResponseHandler handler = new Lv2OrderEditResponseHandler(listener);
		// Takes the same Lv2BuyType argument as requestLv2BuyOrders but builds an
		// Lv2OrderEditRequest with an Lv2OrderEditResponseHandler, with the type again ahead of
		// the handler.
		GzipRequest request =new Lv2OrderEditRequest(type,handler, requestParams);
		RequestManager.getInstance(context).add(request);		
		return request;
	}
	
	public GzipRequest requestMyLevel2(MessageListener listener) {
		// The handler type here is Level2StatusResponse, built from the listener like the other
		// handlers. The request takes no argument besides the handler and requestParams.
		Level2StatusResponse handler = new Level2StatusResponse(listener);
		GzipRequest request =new GetMyLevel2Request(handler, requestParams);
		RequestManager.getInstance(context).add(request);		
		return request;
	}
	
	public GzipRequest requestSaveBuyLv2(MessageListener listener,SaveBuyLv2 lv) {
		SaveBuyLv2ResponseHandler handler = new SaveBuyLv2ResponseHandler(listener);
		// The SaveBuyLv2 value goes to the request, not to the handler, so only the outgoing call
		// carries it.
		GzipRequest request =new SaveBuyLv2Request(lv,handler, requestParams);
		RequestManager.getInstance(context).add(request);		
		return request;
	}
}
