package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks again for the verification code of a pending step (the code's type, e.g. "2" for binding a
 * device), as the code page's resend does: the back end sends a new code to the phone or e-mail given.
 */
public class VerifyCodeStatusRequest extends GzipRequest {
    private static final String ENDPOINT = "/auth/sendverificationsms";

    private final GetVerifycode verifyCode;

    public VerifyCodeStatusRequest(GetHostDomainResponse callback, GetVerifycode verifyCode, BaseRequestParams info) {
        super(ENDPOINT, callback, info);
        this.userInfo = info;
        this.verifyCode = verifyCode;
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
    }

    @Override
    protected String buildPayload() {
        Map<String, Object> body = new HashMap<>();
        Header header = buildHeader();
        body.put("header", header);
        body.put("request_data", verifyCode);
        return toJson(body);
    }
}
