/*
 * Requests a verification SMS, sending the caller's verify-code object unchanged as request data
 * under the base-class header. The request waits 20000 ms, is not retried and uses a backoff
 * multiplier of 1; its reply goes to a GetHostDomainResponse listener.
 */
package com.ixsaren.jcstock.busi.network.auth;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.GetHostDomainResponse;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class SendVerificationSmsRequest extends GzipRequest {
    private static final String sendSmsPath = "/auth/sendverificationsms";

    private GetVerifycode verifyCodeRequest;
    final int timeoutMs = 20000;

    public SendVerificationSmsRequest(GetHostDomainResponse listener,
                                      GetVerifycode verifyCodeRequest, BaseRequestParams userInfo) {
        super(sendSmsPath, listener, userInfo);
        this.userInfo=userInfo;
        this.verifyCodeRequest = verifyCodeRequest;

        // With zero retries, a timeout is reported to the listener once and the request is not
        // sent again.
        setRetryPolicy(new DefaultRetryPolicy(
                timeoutMs,
                0,
                1.0F
        ));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", header);
        payload.put("request_data", verifyCodeRequest);
        return toJson(payload);
    }
}
