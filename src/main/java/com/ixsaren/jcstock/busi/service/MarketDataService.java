/*
 * Issues market-data requests for ads, index lists, sector lists, news, hot stocks and similar
 * data through one shared service object. Most methods queue their request with
 * RequestManager.add. The FromCache variants build the same request but hand it to
 * RequestManager.request with USE_CACHE_DATA_ONLY, so a pair like requestSectorList and
 * requestSectorListFromCache differs only in that style. The context used to reach RequestManager
 * is inherited and is set by the first getInstance call; attach can replace it later. Every method
 * reads the context at call time, so attach affects only requests made after it.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import listener.MessageListener;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.IndexInfoParam;
import com.ixsaren.jcstock.busi.POJO.InvestgationInfo;
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo;
import com.ixsaren.jcstock.busi.POJO.ads.GetAdsParams;
import com.ixsaren.jcstock.busi.network.exchange.AdvertisementRequest;
import com.ixsaren.jcstock.busi.network.exchange.AdvertisementResponseHandler;
import com.ixsaren.jcstock.busi.network.exchange.GetIndexInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.GetIndexInfoResponse;
import com.ixsaren.jcstock.busi.network.exchange.GetInvestigationRequest;
import com.ixsaren.jcstock.busi.network.exchange.GlobalIndexRequest;
import com.ixsaren.jcstock.busi.network.exchange.GlobalIndexRequest2;
import com.ixsaren.jcstock.busi.network.exchange.InvestigationResponse;
import com.ixsaren.jcstock.busi.network.exchange.LoopInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.LoopInfoResponse;
import com.ixsaren.jcstock.busi.network.exchange.MarketIndexInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.MarketIndexInfoResponse;
import com.ixsaren.jcstock.busi.network.exchange.OptionalComponentRequest;
import com.ixsaren.jcstock.busi.network.exchange.OptionalComponentResponse;
import com.ixsaren.jcstock.busi.network.exchange.SaveInvestigationRequest;
import com.ixsaren.jcstock.busi.network.exchange.SaveInvestigationResponse;
import com.ixsaren.jcstock.busi.network.exchange.UserRightsRequest;
import com.ixsaren.jcstock.busi.network.exchange.UserRightsResponseHandler;
import com.ixsaren.jcstock.busi.network.PublicSentimentRequest;
import com.ixsaren.jcstock.busi.network.PublicSentimentResponseHandler;
import com.ixsaren.jcstock.network.RequestManager;

/**
 * Groups the market-data calls. Every method follows one pattern: wrap the listener in a response
 * handler, build the request from that handler and the shared requestParams, hand it to
 * RequestManager, and return the request. Results reach the caller through the listener, not
 * through the return value.
 */
public class MarketDataService extends RequestService{
	/**
	 * Static and created once. After that, attach is the only method in this class that changes
	 * the context the object uses.
	 */
	private static MarketDataService instance;
	private MarketDataService(Context context) {
		super(context);
	}
	/**
	 * Returns the existing object even when ctx differs from the one it was built with. Switching
	 * the context therefore goes through attach, not through this method.
	 */
	public static MarketDataService getInstance(Context ctx){
		if(instance==null){
			instance = new MarketDataService(ctx);
		}
		return instance;
	}

	/**
	 * Gives the shared instance the context of the screen coming to the front: getInstance keeps
	 * the first one it was given.
	 */
	public void attach(Context ctx){
		// A null ctx is ignored and the previous context is kept. Storing the application context
		// rather than the screen's own means the shared object holds no reference to that screen
		// after it closes.
		if(ctx != null){
			context = ctx.getApplicationContext();
		}
	}
	
	public StringRequest requestAds(MessageListener listener,GetAdsParams params){		
		// GetAdsParams goes to both the handler and the request, so the parameters that shape the
		// outgoing call are also available when the reply is handled.
		AdvertisementResponseHandler handler = new AdvertisementResponseHandler(listener, params);
		AdvertisementRequest request = new AdvertisementRequest(handler, requestParams, params);
		RequestManager.getInstance(context).add(request);		
		return request;
	}

	public StringRequest getAds(MessageListener listener,GetAdsParams params){
		// Gives the same result as requestAds: it passes both arguments straight through and
		// returns that request.
		return requestAds(listener, params);
	}
	
