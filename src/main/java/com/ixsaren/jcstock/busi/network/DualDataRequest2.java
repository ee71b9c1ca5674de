/*
 * Sends a POST whose JSON body holds the header plus up to two data objects under "request_data"
 * and "request_data1", each left out when null. Both constructors set a 20 second timeout with
 * zero retries, twice the 10 seconds used by BaseRequest and CachedDataRequest.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DualDataRequest2<T, T1> extends GzipRequest {

    final int timeoutMs = 20000;
    private T firstData;
    private T1 secondData;

    /**
     * @param queryresponse the listener to notify when the response is delivered
     *                      or an error occurs
     */
    public DualDataRequest2(final T firstData, final T1 secondData,
                            String url, ErrorMappingListener queryresponse, BaseRequestParams userInfo) {
        super(url, queryresponse, userInfo);
        this.firstData = firstData;
        this.secondData = secondData;
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
    }

    public DualDataRequest2(final T firstData, final T1 secondData,
                            String path, ErrorMappingListener queryresponse, BaseRequestParams userInfo, String baseUrl) {
        super(path, queryresponse, userInfo, baseUrl);
        this.firstData = firstData;
        this.secondData = secondData;
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestBean = new HashMap<String, Object>();
        requestBean.put("header", header);
        // A null firstData with a set secondData yields only "header" and "request_data1", so the
        // server must not rely on key order or presence.
        if (null != firstData) requestBean.put("request_data", firstData);
        if (null != secondData) requestBean.put("request_data1", secondData);

        return toJson(requestBean);
    }
}
