/*
 * Sends the /exchange/getDepute request as an EncryptedRequest, with a body of the built header
 * plus the caller's DeputeRequestInfo under request_data. Both constructors install the same retry
 * policy and keep the request info, and the four-argument form also passes a base URL on.
 * buildPayload may write into the request info before serializing it.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class DeputeRequest extends EncryptedRequest {
    private static final String deputePath = "/exchange/getDepute";
    /**
     * Owned by the caller and kept by reference, so buildPayload's password fix-up changes the
     * caller's object.
     */
    DeputeRequestInfo deputeRequest;

    public DeputeRequest(DeputeListResponse responseListener, BaseRequestParams userInfo,
                         DeputeRequestInfo deputeRequest) {
        super(deputePath, responseListener, userInfo);
        // The arguments are a 20000 ms initial timeout, 3 retries and a backoff multiplier of 2.0.
        // Under Volley's rule of adding timeout times multiplier on each retry, the second attempt
        // would wait 60000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                20000, 3, 2.0f));
        this.userInfo = userInfo;
        this.deputeRequest = deputeRequest;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        if (null != deputeRequest) {
            if (null != deputeRequest.getLogin()) {
                // 为了确保password存在,没有的时候,设置为空串
                if (null == deputeRequest.getLogin().getPassword()) {
                    // The empty string stays on the caller's login object after this request is
                    // sent.
                    deputeRequest.getLogin().setPassword("");
                }
            }
        }
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        requestMap.put("request_data", deputeRequest);

        return toJson(requestMap);
    }

    public DeputeRequest(DeputeListResponse responseListener, BaseRequestParams userInfo,
                         DeputeRequestInfo deputeRequest, String baseUrl) {
        // baseUrl only goes to the EncryptedRequest constructor, and the payload is unchanged.
        super(deputePath, responseListener, userInfo, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(
                20000, 3, 2.0f));
        this.userInfo = userInfo;
        this.deputeRequest = deputeRequest;
    }
}
