/*
 * Builds and dispatches the network requests for the PMS screens through one process-wide service
 * object. Every public method pairs a response handler with its request type and builds the
 * request on the static RequestService.requestParams for common fields. Most methods pass the
 * request to RequestManager's queue; the two Cached variants pass it to RequestManager.request in
 * cache-only style instead. loadPmsSync differs from the rest: it builds a request only to read
 * its JSON body and never queues it. Callers get the StringRequest back at once, and results reach
 * the MessageListener through the handler.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.POJO.pms.MockRankingParam;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.pms.IndustryRateRequest;
import com.ixsaren.jcstock.busi.network.pms.IndustryRateHandler;
import com.ixsaren.jcstock.busi.network.pms.OverviewRequest;
import com.ixsaren.jcstock.busi.network.pms.OverviewHandler;
import com.ixsaren.jcstock.busi.network.pms.PerformanceTrendRequest;
import com.ixsaren.jcstock.busi.network.pms.PerformanceHandler;
import com.ixsaren.jcstock.busi.network.pms.PositionsDetailRequest;
import com.ixsaren.jcstock.busi.network.pms.PositionDetailHandler;
import com.ixsaren.jcstock.busi.network.pms.PositionTrendResponseHandler;
import com.ixsaren.jcstock.busi.network.pms.PositionsTrendRequest;
import com.ixsaren.jcstock.busi.network.pms.RepurchaseProfitRequest;
import com.ixsaren.jcstock.busi.network.pms.RepurchaseProfitResponseHandler;
import com.ixsaren.jcstock.busi.network.pms.SelfMockExchangeRankingRequest;
import com.ixsaren.jcstock.busi.network.pms.SimulationRankResponseHandler;
import com.ixsaren.jcstock.busi.network.pms.YearUniversalRequest;
import com.ixsaren.jcstock.busi.network.pms.PositionTrendResponse;
import com.ixsaren.jcstock.busi.network.pms.MockExchangeRankingRequest;
import com.ixsaren.jcstock.busi.network.pms.MockRankingResponse;
import com.ixsaren.jcstock.busi.network.pms.AnalysisSummaryRequest;
import com.ixsaren.jcstock.busi.network.pms.AnalysisSummaryHandler;
import com.ixsaren.jcstock.busi.network.pms.ExcessEarningCompriseRequest;
import com.ixsaren.jcstock.busi.network.pms.ExcessEarningsDescHandler;
import com.ixsaren.jcstock.busi.network.pms.ExcessEarningProblemsRequest;
import com.ixsaren.jcstock.busi.network.pms.ExcessEarningProblemsHandler;
import com.ixsaren.jcstock.busi.network.pms.ExcessEarningsDescRequest;
import com.ixsaren.jcstock.busi.network.pms.ExcessEarningsDescResponseHandler;
import com.ixsaren.jcstock.busi.network.pms.MockPositionsTrendRequest;
import com.ixsaren.jcstock.busi.network.pms.MockRankingForMainRequest;
import com.ixsaren.jcstock.busi.network.pms.MockRankingForMainResponseHandler;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.RequestManager;

import listener.MessageListener;

/**
 * Each method follows the same pattern. It wraps the callback in the handler that matches its
 * request, builds the request on the shared RequestService.requestParams, and then hands it to
 * RequestManager. The request is returned so callers can keep a handle on it.
 */
public class PmsService extends RequestService {
	/**
	 * Lazily created single instance; the context given on the first getInstance call is the one
	 * every later call works with.
	 */
	private static PmsService instance;
	/**
	 * Private, so instances come only from getInstance; the Context is handed straight to
	 * RequestService.
	 */
	private PmsService(Context context) {
		super(context);
	}

	/**
	 * Once the instance exists, the context argument is ignored, so a second call with a different
	 * context still returns the object built from the first one.
	 */
	public static PmsService getInstance(Context context) {
		if (instance == null) {
			instance = new PmsService(context);
		}
		return instance;
	}

