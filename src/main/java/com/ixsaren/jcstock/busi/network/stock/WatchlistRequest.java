/*
 * Builds the request to /user/getWatchlist with an InfoGetParameter as request_data and turns on
 * response caching. The constructor also gives the path to the GenericResponse listener.
 * getCacheKey keeps cached replies apart by the parameter's label and the user id.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.GenericResponse;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求服务器自选股
 * 
 *
 */
public class WatchlistRequest extends GzipRequest {
    private static final String path = "/user/getWatchlist";
    private InfoGetParameter requestData;

    public WatchlistRequest(GenericResponse listener, InfoGetParameter requestData, BaseRequestParams userinfo) {
        super(path, listener, userinfo);
        this.userInfo = userinfo;
        this.requestData = requestData;
        // Without this, the cache key built in getCacheKey would have no effect.
        this.setShouldCache(true);
        // The listener learns which endpoint it answers for.
        listener.setUrl(path);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("header", header);
        message.put("request_data", requestData);
        return toJson(message);
    }

    @Override
    public String getCacheKey() {
        String url = getUrl();
        // Example: a URL of U with label L and StringRequest.userid 7 gives the key U?L&7.
        // requestData must be non-null here because getLabel is called on it.
        url += ("?" + requestData.getLabel() + "&" + StringRequest.userid);
        return url;
    }

}
