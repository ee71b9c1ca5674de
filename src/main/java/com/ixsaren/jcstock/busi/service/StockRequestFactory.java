/*
 * Builds the stock and quote module's network requests and hands them to RequestManager, one
 * public method per request kind. Each builder wraps the caller's MessageListener in a response
 * handler and passes that handler to a request constructor, together with the shared static
 * RequestService.requestParams and any caller argument. It then submits the request with add, or
 * with request under USE_CACHE_DATA_ONLY, and, except for submitStockListEdit, returns it. A
 * single instance is created lazily by getInstance and keeps the context from its first call,
 * which the builders use to reach RequestManager. The trade-info builders first run
 * isTradeUrlValid and return null without submitting when it fails.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.BoomStockOrStagflationStockRequest;
import com.ixsaren.jcstock.busi.POJO.EditStockListInfo;
import com.ixsaren.jcstock.busi.POJO.GetFinancingParam;
import com.ixsaren.jcstock.busi.POJO.GetWarrantsParam;
import com.ixsaren.jcstock.busi.POJO.HotIndustry;
import com.ixsaren.jcstock.busi.POJO.IndexPredictionParam;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo;
import com.ixsaren.jcstock.busi.POJO.MarketSortRequest;
import com.ixsaren.jcstock.busi.POJO.OptionalComponetInfo;
import com.ixsaren.jcstock.busi.POJO.SaveLabelsOrderParam;
import com.ixsaren.jcstock.busi.POJO.SearchStockReq;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.POJO.StockTime;
import com.ixsaren.jcstock.busi.POJO.StockWarningSet;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.quote.WatchlistBean;
import com.ixsaren.jcstock.busi.network.GenericResponse;
import com.ixsaren.jcstock.busi.network.GetPredictionResponse;
import com.ixsaren.jcstock.busi.network.GetUserPredictionListRequest;
import com.ixsaren.jcstock.busi.network.BosAbstractRequest;
import com.ixsaren.jcstock.busi.network.BosAbstractResponseHandler;
import com.ixsaren.jcstock.busi.network.IndexPredictionOptionsRequest;
import com.ixsaren.jcstock.busi.network.IndexPredictionOptionsResponseHandler;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.busi.network.exchange.HKMarketSortRequest;
import com.ixsaren.jcstock.busi.network.exchange.TradeTypeRequest;
import com.ixsaren.jcstock.busi.network.exchange.HKMarketSortResponse;
import com.ixsaren.jcstock.busi.network.exchange.USMarketSortRequest;
import com.ixsaren.jcstock.busi.network.exchange.MarketSortListRequest;
import com.ixsaren.jcstock.busi.network.exchange.USMarketSortResponse;
import com.ixsaren.jcstock.busi.network.exchange.MarketSortResponse;
import com.ixsaren.jcstock.busi.network.exchange.WarningFrequencyRequest;
import com.ixsaren.jcstock.busi.network.exchange.WarningFrequencyResponseHandler;
import com.ixsaren.jcstock.busi.network.exchange.BoomStockRequest;
import com.ixsaren.jcstock.busi.network.exchange.BoomStockHandler;
import com.ixsaren.jcstock.busi.network.hot.IndustryComponentsRequest;
import com.ixsaren.jcstock.busi.network.hot.IndustryComponentsResponse;
import com.ixsaren.jcstock.busi.network.stock.PredictionRankingRequest;
import com.ixsaren.jcstock.busi.network.stock.StockTransactionResponse;
import com.ixsaren.jcstock.busi.network.stock.AreaInfoRequest;
import com.ixsaren.jcstock.busi.network.stock.PredictionRanksResponse;
import com.ixsaren.jcstock.busi.network.stock.StockTimerRequest;
import com.ixsaren.jcstock.busi.network.stock.GoldCoinQAResponse;
import com.ixsaren.jcstock.busi.network.stock.PredictionResultRequest;
import com.ixsaren.jcstock.busi.network.stock.StockTimerResponse;
import com.ixsaren.jcstock.busi.network.stock.EditOptionalStockRequest;
import com.ixsaren.jcstock.busi.network.stock.PredictionResultResponse;
import com.ixsaren.jcstock.busi.network.stock.TradeTypeResponse;
import com.ixsaren.jcstock.busi.network.stock.DefaultResponse;
import com.ixsaren.jcstock.busi.network.stock.RepurchaseListRequest;
import com.ixsaren.jcstock.busi.network.stock.WarrantsFinancingRequest;
import com.ixsaren.jcstock.busi.network.stock.FinancingStockListHandler;
import com.ixsaren.jcstock.busi.network.stock.RepurchaseListHandler;
import com.ixsaren.jcstock.busi.network.stock.WarrantsMarketListHandler;
import com.ixsaren.jcstock.busi.network.stock.RepurchaseSellDescRequest;
import com.ixsaren.jcstock.busi.network.stock.WarrantsZhengStockDetailRequest;
import com.ixsaren.jcstock.busi.network.stock.RepurchaseSellDescHandler;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockListHandler;
import com.ixsaren.jcstock.busi.network.stock.IsStockTimeRequest;
import com.ixsaren.jcstock.busi.network.stock.StockBasicInfoExtHandler;
import com.ixsaren.jcstock.busi.network.stock.WarrantsZhengStockListRequest;
import com.ixsaren.jcstock.busi.network.stock.IssuerListHandler;
import com.ixsaren.jcstock.busi.network.stock.StockBasicInfoRequest;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockInfoListHandler;
import com.ixsaren.jcstock.busi.network.stock.StockBasicInfoHandler;
import com.ixsaren.jcstock.busi.network.stock.WatchlistRequest;
import com.ixsaren.jcstock.busi.network.stock.StockEarlyWarningRequest;
import com.ixsaren.jcstock.busi.network.stock.IndexPredictionRequest;
import com.ixsaren.jcstock.busi.network.stock.StockEarlyWarningResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.PlainAckResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.StockHandicapRequest;
import com.ixsaren.jcstock.busi.network.stock.OptionalHoldingUpdateResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.StockHandicapResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.StockIndexListRequest;
import com.ixsaren.jcstock.busi.network.stock.StockIndexListResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.OptionalHoldingAckResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.StockIndexRequest;
import com.ixsaren.jcstock.busi.network.stock.SaveOptionalStockRequest;
import com.ixsaren.jcstock.busi.network.stock.MyPredayPredictionRequest;
import com.ixsaren.jcstock.busi.network.stock.StockIndexResponse;
import com.ixsaren.jcstock.busi.network.stock.SaveOptionalStockResponse;
import com.ixsaren.jcstock.busi.network.stock.MyPredayPredictionResponse;
import com.ixsaren.jcstock.busi.network.stock.StockKLineRequest;
import com.ixsaren.jcstock.busi.network.stock.SaveStockEarlyWarningRequest;
import com.ixsaren.jcstock.busi.network.stock.OptionalAccountResponse;
import com.ixsaren.jcstock.busi.network.stock.StockKLineResponse;
import com.ixsaren.jcstock.busi.network.stock.SaveStockEarlyWarningResponse;
import com.ixsaren.jcstock.busi.network.stock.OptionalManagementRequest;
import com.ixsaren.jcstock.busi.network.stock.StockSearchRequest;
import com.ixsaren.jcstock.busi.network.stock.OptionalLabelResponse;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockListResponse;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockByLabelRequest;
import com.ixsaren.jcstock.busi.network.stock.StockProfileRequest;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockListByLabelResponse;
import com.ixsaren.jcstock.busi.network.stock.StockProfileResponseHandler;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockListRequest;
import com.ixsaren.jcstock.busi.network.stock.StockTimeTransactionRequest;
import com.ixsaren.jcstock.busi.network.stock.OptionalStockListResponseHandler;
import com.ixsaren.jcstock.busi.network.userstatistics.SpecificUserPredictionStatisticsRequest;
import com.ixsaren.jcstock.busi.network.userstatistics.SpecificUserPredictionStatisticsResponseHandler;
import com.ixsaren.jcstock.busi.network.userstatistics.UserPredictionStatisticsRequest;
import com.ixsaren.jcstock.busi.network.userstatistics.UserPredictionStatisticsResponseHandler;
import com.ixsaren.jcstock.network.RequestManager;
import com.ixsaren.jcstock.network.GzipRequest;
import com.ixsaren.jcstock.trade.accountdetail.BosParam;
import listener.MessageListener;

/**
 * Singleton that builds the stock module's requests, each from a response
 * handler and a request, and submits them through {@link RequestManager}.
 *
 * <p>Methods either add the request normally or submit it with
 * {@code RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY}.
 */
