/*
 * Builds and queues the app's server calls for news lists, news details, comments, deletions,
 * personal messages, favorites, search and subscription tags, then hands back the queued request
 * object. Results reach callers asynchronously through the MessageListener wrapped in each
 * response handler. A single shared instance holds the context and requestParams inherited from
 * RequestService, and every method reads both. Some methods pair a dedicated request class with
 * its own handler and return a GzipRequest. The others build a BaseNewsRequest named by a server
 * method string, parse it with ParsedResponse under a numeric code, and first pass their
 * parameters through fillCommonParams so the user id travels as uuid.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.HotSubjectParameter;
import com.ixsaren.jcstock.busi.POJO.NewsComment;
import com.ixsaren.jcstock.busi.POJO.NewsDeleteRequest;
import com.ixsaren.jcstock.busi.POJO.NewsPoint;
import com.ixsaren.jcstock.busi.POJO.NewsSearchSuggestBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.Notice;
import com.ixsaren.jcstock.busi.POJO.StockNews;
import com.ixsaren.jcstock.busi.POJO.SubscribeNewsChannel;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagResponse;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageRequestParameter;
import com.ixsaren.jcstock.busi.POJO.news_newest.NewsThumbnailMultiple;
import com.ixsaren.jcstock.busi.network.DeleteNewsRequest;
import com.ixsaren.jcstock.busi.network.DeleteNewsResponse;
import com.ixsaren.jcstock.busi.network.GenericResponse;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.busi.network.BaseNewsRequest;
import com.ixsaren.jcstock.busi.network.ManagerNoticeRequest;
import com.ixsaren.jcstock.busi.network.ManagerNoticeResponseHandler;
import com.ixsaren.jcstock.busi.network.NewsCommentRequest;
import com.ixsaren.jcstock.busi.network.StatusMessageResponse;
import com.ixsaren.jcstock.busi.network.NewsPointRequest;
import com.ixsaren.jcstock.busi.network.StatusMessageResponse18;
import com.ixsaren.jcstock.busi.network.NewsDetailsRequest;
import com.ixsaren.jcstock.busi.network.NewsDetailResponseHandler;
import com.ixsaren.jcstock.busi.network.NewsListRequest;
import com.ixsaren.jcstock.busi.network.NewsListResponseHandler;
import com.ixsaren.jcstock.busi.network.NewsSearchSuggestRequest2;
import com.ixsaren.jcstock.busi.network.SearchSuggestResponseHandler;
import com.ixsaren.jcstock.busi.network.NewsSearchSuggestRequest;
import com.ixsaren.jcstock.busi.network.mymessage.GetAbstractNewsResponse;
import com.ixsaren.jcstock.busi.network.mymessage.GetMyMessageRequest;
import com.ixsaren.jcstock.busi.network.mymessage.GetMyMessageResponse;
import com.ixsaren.jcstock.busi.network.mymessage.GetNewMessageResponse;
import com.ixsaren.jcstock.busi.network.mymessage.MyMessageRequest;
import com.ixsaren.jcstock.busi.network.mymessage.GetRedHotPointResponse;
import com.ixsaren.jcstock.busi.network.myfavorite.GetKeepedNewsRequest;
import com.ixsaren.jcstock.busi.network.myfavorite.GetMyFavoriteResponse;
import com.ixsaren.jcstock.busi.network.myfavorite.KeepNewsListRequest;
import com.ixsaren.jcstock.busi.network.tag.NewsAppChannelRequest;
import com.ixsaren.jcstock.busi.network.tag.SubscribeChannelResponseHandler;
import com.ixsaren.jcstock.busi.network.tag.SaveAppChannelRequest;
import com.ixsaren.jcstock.busi.network.tag.SaveAppChannelResponseHandler;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;
import com.ixsaren.jcstock.network.RequestManager;
import listener.MessageListener;

/**
 * Each public method follows one pattern: wrap the listener in a response handler, build a request
 * around it and requestParams, queue it on RequestManager, and return the queued request to
 * the caller.
 */
public class NewsService extends RequestService {

	/**
	 * Lazily created shared instance; it keeps the context from the first getInstance call for the
	 * life of the process.
	 */
	private static NewsService instance;

	/**
	 * Method is not intended public when need new instence, should only using
	 * getInstance method
	 */
	private NewsService(Context context) {
		super(context);
	}

	/**
	 * Creates the instance only when none exists, so the context passed on later calls is ignored.
	 * The null check is not synchronized, so the first call should happen on one thread.
	 */
	public static NewsService getInstance(Context context) {
		if (instance == null) {
			instance = new NewsService(context);
		}
		return instance;
	}

