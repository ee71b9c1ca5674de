/*
 * Builds a cacheable POST whose JSON body holds the header plus up to two data objects, each under
 * its own key and only when non-null. Both constructors turn caching on and set a 10 second
 * timeout with zero retries.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class CachedDataRequest<T, T1> extends BaseRequest {

    private T firstData = null;
    private T1 secondData = null;
    final int timeoutMs = 10000;

    /**
     * @param queryresponse the listener to notify when the response is delivered
     *                      or an error occurs
     */
    public CachedDataRequest(final T firstData, final T1 secondData,
                             String url, ErrorMappingListener queryresponse, BaseRequestParams userInfo) {
        super(url, queryresponse, userInfo);
        this.setShouldCache(true);
        this.url = url;
        this.firstData = firstData;
        this.secondData = secondData;
        if (null != queryresponse) {
            queryresponse.uuid = uuid;
            queryresponse.requestUrl = url;
        }
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
    }

    public CachedDataRequest(final T firstData, final T1 secondData,
                             String path, ErrorMappingListener queryresponse, BaseRequestParams userInfo, String baseUrl) {
        super(path, queryresponse, userInfo, baseUrl);
        this.setShouldCache(true);
        this.url = path;
        this.firstData = firstData;
        this.secondData = secondData;
        // requestUrl is set to the bare path, replacing the joined URL the parent stored, and url
        // keeps the path too.
        if (null != queryresponse) {
            queryresponse.uuid = uuid;
            queryresponse.requestUrl = path;
        }
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestBean = new HashMap<String, Object>();
        requestBean.put("header", header);
        // With only firstData the body is {"header":…, "request_data":…}. With both objects
        // "request_data1" is added, and with neither only the header remains.
        if (null != firstData) requestBean.put("request_data", firstData);
        if (null != secondData) requestBean.put("request_data1", secondData);

        return toJson(requestBean);
    }
}
