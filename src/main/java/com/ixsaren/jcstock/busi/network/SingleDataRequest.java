/*
 * Sends one data object as "request_data" next to the header through EncryptedRequest, leaving the
 * key out when the object is null. Caching is off, the timeout is 10 seconds with zero retries,
 * and the URL is also handed to the GenericResponse.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

public class SingleDataRequest<T> extends EncryptedRequest {

    private T requestData = null;
    final int timeoutMs = 10000;
    private boolean paused = false;

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public SingleDataRequest(T requestData, String url,
                             GenericResponse response, BaseRequestParams userInfo) {
        super(url, response, userInfo);
        this.setShouldCache(false);
        this.requestData = requestData;

        // response must be non-null, because setUrl is called on it without a check.
        response.setUrl(url);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));

    }

    public SingleDataRequest(T requestData, String url,
                             GenericResponse response, BaseRequestParams userInfo, String baseUrl) {
        // url is passed as the path with baseUrl separate, yet setUrl still receives only the
        // path.
        super(url, response, userInfo, baseUrl);
        this.setShouldCache(false);
        this.requestData = requestData;

        response.setUrl(url);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));

    }


    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> requestBean = new HashMap<String, Object>();
        requestBean.put("header", header);
        if (null != requestData) requestBean.put("request_data", requestData);

        return toJson(requestBean);
    }

}
