/*
 * Builds the gzip requests for the new-stock list, the Hong Kong new-stock list and detail, the US
 * new-stock list and the US listing list. The callback type chooses the constructor, which fixes
 * the path and sets either caching or a retry policy. Two constructors also set a StockParameter.
 * buildPayload always sends the header and adds request_data only when that parameter exists.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * 新股列表，港股新股列表及详情，美股新股列表，美股新股上市列表
 */
public class StockNewStockListRequest extends GzipRequest {
	/**
	 * Stays null unless the dataType or detail constructor sets it; buildPayload uses that null to
	 * leave request_data out.
	 */
	private StockParameter parameter;
	private static final String stockListPath = "/stock/getNewStockList";
	private static final String hkStockListPath = "/stock/getHKNewStockList";
	private static final String hkDetailPath = "/stock/getHKNewStockDetail";
	private static final String usStockListPath = "/stock/getUSNewStockList";
	private static final String usMarketListPath = "/stock/getUSNewStockMarketList";

	public StockNewStockListRequest(NewStockListsHandler callback, BaseRequestParams userSession) {
		super(stockListPath, callback, userSession);
		this.setShouldCache(true);
	}

	@Override
	protected String buildPayload() {
		Header header=buildHeader();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
        // For example, the two-argument NewStockListHandler constructor leaves parameter null, so
        // only the header is sent, while dataType 2 adds request_data holding a StockParameter
        // with data type 2.
        if(parameter!=null){
            map.put("request_data", parameter);
        }
		return toJson(map);
	}

	public StockNewStockListRequest(NewStockListHandler callback, BaseRequestParams userSession) {
		super(hkStockListPath, callback, userSession);
		// Read in Volley's DefaultRetryPolicy order of timeout in milliseconds, retry count and
		// backoff multiplier, this gives a 10000 ms timeout with no retries. A slow reply
		// therefore fails once rather than being resent.
		this.setRetryPolicy(new DefaultRetryPolicy(
				10000,
				0,
				1f));
	}
	public StockNewStockListRequest(NewStockListHandler callback, BaseRequestParams userSession, int dataType) {
		super(hkStockListPath, callback, userSession);
		this.setRetryPolicy(new DefaultRetryPolicy(
				10000,
				0,
				1f));
		// A new StockParameter is created here, so the dataType is the only field this constructor
		// sets.
		parameter =new StockParameter();
		parameter.setDataType(dataType);
	}

	public StockNewStockListRequest(HkNewStockDetailHandler callback, BaseRequestParams userSession, StockParameter parameter) {
		super(hkDetailPath, callback, userSession);
		this.setRetryPolicy(new DefaultRetryPolicy(
				10000,
				0,
				1f));
		// The caller's StockParameter is stored as given and serialized as request_data for the
		// detail endpoint.
		this.parameter = parameter;
	}

	/**
	 * The two US constructors use the same retry policy but set no parameter, so their payloads
	 * carry the header only.
	 */
	public StockNewStockListRequest(USNowNewStockListResponse callback, BaseRequestParams userSession) {
		super(usStockListPath, callback, userSession);
		this.setRetryPolicy(new DefaultRetryPolicy(
				10000,
				0,
				1f));
	}

	public StockNewStockListRequest(USStockListedResponse callback, BaseRequestParams userSession) {
		super(usMarketListPath, callback, userSession);
		this.setRetryPolicy(new DefaultRetryPolicy(
				10000,
				0,
				1f));
	}
}