	/**
	 * The only method taking an InfoGetParameter rather than a PMSRequestParam; the reply is
	 * parsed by SimulationRankResponseHandler.
	 */
	public StringRequest requestInfo(MessageListener callback, InfoGetParameter param) {
		SimulationRankResponseHandler handler = new SimulationRankResponseHandler(callback);
		SelfMockExchangeRankingRequest request = new SelfMockExchangeRankingRequest(handler,RequestService.requestParams,param);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * The caller picks the endpoint through url; param and url are passed to
	 * AnalysisSummaryRequest unchanged.
	 */
	public StringRequest requestPmsData(MessageListener callback, PMSRequestParam param,String url) {
		AnalysisSummaryHandler handler = new AnalysisSummaryHandler(callback);
		AnalysisSummaryRequest request = new AnalysisSummaryRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	public StringRequest requestPmsList(MessageListener callback, PMSRequestParam param, String url) {
		ExcessEarningsDescHandler handler=new ExcessEarningsDescHandler(callback);
		ExcessEarningCompriseRequest request = new ExcessEarningCompriseRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * Needs no parameter object: the request carries only the shared requestParams, so every call
	 * sends the same body for the current session.
	 */
	public StringRequest requestPmsSummary(MessageListener callback) {
		ExcessEarningProblemsHandler handler=new ExcessEarningProblemsHandler(callback);
		ExcessEarningProblemsRequest request = new ExcessEarningProblemsRequest(handler,RequestService.requestParams);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	public StringRequest requestPmsDetail(MessageListener callback, PMSRequestParam param, String url) {
		ExcessEarningsDescResponseHandler handler = new ExcessEarningsDescResponseHandler(callback);
		ExcessEarningsDescRequest request = new ExcessEarningsDescRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * Sent through the normal queue with add; requestMockRankingCached builds the identical
	 * handler and request.
	 */
	public StringRequest requestMockRanking(MessageListener callback, MockRankingParam param,
											String url) {
		MockRankingResponse handler = new MockRankingResponse(callback);
		MockExchangeRankingRequest request = new MockExchangeRankingRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * The only difference from requestMockRanking is the dispatch, RequestManager.request with
	 * USE_CACHE_DATA_ONLY instead of add, so a change to the request or handler in one method must
	 * be mirrored in the other for the two to build matching requests.
	 */
	public StringRequest requestMockRankingCached(MessageListener callback, MockRankingParam param,
												  String url) {
		MockRankingResponse handler = new MockRankingResponse(callback);
		MockExchangeRankingRequest request = new MockExchangeRankingRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).request(request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
		return request;
	}

	/**
	 * Pairs MockPositionsTrendRequest with PositionTrendResponse and takes no url, so the endpoint
	 * comes from the request class; requestPmsPositionTrend uses a different request and handler
	 * pair.
	 */
	public StringRequest requestPmsOverview(MessageListener callback, PMSRequestParam param) {
		PositionTrendResponse handler = new PositionTrendResponse(callback);
		MockPositionsTrendRequest request = new MockPositionsTrendRequest(handler,RequestService.requestParams,param);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * Like requestPmsSummary, it takes no caller parameters; requestPmsIndexCached builds the same
	 * request for the cache-only path.
	 */
	public StringRequest requestPmsIndex(MessageListener callback) {
		MockRankingForMainResponseHandler handler = new MockRankingForMainResponseHandler(callback);
		MockRankingForMainRequest request = new MockRankingForMainRequest(handler,RequestService.requestParams);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * Cache-only twin of requestPmsIndex; the dispatch differs in the same way as
	 * requestMockRankingCached does from requestMockRanking.
	 */
	public StringRequest requestPmsIndexCached(MessageListener callback) {
		MockRankingForMainResponseHandler handler = new MockRankingForMainResponseHandler(callback);
		MockRankingForMainRequest request = new MockRankingForMainRequest(handler,RequestService.requestParams);
		RequestManager.getInstance(context).request(request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
		return request;
	}

	/**
	 * This and the next three methods share one signature and differ only in the handler and
	 * request pair, so swapping one class here would hand a reply to another screen's parser
	 * without any compile error.
	 */
	public StringRequest requestPmsQuote(MessageListener callback, PMSRequestParam param, String url) {
		IndustryRateHandler handler = new IndustryRateHandler(callback);
		IndustryRateRequest request = new IndustryRateRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	public StringRequest requestPmsKline(MessageListener callback, PMSRequestParam param, String url) {
		OverviewHandler handler = new OverviewHandler(callback);
		OverviewRequest request = new OverviewRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	public StringRequest requestPmsTrend(MessageListener callback, PMSRequestParam param, String url) {
		PerformanceHandler handler = new PerformanceHandler(callback);
		PerformanceTrendRequest request = new PerformanceTrendRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	public StringRequest requestPmsMarket(MessageListener callback, PMSRequestParam param, String url) {
		PositionDetailHandler handler = new PositionDetailHandler(callback);
		PositionsDetailRequest request = new PositionsDetailRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * Takes a url, unlike requestPmsOverview, and pairs PositionsTrendRequest with
	 * PositionTrendResponseHandler.
	 */
	public StringRequest requestPmsPositionTrend(MessageListener callback, PMSRequestParam param, String url) {
		PositionTrendResponseHandler handler = new PositionTrendResponseHandler(callback);
		PositionsTrendRequest request = new PositionsTrendRequest(handler,RequestService.requestParams,param,url);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/**
	 * No url argument: RepurchaseProfitRequest fixes the endpoint itself.
	 */
	public StringRequest requestPmsStatus(MessageListener callback, PMSRequestParam param) {
		RepurchaseProfitResponseHandler handler = new RepurchaseProfitResponseHandler(callback);
		RepurchaseProfitRequest request = new RepurchaseProfitRequest(handler,RequestService.requestParams,param);
		RequestManager.getInstance(context).add(request);
		return request;
	}

    /**
     * Nothing is sent: the request is built only so that buildRequestJson can produce the body
     * string, which is returned at once. The callback is wrapped in ErrorMappingListener to
     * satisfy the constructor, but nothing in this method queues the request.
     */
    public String loadPmsSync(MessageListener callback, PMSRequestParam param) {
		YearUniversalRequest request = new YearUniversalRequest(new ErrorMappingListener(callback),RequestService.requestParams,param);
		return request.buildRequestJson();
    }
}
