/*
 * Builds the request for the optional stock list. Its body is a JSON map with the built header
 * under "header" and the stored InfoGetParameter under "request_data". The four constructors
 * differ only in what they pass to GzipRequest: the bare path, the path plus a random query value,
 * or either of those (null in one case) together with the trade URI read from the parameter. Every
 * constructor stores the user info and parameter and calls setShouldCache(true), and buildPayload
 * reads the stored parameter when the body is made.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class OptionalStockListRequest extends GzipRequest {
    private static final String PATH = "/stock/getOptionalStockList";

    private InfoGetParameter infoParameter;

    public OptionalStockListRequest(OptionalStockListResponseHandler listener,
                                    InfoGetParameter infoParameter,
                                    BaseRequestParams userInfo) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.infoParameter = infoParameter;
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        map.put("request_data", infoParameter);

        return toJson(map);
    }

    public OptionalStockListRequest(OptionalStockListResponseHandler listener, InfoGetParameter infoParameter, BaseRequestParams userInfo, String refreshUrl) {
        // refreshUrl is appended verbatim, so a value of "42" gives
        // "/stock/getOptionalStockList?random=42".
        super(PATH + "?random=" + refreshUrl, listener, userInfo);
        this.userInfo = userInfo;
        this.infoParameter = infoParameter;
        setShouldCache(true);
    }

    public OptionalStockListRequest(OptionalStockListResponseHandler listener, InfoGetParameter infoParameter, BaseRequestParams userInfo, Boolean isRecommendStatus) {
        // infoParameter is dereferenced here, before any body is built, so it must be non-null for
        // this constructor and the next one.
        super(null, listener, userInfo, infoParameter.getTrade_uri());
        this.userInfo = userInfo;
        this.infoParameter = infoParameter;

        setShouldCache(true);
    }

    public OptionalStockListRequest(OptionalStockListResponseHandler listener, InfoGetParameter infoParameter, BaseRequestParams userInfo, String refreshUrl, Boolean isRecommendStatus) {
        super(PATH + "?random=" + refreshUrl, listener, userInfo, infoParameter.getTrade_uri());
        this.userInfo = userInfo;
        this.infoParameter = infoParameter;
        setShouldCache(true);
    }
}