public class StockRequestFactory extends RequestService
{
    /**
     * The one shared factory. It stays null until the first getInstance call and is never replaced
     * afterwards.
     */
    private static StockRequestFactory instance;

    /**
     * Private so that getInstance is the only way to get a factory. The context handed to super
     * becomes the inherited context that every builder passes to RequestManager.getInstance.
     */
    private StockRequestFactory(Context context)
    {
        super(context);
    }

    /**
     * Only the first call's context is used. On later calls the argument is ignored and the
     * existing instance is returned, so a caller cannot switch the factory to another context.
     */
    public static StockRequestFactory getInstance(Context context)
    {
        // Lazy creation: the factory exists only once a caller first asks for it.
        if (null == instance)
        {
            instance = new StockRequestFactory(context);
        }
        return instance;
    }

    /**
     * Queues a WarningFrequencyRequest whose outcome reaches the caller through the
     * WarningFrequencyResponseHandler. It takes no argument beyond the listener.
     */
    public StringRequest buildStockListRequest(MessageListener handler)
    {
        // The handler goes to the response object. The request gets the shared
        // RequestService.requestParams.
        WarningFrequencyResponseHandler response = new WarningFrequencyResponseHandler(
                handler);
        WarningFrequencyRequest request = new WarningFrequencyRequest(
                response, RequestService.requestParams);
        // add queues the request normally, unlike the cache-only variants elsewhere in this class.
        // The same request object is returned to the caller.
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Pairs an AreaInfoRequest with a GoldCoinQAResponse. The response class, not the request,
     * decides how the reply is parsed for the listener. requestAreaInfoList forwards here.
     */
    public StringRequest buildStockRequest(MessageListener handler)
    {
        GoldCoinQAResponse response = new GoldCoinQAResponse(
                handler);
        AreaInfoRequest request = new AreaInfoRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The flag string and GetWarrantsParam go straight to the four-argument
     * WarrantsFinancingRequest constructor. buildFinancingRequest and buildStockPlainRequest use
     * other constructors of the same request class with other handlers.
     */
    public StringRequest buildWarrantsRequest(MessageListener handler, GetWarrantsParam param,
                                              String flag)
    {
        WarrantsMarketListHandler response = new WarrantsMarketListHandler(
                handler);
        WarrantsFinancingRequest request = new WarrantsFinancingRequest(
                response, RequestService.requestParams, param, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildWarrantsRequest}, but served from cached data only. */
    public StringRequest queueWarrantsCacheRequest(MessageListener handler, GetWarrantsParam param,
                                              String flag)
    {
        WarrantsMarketListHandler response = new WarrantsMarketListHandler(
                handler);
        WarrantsFinancingRequest request = new WarrantsFinancingRequest(
                response, RequestService.requestParams, param, flag);
        // Submitting through request with USE_CACHE_DATA_ONLY, rather than add, is the only
        // difference from buildWarrantsRequest. The handler and request are built the same way.
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Uses OptionalStockListHandler for the detail reply of a single StockInfo.
     * buildStockDetailRequest forwards here under another name.
     */
    public StringRequest buildWarrantsDetailRequest(MessageListener handler, StockInfo info)
    {
        OptionalStockListHandler response = new OptionalStockListHandler(
                handler);
        WarrantsZhengStockDetailRequest request = new WarrantsZhengStockDetailRequest(
                response, RequestService.requestParams, info);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The request info comes first in the argument list, before the listener, while most builders
     * here take the listener first. Callers must keep that order.
     */
    public StringRequest buildBoomStockRequest(
            final BoomStockOrStagflationStockRequest reqInfo, MessageListener handler, String flag)
    {
        BoomStockHandler response = new BoomStockHandler(handler);
        BoomStockRequest request = new BoomStockRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockInfo with a WarrantsZhengStockListRequest parsed by
     * OptionalStockInfoListHandler. buildStockInfoRequest forwards here.
     */
    public StringRequest buildWarrantsListRequest(MessageListener handler, StockInfo info)
    {
        OptionalStockInfoListHandler response = new OptionalStockInfoListHandler(
                handler);
        WarrantsZhengStockListRequest request = new WarrantsZhengStockListRequest(
                response, RequestService.requestParams, info);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildBoomStockRequest}, but served from cached data only. */
    public StringRequest queueBoomStockCacheRequest(
            final BoomStockOrStagflationStockRequest reqInfo, MessageListener handler, String flag)
    {
        BoomStockHandler response = new BoomStockHandler(handler);
        BoomStockRequest request = new BoomStockRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * The infoGetParameter is handed to WatchlistRequest unchanged. No trade-url check is made
     * here, unlike the trade-info builders.
     */
    public StringRequest buildWatchlistRequest(
            InfoGetParameter infoGetParameter, MessageListener handler)
    {
        // A generic response typed with WatchlistBean.class, so the reply is turned into
        // WatchlistBean objects for the listener.
        GenericResponse<WatchlistBean> response =
                new GenericResponse<WatchlistBean>(
                        handler, WatchlistBean.class);
        WatchlistRequest request = new WatchlistRequest(
                response, infoGetParameter, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Wraps the BosParam in a BosAbstractRequest. Its reply goes through
     * BosAbstractResponseHandler to the listener.
     */
    public StringRequest buildBosRequest(MessageListener handler, BosParam param)
    {
        BosAbstractResponseHandler response = new BosAbstractResponseHandler(
                handler);
        BosAbstractRequest request = new BosAbstractRequest(
                response, RequestService.requestParams, param);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildWatchlistRequest}, but served from cached data only. */
    public StringRequest queueWatchlistCacheRequest(
            InfoGetParameter infoGetParameter, MessageListener handler)
    {
        GenericResponse<WatchlistBean> response =
                new GenericResponse<WatchlistBean>(
                        handler, WatchlistBean.class);
        WatchlistRequest request = new WatchlistRequest(
                response, infoGetParameter, RequestService.requestParams);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * The only builder that returns nothing, so a caller cannot keep hold of this edit request
     * once it is queued. Its DefaultResponse reports the outcome to the listener.
     */
    public void submitStockListEdit(MessageListener handler, EditStockListInfo req)
    {
        DefaultResponse response = new DefaultResponse(handler);
        EditOptionalStockRequest request = new EditOptionalStockRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
    }

    /**
     * Asks, through IsStockTimeRequest, for data parsed into StockTime. The MarketIndexInfo is
     * forwarded unchanged.
     */
    public StringRequest buildMarketIndexRequest(
            MessageListener handler, MarketIndexInfo param)
    {
        // ParsedResponse is built with the number 31 and the StockTime and Object classes as its
        // type arguments. These values are passed as they stand and are not read anywhere else in
        // this class.
        ParsedResponse<StockTime, Object> response =
                new ParsedResponse<StockTime, Object>(
                        handler,
                        31,
                        StockTime.class,
                        Object.class);
        // The MarketIndexInfo goes to IsStockTimeRequest together with the shared request params.
        IsStockTimeRequest request = new IsStockTimeRequest(
                response, RequestService.requestParams, param);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Uses the three-argument WarrantsFinancingRequest constructor with GetFinancingParam and no
     * flag. FinancingStockListHandler parses the reply.
     */
    public StringRequest buildFinancingRequest(
            MessageListener handler, GetFinancingParam param)
    {
        FinancingStockListHandler response = new FinancingStockListHandler(
                handler);
        // The parameter type, GetFinancingParam here rather than GetWarrantsParam, picks the
        // WarrantsFinancingRequest overload.
        WarrantsFinancingRequest request = new WarrantsFinancingRequest(
                response, RequestService.requestParams, param);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildFinancingRequest}, but served from cached data only. */
    public StringRequest buildFinancingCacheRequest(
            MessageListener handler, GetFinancingParam param)
    {
        FinancingStockListHandler response = new FinancingStockListHandler(
                handler);
        WarrantsFinancingRequest request = new WarrantsFinancingRequest(
                response, RequestService.requestParams, param);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Sends an OptionalComponetInfo through OptionalManagementRequest. The reply is read by
     * OptionalHoldingUpdateResponseHandler.
     */
    public StringRequest buildOptionalComponentRequest(
            MessageListener handler, OptionalComponetInfo param)
    {
        // The same OptionalManagementRequest class serves submitLabelsOrder, buildTRequest and
        // buildURequest. Only the argument and this handler differ between them.
        OptionalHoldingUpdateResponseHandler r = new OptionalHoldingUpdateResponseHandler(
                handler);
        OptionalManagementRequest post = new OptionalManagementRequest(
                r, RequestService.requestParams, param);
        RequestManager.getInstance(context).add(post);
        return post;
    }

    /**
     * Like buildBoomStockRequest, the request info comes before the listener. The reply goes to
     * PlainAckResponseHandler.
     */
    public StringRequest buildIndexPredictionRequest(
            final IndexPredictionParam reqInfo, MessageListener handler, String flag)
    {
        PlainAckResponseHandler response = new PlainAckResponseHandler(
                handler);
        IndexPredictionRequest request = new IndexPredictionRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildMarketSortRequest}, but served from cached data only. */
    public StringRequest queueMarketSortCacheRequest(
            MarketSortRequest reqInfo, MessageListener handler, String flag)
    {
        // The handler and request are the HK variants, matching buildMarketSortRequest below.
        HKMarketSortResponse response = new HKMarketSortResponse(
                handler);
        HKMarketSortRequest request = new HKMarketSortRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * HK market sort. buildExchangeSortRequest and buildExchangeRequest take the same three
     * arguments but build the general and US sort requests.
     */
    public StringRequest buildMarketSortRequest(
            final MarketSortRequest reqInfo, MessageListener handler, String flag)
    {
        HKMarketSortResponse response = new HKMarketSortResponse(
                handler);
        HKMarketSortRequest request = new HKMarketSortRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Saves the label order through OptionalManagementRequest, passing the SaveLabelsOrderParam.
     * The reply is parsed by OptionalHoldingAckResponseHandler.
     */
    public StringRequest submitLabelsOrder(
            MessageListener handler, SaveLabelsOrderParam param)
    {
        OptionalHoldingAckResponseHandler r = new OptionalHoldingAckResponseHandler(
                handler);
        // The parameter type SaveLabelsOrderParam selects which OptionalManagementRequest
        // constructor runs.
        OptionalManagementRequest post = new OptionalManagementRequest(
                r, RequestService.requestParams, param);
        RequestManager.getInstance(context).add(post);
        return post;
    }

    /**
     * Sends a StockParameter through SaveOptionalStockRequest. saveOptionalStock forwards here.
     */
    public StringRequest buildStockParameterRequest(
            MessageListener handler, final StockParameter reqInfo)
    {
        SaveOptionalStockResponse response = new SaveOptionalStockResponse(
                handler);
        SaveOptionalStockRequest request = new SaveOptionalStockRequest(
                response, RequestService.requestParams, reqInfo);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends a single id string with IndexPredictionOptionsRequest. Its reply goes through
     * IndexPredictionOptionsResponseHandler.
     */
    public StringRequest buildStringParamRequest(
            MessageListener handler, String id)
    {
        IndexPredictionOptionsResponseHandler response = new IndexPredictionOptionsResponseHandler(
                handler);
        IndexPredictionOptionsRequest request = new IndexPredictionOptionsRequest(
                response, RequestService.requestParams, id);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The parameter named request is the StockWarningSet input. The built request object is held
     * in requesta to avoid a clash with that name.
     */
    public StringRequest submitStockWarningSet(
            MessageListener handler, StockWarningSet request)
    {
        SaveStockEarlyWarningResponse response = new SaveStockEarlyWarningResponse(
                handler);
        // The StockWarningSet goes last, after the shared request params.
        SaveStockEarlyWarningRequest requesta = new SaveStockEarlyWarningRequest(
                response, RequestService.requestParams, request);
        RequestManager.getInstance(context).add(requesta);
        return requesta;
    }

    /**
     * Returns GzipRequest rather than StringRequest, because IndustryComponentsRequest is built on
     * GzipRequest.
     */
    public GzipRequest buildHotIndustryRequest(
            MessageListener handler, HotIndustry reqInfo, String flag)
    {
        IndustryComponentsResponse response = new IndustryComponentsResponse(
                handler);
        IndustryComponentsRequest request = new IndustryComponentsRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildHotIndustryRequest}, but served from cached data only. */
    public GzipRequest queueHotIndustryCacheRequest(
            MessageListener handler, HotIndustry reqInfo, String flag)
    {
        IndustryComponentsResponse response = new IndustryComponentsResponse(
                handler);
        IndustryComponentsRequest request = new IndustryComponentsRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Uses the two-argument WarrantsFinancingRequest constructor, with no parameter object.
     * IssuerListHandler parses the reply.
     */
    public StringRequest buildStockPlainRequest(MessageListener handler)
    {
        IssuerListHandler response = new IssuerListHandler(
                handler);
        // No param and no flag are passed, so the constructor that takes only the response and the
        // shared params is chosen.
        WarrantsFinancingRequest request = new WarrantsFinancingRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildStockPlainRequest}, but served from cached data only. */
    public StringRequest queueStockPlainCacheRequest(MessageListener handler)
    {
        IssuerListHandler response = new IssuerListHandler(
                handler);
        WarrantsFinancingRequest request = new WarrantsFinancingRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * General market sort, built from MarketSortListRequest and MarketSortResponse.
     */
    public StringRequest buildExchangeSortRequest(
            final MarketSortRequest reqInfo, MessageListener handler, String flag)
    {
        MarketSortResponse response = new MarketSortResponse(
                handler);
        MarketSortListRequest request = new MarketSortListRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildExchangeSortRequest}, but served from cached data only. */
    public StringRequest queueExchangeSortCacheRequest(
            final MarketSortRequest reqInfo, MessageListener handler, String flag)
    {
        MarketSortResponse response = new MarketSortResponse(
                handler);
        MarketSortListRequest request = new MarketSortListRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Same OptionalManagementRequest constructor as buildURequest. The OptionalAccountResponse
     * handler is what makes the reply different for the listener.
     */
    public StringRequest buildTRequest(MessageListener handler)
    {
        OptionalAccountResponse response = new OptionalAccountResponse(
                handler);
        // Only the response and the shared params are passed. No caller data goes into this
        // request.
        OptionalManagementRequest request = new OptionalManagementRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Pairs the argument-free OptionalManagementRequest with OptionalLabelResponse.
     * requestLabelList and requestLabels both forward here.
     */
    public StringRequest buildURequest(MessageListener handler)
    {
        OptionalLabelResponse response = new OptionalLabelResponse(
                handler);
        OptionalManagementRequest request = new OptionalManagementRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Returns {@code null} without sending when the trade url is required but missing.
     * A non-empty trade uri selects the trade-url variant of the request.
     */
    public StringRequest buildTradeInfoRequest(
            InfoGetParameter infoGetParameter, MessageListener handler)
    {
        // Validation runs before anything is built. On failure the listener has already received
        // the error message, and no request is queued.
        if (!isTradeUrlValid(infoGetParameter, handler))
        {
            return null;
        }
        // One response handler serves whichever request variant is finally chosen below.
        OptionalStockListResponseHandler r = new OptionalStockListResponseHandler(
                handler);
        OptionalStockListRequest request = new OptionalStockListRequest(
                r, infoGetParameter, RequestService.requestParams);
        // Trace: trade uri "x" gives the trade-url variant even if isUseTradeUrl is false. A null
        // or empty uri keeps the plain variant, which is only reachable when isUseTradeUrl is
        // false.
        if (infoGetParameter.getTrade_uri() != null && !infoGetParameter.getTrade_uri().isEmpty())
        {
            // Replaces the request built above. That first object is dropped without being queued,
            // so only this variant reaches RequestManager.
            request = new OptionalStockListRequest(
                    r, infoGetParameter, RequestService.requestParams, true);
        }
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Same flow as buildTradeInfoRequest, with an extra type string passed to both
     * OptionalStockListRequest variants.
     */
    public StringRequest buildTradeInfoStringRequest(
            InfoGetParameter infoGetParameter, MessageListener handler, String type)
    {
        if (!isTradeUrlValid(infoGetParameter, handler))
        {
            return null;
        }
        OptionalStockListResponseHandler r = new OptionalStockListResponseHandler(
                handler);
        // The type string goes to both constructors, so the type is kept when the trade-url
        // variant replaces this request.
        OptionalStockListRequest request = new OptionalStockListRequest(
                r, infoGetParameter, RequestService.requestParams, type);
        // The check repeats the null-or-empty test from isTradeUrlValid, because a valid parameter
        // may still lack a trade uri.
        if (infoGetParameter.getTrade_uri() != null && !infoGetParameter.getTrade_uri().isEmpty())
        {
            request = new OptionalStockListRequest(
                    r, infoGetParameter, RequestService.requestParams, type, true);
        }
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Reports a missing trade url to the handler when one is required, and returns false then. */
    boolean isTradeUrlValid(
            InfoGetParameter infoGetParameter, MessageListener handler)
    {
        // Fails only when both conditions hold: isUseTradeUrl is true, and the trade uri is null
        // or empty. infoGetParameter itself must not be null, since its methods are called at
        // once.
        if (infoGetParameter.isUseTradeUrl()
                && (infoGetParameter.getTrade_uri() == null
                || infoGetParameter.getTrade_uri().isEmpty()))
        {
            // With a null handler nothing is reported, but the method still returns false and the
            // caller returns null.
            if (handler != null)
            {
                // Sent synchronously on the calling thread before false is returned. The message
                // carries the fixed code 27, three zeros and an error text.
                handler.onMessage(new TMessage(
                        27,
                        0, 0, 0, "缺少Trade Url地址"));
            }
            // A false result makes all four trade-info builders return null and submit nothing.
            return false;
        }
        return true;
    }

    /**
     * Sends the InfoGetParameter and type with OptionalStockByLabelRequest. Unlike the trade-info
     * builders, it does no trade-url check first.
     */
    public StringRequest buildParameterizedRequest(
            InfoGetParameter infoGetParameter, MessageListener handler, String type)
    {
        OptionalStockListByLabelResponse r = new OptionalStockListByLabelResponse(
                handler);
        OptionalStockByLabelRequest request = new OptionalStockByLabelRequest(
                r, infoGetParameter, RequestService.requestParams, type);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildParameterizedRequest}, but served from cached data only. */
    public StringRequest queueParameterizedCacheRequest(
            InfoGetParameter infoGetParameter, MessageListener handler, String type)
    {
        OptionalStockListByLabelResponse r = new OptionalStockListByLabelResponse(
                handler);
        OptionalStockByLabelRequest request = new OptionalStockByLabelRequest(
                r, infoGetParameter, RequestService.requestParams, type);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /** Same as {@link #buildTradeInfoRequest}, but served from cached data only. */
    public StringRequest queueTradeInfoCacheRequest(
            InfoGetParameter infoGetParameter, MessageListener handler)
    {
        // The same validation as the non-cache builder. A missing required trade url stops the
        // cache-only request too.
        if (!isTradeUrlValid(infoGetParameter, handler))
        {
            return null;
        }
        // Built as in buildTradeInfoRequest. Only the submission style below differs.
        OptionalStockListResponseHandler r = new OptionalStockListResponseHandler(
                handler);
        OptionalStockListRequest request = new OptionalStockListRequest(
                r, infoGetParameter, RequestService.requestParams);
        if (infoGetParameter.getTrade_uri() != null && !infoGetParameter.getTrade_uri().isEmpty())
        {
            request = new OptionalStockListRequest(
                    r, infoGetParameter, RequestService.requestParams, true);
        }
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /** Same as {@link #buildTradeInfoStringRequest}, but served from cached data only. */
    public StringRequest queueTradeInfoStringCacheRequest(
            InfoGetParameter infoGetParameter, MessageListener handler, String type)
    {
        if (!isTradeUrlValid(infoGetParameter, handler))
        {
            return null;
        }
        OptionalStockListResponseHandler r = new OptionalStockListResponseHandler(
                handler);
        OptionalStockListRequest request = new OptionalStockListRequest(
                r, infoGetParameter, RequestService.requestParams, type);
        if (infoGetParameter.getTrade_uri() != null && !infoGetParameter.getTrade_uri().isEmpty())
        {
            request = new OptionalStockListRequest(
                    r, infoGetParameter, RequestService.requestParams, type, true);
        }
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Takes only the listener. MyPredayPredictionRequest carries just the shared request params.
     */
    public StringRequest buildPredayPredictionRequest(MessageListener handler)
    {
        MyPredayPredictionResponse response = new MyPredayPredictionResponse(
                handler);
        MyPredayPredictionRequest request = new MyPredayPredictionRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildCallbackRequest}, but served from cached data only. */
    public StringRequest queueCallbackCacheRequest(
            final InfoGetParameter reqInfo, MessageListener handler)
    {
        // The factory passes itself to GetPredictionResponse, so that response has this factory
        // available as well as the listener.
        GetPredictionResponse response = new GetPredictionResponse(
                this, handler);
        GetUserPredictionListRequest request = new GetUserPredictionListRequest(
                response, reqInfo, RequestService.requestParams);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Queues a GetUserPredictionListRequest. Its GetPredictionResponse is handed this factory as
     * well as the listener.
     */
    public StringRequest buildCallbackRequest(
            final InfoGetParameter reqInfo, MessageListener handler)
    {
        GetPredictionResponse response = new GetPredictionResponse(
                this, handler);
        GetUserPredictionListRequest request = new GetUserPredictionListRequest(
                response, reqInfo, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The same Integer type goes to both the response and the request. The response therefore
     * knows which ranking it is parsing, and a caller must pass a consistent value once.
     */
    public StringRequest buildIntegerRequest(Integer type, MessageListener handler)
    {
        // The response gets type before the listener, unlike the single-argument handlers
        // elsewhere.
        PredictionRanksResponse response = new PredictionRanksResponse(
                type, handler);
        PredictionRankingRequest request = new PredictionRankingRequest(
                response, type, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the id string with PredictionResultRequest. PredictionResultResponse parses the reply.
     */
    public StringRequest buildStockStringRequest(MessageListener handler, String id)
    {
        PredictionResultResponse response = new PredictionResultResponse(
                handler);
        PredictionResultRequest request = new PredictionResultRequest(
                response, RequestService.requestParams, id);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Takes no query argument. UserPredictionStatisticsRequest is built from the shared params
     * alone.
     */
    public StringRequest buildUserStatisticsRequest(MessageListener handler)
    {
        UserPredictionStatisticsResponseHandler response = new UserPredictionStatisticsResponseHandler(
                handler);
        UserPredictionStatisticsRequest request = new UserPredictionStatisticsRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Same shape as buildUserStatisticsRequest, but builds the SpecificUserPredictionStatistics
     * request and handler pair.
     */
    public StringRequest buildUserStatisticsAltRequest(MessageListener handler)
    {
        SpecificUserPredictionStatisticsResponseHandler response = new SpecificUserPredictionStatisticsResponseHandler(
                handler);
        SpecificUserPredictionStatisticsRequest request = new SpecificUserPredictionStatisticsRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildUserStatisticsRequest}, but served from cached data only. */
    public StringRequest queueUserStatisticsCacheRequest(MessageListener handler)
    {
        UserPredictionStatisticsResponseHandler response = new UserPredictionStatisticsResponseHandler(
                handler);
        UserPredictionStatisticsRequest request = new UserPredictionStatisticsRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * The string nameget is passed unchanged as the last RepurchaseListRequest argument.
     */
    public StringRequest buildNamedRequest(MessageListener handler, String nameget)
    {
        RepurchaseListHandler response = new RepurchaseListHandler(
                handler);
        RepurchaseListRequest request = new RepurchaseListRequest(
                response, RequestService.requestParams, nameget);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter through RepurchaseSellDescRequest. RepurchaseSellDescHandler parses
     * the reply.
     */
    public StringRequest buildStockParamRequest(
            MessageListener handler, StockParameter req)
    {
        RepurchaseSellDescHandler response = new RepurchaseSellDescHandler(
                handler);
        RepurchaseSellDescRequest request = new RepurchaseSellDescRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Uses the (response, requestParams, req) StockBasicInfoRequest constructor with
     * StockBasicInfoHandler. buildStockParamBRequest builds a different variant of the same
     * request class.
     */
    public StringRequest buildStockParamAltRequest(
            MessageListener handler, StockParameter req)
    {
        StockBasicInfoHandler response = new StockBasicInfoHandler(
                handler);
        StockBasicInfoRequest request = new StockBasicInfoRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Pairs StockBasicInfoExtHandler with the (response, req, requestParams) constructor. Keep
     * this handler and argument order together when changing either.
     */
    public StringRequest buildStockParamBRequest(
            MessageListener handler, StockParameter req)
    {
        StockBasicInfoExtHandler response = new StockBasicInfoExtHandler(
                handler);
        // The argument order (response, req, requestParams) differs from
        // buildStockParamAltRequest, which passes (response, requestParams, req). The order
        // selects a different StockBasicInfoRequest constructor, so swapping it changes which
        // request is built.
        StockBasicInfoRequest request = new StockBasicInfoRequest(
                response, req, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter with StockEarlyWarningRequest. StockEarlyWarningResponseHandler
     * parses the reply.
     */
    public StringRequest buildStockParamCRequest(
            MessageListener handler, StockParameter req)
    {
        StockEarlyWarningResponseHandler r = new StockEarlyWarningResponseHandler(
                handler);
        StockEarlyWarningRequest request = new StockEarlyWarningRequest(
                r, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Like buildCallbackRequest, the handler also receives this factory.
     */
    public StringRequest buildStockParamDRequest(
            MessageListener handler, StockParameter req)
    {
        // The factory is passed first, then the listener. StockHandicapResponseHandler therefore
        // holds a reference to this singleton.
        StockHandicapResponseHandler response = new StockHandicapResponseHandler(
                this, handler);
        StockHandicapRequest request = new StockHandicapRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter with StockIndexRequest. The reply is parsed by StockIndexResponse.
     */
    public StringRequest buildStockParamERequest(
            MessageListener handler, StockParameter req)
    {
        StockIndexResponse r = new StockIndexResponse(
                handler);
        StockIndexRequest request = new StockIndexRequest(
                r, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Takes only the listener. StockIndexListRequest is built from the shared params alone.
     */
    public StringRequest buildStockFRequest(MessageListener handler)
    {
        StockIndexListResponseHandler response = new StockIndexListResponseHandler(
                handler);
        StockIndexListRequest request = new StockIndexListRequest(
                response, RequestService.requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter with StockKLineRequest. StockKLineResponse parses the reply.
     */
    public StringRequest buildStockParamGRequest(
            MessageListener handler, StockParameter req)
    {
        StockKLineResponse response = new StockKLineResponse(
                handler);
        StockKLineRequest request = new StockKLineRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The search request takes a SearchStockReq rather than a StockParameter.
     * OptionalStockListResponse parses its reply.
     */
    public StringRequest buildSearchStockRequest(
            MessageListener handler, SearchStockReq req)
    {
        OptionalStockListResponse response = new OptionalStockListResponse(
                handler);
        StockSearchRequest request = new StockSearchRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter with StockProfileRequest. StockProfileResponseHandler parses the
     * reply.
     */
    public StringRequest buildStockParamHRequest(
            MessageListener handler, StockParameter req)
    {
        StockProfileResponseHandler response = new StockProfileResponseHandler(
                handler);
        StockProfileRequest request = new StockProfileRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter with StockTimeTransactionRequest. StockTransactionResponse parses
     * the reply.
     */
    public StringRequest buildStockParamIRequest(
            MessageListener handler, StockParameter req)
    {
        StockTransactionResponse response = new StockTransactionResponse(
                handler);
        StockTimeTransactionRequest request = new StockTimeTransactionRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the StockParameter with StockTimerRequest. StockTimerResponse parses the reply.
     */
    public StringRequest buildStockParamJRequest(
            MessageListener handler, StockParameter req)
    {
        StockTimerResponse response = new StockTimerResponse(
                handler);
        StockTimerRequest request = new StockTimerRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Builds TradeTypeRequest, which is imported from the exchange package, while its
     * TradeTypeResponse comes from the stock package.
     */
    public StringRequest buildStockParamKRequest(
            MessageListener handler, StockParameter req)
    {
        TradeTypeResponse response = new TradeTypeResponse(
                handler);
        TradeTypeRequest request = new TradeTypeRequest(
                response, RequestService.requestParams, req);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Takes the request info first, then the listener, like the other sort builders.
     */
    public StringRequest buildExchangeRequest(
            final MarketSortRequest reqInfo, MessageListener handler, String flag)
    {
        USMarketSortResponse response = new USMarketSortResponse(
                handler);
        // This is the US market sort: the same MarketSortRequest, flag and request params as the
        // HK and general versions.
        USMarketSortRequest request = new USMarketSortRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /** Same as {@link #buildExchangeRequest}, but served from cached data only. */
    public StringRequest queueExchangeCacheRequest(
            final MarketSortRequest reqInfo, MessageListener handler, String flag)
    {
        USMarketSortResponse response = new USMarketSortResponse(
                handler);
        USMarketSortRequest request = new USMarketSortRequest(
                response, reqInfo, RequestService.requestParams, flag);
        RequestManager.getInstance(context).request(
                request, RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
        return request;
    }

    /**
     * Pure alias of buildURequest. Any change there also changes this method.
     */
    public StringRequest requestLabelList(MessageListener handler)
    {
        return buildURequest(handler);
    }

    /**
     * A second alias of buildURequest. Both label methods send the same request.
     */
    public StringRequest requestLabels(MessageListener handler)
    {
        return buildURequest(handler);
    }

    /**
     * Forwards to buildStockRequest, which pairs AreaInfoRequest with GoldCoinQAResponse.
     */
    public StringRequest requestAreaInfoList(MessageListener handler)
    {
        return buildStockRequest(handler);
    }

    /**
     * Alias of buildWarrantsDetailRequest with the same arguments.
     */
    public StringRequest buildStockDetailRequest(MessageListener handler, StockInfo info)
    {
        return buildWarrantsDetailRequest(handler, info);
    }

    /**
     * Alias of buildWarrantsListRequest with the same arguments.
     */
    public StringRequest buildStockInfoRequest(MessageListener handler, StockInfo info)
    {
        return buildWarrantsListRequest(handler, info);
    }

    /**
     * Alias of buildStockParameterRequest. The argument order is unchanged: listener first, then
     * StockParameter.
     */
    public StringRequest saveOptionalStock(MessageListener handler, StockParameter reqInfo)
    {
        return buildStockParameterRequest(handler, reqInfo);
    }
}