	public StringRequest requestMarketList(MessageListener listener){
		// Here the handler type is GlobalIndexRequest and the request type is GlobalIndexRequest2.
		// The handler is still built from the listener, as in the other methods.
		GlobalIndexRequest handler = new GlobalIndexRequest(listener);
		GlobalIndexRequest2 request =new GlobalIndexRequest2(handler, requestParams);
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest requestMarketListFromCache(MessageListener listener){
		GlobalIndexRequest handler = new GlobalIndexRequest(listener);
		GlobalIndexRequest2 request =new GlobalIndexRequest2(handler, requestParams);
		// The request is identical to the one requestMarketList builds. The only difference is the
		// USE_CACHE_DATA_ONLY style passed to request instead of the call to add.
		RequestManager.getInstance(context).request(request,RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
		return request;
	}
	
	public StringRequest requestIndexList(MessageListener listener){
		// Builds GetIndexInfoRequest without an IndexInfoParam. requestIndexInfo uses the same
		// handler and request types but passes a param as well.
		GetIndexInfoResponse handler = new GetIndexInfoResponse(listener);
		GetIndexInfoRequest request = new GetIndexInfoRequest(handler, requestParams);
		RequestManager.getInstance(context).add(request);		
		return request;
	}
	
	public StringRequest requestIndexInfo(MessageListener listener,IndexInfoParam param){
		GetIndexInfoResponse handler = new GetIndexInfoResponse(listener);
		GetIndexInfoRequest request = new GetIndexInfoRequest(handler, requestParams, param);
		RequestManager.getInstance(context).add(request);	
		return request;
	}
	
	public StringRequest requestIndexInfoFromCache(MessageListener one, IndexInfoParam targetObj) {
		GetIndexInfoResponse handler = new GetIndexInfoResponse(one);
		GetIndexInfoRequest request = new GetIndexInfoRequest(handler, requestParams, targetObj);
		// Uses the cache-only style for the same request requestIndexInfo queues with add.
		RequestManager.getInstance(context).request(request,RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);	
		return request;
	}
	
	public StringRequest requestSectorList(MessageListener listener){
		InvestigationResponse handler = new InvestigationResponse(listener);
		GetInvestigationRequest request = new GetInvestigationRequest(handler, requestParams);
		RequestManager.getInstance(context).add(request);	
		return request;
	}
	
	public StringRequest requestSectorListFromCache(MessageListener one) {
		InvestigationResponse handler = new InvestigationResponse(one);
		GetInvestigationRequest request = new GetInvestigationRequest(handler, requestParams);
		RequestManager.getInstance(context).request(request,RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);	
		return request;
	}
	
	public StringRequest requestFundList(MessageListener listener){
		LoopInfoResponse handler = new LoopInfoResponse(listener);
		LoopInfoRequest request = new LoopInfoRequest(handler, requestParams);
		RequestManager.getInstance(context).add(request);	
		return request;
	}
	
	public StringRequest requestMarketIndexDetail(MessageListener listener,MarketIndexInfo info){
		MarketIndexInfoResponse handler = new MarketIndexInfoResponse(listener);
		MarketIndexInfoRequest request = new MarketIndexInfoRequest(handler, requestParams, info);
		RequestManager.getInstance(context).add(request);	
		return request;
	}

	public StringRequest requestMarketIndexDetailFor(MessageListener listener,
			MarketIndexInfo info,String para) {
		MarketIndexInfoResponse handler = new MarketIndexInfoResponse(listener);
		// The para string is passed as a fourth argument to MarketIndexInfoRequest. Without it,
		// this method matches requestMarketIndexDetail.
		MarketIndexInfoRequest request = new MarketIndexInfoRequest(handler, requestParams, info,para);
		RequestManager.getInstance(context).add(request);	
		return request;
	}	

	public StringRequest requestMarketIndexDetailFromCache(MessageListener one,MarketIndexInfo info) {
		MarketIndexInfoResponse handler = new MarketIndexInfoResponse(one);
		MarketIndexInfoRequest request = new MarketIndexInfoRequest(handler, requestParams, info);
		// Cache-only counterpart of requestMarketIndexDetail.
		RequestManager.getInstance(context).request(request,RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);	
		return request;
	}
	
	public StringRequest requestMarketIndexDetailForFromCache(MessageListener one, MarketIndexInfo info, String para_items) {
		MarketIndexInfoResponse handler = new MarketIndexInfoResponse(one);
		MarketIndexInfoRequest request = new MarketIndexInfoRequest(handler, requestParams, info,para_items);
		// Cache-only counterpart of requestMarketIndexDetailFor, taking the same info and extra
		// string.
		RequestManager.getInstance(context).request(request,RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);	
		return request;
	}
	
	public StringRequest requestHotStocks(
			MessageListener listener) {
		OptionalComponentResponse handler = new OptionalComponentResponse(listener);
		// Sends only the inherited requestParams and takes no caller data beyond the listener.
		OptionalComponentRequest request = new OptionalComponentRequest(handler, requestParams);
		RequestManager.getInstance(context).add(request);	
		return request;
	}
	
	public StringRequest requestNews(MessageListener one,
			GetNewsParameter para111_1) {
		PublicSentimentResponseHandler handler = new PublicSentimentResponseHandler(one);
		// The GetNewsParameter goes to the request only; the handler receives just the listener.
		PublicSentimentRequest request = new PublicSentimentRequest(handler, requestParams,
				para111_1);
		RequestManager.getInstance(context).add(request);	
		return request;		
	}
	
	public StringRequest requestNewsFromCache(MessageListener one,
			GetNewsParameter para111_1) {
		PublicSentimentResponseHandler handler = new PublicSentimentResponseHandler(one);
		PublicSentimentRequest request = new PublicSentimentRequest(handler, requestParams,
				para111_1);
		// Cache-only counterpart of requestNews, built from the same listener and
		// GetNewsParameter.
		RequestManager.getInstance(context).request(request,RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);	
		return request;		
	}
	
	public StringRequest requestStockRanking(MessageListener listener){
		UserRightsResponseHandler handler = new UserRightsResponseHandler(listener);
		// Builds a UserRightsRequest and its handler, with no argument other than the inherited
		// requestParams.
		UserRightsRequest request = new UserRightsRequest(handler, requestParams);
		RequestManager.getInstance(context).add(request);	
		return request;
	}

	public StringRequest requestInvestigation(MessageListener listener,InvestgationInfo info){
		SaveInvestigationResponse handler = new SaveInvestigationResponse(listener);
		// The InvestgationInfo is passed into SaveInvestigationRequest, so this call carries
		// caller data. requestSectorList uses different investigation-named types and sends only
		// requestParams.
		SaveInvestigationRequest request = new SaveInvestigationRequest(handler, requestParams, info);
		RequestManager.getInstance(context).add(request);
		return request;
	}
}