	// 获取个人消息
	public GzipRequest getMyMessages(final MessageListener listener) {
		// The same MyMessageRequest is used by getUnreadMessages and queryMyMessages; only the
		// response handler differs, and that decides how the reply is parsed for the listener.
		GetAbstractNewsResponse respHandler = new GetAbstractNewsResponse(
				listener);

		MyMessageRequest req = new MyMessageRequest(respHandler,
				requestParams);

		RequestManager.getInstance(context).add(req);
		return req;
	}

	public GzipRequest postNewsComment(NewsComment newsComment,
			final MessageListener listener) {
		final StatusMessageResponse respHandler = new StatusMessageResponse(
				listener);
		// The comment body travels inside the request, alongside the shared requestParams.
		NewsCommentRequest req = new NewsCommentRequest(respHandler,
				newsComment, requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	public GzipRequest deleteNews(NewsDeleteRequest newsDeleteRequest,
			final MessageListener listener) {
		DeleteNewsResponse response = new DeleteNewsResponse(listener);
		DeleteNewsRequest req = new DeleteNewsRequest(response,
				newsDeleteRequest, requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	public GzipRequest queryMyMessageSummary(MyMessageRequestParameter param,
			final MessageListener listener) {
		// Unlike queryMyMessages, this uses GetMyMessageRequest, which takes the parameter object
		// first.
		GetMyMessageResponse respHandler = new GetMyMessageResponse(listener);
		GetMyMessageRequest req = new GetMyMessageRequest(param, respHandler,
				requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	public GzipRequest queryMyMessages(MyMessageRequestParameter param,
			final MessageListener listener) {
		GetNewMessageResponse respHandler = new GetNewMessageResponse(listener);
		// This constructor takes the filter parameter as a third argument, whereas getMyMessages
		// and getUnreadMessages build the request without one.
		MyMessageRequest req = new MyMessageRequest(respHandler,
				requestParams, param);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	// 获取未读消息
	public GzipRequest getUnreadMessages(final MessageListener listener) {
		GetRedHotPointResponse respHandler = new GetRedHotPointResponse(
				listener);
		MyMessageRequest req = new MyMessageRequest(respHandler,
				requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	// 我的页面登记后同样收到未读消息的红点（348）
	public GzipRequest register(final MessageListener listener) {
		// Has no request of its own; it returns exactly what getUnreadMessages queues, so both
		// calls produce the same unread-marker result.
		return getUnreadMessages(listener);
	}

	// 获取收藏的新闻
	public GzipRequest getFavoriteNews(KeepNewsListRequest keepNewsListRequest,
			final MessageListener listener) {
		GetMyFavoriteResponse respHandler = new GetMyFavoriteResponse(listener);
		GetKeepedNewsRequest req = new GetKeepedNewsRequest(
				keepNewsListRequest, respHandler, requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	public GzipRequest getFavoriteNewsFromCache(
			KeepNewsListRequest keepNewsListRequest,
			final MessageListener listener) {
		// Builds the same request as getFavoriteNews, but hands it to request() with
		// USE_CACHE_DATA_ONLY instead of add(), so the listener is fed from cached data for that
		// request rather than a fresh network call.
		GetMyFavoriteResponse respHandler = new GetMyFavoriteResponse(listener);
		GetKeepedNewsRequest req = new GetKeepedNewsRequest(
				keepNewsListRequest, respHandler, requestParams);
		RequestManager.getInstance(context).request(req,
				RequestManager.REQUEST_STYLE.USE_CACHE_DATA_ONLY);
		return req;
	}

	/*
     * 填充公共请求参数（用户 uuid）
     * */
	private GetNewsParameter fillCommonParams(GetNewsParameter params) {
		// A null argument yields a fresh GetNewsParameter, so callers such as getHotNews may pass
		// null. A non-null argument is changed in place and returned, not copied.
		if (params == null) {
			params = new GetNewsParameter();
		}

        // The user id is turned into a string by concatenation, so uuid is set on every parameter
        // object that passes through here.
        params.setUuid("" + AppSession.getInstance().getUserId2());
        requestParams.getNetworkType().intValue();
		return params;
	}

	/**
     * 热门新闻  396
     * */
	public StringRequest getHotNews(MessageListener listener) {
		// Parsed as NewsThumbnail.NewsList under code 396; getCurrentNews differs only in code 395
		// and the server method name.
		ParsedResponse respHandler = new ParsedResponse(listener,
				396,
				NewsThumbnail.NewsList.class, Object.class);
		GetNewsParameter param = fillCommonParams(null);
		BaseNewsRequest req = new BaseNewsRequest(param, "getHotNews",
				respHandler, requestParams);

		RequestManager.getInstance(context).add(req);
		return req;
	}

	/**
     * 实时资讯  395
     * */
	public StringRequest getCurrentNews(MessageListener listener) {
		ParsedResponse respHandler = new ParsedResponse(listener,
				395,
				NewsThumbnail.NewsList.class, Object.class);
		GetNewsParameter param = fillCommonParams(null);
		BaseNewsRequest req = new BaseNewsRequest(param, "getCurrentNews",
				respHandler, requestParams);

		RequestManager.getInstance(context).add(req);
		return req;
	}

	/**
	 * 获取新闻摘要列表
	 */
	public StringRequest getNewsListNewest(GetNewsParameter params,
			MessageListener listener) {

		// Uses code 394 and NewsThumbnailMultiple. getNewsListByType sends the same server method
		// name but picks a different code.
		ParsedResponse respHandler = new ParsedResponse(listener,
				394,
				NewsThumbnailMultiple.class, Object.class);
		params = fillCommonParams(params);
		BaseNewsRequest req = new BaseNewsRequest(params, "getNewsListNewest",
				respHandler, requestParams);

		RequestManager.getInstance(context).add(req);
		return req;
	}

	/**
    * 获取新闻列表
     * type 为 1 时请求码 397，否则 398
    * */
	public StringRequest getNewsListByType(GetNewsParameter params,
			MessageListener listener) {
		int request = 0;

		// params is read before fillCommonParams runs, so this method needs a non-null argument.
		// For example, type 1 yields code 397, while type 0 or 2 yields 398.
		if (params.getType() == 1) {
			request = 397;
		} else {
			request = 398;
		}

		ParsedResponse respHandler = new ParsedResponse(listener, request,
				NewsThumbnailMultiple.class, Object.class);
		params = fillCommonParams(params);
		// Both type branches call the server method getNewsListNewest; only the parse code handed
		// to the listener differs.
		BaseNewsRequest req = new BaseNewsRequest(params, "getNewsListNewest",
				respHandler, requestParams);

		RequestManager.getInstance(context).add(req);

		return req;
	}

	public GzipRequest getNewsByParameter(GetNewsParameter param,
			final MessageListener listener) {
		NewsDetailResponseHandler respHandler = new NewsDetailResponseHandler(
				listener);
		// param goes through unchanged; fillCommonParams is not applied, so uuid is whatever the
		// caller set.
		NewsDetailsRequest req = new NewsDetailsRequest(respHandler, param,
				requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	// 查询指定类型的新闻摘要
	public GzipRequest getNewsSummaries(GetNewsParameter param,
			final MessageListener listener) {
		NewsListResponseHandler respHandler = new NewsListResponseHandler(
				listener);
		NewsListRequest req = new NewsListRequest(respHandler, param,
				requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	public GzipRequest sendNewsPoint(NewsPoint newsPoint,
			final MessageListener listener) {
		// Its reply is handled by StatusMessageResponse18 rather than the StatusMessageResponse
		// used by postNewsComment.
		StatusMessageResponse18 respHandler = new StatusMessageResponse18(listener);
		NewsPointRequest req = new NewsPointRequest(respHandler, newsPoint, requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	// 通告上传
	public GzipRequest sendNotice(final MessageListener listener, Notice notice) {
		// The listener comes first in this signature and the notice second, the reverse of most
		// methods here.
		ManagerNoticeResponseHandler managerNoticeResponseHandler = new ManagerNoticeResponseHandler(
				listener);
		ManagerNoticeRequest managerNoticeRequest = new ManagerNoticeRequest(
				managerNoticeResponseHandler, requestParams, notice);
		RequestManager.getInstance(context).add(managerNoticeRequest);
		return managerNoticeRequest;
	}

	public GzipRequest searchNews(final MessageListener listener,
			NewsSearchSuggestBean suggestBean) {
		// Picks the parse code from the paging offset: start 0 gives 360, while start 20 gives
		// 421. suggestBean must be non-null because it is read here.
		int requestCode = suggestBean.getStart() > 0 ? 421
				: 360;
		NewsSearchSuggestRequest request = new NewsSearchSuggestRequest(
				new GenericResponse<NewsThumbnail.NewsList>(listener, NewsThumbnail.NewsList.class,
						requestCode), requestParams, suggestBean);
		RequestManager.getInstance(context).add(request);
		return request;
	}

	/* 获取大家都在搜 */
	public GzipRequest getNewsSearchSuggest(
			final MessageListener messageListener,
			NewsSearchSuggestBean suggestBean) {
		SearchSuggestResponseHandler respHandler = new SearchSuggestResponseHandler(
				messageListener);
		// Shares NewsSearchSuggestBean with searchNews but uses a different request class and
		// handler, and has no code choice.
		NewsSearchSuggestRequest2 req = new NewsSearchSuggestRequest2(
				respHandler, requestParams, suggestBean);
		RequestManager.getInstance(context).add(req);
		return req;

	}

	/**
	 * 获取订阅标签
	 */
	public StringRequest getSubscribeTags(GetNewsParameter param,
			final MessageListener listener) {
		// A null param is allowed here because fillCommonParams replaces it, and the reply is
		// parsed as SubscribeTagResponse under code 399.
		GetNewsParameter params = fillCommonParams(param);

		ParsedResponse respHandler = new ParsedResponse(listener,
				399,
				SubscribeTagResponse.class, Object.class);
		BaseNewsRequest req = new BaseNewsRequest(params, "getSubscribeTagNew",
				respHandler, requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	/**
	 * 保存订阅标签
	 */

	public StringRequest saveSubscribeTags(SubscribeTagReqest param,
			final MessageListener listener) {

		// param must be non-null, since uuid is written into it before the request is built.
		// Either branch stores the user id as a string.
		if (requestParams.getNetworkType().intValue() == 6) {
			param.setUuid("" + AppSession.getInstance().getUserId2());
		} else {
			param.setUuid("" + AppSession.getInstance().getUserId2());
		}
		// The reply is parsed as a plain Object under code 38, so the listener receives no typed
		// result.
		ParsedResponse respHandler = new ParsedResponse(listener, 38, Object.class, Object.class);
		BaseNewsRequest req = new BaseNewsRequest(param, "saveUserSubscribeColumnsTag", respHandler, requestParams);
		RequestManager.getInstance(context).add(req);
		return req;
	}

	/*******************************************************************************
	 * 根据传入的参数获取频道新闻
	 */
	@SuppressWarnings("unchecked")
	public StringRequest getAppChannelNews(GetNewsParameter param,
			MessageListener listener, String TAG) {

		// A null param is allowed because fillCommonParams replaces it. The reply is parsed as
		// SubscribeNewsChannel under code 228.
		GetNewsParameter params = fillCommonParams(param);

		ParsedResponse respHandler = new ParsedResponse(listener,
				228,
				SubscribeNewsChannel.class, Object.class);
		BaseNewsRequest req = new BaseNewsRequest(params, "getAppChannelNewst",
				respHandler, requestParams);

		RequestManager.getInstance(context).add(req);
		return req;
	}

	/*******************************************************************************
	 * 根据传入的参数获取标签新闻列表
	 */

	public GzipRequest getTagNewsList(GetNewsParameter param,
			MessageListener listener, String TAG) {
		// The TAG string is handed to the response handler together with the listener.
		SubscribeChannelResponseHandler respHandler = new SubscribeChannelResponseHandler(
				listener, TAG);
		// param is passed as given, without uuid being filled in by this class.
		NewsAppChannelRequest req = new NewsAppChannelRequest(respHandler,
				requestParams, param);
		RequestManager.getInstance(context).add(req);
		return req;
	}
	/*******************************************************************************
	 * 根据传入的参数获取标签新闻详情
	 */

	public GzipRequest getTagNewsDetail(GetNewsParameter param,
			MessageListener listener, String TAG) {
		SaveAppChannelResponseHandler respHandler = new SaveAppChannelResponseHandler(
				listener);
		// Unlike getTagNewsList, this request goes through SaveAppChannelRequest and its matching
		// handler.
		SaveAppChannelRequest req = new SaveAppChannelRequest(respHandler,
				requestParams, param);
		RequestManager.getInstance(context).add(req);
		return req;
	}
	

	/**
	 * 获取焦点新闻的摘要（本新闻推荐新闻）
	 */
	public StringRequest getHotSubject(MessageListener listener,
			HotSubjectParameter param) {
		// A missing parameter becomes a default HotSubjectParameter, so the copy below never
		// dereferences null.
		if (param == null) {
			param = new HotSubjectParameter();
		}
		ParsedResponse respHandler = new ParsedResponse(listener,
				36,
				StockNews.StockNewsList.class, Object.class);

		// BaseNewsRequest takes a GetNewsParameter, so seven fields are copied over one by one. A
		// new field added to HotSubjectParameter is not sent unless it is also copied here.
		GetNewsParameter p2 = new GetNewsParameter();
		p2.setAmount(param.getAmount());
		p2.setChannel(param.getChannel());
		p2.setType(param.getType());
		p2.setCode(param.getCode());
		p2.setExchange(param.getExchange());
		p2.setNewsId(param.getNewsId());
		p2.setHotKey(param.getHotKey());
		// Runs after the copy, so uuid is added on top of the copied fields; the reply is parsed
		// as StockNews.StockNewsList under code 36.
		p2 = fillCommonParams(p2);

		BaseNewsRequest req = new BaseNewsRequest( p2, "getHotSubject",
				respHandler, requestParams);

		RequestManager.getInstance(context).add(req);
		return req;
	}

	public StringRequest requestHotSubjectNews(MessageListener listener, HotSubjectParameter param) {
		// Delegates without change, so both names queue the same getHotSubject request.
		return getHotSubject(listener, param);
	}
}
