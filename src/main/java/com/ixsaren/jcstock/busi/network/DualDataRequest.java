/*
 * Sends two independently typed objects in one JSON body, the first under request_data and the
 * second under request_data1, each left out when null, alongside the generated header. Both
 * constructors turn off response caching and set a 10-second timeout with no retries; the second
 * one also passes a base URL to the superclass.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DualDataRequest<T, T1> extends GzipRequest {

    private T firstData = null;
    private T1 secondData = null;

    public DualDataRequest(T first, T1 second, String endpoint,
                           ErrorMappingListener callback, BaseRequestParams nullableInfo) {
        super(endpoint, callback, nullableInfo);

        this.setShouldCache(false);
        this.firstData = first;
        this.secondData = second;

        this.setRetryPolicy(new DefaultRetryPolicy(
                timeout, 0, 1.0f));
    }

    /**
     * A compile-time constant, so the constructors above see 10000 despite its later declaration.
     */
    final int timeout = 10000;

    protected String buildPayload() {
        Header head = buildHeader();

        Map<String, Object> body = new HashMap<String, Object>();
        body.put("header", head);
        if (firstData != null) {
            body.put("request_data", firstData);
        }
        // Example: first null and second set gives a body with header and request_data1 only.
        if (secondData != null) {
            body.put("request_data1", secondData);
        }

        return toJson(body);
    }

    public DualDataRequest(T first, T1 second, String endpoint,
                           ErrorMappingListener callback, BaseRequestParams nullableInfo, String baseUrl) {
        super(endpoint, callback, nullableInfo, baseUrl);

        this.setShouldCache(false);
        this.firstData = first;
        this.secondData = second;

        this.setRetryPolicy(new DefaultRetryPolicy(
                timeout, 0, 1.0f));
    }
}
